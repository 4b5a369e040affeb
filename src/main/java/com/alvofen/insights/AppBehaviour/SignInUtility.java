package com.alvofen.insights.AppBehaviour;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ProgressBar;

import com.alvofen.insights.DP.StringContext;
import com.alvofen.insights.Networking;
import com.alvofen.insights.Objects.ContextHashmap;
import com.alvofen.insights.Utilities.Utilities;
import com.alvofen.insights.Utilities.Values;
import com.google.android.gms.iid.InstanceID;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Logs in to the server off the main thread and routes the result one of three ways. signIn fills
 * in the credentials, falling back to those saved in "myprefs", adds the device id and the action
 * fields, wraps them in a ContextHashmap and starts SigningIn. SigningIn sends the request through
 * Networking.url_connection. Back on the main thread it either stores the login data and refreshes
 * widgets, for a re-login attempt or when there is no callback, or reports to the NeedSignIn
 * callback. A failed re-login attempt signs the user out.
 */
public class SignInUtility {

    private static final String TAG = "SignInUtility";

    // get the device unique id for the login
    public static String getDeviceUniqueId(Context context){
        // Taken from Google Play services InstanceID and sent with every login as the device
        // identifier.
        return InstanceID.getInstance(context).getId();
    }

    // null credentials fall back to the saved username and password
    public static void signIn(NeedSignIn needSignIn, Context context, String password, String email, boolean attemptToSignIn, ProgressBar softBar, ApplyAsync applyAsync){

        SharedPreferences sharedPreferences = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);

        // Only null triggers the fallback, so an empty string is sent unchanged.
        email = (email == null) ? sharedPreferences.getString("username", "") : email;
        password = (password == null) ? sharedPreferences.getString("password", "") : password;

        HashMap<String, String>
                hashMap1 = new HashMap<String, String>(),
                hashMap2 = new HashMap<String, String>();

        hashMap1.put(Values.email,email);
        hashMap1.put(Values.password,password);
        hashMap1.put(Values.udid, getDeviceUniqueId(context));

        hashMap2.put("action_type","login");
        hashMap2.put("requestExplanation","true");

        // marks this login as an attempt to sign in again
        if(attemptToSignIn){
            hashMap2.put("Attempt","true");
        }

        ContextHashmap hasAttemptInfo = new ContextHashmap();
        hasAttemptInfo.setContext(context);
        hasAttemptInfo.setHashMap1(hashMap1);
        hasAttemptInfo.setHashMap2(hashMap2);
        hasAttemptInfo.setNeedSignIn(needSignIn);
        hasAttemptInfo.setAttemptToSignIn(attemptToSignIn);
        hasAttemptInfo.setProgressBar(softBar);
        hasAttemptInfo.setApplyAsync(applyAsync);

        // Each call builds a new task, because an AsyncTask instance can run only once.
        new SigningIn().execute(hasAttemptInfo);

    }

    // pull and push info for relogin
    public static class SigningIn extends AsyncTask<ContextHashmap,Void,StringContext> {

        /**
         * Filled in doInBackground and returned to onPostExecute, and if the request throws,
         * setString is never called.
         */
        StringContext incomingString = new StringContext();
        /**
         * Copied from the input in doInBackground so that onPostExecute, which receives only the
         * StringContext, can still reach them.
         */
        private boolean attemptSignin;
        private NeedSignIn needSignIn;
        private ApplyAsync applyAsync;



        @Override
        protected StringContext doInBackground(ContextHashmap... inputs) {

            HashMap hashMap1 = inputs[0].getHashMap1();
            HashMap hashMap2 = inputs[0].getHashMap2();
            if(inputs[0].isAttemptToSignIn()){
                // This mutates the same map signIn filled, so the server gets "thisisanattempt" as
                // well as "Attempt".
                hashMap2.put("thisisanattempt", "true");
            }

            // load the call back implementation
            if(inputs[0].getApplyAsync() != null){
                applyAsync = inputs[0].getApplyAsync();
            }

            // load the progress bar for the incoming connection
            if(inputs[0].getProgressBar() != null){
                incomingString.setProgressBar(inputs[0].getProgressBar());
            }
            needSignIn = inputs[0].getNeedSignIn();
            attemptSignin = inputs[0].isAttemptToSignIn();

            try {
                // Null is passed as the last argument, and applyAsync runs only after a successful
                // re-login in onPostExecute.
                incomingString.setString(Networking.url_connection(hashMap1,hashMap2,inputs[0].getContext(), null));
                Log.d(TAG, "doInBackground: incoming string " + incomingString);
            }

            catch (Exception e) {
             e.printStackTrace();
            }

            incomingString.setContext(inputs[0].getContext());
            return incomingString;
        }

        @Override
        protected void onPostExecute(StringContext s) {

            // final login callback

            // for loading the token into the home screen
            if(attemptSignin){
                try {
                    // A "fail" status, or any parse or storage error, signs the user out.
                    // Otherwise the login data is saved, the alarm is re-armed, widgets are told
                    // to update, and then applyAsync runs.
                    JSONObject response = new JSONObject(s.getString());
                    if(response.getString(Values.status).equals("fail")){
                        Utilities.signout(s.getContext(), true);
                    }

                    else{

                        TakeInfoFromLogin.takeInfoFromLogin(s.getString(), s.getContext());

                        Intent intent = new Intent();
                        // setPackage limits this ACTION_APPWIDGET_UPDATE broadcast to receivers in
                        // this app.
                        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                        intent.setPackage(s.getContext().getPackageName());
                        intent.putExtra("test", "test2");

                        // Re-arms the repeating alarm, whose first run is due at once, before the
                        // one-off broadcast is sent.
                        Util.scheduleUpdate(s.getContext());
                        s.getContext().sendBroadcast(intent);

                        if(applyAsync != null){
                            applyAsync.activateAsync();
                        }


                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Utilities.signout(s.getContext(), true);
                }
            }

            // for the credentials to check out
            else if(needSignIn != null && s.getString() != null && !s.getString().equals(""))
            {
                 needSignIn.signInCallBack(true, s.getString());
            }

            else if(needSignIn != null){
                needSignIn.signInCallBack(false, "");
            }

            else{
                // With no callback and no attempt, the response is stored and widgets are updated
                // as in the attempt path, but with no status check and no sign-out. On error, only
                // the progress bar is hidden.
                try{
                    if(s.getString() != null ){

                        TakeInfoFromLogin.takeInfoFromLogin(s.getString(), s.getContext());

                        Intent intent = new Intent();
                        intent.putExtra("ActionOfIntent",true);
                        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                        intent.setPackage(s.getContext().getPackageName());

                        Util.scheduleUpdate(s.getContext());
                        s.getContext().sendBroadcast(intent);
                    }
                }
                catch(Exception e){
                    if(s.getProgressBar() != null){
                        s.getProgressBar().setVisibility(ProgressBar.GONE);
                    }
        e.printStackTrace();
                }
            }
        }
    }

}

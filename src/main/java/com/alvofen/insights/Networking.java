/*
 * Sends form-encoded POST requests to a server endpoint chosen by an action type and returns the
 * response body as a string. url_connection builds the URL and body, attaches a bearer token read
 * from shared preferences, and runs the call synchronously on the shared client. Any failure makes
 * it return an empty string. Server messages are turned into toasts through showToast, which runs
 * on the UI thread of the activity passed as context, and a token error starts a fresh sign-in
 * with stored credentials. getStringOfBody builds the joined key=value text that sizes the
 * Content-Length header.
 */
package com.alvofen.insights;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alvofen.insights.AppBehaviour.ApplyAsync;
import com.alvofen.insights.AppBehaviour.SignInUtility;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class Networking extends AppCompatActivity {
    /**
     * One client shared by every call of url_connection; being static, it outlives any activity
     * instance.
     */
    private static final OkHttpClient httpClient = new OkHttpClient();
    private static final String TAG = "Networking";

    /**
     * Blocks until the response arrives because execute() is synchronous, so callers must run it
     * off the main thread. context must be an Activity, since the error paths cast it to show
     * toasts on the UI thread.
     */
    public static String url_connection(HashMap<String,String> parameters, HashMap headers, Context context, ApplyAsync applyAsync) throws IOException {

        Log.d(TAG, "url_connection: start");

        String url = context.getString(R.string.base_url);

        // A missing or unknown action_type leaves the base URL unchanged; "login" appends "login"
        // directly to the base string with no separator added.
        if(headers.containsKey("action_type")) {
            switch (headers.get("action_type").toString()) {
                case "read":
                    url = url.concat("read");
                    break;

                case "user":
                    url = url.concat("user");
                    break;

                case "login":
                    url = url.concat("login");
                    break;
            }
        }

        // requireNonNull throws to the caller, outside the try below, if the built string is not a
        // valid http or https URL.
        HttpUrl.Builder urlBuilder = Objects.requireNonNull(HttpUrl.parse(url)).newBuilder();

        FormBody.Builder body_parameters = new FormBody.Builder();

        for (String name : parameters.keySet()) {
            // A null value for any key throws here, before a request is sent.
            body_parameters.add(name, Objects.requireNonNull(parameters.get(name)));
        }

        String finalURL = urlBuilder.build().toString();
        Log.d(TAG, "url_connection: url " + finalURL);

        String bodyParameters = getStringOfBody(parameters);

        Log.d(TAG, "url_connection: parameters " + parameters.keySet());

        // Counts bytes of the raw joined text in map iteration order, e.g. {a=1, b=22} gives
        // "a=1&b=22", 8 bytes.
        byte[] bodyParametersBytes = bodyParameters.getBytes(StandardCharsets.UTF_8);

        int  bodyParametersLength = bodyParametersBytes.length;

        SharedPreferences prefs = context.getSharedPreferences("myprefs", MODE_PRIVATE);

        // The token is read on every call, so a token saved by a later sign-in is used by the next
        // request.
        String token = "Bearer " + prefs.getString("saved_token", "");

        Log.d(TAG, "url_connection: token attached");

        Request request = new Request.Builder()
                .header("Authorization", token)
                .header("Content-Type", "application/x-www-form-urlencoded")
                .header("charset", "utf-8")
                .header("Content-Length", Integer.toString(bodyParametersLength))
                .url(finalURL)
                .post(body_parameters.build())
                .build();

        // try-with-resources closes the response and frees its connection on every return path.
        try (Response response = httpClient.newCall(request).execute()) {
            Log.d(TAG, "url_connection: response "+response.toString());
            if (!response.isSuccessful()) {
                // A 500 skips body parsing; the generic toast needs only a requestExplanation key,
                // whatever its value.
                if(response.code() == 500){
                        if (headers.containsKey("requestExplanation")) {
                            ((Activity) context).runOnUiThread(() -> Toast.makeText(context, "Could not connect to server, please try again later.", Toast.LENGTH_LONG).show());
                        }
                    return "";
                }
                // Other failure codes parse the body as JSON and pass its "message" or "MESSAGE"
                // value to showToast; a non-JSON body lands in the catch and is only logged.
                try {
                    if(response.body() != null){
                        String resBody = response.body().string();
                        JSONObject obj =  new JSONObject(resBody);
                        String message = "";
                        if(obj.has("message")){
                            message = obj.getString("message");
                        }else if(obj.has("MESSAGE")){
                            message = obj.getString("MESSAGE");
                        }
                        if(!message.equals("")){
                            try {
                                showToast(context, message, headers, applyAsync);
                            } catch (Exception ignored){

                            }
                        }
                    }
                } catch (Exception e) {
                    Log.d(TAG, "url_connection: error "+e.getMessage());
                }

                // The answer came and was told above; the catch below is for a back end not reached.
                return "";
            }

            String payload = "";
            try {
                // If reading the body fails, payload stays empty and that is what the caller
                // receives.
                payload = response.body().string();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // A successful HTTP status can still carry status "fail" in the JSON; its message
                // is shown, yet the payload is returned anyway. Non-JSON payloads are returned
                // unchanged.
                JSONObject obj =  new JSONObject(payload);
                if(obj.has("status")){
                    if(obj.get("status").equals("fail")){
                        // with a toast show error {message}
                        showToast(context, obj.getString("message"), headers, null);
                    }
                }
            } catch (Exception ignored) {
                //Ignore
            }

            return payload;
        } catch (Exception e) {
            // IOExceptions from execute and anything else thrown in the try end here; this toast
            // needs requestExplanation to equal "true".
            if (headers.containsKey("requestExplanation")) {
                if (Objects.requireNonNull(headers.get("requestExplanation")).equals("true")) {
                    ((Activity) context).runOnUiThread(() -> Toast.makeText(context, "Could not connect to server, please try again later.", Toast.LENGTH_LONG).show());
                }
            }
            return "";
        }
    }

    /**
     * Maps known server messages to toasts; unmatched messages show nothing. The switch sits
     * inside the UI-thread runnable because toasts must be shown there.
     */
    private static void showToast(Context context, String message, HashMap<String, String> headers, ApplyAsync applyAsync){
        ((Activity) context).runOnUiThread(() -> {
            switch (message) {
                case "Invalid credentials.":
                    Toast.makeText(context, "The email or password you entered is incorrect", Toast.LENGTH_LONG).show();
                    break;
                case "Old password is not valid.":
                    Toast.makeText(context, "Old password is not valid", Toast.LENGTH_SHORT).show();
                    break;
                case "Data not available.":
                    headers.containsKey("overviewdateposition");
                    break;
                case "Token is Invalid":
                // Both token messages sign in again with the stored password and username, passing
                // applyAsync through; on the success-status path it is null.
                case "Token is Expired": {
                    // Sign in again with the stored credentials
                    SharedPreferences prefs = context.getSharedPreferences("myprefs", MODE_PRIVATE);
                    String password = prefs.getString("password", "");
                    String username = prefs.getString("username", "");
                    SignInUtility.signIn(null, context,password, username, true, null, applyAsync);
                }
                break;
                case "Could not connect to server, please try again later.":
                    Toast.makeText(context, "Could not connect to server, please try again later.", Toast.LENGTH_SHORT).show();
                    break;
            }
        });
    }


    /**
     * Joins pairs with & and none after the last, e.g. a=1, b=2 gives "a=1&b=2"; an empty map
     * gives "". Values are not URL-encoded.
     */
    private static String getStringOfBody(HashMap parameters){
        Object[] keys = parameters.keySet().toArray();

        String result = "";

        for (int i = 0; i<keys.length; i++){

            String key = keys[i].toString();

            if (i == keys.length - 1) {
                result = result.concat(key+"="+parameters.get(key));
            } else {
                result = result.concat(key+"="+parameters.get(key)+"&");
            }

        }

        return result;
    }

}

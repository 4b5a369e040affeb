/*
 * Dialog for changing the user's password. A save tap checks the three fields in order. It then
 * packs the old and new passwords, the request headers, the context, the progress bar and this
 * dialog into a ContextHashmap and runs a ChangingPassword task. The task sends the request
 * through Networking.url_connection off the main thread, then reads the JSON status on the main
 * thread. On ok it stores the new password under password in myprefs and closes the dialog. The
 * window is fullscreen while the dialog is resumed, and destroying the dialog restores it.
 */
package com.alvofen.insights.Fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alvofen.insights.DP.StringContext;
import com.alvofen.insights.Networking;
import com.alvofen.insights.Objects.ContextHashmap;
import com.alvofen.insights.R;
import com.github.nikartm.button.FitButton;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Fr_ChangePassword extends DialogFragment implements View.OnClickListener
{
    /**
     * Read on save for validation, then again in changePassword to build the request.
     */
    private EditText et_currentPass;
    private EditText et_newPassOne;
    private EditText et_newPassTwo;
    private ProgressBar progressBar;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view=inflater.inflate(R.layout.ch_changepassword,container,false);

        FitButton fitButtonCancel = view.findViewById(R.id.imageView14);
        ImageView backArrow = view.findViewById(R.id.imageView12);
        FitButton fitButtonSave = view.findViewById(R.id.imageView13);
        et_newPassOne = view.findViewById(R.id.et_newpasswordone);
        et_newPassTwo = view.findViewById(R.id.et_newpasswordtwo);
        et_currentPass = view.findViewById(R.id.et_currentpassword);
        progressBar = view.findViewById(R.id.pbChangePassword);


        fitButtonCancel.setOnClickListener(this);
        fitButtonSave.setOnClickListener(this);
        backArrow.setOnClickListener(this);

        return view;
    }

    @Override
    public void onDestroy() {
        // Undoes onResume: forcing non-fullscreen and clearing the fullscreen flag return the host
        // activity's window to normal when the dialog goes away.
        requireActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onDestroy();

    }

    @Override
    public void onResume() {
        // Applied on every resume, so the window becomes fullscreen again when the dialog comes
        // back from the background.
        requireActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        requireActivity().getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        super.onResume();
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.imageView13)
        {
            // Checks run in this order and only the first failure is shown. The comparison is
            // exact, so a confirmation with an extra space counts as a mismatch.
            if (et_currentPass.getText() != null && !et_currentPass.getText().toString().equals("")) {
                if (et_newPassOne.getText() != null && !et_newPassOne.getText().toString().equals("")) {
                    if (et_newPassTwo.getText() != null && !et_newPassTwo.getText().toString().equals("")) {
                        if (et_newPassTwo.getText().toString().equals(et_newPassOne.getText().toString())) {
                            changePassword();
                        } else {
                            Toast.makeText(getContext(), "Passwords entered do not match." ,Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), "Please confirm new password",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "Please enter new password",Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getContext(), "Please enter current password",Toast.LENGTH_SHORT).show();
            }
        }
        else if (v.getId() == R.id.imageView12 || v.getId() == R.id.imageView14)
        {
            // Cancel and back both pop the parent's back stack instead of dismissing the dialog
            // directly.
            getParentFragmentManager().popBackStack();
        }
    }

    private void changePassword(){
        HashMap<String, String> map1 = new HashMap<>();
        HashMap<String, String> map2 = new HashMap<>();
        // map1 becomes the request parameters and map2 the headers, which is how doInBackground
        // reads them.
        map1.put("Endpoint", "user");
        map1.put("oldPassword", et_currentPass.getText().toString());
        map1.put("newPassword", et_newPassOne.getText().toString());

        map2.put("action_type", "user");
        map2.put("requestExplanation", "true");

        ContextHashmap context_hashmap = new ContextHashmap();
        context_hashmap.setHashMap2(map2);
        context_hashmap.setHashMap1(map1);
        context_hashmap.setContext(getContext());
        context_hashmap.setProgressBar(progressBar);
        // The new password travels with the request, so onPostExecute can save it only after the
        // server reports success.
        context_hashmap.setStringOverview(et_newPassOne.getText().toString());
        context_hashmap.setDialogFragment(this);
        // Hidden again in onPostExecute, whatever the outcome.
        progressBar.setVisibility(View.VISIBLE);
        // A fresh task is made for each save, since an AsyncTask instance can be executed only
        // once.
        ChangingPassword changingPassword = new ChangingPassword();
        changingPassword.execute(context_hashmap);
    }

    /**
     * Static, so it holds no outer fragment reference; everything it needs, including the dialog
     * to dismiss, comes in through the ContextHashmap.
     */
    public static class ChangingPassword extends AsyncTask<ContextHashmap, Void, StringContext>
    {
        StringContext incomingString = new StringContext();
        /**
         * Saved in doInBackground so that onPostExecute can reach the dialog to dismiss it.
         */
        private ContextHashmap contextHashmap;

        @Override
        protected StringContext doInBackground(ContextHashmap... contextHashmaps)
        {
            HashMap<String, String> parameters = contextHashmaps[0].getHashMap1();
            HashMap<String, String> headers = contextHashmaps[0].getHashMap2();
            contextHashmap = contextHashmaps[0];

            try
            {
                incomingString.setString(Networking.url_connection(parameters, headers, contextHashmaps[0].getContext(), null));
            }
            catch (Exception e) {
                // On failure the exception message replaces the response; it may be null, which
                // onPostExecute treats like an empty reply.
                incomingString.setString(e.getMessage());
                e.printStackTrace();
            }

            incomingString.setProgressBar(contextHashmaps[0].getProgressBar());
            incomingString.setContext(contextHashmaps[0].getContext());
            incomingString.setString2(contextHashmaps[0].getStringOverview());

        return incomingString;
        }

        @Override
        protected void onPostExecute(StringContext incomingString)
        {
            incomingString.getProgressBar().setVisibility(View.INVISIBLE);

            // A null or empty reply, text that is not JSON, or JSON without status only hides the
            // progress bar. A status other than fail or ok is ignored too.
            if (incomingString.getString() != null && !incomingString.getString().equals("")){
                try {
                    JSONObject response=new JSONObject(incomingString.getString());
                    String status = response.getString("status");
                    if (status.equals("fail"))
                    {
                        // The toast shows the status word itself, not a server message.
                        Toast.makeText(incomingString.getContext(), status,Toast.LENGTH_SHORT).show();
                    }
                    else if (status.equals("ok"))
                    {
                        Toast.makeText(incomingString.getContext(), "Password was successfully changed", Toast.LENGTH_SHORT).show();
                        incomingString.getContext().getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit()
                                .putString("password",incomingString.getString2()).apply();
                        // Allowing state loss lets the dialog close even if the reply arrives
                        // after the host's state has been saved.
                        contextHashmap.getDialogFragment().dismissAllowingStateLoss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

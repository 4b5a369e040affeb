package com.alvofen.insights.AppBehaviour;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alvofen.insights.Utilities.Values;

import org.json.JSONObject;

public interface TakeInfoFromLogin {

    String TAG = "TakeInfoFromLogin";

    // saves the key info from the login response - number format, token etc.
    static void takeInfoFromLogin(String incoming, Context context) throws Exception {

        JSONObject re = null;
        re = new JSONObject(incoming);
        SharedPreferences.Editor editor = context.getSharedPreferences("myprefs", 0).edit();

        Log.d(TAG, "takeInfoFromLogin: token received");
        editor.putString("saved_token", re.getString(Values.toto));
        editor.putString("usernameeee",re.getString("user_name"));
        editor.putString("default_currency_mask_format",re.getString("default_currency_mask_format"));
        editor.putString("secondary_currency_mask_format",re.getString("secondary_currency_mask_format"));
        editor.putString("number_format",re.getString("number_format"));
        editor.apply();
    }
}

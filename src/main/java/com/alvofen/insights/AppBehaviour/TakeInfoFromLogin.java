/*
 * Copies the token, user name and number and currency format strings from a login response into
 * "myprefs", where BootReceiver reads "saved_token". SigningIn calls it after a login. All five
 * keys must be present: getString throws on the first missing key before apply(), so nothing is
 * saved and the exception reaches the caller.
 */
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

        JSONObject response = new JSONObject(incoming);
        SharedPreferences.Editor editor = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit();

        Log.d(TAG, "takeInfoFromLogin: token received");
        editor.putString("saved_token", response.getString(Values.token));
        editor.putString("usernameeee",response.getString("user_name"));
        editor.putString("default_currency_mask_format",response.getString("default_currency_mask_format"));
        editor.putString("secondary_currency_mask_format",response.getString("secondary_currency_mask_format"));
        editor.putString("number_format",response.getString("number_format"));
        editor.apply();
    }
}

/*
 * Runs one network request for an overview comparison off the main thread and hands the response
 * back to the screen that asked for it. doInBackground reads the request maps, context and
 * callbacks from a HashMapHandleOverview, calls Networking.url_connection, and packs the response
 * with two routing keys copied from the second map. onPostExecute uses "overviewdateposition" to
 * give the response to handleOverviewCompare for slot one or two, then calls combining(). A
 * failure in that step, or a cancel, hides the progress indicator.
 */
package com.alvofen.insights.AppBehaviour;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.alvofen.insights.Networking;

import java.util.HashMap;

public class Async_Network_overview extends AsyncTask<HashMapHandleOverview, Void, HashMap> {

    private static final String TAG = "Async_Network_overview";

    /**
     * Stays empty if the request throws, so the post step then handles an empty response.
     */
    private String result = "";
    /**
     * Set on the background thread and read later on the main thread, so it is still null if the
     * task is cancelled before doInBackground runs.
     */
    private hasOverviewCompare hasOverviewCompare;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected HashMap<String, String> doInBackground(HashMapHandleOverview... params) {

        HashMap hashMap1 = params[0].getHashMap1();
        HashMap hashMap2 = params[0].getHashMap2();
        Context context = params[0].getContext();

        hasOverviewCompare = params[0].getHasOverviewCompare();

        try {
            result = Networking.url_connection(hashMap1, hashMap2, context, params[0].getApplyAsync());
        }

        catch (Exception e) {
            e.printStackTrace();
        }

        // The second map must carry both keys, and they are passed through so onPostExecute knows
        // which date slot the response belongs to.
        String async_return_function = "" + hashMap2.get("async_return_function").toString();
        String overviewdateposition = "" + hashMap2.get("overviewdateposition").toString();
        HashMap<String, String> hashmap = new HashMap();
        hashmap.put("result", result);
        hashmap.put("async_return_function", async_return_function);
        hashmap.put("overviewdateposition", overviewdateposition);

        return hashmap;
    }

    @Override
    protected void onPostExecute(HashMap resultMap) {

        Log.d(TAG, "onPostExecute: map " + resultMap.toString());

        try {

            String  hash = "" + resultMap.get("result").toString();
            String origin = "" + resultMap.get("overviewdateposition").toString();

            // Any other origin value skips both handlers, but combining() still runs.
            if(origin.equals("overviewdateone")) {
                new handleOverviewCompare(hasOverviewCompare, hash, "overviewdateone");
            }

            else if(origin.equals("overviewdatetwo")) {
                new handleOverviewCompare(hasOverviewCompare, hash, "overviewdatetwo");
            }

            hasOverviewCompare.combining();

        } catch (Exception e) {
            // Hiding the indicator here stops the screen from showing loading forever when the
            // response cannot be handled.
            hasOverviewCompare.setProgressVisibility(View.INVISIBLE);
            e.printStackTrace();
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();

        try {
            hasOverviewCompare.setProgressVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

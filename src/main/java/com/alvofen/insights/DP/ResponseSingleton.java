/*
 * Fetches the user's reports once and keeps the parsed Response in a static field so later callers
 * reuse it. getInstance returns the cached value at once, or starts Async_Network_Reports and
 * returns null. In that case the caller waits for NeedsCallBack.implementReceivedBranches, which
 * runs after parseReports has filled the field. The request runs off the main thread in
 * doInBackground, and onPostExecute parses the JSON and notifies. The "async_return_function"
 * header is copied into the task result so onPostExecute can check which reply it holds.
 */
package com.alvofen.insights.DP;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import com.alvofen.insights.AppBehaviour.NeedsCallBack;
import com.alvofen.insights.Networking;
import com.alvofen.insights.Objects.ContextHashmap;
import com.alvofen.insights.Objects.Response;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

public class ResponseSingleton {
    
    /**
     * Null until a parse succeeds, and still null after a failed request, so the next getInstance
     * call tries again.
     */
    private static Response response;
    
    private ResponseSingleton() {
    }
    
    /**
     * A null return means a request was started. Each call made while nothing is cached starts
     * another one, and whichever parses last sets the field.
     */
    public static Response getInstance(Context context, NeedsCallBack needsCallBack, ProgressBar progressBar) {
        if (response != null) {
            return response;
        } else {
            callResponse(context, needsCallBack, progressBar);
            return null;
        }
    }
    
    public static Response getInstance(Context context, NeedsCallBack needsCallBack) {
        if (response != null) {
            return response;
        } else {
            callResponse(context, needsCallBack);
            return null;
        }
    }
    
    /**
     * Reads the cache without starting a request, so it gives null before the first successful
     * parse.
     */
    public static Response getResponseInstance () {
        return response;
    }
    
    private static void callResponse(Context context, NeedsCallBack needsCallBack, ProgressBar progressBar) {
        HashMap parameters = new HashMap();
        HashMap headers = new HashMap();
        // The tag "categories_reports" is what onPostExecute matches before it parses.
        parameters.put("Endpoint", "getUserReports");
        headers.put("action_type", "read");
        
        //ASYNC RESPONSE
        headers.put("async_return_function", "categories_reports");//convenient async call_back
        
        ContextHashmap contextHashmap = new ContextHashmap();
        contextHashmap.setContext(context);
        contextHashmap.setHashMap1(parameters);
        contextHashmap.setHashMap2(headers);
        contextHashmap.setNeedsCallBack(needsCallBack);
        contextHashmap.setProgressBar(progressBar);
        
        new Async_Network_Reports().execute(contextHashmap);
        
    }
    
    private static void callResponse(Context context, NeedsCallBack needsCallBack) {
        HashMap parameters = new HashMap();
        HashMap headers = new HashMap();
        parameters.put("Endpoint", "getUserReports");
        headers.put("action_type", "read");
        
        //ASYNC RESPONSE
        headers.put("async_return_function", "categories_reports");//convenient async call_back
        
        ContextHashmap contextHashmap = new ContextHashmap();
        contextHashmap.setContext(context);
        contextHashmap.setHashMap1(parameters);
        contextHashmap.setHashMap2(headers);
        contextHashmap.setNeedsCallBack(needsCallBack);
        // No progress bar is set here, so a failed request has no bar to hide.
        new Async_Network_Reports().execute(contextHashmap);
    }
    
    static class Async_Network_Reports extends AsyncTask<ContextHashmap,Void,ContextHashmap> {
        private NeedsCallBack needsCallBack;
        String raw_result_string;

        @Override
        protected ContextHashmap doInBackground(ContextHashmap... ch) {
            HashMap parameters = ch[0].getHashMap1();

            HashMap headers = ch[0].getHashMap2();
            // Kept in a field because onPostExecute needs it and the returned ContextHashmap does
            // not carry it.
            needsCallBack = ch[0].getNeedsCallBack();
            try {
                // An exception is only logged, leaving raw_result_string null on a new task; that
                // null then sends onPostExecute into its catch branch.
                raw_result_string = Networking.url_connection(parameters, headers, ch[0].getContext(), ch[0].getApplyAsync());
            } catch (Exception e) {
                e.printStackTrace();
            }
            String return_function = Objects.requireNonNull(headers.get("async_return_function")).toString();
            HashMap hashMap1 = new HashMap();
            hashMap1.put("result", raw_result_string);
            hashMap1.put("async_return_function", return_function);

            ContextHashmap contextHashmap = new ContextHashmap();
            contextHashmap.setHashMap1(hashMap1);
            contextHashmap.setContext(ch[0].getContext());
            contextHashmap.setProgressBar(ch[0].getProgressBar());
            return contextHashmap;
        }

        @Override
        protected void onPostExecute(ContextHashmap ch) {
            if (Objects.requireNonNull(ch.getHashMap1().get("async_return_function")).toString().equals("categories_reports")) {

                try {
                    // A null result makes requireNonNull throw, and a malformed body makes Moshi
                    // throw; either way the catch runs and the callback is skipped.
                    parseReports(Objects.requireNonNull(ch.getHashMap1().get("result")).toString());
                    needsCallBack.implementReceivedBranches(ch.getContext());
                } catch (Exception e) {
                    // Only the failure path hides the bar; on success this code leaves it as it
                    // is.
                    if (ch.getProgressBar() != null)ch.getProgressBar().setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }
        }

        /**
         * Replaces the cached response only when fromJson returns without throwing.
         */
        private void parseReports(String string) throws IOException {
            ResponseSingleton.response = new Moshi.Builder()
                    .build().adapter(Response.class).fromJson(string);
        }
    }
}

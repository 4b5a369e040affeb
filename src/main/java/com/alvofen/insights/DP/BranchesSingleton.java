package com.alvofen.insights.DP;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.alvofen.insights.AppBehaviour.ApplyAsync;
import com.alvofen.insights.AppBehaviour.NeedsCallBack;
import com.alvofen.insights.Librairies.TinyDB;
import com.alvofen.insights.Networking;
import com.alvofen.insights.Objects.ContextHashmap;
import com.alvofen.insights.Objects.ObjectBranches;
import com.alvofen.insights.Objects.SingleBranch;
import com.alvofen.insights.Utilities.Utilities;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

//Holds the user's branches, loaded once from getUserBranches
//Also tracks whether there are multiple branches and multiple currencies

public class BranchesSingleton {

    private static final String TAG = "BranchesSingleton";
    /**
     * Loading only ever sets this to true. nullify leaves it unchanged, so it survives a refresh.
     */
    private static boolean multipleCurrencies = false;
    private static boolean isMultipleBranches = false;

    private static ObjectBranches objectbranches;
    /**
     * The two lists are parallel: index i in both refers to the same branch, in the sorted order
     * of objectbranches.
     */
    private static ArrayList<String> branches_display = new ArrayList<>();
    private static ArrayList<String> branches_backend = new ArrayList<>();

    public static boolean isMultipleCurrencies() {
        return multipleCurrencies;
    }

    public static boolean isMultipleBranches() {
        return isMultipleBranches;
    }

    public static void setMultipleCurrencies(boolean multipleCurrencies) {
        BranchesSingleton.multipleCurrencies = multipleCurrencies;
    }

    private BranchesSingleton(){}; //Singleton

    /**
     * Returns the object of available branches.
     * If the branches are not loaded yet, a getUserBranches request is started and null is returned;
     * the NeedsCallBack is notified once the branches are received.
     *
     * @param ctx Context. Needed to finish off asynchronous connection
     * @param needsCallBack null can be passed if no callback is needed
     * @param applyAsync passed on to the network call
     * @return the list of branches, or null while they are being loaded
     */
    public static ObjectBranches getInstance(Context ctx, NeedsCallBack needsCallBack, ApplyAsync applyAsync) {
        Log.d(TAG, "getInstance: start");
        // Every call made while objectbranches is null starts another request.
        if (objectbranches == null) {
            callBranches(ctx,needsCallBack,applyAsync);
            return null;
        }else {
            return objectbranches;
        }
    }

    //Allows to refresh the branches selector
    public static void nullify() {
        // Only the cached state is cleared. The next getInstance call starts a fresh load.
        objectbranches = null;
        branches_display = new ArrayList<>();
        branches_backend = new ArrayList<>();
    }

    /**
     * Retrieves the currency of the selected branch.
     * Returns an empty string if no branch can be found.
     * @param firstSavedBranch True to use the first branch of the TinyDB branch list. False to use the saved single branch position
     * @param ctx Context
     * @return Returns the currency from the object branches
     */
    public static String getSelectedCurrency(Context ctx,boolean firstSavedBranch){
        String currency = "";
        try {
            // If no loaded branch matches the first saved id, the currency stays empty.
            if (firstSavedBranch) {
                ArrayList<String> savedBranches = new TinyDB(ctx).getListString("tdb_newbranchesList");
                if (savedBranches != null && savedBranches.size() > 0) {
                    for (SingleBranch singleBranch : getInstanceBranch().getDATA()) {
                        if (singleBranch.getRESTID().equals(savedBranches.get(0))) {
                            currency = singleBranch.getDEFAULT_CURRENCY_CODE();
                        }
                    }
                }
            }else {
                // If objectbranches is still null or pos is out of range, the catch returns an
                // empty string.
                int pos = Utilities.getPositionSavedSingleBranch(ctx);
                currency = objectbranches.getDATA().get(pos).getDEFAULT_CURRENCY_CODE();
            }
            return currency;
        }catch (Exception ex){
            return "";
        }
    }

    //This object is only available after successful online initiation
    public static ObjectBranches getInstanceBranch() {
        return objectbranches;
    }

    //Branch ids used by the backend
    public static ArrayList<String> getBranchesBackend() {
        return branches_backend;
    }

    //Displays branch names to user
    public static ArrayList<String> getBranchesFrontEnd() {
        return branches_display;
    }

    //Starts the getUserBranches request
    private static void callBranches(Context context, NeedsCallBack needsCallBack, ApplyAsync applyAsync) {
        HashMap<String, String> hashMap_params = new HashMap<>();
        HashMap<String, String> hashMap_headers = new HashMap<>();
        hashMap_params.put("Endpoint", "getUserBranches");
        hashMap_headers.put("action_type", "read");
        ContextHashmap contextHashmap = new ContextHashmap();
        contextHashmap.setContext(context);
        contextHashmap.setHashMap1(hashMap_params);
        contextHashmap.setHashMap2(hashMap_headers);
        contextHashmap.setApplyAsync(applyAsync);
        contextHashmap.setNeedsCallBack(needsCallBack);
        new asyncBranches().execute(contextHashmap);
    }

    //Completing the asynchronous loading method on the singleton itself
    static class asyncBranches extends AsyncTask<ContextHashmap, Void, String> {

        private Context context;
        private NeedsCallBack needsCallBack;

        /**
         * Stays empty when the request throws. Parsing it then fails, so the callback still fires
         * through the error path.
         */
        String response = "";

        @Override
        protected String doInBackground(ContextHashmap... contextHashmap) {
            Log.d(TAG, "doInBackground: start");
            // Kept in fields so onPostExecute, on the main thread, can reach them.
            context = contextHashmap[0].getContext();
            needsCallBack = contextHashmap[0].getNeedsCallBack();
            try {
                response = Networking.url_connection(contextHashmap[0].getHashMap1(), contextHashmap[0].getHashMap2(), contextHashmap[0].getContext(), contextHashmap[0].getApplyAsync());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        private void create_objBranch(String string) throws Exception { //Generates the object from the JSON async
            Log.d(TAG, "create_objBranch: incoming string " + string);
            Moshi moshi =
                    new Moshi.Builder().build();
            JsonAdapter<ObjectBranches> jsonAdapter =
                    moshi.adapter(ObjectBranches.class);
            try {
                JSONObject jsonObject = new JSONObject(string);
                // When STATUS is not ok, nothing is cached.
                if (jsonObject.getString("STATUS").equals("ok")) {
                    objectbranches = jsonAdapter.fromJson(string);
                    // Sorting comes before building the lists, so list positions and the saved
                    // single branch position follow String.compareTo order on DESCRIPT, which is
                    // case-sensitive.
                    Collections.sort(objectbranches.getDATA(), new CustomComparator());

                    for (int i = 0; i < objectbranches.getDATA().size(); i++) {
                        branches_backend.add(i, objectbranches.getDATA().get(i).getRESTID());
                        branches_display.add(i, objectbranches.getDATA().get(i).getDESCRIPT());
                    }

                    // The first non-empty code becomes the reference. Any later branch with a
                    // different code marks multiple currencies, e.g. USD, USD, EUR gives true.
                    String defCurrencyStored = "";
                    for (SingleBranch singleBranch : objectbranches.getDATA()) {
                        if (defCurrencyStored.equals("")){
                            defCurrencyStored = singleBranch.getDEFAULT_CURRENCY_CODE();
                        }
                        if (!singleBranch.getDEFAULT_CURRENCY_CODE().equals(defCurrencyStored)) {
                            BranchesSingleton.setMultipleCurrencies(true);
                        }
                    }

                    //On first run no branch is selected yet, so the first branch is selected
                    if (!context.getSharedPreferences("myprefs",Context.MODE_PRIVATE).getBoolean("atLeastOneBranchSelected",false)) {
                        TinyDB tdb = new TinyDB(context);
                        ArrayList<String> firstBranch = new ArrayList<>();

                        // This needs at least one branch. An empty list throws
                        // IndexOutOfBoundsException, and the catch below tells the callback.
                        firstBranch.add(branches_backend.get(0));
                        tdb.putListString("tdb_newbranchesList", firstBranch);

                        SharedPreferences.Editor editor = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit();
                        editor.putBoolean("atLeastOneBranchSelected",true);
                        editor.apply();
                    }

                    //Applies a pending single branch selection once, then removes it
                    if (context.getSharedPreferences("myprefs",Context.MODE_PRIVATE).contains("picked_single_branch")){
                        // The default is never used, because contains was checked just above.
                        int pos = context.getSharedPreferences("myprefs",Context.MODE_PRIVATE).getInt("picked_single_branch",0);
                        Utilities.setSelectedSingleBranchId(context,pos);
                        context.getSharedPreferences("myprefs",Context.MODE_PRIVATE).edit().remove("picked_single_branch").apply();
                    }

                    isMultipleBranches = branches_backend.size() > 1;
                }
                // Told last, once the flags and selections above are set. A status other than ok
                // is told too, with no branches.
                if (needsCallBack != null) {
                    needsCallBack.implementReceivedBranches(context);
                }
            } catch (IOException | NullPointerException | JSONException | IndexOutOfBoundsException e) {
                if (needsCallBack != null) {
                    needsCallBack.implementReceivedBranches(context);
                }
                e.printStackTrace();
            }
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // The lists are replaced before parsing, so a reload never appends to old entries.
                // The index-based add relies on them starting empty.
                branches_display = new ArrayList<>();
                branches_backend = new ArrayList<>();
                create_objBranch(result);
                Log.d(TAG, "onPostExecute: branch size " + branches_backend.size());
                Log.d(TAG, "onPostExecute: branch display size " + branches_display.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        public class CustomComparator implements Comparator<SingleBranch> {
            @Override
            public int compare(SingleBranch o1, SingleBranch o2) {
                return o1.getDESCRIPT().compareTo(o2.getDESCRIPT());
            }
        }

    }


}

/*
 * Shows the notifications for one branch and one period as a list with sticky group headers.
 * Choosing a branch, choosing a period, pushUpdate, activateAsync or the refresh menu item all
 * lead to request_notifications, which builds a JSON filter and runs AsyncNotification off the
 * main thread. The result comes back through applyNotification, which passes the text to
 * handle_notifications. There it is parsed with Moshi, flattened into modelList by
 * populatethearraylist and shown through Ad_Stick. No request is sent until page_is_created is
 * above zero and a branch is selected, so the order of the spinner callbacks matters.
 */
package com.alvofen.insights.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvofen.insights.Adapters.Ad_Branches;
import com.alvofen.insights.Adapters.Ad_Period;
import com.alvofen.insights.AppBehaviour.ApplyAsync;
import com.alvofen.insights.AppBehaviour.HandleSelectionPeriod;
import com.alvofen.insights.AppBehaviour.HasSpinnerPeriod;
import com.alvofen.insights.AppBehaviour.NeedsCallBack;
import com.alvofen.insights.AppBehaviour.NeedsPeriod;
import com.alvofen.insights.AppBehaviour.hasNotification;
import com.alvofen.insights.DP.BranchesSingleton;
import com.alvofen.insights.DP.PeriodSingleton;
import com.alvofen.insights.Networking;
import com.alvofen.insights.NotificationObjects.NOTIFICATION;
import com.alvofen.insights.NotificationObjects.NOTIFICATIONGROUP;
import com.alvofen.insights.NotificationObjects.NOTIFICATIONTYPE;
import com.alvofen.insights.NotificationObjects.Notifications;
import com.alvofen.insights.Objects.ContextHashmap;
import com.alvofen.insights.R;
import com.alvofen.insights.StickyHeader.Ad_Stick;
import com.alvofen.insights.StickyHeader.ItemType;
import com.alvofen.insights.StickyHeader.Model;
import com.alvofen.insights.Utilities.Utilities;
import com.kodmap.library.kmrecyclerviewstickyheader.KmRecyclerView;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The fragment is its own callback for every interface it implements, so the period helpers, the
 * branch singleton and the async task all call back into this instance.
 */
public class Fr_Not extends Fragment implements NeedsCallBack, NeedsPeriod, HasSpinnerPeriod, hasNotification, ApplyAsync

{
    private KmRecyclerView recyclerView;
    private List<Model> modelList;
    private Spinner spinBranches, spinPeriod;
    /**
     * Gates every request: request_notifications does nothing while this is 0. It only changes
     * through setPageIsCreated, which is called from outside this class.
     */
    private int page_is_created = 0;
    private ArrayList<Pair<Long,Long>> period_backend;
    /**
     * These are parallel lists indexed by the branch spinner position: the backend id is sent in
     * the filter, and the display name is shown. They are static, so every instance of this
     * fragment shares them.
     */
    private static ArrayList<String> actualBranches, displayBranches;
    private SharedPreferences sharedPreferences;
    private String selected_branch;
    private ProgressBar pb;
    private Notifications notifications;
    /**
     * This is the view of the last selected period item, which setThinText writes into; it stays
     * null until a period has been selected.
     */
    private View thinView;
    private HasSpinnerPeriod hasSpinnerPeriod;
    private Pair<Long,Long> selectedPeriod;
    private hasNotification hasNotification;

    public Fr_Not() {
        modelList= new ArrayList<>();
    }

    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        ((TextView) requireActivity().findViewById(R.id.tv_TITLE)).setText("Notifications");

        final View rootView = inflater.inflate(R.layout.fr_notification, container, false);
        setHasOptionsMenu(true);

        // These self-references let the anonymous listener and ContextHashmap hand this fragment
        // on as the interface it implements.
        this.hasSpinnerPeriod = this;
        this.hasNotification = this;

        spinPeriod = rootView.findViewById(R.id.spin_not_period);
        // Passes this fragment as the NeedsPeriod callback, and needsPeriod reloads the same list
        // when asked.
        period_backend = PeriodSingleton.getPeriodBackend(this);
        pb = rootView.findViewById(R.id.pb_notifications);

        spinBranches = rootView.findViewById(R.id.spin_not_branches);
        recyclerView = rootView.findViewById(R.id.recycler_view);

        sharedPreferences = requireActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        // If branches are already loaded, the spinner is filled at once; otherwise it is hidden.
        // implementReceivedBranches is empty here, so it stays hidden.
        if (null != BranchesSingleton.getInstance(getContext(), this, this)) {
            actualBranches = BranchesSingleton.getBranchesBackend();
            displayBranches = BranchesSingleton.getBranchesFrontEnd();
            final Ad_Branches adBranches = new Ad_Branches(requireContext(), BranchesSingleton.getInstanceBranch());
            spinBranches.setAdapter(adBranches);
            // Posting defers the selection until the spinner is attached. Restoring the saved
            // position fires onItemSelected, which sends the first request.
            spinBranches.post(() -> spinBranches.setSelection(Utilities.getPositionSavedSingleBranch(requireContext())));
        } else {
            spinBranches.setVisibility(View.GONE);
        }

        spinBranches.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {


                try {
                    // The same position indexes both branch lists. A mismatch, or a null item
                    // view, throws, and the catch only prints it.
                    selected_branch = actualBranches.get(position);
                    TextView textView = view.findViewById(R.id.tv_period_thin_main);
                    textView.setText(displayBranches.get(position));
                    // Stores the position so that the next onCreateView restores this branch.
                    Utilities.setSelectedSingleBranchId(requireContext(), position);

                    request_notifications();

                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }

            public void onNothingSelected(final AdapterView<?> parent) {
            }
        });

        final Ad_Period ad_period = new Ad_Period(requireContext(), this);
        spinPeriod.setAdapter(ad_period);
        spinner_period_listener();
        return rootView;
    }

    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.menu_not, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    public void implementReceivedBranches(final Context context) {

    }

    private void request_notifications() {

        // selectedPeriod must already be set through setPeriod, because both of its ends are read
        // once the gate passes.
        if (page_is_created > 0 && null!= selected_branch) {
            // For branch id 7 this yields { "RESTID" : "7", "FromDate" : "<from>" , "ToDate" :
            // "<to>" }, where both dates are formatted by Utilities.getDateforAPI.
            final String  filter = "{ \"RESTID\" : \"" + selected_branch + "\", \"FromDate\" : \"" + Utilities.getDateforAPI(selectedPeriod.first) + "\" , \"ToDate\" : \"" + Utilities.getDateforAPI( selectedPeriod.second  ) + "\" }";

            sendNotificationsRequest(filter);

        }
    }

    private void sendNotificationsRequest(final String data_filter) {

        if (null!= data_filter) {
            // hashMap1 carries the endpoint name and the filter; hashMap2 carries request options
            // that Networking.url_connection receives alongside.
            final HashMap<String, String> hashMap1 = new HashMap<>();
            final HashMap<String, String> hashMap2 = new HashMap<>();
            hashMap1.put("Endpoint", "getNotifications");
            hashMap1.put("FilterData", data_filter);


            hashMap2.put("action_type", "read");
            hashMap2.put("requestExplanation", "true");
            hashMap2.put("async_return_function", "notifications");

            // This is shown here and hidden again in applyNotification once the task delivers its
            // result.
            pb.setVisibility(View.VISIBLE);

            ContextHashmap contextHashmap = new ContextHashmap();

            contextHashmap.setHashMap1(hashMap1);
            contextHashmap.setHashMap2(hashMap2);
            contextHashmap.setContext(getContext());
            contextHashmap.setProgressBar(pb);
            contextHashmap.setHasNotification(hasNotification);
            contextHashmap.setApplyAsync(this);
            new AsyncNotification().execute(contextHashmap);
        }
    }

    /**
     * Being static, the task holds no implicit reference to the fragment. Everything it needs
     * travels in the ContextHashmap, and it returns a new one holding only the response text, the
     * progress bar and the callback.
     */
    static class AsyncNotification extends AsyncTask<ContextHashmap, Void, ContextHashmap> {
        String response = "";

        @Override
        protected ContextHashmap doInBackground(final ContextHashmap... inputs) {
            try {
                // Any failure leaves response as "", which handle_notifications treats as no
                // data and hides the list.
                response = Networking.url_connection(inputs[0].getHashMap1(), inputs[0].getHashMap2(), inputs[0].getContext(), inputs[0].getApplyAsync());
            } catch (final Exception exception) {
            }
            ContextHashmap contextHashmap = new ContextHashmap();
            contextHashmap.setStringOverview(response);
            contextHashmap.setProgressBar(inputs[0].getProgressBar());
            contextHashmap.setHasNotification(inputs[0].getHasNotification());
            return contextHashmap;
        }

        @Override
        protected void onPostExecute(final ContextHashmap result) {
            // onPostExecute runs on the main thread, so applyNotification can touch views
            // directly.
            result.getHasNotification().applyNotification(result.getStringOverview() );
        }
    }

    private void spinner_period_listener(){

        spinPeriod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                // The view is kept so that setThinText can later write the readable period into
                // this item.
                thinView = view;

                // Period handling is delegated to HandleSelectionPeriod, which gets this fragment
                // as HasSpinnerPeriod.
                new HandleSelectionPeriod(hasSpinnerPeriod, position,   view,  requireContext()   ).handlePeriod();
            }

            public void onNothingSelected(final AdapterView<?> parent) {
            }
        });
    }

    /**
     * This flattens groups, then types, then notifications into one header per group followed by
     * one post per notification, each tagged with its type name. For example, group A with type t1
     * holding two notifications, and group B with type t2 holding one, gives [Header A, Post t1,
     * Post t1, Header B, Post t2]. A type with no notifications adds nothing.
     */
    private void populatethearraylist(){
        // The list is cleared first so that each response replaces the previous rows rather than
        // appending to them.
        modelList.clear();
        final int groupCount = notifications.getDATA().getNOTIFICATIONGROUPS().size();
        int modelCount = 0;
        for (int i=0; i<groupCount; i++){
            if (modelCount!=0){
                modelCount++;
            }
            final int typeCount = notifications.getDATA().getNOTIFICATIONGROUPS().get(i).getNOTIFICATIONTYPES().size();

            final String groupName = notifications.getDATA().getNOTIFICATIONGROUPS().get(i).getNOTIFGROUP();
            final Model modelText = new Model(groupName, ItemType.Header,  "" );
            modelList.add(modelText);

            for (int j=0; j<typeCount; j++){

                final String typeName = notifications.getDATA().getNOTIFICATIONGROUPS().get(i).getNOTIFICATIONTYPES().get(j).getNOTIFTYPE();
                final int notificationCount = notifications.getDATA().getNOTIFICATIONGROUPS().get(i).getNOTIFICATIONTYPES().get(j).getNOTIFICATIONS().size();
                for (int k=0; k<notificationCount; k++){
                    String textForAdapter;
                    // A notification with no text makes toString throw, and that row gets the
                    // placeholder instead.
                    try{
                        final NOTIFICATION notification = notifications.getDATA().getNOTIFICATIONGROUPS().get(i).getNOTIFICATIONTYPES().get(j).getNOTIFICATIONS().get(k);
                        textForAdapter = notification.getNOTIFTEXT().toString();
                    } catch (final Exception e) {
                        textForAdapter = "No description available";
                    }



                    final Model model = new Model(textForAdapter, ItemType.Post,  typeName );
                    modelList.add(model);
                    modelCount++;
                }
            }
        }
    }

    /**
     * The period list is reloaded from PeriodSingleton only when the caller passes true.
     */
    @Override
    public void needsPeriod(final boolean needs) {
        if (needs){
            period_backend = PeriodSingleton.getPeriodBackend(this);

        }
    }

    @Override
    public int getPageIsCreated() {
        return page_is_created;
    }

    @Override
    public ArrayList<Pair<Long, Long>> getPeriod_backend() {
        return period_backend;
    }

    /**
     * This closes the period spinner's popup, then requests notifications for the period that is
     * now set. If the reflective call fails, the error is printed and the request is still made.
     */
    @SuppressWarnings({"JavaReflectionMemberAccess", "ConstantConditions"})
    @Override
    public void pushUpdate() {
        // Hack to cause calling the Spinner.onDetachedFromWindow() method
        try {
            Method m = Spinner.class.getDeclaredMethod("onDetachedFromWindow");
            m.setAccessible(true);
            m.invoke(spinPeriod);
        } catch (Exception e) {
            e.printStackTrace();
        }

        request_notifications();
    }

    @Override
    public void setPageIsCreated(final int pageIsCreated) {
        page_is_created = pageIsCreated;
    }

    @Override
    public void setPeriod(final Pair<Long, Long> period) {
        selectedPeriod = period;
    }

    @Override
    public Spinner getPeriodSpinner() {
        return spinPeriod;
    }

    @Override
    public Context getContextFromActivity() {
        return getContext();
    }

    /**
     * This needs thinView, so it only works after a period item has been selected.
     */
    @Override
    public void setThinText() {
        final TextView textView = thinView.findViewById(R.id.tv_period_thin_main);
        textView.setText(Utilities.getDisplayPeriod(selectedPeriod));
    }

    /**
     * This is reached from AsyncNotification.onPostExecute on the main thread, for success and
     * failure alike.
     */
    @Override
    public void applyNotification(final String string) {
        pb.setVisibility(View.GONE);
        handle_notifications(string);
    }

    @Override
    public void activateAsync() {
        request_notifications();
    }

    /**
     * An empty response hides the list. Otherwise the text is parsed into notifications, which
     * populatethearraylist reads.
     */
    private void handle_notifications(final String string) {
        try{
            final Moshi moshi = new Moshi.Builder().build();
            JsonAdapter<Notifications> jsonAdapter = moshi.adapter(Notifications.class);

            if (string.equals("")){
                recyclerView.setVisibility(View.GONE);
            } else {
                // The list is made visible before parsing. If parsing or populating throws, the
                // catch hides it, as for an empty answer.
                recyclerView.setVisibility(View.VISIBLE);
                notifications = jsonAdapter.fromJson(string);

                //noinspection ConstantConditions
                populatethearraylist();
                // Each response builds a new adapter and layout manager, so the whole list is
                // replaced rather than updated.
                final Ad_Stick adStick = new Ad_Stick(getContext());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(adStick);
                adStick.submitList(modelList);
            }

        } catch (Exception e){
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Refresh reuses the current branch and period, and the page_is_created gate still applies.
     */
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.refresh_not) {
            request_notifications();
        }
        return super.onOptionsItemSelected(item);
    }


}

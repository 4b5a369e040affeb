/*
 * Shows a daily overview for one branch on one date, optionally compared with a second date, as a
 * reorderable card list that can also be printed to PDF. The branch and time spinners set
 * selectedBranch and selectedDate, and getOverview turns them into filter JSON.
 * sendOverviewRequest then starts one network task per date slot, cancelling any earlier task in
 * the same slot. Results come back through the callback setters (setOverViewDateOne, setIsDateOne
 * and the rest), and combining builds the Ad_Over list from whichever slots arrived. The
 * comparison offset is stored in "myprefs" under "picked_compare_position" and reapplied before
 * every request, and edit mode swaps the activity's toolbar between its normal and reordering
 * states.
 */
package com.alvofen.insights.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvofen.insights.Adapters.Ad_Branches;
import com.alvofen.insights.Adapters.Ad_Date;
import com.alvofen.insights.Adapters.Ad_Interval;
import com.alvofen.insights.Adapters.Ad_Over;
import com.alvofen.insights.Adapters.ItemMoveCallback;
import com.alvofen.insights.AppBehaviour.ApplyAsync;
import com.alvofen.insights.AppBehaviour.Async_Network_overview;
import com.alvofen.insights.AppBehaviour.HashMapHandleOverview;
import com.alvofen.insights.AppBehaviour.NeedsCallBack;
import com.alvofen.insights.AppBehaviour.StartDeleteListener;
import com.alvofen.insights.AppBehaviour.StartDragListener;
import com.alvofen.insights.AppBehaviour.Util;
import com.alvofen.insights.AppBehaviour.hasLeftRightArrow;
import com.alvofen.insights.AppBehaviour.hasOverviewCompare;
import com.alvofen.insights.AppBehaviour.hasSpinnerDate;
import com.alvofen.insights.AppBehaviour.updateNumberOfArchived;
import com.alvofen.insights.DP.BranchesSingleton;
import com.alvofen.insights.DP.PeriodSingleton;
import com.alvofen.insights.Librairies.TinyDB;
import com.alvofen.insights.Objects.OverViewObject;
import com.alvofen.insights.R;
import com.alvofen.insights.Utilities.AsyncColors;
import com.alvofen.insights.Utilities.CustomAlertDialog;
import com.alvofen.insights.Utilities.ProcessOverview;
import com.alvofen.insights.Utilities.Utilities;
import com.alvofen.insights.Utilities.Values;
import com.alvofen.insights.activities.Act_Home;
import com.github.nikartm.button.FitButton;
import com.otaliastudios.printer.DocumentView;
import com.otaliastudios.printer.PdfPrinter;
import com.otaliastudios.printer.PrintCallback;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;

import me.toptas.fancyshowcase.FancyShowCaseView;

/**
 * Besides being a Fragment, the class is the listener for the compare radio group, the PDF
 * printer, item drag requests, archive changes, the date arrows and custom dates, and the async
 * overview and branch callbacks.
 */
public class Fr_Over extends Fragment implements RadioGroup.OnCheckedChangeListener,
        PrintCallback, View.OnClickListener, NeedsCallBack, StartDragListener
        , StartDeleteListener, updateNumberOfArchived, hasOverviewCompare, hasLeftRightArrow, hasSpinnerDate, ApplyAsync {
    private static final String TAG = "FragmentOverView";
    /**
     * Static, so it is shared by every instance; combining replaces it after each load, and
     * updateNumberOfArchivedCards uses its size as the adapter's item count.
     */
    private static ArrayList<Integer> orderListMainOverview = new ArrayList<>();
    /**
     * Android Basic Components
     */
    private Context context;
    /**
     * Only set by the one-argument constructor; editOverOrderMode relies on it to swap the drawer
     * icon for an up arrow.
     */
    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * Drawable Components
     */
    private Ad_Over adOver;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private Spinner spinTime, spinBranches;
    private TextView tvNodata, frTitle;
    private Menu optionsMenu;
    private DocumentView docView;
    /**
     * Created by the compare menu item; onClick dismisses it when the clear view is tapped.
     */
    private Btm_Over bottomSheet;
    private FitButton btnDoneEditing, btnArchivedCards;
    /**
     * Last item view delivered by the time spinner's selection callback; applyDate writes the
     * chosen date into its text view.
     */
    private View timeSpinnerView;

    /**
     * Self reference passed to the archive bottom sheet from inside the click lambda.
     */
    private Fr_Over fr_over;

    /**
     * myClass Components
     */
    private int pageStart = 0;
    /**
     * Elapsed-realtime time of the last accepted tap, shared by onClick and onOptionsItemSelected
     * for a one-second debounce.
     */
    private long mLastClickTime = 0;
    /**
     * selectedBranch is the backend id sent as RESTID; selectedBranchDisplay is the matching label
     * used in the spinner and in the PDF task name.
     */
    private String selectedBranch = "", selectedBranchDisplay = "";
    /**
     * Both are epoch millis; selectedDateCompare is always derived from selectedDate, and 0 means
     * no comparison request is sent.
     */
    private long selectedDate, selectedDateCompare;
    /**
     * Each flag is cleared by getOverview before new requests and set through the callbacks, so
     * each is true only when its slot's data has arrived for the current request.
     */
    private boolean isDateTwo, isDateOne;
    /**
     * The four lists are index-aligned pairs: a position in a front-end list is a label and the
     * same position in the back-end list is the value sent to the server.
     */
    private ArrayList<String> dateFrontEnd = new ArrayList<>();
    private ArrayList<Long> datesBackEnd = new ArrayList<>();
    private ArrayList<String> branchesFrontEnd = new ArrayList<>();
    private ArrayList<String> branchesBackEnd = new ArrayList<>();

    /**
     * AsyncTask Components
     */
    private Async_Network_overview async_network_overview_date_two,
            async_network_overview_date_one;

    /**
     * Data Components
     */
    private OverViewObject overViewDateCompare, overViewDateOne;

    /**
     * Class Components
     */
    private TinyDB tdb;
    /**
     * The "myprefs" file stores the compare choice, the A/B picked positions, the showcase counter
     * and the widget interval choice.
     */
    private SharedPreferences sharedPreferences;

    /**
     * extra Components
     */
    //whether the user is currently editing the overview order
    private boolean editingMode = false;


    /**
     * With this constructor mDrawerToggle stays null, so entering edit mode fails inside
     * editOverOrderMode's catch.
     */
    public Fr_Over() {
        Log.d(TAG, "Fr_Over: start empty");
    }

    public Fr_Over(ActionBarDrawerToggle mDrawerToggle) {
        Log.d(TAG, "Fr_Over: start not empty");
        this.mDrawerToggle = mDrawerToggle;
    }

    /**
     * Besides inflating the layout, this wires widgets found in the activity (title, done-editing
     * button), stores the preset dates in TinyDB, and attaches both spinner listeners; the
     * spinners' first selections start the first overview load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: start");

        ContextThemeWrapper themed = new ContextThemeWrapper(getActivity(),
                R.style.AppThemedark);
        inflater.cloneInContext(themed);
        // The title and the done-editing button belong to the activity's layout, not this
        // fragment's, so they are looked up through requireActivity.
        frTitle = requireActivity().findViewById(R.id.tv_TITLE);
        frTitle.setText("Overview");

        // Clearing both task references means the first request from this view does not try to
        // cancel a task started by an earlier view.
        async_network_overview_date_one = null;
        async_network_overview_date_two = null;
        btnDoneEditing = requireActivity().findViewById(R.id.doneovereditorder);
        btnDoneEditing.setOnClickListener(this);

        sharedPreferences = requireActivity().getSharedPreferences("myprefs",
                Context.MODE_PRIVATE);

        View view;
        // Both branches inflate the same layout; only the theme applied to the context differs by
        // dark-mode setting.
        if (Act_Home.isHasDarkTheme()) {
            view = inflater.inflate(R.layout.fr_over_print, container, false);
            requireContext().setTheme(R.style.AppThemedark);
        }
        else {
            view = inflater.inflate(R.layout.fr_over_print, container, false);
            requireContext().setTheme(R.style.AppTheme);
        }


        tdb = new TinyDB(requireContext());
        fr_over = this;

        /*initialize these fragments widgets*/
        btnArchivedCards = view.findViewById(R.id.btn_archivedchats);
        // The sheet receives overViewDateOne and adOver as they are at tap time; both stay null
        // until combining has run once.
        btnArchivedCards.setOnClickListener(view1 -> {
            Btm_ArchiveOver bottomSheet = new Btm_ArchiveOver(context,
                    overViewDateOne, adOver, fr_over);
            bottomSheet.show(Objects.requireNonNull(getParentFragmentManager()),
                    "bottomSheetArchive");
        });

        spinTime = view.findViewById(R.id.spinner_time_in_overview);
        spinBranches = view.findViewById(R.id.spinner_branches_in_overview);
        tvNodata = view.findViewById(R.id.tv_nodata);
        // context is assigned here, so code above this line uses requireContext or requireActivity
        // instead.
        context = getContext();
        setHasOptionsMenu(true);
        progressBar = view.findViewById(R.id.pb_overview);
        recyclerView = view.findViewById(R.id.recyler1);

        /*set colors async fragment colors*/
        new AsyncColors(context);


        // A single Calendar snapshot is used, so every preset is offset from the same instant.
        Calendar calendar = Calendar.getInstance();

        // Index i of datesBackEnd, dateFrontEnd and calendarDescription describes the same preset:
        // 0 is today, then 1, 7, 30 and 365 days back.
        datesBackEnd.add(0, calendar.getTimeInMillis());
        datesBackEnd.add(1, Utilities.changeXAmountOfDays(-1, calendar.getTimeInMillis()));
        datesBackEnd.add(2, Utilities.changeXAmountOfDays(-7, calendar.getTimeInMillis()));
        datesBackEnd.add(3, Utilities.changeXAmountOfDays(-30, calendar.getTimeInMillis()));
        datesBackEnd.add(4, Utilities.changeXAmountOfDays(-365, calendar.getTimeInMillis()));

        dateFrontEnd.add(0, Utilities.returnDisplayDate
                (Utilities.changeXAmountOfDays(0, calendar.getTimeInMillis())));
        dateFrontEnd.add(1, Utilities.returnDisplayDate
                (Utilities.changeXAmountOfDays(-1, calendar.getTimeInMillis())));
        dateFrontEnd.add(2, Utilities.returnDisplayDate
                (Utilities.changeXAmountOfDays(-7, calendar.getTimeInMillis())));
        dateFrontEnd.add(3, Utilities.returnDisplayDate
                (Utilities.changeXAmountOfDays(-30, calendar.getTimeInMillis())));
        dateFrontEnd.add(4, Utilities.returnDisplayDate
                (Utilities.changeXAmountOfDays(-365, calendar.getTimeInMillis())));

        ArrayList<String> calendarDescription = new ArrayList<>();
        calendarDescription.add(0, "Today");
        calendarDescription.add(1, "Yesterday");
        calendarDescription.add(2, "This day last week");
        calendarDescription.add(3, "This day last month");
        calendarDescription.add(4, "This day last year");

        // Stores the three preset lists under fixed keys and marks them as initialized, for other
        // readers of TinyDB.
        tdb = new TinyDB(context);
        tdb.putBoolean("datesInitialized", true);
        tdb.putListString("tinydb_singledatesdisplay", dateFrontEnd);
        tdb.putListLong("tinydb_singledatesactual", datesBackEnd);
        tdb.putListString("tinydb_singledatesdescription", calendarDescription);
        // A null result means branch data is not loaded yet; the singleton then reports back
        // through implementReceivedBranches, which fills and shows the spinner.
        if (BranchesSingleton.getInstance(context, this,
                this) != null){
            // To get the branches to show on the spinner
            branchesFrontEnd = BranchesSingleton.getBranchesFrontEnd();
            branchesBackEnd = BranchesSingleton.getBranchesBackend();
            Ad_Branches adBranches = new Ad_Branches(getContext(),
                    BranchesSingleton.getInstanceBranch());
            spinBranches.setAdapter(adBranches);
            int positionSavedBranch = Utilities.getPositionSavedSingleBranch(context);
            // The saved selection is posted so it runs after the adapter is attached; the
            // selection fires the branch listener, which starts a load.
            spinBranches.post(() -> spinBranches.setSelection(positionSavedBranch));
        } else {
           // The spinner stays hidden until implementReceivedBranches shows it.
           spinBranches.setVisibility(View.GONE);
        }

        // Ad_Date receives this fragment twice, as the arrow handler and the custom-date handler,
        // which call back into applyArrowClick and applyCustomDate.
        Ad_Date adDate = new Ad_Date(context, this, this);
        spinTime.setAdapter(adDate);

        /* AD_TIME */
        spinTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Kept for applyDate, which writes a date into this view later without waiting for
                // a new selection.
                timeSpinnerView = view;
                if (timeSpinnerView != null) {
                    RelativeLayout relativeLayout = view.findViewById(R.id.constraintBehindPeriodMain);
                    // An empty listener consumes taps on the background layout so only the text
                    // view opens the dropdown.
                    relativeLayout.setOnClickListener(v -> {});

                    TextView tv = view.findViewById(R.id.tv_period_thin_main);
                    tv.setOnClickListener(v -> spinTime.performClick());
                    try {
                        // The first selection only restores state: it loads the saved date,
                        // rebuilds the compare date from the saved choice, and moves pageStart
                        // from 0 to 1 so later getOverview calls send requests.
                        if (pageStart == 0) {
                            ++pageStart;
                            selectedDate = Utilities.getSavedTime(context);
                            String savedCompare = sharedPreferences.getString
                                    ("picked_compare_position", "day");
                            // Any stored value other than the four keys leaves -1, which matches
                            // no case below and leaves selectedDateCompare unchanged.
                            int comparePosition = -1;
                            switch (savedCompare) {
                                case "day":
                                    comparePosition = 0;
                                    break;
                                case "week":
                                    comparePosition = 1;
                                    break;
                                case "Month":
                                    comparePosition = 2;
                                    break;
                                case "year":
                                    comparePosition = 3;
                                    break;
                            }
                            // selectedDate must already be loaded above, because
                            // changeSecondCompare offsets from it; for example "week" gives the
                            // same weekday seven days before the saved date.
                            switch (comparePosition) {
                                case 0:
                                    changeSecondCompare(-1);
                                    break;
                                case 1:
                                    changeSecondCompare(-7);
                                    break;
                                case 2:
                                    changeSecondCompare(-31);
                                    break;
                                case 3:
                                    changeSecondCompare(-365);
                                    break;
                            }
                            // After each pick the spinner is moved back to position 90, and the
                            // else branch ignores position 90, so that reset does not trigger
                            // selectedDate again.
                            spinTime.post(() -> spinTime.setSelection(90));
                        } else {
                            // The label always shows the saved date; other positions go through
                            // selectedDate, which updates the date and reloads.
                            tv.setText(Utilities.returnDisplayDate(Utilities.getSavedTime(context)));
                            if (position != 90) selectedDate(position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        /* SPIN_BRANCHES */
        spinBranches.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
                try {
                    Log.d(TAG, "onItemSelected: start");
                    TextView tv = selectedView.findViewById(R.id.tv_period_thin_main);
                    // The position indexes both branch lists, so they must stay aligned with the
                    // adapter built from the same singleton.
                    selectedBranch = branchesBackEnd.get(position);
                    selectedBranchDisplay = branchesFrontEnd.get(position);
                    tv.setText(selectedBranchDisplay);
                    progressBar.setVisibility(View.VISIBLE);
                    // The progress bar appears at once, but the load runs 500 ms later on a
                    // Handler bound to the current thread's looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pickedBranch(position, tv);
                        }
                    }, 500);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });


        /* DOCUMENT_VIEW */
        docView = view.findViewById(R.id.pdf_preview_over);
        // The printable document only scrolls vertically, with no zoom or horizontal pan.
        docView.setZoomEnabled(false);
        docView.setFlingEnabled(true);
        docView.setHorizontalPanEnabled(false);
        docView.setVerticalPanEnabled(true);
        docView.setOverScrollVertical(false);
        docView.setAlignment(1);
        // The container is forced to at least the screen width so the printed document spans the
        // full width.
        view.findViewById(R.id.trythisoneover).setMinimumWidth(Utilities.getScreenWidth(context));
        /* END_DOCUMENT_VIEW */


        /* allows passing file:// uris of the printed pdf to other apps */
        try {
            // Looked up by reflection, so a missing method only logs its exception and does not
            // stop view creation.
            StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs before any data has arrived, so isDateOne is false and the button starts invisible.
        showOrHideBtnArchivedCards();

        PeriodSingleton.getPeriodBackend(null);
        return view;
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    /**
     * Read and written by the adapter and bottom sheets; while true, the list is in reordering
     * mode.
     */
    public boolean isEditingMode() {
        return editingMode;
    }

    public void setEditingMode(boolean editingMode) {
        this.editingMode = editingMode;
    }

    public static ArrayList<Integer> getOrderListMainOverview() {
        return orderListMainOverview;
    }

    public static void setOrderListMainOverview(ArrayList<Integer> orderListMainOverview) {
        Fr_Over.orderListMainOverview = orderListMainOverview;
    }

    /**
     * Loads for the new branch first, then stores the branch position so later loads and combining
     * use it.
     */
    private void pickedBranch(int position, TextView tv) {
        this.getOverview();
        Utilities.setSelectedSingleBranchId(context, position);

    }


    /**
     * A null filter sends nothing. The position string picks the task slot: "overviewdateone" uses
     * the first slot and also asks for the explanation, and any other value uses the second slot.
     */
    private void sendOverviewRequest(String jsonToSend, String overviewDatePosition) {
        Log.d(TAG, "sendOverviewRequest: start");
        // hashMap1 holds the server endpoint and filter; hashMap2 holds the options for the async
        // task and tells it which slot the response belongs to.
        if (jsonToSend != null) {
            HashMap<String, String> hashMap1 = new HashMap<>();
            HashMap<String, String> hashMap2 = new HashMap<>();
            hashMap1.put("Endpoint", "getDayJournal");
            hashMap1.put("FilterData", jsonToSend);

            hashMap2.put("action_type", "read");
            hashMap2.put("async_return_function", "overview_function");
            hashMap2.put("overviewdateposition", overviewDatePosition);

            HashMapHandleOverview paramsObject = new HashMapHandleOverview();
            paramsObject.setContext(getContext());
            paramsObject.setHasOverviewCompare(this);
            paramsObject.setHashMap1(hashMap1);
            paramsObject.setApplyAsync(this);

            // The progress bar is only switched on when it is hidden, so a second request in a row
            // leaves it as it is.
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "run: enter " + progressBar.getVisibility());
                    if (progressBar.getVisibility() == View.GONE ||
                            progressBar.getVisibility() == View.INVISIBLE) {
                        Log.d(TAG, "run: show progress");
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            });


            // hashMap2 is changed before setHashMap2 and before execute, so the task sees the
            // flag.
            if (overviewDatePosition.equals("overviewdateone")) {

                hashMap2.put("requestExplanation", "true");
            }

            paramsObject.setHashMap2(hashMap2);

            // Cancelling the previous task in the same slot keeps only the latest request per
            // slot; for example, quick branch changes cancel the earlier date-one load before
            // starting a new one.
            if (overviewDatePosition.equals("overviewdateone")) {
                if (async_network_overview_date_one != null) {
                    async_network_overview_date_one.cancel(true);
                }
                async_network_overview_date_one = new Async_Network_overview();
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        async_network_overview_date_one.execute(paramsObject);
                    }
                });


            } else {
                if (async_network_overview_date_two != null) {
                    async_network_overview_date_two.cancel(true);
                }


                async_network_overview_date_two = new Async_Network_overview();
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        async_network_overview_date_two.execute(paramsObject);
                    }
                });
            }
        }
    }



    /**
     * stores the picked spinner position alternately as A or B; positions
     * below 5 select one of the preset dates and reload the overview.
     */
    private void selectedDate(int position) {
        Log.d(TAG, "selectedDate: start");

        // The spinner is reset to position 90 first, which the time listener ignores, so this
        // method is not re-entered.
        spinTime.post(() -> spinTime.setSelection(90));
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The stored flag alternates the slots: starting from false, the first pick is saved as B
        // and sets the flag, the next is saved as A and clears it, and so on.
        if (sharedPreferences.getBoolean("lastpickedpositionturnA", false)) {
            editor.putBoolean("lastpickedpositionturnA", false);
            editor.putInt("lastpickedpositionA", position);
            editor.apply();
        } else {
            editor.putBoolean("lastpickedpositionturnA", true);
            editor.putInt("lastpickedpositionB", position);
            editor.apply();
        }
        // Only positions 0 to 4 map to the preset dates. They index datesBackEnd, which must stay
        // aligned with the display and description lists.
        if (position < 5) {
            selectedDate = datesBackEnd.get(position);
            editor.putLong("DATE_IN_PREF_LONG", selectedDate).apply();
            this.getOverview();
        }
    }

    /**
     * Each radio button saves its compare key before loading, because getOverview rebuilds
     * selectedDateCompare from the saved key through updateSecondDate; the keys must match the
     * strings in updateSecondDate, including the capital in "Month".
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        if (id == R.id.radiobuttonyesterday) {
            saveComparedPos("day");
            changeSecondCompare(-1);
            this.getOverview();
        } else if (id == R.id.radiobuttonlastweek) {
            saveComparedPos("week");
            changeSecondCompare(-7);
            this.getOverview();
        } else if (id == R.id.radiobuttonlastmonth) {
            saveComparedPos("Month");
            changeSecondCompare(-31);
            this.getOverview();
        } else if (id == R.id.radiobuttonlastyear) {
            saveComparedPos("year");
            changeSecondCompare(-365);
            this.getOverview();
        } else {
            // Any other button only zeroes the compare date here and saves no key.
            selectedDateCompare = 0L;
            this.getOverview();
        }
    }

    /**
     * Reads the preferences again from the context rather than using the field, so it also works
     * if called before onCreateView.
     */
    private void saveComparedPos(String position) {
        SharedPreferences sharedPreferences = requireContext().
                getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("picked_compare_position", position);
        editor.apply();
    }

    /**
     * Taps less than one second after the last accepted tap are dropped, and they do not move the
     * timestamp.
     */
    @Override
    public void onClick(View v) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        int id = v.getId();
        if (id == R.id.tv_clear) {
            // Saving an empty key makes updateSecondDate fall to its default and keep the compare
            // date at 0; bottomSheet must already exist, since the clear view belongs to the
            // compare sheet.
            saveComparedPos("");
            bottomSheet.dismiss();
            selectedDateCompare = 0L;
            this.getOverview();
        }
        else if (id == R.id.doneovereditorder) editOverOrderMode(false);

    }


    /**
     * Created in combining whenever a new adapter is attached; requestDrag needs combining to have
     * run first.
     */
    private ItemTouchHelper touchHelper;
    /**
     * Called by the adapter's drag handle to start a manual drag through the ItemTouchHelper.
     */
    @Override
    public void requestDrag(RecyclerView.ViewHolder holder) {
       touchHelper.startDrag(holder);
    }

    @Override
    public void requestDelete(RecyclerView.ViewHolder holder) {

    }

    /**
     * Called after archiving changes; it refreshes the archive button and resizes the adapter to
     * the current order list, so adOver must exist.
     */
    @Override
    public void updateNumberOfArchivedCards() {
        showOrHideBtnArchivedCards();
        adOver.setNumberOfItems(orderListMainOverview.size());
        adOver.notifyDataSetChanged();
    }


    /**
     * Set by the async callback; combining only builds a comparison list when both flags are true.
     */
    @Override
    public void setIsDateTwo(boolean isDateTwo) {
        this.isDateTwo = isDateTwo;
    }

    @Override
    public void setIsDateOne(boolean isDateOne) {
        this.isDateOne = isDateOne;
    }


    /**
     * Lets the async task hide the progress bar when a request finishes without data.
     */
    @Override
    public void setProgressVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    /**
     * The button is shown only when archived cards exist and date-one data is loaded; INVISIBLE
     * keeps its space in the layout.
     */
    @Override
    public void showOrHideBtnArchivedCards() {
        try {
            int numberOfArchivedCards = Utilities.getArchiveExisting(context)
                    .size();
            // For example, three archived cards with data loaded show "Archived (3)"; with no data
            // loaded the button stays hidden whatever the count.
            if (numberOfArchivedCards > 0 && isDateOne) {
                String doubleAsString = "Archived (" + numberOfArchivedCards + ")";
                btnArchivedCards.setVisibility(View.VISIBLE);
                btnArchivedCards.setText(doubleAsString);
            } else {
                btnArchivedCards.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setNoDataVisibility(int visibility) {
        tvNodata.setVisibility(visibility);
    }

    @Override
    public void setRecyclerViewVisibility(int visibility) {
        recyclerView.setVisibility(visibility);
    }

    @Override
    public String getSelectedDateCompare() {
        return null;
    }

    @Override
    public void setOverviewDateCompare(OverViewObject overViewDateCompare) {
        this.overViewDateCompare = overViewDateCompare;
    }

    @Override
    public void setOverViewDateOne(OverViewObject overViewDateOne) {
        this.overViewDateOne = overViewDateOne;
    }


    /**
     * Builds the card list from the loaded data: date one alone gives a plain list, and date one
     * with date two gives a comparison list. When date-one data is not loaded, adOver stays null
     * and nothing on screen changes.
     */
    @Override
    public void combining() {
        try{
            int showCaseCount = sharedPreferences.getInt("times_app_was_openned", 0);
            // The tutorial overlay appears only when the counter is exactly 2, and setting it to 3
            // afterwards stops it from showing again.
            if (showCaseCount == 2) {
                MenuItem item = optionsMenu.getItem(0);
                FancyShowCaseView fancyShowCaseView = new FancyShowCaseView.Builder(requireActivity())
                        .focusOn(requireActivity().findViewById(item.getItemId()))
                        .title("Compare data between different dates")
                        .customView(R.layout.layout_tutorial, this::setAnimatedContent)
                        .build();
                fancyShowCaseView.show();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("times_app_was_openned", 3);
                editor.apply();
            }
        }catch (Exception e){e.printStackTrace();}
        // Cleared first so that when neither data case applies, the recycler setup below is
        // skipped.
        adOver = null;


        // The card order is taken from saved preferences together with the date-one data; this
        // also sets the static list used for the adapter size.
        setOrderListMainOverview(Utilities.getOverviewOrder(context, overViewDateOne));
        int branchPosition = Utilities.getPositionSavedSingleBranch(context);
        // The saved branch position indexes the singleton's branch list to pass that branch's data
        // into the processing step.
        if (isDateOne && (!isDateTwo)) {
            OverViewObject processedOverview = ProcessOverview.returnProcessedOverview(overViewDateOne, null,
                    BranchesSingleton.getInstanceBranch().getDATA().get(branchPosition));
            // Here the flag is set on the raw date-one object; the comparison case below sets it
            // on the processed result instead.
            overViewDateOne.setHasCompare(false);
            adOver = new Ad_Over(processedOverview, context, this, this);
        }

        // Both slots must have reported; date two arriving without date one builds nothing.
        if (isDateOne && isDateTwo) {
            OverViewObject processedOverview = ProcessOverview.returnProcessedOverview(overViewDateOne, overViewDateCompare,
                    BranchesSingleton.getInstanceBranch().getDATA().get(branchPosition));
            processedOverview.setHasCompare(true);
            adOver = new Ad_Over(processedOverview, context, this, this);
        }
        // A fresh layout manager, touch helper and animator are attached for each new adapter, so
        // drag support always targets the current list.
        if (adOver != null) {

            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            ItemMoveCallback callback = new ItemMoveCallback(adOver);
            touchHelper = new ItemTouchHelper(callback);
            touchHelper.attachToRecyclerView(recyclerView);

            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adOver);

            recyclerView.setVisibility(View.VISIBLE);
            tvNodata.setVisibility(View.INVISIBLE);
            showOrHideBtnArchivedCards();
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The first call while pageStart is still 0 only moves it to 1 and sends nothing. Once
     * pageStart is at least 1, each call rebuilds the compare date and sends the date-one request,
     * plus a date-two request when a compare date is set.
     */
    private void getOverview() {

        Log.d(TAG, "getOverview: start");
        if (pageStart >= 1) {
            try {
                updateSecondDate();
                // Builds a small JSON filter by string concatenation, for example {"RESTID" :
                // "<branch id>", "Date" : "<API date>"}; the branch id is inserted as is.
                String filterPrefix = "{ \"RESTID\" : \"" + selectedBranch +
                        "\", \"Date\" : \"";
                String filterDateOne = filterPrefix +
                        Utilities.getDateforAPI(selectedDate) +
                        "\" }";
                String filterDateTwo = "{ \"RESTID\" : \"" + selectedBranch +
                        "\", \"Date\" : \"" +
                        Utilities.getDateforAPI(selectedDateCompare) +
                        "\" }";

                // Both flags are cleared before sending, so combining cannot mix fresh data with
                // data left over from an earlier request.
                isDateOne = false;
                isDateTwo = false;

                sendOverviewRequest(filterDateOne, "overviewdateone");
                // With no comparison chosen, only the date-one request goes out and combining
                // takes the single-date path.
                if (selectedDateCompare != 0L) {
                    sendOverviewRequest(filterDateTwo, "overviewdatetwo");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else pageStart++;
    }


    /**
     * Maps the saved compare key to a day offset from selectedDate: day -1, week -7, Month -31,
     * year -365. Any other value, including an empty string, turns comparison off.
     */
    private void updateSecondDate() {
        String savedCompare = sharedPreferences.getString("picked_compare_position", "");
        switch (savedCompare) {
            case "day":
                changeSecondCompare(-1);
                break;
            case "week":
                changeSecondCompare(-7);
                break;
            case "Month":
                changeSecondCompare(-31);
                break;
            case "year":
                changeSecondCompare(-365);
                break;
            default:
                selectedDateCompare = 0L;
                break;
        }
    }


    /**
     * The result depends on the current selectedDate, so set selectedDate before calling this; a
     * call with -365 gives the date one year earlier.
     */
    private void changeSecondCompare(int change) {
        selectedDateCompare = Utilities.changeXAmountOfDays(change, selectedDate);
    }

    /**
     * The direction is not used here; the caller passes the already shifted date.
     */
    @Override
    public void applyArrowClick(boolean dirLeft, long selectedDate) {
        applyDate(selectedDate);
    }

    @Override
    public void applyCustomDate(long selectedDate) {
        applyDate(selectedDate);
    }

    /**
     * Resetting the adapter rebuilds the spinner items before the new date is shown. selectedDate
     * must be set before getOverview, because the compare date is derived from it.
     */
    private void applyDate(long selectedDate) {
        spinTime.setAdapter(new Ad_Date(context, this, this));
        // timeSpinnerView is the last view the time spinner reported. This needs at least one selection
        // callback to have delivered a non-null view.
        TextView tv = timeSpinnerView.findViewById(R.id.tv_period_thin_main);
        tv.setText(Utilities.returnDisplayDate(selectedDate));
        this.selectedDate = selectedDate;
        this.getOverview();

        // Returns the spinner to position 90, which its listener ignores, so no extra load starts.
        spinTime.post(() -> spinTime.setSelection(90));
        try {
            // Calls the spinner's detach handler by reflection so an open dropdown closes; if
            // reflection fails, the error is only logged.
            Method m = Spinner.class.getDeclaredMethod("onDetachedFromWindow");
            m.setAccessible(true);
            m.invoke(spinTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the overview when branch data exists; otherwise it asks the singleton for branches,
     * and the overview then loads once implementReceivedBranches selects a branch.
     */
    @Override
    public void activateAsync() {
        if (BranchesSingleton.getInstanceBranch() != null){
            this.getOverview();
        } else {
            BranchesSingleton.getInstance(context, this, this);
        }
    }


    /**
     * Keeps the menu so combining can point the tutorial at its first item and edit mode can hide
     * and show items.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_over, menu);
        optionsMenu = menu;
        super.onCreateOptionsMenu(menu, menuInflater);
    }


    /**
     * used for the first widgetShowcase mechanism.
     * 1. custom view.
     * 2. The animations of the custom view.
     *
     * @param customView the custom view found in the xml
     */
    private void setAnimatedContent(View customView) {
        try {

            // Both texts use the same slide animation, with the subtitle starting 80 ms after the
            // title; fill-after keeps them in their final place.
            TextView tvMain = customView.findViewById(R.id.tvMain);
            TextView tvSub = customView.findViewById(R.id.tvSub);

            final Animation slide_in_left = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_left);
            slide_in_left.setFillAfter(true);
            final Animation slide_in_left1 = AnimationUtils.
                    loadAnimation(getContext(), R.anim.slide_in_left);
            slide_in_left1.setFillAfter(true);

            tvMain.startAnimation(slide_in_left);
            final Handler handler = new Handler();
            int delay = 80;
            handler.postDelayed(() -> tvSub.startAnimation(slide_in_left1), delay);


        } catch (Exception e) {e.printStackTrace();}
    }


    /**
     * used by the print manager to get the file that has been created
     * and then open it up as a pdf.
     *
     * @param taskName the name of the pdf.
     * @param file     the file itself.
     */
    @Override
    public void onPrint(String taskName, File file) {
        try {
            String text = "";
            // The folder in the message matches the one print chose: app-specific documents on
            // Android 10 and later, the public documents folder before that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                text = String.valueOf(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS));
            } else {
                text = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS));
            }

            Utilities.showToast(" PDF saved in: " + text, "success", getContext(), 1);

            // The PDF is opened by file URI, which only works because onCreateView turned off the
            // StrictMode file-URI check.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = Uri.fromFile(file);
            intent.setDataAndType(uri, "application/pdf");
            startActivity(intent);

        } catch (Exception e) {}
    }

    /**
     * Only a toast is shown; no retry is attempted.
     */
    @Override
    public void onPrintFailed(String taskName, Throwable throwable) {
        Toast.makeText(getContext(), "Printing failed", Toast.LENGTH_LONG).show();
    }


    /**
     * Every call moves the timestamp, even a skipped one, so taps 600 ms apart keep being skipped
     * until a full second passes after the last tap.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean skip;
        skip = SystemClock.elapsedRealtime() - mLastClickTime < 1000;
        mLastClickTime = SystemClock.elapsedRealtime();
        if (!skip) {
            if (item.getItemId() == R.id.action_compare) {
                // The compare sheet gets the current date and this fragment, which handles its
                // radio changes and its clear tap.
                bottomSheet = new Btm_Over(selectedDate, this);
                bottomSheet.show(Objects.requireNonNull(getParentFragmentManager()),
                        "bottomsheetoverviews");

            } else if (item.getItemId() == R.id.action_save_as_pdf_over) {
                if (isDateOne) {
                    // Printing needs date-one data and write permission; when permission is
                    // missing, request code 344 brings the flow back through
                    // onRequestPermissionsResult.
                    if (ContextCompat.checkSelfPermission(requireContext(),
                            "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"}, 344);
                    } else {
                        print();
                    }
                } else {
                    Utilities.showToast("No data", Values.danger, context, 0);
                }
            } else if (item.getItemId() == R.id.refresh_over) {
                getOverview();
            } else if (item.getItemId() == R.id.action_edit_overview_order) {
                if (isDateOne) editOverOrderMode(true);
                else Toast.makeText(context, "No data", Toast.LENGTH_SHORT).show();
            } else if (item.getItemId() == R.id.action_change_widget_intercal) {
                CustomAlertDialog cad = new CustomAlertDialog(context, R.layout.popchangeinterval);
                // Interval labels come from TinyDB and are indexed by spinner position, so the
                // list must hold at least as many entries as Ad_Interval shows.
                ArrayList<String> listOfTimes = tdb.getListString("listIntervalsList");
                Spinner spinner = cad.getView(R.id.spinner2);
                spinner.setAdapter(new Ad_Interval(getContext()));
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        TextView tv = view.findViewById(R.id.tv_period_thin_main);
                        String periodText = listOfTimes.get(position);
                        tv.setText(periodText);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                // With no saved choice, position 6 is preselected.
                spinner.setSelection(sharedPreferences.getInt("widgetIntervalPeriodChoice", 6));
                cad.showDialog();
                TextView tvNothanks = cad.getView(R.id.tv_nothanks);
                TextView tvUpdate = cad.getView(R.id.tv_update);
                tvNothanks.setOnClickListener(view -> cad.dismissDialog());
                // Saving the position and then clearing and rescheduling the widget update applies
                // the new interval.
                tvUpdate.setOnClickListener(view -> {
                    sharedPreferences.edit().putInt
                            ("widgetIntervalPeriodChoice",
                                    spinner.getSelectedItemPosition()).apply();
                    Util.clearUpdate(requireContext());
                    Util.scheduleUpdate(requireContext());
                    cad.dismissDialog();
                });
            }

        }
        return super.onOptionsItemSelected(item);
    }



    /**
     * prints the document view into a pdf in the documents folder.
     */
    private void print() {
        File file;
        // Uses the same folder choice as onPrint's message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            file = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        } else {
            file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        }

        // The task name joins the branch label with the raw millis date; for example branch
        // "North" and date 1000 give "Insights-(North) Overview-1000".
        String taskName = "Insights-(" + selectedBranchDisplay + ") Overview-" + selectedDate;
        // The printer renders docView and reports back through onPrint or onPrintFailed.
        PdfPrinter printer = new PdfPrinter(docView, this);
        printer.print("application/pdf", file, taskName);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == 344) {
            // The permission is checked again instead of reading grantResults, so any grant of
            // write access starts printing.
            if (ContextCompat.checkSelfPermission(requireContext(),
                    "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                print();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Called when branch data finishes loading after onCreateView found none; the posted selection
     * fires the branch listener, which loads the overview.
     */
    @Override
    public void implementReceivedBranches(Context context) {
        Log.d(TAG, "implementReceivedBranches: start");
        branchesBackEnd = BranchesSingleton.getBranchesBackend();
        branchesFrontEnd = BranchesSingleton.getBranchesFrontEnd();
        spinBranches.setAdapter(new Ad_Branches(requireContext(),
                BranchesSingleton.getInstanceBranch()));
        spinBranches.setVisibility(View.VISIBLE);
        spinBranches.post(() -> spinBranches.setSelection(Utilities.getPositionSavedSingleBranch(context)));

    }

    /**
     *
     * @param enable - used to enable or disable the editing mode.
     */
    public void editOverOrderMode(boolean enable) {
        // Failures such as a null drawer toggle or a menu not yet created are caught here, so a
        // call can change only part of the toolbar.
        try {
            // Entering edit mode replaces the drawer icon with an up arrow that leaves edit mode,
            // hides the title and all five menu items, and switches the adapter's static edit
            // controls on.
            if (enable) {
                editingMode = true;
                mDrawerToggle.setDrawerIndicatorEnabled(false);
                btnDoneEditing.setVisibility(View.VISIBLE);
                Objects.requireNonNull(((AppCompatActivity) requireActivity())
                        .getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
                mDrawerToggle.setToolbarNavigationClickListener(view -> editOverOrderMode(false));
                frTitle.setVisibility(View.INVISIBLE);
                optionsMenu.findItem(R.id.action_compare).setVisible(false);
                optionsMenu.findItem(R.id.refresh_over).setVisible(false);
                optionsMenu.findItem(R.id.action_save_as_pdf_over).setVisible(false);
                optionsMenu.findItem(R.id.action_edit_overview_order).setVisible(false);
                optionsMenu.findItem(R.id.action_change_widget_intercal).setVisible(false);
                Ad_Over.showEditControls();


            } else {
                // Leaving edit mode restores the drawer icon, removes the navigation listener, and
                // shows the title and menu items again.
                editingMode = false;
                Objects.requireNonNull(((AppCompatActivity) requireActivity())
                        .getSupportActionBar()).setDisplayHomeAsUpEnabled(false);
                mDrawerToggle.setDrawerIndicatorEnabled(true);
                mDrawerToggle.setToolbarNavigationClickListener(null);
                btnDoneEditing.setVisibility(View.INVISIBLE);
                frTitle.setVisibility(View.VISIBLE);
                optionsMenu.findItem(R.id.action_compare).setVisible(true);
                optionsMenu.findItem(R.id.action_edit_overview_order).setVisible(true);
                optionsMenu.findItem(R.id.refresh_over).setVisible(true);
                optionsMenu.findItem(R.id.action_save_as_pdf_over).setVisible(true);
                optionsMenu.findItem(R.id.action_change_widget_intercal).setVisible(true);
                Ad_Over.hideEditControls();

            }
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * The toolbar and drawer belong to the activity, so edit mode is left here to restore them
     * after this fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        editOverOrderMode(false);
    }
}

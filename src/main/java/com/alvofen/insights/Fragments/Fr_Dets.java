/*
 * Shows one report of the shared Response, picked by category and report position, as a single
 * value (dimension "1"), a pie chart, a bar chart and a list (dimension "2"), or grouped bars per
 * branch (dimension "3"). onCreateView binds the views and builds the date or period spinner and
 * the branch controls from the report's parameters, and their selections call updateTheGraphs.
 * updateTheGraphs builds a JSON filter and hands it, with the report endpoint, to Async_Network.
 * The background task parses the DATA array through handle2d or handle3d into fields it shares
 * with the UI thread (itemNames, barData, pieData, valuesList3d, receivedBranches, dataExists,
 * multiList), and onPostExecute fills the recyclers and draws the charts. The same fields feed the
 * table view and the PDF export, and the colour popup and the items-to-show spinner redraw the
 * charts from them without a new request.
 */
package com.alvofen.insights.Fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.alvofen.insights.Adapters.Ad_1d;
import com.alvofen.insights.Adapters.Ad_2d;
import com.alvofen.insights.Adapters.Ad_Branches;
import com.alvofen.insights.Adapters.Ad_ColourTemplate;
import com.alvofen.insights.Adapters.Ad_ColoursCustom;
import com.alvofen.insights.Adapters.Ad_ColoursPredefinedBig;
import com.alvofen.insights.Adapters.Ad_Date;
import com.alvofen.insights.Adapters.Ad_ItemsToShow;
import com.alvofen.insights.Adapters.Ad_Period;
import com.alvofen.insights.Adapters.Ad_multBranches;
import com.alvofen.insights.AppBehaviour.ApplyAsync;
import com.alvofen.insights.AppBehaviour.HandleSelectionPeriod;
import com.alvofen.insights.AppBehaviour.HasSpinnerPeriod;
import com.alvofen.insights.AppBehaviour.HashmapAndApplyAsync;
import com.alvofen.insights.AppBehaviour.NeedsCallBack;
import com.alvofen.insights.AppBehaviour.NeedsPeriod;
import com.alvofen.insights.AppBehaviour.hasGraphColours;
import com.alvofen.insights.AppBehaviour.hasLeftRightArrow;
import com.alvofen.insights.AppBehaviour.hasSpinnerDate;
import com.alvofen.insights.DP.BranchesSingleton;
import com.alvofen.insights.DP.PeriodSingleton;
import com.alvofen.insights.DP.ResponseSingleton;
import com.alvofen.insights.Librairies.TinyDB;
import com.alvofen.insights.Networking;
import com.alvofen.insights.Objects.ColoursDB;
import com.alvofen.insights.Objects.ObjectBranches;
import com.alvofen.insights.Objects.Response;
import com.alvofen.insights.R;
import com.alvofen.insights.TableView;
import com.alvofen.insights.Utilities.CustomAlertDialog;
import com.alvofen.insights.Utilities.GraphsSetup;
import com.alvofen.insights.Utilities.Utilities;
import com.alvofen.insights.Utilities.Values;
import com.alvofen.insights.activities.Act_Home;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.nikartm.button.FitButton;
import com.otaliastudios.printer.DocumentView;
import com.otaliastudios.printer.PdfPrinter;
import com.otaliastudios.printer.PrintCallback;
import com.ramijemli.easings.Easings;
import com.ramijemli.easings.Interpolators;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fr_Dets extends Fragment implements AdapterView.OnItemSelectedListener, OnChartValueSelectedListener, OnChartGestureListener,
        PrintCallback, View.OnClickListener, NeedsCallBack, NeedsPeriod, HasSpinnerPeriod, hasSpinnerDate, hasGraphColours, hasLeftRightArrow, ApplyAsync {

    CardView cardView2sData, cardViewGraphs;
    private static final String TAG = "FragmentDetails";
    /**
     * Filled in branches_in_param from BranchesSingleton; the single-branch spinner reads both
     * lists with the same position, so entry i of the display list and entry i of the code list
     * must describe the same branch.
     */
    private static ArrayList<String> branchesListBackend, branchesListFrontend;
    /**
     * multiList is true only when a dimension "3" response holds more than one branch; it picks
     * the grouped bar path and the 3D table. dateIsPeriod is set by date_in_param and picks the
     * header format.
     */
    private boolean multiList, dateIsPeriod, isDarkMode;
    /**
     * isPeriod is the count of DATE parameters of the report (0, 1 or 2) and picks the date part
     * of the filter. nbViewableItems caps how many entries the charts draw, and maxNumItems is the
     * item count of the last response.
     */
    private int nbViewableItems, report_position, catPosition, int_fronbackgrounddark,
            nbrReceivedBranches, maxNumItems, whiteInDarkMode, isPeriod;
    /**
     * For dimension "1", name_valueDimenOne holds the value key and actual_valueDimenOne the raw
     * string read under it; combined_filter keeps the last filter sent.
     */
    private String dimension, name_valueDimenOne, actual_valueDimenOne, combined_filter;
    /**
     * Branch names as they come back in the response, in order; entry m labels valuesList3d entry
     * m and bar data set m.
     */
    private List<String> receivedBranches = new ArrayList<>();
    private ArrayList<PieEntry> pieData = new ArrayList<>();
    private List<String> selectedBranchCodes = new ArrayList<>();
    /**
     * One entry per row of a single-branch response, with x equal to the row index, so x also
     * indexes itemNames.
     */
    private List<BarEntry> barData = new ArrayList<>();
    private ArrayList<String> itemNames = new ArrayList<>();
    /**
     * Palette of the charts, reloaded by setUpColourList before each refresh and after a template
     * change.
     */
    private ArrayList<Integer> colorslist = new ArrayList<>();
    private ArrayList<Long> dates_backend = new ArrayList<>();
    /**
     * One list per received branch; after handle3d each list holds one entry per item name, with x
     * matching the position in itemNames.
     */
    private List<List<BarEntry>> valuesList3d = new ArrayList<>();
    /**
     * Stays 0 until the first selection of the date spinner; spinner_dates_listener uses it to
     * load the saved date on that first call.
     */
    private int pageiscreated = 0;
    private Spinner spinnerSingleBranch, spinItemsToShow, periodAndDatesSpinner;
    /**
     * Empty until the single-branch spinner selects a branch; while it is empty a single-branch
     * updateTheGraphs returns without a request.
     */
    private String selected_branch = "";
    private TabHost tabHost;
    private Long singleDate;
    private ProgressBar progressBar;
    private LinearLayout linearLayout;
    /**
     * Set through setPeriod and read for the FromDate and ToDate of a period filter and for the
     * header.
     */
    private Pair<Long, Long> selectedPeriod;
    private RecyclerView recycler2D, recyclerView1;
    /**
     * Points at this fragment so the anonymous spinner listener can hand the fragment, not itself,
     * to HandleSelectionPeriod.
     */
    private Fr_Dets frDetailsExport;
    private TextView tvItemsToShow, tvHeaderTitle, tvHeader, noDataTextView;
    private ActionBarDrawerToggle mDrawerToggle;
    private BarChart barChart;
    private ConstraintLayout cl_piechart, clHeader, cl_barchart;
    private PieChart pieChart;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private Response response;
    private View includeButtons, itemsToShowView, viewHide,viewHidePDFHeader, viewDateThin;
    private TinyDB tinyDB;
    private Fr_Rep frRep;
    /**
     * Period list from PeriodSingleton, loaded when the report takes a period and returned through
     * getPeriod_backend.
     */
    private ArrayList<Pair<Long, Long>> periodBackend;
    /**
     * Null until branches_in_param sets it from the first parameter type.
     */
    private Boolean multiBranch;
    private Button multiBranchesButton;
    private ObjectBranches objectBranches;
    private DocumentView mDocument;
    /**
     * Leaves dimension null, so onCreateView returns no view for an instance built this way.
     */
    public Fr_Dets() {
    }

    /**
     * Reads the report dimension from the Response singleton; a category or report position out of
     * range is only logged and leaves dimension null, which makes onCreateView return null.
     */
    Fr_Dets(ActionBarDrawerToggle actionBarDrawerToggle, int catPosition, int report_position, Fr_Rep frRep) {
        //use main singleton for the response
        response = ResponseSingleton.getInstance(getContext(), this);
        this.mDrawerToggle = actionBarDrawerToggle;
        this.catPosition = catPosition;
        this.report_position = report_position;
        try {
            dimension = response.getCategories().get(catPosition).getReports().get(report_position).getDatadimension();//one two or three
            Log.d(TAG, "Fr_Dets: dimension " + dimension);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        // Dark mode is read once here and picks the chart, logo and header colours for the life of
        // this instance.
        isDarkMode = Act_Home.isHasDarkTheme();
        this.frRep = frRep;
        // The same reference is kept in frDetailsExport for use inside anonymous listeners.
        this.frDetailsExport = this;

    }

    /**
     * Chooses the palette from the saved template: 0 is entry 0 of the saved ColoursDB map, 1 is
     * the saved predefined entry, and 2 is the custom list in TinyDB. Any other stored value keeps
     * the current list.
     */
    private void setUpColourList() {
        int choiceChartColor = sharedPreferences.getInt("colorTemplateChoice", 0);

        switch (choiceChartColor) {
            case 0:

                // Looks up the saved ColoursDB under this exact key, trailing space included; the
                // same key is used for case 1, so both read one stored object.
                colorslist = FastSave.getInstance().getObject("newColoursFastSave ", ColoursDB.class).getHashmapColor().get(0);
                break;
            case 1:

                int choicePredefined = sharedPreferences.getInt("selectedPredefinedColours", 0);
                colorslist = FastSave.getInstance().getObject("newColoursFastSave ", ColoursDB.class).getHashmapColor().get(choicePredefined);
                break;
            case 2:
                // The custom palette comes from TinyDB as a list of colour ints under
                // selectedCustomColours.
                TinyDB tdbColours = new TinyDB(requireContext());
                colorslist = tdbColours.getListInt("selectedCustomColours");
                break;

        }


    }

    /**
     * Inflates the printable layout, binds the views, sets tabs and visibility by dimension, then
     * wires the date and branch spinners whose selections start the first request.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Rebuilt by the system through the empty constructor, it holds no report: it shows
        // nothing, and Act_Home puts the overview in its place.
        if (dimension == null) return null;
        // Swaps the drawer icon for a back arrow; enableViews catches its own failures, so a
        // missing drawer toggle does not stop the view from being built.
        enableViews(true);

        Log.d(TAG, "onCreateView: start");


        View view = inflater.inflate(R.layout.fr_dets_print, container, false);

        sharedPreferences = requireActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        nbViewableItems = sharedPreferences.getInt("spinner_itemstoshow", 7);//saved choice of items to show
        setHasOptionsMenu(true);
        multiBranchesButton = view.findViewById(R.id.btn_branches_dets);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(multiBranchesButton, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        periodAndDatesSpinner = view.findViewById(R.id.spinTimeReport);//THis is the spinner containing periods or single dates

        // This editor is shared with the colour popup listener, which saves the template choice
        // through it.
        editor = sharedPreferences.edit();
        pieChart = view.findViewById(R.id.piechart);
        barChart = view.findViewById(R.id.barchart);
        cl_piechart = view.findViewById(R.id.tabchartpie);
        cl_barchart = view.findViewById(R.id.tabchartbar);
        tinyDB = new TinyDB(getContext());

        setUpColourList();
        //Open the colour template options
        FitButton fitButtonColours = view.findViewById(R.id.editchartscolour);
        // The popup is built 200 ms after the tap; the one-second check reads mLastClickTime,
        // which handlePdfButton and the branch button set.
        fitButtonColours.setOnClickListener(view1 -> {
            new Handler().postDelayed(() -> {
                try {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    CustomAlertDialog pop_color = new CustomAlertDialog(getContext(), R.layout.pop_colours);//pop with the colour template
                    View viewCustomChoice = pop_color.getView(R.id.viewStartCustomChoice);

                    SharedPreferences sharedPreferences = requireContext().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
                    int startValue = sharedPreferences.getInt("colorTemplateChoice", 0);
                    Spinner spinnerColourTemplate = pop_color.getView(R.id.spinnerColourTemplate);
                    Ad_ColourTemplate ad_colourTemplate = new Ad_ColourTemplate(getContext());
                    spinnerColourTemplate.setAdapter(ad_colourTemplate);
                    ConstraintLayout clPopColour = pop_color.getView(R.id.constraintColours);
                    // Selecting the saved template here makes the listener below fire once for it,
                    // which rebuilds the matching recycler.
                    spinnerColourTemplate.setSelection(startValue);

                    RecyclerView recyclerViewCustomColours = new RecyclerView(requireContext());
                    // Inside the lambda, this is the fragment, so the colour adapters call back
                    // into implementColoursChanged on it.
                    hasGraphColours hasGraphColours = this;
                    spinnerColourTemplate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Read before the new choice is saved so a redraw runs only on a real
                            // change; the first call for the restored choice has currentValue
                            // equal to i and skips the redraw.
                            int currentValue = sharedPreferences.getInt("colorTemplateChoice", 0);
                            // view is the spinner's selected row, whose thin text shows the name
                            // of the chosen mode.
                            TextView tvThin = view.findViewById(R.id.tv_period_thin_main);

                            // Each case removes the shared recycler before anything else; adding a
                            // view that still has a parent throws, so case 1 and case 2 must run
                            // removeView first.
                            switch (i) {
                                case 0:
                                    tvThin.setText("Default Colours");
                                    // The fade starts, but removeView runs at once, so the
                                    // recycler leaves the layout without waiting for the
                                    // animation.
                                    recyclerViewCustomColours.animate().alpha(0.0f).setInterpolator(new Interpolators(Easings.QUAD_OUT));
                                    clPopColour.removeView(recyclerViewCustomColours);
                                    break;

                                case 1://Predefined
                                    tvThin.setText("Predefined Template");

                                    Ad_ColoursPredefinedBig ad_coloursPredefinedBigcolours = new Ad_ColoursPredefinedBig(requireContext(), hasGraphColours);
                                    clPopColour.removeView(recyclerViewCustomColours);
                                    // The recycler is the popup width less 150 px wide.
                                    int recyclerWidth = pop_color.getWidth() - 150;
                                    showColourRecycler(recyclerViewCustomColours, clPopColour, recyclerWidth, ad_coloursPredefinedBigcolours, viewCustomChoice);
                                    break;


                                case 2:
                                    tvThin.setText("Custom Template");

                                    Ad_ColoursCustom ad_coloursCustom = new Ad_ColoursCustom(getContext(), hasGraphColours, requireActivity());
                                    Act_Home.setAd_coloursCustom(ad_coloursCustom); // Update static reference



                                    clPopColour.removeView(recyclerViewCustomColours);

                                    // Same width rule as the predefined list; the adapter is read
                                    // back from Act_Home so the recycler shows the instance just
                                    // stored there.
                                    int customRecyclerWidth = pop_color.getWidth() - 150;
                                    showColourRecycler(recyclerViewCustomColours, clPopColour, customRecyclerWidth, Act_Home.getAd_coloursCustom(), viewCustomChoice);
                                    break;
                            }
                            // The choice is saved on every selection, including the first call for
                            // the restored value.
                            editor.putInt("colorTemplateChoice", i);
                            editor.apply();
                            if (currentValue != i) {
                                hasGraphColours.implementColoursChanged();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                    pop_color.showDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 200);

        });
        cardViewGraphs = view.findViewById(R.id.cardviewgraphs);

        FitButton fitButtonTableView = view.findViewById(R.id.opentableviewfrdets);
        fitButtonTableView.setOnClickListener(view1 -> {
            // The table opens 400 ms after the tap; openTableView itself checks for data.
            new Handler().postDelayed(() -> {
                openTableView();
            }, 400);


        });

        FitButton pdfSave = view.findViewById(R.id.saveaspdffrdets);
        pdfSave.setOnClickListener(view1 -> {
            new Handler().postDelayed(() -> {
                handlePdfButton();
            }, 400);


        });

        includeButtons = view.findViewById(R.id.includebuttonundergraph);
        // The buttons under the graph stay hidden until onPostExecute has data for dimension "2"
        // or "3".
        includeButtons.setVisibility(View.INVISIBLE);

        // spinner for items to show
        spinItemsToShow = view.findViewById(R.id.spinner_Itemstoshow);
        // The spinner position is the saved item count less one, so a saved count of 7 selects
        // position 6.
        spinItemsToShow.setSelection(sharedPreferences.getInt("spinner_itemstoshow", 0) - 1);
        int_fronbackgrounddark = ContextCompat.getColor(requireContext(), R.color.fronbackgrounddark);
        progressBar = view.findViewById(R.id.progressBar3);
        mDocument = view.findViewById(R.id.pdf_preview);
        tvItemsToShow = view.findViewById(R.id.Items_to_show);
        // The items-to-show controls stay hidden until a response holds more than seven items.
        showItemstoshow(View.INVISIBLE);
        Utilities.setUpDocumentView(mDocument);
        tvHeader = view.findViewById(R.id.tv_header);
        noDataTextView = view.findViewById(R.id.tv_nodata);
        tvHeaderTitle = view.findViewById(R.id.tv_header_title);
        clHeader = view.findViewById(R.id.constraint_header);
        // Posted so it runs after layout, when clHeader has a bottom edge; the document opens
        // scrolled past the header.
        mDocument.post(() -> {
            mDocument.scrollTo(0, clHeader.getBottom());

        });
        // The print expansion view is at least as wide as the value Utilities gives for the
        // screen.
        int intWidthOfViewExpand = Utilities.getScreenDimension(requireContext());
        View viewExpandPrint = view.findViewById(R.id.viewExpandPrint);
        viewExpandPrint.setMinimumWidth(intWidthOfViewExpand);
        tabHost = view.findViewById(R.id.tabhost);//tab host for the charts
        // setup() must run before tabs are added to a TabHost found by id; the tabs are added
        // below per dimension.
        tabHost.setup();
        recyclerView1 = view.findViewById(R.id.recycler_data_in_report_details);
        spinnerSingleBranch = view.findViewById(R.id.spinner_branches_in_dets);
        recycler2D = view.findViewById(R.id.recycler_2d_in_report_details);
        cardView2sData = view.findViewById(R.id.card_view_2sdata);
        viewHide = view.findViewById(R.id.view_hidestheotherviews);
        multiBranchesButton.setOnClickListener(this);
        linearLayout = view.findViewById(R.id.linear_layout_graphs);
        linearLayout.setVisibility(View.GONE);

        // With no Response the title is empty; later lines still read the report from response.
        String reportName = response != null ? response.getCategories().get(catPosition).getReports().get(report_position).getReportname() : "";
        ((TextView) getActivity().findViewById(R.id.tv_TITLE)).setText(Utilities.capitalizeWord(reportName));
        make_charts_invisible();

        // objectBranches stays null when the singleton has no instance; updateTheGraphs,
        // openTableView and the branch header read it.
        if (BranchesSingleton.getInstance(getContext(), this, this) != null) {
            objectBranches = BranchesSingleton.getInstance(getContext(), null, this);
            update_choose_branch_text();
        }

        // Dimension "3" gets only the bar tab, at index 0, which make_charts_visible expects.
        if (dimension.equals("3")) {
            recycler2D.setVisibility(View.GONE);
            cardView2sData.setVisibility(View.GONE);
            recyclerView1.setVisibility(View.GONE);
            TabHost.TabSpec barchart2 = tabHost.newTabSpec(Values.barchart);
            barchart2.setContent(R.id.tabchartbar);
            barchart2.setIndicator("Chart Bar");
            tabHost.addTab(barchart2);
            cl_piechart.setVisibility(View.GONE);
            pieChart.setVisibility(View.GONE);

            tabHost.setCurrentTab(0);
        }

        // Dimension "2" adds the pie tab first and the bar tab second; make_charts_visible maps
        // tab 0 to the pie and tab 1 to the bars.
        if (dimension.equals("2")) {
            recyclerView1.setVisibility(View.GONE);
            TabHost.TabSpec piechartspec = tabHost.newTabSpec(Values.piechart);
            piechartspec.setContent(R.id.tabchartpie);
            piechartspec.setIndicator("Chart Pie");
            tabHost.addTab(piechartspec);

            TabHost.TabSpec barchart = tabHost.newTabSpec(Values.barchart);
            barchart.setContent(R.id.tabchartbar);
            barchart.setIndicator("Chart Bar");
            tabHost.addTab(barchart);

            tabHost.setCurrentTab(0);
            setuppiechartcolors();

        }

        // Dimension "1" shows one value in recyclerView1, so every chart, tab and item control is
        // hidden.
        if (dimension.equals("1")) {
            cardView2sData.setVisibility(View.GONE);
            tabHost.setVisibility(View.GONE);
            pieChart.setVisibility(View.GONE);
            barChart.setVisibility(View.GONE);
            recycler2D.setVisibility(View.GONE);
            spinItemsToShow.setVisibility(View.GONE);
            tvItemsToShow.setVisibility(View.GONE);
            cardViewGraphs.setVisibility(View.INVISIBLE);


        }

        // Both methods attach spinner listeners whose selections are posted. Those callbacks call
        // updateTheGraphs, which needs isPeriod and dateIsPeriod from date_in_param and
        // multiBranch from branches_in_param.
        date_in_param();
        branches_in_param();

        //	Handle printing
        try {
            // disableDeathOnFileUriExposure is looked up by name; with it, the file Uri that
            // onPrint puts in an Intent does not throw on newer Android, and any failure here is
            // only logged.
            Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
            m.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ImageView imageHeader = view.findViewById(R.id.image_header);

        // whiteInDarkMode becomes the text colour of chart values, labels and legends: white on
        // the dark theme, black on the light one.
        if (isDarkMode) {
            whiteInDarkMode = Color.WHITE;
            imageHeader.setImageDrawable(getContext().getDrawable(R.drawable.logo_black));
            viewExpandPrint.setBackgroundColor(int_fronbackgrounddark);


        } else {
            whiteInDarkMode = Color.BLACK;
            imageHeader.setImageDrawable(getContext().getDrawable(R.drawable.logo_white));
            viewExpandPrint.setBackgroundColor(Color.WHITE);
        }

        viewHidePDFHeader = view.findViewById(R.id.view_hidestheotherviews2);
        return view;

    }

    public void onResume() {
        // The not-fullscreen flag is set again on each resume, before the base class resumes.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        super.onResume();
    }

    public void onDestroy() {
        super.onDestroy();
        // Restores the hamburger icon and clears the back-arrow listener once this fragment is
        // destroyed.
        enableViews(false);

    }

    /**
     * Adds the recycler as the first child of the popup layout, 390 dp high and recyclerWidth px
     * wide. It is centred horizontally and top-aligned with viewCustomChoice, then faded in from
     * transparent.
     */
    private void showColourRecycler(RecyclerView recyclerViewCustomColours, ConstraintLayout clPopColour, int recyclerWidth, RecyclerView.Adapter adapter, View viewCustomChoice) {
        ConstraintSet newConstraintSet = new ConstraintSet();
        recyclerViewCustomColours.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerViewCustomColours.setAlpha(0.0f);
        recyclerViewCustomColours.setAdapter(adapter);
        // ConstraintSet keys its constraints by view id, so the recycler needs an id before the
        // set is built.
        recyclerViewCustomColours.setId(View.generateViewId());
        // Index 0 puts the recycler first among the children, so views added later draw above it.
        clPopColour.addView(recyclerViewCustomColours, 0);
        // Cloned after addView so the set already knows the new child when its constraints are
        // applied.
        newConstraintSet.clone(clPopColour);
        newConstraintSet.constrainHeight(recyclerViewCustomColours.getId(), Utilities.dpTopixel(requireContext(), 390));
        newConstraintSet.constrainWidth(recyclerViewCustomColours.getId(), recyclerWidth);
        newConstraintSet.connect(recyclerViewCustomColours.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);
        newConstraintSet.connect(recyclerViewCustomColours.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
        newConstraintSet.connect(recyclerViewCustomColours.getId(), ConstraintSet.TOP, viewCustomChoice.getId(), ConstraintSet.TOP, 0);
        newConstraintSet.connect(recyclerViewCustomColours.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        newConstraintSet.applyTo(clPopColour);
        recyclerViewCustomColours.animate().alpha(1.0f).setInterpolator(new Interpolators(Easings.QUAD_IN));
    }

    private void setuppiechartcolors() {
        // The hole and background use the dark background colour or white, and the legend text
        // takes the opposite tone.
        if (isDarkMode) {

            pieChart.setHoleColor(int_fronbackgrounddark);
            pieChart.setBackgroundColor(int_fronbackgrounddark);
            pieChart.getLegend().setTextColor(Color.WHITE);

        } else {
            pieChart.setBackgroundColor(Color.WHITE);
            pieChart.setHoleColor(Color.WHITE);
            pieChart.getLegend().setTextColor(Color.BLACK);
        }
    }

    private void update_choose_branch_text() {
        String branches = Utilities.getStringofSelectedBranches(getContext());
        // An empty saved selection shows only the word Branches; otherwise the selected names
        // follow it.
        if (branches.equals("")) {
            multiBranchesButton.setText(" Branches");
        } else {
            String title = " Branches: " + branches;
            multiBranchesButton.setText(title);
        }
    }

    /**
     * Runs both drawings on the UI thread through runOnUiThread; any failure, such as the fragment
     * no longer being attached, is ignored.
     */
    private void drawgraphsonseparatethread() {

        try {
            // The pie is drawn only for dimension "2"; drawPieChart checks the view types again
            // itself.
            requireActivity().runOnUiThread(() -> {
                if (dimension.equals("2")) {
                    drawPieChart();
                }
                Handler handler = new Handler();
                // The bar chart is drawn 400 ms after the pie.
                handler.postDelayed(() -> {

                    drawBarChart();
                }, 400);

            });
        } catch (Exception ignored) {

        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The reports item opens the bottom sheet for this category; the refresh item reruns the
        // request with the current filters.
        if (item.getItemId() == R.id.menuReports) {
            BtmRep btmRep = new BtmRep(catPosition, frRep);
            btmRep.show(getParentFragmentManager(), "bottomsheetreports");

        } else if (item.getItemId() == R.id.menuDetsRefresh) {
            updateTheGraphs();
        }
        // Every item is reported as handled, including ones not matched above.
        return true;
    }

    private long mLastClickTime = 0;

    private void handlePdfButton() {
        // Taps within one second of the last recorded tap are dropped; the branch button shares
        // this time.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        // Without parsed data nothing is printed and a toast is shown.
        if (dataExists) {
            try {
                // Only the write permission is checked; when it is missing both storage
                // permissions are asked for with request code 345, and onRequestPermissionsResult
                // prints once it is granted.
                if (ContextCompat.checkSelfPermission(requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, 345);
                } else {
                    print();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(requireContext(), "No data", Toast.LENGTH_SHORT).show();
        }
    }

    private void print() {
        // Both overlay views are removed before printing so the PDF shows the document view
        // without them.
        viewHidePDFHeader.setVisibility(View.GONE);
        viewHide.setVisibility(View.GONE);
        // From Android Q on, the PDF goes to the app-specific Documents folder, as onPrint reports.
        File root = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? requireContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                : new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath());
        // The PDF file name has the form Insights-(selected branches) Report Name.
        String reportName = response.getCategories().get(catPosition).getReports().get(report_position).getReportname();
        String fileName = "Insights-(" + Utilities.getStringofSelectedBranches(getContext()) + ") " + Utilities.capitalizeWord(reportName);
        // PdfPrinter renders mDocument and reports to onPrint or onPrintFailed on this fragment.
        new PdfPrinter(mDocument, this).print("application/pdf", root, fileName);

    }

    private void openTableView() {
        if (!dataExists) {
            Toast.makeText(requireContext(), "No data", Toast.LENGTH_SHORT).show();
        } else {

            FragmentManager fragmentManager = getParentFragmentManager();
            TableView tableview = null;
            // A multi-branch response opens the table with one value list per branch.
            if (multiList) {
                tableview = new TableView(valuesList3d, itemNames,
                        receivedBranches, true, objectBranches);
            } else {
                // A single list opens the table only for dimensions "2" and "3"; for "1" tableview
                // stays null and nothing opens.
                if (!dimension.equals("1")) {
                    tableview = new TableView(barData, itemNames, false,
                            receivedBranches, dimension, multiBranch, objectBranches);
                }
                //In case dimension of data is one there is no table.
            }

            if (tableview != null) {
                // Open table view
                FragmentTransaction transaction = Objects.requireNonNull(fragmentManager).beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

                // Added over the whole activity content and put on the back stack, so Back removes
                // the table and shows this fragment again.
                transaction.add(android.R.id.content, tableview).addToBackStack(null).commit();
            }
        }

    }

    /**
     * Rebuilds the header, then the filter, then sends the request. Example: single branch B1 with
     * one date gives {"RESTID" : "B1" ,"Date" : "<API date>" }; multi-branch codes X and Y give
     * "RESTID" : ["X","Y"].
     */
    private void updateTheGraphs() {
        Log.d(TAG, "updateTheGraphs: selected branch " + selected_branch);
        Log.d(TAG, "updateTheGraphs: start");


        // Colours are reloaded so each refresh draws with the saved template.
        setUpColourList();
        String theBranchSelected = "";
        String textWithFilterData = "";
        String periodFilter = "";
        //		Handles the Header.
        String titleReport;
        try {
            // Any failure in this block, such as objectBranches being null, skips the header and
            // leaves viewHide as it is, but the filter and request still go ahead.
            String reportName = response.getCategories().get(catPosition).getReports().get(report_position).getReportname();
            titleReport = Utilities.capitalizeWord(reportName);

            // In multi-branch mode the header lists the saved selection; otherwise it shows the
            // description of the saved single-branch position.
            String branches = multiBranch ? Utilities.getStringofSelectedBranches(getContext()) :
                    objectBranches.getDATA().get(Utilities.getPositionSavedSingleBranch(requireContext())).getDESCRIPT();

            if (dateIsPeriod) {
                //set up header
                Utilities.setupHeaderText(branches, titleReport, null, Utilities.getDisplayPeriod(selectedPeriod), tvHeader, tvHeaderTitle);

            } else {
                //set up header

                Utilities.setupHeaderText(branches, titleReport, Utilities.returnDisplayDate(singleDate), Utilities.returnDisplayDate(singleDate), tvHeader, tvHeaderTitle);

            }

            // viewHide is removed only once the header has been set.
            viewHide.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // isPeriod 2 adds FromDate and ToDate, 1 adds Date, and 0 adds no date; any other
            // count, such as 3, matches no case and adds no date.
            switch (isPeriod) {
                case 2://period
                    periodFilter = " ,\"FromDate\" : \"" + Utilities.getDateforAPI(selectedPeriod.first) + "\", \"ToDate\" : \"" + Utilities.getDateforAPI(selectedPeriod.second).replace("\"", "\\\"") + "\" ";
                    break;
                case 1://specific date
                    // A single date of 0 stops the refresh before any request.
                    if (singleDate == 0) return;
                    periodFilter = " ,\"Date\" : \"" + Utilities.getDateforAPI(singleDate) + "\" ";
                    break;
                case 0://
                    break;
            }
            // multiBranch is set only in branches_in_param and is unboxed here, so that method
            // must run before the first refresh.
            if (multiBranch) {//add multiple branches information if the report needs it
                // Codes are rebuilt on each refresh in the order of objectBranches, not the order
                // of the saved list, and only saved codes that match a known branch are kept.
                selectedBranchCodes.clear();
                int selectedCount = 0;
                ArrayList<String> list = tinyDB.getListString("tdb_newbranchesList");//get the branch selected
                // A null entry stops the scan; the codes already found are still sent.
                for (int j = 0; j < Objects.requireNonNull(objectBranches.getDATA()).size(); j++) {
                    try {
                        if (list.contains(objectBranches.getDATA().get(j).getRESTID())) {
                            try {
                                selectedBranchCodes.add(selectedCount, objectBranches.getDATA().get(j).getRESTID());

                                selectedCount++;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (NullPointerException e) {
                        // The scan stops at the first null entry, and the codes gathered before it
                        // are kept.
                        e.printStackTrace();
                        break;
                    }

                }

                //		Only code for when we want multiple branches.
                StringBuilder branchArray = new StringBuilder("[");
                // Each code is quoted and followed by a comma, so X and Y build ["X","Y", at this
                // point.
                for (int i = 0; i < selectedBranchCodes.size(); i++) {
                    branchArray.append("\"").append(selectedBranchCodes.get(i)).append("\",");
                }
                // Dropping the last character removes the trailing comma; with no codes the
                // builder is just "[" and this gives "", which the check below stops.
                theBranchSelected = branchArray.substring(0, branchArray.length() - 1);
                // The closing bracket is added here, giving "RESTID" : ["X","Y"].
                textWithFilterData = " \"RESTID\" : " + theBranchSelected + "]";

            } else {
                // The single branch code comes from the spinner listener in branches_in_param.
                theBranchSelected = selected_branch;
                textWithFilterData = " \"RESTID\" : \"" + theBranchSelected + "\"";
            }

            // An empty branch code or an empty multi-branch selection ends the refresh without a
            // request.
            if (theBranchSelected.equalsIgnoreCase("")) return;

            // The filter keeps the branch part first and the date part after it, inside one pair
            // of braces.
            combined_filter = "{" + textWithFilterData + periodFilter + "}";
        } catch (Exception e) {
            // No filter for this choice: nothing is asked for.
            e.printStackTrace();
            return;
        }


        // The endpoint is read from the current report each time, so the request always follows
        // catPosition and report_position.
        String endpoint = response.getCategories().get(catPosition).getReports().get(report_position).getEndpoint();

        sendReportRequest(endpoint, combined_filter);
    }


    /**
     * Shows the progress bar and graph area, bundles the filter, the endpoint, the fixed request
     * flags and this fragment as the callback, then starts Async_Network 300 ms later.
     */
    private void sendReportRequest(String endpoint, String filterdata) {
        Log.d(TAG, "sendReportRequest: start");
        System.out.println("filterdata is: " + filterdata);
        linearLayout.setVisibility(View.VISIBLE);

        // mapOne carries the per-report values and mapTwo the fixed flags;
        // Networking.url_connection gets both.
        HashMap<String, String> mapOne = new HashMap<>();
        HashMap<String, String> mapTwo = new HashMap<>();
        mapOne.put("FilterData", filterdata);
        mapOne.put("Endpoint", endpoint);


        mapTwo.put("requestExplanation", "true");
        mapTwo.put("action_type", "read");

        progressBar.setVisibility(View.VISIBLE);

        HashmapAndApplyAsync hashmapAndApplyAsync = new HashmapAndApplyAsync();
        hashmapAndApplyAsync.setHashMap1(mapOne);
        hashmapAndApplyAsync.setHashMap2(mapTwo);
        hashmapAndApplyAsync.setApplyAsync(this);

        // The task is created inside the delayed runnable, so each refresh starts a new AsyncTask,
        // as one AsyncTask instance can only execute once.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            new Async_Network().execute(hashmapAndApplyAsync);

        }, 300);
    }

    /**
     * doInBackground fetches and parses into the fragment's fields and returns an empty string;
     * onPostExecute decides what to show from dataExists, not from the result.
     */
    class Async_Network extends AsyncTask<HashmapAndApplyAsync, Void, String> {//Async task for the network request
        String raw_result_string;

        @Override
        protected String doInBackground(HashmapAndApplyAsync... hashmapAndApplyAsync) {

            HashMap<String, String> mapOne = hashmapAndApplyAsync[0].getHashMap1();
            HashMap<String, String> mapTwo = hashmapAndApplyAsync[0].getHashMap2();

            try {
                // A network failure is only logged; the parse below then fails and sets dataExists
                // to false.
                raw_result_string = Networking.url_connection(mapOne, mapTwo, getContext(),
                        hashmapAndApplyAsync[0].getApplyAsync());
                Log.d(TAG, "doInBackground: result " + raw_result_string);

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                make_charts_visible();
                // The DATA array is read here only to count its entries; handle3d and handle2d
                // parse the string again.
                JSONObject jsonObject = new JSONObject(raw_result_string);
                JSONArray detsarray = jsonObject.getJSONArray("DATA");
                int length = detsarray.length();
                // Dimension "3" with a single branch, for example a DATA length of 1, goes through
                // handle2d, which unwraps that branch into one list.
                if (dimension.equals("3") && length > 1) {
                    multiList = true;
                    dataExists = handle3d(raw_result_string);
                } else {
                    multiList = false;
                    dataExists = handle2d(raw_result_string);
                }

            } catch (Exception e) {
                dataExists = false;
            }

            // The return value is not used by onPostExecute.
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            Log.d(TAG, "onPostExecute: data " + result);
            // onPostExecute runs on the UI thread, so every view change after the request happens
            // here.
            progressBar.setVisibility(View.GONE);
            if (dataExists) {
                noDataTextView.setVisibility(View.INVISIBLE);
                //Handle 1D
                if (dimension.equals("1")) {

                    String valueInCurrency;
                    // The raw value string is parsed as a float and formatted in the currency
                    // BranchesSingleton picks for the branch mode.
                    valueInCurrency = Utilities.returnInCurrency(Float.parseFloat(actual_valueDimenOne), BranchesSingleton.getSelectedCurrency(getContext(), multiBranch));
                    Ad_1d ad1d = new Ad_1d(valueInCurrency, name_valueDimenOne);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    recyclerView1.setVisibility(View.VISIBLE);
                    recyclerView1.setItemAnimator(new DefaultItemAnimator());
                    recyclerView1.setVisibility(View.VISIBLE);
                    recyclerView1.setLayoutManager(layoutManager);
                    recyclerView1.setNestedScrollingEnabled(false);
                    recyclerView1.setAdapter(ad1d);
                    // A single value has no chart, so the buttons under the graph stay hidden.
                    includeButtons.setVisibility(View.INVISIBLE);
                }

                // itemNames is empty for dimension "1", so its count is 0 and the charts are drawn
                // with no items.
                maxNumItems = itemNames.size();//max number of items possibly shown to user
                // With more than seven items the count spinner is shown, and showItemstoshow draws
                // the charts; with seven or fewer they are drawn at once. For example, 12 items
                // show the spinner, 5 do not.
                if (maxNumItems > 7) {//condition which will decide to show number of items
                    showItemstoshow(View.VISIBLE);
                } else {
                    drawgraphsonseparatethread();
                    showItemstoshow(View.INVISIBLE);
                }

                //Handle 2D
                if (dimension.equals("2")) {

                    // The 2D list shows every row of barData with its name, not only the items
                    // drawn in the charts.
                    Ad_2d ad2d = new Ad_2d(barData,
                            itemNames, BranchesSingleton.getSelectedCurrency(getContext(), multiBranch));
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    recycler2D.setLayoutManager(layoutManager);
                    recycler2D.setNestedScrollingEnabled(false);
                    recycler2D.setAdapter(ad2d);

                    drawgraphsonseparatethread();

                    includeButtons.setVisibility(View.VISIBLE);
                }
                if (dimension.equals("3")) {
                    drawgraphsonseparatethread();
                    includeButtons.setVisibility(View.VISIBLE);

                }
            } else {

                // The no-data text is used only for dimension "1"; other dimensions show empty
                // charts instead.
                if (dimension.equals("1")) {
                    noDataTextView.setVisibility(View.VISIBLE);
                }
                // The value list, item controls and buttons are hidden so nothing from the
                // previous response stays visible.
                recyclerView1.setVisibility(View.INVISIBLE);
                showItemstoshow(View.INVISIBLE);
                includeButtons.setVisibility(View.INVISIBLE);
                // Clears both charts and gives the 2D list an empty adapter.
                emptyCharts();


            }

        }
    }

    /**
     * Builds one item-to-value map per branch, pads each map with 0 for items only other branches
     * have, and then lays out entries in the key order of branch 0. Example: A {x:1, y:2} and B
     * {y:5, z:3} become A {x:1, y:2, z:0} and B {x:0, y:5, z:3}.
     */
    private boolean handle3d(String raw_result_string) {
        try {
            JSONObject jsonObject = new JSONObject(raw_result_string);
            JSONArray detsarray = jsonObject.getJSONArray("DATA");

            itemNames.clear();


            // The branch count is kept in a field because drawBarChart uses it to size and group
            // the bars.
            nbrReceivedBranches = detsarray.length();
            String itemName, branch;
            float itemValue;
            valuesList3d.clear();
            receivedBranches.clear();
            List<HashMap<String, Float>> branchValues = new ArrayList<>();


            for (int i = 0; i < nbrReceivedBranches; i++) {
                HashMap<String, Float> itemValues = new HashMap<>();
                JSONObject innerobj = detsarray.getJSONObject(i);
                branch = innerobj.getString("BRANCH");
                receivedBranches.add(branch);
                JSONArray innerarray = innerobj.getJSONArray("DATA");

                for (int k = 0; k < innerarray.length(); k++) {
                    // A row that fails to parse is stored under the name "" with 0, so all bad
                    // rows of a branch end up as one "" item.
                    itemName = "";
                    itemValue = 0;
                    try {
                        itemName = innerarray.getJSONObject(k).getString(response.getCategories().get(catPosition).getReports().get(report_position).getDatadescriptkey());
                        itemValue = Float.parseFloat(innerarray.getJSONObject(k).getString(response.getCategories().get(catPosition).getReports().get(report_position).getDatavaluekey()));
                    } catch (Exception e) {

                    }
                    // A repeated item name in one branch keeps only the last value.
                    itemValues.put(itemName, itemValue);

                }
                branchValues.add(i, itemValues);

            }

            // One empty list per branch, so valuesList3d.get(i) lines up with
            // receivedBranches.get(i).
            for (int i = 0; i < nbrReceivedBranches; i++) {//initialize
                ArrayList<BarEntry> v = new ArrayList<>();
                valuesList3d.add(v);
            }

            //add 0 float value when data for date branch does not exist
            for (int i = 0; i < nbrReceivedBranches; i++) {
                //loop though the keys of hashmap i and verify if exists in the others
                for (String k : branchValues.get(i).keySet()) {
                    // check if other hashmaps have the key
                    for (int j = 0; j < nbrReceivedBranches; j++) {

                        // A branch is not compared with itself; every key missing from another
                        // branch is added to it with 0.
                        if (j != i) {
                            HashMap<String, Float> otherValues = branchValues.get(j);
                            if (!otherValues.containsKey(k)) {
                                otherValues.put(k, 0f);
                                branchValues.set(j, otherValues);
                            }
                        }

                    }


                }
            }

            // count is the x position shared by all branches for the current item.
            int count = 0;
            HashMap<String, Float> otherValues;

            //makes the x axis list of objects
            for (String k : branchValues.get(0).keySet()) {
                // The x order follows HashMap key order, not the order of the response, and
                // itemNames takes the same order.
                itemNames.add(k);

                for (int i = 0; i < nbrReceivedBranches; i++) {//Loop through each branch
                    otherValues = branchValues.get(i);
                    Float val = otherValues.get(k);
                    // After padding every branch has the key, so this default covers only a stored
                    // null.
                    if (val == null) val = 0f;
                    valuesList3d.get(i).add(new BarEntry(count, val));
                }

                count++;
            }
            // drawgraphsonseparatethread hands the drawing to the UI thread, so it can be called
            // from this background method.
            drawgraphsonseparatethread();
            maxNumItems = itemNames.size();


            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Written by the background task and read on the UI thread by onPostExecute, the buttons and
     * the count spinner.
     */
    private boolean dataExists = false;

    /**
     * Reads one list of rows; for dimension "1" it keeps only the first value. A bad row returns
     * false and leaves the lists filled up to that row.
     */
    private boolean handle2d(String raw_result_string) throws JSONException {

        // All shared lists are cleared first, so a failed parse never leaves data from a previous
        // response.
        pieData.clear();
        barData.clear();
        itemNames.clear();
        // Set true at the start; the caller replaces it with the value this method returns.
        dataExists = true;
        receivedBranches.clear();

        // An empty response string gives false with the lists already cleared.
        if (raw_result_string.equals("")) return false;
        JSONObject jsonObject = new JSONObject(raw_result_string);

        String itemName, branch;
        float itemValue;
        JSONArray array;
        String dataKeyValue;
        String dataKeyDescript;
        try {
            // The dimension is read again from the report, so a value that was out of range in the
            // constructor is retried here.
            dimension = response.getCategories().get(catPosition).getReports().get(report_position).getDatadimension();

            //	The following handles 1d
            if (Integer.parseInt(dimension) == 1) {
                // The assignment inside the call stores the value key in name_valueDimenOne, which
                // onPostExecute shows next to the value.
                actual_valueDimenOne = jsonObject.getJSONArray("DATA").getJSONObject(0).getString(name_valueDimenOne = response.getCategories().get(catPosition).getReports().get(report_position).getDatavaluekey());
                //If 1d return now, there is no need for charts
                return true;
            }

            //	Below handles 2d
            array = jsonObject.getJSONArray("DATA");

            //Get the keys
            dataKeyValue = response.getCategories().get(catPosition).getReports().get(report_position).getDatavaluekey();

            // By default the loop runs over the outer DATA rows directly.
            int loopsize = array.length();
            try {
                // When the first element has a BRANCH, the list is one branch wrapped in its own
                // DATA; that inner list replaces the rows and its name is kept. Without BRANCH,
                // getString throws and the outer rows stay in place.
                branch = array.getJSONObject(0).getString("BRANCH");
                receivedBranches.add(branch);
                array = array.getJSONObject(0).getJSONArray("DATA");
                loopsize = array.length();
            } catch (Exception ignored) {

            }

            // An empty DATA array skips the loop and returns true with empty lists.
            for (int k = 0; k < loopsize; k++) {
                try {
                    dataKeyDescript = response.getCategories().get(catPosition).getReports().get(report_position).getDatadescriptkey();
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                try {
                    JSONObject row = array.getJSONObject(k);
                    // The value is read as a string of any JSON type and parsed as a float; a
                    // missing key or text that is not a number returns false.
                    itemValue = Float.parseFloat(row.get(dataKeyValue).toString());
                    itemName = row.getString(dataKeyDescript);
                    barData.add(new BarEntry(k, itemValue));
                    // The lists are cleared and filled in order, so index k here always equals the
                    // current size and the name lands at the end.
                    itemNames.add(k, itemName);
                    pieData.add(new PieEntry(itemValue, itemName));

                } catch (Exception e) {
                    // The first bad row ends parsing with false, and the rows before it stay in
                    // the lists.
                    return false;
                }


            }//end of for

            return true;
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception g) {
                g.printStackTrace();
            }
            return false;
        }
    }

    /**
     * Draws either grouped bars, one data set per branch, or one data set, each capped at
     * nbViewableItems, and then maps x values to item names with LabelValueFormatter.
     */
    private void drawBarChart() {

        XAxis xAxis = barChart.getXAxis();
        barChart.clear();
        GraphsSetup.setUpBarChart(barChart, xAxis);
        // Bars and gaps are sized so each group fills one x unit: with n branches the bar width is
        // 0.9 / n − 0.1, so (width + 0.1) × n + 0.1 = 1.0. For n = 2 that is a width of 0.35.
        final float groupSpace = 0.1f;
        float barWidth = 0.9f;


        try {
            // With no branches received the width stays 0.9, and no division by zero happens.
            if (nbrReceivedBranches > 0)
                barWidth = (0.9f / nbrReceivedBranches) - groupSpace;
        } catch (Exception e) {
            e.printStackTrace();
        }


        barChart.getXAxis().setAxisMinimum(0f);

        String label;


        // Grouped bars centre their labels in each group and use one colour per branch.
        if (multiList) {
            xAxis.setAvoidFirstLastClipping(true);
            xAxis.setCenterAxisLabels(true);
            ArrayList<IBarDataSet> barchart_combinedDatasets = new ArrayList<>();
            BarDataSet barDataSet;
            for (int m = 0; m < nbrReceivedBranches; m++) {
                // After padding every branch list has the size of branch 0, so that size decides
                // whether to cap all of them.
                if (valuesList3d.get(0).size() < nbViewableItems) {
                    barDataSet = new BarDataSet(valuesList3d.get(m), receivedBranches.get(m));
                } else {
                    barDataSet = new BarDataSet(valuesList3d.get(m).subList(0, nbViewableItems), receivedBranches.get(m));
                }

                barDataSet.setValueTextSize(10f);

                // Wraps round the colours, as the pie's do, when there are more branches.
                barDataSet.setColor(colorslist.get(m % colorslist.size()));
                // Value text and axis labels take the theme text colour.
                barDataSet.setValueTextColor(whiteInDarkMode);
                xAxis.setTextColor(whiteInDarkMode);

                barchart_combinedDatasets.add(m, barDataSet);
            }
            barChart.getLegend().setTextColor(whiteInDarkMode);
            final BarData data1 = new BarData(barchart_combinedDatasets);
            barChart.setData(data1);
            // The axis runs from 0 to the item count so each group takes one unit from 0; for
            // example 4 items give an axis of 0 to 4.
            if (valuesList3d.get(0).size() < nbViewableItems) {
                barChart.getXAxis().setLabelCount(valuesList3d.get(0).size());
                barChart.getXAxis().setAxisMaximum(valuesList3d.get(0).size());
            } else {
                barChart.getXAxis().setLabelCount(nbViewableItems);
                barChart.getXAxis().setAxisMaximum(nbViewableItems);
            }

            try {
                barChart.getBarData().setBarWidth(barWidth);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Groups start at x 0 with a 0.1 group space and 0.1 bar space, matching the width
                // worked out above.
                barChart.groupBars(0f, groupSpace, 0.1f);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {//Only one set of data
            // A single data set is labelled with the selected branches for dimension "2" and with
            // the received branch name for a single-branch dimension "3".
            xAxis.setLabelCount(nbViewableItems);
            BarDataSet barDataSet;
            if (dimension.equals("2")) {

                label = Utilities.getStringofSelectedBranches(getContext());
            } else if (dimension.equals("3")) {
                label = receivedBranches.get(0);
            } else {
                label = "";
            }
            // subList gives the first nbViewableItems entries without copying barData.
            if (barData.size() < nbViewableItems) {
                barDataSet = new BarDataSet(barData, label);
            } else {
                barDataSet = new BarDataSet(barData.subList(0, nbViewableItems), label);
            }

            barDataSet.setValueTextSize(10f);
            // GraphsSetup picks the bar colour and text colours for the theme.
            GraphsSetup.setupbarchartcolors(barChart, barDataSet, xAxis, isDarkMode, getContext()); //sets the colors and text colour
            BarData data = new BarData(barDataSet);
            // The maximum set here is replaced by the data-based bounds below.
            if (barData.size() < nbViewableItems) {
                barChart.getXAxis().setLabelCount(barData.size());
                barChart.getXAxis().setAxisMaximum(barData.size());

            } else {
                barChart.getXAxis().setLabelCount(nbViewableItems - 1);
                barChart.getXAxis().setAxisMaximum(nbViewableItems - 1);
            }
            // The axis is half a unit wider than the data on each side so the first and last bars
            // are not cut; 5 bars at x 0 to 4 give an axis from −0.5 to 4.5.
            xAxis.setAxisMinimum((data.getXMin()) - 0.5f);
            xAxis.setAxisMaximum((data.getXMax()) + 0.5f);
            barChart.setData(data);//displays the data


        }

        // The chart is redrawn and animated on both axes for 800 ms.
        barChart.invalidate();
        barChart.setVisibility(View.VISIBLE);
        barChart.animateX(800);
        barChart.animateY(800);
        barChart.setFitBars(true);// make the x-axis fit exactly all bars
        // Labels come from itemNames by x position, so itemNames must keep the same order as the
        // entries.
        barChart.getXAxis().setValueFormatter(new LabelValueFormatter());
    }

    /**
     * Draws the pie for dimension "2", capped at nbViewableItems slices, in the current palette
     * and theme text colour.
     */
    private void drawPieChart() {
        // Returns early unless the report offers more than one view type and is dimension "2".
        if (!(response.getCategories().get(catPosition).getReports().get(report_position).getViewtypes().size() > 1 && dimension.equals("2")))
            return;
        pieChart.clear();
        PieDataSet piedataSet;
        // Below the cap every slice is drawn; otherwise only the first nbViewableItems entries are
        // drawn.
        if (pieData.size() < nbViewableItems) {
            piedataSet = new PieDataSet(pieData, "");
        } else {
            piedataSet = new PieDataSet(pieData.subList(0, nbViewableItems), "");
        }
        // The whole palette is given to the data set, and the chart takes slice colours from it in
        // order.
        piedataSet.setColors(colorslist);
        piedataSet.setValueTextSize(9f);
        pieChart.setEntryLabelTextSize(9f);
        pieChart.getDescription().setTextSize(8f);
        PieData piedata = new PieData(piedataSet);
        pieChart.setData(piedata);
        //displays the data
        pieChart.setVisibility(View.VISIBLE);
        pieChart.animateXY(1200, 1200);
        pieChart.getLegend().setWordWrapEnabled(true);
        piedataSet.setValueTextColor(whiteInDarkMode);
        pieChart.setEntryLabelColor(whiteInDarkMode);
        // An empty description hides the chart's default description text.
        Description description = new Description();
        description.setText("");
        pieChart.setDescription(description);
        pieChart.invalidate();
    }

    /**
     * Turns an x value into the item name at that index, or an empty label.
     */
    class LabelValueFormatter extends IndexAxisValueFormatter {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // Round to nearest integer
            int index = Math.round(value);

            // Skip if not on an exact label (e.g., 2.5, 3.7)
            if (index < 0 || index >= itemNames.size() || index != (int) value) {
                // A label is dropped only when rounding moves past the truncated value or the
                // index is out of range: 3.7 rounds to 4 but truncates to 3 and shows nothing,
                // while 3.2 gives 3 both ways and shows item 3.
                return "";
            }

            // itemNames is read when the axis draws, so it must still match the entries on the
            // chart.
            return itemNames.get(index);
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {

    }

    /**
     * Runs when PdfPrinter has written the file; it reports the Documents folder that print chose
     * for this Android version, then opens the PDF.
     */
    @Override
    public void onPrint(String file, File destination) {
        try {
            // The folder shown follows the same version rule as print, so the message matches
            // where the file went.
            Utilities.showToast(" PDF saved in: " + (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                            ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                            : requireContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)),
                    "success", getContext(), Toast.LENGTH_LONG);

            // The viewer gets read permission on the Uri through the flag; a failure to start it,
            // for example with no PDF app installed, is only logged.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // A plain file Uri is used; the StrictMode call in onCreateView keeps it from throwing
            // when it is passed to another app.
            Uri fileUri = Uri.fromFile(destination);
            intent.setDataAndType(fileUri, "application/pdf");
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrintFailed(String file, Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void implementReceivedBranches(Context context) {

    }

    /**
     * Only the branch button is handled: it opens a searchable multi-select branch list, and its
     * select action saves the choice and refreshes.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.btn_branches_dets) {
            // Shares the one-second tap check with the PDF button.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            CustomAlertDialog cad = new CustomAlertDialog(getContext(), R.layout.pop_branches);
            cad.getView(R.id.pop_branches_cancel).setOnClickListener(view1 -> cad.dismissDialog());
            cad.showDialog();
            Ad_multBranches ad_mult = new Ad_multBranches(cad.getView(R.id.checkBoxAllBranches));
            // Select all is offered only when there are several branches and they share one
            // currency.
            boolean multipleBranches = BranchesSingleton.isMultipleBranches();
            if (!BranchesSingleton.isMultipleCurrencies() && multipleBranches) {
                // The box starts checked when the saved list has as many codes as there are
                // branches.
                if (tinyDB.getListString("tdb_newbranchesList").size() == BranchesSingleton.getInstanceBranch().getDATA().size()) {
                    ((CheckBox) cad.getView(R.id.checkBoxAllBranches)).setChecked(true);
                }
                cad.getView(R.id.checkBoxAllBranches).setVisibility(View.VISIBLE);
                cad.getView(R.id.checkBoxAllBranches).setOnClickListener(view1 ->
                        ad_mult.selectAllBranches());
            }

            RecyclerView recyclerView = cad.getView(R.id.recyclerViewMultiBranch);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(ad_mult);
            SearchView searchView = cad.getView(R.id.searchView);
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    // Each change of the search text filters the adapter's list.
                    ad_mult.getFilter().filter(s);
                    return false;
                }
            });
            // Button pop_branches_select
            TextView select = cad.getView(R.id.pop_branches_select);
            // The selection is saved before updateTheGraphs, which reads the list back from TinyDB.
            select.setOnClickListener(view1 -> {
                // The codes picked in the adapter are saved before the refresh because
                // updateTheGraphs reads the selection from this TinyDB list.
                tinyDB.putListString("tdb_newbranchesList",
                        Ad_multBranches.getListBranchesCode());
                cad.dismissDialog();
                // The refresh runs before the button text changes, and both read the newly saved
                // list.
                updateTheGraphs();
                update_choose_branch_text();
            });
        }
    }

    /**
     * Keeps the toolbar click listener from being set again while it is already in place.
     */
    private boolean mToolBarNavigationListenerIsRegistered = false;

    /**
     * true shows the back arrow and sets a listener that pops the back stack; false brings back
     * the drawer icon and clears that listener.
     */
    private void enableViews(boolean enable) {
        try {
            if (enable) {
                // Disable the hamburger menu.
                mDrawerToggle.setDrawerIndicatorEnabled(false);
                // requireNonNull throws when the activity has no action bar; the catch below only
                // logs it.
                Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

                // When the back arrow is clicked, the dets fragment will disappear.
                if (!mToolBarNavigationListenerIsRegistered) {
                    // Back pops the back stack at once, which removes this fragment.
                    mDrawerToggle.setToolbarNavigationClickListener(view -> {
                        getActivity().getSupportFragmentManager().popBackStackImmediate();
                    });

                    mToolBarNavigationListenerIsRegistered = true;
                }
            } else {
                // Remove back arrow.
                Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(false);
                // Display the hamburger menu again
                mDrawerToggle.setDrawerIndicatorEnabled(true);
                // Clearing the listener and the flag lets the next instance set its own listener.
                mDrawerToggle.setToolbarNavigationClickListener(null);
                mToolBarNavigationListenerIsRegistered = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * setHasOptionsMenu is only called in onCreateView after the null check, so dimension is set
     * when this runs.
     */
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Dimension "1" uses its own menu; the others share the details menu.
        if (dimension.equals("1")) {
            inflater.inflate(R.menu.menu_dets_dime_one, menu);
        } else {
            inflater.inflate(R.menu.menu_dets, menu);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 345 is the request code used by handlePdfButton.
        if (requestCode == 345) {
            // The permission is checked again rather than read from grantResults, and only the
            // write permission decides whether to print.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                print();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * View.INVISIBLE hides the items-to-show controls. Any other value shows them and binds the
     * spinner again.
     */
    private void showItemstoshow(int visibility) {
        if (visibility == View.INVISIBLE) {
            spinItemsToShow.setVisibility(View.GONE);
            tvItemsToShow.setVisibility(View.GONE);
        } else {
            spinItemsToShow.setVisibility(View.VISIBLE);
            tvItemsToShow.setVisibility(View.VISIBLE);
            // A saved count above the item total drops to one below the total; for example a saved
            // 12 with 9 items becomes 8.
            if (nbViewableItems > maxNumItems) {
                nbViewableItems = maxNumItems - 1;
            }
            // The charts are drawn here, before the spinner listener is attached.
            drawgraphsonseparatethread();
            // The spinner offers counts up to the number of items received.
            Ad_ItemsToShow ad_itemsToShows = new Ad_ItemsToShow(getContext(), maxNumItems);
            spinItemsToShow.setAdapter(ad_itemsToShows);
            // Position is the count less one, so a count of 8 selects position 7.
            spinItemsToShow.setSelection(nbViewableItems - 1);
            spinItemsToShow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position i means i + 1 items; the count is saved under the same key
                    // onCreateView reads.
                    itemsToShowView = view;
                    try {
                        TextView tvItemsToShow = itemsToShowView.findViewById(R.id.tv_headeritemstoshow);
                        String value = String.valueOf(i + 1);
                        tvItemsToShow.setText(value);
                        int finalCount = i + 1;
                        nbViewableItems = finalCount;
                        SharedPreferences.Editor editorItemsToShow = sharedPreferences.edit();
                        editorItemsToShow.putInt("spinner_itemstoshow", finalCount);
                        editorItemsToShow.apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // intCheck skips the redraw on the first selection, as the charts were just
                    // drawn above; later selections with data redraw at once.
                    if (intCheck > 0 && dataExists) {
                        drawgraphsonseparatethread();
                    }
                    intCheck += 1;
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }
    }

    /**
     * Counts selections of the items-to-show spinner for this instance and is never reset.
     */
    private int intCheck = 0;

    /**
     * Loads the period list only when asked with true; false leaves it as it is.
     */
    @Override
    public void needsPeriod(boolean needs) {
        if (needs) {
            // Same source as date_in_param uses for period reports.
            periodBackend = PeriodSingleton.getPeriodBackend(this);
        }
    }

    @Override
    public int getPageIsCreated() {
        return this.pageiscreated;
    }

    @Override
    public ArrayList<Pair<Long, Long>> getPeriod_backend() {
        return this.periodBackend;
    }

    @Override
    public void setPageIsCreated(int pageiscreated) {
        this.pageiscreated = pageiscreated;
    }

    @Override
    public void setPeriod(Pair<Long, Long> period) {
        this.selectedPeriod = period;
    }

    /**
     * Closes the period drop-down, refreshes, and then sets position 90 on the spinner once the
     * current message is done.
     */
    @Override
    public void pushUpdate() {
        try {
            // onDetachedFromWindow is protected, so it is called by reflection; on the platform
            // Spinner this closes an open drop-down, and any failure is only logged.
            Method onDetachedFromWindow = Spinner.class.getDeclaredMethod("onDetachedFromWindow");
            onDetachedFromWindow.setAccessible(true);
            onDetachedFromWindow.invoke(periodAndDatesSpinner);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The refresh uses the period already stored through setPeriod.
        updateTheGraphs();
        periodAndDatesSpinner.post(() -> {
            periodAndDatesSpinner.setSelection(90);
        });
    }

    @Override
    public Spinner getPeriodSpinner() {
        return this.periodAndDatesSpinner;
    }

    @Override
    public Context getContextFromActivity() {
        return getContext();
    }

    /**
     * viewDateThin is the row view from the last spinner selection, so this needs at least one
     * selection first.
     */
    @Override
    public void setThinText() {
        ((TextView) viewDateThin.findViewById(R.id.tv_period_thin_main)).setText(Utilities.getDisplayPeriod(selectedPeriod));
    }

    /**
     * Shows the picked date, stores it as the single date, sets position 90 and refreshes; the
     * drop-down is closed last.
     */
    @Override
    public void applyCustomDate(long l) {
        ((TextView) viewDateThin.findViewById(R.id.tv_period_thin_main)).setText(Utilities.returnDisplayDate(l));
        // singleDate is set before updateTheGraphs, which reads it for the Date filter.
        singleDate = l;
        periodAndDatesSpinner.post(() -> {
            periodAndDatesSpinner.setSelection(90);
        });
        updateTheGraphs();
        try {
            Method m = Spinner.class.getDeclaredMethod("onDetachedFromWindow");
            m.setAccessible(true);
            m.invoke(periodAndDatesSpinner);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the saved palette and redraws with the data already parsed, without a new request.
     */
    @Override
    public void implementColoursChanged() {
        setUpColourList();
        drawgraphsonseparatethread();
    }

    /**
     * Same steps as applyCustomDate, except the refresh runs before position 90 is posted.
     */
    private void applyDate(long l) {
        ((TextView) viewDateThin.findViewById(R.id.tv_period_thin_main)).setText(Utilities.returnDisplayDate(l));
        singleDate = l;
        // The refresh reads the new singleDate for its Date filter.
        updateTheGraphs();
        periodAndDatesSpinner.post(() -> {
            periodAndDatesSpinner.setSelection(90);
        });
        try {
            Method m = Spinner.class.getDeclaredMethod("onDetachedFromWindow");
            m.setAccessible(true);
            m.invoke(periodAndDatesSpinner);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * leftClick is not used; l is already the date to show.
     */
    @Override
    public void applyArrowClick(boolean leftClick, long l) {
        applyDate(l);
    }

    /**
     * Reruns the request with the current branch and date choices.
     */
    @Override
    public void activateAsync() {
        updateTheGraphs();
    }


    /**
     * Records the picked position, alternating between two saved slots, and for positions 0 to 4
     * loads that date and refreshes.
     */
    private void pickedfromtimespinner(int posOfPickedItem) {

        // Position 90 is set afterwards; spinner_dates_listener skips that position, so this does
        // not pick again.
        periodAndDatesSpinner.post(() -> {
            periodAndDatesSpinner.setSelection(90);
        });
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // The flag alternates the slots: while false the pick goes to B and the flag turns true,
        // and the next pick goes to A and turns it false again.
        if (sharedPreferences.getBoolean("lastpickedpositionturnA", false)) {
            editor.putBoolean("lastpickedpositionturnA", false);
            editor.putInt("lastpickedpositionA", posOfPickedItem);
            editor.apply();


        } else {
            editor.putBoolean("lastpickedpositionturnA", true);
            editor.putInt("lastpickedpositionB", posOfPickedItem);
            editor.apply();


        }
        // Only the first five positions map to entries of dates_backend; other positions are only
        // recorded.
        if (posOfPickedItem < 5) {
            singleDate = dates_backend.get(posOfPickedItem);
            editor.putLong("DATE_IN_PREF_LONG", singleDate).apply();
            updateTheGraphs();
        }
    }

    /**
     * Shows the chart container of the current tab: for dimension "2" tab 0 is the pie and tab 1
     * the bars, for dimension "3" tab 0 is the bars.
     */
    private void make_charts_visible() {

        // The tab order here must match the order tabs are added in onCreateView.
        if (dimension.equals("2")) {
            if (tabHost.getCurrentTab() == 0)
                cl_piechart.setVisibility(View.VISIBLE);
            else if (tabHost.getCurrentTab() == 1)
                cl_barchart.setVisibility(View.VISIBLE);

        } else if (dimension.equals("3")) {
            if (tabHost.getCurrentTab() == 0)
                cl_barchart.setVisibility(View.VISIBLE);
        }
    }
    //	Used in onCreateView()

    private void make_charts_invisible() {

        if (dimension.equals("2")) {
            cl_barchart.setVisibility(View.GONE);
            cl_piechart.setVisibility(View.GONE);

        } else if (dimension.equals("3")) {
            cl_barchart.setVisibility(View.GONE);

        }
    }


    /**
     * On the first selection the saved time becomes the single date and position 90 is posted;
     * later selections show the saved date and pick any position other than 90.
     */
    private void spinner_dates_listener() {
        periodAndDatesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Kept so setThinText, applyCustomDate and applyDate can write into the row view
                // of the last selection.
                viewDateThin = view;
                try {
                    TextView dateDisplayDate = viewDateThin.findViewById(R.id.tv_period_thin_main);
                    //first time, we load the previous picked position
                    if (pageiscreated == 0) {
                        // pageiscreated moves past 0 here, so the saved-time load runs only once.
                        pageiscreated++;
                        singleDate = Utilities.getSavedTime(requireContext());
                        periodAndDatesSpinner.post(() -> {
                            periodAndDatesSpinner.setSelection(90);
                        });

                    } else {
                        // The row text is always set from the saved time, not from the position
                        // just picked.
                        String savedDate = Utilities.returnDisplayDate(Utilities.getSavedTime(requireContext()));
                        dateDisplayDate.setText(savedDate);

                        // Position 90 is the one set in code after a pick, so it is skipped here
                        // to avoid picking again.
                        if (i != 90) {
                            pickedfromtimespinner(i);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Each period selection goes to HandleSelectionPeriod with this fragment, the position and the
     * selected row view.
     */
    private void spinner_period_listener() {
        //Changing the spinner selected item to the next criteria (day,week,today...)
        periodAndDatesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                viewDateThin = view;
                // frDetailsExport is passed because this refers to the listener inside the
                // anonymous class.
                HandleSelectionPeriod handleSelectionPeriod = new HandleSelectionPeriod(frDetailsExport, i, view, requireContext());
                handleSelectionPeriod.handlePeriod();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {


            }

        });
    }

    /**
     * Only the first parameter decides the branch mode: RESTID gives the single-branch spinner and
     * RESTIDS the multi-branch button. Any other type leaves multiBranch null.
     */
    private void branches_in_param() {
        Log.d(TAG, "branches_in_param: start");


        // Expects at least one parameter; only its type is read, and later parameters do not
        // affect the branch mode.
        if (response.getCategories().get(catPosition).getReports().get(report_position).getParameters().get(0).getParamtype().equals("RESTID")) {
            multiBranch = false;
            multiBranchesButton.setVisibility(View.GONE);
            branchesListFrontend = BranchesSingleton.getBranchesFrontEnd();
            branchesListBackend = BranchesSingleton.getBranchesBackend();
            Ad_Branches ad = new Ad_Branches(requireContext(), BranchesSingleton.getInstanceBranch());
            spinnerSingleBranch.setAdapter(ad);
            // Posted, so the saved position is set after the listener below is attached; that
            // selection fires it and starts the first refresh.
            spinnerSingleBranch.post(() -> {
                spinnerSingleBranch.setSelection(Utilities.getPositionSavedSingleBranch(requireContext()));
            });


            // Each selection stores the branch code, refreshes, and saves the position for the
            // next visit.
            spinnerSingleBranch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        ((TextView) view.findViewById(R.id.tv_period_thin_main)).setText(branchesListFrontend.get(i));
                        // The code is read with the same position as the display name, from the
                        // backend list.
                        selected_branch = branchesListBackend.get(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The refresh runs even when the lookup failed; with no code set,
                    // updateTheGraphs stops before the request.
                    updateTheGraphs();
                    // The position is saved after the refresh; updateTheGraphs reads the saved
                    // position for its header.
                    Utilities.setSelectedSingleBranchId(requireContext(), i);

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } else if (response.getCategories().get(catPosition).getReports().get(report_position).getParameters().get(0).getParamtype().equals("RESTIDS")) {
            // The multi-branch selection comes from the saved TinyDB list and the branch button,
            // so the single spinner is hidden.
            multiBranch = true;
            spinnerSingleBranch.setVisibility(View.GONE);

        }
    }

    /**
     * Counts the DATE parameters: two set up the period spinner, one the single-date spinner, and
     * none hides it.
     */
    private void date_in_param() {//manages displaying of period or single date on top
        int length = 0;
        // Every parameter is checked, so DATE parameters count wherever they sit in the list.
        int paramsize = response.getCategories().get(catPosition).getReports().get(report_position).getParameters().size();
        for (int i = 0; i < paramsize; i++) {
            if (response.getCategories().get(catPosition).getReports().get(report_position).getParameters().get(i).getParamtype().equals("DATE")) {
                length++;
            }
        }
        // The count is kept as isPeriod; a count above 2 builds no spinner and adds no date to the
        // filter.
        isPeriod = length;
        Log.d(TAG, "date_in_param: length " + length);

        if (length == 2) {//check if period is requested
            dateIsPeriod = true;
            // The period list must be loaded before Ad_Period is built and the saved position is
            // selected.
            periodBackend = PeriodSingleton.getPeriodBackend(this);//get the period from singleton

            //Set the  period adapter
            Ad_Period ad_Period = new Ad_Period(requireContext(), this);
            periodAndDatesSpinner.setAdapter(ad_Period);
            // The period position comes from int_period_pos, default 0, and is set after the
            // listener below is attached.
            int savedItemPosition = sharedPreferences.getInt("int_period_pos", 0);
            periodAndDatesSpinner.post(() -> {
                periodAndDatesSpinner.setSelection(savedItemPosition);
            });

            spinner_period_listener();

        } else if (length == 1) {//check if single date is requested
            dateIsPeriod = false;
            // Single dates come from TinyDB; pickedfromtimespinner indexes this list for positions
            // 0 to 4.
            dates_backend = tinyDB.getListLong("tinydb_singledatesactual");

            Ad_Date ad_Date = new Ad_Date(getContext(), this, this);
            periodAndDatesSpinner.setAdapter(ad_Date);
            // The saved date position is set once the listener below is in place.
            int position = sharedPreferences.getInt("picked_singledateposition", 0);

            periodAndDatesSpinner.post(() -> {
                periodAndDatesSpinner.setSelection(position);
            });

            spinner_dates_listener();
        } else if (length == 0) {//neither date nor period
            // With no date parameter the spinner is hidden and the filter carries only the branch.
            periodAndDatesSpinner.setVisibility(View.GONE);

        }
    }

    /**
     * Clears both charts but leaves them visible, so the chart area shows empty charts instead of
     * old data.
     */
    private void emptyCharts() {
        pieChart.clear();
        barChart.clear();
        pieChart.invalidate();
        barChart.invalidate();
        pieChart.setVisibility(View.VISIBLE);
        barChart.setVisibility(View.VISIBLE);
        ArrayList<BarEntry> blank_2d = new ArrayList<>();
        ArrayList<String> blank_x_2d = new ArrayList<>();
        // An empty adapter with no currency clears the 2D list shown for the last response.
        Ad_2d ad_2d = new Ad_2d(blank_2d, blank_x_2d, "");
        recycler2D.setAdapter(ad_2d);

    }

}

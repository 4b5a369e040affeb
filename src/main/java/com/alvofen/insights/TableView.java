/*
 * Shows a report as a frozen-header table in a full-screen dialog, with a fixed corner cell (A), a
 * header row of branch names (B), a column of item names (C) and a grid of values (D).
 * onCreateView builds the four regions from the screen size, then fills the headers, the names and
 * one cell per value. Each cell shows the value alongside its column total, formatted by
 * Utilities. The two scroll listeners keep B and D aligned horizontally and C and D aligned
 * vertically. onResume and onDestroy switch the host activity's window into and out of full
 * screen.
 */
package com.alvofen.insights;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.DialogFragment;

import com.alvofen.insights.DP.BranchesSingleton;
import com.alvofen.insights.Librairies.ObservableHorizontalScrollView;
import com.alvofen.insights.Librairies.ObservableScrollView;
import com.alvofen.insights.Objects.ObjectBranches;
import com.alvofen.insights.Objects.SingleBranch;
import com.alvofen.insights.Utilities.Utilities;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

public class TableView extends DialogFragment implements ObservableHorizontalScrollView.ScrollViewListener, ObservableScrollView.ScrollViewListener {

    /**
     * A holds the corner cell, B the header row, C the item names and D the value grid.
     */
    private TableLayout tableLayoutA, tableLayoutB, tableLayoutC, tableLayoutD;
    /**
     * tableRow is scratch that each cell builder overwrites with the cell it just made; tableRowB
     * is the single row of B that every header cell is added to.
     */
    private TableRow tableRow, tableRowB;
    private RelativeLayout relativeLayoutA, relativeLayoutB, relativeLayoutC, relativeLayoutD, relativeLayoutMain;
    private ObservableHorizontalScrollView horizontalScrollViewB, horizontalScrollViewD;
    private ObservableScrollView scrollViewC, scrollViewD;
    private List<List<BarEntry>> valuesPerBranch;
    private List<BarEntry> values;
    private ArrayList<String> names;
    private ObjectBranches objectBranches;
    private Drawable drawable_uneven;
    /**
     * Static, so every instance shares the size last measured in getScreenDimension; it must be
     * set before any layout params are computed.
     */
    private static int SCREEN_HEIGHT;
    private static int SCREEN_WIDTH;
    /**
     * Widths and heights are screen fractions: with width 1080 and divisor 3, a name or value cell
     * is 360 wide and the B/D viewport 720; with height 1920 and row divisor 20, a row is 96 high
     * and the body 1824.
     */
    private int firstColumnDivisor, rowHeightDivisor, textColor;
    /**
     * tableColumnCountB counts header cells and bounds the value loop in the multi-column path;
     * tableRowCountC is the next insert index in C.
     */
    private int tableColumnCountB = 0, tableRowCountC = 0;
    private boolean uses_dark_theme = false, multibranch;
    /**
     * position drives the stripe of D's cells and position1 that of C's rows; both start at 0 and
     * are raised once per item, so row 0 gets parity 1 (the uneven drawable) in both regions and
     * the stripes match.
     */
    private int position = 0, position1 = 0;
    private String dimension;
    /**
     * listreceivedbranches starts empty; only the single-column form replaces it, and only its
     * first entry is read.
     */
    private List<String> incoming_branches, listreceivedbranches = new ArrayList<>();
    /**
     * true selects the multi-column path and a first-column divisor of 3 instead of 2.
     */
    private boolean multilist;

    /**
     * Multi-column form: valuesPerBranch is indexed [column][row], one inner list per entry of
     * incoming_branches, each with at least names.size() entries.
     */
    public TableView() {
    }

    /**
     * values, dimension and multibranch keep their defaults here; the currency lookup still gets a
     * multi flag through multilist.
     */
    public TableView(List<List<BarEntry>> valuesPerBranch, ArrayList<String> names, List<String> incoming_branches, boolean isDynamic, ObjectBranches objectBranches) {
        this.objectBranches = objectBranches;
        multilist = isDynamic;
        this.names = names;
        this.incoming_branches = incoming_branches;
        this.valuesPerBranch = valuesPerBranch;

    }

    /**
     * Single-column form: values needs at least names.size() entries. dimension must be
     * non-null, since onCreateView calls equals on it.
     */
    public TableView(List<BarEntry> values, ArrayList<String> names, boolean isDynamic, List<String> outgoingbranches, String dimension, boolean multibranch, ObjectBranches objectBranches) {
        // The caller's list replaces the empty default and supplies the header when dimension is
        // not "2".
        this.objectBranches = objectBranches;
        listreceivedbranches = outgoingbranches;
        this.values = values;
        this.dimension = dimension;
        multilist = isDynamic;
        this.names = names;
        this.multibranch = multibranch;
    }

    /**
     * Reverses onResume on the host activity's window: forcing not-fullscreen, then clearing the
     * fullscreen flag.
     */
    @Override
    public void onDestroy() {
        (requireActivity()).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        (requireActivity()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Runs after the flags are restored, so the window is back to normal before the fragment
        // is torn down.
        super.onDestroy();
    }

    /**
     * Acts on the activity's window, not the dialog's, and runs on every resume, so full screen is
     * restored after the app returns from the background.
     */
    @Override
    public void onResume() {

        (requireActivity()).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        (requireActivity()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        super.onResume();
    }

    /**
     * The steps run in order: the divisors are set before getScreenDimension and the initializers
     * divide by them, textColor and drawable_uneven are set before any cell is built, and header
     * columns are added before the value loop because tableColumnCountB bounds it.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Rebuilt by the system, it holds no report data: it closes.
        if (names == null) {
            // Returns no view, so the dialog shows nothing while the back stack pops.
            getParentFragmentManager().popBackStack();
            return null;
        }
        View view = inflater.inflate(R.layout.fr_cust, container, false);

        // Any exception below stops the build where it is, and the partly filled view is still
        // returned.
        try {
            if (!multilist) {
                firstColumnDivisor = 2;
            } else {
                firstColumnDivisor = 3;
            }
            rowHeightDivisor = 20;//adjust number of rows
            relativeLayoutMain = view.findViewById(R.id.relativeLayoutMain);
            // Only the dark-mode flag is read; it picks the text color, the odd-row drawable and
            // the corner background.
            SharedPreferences sharedPreferences = requireContext().getSharedPreferences("myprefs", Context.MODE_PRIVATE);

            uses_dark_theme = sharedPreferences.getBoolean("isusingdarkmode", false);

            if (uses_dark_theme) {
                textColor = Color.WHITE;
                drawable_uneven = ContextCompat.getDrawable(requireContext(), R.drawable.cell_bacground_uneven_black);
            } else {
                textColor = Color.BLACK;
                drawable_uneven = ContextCompat.getDrawable(requireContext(), R.drawable.cell_bacground_unneven_white);
            }

            // Must run first, since every later size is derived from SCREEN_WIDTH and
            // SCREEN_HEIGHT.
            getScreenDimension();
            initializeRelativeLayout();
            initializeScrollers();
            initializeTableLayout();
            // Registering all four scrollers lets a drag on any region move its partners; see the
            // two onScrollChanged overloads.
            horizontalScrollViewB.setScrollViewListener(this);
            horizontalScrollViewD.setScrollViewListener(this);
            scrollViewC.setScrollViewListener(this);
            scrollViewD.setScrollViewListener(this);
            addRowToTableA();
            initializeRowForTableB();
            // One header cell per incoming branch, tagged with its index, which matches the column
            // index used in valuesPerBranch.
            if (multilist) {

                for (int i = 0, branchCount = incoming_branches.size(); i < branchCount; i++) {

                    addColumnsToTableB(incoming_branches.get(i), i);

                }

            } else {

                // With dimension "2" the single header names either the selected branches or the
                // one saved branch; otherwise it is the first received branch.
                if (dimension.equals("2")) {
                    String header;
                    if (multibranch) {

                        header = Utilities.getStringofSelectedBranches(getContext());

                    } else {
                        // The saved single-branch position indexes objectBranches' data list
                        // directly.
                        SingleBranch singleBranch = objectBranches.getDATA().get(Utilities.getPositionSavedSingleBranch(requireContext()));
                        header = singleBranch.getDESCRIPT();

                    }

                    addColumnsToTableB(header, 0);
                } else {
                    addColumnsToTableB(listreceivedbranches.get(0), 0);
                }
            }

            int rowCount = names.size();

            // The multi flag is true for either multibranch or the multi-column form.
            String selected_currency = BranchesSingleton.getSelectedCurrency(getContext(), multibranch || multilist);

            //top sum
            float columnTotal = 0;

            // Totals are computed before any cell is drawn because every cell needs its whole
            // column's sum: for a column holding 30 and 70, the total is 100 and the first cell is
            // formatted from 30 and 100.
            if (multilist) {

                // Sized by incoming_branches, which equals tableColumnCountB since exactly one
                // header cell was added per branch.
                float[] columnTotals = new float[incoming_branches.size()];

                for (int j = 0; j < tableColumnCountB; j++) {

                    float total = 0;
                    for (int i = 0; i < rowCount; i++) {

                        // valuesPerBranch is indexed [column][row].
                        BarEntry barEntry = valuesPerBranch.get(j).get(i);
                        total = total + barEntry.getY();
                    }
                    columnTotals[j] = total;
                }

                for (int m = 0; m < rowCount; m++) {

                    // The D row must exist before addColumnToTableAtD fetches it by index m.
                    initializeRowForTableD(m);

                    String name = Utilities.capitalizeWord(names.get(m));
                    addRowToTableC(name);

                    // Raised before the cells are added, so D's stripe parity for row m equals the
                    // parity C just used.
                    position++;

                    int j = 0;
                    // Cells are appended left to right, so column j in D lines up under header j
                    // in B.
                    while (j < tableColumnCountB) {

                        BarEntry barEntry = valuesPerBranch.get(j).get(m);
                        String text = Utilities.returnInCurrencyAndPercentage(barEntry.getY(), columnTotals[j], selected_currency);
                        addColumnToTableAtD(m, text);

                        j++;
                    }

                }

            } else {

                // A single total over the first names.size() values, since this form has only one
                // column.
                for (int i = 0; i < rowCount; i++) {

                    columnTotal += values.get(i).getY();

                }

                for (int i = 0; i < rowCount; i++) {

                    initializeRowForTableD(i);

                    String name = Utilities.capitalizeWord(names.get(i));
                    addRowToTableC(name);

                    position++;

                    // Same format as the multi-column path, with the one column total.
                    String text = Utilities.returnInCurrencyAndPercentage(values.get(i).getY(), columnTotal, selected_currency);
                    addColumnToTableAtD(i, text);

                }


            }
        } catch (Exception e) {

            // The exception is only printed; the dialog stays open with whatever was built.
            e.printStackTrace();
        }

        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Dropping the title bar leaves the full window to the table.
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    private void getScreenDimension() {
        // Reads the default display size in pixels; the dialog's regions are sized from it, not
        // from the container.
        WindowManager windowManager = (WindowManager) requireContext().getSystemService(Context.WINDOW_SERVICE);

        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        SCREEN_WIDTH = size.x;
        SCREEN_HEIGHT = size.y;
    }


    /**
     * Ids are assigned so the RIGHT_OF and BELOW rules can resolve: A top-left, B right of A, C
     * below A, D below B and right of C.
     */
    private void initializeRelativeLayout() {
        relativeLayoutA = new RelativeLayout(getContext());
        relativeLayoutA.setId(R.id.relativeLayoutA);
        relativeLayoutA.setPadding(0, 0, 0, 0);

        relativeLayoutB = new RelativeLayout(getContext());
        relativeLayoutB.setId(R.id.relativeLayoutB);
        relativeLayoutB.setPadding(0, 0, 0, 0);

        relativeLayoutC = new RelativeLayout(getContext());
        relativeLayoutC.setId(R.id.relativeLayoutC);
        relativeLayoutC.setPadding(0, 0, 0, 0);

        relativeLayoutD = new RelativeLayout(getContext());
        relativeLayoutD.setId(R.id.relativeLayoutD);
        relativeLayoutD.setPadding(0, 0, 0, 0);

        //relative Layout A and B

        RelativeLayout.LayoutParams layoutParamsA =
                new RelativeLayout.LayoutParams(
                        SCREEN_WIDTH / firstColumnDivisor,
                        SCREEN_HEIGHT / rowHeightDivisor);
        relativeLayoutA.setLayoutParams(layoutParamsA);
        // A is sized to one header cell, e.g. 540 by 96 on a 1080 by 1920 screen with divisor 2.
        relativeLayoutMain.addView(relativeLayoutA);


        RelativeLayout.LayoutParams layoutParamsB =
                new RelativeLayout.LayoutParams(
                        SCREEN_WIDTH - (SCREEN_WIDTH / firstColumnDivisor),
                        SCREEN_HEIGHT / rowHeightDivisor);

        layoutParamsB.addRule(RelativeLayout.RIGHT_OF, R.id.relativeLayoutA);
        relativeLayoutB.setLayoutParams(layoutParamsB);
        // B takes the remaining width, so A plus B spans the screen exactly even when the division
        // rounds down.
        relativeLayoutMain.addView(relativeLayoutB);



        //relative layout C
        RelativeLayout.LayoutParams layoutParamsC =
                new RelativeLayout.LayoutParams(
                        SCREEN_WIDTH / firstColumnDivisor,
                        SCREEN_HEIGHT - (SCREEN_HEIGHT / rowHeightDivisor));
        layoutParamsC.addRule(RelativeLayout.BELOW, R.id.relativeLayoutA);
        relativeLayoutC.setLayoutParams(layoutParamsC);
        // C takes the height left below the header row, the full body height.
        relativeLayoutMain.addView(relativeLayoutC);

        //relative layout D
        RelativeLayout.LayoutParams layoutParamsD =
                new RelativeLayout.LayoutParams(
                        SCREEN_WIDTH - (SCREEN_WIDTH / firstColumnDivisor),
                        SCREEN_HEIGHT - (SCREEN_HEIGHT / rowHeightDivisor));
        layoutParamsD.addRule(RelativeLayout.BELOW, R.id.relativeLayoutB);
        layoutParamsD.addRule(RelativeLayout.RIGHT_OF, R.id.relativeLayoutC);
        relativeLayoutD.setLayoutParams(layoutParamsD);
        relativeLayoutMain.addView(relativeLayoutD);
    }

    /**
     * B scrolls only horizontally and C only vertically; D is nested to scroll both ways. Each
     * viewport matches its region's size.
     */
    private void initializeScrollers() {
        horizontalScrollViewB = new ObservableHorizontalScrollView(getContext());
        horizontalScrollViewB.setPadding(0, 0, 0, 0);
        horizontalScrollViewD = new ObservableHorizontalScrollView(getContext());
        horizontalScrollViewD.setPadding(0, 0, 0, 0);
        scrollViewC = new ObservableScrollView(getContext());
        scrollViewC.setPadding(0, 0, 0, 0);
        scrollViewD = new ObservableScrollView(getContext());
        scrollViewD.setPadding(0, 0, 0, 0);

        ViewGroup.LayoutParams layoutParamsH = new ViewGroup.LayoutParams(SCREEN_WIDTH - (SCREEN_WIDTH / firstColumnDivisor), SCREEN_HEIGHT / rowHeightDivisor);
        ViewGroup.LayoutParams layoutParamsV = new ViewGroup.LayoutParams(SCREEN_WIDTH / firstColumnDivisor, SCREEN_HEIGHT - (SCREEN_HEIGHT / rowHeightDivisor));
        // G and GH share one size so the nested horizontal scroller fills the vertical one.
        ViewGroup.LayoutParams layoutParamsG = new ViewGroup.LayoutParams(SCREEN_WIDTH - (SCREEN_WIDTH / firstColumnDivisor), SCREEN_HEIGHT - (SCREEN_HEIGHT / rowHeightDivisor));
        ViewGroup.LayoutParams layoutParamsGH = new ViewGroup.LayoutParams(SCREEN_WIDTH - (SCREEN_WIDTH / firstColumnDivisor), SCREEN_HEIGHT - (SCREEN_HEIGHT / rowHeightDivisor));

        horizontalScrollViewB.setLayoutParams(layoutParamsH);
        scrollViewC.setLayoutParams(layoutParamsV);
        scrollViewD.setLayoutParams(layoutParamsG);
        horizontalScrollViewD.setLayoutParams(layoutParamsGH);

        //add scrollers to the respective RelativeLayouts
        relativeLayoutB.addView(horizontalScrollViewB);
        relativeLayoutC.addView(scrollViewC);
        // D scrolls on both axes by nesting horizontalScrollViewD inside scrollViewD. Vertical offsets therefore
        // come from scrollViewD and horizontal ones from horizontalScrollViewD, matching the listeners below.
        scrollViewD.addView(horizontalScrollViewD);
        relativeLayoutD.addView(scrollViewD);


    }

    /**
     * The tables go inside the scrollers, except A, which sits directly in its layout because the
     * corner never scrolls.
     */
    private void initializeTableLayout() {
        tableLayoutA = new TableLayout(getContext());
        tableLayoutA.setPadding(0, 0, 0, 0);
        tableLayoutB = new TableLayout(getContext());
        tableLayoutB.setPadding(0, 0, 0, 0);
        tableLayoutB.setId(R.id.tableLayoutB);
        tableLayoutC = new TableLayout(getContext());
        tableLayoutC.setPadding(0, 0, 0, 0);
        tableLayoutD = new TableLayout(getContext());
        tableLayoutD.setPadding(0, 0, 0, 0);


        TableLayout.LayoutParams tableLayoutParamsA = new TableLayout.LayoutParams(
                SCREEN_WIDTH / firstColumnDivisor,
                SCREEN_HEIGHT / rowHeightDivisor);
        tableLayoutA.setLayoutParams(tableLayoutParamsA);
        tableLayoutA.setBackgroundColor(Color.WHITE);
        // All four tables have zero padding so cell edges line up across regions.
        relativeLayoutA.addView(tableLayoutA);

        TableLayout.LayoutParams tableLayoutParamsB = new TableLayout.LayoutParams(
                SCREEN_WIDTH - (SCREEN_WIDTH / firstColumnDivisor),
                SCREEN_HEIGHT / rowHeightDivisor);
        tableLayoutB.setLayoutParams(tableLayoutParamsB);
        tableLayoutB.setBackgroundColor(Color.WHITE);
        horizontalScrollViewB.addView(tableLayoutB);

        TableLayout.LayoutParams tableLayoutParamsC = new TableLayout.LayoutParams(
                SCREEN_WIDTH / firstColumnDivisor,
                SCREEN_HEIGHT - (SCREEN_HEIGHT / rowHeightDivisor));
        tableLayoutC.setLayoutParams(tableLayoutParamsC);
        tableLayoutC.setBackgroundColor(Color.WHITE);
        // Only C's scrollbar is hidden; the vertical bar of scrollViewD is left on.
        scrollViewC.addView(tableLayoutC);
        scrollViewC.setVerticalScrollBarEnabled(false);

        // MATCH_PARENT here, unlike the fixed sizes used for A to C, because D's width grows with
        // the number of columns inside horizontalScrollViewD.
        TableLayout.LayoutParams tableLayoutParamsD = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
        tableLayoutD.setLayoutParams(tableLayoutParamsD);
        horizontalScrollViewD.addView(tableLayoutD);

    }

    /**
     * Mirrors horizontal offsets between the header row and the grid, so column headers stay above
     * their values.
     */
    @Override
    public void onScrollChanged(ObservableHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (scrollView == horizontalScrollViewB) {
            horizontalScrollViewD.scrollTo(x, y);
        } else if (scrollView == horizontalScrollViewD) {
            horizontalScrollViewB.scrollTo(x, y);
        }
    }

    /**
     * Mirrors vertical offsets between the name column and the grid, so each name stays beside its
     * row.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (scrollView == scrollViewC) {
            scrollViewD.scrollTo(x, y);
        } else if (scrollView == scrollViewD) {
            scrollViewC.scrollTo(x, y);
        }

    }

    /**
     * Builds the single corner cell with a fixed label; only this cell gets the dark override
     * color.
     */
    @SuppressLint("SetTextI18n")
    private void addRowToTableA() {
        tableRow = new TableRow(getContext());
        TableRow.LayoutParams rowParams = new TableRow.LayoutParams(
                SCREEN_WIDTH / firstColumnDivisor,
                SCREEN_HEIGHT / rowHeightDivisor
        );
        tableRow.setGravity(Gravity.CENTER);
        tableRow.setMinimumHeight(SCREEN_HEIGHT / rowHeightDivisor);
        tableRow.setLayoutParams(rowParams);

        TextView cellTextView = new TextView(getContext());

        cellTextView.setText("Items/Branches");

        cellTextView.setPadding(0, 0, 0, 0);

        cellTextView.setTextColor(textColor);

        cellTextView.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(cellTextView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        tableRow.addView(cellTextView);
        Drawable background = ContextCompat.getDrawable(requireContext(), R.drawable.cell_bacground);
        tableRow.setBackground(background);
        // In dark mode the solid color replaces the drawable set just above.
        if (uses_dark_theme) {
            tableRow.setBackgroundColor(getResources().getColor(R.color.fronbackgrounddark));
        }
        tableLayoutA.addView(tableRow);

    }

    /**
     * B holds exactly one row; each header cell is itself a TableRow nested inside it.
     */
    private void initializeRowForTableB() {
        tableRowB = new TableRow(getContext());
        tableRowB.setPadding(0, 0, 0, 0);
        tableRowB.setGravity(Gravity.CENTER);
        tableLayoutB.addView(tableRowB);
    }

    /**
     * The header cell uses the same width, SCREEN_WIDTH / firstColumnDivisor, as each value cell
     * in D, so headers and values stay aligned. The tag keeps the column index, and the counter it
     * raises bounds the value loop.
     */
    private synchronized void addColumnsToTableB(String branch_name, int number_of_column) {
        tableRow = new TableRow(getContext());
        TableRow.LayoutParams rowParams = new TableRow.LayoutParams(
                SCREEN_WIDTH / firstColumnDivisor,
                SCREEN_HEIGHT / rowHeightDivisor
        );
        tableRow.setLayoutParams(rowParams);
        tableRow.setGravity(Gravity.CENTER);
        TextView cellTextView = new TextView(getContext());

        cellTextView.setText(branch_name);

        cellTextView.setTextColor(textColor);

        Drawable background = ContextCompat.getDrawable(requireContext(), R.drawable.cell_bacground);
        tableRow.setBackground(background);

        TextViewCompat.setAutoSizeTextTypeWithDefaults(cellTextView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        cellTextView.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
        tableRow.addView(cellTextView);
        tableRow.setTag(number_of_column);
        tableRowB.addView(tableRow);
        tableColumnCountB++;
    }

    /**
     * Each name is wrapped twice: an inner striped row holding the text and an outer row inserted
     * into C.
     */
    private synchronized void addRowToTableC(String branch_name) {
        position1++;
        TableRow tableRowA2 = new TableRow(getContext());
        tableRowA2.setLayoutParams(new TableRow.LayoutParams(SCREEN_WIDTH / firstColumnDivisor, SCREEN_HEIGHT / rowHeightDivisor));

        // The parity of the updated counter picks the stripe: 1 (the first row) gets the uneven
        // drawable and 2 the regular one.
        if (position1 % 2 == 0) {
            tableRowA2.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.cell_bacground));
        } else {
            tableRowA2.setBackground(drawable_uneven);
        }
        tableRowA2.setGravity(Gravity.CENTER);

        TextView cellTextView = new TextView(getContext());

        cellTextView.setText(branch_name);
        cellTextView.setTextAlignment(TextView.TEXT_ALIGNMENT_TEXT_START);
        cellTextView.setPadding(20, 0, 20, 0);
        cellTextView.setTextColor(textColor);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(cellTextView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        tableRowA2.addView(cellTextView);

        TableRow tableRow2 = new TableRow(getContext());
        TableRow.LayoutParams rowParams = new TableRow.LayoutParams(SCREEN_WIDTH / firstColumnDivisor, SCREEN_HEIGHT / rowHeightDivisor);
        tableRow2.setPadding(0, 0, 0, 0);
        tableRow2.setLayoutParams(rowParams);

        tableRow2.addView(tableRowA2);

        // tableRowCountC always equals the rows already added, so this inserts at the end and
        // keeps names in list order.
        tableLayoutC.addView(tableRow2, tableRowCountC);
        tableRowCountC++;

    }

    /**
     * index is the insert index; the height uses the row divisor.
     */
    private synchronized void initializeRowForTableD(int index) {
        // WRAP_CONTENT width lets the row grow with each cell added to it; the fixed height
        // matches C's rows so they scroll in step.
        TableRow tableRow1 = new TableRow(getContext());
        TableRow.LayoutParams rowParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, SCREEN_HEIGHT / rowHeightDivisor);

        tableRow1.setLayoutParams(rowParams);
        tableLayoutD.addView(tableRow1, index);

    }

    /**
     * Appends one cell to an existing D row; initializeRowForTableD must have created that row, or
     * getChildAt gives null and addView fails.
     */
    private synchronized void addColumnToTableAtD(int number_of_row, String value) {

        TableRow tableRow1 = (TableRow) tableLayoutD.getChildAt(number_of_row);
        tableRow = new TableRow(getContext());
        TableRow.LayoutParams params = new TableRow.LayoutParams(SCREEN_WIDTH / firstColumnDivisor, SCREEN_HEIGHT / rowHeightDivisor);

        tableRow.setGravity(Gravity.CENTER_VERTICAL);

        Drawable background;
        // position is the same for every cell in a row, so the whole row shares one stripe,
        // matching the name in C.
        if (position % 2 == 0) {
            background = ContextCompat.getDrawable(requireContext(), R.drawable.cell_bacground);
        } else {
            background = drawable_uneven;
        }

        tableRow.setBackground(background);
        tableRow.setLayoutParams(params);
        TextView cellTextView = new TextView(getContext());
        cellTextView.setText(value);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(cellTextView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        // Values are end-aligned with 20 pixels of side padding, mirroring the start-aligned names
        // in C.
        cellTextView.setTextAlignment(TextView.TEXT_ALIGNMENT_TEXT_END);
        cellTextView.setPadding(20, 0, 20, 0);
        cellTextView.setTextColor(textColor);

        // The cell's TextView is kept as the row's tag, so its text can be reached from the row.
        tableRow.setTag(cellTextView);
        tableRow.addView(cellTextView);
        tableRow1.addView(tableRow);

    }
}

/*
 * Drives the report screens of Act_Home after sign-in and offers static helpers that
 * ReportRulesTest reuses. reports() opens the report list, pickCategory switches category through
 * the NiceSpinner popup, and open taps a row and waits for Fr_Dets and its data. rows, slices and
 * title read what is on screen. The helpers depend on order, reports first and then pickCategory
 * or open, because each one waits on views the step before it put on screen. The tests cover
 * listing, the one-, two- and three-dimension detail views, date and item-count cuts, colour
 * templates, the table view, rebuilt screens and the PDF export.
 */
package com.alvofen.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvofen.insights.Fragments.BtmRep;
import com.alvofen.insights.Fragments.Fr_Dets;
import com.alvofen.insights.Fragments.Fr_Rep;
import com.alvofen.insights.Librairies.TinyDB;
import com.alvofen.insights.TableView;
import com.alvofen.insights.activities.Act_Home;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import org.angmarch.views.NiceSpinner;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Reports, signed in against the stand-in. */
public class ReportsTest extends AppTest {

    static Act_Home reports() {
        Act_Home home = signedIn(OWNER_PASSWORD);
        pickDrawerItem(home, R.id.nav_reports);
        // Returns only once the list fragment is shown and its adapter is set, so callers can lay
        // out rows right away.
        waitUntil(() -> shownFragment(home) instanceof Fr_Rep && list(home) != null && list(home).getAdapter() != null);
        return home;
    }

    static RecyclerView list(Act_Home home) {
        return home.findViewById(R.id.recycler_categories);
    }

    static List<String> rows(RecyclerView list, int textId) {
        // The list is laid out first so its children exist. Only laid-out children are read, so
        // rows that do not fit the layout are left out.
        layOut(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each child must hold a TextView with textId, or this throws.
            rows.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return rows;
    }

    static void pickCategory(Act_Home home, int position) {
        ((NiceSpinner) home.findViewById(R.id.spinner_chart_type)).performClick();
        // The NiceSpinner shows its choices in a PopupWindow, so the newest popup is searched for
        // its ListView.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        findList(popup.getContentView()).performItemClick(null, position, position);
        // Waits until the list has rows, so a category with no reports never satisfies this wait.
        waitUntil(() -> list(home).getAdapter().getItemCount() > 0);
    }

    /**
     * Depth-first search that returns the first ListView under view, or null if there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the report at this position of the list shown, and waits for its data. */
    static Fr_Dets open(Act_Home home, int position) {
        // Called only to lay out the list, so that getChildAt(position) has a child to tap.
        rows(list(home), R.id.title_of_categoy_type);
        list(home).getChildAt(position).findViewById(R.id.vh_rep_mainLayout).performClick();
        waitUntil(() -> shownFragment(home) instanceof Fr_Dets);
        waitForData(home);
        return (Fr_Dets) shownFragment(home);
    }

    static void waitForData(Act_Home home) {
        // The settle comes first, so the GONE check is made after loading has had time to begin
        // rather than before.
        settle(400);
        waitUntil(() -> home.findViewById(R.id.progressBar3).getVisibility() == View.GONE);
    }

    static String title(Act_Home home) {
        return ((TextView) home.findViewById(R.id.tv_TITLE)).getText().toString();
    }

    static List<String> slices(Act_Home home) {
        List<String> names = new ArrayList<>();
        // Throws if the pie has no data yet; callers wait for data first.
        for (PieEntry e : ((PieChart) home.findViewById(R.id.piechart)).getData().getDataSet().getEntries()) {
            names.add(e.getLabel());
        }
        return names;
    }

    @Test
    public void reportsAreListedByCategoryAndOpened() {
        Act_Home home = reports();
        // Sales is the default category, with three reports. Category 1 holds only Payments by
        // Branch, and switching back to 0 makes row 1 Sales by Category again.
        assertEquals("Sales", ((NiceSpinner) home.findViewById(R.id.spinner_chart_type)).getText().toString());
        assertEquals(List.of("Total Sales", "Sales by Category", "Sales by Hour"), rows(list(home), R.id.title_of_categoy_type));
        pickCategory(home, 1);
        assertEquals(List.of("Payments by Branch"), rows(list(home), R.id.title_of_categoy_type));
        pickCategory(home, 0);

        open(home, 1);
        assertEquals("Sales by Category", title(home));
        tapMenu(home, R.id.menuReports);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.list_of_reports) != null);
        RecyclerView others = ShadowDialog.getLatestDialog().findViewById(R.id.list_of_reports);
        // Only the first three rows are compared, in lower case, so extra rows and letter case in
        // the dialog do not matter.
        assertEquals(List.of("total sales", "sales by category", "sales by hour"), rows(others, R.id.tv_name_of_report_bottom).subList(0, 3).stream().map(String::toLowerCase).toList());
        // Choosing the third report in the dialog swaps the detail view to Sales by Hour.
        others.getChildAt(2).performClick();
        waitUntil(() -> title(home).equals("Sales by Hour"));

        home.onBackPressed();
        waitUntil(() -> shownFragment(home) instanceof Fr_Rep);
    }

    @Test
    public void oneDimensionShowsTheValue() {
        Act_Home home = reports();
        open(home, 0);
        RecyclerView value = home.findViewById(R.id.recycler_data_in_report_details);
        waitUntil(() -> value.getAdapter() != null);
        // A single value is shown with the currency code, digit grouping and two decimals.
        assertTrue(rows(value, R.id.frag_over_value).get(0).matches("USD [\\d,]+\\.00"));
    }

    @Test
    public void twoDimensionsShowPieBarsAndShares() {
        Act_Home home = reports();
        open(home, 1);
        RecyclerView shares = home.findViewById(R.id.recycler_2d_in_report_details);
        waitUntil(() -> shares.getAdapter() != null && shares.getAdapter().getItemCount() == 5);
        double total = 0;
        for (String share : rows(shares, R.id.tv_2d_value)) {
            assertTrue(share, share.matches("\\(\\d+\\.\\d\\d%\\) USD [\\d,]+\\.00"));
            // The percentage between "(" and "%" is parsed, and the five shares must sum to 100
            // within 0.1 to allow for rounding.
            total += Double.parseDouble(share.substring(1, share.indexOf('%')));
        }
        assertEquals(100, total, 0.1);
        // The share rows come in the same order as the pie slices.
        assertEquals(rows(shares, R.id.tv_2d_title), slices(home));
        waitUntil(() -> ((BarChart) home.findViewById(R.id.barchart)).getData() != null);
        assertEquals(5, ((BarChart) home.findViewById(R.id.barchart)).getBarData().getDataSets().get(0).getEntries().size());

        Object before = ((PieChart) home.findViewById(R.id.piechart)).getData();
        tapMenu(home, R.id.menuDetsRefresh);
        // Refresh is detected by the pie holding a different data object, compared by identity.
        waitUntil(() -> ((PieChart) home.findViewById(R.id.piechart)).getData() != before);
    }

    @Test
    public void threeDimensionsGroupBarsByTheChosenBranchesOfOneCurrency() {
        Act_Home home = reports();
        pickCategory(home, 1);
        open(home, 0);
        BarChart bars = home.findViewById(R.id.barchart);
        waitUntil(() -> bars.getData() != null);
        // Before any choice, the report shows one dataset for one branch.
        assertEquals(1, bars.getBarData().getDataSets().size());

        settle(1100);
        home.findViewById(R.id.btn_branches_dets).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerViewMultiBranch) != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView choices = dialog.findViewById(R.id.recyclerViewMultiBranch);
        assertEquals(List.of("Harbour Street", "Market Square", "Old Town"), rows(choices, R.id.cbMultiBranch));
        ((SearchView) dialog.findViewById(R.id.searchView)).setQuery("market", false);
        waitUntil(() -> rows(choices, R.id.cbMultiBranch).equals(List.of("Market Square")));
        ((SearchView) dialog.findViewById(R.id.searchView)).setQuery("", false);
        waitUntil(() -> rows(choices, R.id.cbMultiBranch).size() == 3);
        // Taps the Market Square checkbox. The rows call after it lays the list out again before
        // Old Town's checkbox is read.
        tap(choices.getChildAt(1).findViewById(R.id.cbMultiBranch));
        rows(choices, R.id.cbMultiBranch);
        assertFalse("Old Town is in another currency", choices.getChildAt(2).findViewById(R.id.cbMultiBranch).isEnabled());
        dialog.findViewById(R.id.pop_branches_select).performClick();
        // After confirming, there is one dataset per chosen branch, labelled in list order.
        waitUntil(() -> bars.getBarData() != null && bars.getBarData().getDataSets().size() == 2);
        assertEquals("Harbour Street", bars.getBarData().getDataSets().get(0).getLabel());
        assertEquals("Market Square", bars.getBarData().getDataSets().get(1).getLabel());
    }

    @Test
    public void singleDateAndItemsToShowCutTheCharts() {
        Act_Home home = reports();
        open(home, 2);
        PieChart pie = home.findViewById(R.id.piechart);
        waitUntil(() -> pie.getData() != null);
        Spinner items = home.findViewById(R.id.spinner_Itemstoshow);
        assertEquals(View.VISIBLE, items.getVisibility());
        // The hourly report shows seven slices by default, and item-count position 3 cuts the pie
        // to four.
        assertEquals(7, pie.getData().getDataSet().getEntries().size());
        items.setSelection(3);
        waitUntil(() -> pie.getData().getDataSet().getEntries().size() == 4);

        List<String> today = slices(home);
        Spinner dates = home.findViewById(R.id.spinTimeReport);
        dates.setSelection(1);
        waitForData(home);
        // Switching the date to yesterday reloads, and the slices must differ from today's.
        waitUntil(() -> !slices(home).equals(today));
    }

    @Test
    public void chartsTakePredefinedAndCustomColours() {
        Act_Home home = reports();
        open(home, 1);
        PieChart pie = home.findViewById(R.id.piechart);
        waitUntil(() -> pie.getData() != null);
        home.findViewById(R.id.editchartscolour).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.spinnerColourTemplate) != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((Spinner) dialog.findViewById(R.id.spinnerColourTemplate)).setSelection(1);
        // The colour list is added to the pop-up only after a template is chosen, so its presence
        // is awaited.
        waitUntil(() -> findRecycler(dialog) != null);
        RecyclerView palettes = findRecycler(dialog);
        layOut(palettes);
        palettes.getChildAt(2).findViewById(R.id.imageView11).performClick();
        // Palette 2's first stored colour becomes the pie's first colour.
        waitUntil(() -> pie.getData().getDataSet().getColor(0) == paletteColour(2));

        ((Spinner) dialog.findViewById(R.id.spinnerColourTemplate)).setSelection(2);
        waitUntil(() -> findRecycler(dialog) != null && findRecycler(dialog).getAdapter() instanceof com.alvofen.insights.Adapters.Ad_ColoursCustom);
        RecyclerView custom = findRecycler(dialog);
        layOut(custom);
        // Tapping the first custom colour box precedes the direct onColorSelected call for slot 0.
        custom.getChildAt(0).findViewById(R.id.fitbtnboxpredefined).performClick();
        home.onColorSelected(0, Color.MAGENTA);
        waitUntil(() -> pie.getData().getDataSet().getColor(0) == Color.MAGENTA);
        // The chosen colour is stored at index 0 of selectedCustomColours.
        assertEquals(Color.MAGENTA, (int) new TinyDB(home).getListInt("selectedCustomColours").get(0));
    }

    static int paletteColour(int palette) {
        // The key, trailing space included, is used as it stands, and the first colour of the
        // palette's list is returned.
        return com.appizona.yehiahd.fastsave.FastSave.getInstance()
                .getObject("newColoursFastSave ", com.alvofen.insights.Objects.ColoursDB.class).getHashmapColor().get(palette).get(0);
    }

    /** The colour list that the pop-up adds as its first child. */
    static RecyclerView findRecycler(View dialog) {
        View first = ((ViewGroup) dialog.findViewById(R.id.constraintColours)).getChildAt(0);
        // Returns null until the first child is a RecyclerView, which lets callers wait on it.
        return first instanceof RecyclerView ? (RecyclerView) first : null;
    }

    @Test
    public void tableShowsARowPerItem() {
        Act_Home home = reports();
        open(home, 1);
        waitUntil(() -> ((PieChart) home.findViewById(R.id.piechart)).getData() != null);
        home.findViewById(R.id.opentableviewfrdets).performClick();
        waitUntil(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TableView && f.getView() != null));
        View table = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TableView).findFirst().get().getView();
        List<String> texts = new ArrayList<>();
        collectTexts(table, texts);
        // Every pie slice label must appear somewhere among the table's texts.
        for (String slice : slices(home)) {
            assertTrue(slice + " in " + texts, texts.contains(slice));
        }
    }

    @Test
    public void reportScreensRebuiltByTheSystemGiveWayToTheOverview() {
        // A controller is kept so the activity can be rebuilt through rebuilt(controller).
        ActivityController<Act_Home> controller = signedInController();
        Act_Home home = controller.get();
        pickDrawerItem(home, R.id.nav_reports);
        waitUntil(() -> list(home) != null && list(home).getAdapter() != null);
        open(home, 1);
        waitUntil(() -> ((PieChart) home.findViewById(R.id.piechart)).getData() != null);
        home.findViewById(R.id.opentableviewfrdets).performClick();
        tapMenu(home, R.id.menuReports);
        // Both the table and the BtmRep dialog are shown, making two, before the rebuild.
        waitUntil(() -> home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TableView || f instanceof BtmRep).count() == 2);
        // The rebuilt activity holds neither of them.
        assertTrue(rebuilt(controller).getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof TableView || f instanceof BtmRep));
    }

    static void collectTexts(View view, List<String> texts) {
        // Collects TextView texts depth-first, including texts nested inside any view group.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    @Test
    public void reportIsSavedAsPdfInTheAppsFolderAndOffered() throws Exception {
        Act_Home home = reports();
        open(home, 1);
        waitUntil(() -> ((PieChart) home.findViewById(R.id.piechart)).getData() != null);
        // Storage permissions are granted before the save is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        assertTrue(((TextView) home.findViewById(R.id.tv_header_title)).getText().toString().contains("Sales by Category"));
        settle(1100);
        home.findViewById(R.id.saveaspdffrdets).performClick();
        // The save offers the file through a view intent with the PDF type.
        Intent viewer = nextActivity(home);
        assertEquals("application/pdf", viewer.getType());
        File pdf = new File(viewer.getData().getPath());
        // The file sits directly in the app's external Documents folder, and its name carries the
        // branch.
        assertEquals(home.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS), pdf.getParentFile());
        assertTrue(pdf.getName().contains("Harbour Street"));
        // The file is read as ISO-8859-1 so each byte maps to one character before the "%PDF-"
        // header is checked.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF-"));
    }
}

/*
 * These tests drive the overview screen of Act_Home after sign-in. They cover the card values and
 * formats, the date presets and calendar, comparison, reordering and archiving of cards, PDF
 * export, the widget interval, and the tutorial showcase. The cards helper lays out the card list
 * and reads each card as "title=value", so later helpers can filter by title or cut off the value.
 * Several tests save state in preferences and check it after relaunch or rebuild, so they depend
 * on those keys being stored and read back the same way.
 */
package com.alvofen.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alvofen.insights.Adapters.Ad_Over;
import com.alvofen.insights.Adapters.ItemMoveCallback;
import com.alvofen.insights.Fragments.Fr_Over;
import com.alvofen.insights.Librairies.TinyDB;
import com.alvofen.insights.Utilities.Utilities;
import com.alvofen.insights.activities.Act_Home;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.toptas.fancyshowcase.FancyShowCaseView;

/** The overview, signed in against the stand-in. */
public class OverviewTest extends AppTest {

    /** Each card's title and value, in the order shown. */
    static List<String> cards(Act_Home home) {
        // Laying out first makes the visible cards exist as children. Cards scrolled out of view
        // are not read.
        RecyclerView list = overviewCards(home);
        layOut(list);
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            cards.add(text(card, R.id.frag_over_title) + "=" + text(card, R.id.frag_over_value));
        }
        return cards;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String card(Act_Home home, String title) {
        // A missing title gives "", so a regex assertion on it fails instead of throwing.
        return cards(home).stream().filter(c -> c.startsWith(title + "=")).findFirst().orElse("");
    }

    static Spinner dates(Act_Home home) {
        return home.findViewById(R.id.spinner_time_in_overview);
    }

    @Test
    public void cardsShowTheBranchAndDateInTheUsersFormats() {
        Act_Home home = signedIn(OWNER_PASSWORD);
        // The pattern accepts grouped thousands with two decimals, such as "USD 12,345.00", which
        // matches the "#,##0.00" currency format.
        assertTrue(card(home, "Total Sales Tax Excluded").matches(".*=USD \\d{1,3}(,\\d{3})*\\.00"));
        assertTrue(card(home, "Voided Tickets").matches(".*=\\[\\d+] USD [\\d,]+\\.00"));
        assertTrue(card(home, "No. of Tickets").matches(".*=\\d+"));
        assertTrue(card(home, "Best Category").matches(".*=(Food|Drinks|Desserts|Wine|Coffee)"));

        Spinner branches = home.findViewById(R.id.spinner_branches_in_overview);
        branches.setSelection(2);
        // Switching to the third branch must reload the cards in that branch's currency, and the
        // chosen position is saved.
        waitUntil(() -> card(home, "Total Sales Tax Excluded").contains("=EUR "));
        assertEquals(2, Utilities.getPositionSavedSingleBranch(home));
    }

    @Test
    public void presetsArrowsAndCustomDatesFetchThatDay() {
        Act_Home home = signedIn(OWNER_PASSWORD);
        String today = card(home, "Total Sales Tax Excluded");
        long now = System.currentTimeMillis();

        dates(home).setSelection(1);
        waitUntil(() -> !card(home, "Total Sales Tax Excluded").equals(today));
        // Preset 1 moves the saved date one day back from now. Dates are compared as display
        // strings so that the time of day does not matter.
        assertEquals(Utilities.returnDisplayDate(Utilities.changeXAmountOfDays(-1, now)),
                Utilities.returnDisplayDate(Utilities.getSavedTime(home)));
        String yesterday = card(home, "Total Sales Tax Excluded");

        // The back arrow sits inside the spinner's selected view and steps one more day back, to
        // two days before now.
        dates(home).getSelectedView().findViewById(R.id.imgBackDate).performClick();
        waitUntil(() -> !card(home, "Total Sales Tax Excluded").equals(yesterday));
        assertEquals(Utilities.returnDisplayDate(Utilities.changeXAmountOfDays(-2, now)),
                Utilities.returnDisplayDate(Utilities.getSavedTime(home)));

        // The calendar opens at the saved date; choosing one two years back finds no data.
        prefs(home).edit().putLong("DATE_IN_PREF_LONG", Utilities.changeXAmountOfDays(-730, now)).apply();
        // Entry 5 of the drop-down holds the calendar control, so its view is built directly to
        // reach the button.
        View calendar = dates(home).getAdapter().getDropDownView(5, null, dates(home));
        calendar.findViewById(R.id.selectDateSingle).performClick();
        waitUntil(() -> home.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
        tapMenu(home, R.id.action_save_as_pdf_over);
        waitForToast("No data");
    }

    @Test
    public void compareShowsTheChangeAndClearDropsIt() {
        Act_Home home = signedIn(OWNER_PASSWORD);
        tapMenu(home, R.id.action_compare);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.radiobuttonlastweek) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.radiobuttonlastweek).performClick();
        waitUntil(() -> text(overviewCards(home).getChildAt(0), R.id.tv_new).contains("%"));
        View first = overviewCards(home).getChildAt(0);
        // The comparison line reads like " (20%)  USD 1,200.00", or ">500%" when the old value is
        // zero.
        assertTrue(text(first, R.id.tv_new).matches(" \\((\\d+(\\.\\d+)?|>500)%\\)  USD [\\d,]+\\.00"));
        assertTrue(first.findViewById(R.id.image_up).getVisibility() == View.VISIBLE
                || first.findViewById(R.id.imagedown).getVisibility() == View.VISIBLE);
        // The choice is stored as "week" and, after Clear, as "", so the comparison survives or is
        // dropped on the next load.
        assertEquals("week", prefs(home).getString("picked_compare_position", ""));

        tapMenu(home, R.id.action_compare);
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_clear) != null);
        // The wait gives the dialog time before Clear is tapped.
        settle(1100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_clear).performClick();
        waitUntil(() -> !text(overviewCards(home).getChildAt(0), R.id.tv_new).contains("%"));
        assertEquals("", prefs(home).getString("picked_compare_position", null));
    }

    @Test
    public void reorderedCardsStayInTheirOrderAcrossRestarts() {
        Act_Home home = signedIn(OWNER_PASSWORD);
        List<String> before = cards(home);
        tapMenu(home, R.id.action_edit_overview_order);
        assertEquals(View.VISIBLE, home.findViewById(R.id.doneovereditorder).getVisibility());
        assertEquals(View.VISIBLE, overviewCards(home).getChildAt(0).findViewById(R.id.include_over_reorder).getVisibility());

        RecyclerView list = overviewCards(home);
        // The drag is run through the adapter's ItemMoveCallback directly, since there is no real
        // touch. Selecting, moving twice and clearing take card 0 past cards 1 and 2.
        ItemMoveCallback drag =
                new ItemMoveCallback((Ad_Over) list.getAdapter());
        RecyclerView.ViewHolder held = list.findViewHolderForAdapterPosition(0);
        drag.onSelectedChanged(held, ItemTouchHelper.ACTION_STATE_DRAG);
        drag.onMove(list, held, list.findViewHolderForAdapterPosition(1));
        drag.onMove(list, held, list.findViewHolderForAdapterPosition(2));
        drag.clearView(list, held);
        home.findViewById(R.id.doneovereditorder).performClick();

        List<String> moved = new ArrayList<>(before);
        // This mirrors the drag: the first card ends up at index 2, so [A, B, C, D] becomes [B, C,
        // A, D].
        moved.add(2, moved.remove(0));
        Act_Home again = relaunch();
        // Only titles are compared, because values may differ between loads while the order must
        // persist.
        assertEquals(titles(moved), titles(cards(again)));
    }

    static List<String> titles(List<String> cards) {
        List<String> titles = new ArrayList<>();
        cards.forEach(c -> titles.add(c.substring(0, c.indexOf('='))));
        return titles;
    }

    @Test
    public void archivedCardsLeaveAndComeBack() {
        Act_Home home = signedIn(OWNER_PASSWORD);
        int shown = cards(home).size();
        String first = titles(cards(home)).get(0);
        tapMenu(home, R.id.action_edit_overview_order);
        // In edit mode, each card's archive icon opens a confirmation dialog that names the card.
        overviewCards(home).getChildAt(0).findViewById(R.id.imageView15).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Archive card \"" + first + "\" ? ",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_ticketsWidget)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.textView15).performClick();
        waitUntil(() -> cards(home).size() == shown - 1);
        assertFalse(titles(cards(home)).contains(first));
        home.findViewById(R.id.doneovereditorder).performClick();

        TextView archived = home.findViewById(R.id.btn_archivedchats);
        // The counter shows how many cards are archived. Restoring the only one hides the button
        // and appends the card at the end of the list.
        assertEquals("Archived (1)", archived.getText().toString());
        archived.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_unarchived) != null);
        assertEquals(first, text(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerArchived), R.id.textView18));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_unarchived).performClick();
        waitUntil(() -> cards(home).size() == shown);
        assertEquals(first, titles(cards(home)).get(shown - 1));
        assertEquals(View.INVISIBLE, archived.getVisibility());
    }

    @Test
    public void archiveSheetRebuiltByTheSystemGivesWayToTheOverview() {
        ActivityController<Act_Home> controller = signedInController();
        controller.get().findViewById(R.id.btn_archivedchats).performClick();
        waitUntil(() -> controller.get().getSupportFragmentManager().findFragmentByTag("bottomSheetArchive") != null);
        // When the system rebuilds the activity, the archive sheet saved under its tag must not
        // return.
        assertEquals(null, rebuilt(controller).getSupportFragmentManager().findFragmentByTag("bottomSheetArchive"));
    }

    @Test
    public void overviewIsSavedAsPdfAndOffered() throws Exception {
        Act_Home home = signedIn(OWNER_PASSWORD);
        // The export writes to external storage, so both storage permissions are granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        tapMenu(home, R.id.action_save_as_pdf_over);
        Intent viewer = nextActivity(home);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        File pdf = new File(viewer.getData().getPath());
        assertEquals(home.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS), pdf.getParentFile());
        // ISO-8859-1 maps each byte to one char, so the binary PDF can be searched as text without
        // failing to decode.
        String text = new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1");
        assertTrue(text.startsWith("%PDF-"));

        // The page is a picture of the page's content: every card that the overview shows lies on it.
        Matcher page = Pattern.compile("/MediaBox \\[0 0 (\\d+) (\\d+)]").matcher(text);
        assertTrue(page.find());
        RecyclerView list = overviewCards(home);
        ViewGroup content = (ViewGroup) ((ViewGroup) home.findViewById(R.id.pdf_preview_over)).getChildAt(0);
        // All six cards must be laid out as children for the last one to be measured.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(6, list.getChildCount());
        View last = list.getChildAt(5);
        Rect card = new Rect();
        last.getDrawingRect(card);
        // The last card's rectangle is moved into the coordinates of the content placed in the PDF
        // preview. Its bottom must lie within the page height, so no card is cut off.
        content.offsetDescendantRectToMyCoords(last, card);
        assertTrue(card.bottom + " > " + page.group(2), card.bottom <= Integer.parseInt(page.group(2)));
    }

    @Test
    public void widgetIntervalIsSavedAndScheduled() {
        Act_Home home = signedIn(OWNER_PASSWORD);
        tapMenu(home, R.id.action_change_widget_intercal);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.spinner2) != null);
        Spinner intervals = ShadowDialog.getLatestDialog().findViewById(R.id.spinner2);
        // The dialog offers fifteen intervals. Choosing entry 10 saves 10 and schedules a
        // repeating alarm every 3,600,000 ms, which is one hour.
        assertEquals(15, intervals.getAdapter().getCount());
        intervals.setSelection(10);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_update).performClick();
        assertEquals(10, prefs(home).getInt("widgetIntervalPeriodChoice", -1));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) home.getSystemService(Context.ALARM_SERVICE));
        assertEquals(60 * 60 * 1000L, alarms.getNextScheduledAlarm().interval);
    }

    @Test
    public void tutorialPointsAtCompareOnTheSecondLaunchOnly() {
        Act_Home first = signedIn(OWNER_PASSWORD);
        // The showcase must be absent on the first launch, present on the second, and gone on the
        // third.
        assertEquals(0, showcases(first));
        Act_Home second = relaunch();
        // The wait gives the showcase time to be added to the window before it is counted.
        settle(500);
        assertEquals(1, showcases(second));
        assertEquals(0, showcases(relaunch()));
    }

    static int showcases(Act_Home home) {
        // Showcases are added as direct children of the decor view, so only that level is counted.
        ViewGroup decor = (ViewGroup) home.getWindow().getDecorView();
        int count = 0;
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof FancyShowCaseView) count++;
        }
        return count;
    }

    @Test
    public void presetsAndCompareChoicesStepBackFromTheChosenDay() {
        Act_Home home = signedIn(OWNER_PASSWORD);
        // The presets are kept as millisecond dates under this TinyDB key, with today first. The
        // others step 1, 7, 30 and 365 days back from it.
        List<Long> presets = new TinyDB(home).getListLong("tinydb_singledatesactual");
        long today = presets.get(0);
        int[] back = {0, -1, -7, -30, -365};
        for (int i = 0; i < back.length; i++) {
            assertEquals(Utilities.returnDisplayDate(Utilities.changeXAmountOfDays(back[i], today)),
                    Utilities.returnDisplayDate(presets.get(i)));
        }
        tapMenu(home, R.id.action_compare);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.radiobuttonlastmonth) != null);
        int[] ids = {R.id.radiobuttonyesterday, R.id.radiobuttonlastweek, R.id.radiobuttonlastmonth, R.id.radiobuttonlastyear};
        // The compare choices count back from the chosen day rather than from today, and "last
        // month" is 31 days here, against 30 for the preset.
        int[] compare = {-1, -7, -31, -365};
        long chosen = Utilities.getSavedTime(home);
        for (int i = 0; i < ids.length; i++) {
            String label = text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ids[i]);
            assertTrue(label, label.endsWith("(" + Utilities.returnDisplayDate(Utilities.changeXAmountOfDays(compare[i], chosen)) + ")"));
        }
    }

    @Test
    public void cardMovesShiftTheOthersAndArchivingTakesTheCardOut() {
        Act_Home home = signedIn(OWNER_PASSWORD);
        Ad_Over cards = (Ad_Over) overviewCards(home).getAdapter();
        // The static order list is set by hand so that every move can be traced. Moving 0 to 2
        // gives [1, 2, 0, 3, 4, 5].
        Fr_Over.setOrderListMainOverview(new ArrayList<>(Arrays.asList(0, 1, 2, 3, 4, 5)));
        cards.onRowMoved(0, 2);
        assertEquals(Arrays.asList(1, 2, 0, 3, 4, 5), Fr_Over.getOrderListMainOverview());
        cards.onRowMoved(4, 1);
        // The element at index 4, card 4, is moved to index 1, shifting the rest right.
        assertEquals(Arrays.asList(1, 4, 2, 0, 3, 5), Fr_Over.getOrderListMainOverview());
        cards.onRemove(1);
        // Removing at index 1 takes card 4 out of the order and into the archive, so five cards
        // remain.
        assertEquals(Arrays.asList(1, 2, 0, 3, 5), Fr_Over.getOrderListMainOverview());
        assertEquals(Arrays.asList(4), Utilities.getArchiveExisting(home));
        assertEquals(5, cards.getItemCount());
        Fr_Over.getOrderListMainOverview().add(4);
        // Adding 4 back to the order and calling updateList(4) returns the card to view, and the
        // count goes back to six.
        cards.updateList(4);
        assertEquals(6, cards.getItemCount());
    }
}

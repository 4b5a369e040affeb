/*
 * These tests check ProcessOverview's value and comparison text, and how Utilities keeps the card
 * order, without any back end. journal builds OverViewObject JSON from "Type:VALUE" strings.
 * processed runs one current row against an optional old row for a branch whose currency is USD.
 * The results depend on the number and currency formats held statically on Act_Home, which formats
 * sets before every test. The card-order test stores order and archive lists for a user through
 * Utilities and reads them back. The locale test swaps the default locale and restores it.
 */
package com.alvofen.insights;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.Pair;

import com.alvofen.insights.Objects.OverViewObject;
import com.alvofen.insights.Objects.OverViewRow;
import com.alvofen.insights.Objects.SingleBranch;
import com.alvofen.insights.Utilities.ProcessOverview;
import com.alvofen.insights.Utilities.Utilities;
import com.alvofen.insights.activities.Act_Home;
import com.appizona.yehiahd.fastsave.FastSave;
import com.squareup.moshi.Moshi;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/** The rules the overview cards rest on: ProcessOverview and the kept card order. */
public class OverviewRulesTest extends AppTest {
    private static final Moshi MOSHI = new Moshi.Builder().build();
    private SingleBranch branch;

    @Override
    protected boolean withStandIn() {
        return false;
    }

    /**
     * The formats are static, so they are set again before each test to keep one test's choice
     * from leaking into another.
     */
    @Before
    public void formats() throws Exception {
        Act_Home.setUserChosenCurrencyFormat("#,##0.00");
        Act_Home.setUserChosenNumberFormat("#,###");
        // DEFAULT_CURRENCY_CODE is the prefix that money values get, as in "USD 120.00".
        branch = MOSHI.adapter(SingleBranch.class).fromJson("{\"RESTID\":\"12\",\"DESCRIPT\":\"Harbour\",\"DEFAULT_CURRENCY_CODE\":\"USD\"}");
    }

    /** A day journal of rows "Type:VALUE". */
    static OverViewObject journal(String... rows) throws Exception {
        // For example, "money:120" becomes
        // {"ROWNUMBER":1,"DESCRIPTION":"row0","Type":"money","VALUE":"120"} inside DATA. Row
        // numbers start at 1, while descriptions start at row0.
        StringBuilder json = new StringBuilder("{\"STATUS\":\"ok\",\"DATA\":[");
        for (int i = 0; i < rows.length; i++) {
            // The limit of 2 lets a value contain colons. A row without any colon throws
            // ArrayIndexOutOfBoundsException on row[1].
            String[] row = rows[i].split(":", 2);
            json.append(i > 0 ? "," : "").append("{\"ROWNUMBER\":").append(i + 1).append(",\"DESCRIPTION\":\"row")
                    .append(i).append("\",\"Type\":\"").append(row[0]).append("\",\"VALUE\":\"").append(row[1]).append("\"}");
        }
        return MOSHI.adapter(OverViewObject.class).fromJson(json.append("]}").toString());
    }

    private OverViewRow processed(String current, String old) throws Exception {
        // Only the first processed row is returned. A null old journal means there is nothing to
        // compare against.
        return ProcessOverview.returnProcessedOverview(journal(current), old == null ? null : journal(old), branch).getDATA().get(0);
    }

    @Test
    public void moneyShowsTheCurrencyAndTheChangeAgainstTheOldValue() throws Exception {
        OverViewRow up = processed("money:120", "money:100");
        assertEquals("USD 120.00", up.getValueAltered());
        assertEquals("overviewGoneUp", up.getChangeBehaviour());
        // (120 - 100) / 100 gives 20%, and the old value follows, formatted with the currency.
        assertEquals(" (20%)  USD 100.00", up.getCompareString());

        OverViewRow down = processed("money:100", "money:120");
        assertEquals("overviewGoneDown", down.getChangeBehaviour());
        // The change is taken against the old value: (120 - 100) / 120 gives 16.67%.
        assertEquals(" (16.67%)  USD 120.00", down.getCompareString());

        OverViewRow same = processed("money:100.5", "money:100.5");
        assertEquals("overviewSame", same.getChangeBehaviour());
        assertEquals("", same.getCompareString());

        assertEquals(" (100%)  USD 100.00", processed("money:0", "money:100").getCompareString());
        // Dropping from 100 to 0 is 100%. Rising from 0 has no finite ratio and is shown as
        // ">500%".
        assertEquals(" (>500%)  USD 0.00", processed("money:100", "money:0").getCompareString());
        assertEquals("", processed("money:120", null).getChangeBehaviour());
    }

    @Test
    public void countValueComparesTheValueAgainstTheOldOne() throws Exception {
        OverViewRow row = processed("count/value:[3]120", "count/value:[2]100");
        assertEquals("[3] USD 120.00", row.getValueAltered());
        assertEquals("overviewGoneUp", row.getChangeBehaviour());
        // The bracketed count is carried through to both the value and the comparison, and the
        // change is computed on the money part: (120 - 100) / 100 gives 20%.
        assertEquals("[2] (20%) USD 100.00", row.getCompareString());
    }

    @Test
    public void numbersKeepTheirTextAndStringsPassThrough() throws Exception {
        OverViewRow number = processed("number:24", "number:20.9");
        assertEquals("24", number.getValueAltered());
        assertEquals("overviewGoneUp", number.getChangeBehaviour());
        // (24 - 20.9) / 20.9 is about 14.83%. The old value appears through the "#,###" number
        // format, with no currency.
        assertEquals(" (14.83%) 20", number.getCompareString());
        assertEquals(" (100%) 7", processed("number:0", "number:7").getCompareString());
        assertEquals("Coffee", processed("string:Coffee", "string:Tea").getValueAltered());
    }

    @Test
    public void unreadableRowIsSkippedAndTheRestProcessed() throws Exception {
        // A value that cannot be read as money comes out as "", and the next row is still
        // processed.
        OverViewObject done = ProcessOverview.returnProcessedOverview(journal("money:abc", "number:5"), null, branch);
        assertEquals("", done.getDATA().get(0).getValueAltered());
        assertEquals("5", done.getDATA().get(1).getValueAltered());
    }

    @Test
    public void cardOrderStartsInRowOrderIsKeptAndResetsWhenTheRowsChange() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FastSave.init(context);
        prefs(context).edit().putString("username", OWNER).apply();
        // Card order is stored per user, so the username is set before any order is read. With
        // nothing saved, the order is simply the row order.
        OverViewObject four = journal("number:1", "number:2", "number:3", "number:4");
        assertEquals(Arrays.asList(0, 1, 2, 3), Utilities.getOverviewOrder(context, four));

        Utilities.updateOrderOverview(new ArrayList<>(Arrays.asList(2, 0, 3)), context);
        Utilities.updateArchiveOverview(new ArrayList<>(Arrays.asList(1)), context);
        // The three ordered cards plus one archived card account for all four rows, so the saved
        // order is kept.
        assertEquals(Arrays.asList(2, 0, 3), Utilities.getOverviewOrder(context, four));

        OverViewObject five = journal("number:1", "number:2", "number:3", "number:4", "number:5");
        // Five rows no longer match the four that were saved, so the order falls back to 0..4 and
        // the archive is emptied.
        assertEquals(Arrays.asList(0, 1, 2, 3, 4), Utilities.getOverviewOrder(context, five));
        assertEquals(new ArrayList<>(), Utilities.getArchiveExisting(context));

        prefs(context).edit().putString("username", "new@example.com").apply();
        // The first read for a different user must not reuse the previous user's order, and a
        // second read must return the same result.
        Utilities.getOverviewOrder(context, four);
        assertEquals("a second user's order, read again", Arrays.asList(0, 1, 2, 3), Utilities.getOverviewOrder(context, four));
    }

    @Test
    public void datesAndPercentagesInOtherLanguages() throws Exception {
        // The default locale is global to the JVM, so it is restored in finally to keep other
        // tests unaffected.
        Locale before = Locale.getDefault();
        try {
            Locale.setDefault(Locale.JAPAN);
            long monday = new GregorianCalendar(2026, Calendar.MARCH, 9).getTimeInMillis();
            assertEquals("Mon 3\u6708 9, 2026", Utilities.returnDisplayDate(monday));
            assertEquals("2026 3\u6708 9 - 2026 3\u6708 9", Utilities.getDisplayPeriod(new Pair<>(monday, monday)));
            Locale.setDefault(Locale.GERMANY);
            // Under the German locale both the percentage and the money use a decimal comma.
            assertEquals(" (16,67%)  USD 120,00", processed("money:100", "money:120").getCompareString());
        } finally {
            Locale.setDefault(before);
        }
    }
}

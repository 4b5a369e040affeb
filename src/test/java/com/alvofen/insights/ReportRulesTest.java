/*
 * Checks, through the proxy, what the report screens send and how they treat answers. It covers
 * the FilterData built from branch and period choices, charts built from two- and three-dimension
 * answers, the sign-in branch refusal, the period ranges and labels from PeriodSingleton, and the
 * amount-and-share format. Tests drive the screens with ReportsTest's static helpers and read sent
 * filters with lastFilter. Clearing proxy.reads before an action makes the next lastFilter see
 * only calls made after that action.
 */
package com.alvofen.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.util.Pair;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvofen.insights.DP.PeriodSingleton;
import com.alvofen.insights.Librairies.TinyDB;
import com.alvofen.insights.Utilities.Utilities;
import com.alvofen.insights.activities.Act_Home;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The rules the report details rest on, with a recording proxy between the app and the stand-in.
 */
public class ReportRulesTest extends ProxiedTest {

    private String lastFilter(String endpoint) {
        // Waits until the proxy has logged this endpoint at least once, then reads the latest
        // FilterData again outside the lambda.
        waitUntil(() -> proxy.last(endpoint) != null);
        return proxy.last(endpoint);
    }

    private static String api(int daysBack) {
        // Formats the date n days from now in the API's format: api(0) is today and api(-1) is
        // yesterday.
        return Utilities.getDateforAPI(Utilities.changeXAmountOfDays(daysBack, System.currentTimeMillis()));
    }

    @Test
    public void filterDataFollowsTheBranchAndDateModes() {
        Act_Home home = ReportsTest.reports();
        ReportsTest.open(home, 1);
        // The default period is today, so FromDate and ToDate match, and a single-branch report
        // sends RESTID as a plain string.
        assertEquals("{ \"RESTID\" : \"12\" ,\"FromDate\" : \"" + api(0) + "\", \"ToDate\" : \"" + api(0) + "\" }",
                lastFilter("getSalesByCategory"));

        // A period picked on the spinner is kept and sent: Yesterday.
        proxy.reads.clear();
        ((Spinner) home.findViewById(R.id.spinTimeReport)).setSelection(1);
        // Spinner position 1 is Yesterday. Both dates move back one day, and the position is kept
        // under int_period_pos.
        assertEquals("{ \"RESTID\" : \"12\" ,\"FromDate\" : \"" + api(-1) + "\", \"ToDate\" : \"" + api(-1) + "\" }",
                lastFilter("getSalesByCategory"));
        assertEquals(1, prefs(home).getInt("int_period_pos", -1));

        // A custom period: the From/To calendars open at the kept range, and To is moved to today.
        long now = System.currentTimeMillis();
        // The stored range, from ten days back to three days back, is written before the picker
        // opens, so its calendars start there.
        prefs(home).edit().putLong("selectedFromPeriod", Utilities.changeXAmountOfDays(-10, now))
                .putLong("selectedToPeriod", Utilities.changeXAmountOfDays(-3, now)).apply();
        Spinner periods = home.findViewById(R.id.spinTimeReport);
        // Position 9 is the custom-period row, matching label index 9 in the period labels.
        View picker = periods.getAdapter().getDropDownView(9, null, periods);
        // Asking for row 0 with the picker's view as convertView must still give a proper period
        // row reading Today.
        TextView reused = periods.getAdapter().getDropDownView(0, picker, periods).findViewById(R.id.tv_period_bold_dropdown);
        assertEquals("the picker's view is no period row", "Today", reused.getText().toString());
        // indicator2 then todayperiodselection moves To to today while From stays ten days back.
        // Reads are cleared just before selectDate, so only the call made on confirm is checked.
        picker.findViewById(R.id.indicator2).performClick();
        picker.findViewById(R.id.todayperiodselection).performClick();
        proxy.reads.clear();
        picker.findViewById(R.id.selectDate).performClick();
        assertEquals("{ \"RESTID\" : \"12\" ,\"FromDate\" : \"" + api(-10) + "\", \"ToDate\" : \"" + api(0) + "\" }",
                lastFilter("getSalesByCategory"));
        assertEquals(9, prefs(home).getInt("int_period_pos", -1));

        home.onBackPressed();
        waitUntil(() -> ReportsTest.list(home) != null && ReportsTest.list(home).getAdapter() != null);
        ReportsTest.open(home, 2);
        // The hourly report sends one Date field, and it is today even though the kept custom
        // period starts ten days back.
        assertEquals("{ \"RESTID\" : \"12\" ,\"Date\" : \"" + api(0) + "\" }", lastFilter("getSalesByHour"));

        home.onBackPressed();
        waitUntil(() -> ReportsTest.list(home) != null && ReportsTest.list(home).getAdapter() != null);
        ReportsTest.pickCategory(home, 1);
        ReportsTest.open(home, 0);
        // Category 1 sends RESTID as a JSON array, and it reuses the kept custom range from ten
        // days back to today.
        assertEquals("{ \"RESTID\" : [\"12\"] ,\"FromDate\" : \"" + api(-10) + "\", \"ToDate\" : \"" + api(0) + "\" }",
                lastFilter("getPaymentsByBranch"));
    }

    @Test
    public void twoDimensionsReadPlainOrWrappedRowsAndRefuseABadRow() {
        // Rows wrapped under a BRANCH are accepted. V may be a number (3) or a numeric string
        // ("1.5"), and the slices keep the answer's order.
        proxy.answers.put("getSalesByCategory", "{\"DATA\":[{\"BRANCH\":\"Harbour Street\",\"DATA\":[{\"D\":\"Tea\",\"V\":3},{\"D\":\"Cake\",\"V\":\"1.5\"}]}]}");
        Act_Home home = ReportsTest.reports();
        ReportsTest.open(home, 1);
        PieChart pie = home.findViewById(R.id.piechart);
        waitUntil(() -> pie.getData() != null);
        assertEquals(List.of("Tea", "Cake"), ReportsTest.slices(home));

        // Plain rows are read too, but one V that is not numeric makes the whole answer refused:
        // the pie data is cleared and the share list shows no rows.
        proxy.answers.put("getSalesByCategory", "{\"DATA\":[{\"D\":\"Tea\",\"V\":3},{\"D\":\"Cake\",\"V\":\"none\"}]}");
        ReportsTest.tapMenu(home, R.id.menuDetsRefresh);
        waitUntil(() -> pie.getData() == null);
        RecyclerView shares = home.findViewById(R.id.recycler_2d_in_report_details);
        assertEquals(0, shares.getAdapter().getItemCount());
    }

    @Test
    public void branchesRefusedByTheBackEndAreToldAtSignIn() {
        // A failed status is answered with the app's own message, not the back end's MESSAGE text.
        proxy.answers.put("getUserBranches", "{\"STATUS\":\"fail\",\"MESSAGE\":\"Not now.\",\"DATA\":[]}");
        signIn(launchToLogin(), OWNER, OWNER_PASSWORD);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Branches not found, account not correctly setup",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void threeDimensionsPadTheItemsABranchLacksAndShareTheColours() {
        // Harbour Street has Cash and Card, while Market Square has only Card. The missing item is
        // padded with zero, so both datasets hold two entries: totals 4+2=6 and 5+0=5.
        proxy.answers.put("getPaymentsByBranch", "{\"DATA\":[{\"BRANCH\":\"Harbour Street\",\"DATA\":[{\"D\":\"Cash\",\"V\":4},{\"D\":\"Card\",\"V\":2}]},"
                + "{\"BRANCH\":\"Market Square\",\"DATA\":[{\"D\":\"Card\",\"V\":5}]}]}");
        Act_Home home = ReportsTest.reports();
        // A custom list of one colour, for two branches.
        new TinyDB(home).putListInt("selectedCustomColours", new ArrayList<>(List.of(Color.RED)));
        prefs(home).edit().putInt("colorTemplateChoice", 2).apply();
        ReportsTest.pickCategory(home, 1);
        ReportsTest.open(home, 0);
        BarChart bars = home.findViewById(R.id.barchart);
        waitUntil(() -> bars.getBarData() != null && bars.getBarData().getDataSets().size() == 2);
        List<BarEntry> harbour = bars.getBarData().getDataSets().get(0).getEntries();
        List<BarEntry> market = bars.getBarData().getDataSets().get(1).getEntries();
        assertEquals(2, market.size());
        float harbourTotal = 0, marketTotal = 0;
        for (int i = 0; i < 2; i++) {
            harbourTotal += harbour.get(i).getY();
            marketTotal += market.get(i).getY();
        }
        assertEquals(6f, harbourTotal, 0.001);
        assertEquals(5f, marketTotal, 0.001);
        // Which slot holds the padding zero is not fixed here, only that one of Market Square's
        // two entries is zero.
        assertTrue(market.get(0).getY() == 0 || market.get(1).getY() == 0);
        // With one colour for two branches, the second branch's bars still take RED.
        assertEquals(Color.RED, bars.getBarData().getDataSets().get(1).getColor(0));
    }

    @Test
    public void periodsRunFromTheirFirstDayToTheirLastWithMatchingLabels() {
        boolean[] built = new boolean[1];
        // A call with a callback starts the build. Calls with null only read the result, which
        // stays null until the build is done.
        PeriodSingleton.getPeriodBackend(success -> built[0] = success);
        waitUntil(() -> PeriodSingleton.getPeriodBackend(null) != null);
        List<Pair<Long, Long>> periods = PeriodSingleton.getPeriodBackend(null);
        List<String> labels = PeriodSingleton.getPeriodFrontend(null);
        Calendar monday = Calendar.getInstance();
        while (monday.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) monday.add(Calendar.DATE, -1);
        // Gives the day offset to Monday, zero or negative, rounded so a daylight-saving day that
        // is not 86400000 ms long still counts as one day. On a Wednesday it is -2.
        int toMonday = (int) Math.round((monday.getTimeInMillis() - System.currentTimeMillis()) / 86400000.0);
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.set(Calendar.DAY_OF_MONTH, 1);
        lastMonth.add(Calendar.MONTH, -1);
        String lastMonthFirst = new SimpleDateFormat("yyyyMMdd").format(lastMonth.getTime());
        // getActualMaximum gives the real last day of the previous month, for example day 29 for a
        // 29-day month.
        lastMonth.set(Calendar.DAY_OF_MONTH, lastMonth.getActualMaximum(Calendar.DAY_OF_MONTH));
        // Expected order of the nine ranges: today; yesterday; Monday to today; last Monday to
        // Sunday; the seven days ending yesterday; this month so far; the thirty days ending
        // yesterday; last full month; and lifetime from 20000101. On a Wednesday, last week is
        // api(-9) to api(-3).
        String[][] expected = {
                {api(0), api(0)}, {api(-1), api(-1)}, {api(toMonday), api(0)}, {api(toMonday - 7), api(toMonday - 1)},
                {api(-7), api(-1)}, {new SimpleDateFormat("yyyyMMdd").format(first.getTime()), api(0)}, {api(-30), api(-1)},
                {lastMonthFirst, new SimpleDateFormat("yyyyMMdd").format(lastMonth.getTime())}, {"20000101", api(0)}};
        for (int i = 0; i < expected.length; i++) {
            assertEquals("period " + i, expected[i][0] + "-" + expected[i][1],
                    Utilities.getDateforAPI(periods.get(i).first) + "-" + Utilities.getDateforAPI(periods.get(i).second));
        }
        // There are ten labels against nine date ranges, because index 9 is the custom period,
        // which has no fixed range.
        assertEquals(10, labels.size());
        assertEquals("Lifetime", labels.get(8));
        assertEquals("Custom Period", labels.get(9));
        // The this-month label ends with today's date in "yyyy MMM dd" form.
        assertTrue(labels.get(5), labels.get(5).endsWith(new SimpleDateFormat("yyyy MMM dd").format(Calendar.getInstance().getTime())));
    }

    @Test
    public void amountsWithTheirShareOfTheTotal() {
        Act_Home.setUserChosenCurrencyFormat("#,##0.00");
        // 25.99 / 207.92 is exactly 0.125, so the share shows 12.50%, while the amount itself is
        // shown as 25.00 with the chosen pattern.
        assertEquals("(12.50%) USD 25.00", Utilities.returnInCurrencyAndPercentage(25.99f, 207.92f, "USD"));
        assertEquals("(100.00%) EUR 1,200.00", Utilities.returnInCurrencyAndPercentage(1200f, 1200f, "EUR"));
    }
}

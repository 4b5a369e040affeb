/*
 * Clicks each of the widget's four compare buttons in turn and checks the description it shows and
 * the getDayJournal request it then sends. The requested date lies 1, 7, 31 or 365 days before the
 * widget's saved day.
 */
package com.alvofen.insights;

import static org.junit.Assert.assertEquals;

import com.alvofen.insights.Utilities.Utilities;

import org.junit.Test;

/** The widget's compare buttons: each one's label and the day it asks for. */
public class WidgetRulesTest extends ProxiedTest {

    @Test
    public void compareButtonsNameTheirDayAndAskForIt() {
        signedIn(OWNER_PASSWORD);
        int id = WidgetTest.place();
        WidgetTest.waitForFigures(id);
        long today = Utilities.getSavedTimeWidget(WidgetTest.app());
        int[] buttons = {R.id.widgetDay, R.id.widgetWeek, R.id.widgetmonth, R.id.widgetyear};
        String[] labels = {"vs The day before", "vs Same day last week", "vs Same day last month", "vs Same day last year"};
        int[] back = {-1, -7, -31, -365};
        for (int i = 0; i < buttons.length; i++) {
            // Clearing the recorded reads first means the request checked below must have been
            // caused by this click.
            proxy.reads.clear();
            WidgetTest.widget(id).findViewById(buttons[i]).performClick();
            String label = labels[i];
            waitUntil(() -> WidgetTest.text(id, R.id.tvWidgetDescription).equals(label));
            WidgetTest.waitForFigures(id);
            // Button i asks for the saved day shifted by back[i]: the week button, for example,
            // uses -7 and so asks for the same weekday one week earlier.
            assertEquals("{ \"RESTID\" : \"12\", \"Date\" : \"" + Utilities.getDateforAPI(Utilities.changeXAmountOfDays(back[i], today)) + "\" }",
                    proxy.last("getDayJournal"));
        }
    }
}

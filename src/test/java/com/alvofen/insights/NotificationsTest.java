/*
 * These tests run the notifications screen after sign-in. The rows helper reads the visible rows
 * back as text, and adapterAfter waits for a new adapter instance with the progress bar gone,
 * which marks a finished reload. Changing the period and branch spinners and refreshing from the
 * menu must each produce such a reload with different rows. A separate test checks how Ad_Stick
 * maps posts to the header above them.
 */
package com.alvofen.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvofen.insights.Fragments.Fr_Not;
import com.alvofen.insights.StickyHeader.Ad_Stick;
import com.alvofen.insights.StickyHeader.ItemType;
import com.alvofen.insights.StickyHeader.Model;
import com.alvofen.insights.activities.Act_Home;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Notifications, signed in against the stand-in. */
public class NotificationsTest extends AppTest {

    static RecyclerView list(Act_Home home) {
        return home.findViewById(R.id.recycler_view);
    }

    /** The rows shown, headers as "# group" and posts as "type: text". */
    static List<String> rows(Act_Home home) {
        RecyclerView list = list(home);
        layOut(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView header = row.findViewById(R.id.title_header);
            rows.add(header != null ? "# " + header.getText()
                    : ((TextView) row.findViewById(R.id.title_content)).getText() + ": " + ((TextView) row.findViewById(R.id.title_post)).getText());
        }
        return rows;
    }

    static Object adapterAfter(Act_Home home, Object before) {
        // Each reload installs a fresh adapter, so identity against the previous one tells a
        // finished fetch from the old data. Passing null accepts the first adapter that appears.
        waitUntil(() -> list(home) != null && list(home).getAdapter() != null && list(home).getAdapter() != before
                && home.findViewById(R.id.pb_notifications).getVisibility() == View.GONE);
        return list(home).getAdapter();
    }

    @Test
    public void notificationsOfTheBranchAndPeriodUnderTheirGroups() {
        Act_Home home = signedIn(OWNER_PASSWORD);
        pickDrawerItem(home, R.id.nav_notifications);
        waitUntil(() -> shownFragment(home) instanceof Fr_Not);
        Object shown = adapterAfter(home, null);

        ((Spinner) home.findViewById(R.id.spin_not_period)).setSelection(6);
        shown = adapterAfter(home, shown);
        List<String> harbour = rows(home);
        assertTrue(harbour.get(0).startsWith("# "));
        assertTrue(harbour.size() > 10);
        for (String row : harbour) {
            // The backreference \1 requires the post text to begin with the same type name, for
            // example "Void: Void at branch 12, ticket 481".
            assertTrue(row, row.startsWith("# ") || row.matches("(Large discount|Void|Cash drawer opened|Low stock): \\1 at branch 12, ticket \\d+"));
        }

        ((Spinner) home.findViewById(R.id.spin_not_branches)).setSelection(1);
        shown = adapterAfter(home, shown);
        List<String> market = rows(home);
        assertNotEquals(harbour, market);
        // Row 0 is a group header, so the first post is at index 1.
        assertTrue(market.get(1).contains("at branch 15"));

        ((Spinner) home.findViewById(R.id.spin_not_period)).setSelection(1);
        shown = adapterAfter(home, shown);
        assertNotEquals(market, rows(home));

        tapMenu(home, R.id.refresh_not);
        // The menu refresh must install yet another adapter, otherwise the wait never ends.
        adapterAfter(home, shown);
    }

    @Test
    public void headersAreFoundAboveTheirPosts() {
        Ad_Stick sticky = new Ad_Stick(RuntimeEnvironment.getApplication());
        List<Model> models = new ArrayList<>();
        models.add(new Model("Sales", ItemType.Header, ""));
        models.add(new Model("Void 1", ItemType.Post, "Void"));
        models.add(new Model("Void 2", ItemType.Post, "Void"));
        models.add(new Model("Operations", ItemType.Header, ""));
        models.add(new Model("Low stock", ItemType.Post, "Low stock"));
        sticky.submitList(models);
        // The wait is needed because the submitted list may not be reflected in getItemCount at
        // once.
        waitUntil(() -> sticky.getItemCount() == 5);
        assertTrue(sticky.isHeader(0));
        assertFalse(sticky.isHeader(2));
        assertTrue(sticky.isHeader(3));
        // Posts map to the nearest header above them: items 1 and 2 belong to "Sales" at 0, and
        // item 4 belongs to "Operations" at 3. A header maps to itself.
        assertEquals(0, (int) sticky.getHeaderPositionForItem(2));
        assertEquals(3, (int) sticky.getHeaderPositionForItem(3));
        assertEquals(3, (int) sticky.getHeaderPositionForItem(4));
        assertEquals(ItemType.Post.intValue(), sticky.getItemViewType(1));
    }
}

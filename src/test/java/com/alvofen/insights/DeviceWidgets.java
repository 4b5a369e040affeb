/*
 * Robolectric shadows, each bound by @Implements to the framework class it covers, let spinners,
 * tab hosts, tab specs and the app widget manager behave as on a device. The only replaced method
 * is partiallyUpdateAppWidget. It reapplies the given RemoteViews onto the view that the shadow
 * manager already holds for that widget id. As a result, only the actions recorded in those views
 * change what the widget shows.
 */
package com.alvofen.insights;

import android.appwidget.AppWidgetManager;
import android.widget.AbsSpinner;
import android.widget.RemoteViews;
import android.widget.SpinnerAdapter;
import android.widget.TabHost;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAdapterView;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowViewGroup;

/** Widgets that run their own code, as on a device, where Robolectric's shadows would stand in. */
public final class DeviceWidgets {
    /**
     * There are no instances; only the nested shadow classes are used.
     */
    private DeviceWidgets() {
    }

    /**
     * A spinner's listener hears of a selection at layout, with the selected view; Robolectric's
     * own shadow calls it at once, with no view.
     */
    @Implements(AbsSpinner.class)
    public static class Spinner extends ShadowAdapterView<SpinnerAdapter> {
    }

    /** A TabHost shows the current tab's content; Robolectric's own shadow keeps it hidden. */
    @Implements(TabHost.class)
    public static class Tabs extends ShadowViewGroup {
    }

    /** A partial update changes only what it names on the widget shown, as the widget host does. */
    @Implements(AppWidgetManager.class)
    public static class Widgets extends ShadowAppWidgetManager {
        @Implementation
        protected void partiallyUpdateAppWidget(int appWidgetId, RemoteViews views) {
            // reapply runs the recorded actions against the existing view instead of inflating a
            // new one, so views set by earlier updates stay as they were.
            views.reapply(RuntimeEnvironment.getApplication(), getViewFor(appWidgetId));
        }
    }

    /** A tab keeps its own indicator and content, which TabHost reads. */
    @Implements(TabHost.TabSpec.class)
    public static class Tab {
    }
}

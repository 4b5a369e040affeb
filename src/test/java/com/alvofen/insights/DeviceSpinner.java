package com.alvofen.insights;

import android.widget.AbsSpinner;
import android.widget.SpinnerAdapter;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAdapterView;

/**
 * Lets spinners select as on a device, where the listener hears of a selection at layout, with
 * the selected view. Robolectric's own shadow calls it at once, with no view.
 */
@Implements(AbsSpinner.class)
public class DeviceSpinner extends ShadowAdapterView<SpinnerAdapter> {
}

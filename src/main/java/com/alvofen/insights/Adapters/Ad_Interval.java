/*
 * Builds spinner rows from interval labels loaded once in the constructor, so a later change to
 * the stored list shows only in a new adapter. Dropdown rows show each label, while the collapsed
 * row takes its background from Act_Home.getFrontBackgroundColor(). getItem and getItemId give
 * null and 0 for every position, so callers can only work with the selected position.
 */
package com.alvofen.insights.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.alvofen.insights.Librairies.TinyDB;
import com.alvofen.insights.R;
import com.alvofen.insights.activities.Act_Home;

import java.util.ArrayList;

/**
 * Spinner over the interval labels stored in TinyDB under "listIntervalsList". The collapsed view
 * always shows a fixed label, never the selected entry.
 */
public class Ad_Interval extends BaseAdapter implements SpinnerAdapter {
    private Context context;
    private ArrayList<String> minutesDisplay;
    private static final String TAG = "intervalAdapter";

    public Ad_Interval(Context context) {
        this.context = context;
        // getCount reads the size of this list, so it must be non-null; its order is the dropdown
        // order.
        minutesDisplay = new TinyDB(context).getListString("listIntervalsList");
    }

    @Override
    public int getCount() {
        return minutesDisplay.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is ignored, so no row is reused.
        final View rowView = View.inflate(context, R.layout.dropdown_period, null);
        TextView textView = rowView.findViewById(R.id.tv_period_bold_dropdown);
        textView.setText("   " + minutesDisplay.get(position));
        return rowView;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Log.d(TAG, "getView: start " + i);

        // Position i is only logged; the text set below does not depend on it.
        final View rowView = View.inflate(context, R.layout.period_main_interval, null);

        TextView textView = rowView.findViewById(R.id.tv_period_bold_main);
        textView.setText("Update time: ");

        View constraintLayout = rowView.findViewById(R.id.constraintBehindPeriodMain);
        constraintLayout.setBackgroundColor(Act_Home.getFrontBackgroundColor());
        return rowView;
    }
}

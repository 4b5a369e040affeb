/*
 * Backs a branch-picker spinner from an ObjectBranches payload. The closed spinner always shows a
 * fixed header label, and each drop-down row shows the DESCRIPT text of the branch at that index
 * in getDATA(). The row count is taken once in the constructor, so a changed payload needs a new
 * adapter.
 */
package com.alvofen.insights.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.alvofen.insights.AppBehaviour.NeedsCallBack;
import com.alvofen.insights.Objects.ObjectBranches;
import com.alvofen.insights.R;
import com.alvofen.insights.activities.Act_Home;

public class Ad_Branches extends BaseAdapter implements SpinnerAdapter, NeedsCallBack {

    private static final String TAG = "branchesAdapter";
    private Context context;
    private ObjectBranches objectBranches;
    private int number_of_branches;

    public Ad_Branches(Context context, ObjectBranches objectBranches) {
        Log.d(TAG, "Ad_Branches: start");
        // The theme is applied to the passed context before it is stored, so every layout this
        // adapter inflates uses the dark or light style chosen from Act_Home.
        if (Act_Home.isHasDarkTheme()) {
            context.setTheme(R.style.AppThemedark);
        } else
            context.setTheme(R.style.AppTheme);

        this.context = context;
        this.objectBranches = objectBranches;
        // A null payload gives zero rows, so getDropDownView is never asked for a position in that
        // case.
        if (objectBranches != null) {
            number_of_branches = this.objectBranches.getDATA().size();
        } else
            number_of_branches = 0;
    }

    @Override
    public int getCount() {
        return number_of_branches;
    }

    @Override
    public Object getItem(int position) {
        return "null";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        Log.d(TAG, "getView: start " + position);
        // The closed view is reused when the spinner hands one back, since its text does not
        // depend on position.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.br_head, null);
        }
        TextView textView = convertView.findViewById(R.id.tv_branches_header);
        textView.setText("Selected Branch: ");
        return convertView;
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        Log.d(TAG, "getDropDownView: start");
        convertView = View.inflate(context, R.layout.br_drop, null);
        TextView textView = convertView.findViewById(R.id.tv_branches_dropdown);
        textView.setText(objectBranches.getDATA().get(position).getDESCRIPT());
        return convertView;
    }

    @Override
    public void implementReceivedBranches(Context context) {
    }
}

/*
 * Offers the counts 1 to max in a spinner, with dropdown row i showing i+1. The collapsed view
 * shows the count saved in the "myprefs" preferences under "spinner_itemstoshow", or 7 when none
 * is saved. That text comes from preferences, not from the current selection, so it changes only
 * once something stores a new value.
 */
package com.alvofen.insights.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.alvofen.insights.R;

public class Ad_ItemsToShow extends BaseAdapter implements SpinnerAdapter {
    private int max;
    private Context context;
    public Ad_ItemsToShow(Context context,int max){
        this.context=context;
        this.max=max;
    }
    @Override
    public int getCount() {
        return max;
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
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {

        View rowView=View.inflate(context,R.layout.dropdown_itemstoshow,null);
        TextView dropdownText=rowView.findViewById(R.id.tv_dropdownitemstoshow);
        // Positions are zero-based, so with max 5 the rows read 1 to 5.
        dropdownText.setText(String.valueOf(i+1));

        return rowView;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        View rowView=View.inflate(context,R.layout.header_itemstoshow,null);
        TextView headerText=rowView.findViewById(R.id.tv_headeritemstoshow);
        int number=context.getSharedPreferences("myprefs",Context.MODE_PRIVATE).getInt("spinner_itemstoshow",7);
        headerText.setText(String.valueOf(number));

        return rowView;
    }
}

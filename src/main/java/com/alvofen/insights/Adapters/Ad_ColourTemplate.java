/*
 * Feeds a three-option spinner for how chart colours are set: default colours, a predefined
 * template or a custom one. The closed view reuses the period_main layout and hides its two date
 * arrows. The drop-down reuses dropdown_period and fills only the bold line.
 */
package com.alvofen.insights.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.alvofen.insights.R;

public class Ad_ColourTemplate extends BaseAdapter implements SpinnerAdapter {

    private Context context;

    public Ad_ColourTemplate(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Must match the three positions handled in getDropDownView, because a higher count would
        // show rows with no label set.
        return 3;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call instead of reusing convertView, so the arrows are
        // hidden on each new instance.
        convertView = View.inflate(context, R.layout.period_main,null);
        TextView textViewboldmain = convertView.findViewById(R.id.tv_period_bold_main);

        textViewboldmain.setText("Color Template:");
        ImageView imgback = convertView.findViewById(R.id.imgBackDate);
        ImageView imgforward = convertView.findViewById(R.id.imgForwardDate);
        imgback.setVisibility(View.INVISIBLE);
        imgforward.setVisibility(View.INVISIBLE);
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        convertView = View.inflate(context,R.layout.dropdown_period,null);
        TextView textViewBold = convertView.findViewById(R.id.tv_period_bold_dropdown);
        TextView textViewthin = convertView.findViewById(R.id.tv_period_thin_dropdown);

        if (position == 0){
            textViewBold.setText("Default Colours");
            // The thin line is cleared, so none of the three rows shows secondary text.
            textViewthin.setText("");

        }

        if (position == 1){
            textViewBold.setText("Choose Predefined Template");
            textViewthin.setText("");

        }

        if (position == 2){
            textViewBold.setText("Create Custom Template");
            textViewthin.setText("");

        }


        return convertView;
    }
}

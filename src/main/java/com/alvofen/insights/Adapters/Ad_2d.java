/*
 * Lists one row per bar-chart entry, pairing each entry's name with its value set against the
 * total of all entries. The constructor counts the BarEntry list and sums its Y values once.
 * Binding reads the value list and a parallel name list by position and builds the row text
 * through Utilities with the chosen currency. Rows alternate background colours by even or odd
 * position, with the palette picked from the dark-theme flag in Act_Home.
 */
package com.alvofen.insights.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alvofen.insights.R;
import com.alvofen.insights.Utilities.Utilities;
import com.alvofen.insights.activities.Act_Home;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

public class Ad_2d extends RecyclerView.Adapter<Ad_2d.frDets2dViewHolder> {

    private static final String TAG = "Ad_2d";
    private List<BarEntry> bardataVal;
    private ArrayList<String> items_names_d2;
    /**
     * Fixed at construction from bardataVal.size(), so later changes to the list do not change the
     * count or the sum.
     */
    private int mNumberOfItems;
    private String currency;
    /**
     * The sum of every entry's Y value, passed alongside each row's own value. For entries 30 and
     * 70 it is 100, so the first row is formatted from 30 and 100.
     */
    private float sum = 0;
    private Context context;


    public Ad_2d(List<BarEntry> bardataVal, ArrayList<String> items_names_d2, String selectedCurrency) {

        mNumberOfItems = bardataVal.size();
        this.bardataVal = bardataVal;
        this.items_names_d2 = items_names_d2;
        for (int i = 0; i < mNumberOfItems; i++) {
            sum = sum + bardataVal.get(i).getY();
        }
        currency = selectedCurrency;
    }

    @NonNull
    @Override
    public frDets2dViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The context is captured here because binding needs it to resolve theme colours. It stays
        // null until the first holder is created.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.vh_twod_data, viewGroup, false);
        return new frDets2dViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull frDets2dViewHolder holder, int position) {
        holder.separator.setBackgroundColor(Color.GRAY);
        Log.d(TAG, "onBindViewHolder: position " + position + ", number of items "+mNumberOfItems);
        if (position < mNumberOfItems){
            Log.d(TAG, "onBindViewHolder: <");
            // Values and names line up by index, so items_names_d2 needs at least as many entries
            // as bardataVal or get(position) throws.
            float x = bardataVal.get(position).getY();
            String s = Utilities.returnInCurrencyAndPercentage(x, sum, currency);
            holder.tv_data_value.setText(s);
            holder.tv_data_title.setText(items_names_d2.get(position));
        }else{
            Log.d(TAG, "onBindViewHolder: >");
            holder.separator.setVisibility(View.INVISIBLE);
            holder.tv_data_title.setText("Total");
            if (Act_Home.isHasDarkTheme()) {
                holder.tv_data_value.setTextColor(Color.WHITE);
                holder.tv_data_value.setTypeface(Typeface.DEFAULT_BOLD);
                holder.tv_data_title.setTextColor(Color.WHITE);
                holder.tv_data_title.setTypeface(Typeface.DEFAULT_BOLD);
            }else{
                holder.tv_data_value.setTextColor(Color.BLACK);
                holder.tv_data_value.setTypeface(Typeface.DEFAULT_BOLD);
                holder.tv_data_title.setTextColor(Color.BLACK);
                holder.tv_data_title.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }

        // Zebra striping: positions 0, 2, 4 take the first colour and odd positions take the
        // second. Each branch sets a colour, so a recycled holder never keeps the background of
        // its last row.
        if (position % 2 == 0){//EVEN

            if (Act_Home.isHasDarkTheme()){
                    holder.constraintLayout.setBackgroundColor(Utilities.getColor(context,R.color.test));
            }else
                holder.constraintLayout.setBackgroundColor(Color.WHITE);

        }else {
            if (Act_Home.isHasDarkTheme()){
                holder.constraintLayout.setBackgroundColor(Utilities.getColor(context,R.color.test2));
            }else
                holder.constraintLayout.setBackgroundColor(Color.rgb(232, 241, 251));

        }

    }

    @Override
    public int getItemCount() {
        return mNumberOfItems;
    }

    /**
     * Looks up the four views once, so binding only changes text, colour and visibility.
     */
    static class frDets2dViewHolder extends RecyclerView.ViewHolder {

        View separator;
        TextView tv_data_title;
        TextView tv_data_value;
        ConstraintLayout constraintLayout;


        frDets2dViewHolder(View itemView) {
            super(itemView);
            this.tv_data_title = itemView.findViewById(R.id.tv_2d_title);
            this.tv_data_value = itemView.findViewById(R.id.tv_2d_value);
            this.separator = itemView.findViewById(R.id.view3_data);
            this.constraintLayout = itemView.findViewById(R.id.vh_twodata_background);
        }
    }


}

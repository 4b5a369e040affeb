/*
 * Drives the single-date spinner and keeps the chosen date in the myprefs SharedPreferences under
 * DATE_IN_PREF_LONG. Each arrow in the closed view shifts the saved date by one day, marks the
 * choice as custom row 5 and reports the date through hasLeftRightArrow. The drop-down has five
 * preset rows labelled from a TinyDB list and a sixth row holding a CalendarView. Calendar taps
 * only update selectedDate until the select view is clicked; onClick then saves it and reports it
 * through hasSpinnerDate.
 */
package com.alvofen.insights.Adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.alvofen.insights.AppBehaviour.hasLeftRightArrow;
import com.alvofen.insights.AppBehaviour.hasSpinnerDate;
import com.alvofen.insights.Librairies.TinyDB;
import com.alvofen.insights.R;
import com.alvofen.insights.Utilities.Utilities;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Date spinner with six rows: five presets whose date text comes from TinyDB, and a calendar picker
 * at position 5. The closed view's arrows move the saved date by one day.
 */
public class Ad_Date extends BaseAdapter implements SpinnerAdapter, View.OnClickListener {
    private Context context;
    private ArrayList<String> arrayListdisplay;
    /**
     * Refreshed in getView and read in getDropDownView to colour the picked row, so the highlight
     * follows the state at the last closed-view render.
     */
    private int lastpickedposition;
    private hasLeftRightArrow arrowactivity;
    private hasSpinnerDate hasSpinnerDate;

    /**
     * The pending calendar choice. It is seeded from the saved date when row 5 is built, changed
     * by calendar taps or the today shortcut, and saved only by onClick.
     */
    private long selectedDate;
    private ImageView imgForward;

    public Ad_Date(Context con, hasLeftRightArrow arrowactivity, hasSpinnerDate hasSpinnerDate){
        this.context = con;
        // Rows 0 to 4 read indices 0 to 4 of this list, so it needs at least five entries. It is
        // read once, so the preset texts stay as they were when the adapter was made.
        arrayListdisplay = new TinyDB(con).getListString("tinydb_singledatesdisplay");//just retrieve here

        this.arrowactivity = arrowactivity;
        this.hasSpinnerDate = hasSpinnerDate;

    }

    @Override
    public int getCount() {
        return 6;
    }

    @Override
    public Object getItem(int position) {
        return "null";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    //what the user is viewing when closed.
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        if (convertView == null){
            convertView = View.inflate(context,R.layout.period_main,null);
        }

        TextView textViewboldmain = convertView.findViewById(R.id.tv_period_bold_main);
        textViewboldmain.setText("Selected Date: ");

        SharedPreferences sharedPreferences = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        // The lastpickedpositionturnA flag chooses which of the two saved positions counts as
        // current.
        if (sharedPreferences.getBoolean("lastpickedpositionturnA", false)){
            lastpickedposition = sharedPreferences.getInt("lastpickedpositionA",0);
        }else{
            lastpickedposition = sharedPreferences.getInt("lastpickedpositionB",0);
        }


        convertView.findViewById(R.id.imgBackDate).setOnClickListener(view -> applyArrow(false));



        imgForward = convertView.findViewById(R.id.imgForwardDate);
        long savedTime = Utilities.getSavedTime(context);
        // The forward arrow is hidden once the saved date is at or after today's midnight, so the
        // user cannot step past today from the closed view.
        if (savedTime >= Utilities.getTodayMidnight()){
            imgForward.setVisibility(View.INVISIBLE);
        }else imgForward.setVisibility(View.VISIBLE);

        imgForward.setOnClickListener(view -> applyArrow(true));
        return convertView;
    }

    private void applyArrow(boolean isForward){
        SharedPreferences.Editor editor = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit();

        // The step starts from the saved date, so repeated taps add up.
        long currentPrefLong = Utilities.getSavedTime(context);
        long dateShown;

        if (isForward) {
            //we are going up
            dateShown = Utilities.changeXAmountOfDays(1,currentPrefLong);
        }else{
            //we are going down
            dateShown = Utilities.changeXAmountOfDays(-1,currentPrefLong);
        }

        editor.putLong("DATE_IN_PREF_LONG", dateShown);
        // Position 5 marks the date as custom, since a shifted date need not match a preset row.
        // apply() updates the in-memory prefs at once, before the listener is called.
        editor.putInt("picked_singledateposition", 5).apply();
        arrowactivity.applyArrowClick(false,dateShown);
    }

    //what the user views upon clicking the spinner
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        convertView = View.inflate(context,R.layout.dropdown_period,null);
        TextView textViewBold = convertView.findViewById(R.id.tv_period_bold_dropdown);
        TextView textViewthin = convertView.findViewById(R.id.tv_period_thin_dropdown);

        //ANCHOR SELECTED DROPDOWN
        if (position == lastpickedposition){
            textViewthin.setTextColor(context.getColor(R.color.customnewblue));
        }

        if (position == 0){
            textViewBold.setText("Today");
            textViewthin.setText(arrayListdisplay.get(0));
        }
        if (position == 1){
            textViewBold.setText("Yesterday");
            textViewthin.setText(arrayListdisplay.get(1));
        }
        if (position == 2){
            textViewBold.setText("This day last week");
            textViewthin.setText(arrayListdisplay.get(2));
        }
        if (position == 3){
            textViewBold.setText("This day last month");
            textViewthin.setText(arrayListdisplay.get(3));
        }
        if (position == 4){
            textViewBold.setText("This day last year");
            textViewthin.setText(arrayListdisplay.get(4));
        }
        if (position == 5){
            Calendar today = Calendar.getInstance();
            SharedPreferences sharedPreferences = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);

            // Row 5 replaces the inflated dropdown layout with the calendar layout, so none of the
            // text set-up above applies to it.
            convertView = View.inflate(context, R.layout.layout_addates,null);
            CalendarView calendarView = convertView.findViewById(R.id.calendarView);

            // Dates after Utilities.getMaxDate() cannot be picked.
            calendarView.setMaxDate(Utilities.getMaxDate());
            long savedDate = sharedPreferences.getLong("DATE_IN_PREF_LONG", today.getTimeInMillis());
            calendarView.setDate(savedDate);
            selectedDate = sharedPreferences.getLong("DATE_IN_PREF_LONG",today.getTimeInMillis());
            TextView todaysingledates = convertView.findViewById(R.id.todaySingleDates);
            todaysingledates.setOnClickListener(view -> {
                calendarView.setDate(Utilities.getMaxDate());
                selectedDate = Utilities.getMaxDate();
            });


            View tv_selectdate = convertView.findViewById(R.id.selectDateSingle);
            // The select view uses this adapter's onClick, which saves whatever selectedDate holds
            // at that moment.
            tv_selectdate.setOnClickListener(this);
            calendarView.setOnDateChangeListener((calendarView1, year, month, dayOfMonth) -> {
                Calendar eventcal = Calendar.getInstance();
                // CalendarView months are zero-based like Calendar's, so they pass through
                // unchanged. The hour, minute and second keep the current time of day.
                eventcal.set(year,month,dayOfMonth);
                selectedDate = eventcal.getTimeInMillis();
            });
            return convertView;
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {

        //Save the selected custom date and notify the listener
        SharedPreferences.Editor editor = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit();
        // Saved as row 5 so a calendar choice counts as the custom entry, then passed to the
        // listener.
        editor.putInt("picked_singledateposition",5);
        editor.putLong("DATE_IN_PREF_LONG",selectedDate);
        editor.apply();

        hasSpinnerDate.applyCustomDate(selectedDate);

    }


}

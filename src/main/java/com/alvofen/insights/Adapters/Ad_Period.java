/*
 * A spinner adapter for choosing a reporting period. The constructor takes the row texts from
 * PeriodSingleton, and needsPeriod reloads them. The collapsed view shows a fixed label and hides
 * both arrows. Drop-down rows 0 to 8 pair a fixed name with the text at the same list index. Row 9
 * is a From/To calendar pair: its picks stay in selectedFromDate and selectedToDate until the
 * select button calls onClick, which saves them to "myprefs" and passes them to the
 * HasSpinnerPeriod host.
 */
package com.alvofen.insights.Adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.alvofen.insights.AppBehaviour.HasSpinnerPeriod;
import com.alvofen.insights.AppBehaviour.NeedsPeriod;
import com.alvofen.insights.DP.PeriodSingleton;
import com.alvofen.insights.R;
import com.alvofen.insights.Utilities.Utilities;

import java.util.Calendar;
import java.util.List;

public class Ad_Period extends BaseAdapter implements SpinnerAdapter, NeedsPeriod, View.OnClickListener {

    //vars
    private static final String TAG = "AdapterPeriod";
    private Context context;
    private List<String> arrayListdisplay;
    /**
     * Read from preferences in getView and compared with the row position in getDropDownView, so
     * the highlighted row follows the value getView last loaded.
     */
    private int lastpickedposition;
    private boolean canInit = true;
    /**
     * True while the From tab is active. It is set by the two indicator listeners and read by the
     * Today button to decide which calendar it changes.
     */
    private boolean isTab1 = true;
    private SharedPreferences sharedPreferences;
    private HasSpinnerPeriod hasSpinnerPeriod;
    /**
     * Pending custom range in epoch milliseconds. It is reseeded from preferences each time row 9
     * is built, changed by the calendars and the Today button, and persisted only in onClick.
     */
    private long selectedFromDate, selectedToDate;

    public Ad_Period(Context context, HasSpinnerPeriod hasSpinnerPeriod) {
        Log.d(TAG, "Ad_Period: start");
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        this.hasSpinnerPeriod = hasSpinnerPeriod;

        // The adapter passes itself as the NeedsPeriod callback. The returned list is indexed by
        // row position, so getDropDownView reads entries 0 to 8 from it.
        arrayListdisplay = PeriodSingleton.getPeriodFrontend(this);

    }

    @Override
    public int getCount() {
        // With no list or an empty list the spinner has no rows. Row 9, the custom picker, only
        // exists when the list holds at least ten entries.
        if (arrayListdisplay == null || arrayListdisplay.size() == 0) {
            return 0;
        } else {
            Log.d(TAG, "getCount: size" + " " + arrayListdisplay.size());
            return arrayListdisplay.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return "null";
    }
    /*
            Returns the position as the item id.
             */
    @Override
    public long getItemId(int position) {
        return position;
    }
    /*
            Builds the collapsed spinner view:
             - inflates a new view if none can be reused
             - updates the last picked position from the preferences
             */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.d(TAG, "getView: start"+" "+position);

            // Check if we can reuse convertView, otherwise inflate a new one
            if (convertView == null) {
                convertView =
                        LayoutInflater.from(context).inflate(R.layout.period_main, parent, false);
            }

            TextView tv_period_title = convertView.findViewById(R.id.tv_period_bold_main);
            tv_period_title.setText("Period: ");

            SharedPreferences sharedPreferences = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
            // The stored flag picks which of two keys holds the last position. Both keys default
            // to 0, so "Today" is highlighted when nothing is stored.
            if (sharedPreferences.getBoolean("lastpickedpositionturnA", false)) {
                lastpickedposition = sharedPreferences.getInt("lastpickedPeriodPositionA", 0);
            } else {
                lastpickedposition = sharedPreferences.getInt("lastpickedPeriodPositionB", 0);
            }

            ImageView imgBack = convertView.findViewById(R.id.imgBackDate);
            ImageView imgForward = convertView.findViewById(R.id.imgForwardDate);
            imgBack.setVisibility(View.INVISIBLE);
            imgForward.setVisibility(View.INVISIBLE);

            return convertView;
    }

    /*
            Builds the drop-down rows:
             positions 0 to 8 show a named period with its date range,
             position 9 shows a custom from/to calendar picker.
             */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        Log.d(TAG, "getDropDownView: start"+" "+position);

        View view;
        // The custom period picker of row 9 is no row of this kind, so it is not reused.
        if (convertView == null || convertView.findViewById(R.id.tv_period_bold_dropdown) == null) {
            view = View.inflate(context, R.layout.dropdown_period, null);
        } else {
            view = convertView;
        }
        TextView tv_period_bold_dropdown = view.findViewById(R.id.tv_period_bold_dropdown);
        TextView tv_period_thin_dropdown = view.findViewById(R.id.tv_period_thin_dropdown);

        // Rows that are not the last pick copy the bold text's colors, so a reused row does not
        // keep the blue of an earlier highlight.
        if (position == lastpickedposition) {
            tv_period_thin_dropdown.setTextColor(context.getColor(R.color.customnewblue));
        } else {
            tv_period_thin_dropdown.setTextColor(tv_period_bold_dropdown.getTextColors());
        }

        // The row position is also the list index. For example, position 5 shows "This month" with
        // arrayListdisplay.get(5) beneath it.
        if (position == 0) {
            tv_period_bold_dropdown.setText("Today");
            tv_period_thin_dropdown.setText(arrayListdisplay.get(0));
        }
        if (position == 1) {
            tv_period_bold_dropdown.setText("Yesterday");
            tv_period_thin_dropdown.setText(arrayListdisplay.get(1));
        }
        if (position == 2) {
            tv_period_bold_dropdown.setText("This week");
            tv_period_thin_dropdown.setText(arrayListdisplay.get(2));
        }
        if (position == 3) {
            tv_period_thin_dropdown.setText(arrayListdisplay.get(3));
            tv_period_bold_dropdown.setText("Last week");
        }
        if (position == 4) {
            tv_period_bold_dropdown.setText("Last 7 days");
            tv_period_thin_dropdown.setText(arrayListdisplay.get(4));
        }
        if (position == 5) {
            tv_period_bold_dropdown.setText("This month");
            tv_period_thin_dropdown.setText(arrayListdisplay.get(5));
        }
        if (position == 6) {
            tv_period_bold_dropdown.setText("Last 30 days");
            tv_period_thin_dropdown.setText(arrayListdisplay.get(6));
        }
        if (position == 7) {
            tv_period_bold_dropdown.setText("Last month");
            tv_period_thin_dropdown.setText(arrayListdisplay.get(7));
        }
        if (position == 8) {
            tv_period_bold_dropdown.setText("Lifetime");
            tv_period_thin_dropdown.setText(arrayListdisplay.get(8));
        }
        // A new picker view is inflated on every call, and it always opens with the From tab
        // marked.
        if(position == 9) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
            Calendar calendar = Calendar.getInstance();

            View customCalendar = View.inflate(context, R.layout.spinner_recycler_calendar, null);
            View fromIndicator = customCalendar.findViewById(R.id.indicator1);
            View fromSelectedMark = fromIndicator.findViewById(R.id.viewselectedheader);
            fromSelectedMark.setVisibility(View.VISIBLE);
            TextView tv_calendarbig1 = fromIndicator.findViewById(R.id.tv_calendarbig);
            tv_calendarbig1.setText("From");

            View toIndicator = customCalendar.findViewById(R.id.indicator2);
            View toSelectedMark = toIndicator.findViewById(R.id.viewselectedheader);
            toSelectedMark.setVisibility(View.INVISIBLE);
            TextView tv_calendarbig2 = toIndicator.findViewById(R.id.tv_calendarbig);
            tv_calendarbig2.setText("To");

            View firstCalendarLayout = customCalendar.findViewById(R.id.firstCalendar);
            View secondCalendarLayout = customCalendar.findViewById(R.id.secondCalendar);
            CalendarView firstCalendarView = firstCalendarLayout.findViewById(R.id.calendarView);
            CalendarView secondCalendarView = secondCalendarLayout.findViewById(R.id.calendarView);
            // Each end falls back to the current time, so a first open shows today to today.
            Long firstLong = sharedPreferences.getLong("selectedFromPeriod", calendar.getTimeInMillis());
            Long secondLong = sharedPreferences.getLong("selectedToPeriod", calendar.getTimeInMillis());
            selectedFromDate = firstLong;
            selectedToDate = secondLong;

            TextView tv_date_ind1 = fromIndicator.findViewById(R.id.tvcalendarsmall);
            TextView tv_date_ind2 = toIndicator.findViewById(R.id.tvcalendarsmall);
            tv_date_ind1.setText(Utilities.getDateForPeriodPicker(sharedPreferences.getLong("selectedFromPeriod", calendar.getTimeInMillis())));
            tv_date_ind2.setText(Utilities.getDateForPeriodPicker(sharedPreferences.getLong("selectedToPeriod", calendar.getTimeInMillis())));

            // Both calendars share one upper bound, and the Today button uses that same value as
            // the date it sets.
            long maxDate = Utilities.getMaxDate();
            firstCalendarView.setMaxDate(maxDate);
            secondCalendarView.setMaxDate(maxDate);

            firstCalendarView.setDate(firstLong);
            secondCalendarView.setDate(secondLong);

            // Today moves only the calendar of the active tab and updates its pending value and
            // label to match.
            customCalendar.findViewById(R.id.todayperiodselection).setOnClickListener(clickedToday -> {
                if(isTab1){
                    firstCalendarView.setDate(Utilities.getMaxDate());
                    selectedFromDate = Utilities.getMaxDate();
                    tv_date_ind1.setText(Utilities.getDateForPeriodPicker(Utilities.getMaxDate()));
                }
                else{
                    secondCalendarView.setDate(Utilities.getMaxDate());
                    selectedToDate = Utilities.getMaxDate();
                    tv_date_ind2.setText(Utilities.getDateForPeriodPicker(Utilities.getMaxDate()));
                }
            });

            // Switching tabs swaps which mark and which calendar are visible. invalidate and
            // requestLayout make the drop-down redraw the swapped views.
            fromIndicator.setOnClickListener(clickedFrom -> {
                isTab1 = true;
                fromSelectedMark.setVisibility(View.VISIBLE);
                toSelectedMark.setVisibility(View.INVISIBLE);
                firstCalendarLayout.setVisibility(View.VISIBLE);
                secondCalendarLayout.setVisibility(View.INVISIBLE);
                customCalendar.invalidate();
                customCalendar.requestLayout();
            });
            toIndicator.setOnClickListener(clickedTo -> {
                isTab1 = false;
                toSelectedMark.setVisibility(View.VISIBLE);
                fromSelectedMark.setVisibility(View.INVISIBLE);
                firstCalendarLayout.setVisibility(View.INVISIBLE);
                secondCalendarLayout.setVisibility(View.VISIBLE);
                customCalendar.invalidate();
                customCalendar.requestLayout();
            });

            // A day picked on the From calendar also clicks the From indicator, so isTab1 becomes
            // true and the From tab is shown. Calendar.set keeps the current time of day. The
            // month is 0-based, so picking 3 March gives month 2, shown as year/3/3.
            firstCalendarView.setOnDateChangeListener((calendarView, year, month, dayOfMonth) -> {
                fromIndicator.performClick();
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.set(year, month, dayOfMonth);
                selectedFromDate = selectedDate.getTimeInMillis();
                tv_date_ind1.setText(year + "/" + (month + 1) + "/" + dayOfMonth);
            });
            secondCalendarView.setOnDateChangeListener((calendarView, year, month, dayOfMonth) -> {
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.set(year, month, dayOfMonth);
                selectedToDate = selectedDate.getTimeInMillis();
                tv_date_ind2.setText(year + "/" + (month + 1) + "/" + dayOfMonth);
            });

            // The select button is handled by this adapter's onClick, which commits the pending
            // range.
            customCalendar.findViewById(R.id.selectDate).setOnClickListener(this);
            return customCalendar;
        }
        return view;
    }

    @Override
    public void needsPeriod(boolean happened) {
        Log.d(TAG, "needsPeriod: start");
        // The list is replaced only when the callback reports true. No data-set change is
        // signalled here.
        if (happened) {
            arrayListdisplay = PeriodSingleton.getPeriodFrontend(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Stores position 9 as the chosen period together with both dates. The host then receives
        // the pair from the fields directly and is told, in this order, to set the period, refresh
        // its text and push an update.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("int_period_pos", 9);
        editor.putLong("selectedFromPeriod", selectedFromDate);
        editor.putLong("selectedToPeriod", selectedToDate);
        editor.apply();
        hasSpinnerPeriod.setPeriod(new Pair<>(selectedFromDate, selectedToDate));
        hasSpinnerPeriod.setThinText();
        hasSpinnerPeriod.pushUpdate();
    }
}

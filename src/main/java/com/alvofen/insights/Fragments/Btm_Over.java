/*
 * Bottom sheet for choosing which earlier day an overview is compared with. From the given date it
 * asks Utilities for the dates 1, 7, 31 and 365 days back, writes them into four radio button
 * labels, and checks the option saved under picked_compare_position in myprefs. A new choice
 * reaches Fr_Over through the radio group listener, and any click on a button closes the sheet.
 * Fr_Over also handles clicks on the clear text.
 */
package com.alvofen.insights.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvofen.insights.R;
import com.alvofen.insights.Utilities.Utilities;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class Btm_Over extends BottomSheetDialogFragment {
    private long date;
    private Fr_Over fr;

    public Btm_Over(){
    }
    Btm_Over(long date, Fr_Over fr){
        this.date=date;
        this.fr=fr;

    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.btm_over_top, container, false);
        SharedPreferences sharedPreferences=requireContext().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        RadioButton radioDay=view.findViewById(R.id.radiobuttonyesterday);
        RadioButton radioWeek = view.findViewById(R.id.radiobuttonlastweek);
        RadioButton radioMonth = view.findViewById(R.id.radiobuttonlastmonth);
        RadioButton radioYear=view.findViewById(R.id.radiobuttonlastyear);
        TextView clear=view.findViewById(R.id.tv_clear);
        String checked=sharedPreferences.getString("picked_compare_position","");
        long dayDate=Utilities.changeXAmountOfDays(-1,date);
        long weekDate=Utilities.changeXAmountOfDays(-7,date);
        long monthDate=Utilities.changeXAmountOfDays(-31,date);
        long yearDate=Utilities.changeXAmountOfDays(-365,date);
        // Labels are replaced only when the week result is non-zero; otherwise the buttons keep
        // the text from the layout.
        if(weekDate!=0){
            radioDay.setText(String.format("The day before (%s)",Utilities.returnDisplayDate(dayDate)));
            radioWeek.setText(String.format("Same day last week (%s)",Utilities.returnDisplayDate(weekDate)));
            radioMonth.setText(String.format("Same day last month (%s)",Utilities.returnDisplayDate(monthDate)));
            radioYear.setText(String.format("Same day last year (%s)",Utilities.returnDisplayDate(yearDate)));
        }
        // An empty or unmatched saved value leaves every button unchecked; the match is exact and
        // case-sensitive.
        switch(checked){
            case "day":
                radioDay.setChecked(true);
                break;
            case "week":
                radioWeek.setChecked(true);
                break;
            case "Month":
                radioMonth.setChecked(true);
                break;
            case "year":
                radioYear.setChecked(true);
                break;
        }
        // Each click only closes the sheet, and the choice itself reaches Fr_Over through the
        // group listener. Tapping the button that is already checked changes nothing, so the sheet
        // just closes.
        radioDay.setOnClickListener(v -> dismiss());
        radioWeek.setOnClickListener(v -> dismiss());
        radioMonth.setOnClickListener(v -> dismiss());
        radioYear.setOnClickListener(v -> dismiss());
        RadioGroup radioButtonGroup = view.findViewById(R.id.radiobuttongroup);
        clear.setOnClickListener(fr);
        // Registered after the saved choice is checked, so restoring that choice does not notify
        // Fr_Over as if the user had picked it.
        radioButtonGroup.setOnCheckedChangeListener(fr);
        return view;
    }
}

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
        RadioButton radioZero=(RadioButton)view.findViewById(R.id.radiobuttonyesterday);
        RadioButton radioWeek = (RadioButton) view.findViewById(R.id.radiobuttonlastweek);
        RadioButton radioMonth = (RadioButton) view.findViewById(R.id.radiobuttonlastmonth);
        RadioButton radioYear=(RadioButton)view.findViewById(R.id.radiobuttonlastyear);
        TextView clear=view.findViewById(R.id.tv_clear);
        String checked=sharedPreferences.getString("picked_compare_position","");
        long zeroDate=Utilities.changeXAmountOfDays(-1,date);
        long weekDate=Utilities.changeXAmountOfDays(-7,date);
        long monthDate=Utilities.changeXAmountOfDays(-31,date);
        long yearDate=Utilities.changeXAmountOfDays(-365,date);
        if(weekDate!=0){
            String zeroDateString = Utilities.returnDisplayDate(zeroDate);
            String weekDateString = Utilities.returnDisplayDate(weekDate);
            String monthDateString = Utilities.returnDisplayDate(monthDate);
            String yearDateString = Utilities.returnDisplayDate(yearDate);
            String zeroFinal=String.format("The day before (%s)",zeroDateString);
            String weekFinal=String.format("Same day last week (%s)",weekDateString);
            String monthFinal=String.format("Same day last month (%s)",monthDateString);
            String yearFinal=String.format("Same day last year (%s)",yearDateString);
            radioZero.setText(zeroFinal);
            radioWeek.setText(weekFinal);
            radioMonth.setText(monthFinal);
            radioYear.setText(yearFinal);
        }
        switch(checked){
            case "day":
                radioZero.setChecked(true);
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
        radioZero.setOnClickListener(view1 -> dismiss());
        radioWeek.setOnClickListener(v -> dismiss());
        radioMonth.setOnClickListener(view12 -> dismiss());
        radioYear.setOnClickListener(view12 -> dismiss());
        RadioGroup radioButtonGroup = (RadioGroup) view.findViewById(R.id.radiobuttongroup);
        clear.setOnClickListener(fr);
        radioButtonGroup.setOnCheckedChangeListener(fr);
        return view;
    }
}

/*
 * Bottom sheet listing the reports of one category, which it takes by position from the shared
 * ResponseSingleton response. Fr_Rep builds it with that position and with itself. A tap on a row
 * closes the sheet and hands the row position back to fr_rep.launchReport. The no-argument
 * constructor leaves both fields null, so an instance made that way closes as soon as its view is
 * requested.
 */
package com.alvofen.insights.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvofen.insights.Adapters.Ad_Repbtm;
import com.alvofen.insights.DP.ResponseSingleton;
import com.alvofen.insights.Objects.Category;
import com.alvofen.insights.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BtmRep extends BottomSheetDialogFragment {

    private Category category;
    /**
     * Receives the tapped row position; only the two-argument constructor sets it.
     */
    private Fr_Rep fr_rep;

    public BtmRep(){
    }

    BtmRep(int position,Fr_Rep fr_rep){
        category=ResponseSingleton.getResponseInstance().getCategories().get(position);
        this.fr_rep=fr_rep;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Rebuilt by the system, it has no category and no report list to go back to: it closes.
        if (category == null) {
            dismiss();
            return null;
        }
        View view=inflater.inflate(R.layout.btm_rep_top,container,false);
        RecyclerView rv= view.findViewById(R.id.list_of_reports);
        int num_rep=category.getReports().size();
        Ad_Repbtm adapter=new Ad_Repbtm(num_rep,category);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
       rv.setAdapter(adapter);

       // The sheet is dismissed before launchReport runs, so the report opens while the sheet is
       // already closing.
       adapter.setOnItemClickListener(position -> {
           dismiss();
           fr_rep.launchReport(position);
       });

        return view;
    }
}

/*
 * Bottom sheet that lists archive entries for the overview screen. Fr_Over supplies its context,
 * its OverViewObject, its Ad_Over adapter and itself. onCreateView reads the integer list returned
 * by Utilities.getArchiveExisting and passes it, with those three objects, to an Ad_OverArchived
 * adapter shown as a vertical list. What a row does when used is up to that adapter.
 */
package com.alvofen.insights.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvofen.insights.Adapters.Ad_Over;
import com.alvofen.insights.Adapters.Ad_OverArchived;
import com.alvofen.insights.Objects.OverViewObject;
import com.alvofen.insights.R;
import com.alvofen.insights.Utilities.Utilities;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class Btm_ArchiveOver extends BottomSheetDialogFragment {
    /**
     * Kept from construction and used for the archive lookup; when it is null, the instance was
     * built through the empty constructor.
     */
    private Context context;
    private OverViewObject overviewobject;
    private Ad_Over ad_over;
    private Fr_Over fr_over;

  public Btm_ArchiveOver(){
  }

  Btm_ArchiveOver(Context context,OverViewObject overviewobject,Ad_Over ad_over,Fr_Over fr_over){
      this.context=context;
      this.overviewobject=overviewobject;
      this.ad_over=ad_over;
      this.fr_over=fr_over;

  }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Rebuilt by the system, it has no overview to restore cards to: it closes.
        if (context == null) {
            dismiss();
            return null;
        }
        View view=inflater.inflate(R.layout.btm_overarchived,container,false);
        RecyclerView rv= view.findViewById(R.id.recyclerArchived);
        ArrayList<Integer> existing= Utilities.getArchiveExisting(context);
        Ad_OverArchived adapter=new Ad_OverArchived(existing,overviewobject,ad_over,fr_over);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);


        return view;
    }
}

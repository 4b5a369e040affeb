/*
 * Lists every predefined colour palette and lets the user mark one as the active set. The palette
 * count and contents come from a ColoursDB object in FastSave, keyed by row position, and each row
 * nests a horizontal Ad_ColoursPredefinedSmall showing that palette. The chosen index is kept in
 * the myprefs SharedPreferences under selectedPredefinedColours. Tapping a checkmark stores the
 * index, rebinds every row so only one shows as picked, and notifies the hasGraphColours listener.
 */
package com.alvofen.insights.Adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.alvofen.insights.AppBehaviour.hasGraphColours;
import com.alvofen.insights.Objects.ColoursDB;
import com.alvofen.insights.R;
import com.alvofen.insights.activities.Act_Home;
import com.realpacific.clickshrinkeffect.ClickShrinkEffect;

import java.util.ArrayList;
import java.util.HashMap;

public class Ad_ColoursPredefinedBig extends RecyclerView.Adapter<Ad_ColoursPredefinedBig.coloursBigViewHolder>{

    private int mNumberItems;
    private Context context;
    private SharedPreferences.Editor editor;
    private hasGraphColours hasGraphColours;
    /**
     * The index of the active palette, 0 when nothing is saved. It is read in the constructor and
     * again whenever a holder is created.
     */
    private int selectItem;

    public Ad_ColoursPredefinedBig(Context context, hasGraphColours hasGraphColours) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        selectItem = sharedPreferences.getInt("selectedPredefinedColours",0);
        // The count is read once. The FastSave key must match the one used in onBindViewHolder
        // exactly, including the trailing space.
        mNumberItems = FastSave.getInstance().getObject("newColoursFastSave ", ColoursDB.class).getHashmapColor().size();
        this.hasGraphColours = hasGraphColours;
    }

    @NonNull
    @Override
    public coloursBigViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final Context con = viewGroup.getContext();
        final View view = LayoutInflater.from(con).inflate(R.layout.vh_coloursbig,viewGroup,false);
        // The context and editor are only set here, so binding and the click listener rely on a
        // holder having been created first, which RecyclerView does before any bind.
        this.context = con;
        SharedPreferences sharedPreferences = con.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        selectItem = sharedPreferences.getInt("selectedPredefinedColours",0);
        editor = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit();
        return new coloursBigViewHolder(view,context.getSharedPreferences("myprefs",Context.MODE_PRIVATE).edit());
    }

    @Override
    public void onBindViewHolder(@NonNull coloursBigViewHolder coloursBigViewHolder, int i) {

        HashMap<Integer, ArrayList<Integer>> hashmapColor = FastSave.getInstance().getObject("newColoursFastSave ", ColoursDB.class).getHashmapColor();
        // Palettes are looked up by row index, from 0 to count minus 1.
        Ad_ColoursPredefinedSmall ad = new Ad_ColoursPredefinedSmall(hashmapColor.get(i));
        // A new layout manager and inner adapter are attached on every bind, so a recycled holder
        // always shows the palette for its current position.
        coloursBigViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        coloursBigViewHolder.recyclerView.setAdapter(ad);
        // Both branches set the background and the icon, so a recycled row loses any stale
        // highlight.
        if(i == selectItem){
            coloursBigViewHolder.constraintbehidbig.setBackgroundColor(context.getColor(R.color.colorPickedColours));
            coloursBigViewHolder.img_checkmark.setImageResource(R.drawable.ic_checked);
        }else{
            coloursBigViewHolder.img_checkmark.setImageResource(R.drawable.ic_checked_customtextcolor);
            coloursBigViewHolder.constraintbehidbig.setBackgroundColor(Act_Home.getDeepbackgroundcolor());
        }

        coloursBigViewHolder.img_checkmark.setOnClickListener(view -> {
            if (i >= 0){
                selectItem = i;
                editor.putInt("selectedPredefinedColours",i).apply();
                notifyDataSetChanged();
                hasGraphColours.implementColoursChanged();

            }
        });
    }

    @Override
    public int getItemCount() {
        return mNumberItems;
    }

    static class coloursBigViewHolder extends RecyclerView.ViewHolder{

        private ConstraintLayout constraintbehidbig;
        private RecyclerView recyclerView;
        private ImageView img_checkmark;

        coloursBigViewHolder(View itemView, SharedPreferences.Editor editor) {



            super(itemView);
            constraintbehidbig = itemView.findViewById(R.id.constraintbehidbig);
            recyclerView = itemView.findViewById(R.id.recyclerOfSmallColours);
            img_checkmark = itemView.findViewById(R.id.imageView11);
            new ClickShrinkEffect(img_checkmark);
        }
    }

}

/*
 * Lets the user recolour a saved list of chart colours one slot at a time. Tapping a slot's button
 * records its position in selectPosition and opens a colour picker dialog. When
 * implementColourSelection later receives the chosen colour, it overwrites that slot, writes the
 * whole list back to TinyDB, redraws every row and tells the hasGraphColours listener. The list is
 * loaded once, in the three-argument constructor.
 */
package com.alvofen.insights.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alvofen.insights.AppBehaviour.hasGraphColours;
import com.alvofen.insights.AppBehaviour.realColourPicker;
import com.alvofen.insights.Librairies.TinyDB;
import com.alvofen.insights.R;
import com.github.nikartm.button.FitButton;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;

import java.util.ArrayList;

/**
 * Editable custom colour list, persisted in TinyDB under "selectedCustomColours". Picking a colour
 * replaces the tapped slot.
 */
public class Ad_ColoursCustom extends RecyclerView.Adapter<Ad_ColoursCustom.viewholderColorItem> implements realColourPicker {



    private ArrayList<Integer> colorslist;
    private Context context;
    private FragmentActivity activity;
    private hasGraphColours hasGraphColours;
    /**
     * Shared between the click listener and implementColourSelection. It holds the last tapped
     * slot, so a received colour lands in the most recently tapped row.
     */
    private int selectPosition;

    public Ad_ColoursCustom(){

    }

    public Ad_ColoursCustom(Context context, hasGraphColours hasGraphColours, FragmentActivity activity) {
        this.colorslist = new TinyDB(context).getListInt("selectedCustomColours");
        this.context = context;
        this.hasGraphColours = hasGraphColours;
        this.activity = activity;
    }

    @Override
    public viewholderColorItem onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vh_custom_clr,viewGroup,false);


        return new viewholderColorItem(view);
    }

    @Override
    public void onBindViewHolder(viewholderColorItem viewholderColorItem, int i) {

        viewholderColorItem.fitButton.setButtonColor(colorslist.get(i));
        // Labels start at zero, so the first slot reads "Color #0".
        viewholderColorItem.textView.setText("Color #"+i);

    }

    @Override
    public int getItemCount() {
        return colorslist.size();
    }

    @Override
    public void implementColourSelection(int colour) {
        colorslist.set(selectPosition, colour);
        new TinyDB(context).putListInt("selectedCustomColours",colorslist);
        // The list is saved first, then every row rebinds from it, and the graph listener is told
        // last.
        notifyDataSetChanged();
        hasGraphColours.implementColoursChanged();
    }


    class viewholderColorItem extends RecyclerView.ViewHolder {


        FitButton fitButton;
        TextView textView;

        viewholderColorItem(View itemView){

            super(itemView);

            fitButton = itemView.findViewById(R.id.fitbtnboxpredefined);
            textView = itemView.findViewById(R.id.textView7);

            fitButton.setOnClickListener(view -> {

                // The dialog opens preset to red, not to the slot's current colour.
                ColorPickerDialog.newBuilder().setColor(Color.RED).show(activity);
                selectPosition = getAdapterPosition();
            });


        }

    }
}

/*
 * Draws one coloured FitButton per colour in a palette list, laid out by a parent row's horizontal
 * RecyclerView in Ad_ColoursPredefinedBig. It holds no selection state, and the count is the list
 * size.
 */
package com.alvofen.insights.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvofen.insights.R;
import com.github.nikartm.button.FitButton;

import java.util.ArrayList;

public class Ad_ColoursPredefinedSmall extends RecyclerView.Adapter<Ad_ColoursPredefinedSmall.coloursSmallViewHolder>{

    private ArrayList<Integer> colorList;

    /**
     * Package-private, so it is built from within this package. The list is kept by reference and
     * not copied.
     */
    Ad_ColoursPredefinedSmall(ArrayList<Integer> colorList) {
        this.colorList = colorList;
    }

    @NonNull
    @Override
    public coloursSmallViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vh_colourbox_predefined,viewGroup,false);
        return new coloursSmallViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull coloursSmallViewHolder holder, int i) {
        // Each element is passed straight to the button as a colour int.
        holder.fitButton.setButtonColor(colorList.get(i));
    }

    @Override
    public int getItemCount() {
        return colorList.size();
    }

    static class coloursSmallViewHolder extends RecyclerView.ViewHolder{

        FitButton fitButton;

        coloursSmallViewHolder(View itemView) {
            super(itemView);
            fitButton = itemView.findViewById(R.id.fitbtnboxpredefined);
        }
    }

}

/*
 * Lists archived cards by the DESCRIPTION of the DATA entry that each archived index points to,
 * each with a button that puts the card back into the main overview. Restoring appends the index
 * to the stored main order, removes it from this adapter's archive list and saves both lists. It
 * also hands the new main order to Fr_Over, tells Ad_Over to show one more row, and asks Fr_Over
 * to refresh its archived count.
 */
package com.alvofen.insights.Adapters;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvofen.insights.Fragments.Fr_Over;
import com.alvofen.insights.Objects.OverViewObject;
import com.alvofen.insights.R;
import com.alvofen.insights.Utilities.Utilities;
import com.github.nikartm.button.FitButton;

import java.util.ArrayList;

public class Ad_OverArchived extends RecyclerView.Adapter<Ad_OverArchived.ArchivedViewHolder>{

    private ArrayList<Integer> orderlist;
    private OverViewObject overViewObject;
    /**
     * Stays 0 when the list is null or empty; otherwise there is one row per archived index.
     */
    private int numberOfItems=0;
    private Fr_Over fr_over;
    private Ad_Over ad_over;
    /**
     * Time of the last accepted restore tap, shared by every row of this adapter.
     */
    private long mLastClickTime = 0;

    public Ad_OverArchived(ArrayList<Integer> orderlist, OverViewObject overViewObject, Ad_Over ad_over,Fr_Over fr_over){
        this.orderlist=orderlist;

        if(this.orderlist==null){
            numberOfItems=0;
        }else if(this.orderlist.size()>=1){
            numberOfItems=orderlist.size();
        }

        this.overViewObject=overViewObject;
        this.fr_over=fr_over;
        this.ad_over=ad_over;
    }



    @NonNull
    @Override
    public ArchivedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context=parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.vh_btmovearchived, parent, false);
        return new ArchivedViewHolder(view,ad_over,context);
    }

    @Override
    public void onBindViewHolder(@NonNull ArchivedViewHolder holder, int position) {
        holder.textView.setText(overViewObject.getDATA().get(orderlist.get(position)).getDESCRIPTION());
    }

    @Override
    public int getItemCount() {
        return numberOfItems;
    }

    class ArchivedViewHolder extends RecyclerView.ViewHolder{
        TextView textView;
        FitButton fitButton;
        ArchivedViewHolder(@NonNull View itemView,Ad_Over ad_over,Context context) {
            super(itemView);
            textView=itemView.findViewById(R.id.textView18);
            fitButton=itemView.findViewById(R.id.btn_unarchived);

            fitButton.setOnClickListener(v -> {
                // Taps within 700 ms of the last accepted one are ignored: after a tap at 1000 ms,
                // a tap at 1500 ms does nothing, and one at 1800 ms is handled.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 700){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // -1 means the holder no longer has a valid position in the adapter.
                if(getAdapterPosition()!=-1){
                    //1. we add it to the main overview list
                    ArrayList<Integer> orderlist_main=Utilities.getOverOrderExisting(context);
                    int dataIndex=orderlist.get(getAdapterPosition());
                    orderlist_main.add(dataIndex);
                    //2. we remove it from our own list
                    orderlist.remove(getAdapterPosition());
                    //3. we change the number of items to show
                    numberOfItems=orderlist.size();
                    //4. we notify the adapter of the removal and store the updated lists
                    notifyItemRemoved(getAdapterPosition());
                    Utilities.updateOrderOverview(orderlist_main,context);
                    // Fr_Over gets this new list object, and Ad_Over reads its size in updateList
                    // to set its row count.
                    Fr_Over.setOrderListMainOverview(orderlist_main);
                    Utilities.updateArchiveOverview(orderlist,context);
                    ad_over.updateList(dataIndex);
                    fr_over.updateNumberOfArchivedCards();
                }



            });

        }
    }
}

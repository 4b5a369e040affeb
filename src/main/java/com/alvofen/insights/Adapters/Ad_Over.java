/*
 * Shows overview cards in a RecyclerView in the order kept by Fr_Over's static order list, whose
 * entries are indexes into overViewObject's DATA. Binding maps a position to its data index, fills
 * title, value and change text, and sets the up or down arrow. A drag swaps neighbouring order
 * entries, and the order is saved when the drag ends. Archiving through the trashcan dialog moves
 * a card's data index from the order list into the stored archive list. A static holder list lets
 * hideEditControls and showEditControls switch the edit controls on rows that are bound.
 */
package com.alvofen.insights.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alvofen.insights.AppBehaviour.StartDragListener;
import com.alvofen.insights.AppBehaviour.updateAdapterOverview;
import com.alvofen.insights.DP.OverViewListUpdater;
import com.alvofen.insights.Fragments.Fr_Over;
import com.alvofen.insights.Objects.OverViewObject;
import com.alvofen.insights.Objects.OverViewRow;
import com.alvofen.insights.R;
import com.alvofen.insights.Utilities.CustomAlertDialog;
import com.alvofen.insights.Utilities.Utilities;
import com.alvofen.insights.activities.Act_Home;

import java.util.ArrayList;
import java.util.List;

public class Ad_Over extends RecyclerView.Adapter<Ad_Over.OverviewViewHolder> implements ItemMoveCallback.ItemTouchHelperContract, updateAdapterOverview {
    /**
     * This list is static, so the static show and hide calls reach it. It holds the holders bound
     * by the newest adapter, each once, until they are recycled.
     */
    private static ArrayList<OverviewViewHolder> viewHolderArrayList=new ArrayList<>();
    private OverViewObject overViewObject;
    /**
     * getItemCount reports this value, so it has to stay in step with the order list, which
     * onBindViewHolder indexes by position.
     */
    private int numberOfItems;
    private final Context context;
    private final StartDragListener mStartDragListener;
    private Fr_Over fr_over;

    /**
     * Only sets the count; it sends no notify call, so that is left to the caller.
     */
    public void setNumberOfItems(int numberOfItems) {
        this.numberOfItems = numberOfItems;
    }


    public Ad_Over(OverViewObject overViewObject, Context context, StartDragListener startDragListener, Fr_Over fr_over) {
        this.context=context;
        this.overViewObject = overViewObject;
        this.mStartDragListener=startDragListener;
        this.fr_over=fr_over;
        viewHolderArrayList=new ArrayList<>();
        // A null or empty order list gives 0 rows; otherwise there is one row per order entry.
        if(Fr_Over.getOrderListMainOverview()!=null){
            if(Fr_Over.getOrderListMainOverview().size()==0){
                numberOfItems=0;
            }else {
                numberOfItems=Fr_Over.getOrderListMainOverview().size();
            }
        }else {
            numberOfItems=0;
        }
    }

    @NonNull
    @Override
    public OverviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // This local context shadows the field and serves only for inflation; holders get the
        // adapter's own context for their dialog.
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);


            View view = inflater.inflate(R.layout.vh_over, parent, false);

            // The holder receives the order list Fr_Over holds at this moment and uses it to look
            // up the card name for the archive dialog.
            return new OverviewViewHolder(view,this,this.context,this.overViewObject, Fr_Over.getOrderListMainOverview());

    }
    /**
     * Both toggles reach only holders in the static list; rows bound later take their state from
     * fr_over.isEditingMode() in onBindViewHolder.
     */
    public static void hideEditControls(){
        for(OverviewViewHolder overviewViewHolder:viewHolderArrayList){
            overviewViewHolder.include_over_reorder.setVisibility(View.GONE);
            overviewViewHolder.include_over_trashcan.setVisibility(View.GONE);
        }
    }
    public static void showEditControls(){
        for(OverviewViewHolder overviewViewHolder:viewHolderArrayList){
            overviewViewHolder.include_over_reorder.setVisibility(View.VISIBLE);
            overviewViewHolder.include_over_trashcan.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onBindViewHolder(@NonNull final OverviewViewHolder holder, int position) {

        // The contains check keeps each holder once, since the same holder is bound again to new
        // positions while the list scrolls.
        if(!viewHolderArrayList.contains(holder)) viewHolderArrayList.add(holder);
        // Visibility is set on every bind because a recycled holder may still carry the state of
        // its previous row.
        if(fr_over.isEditingMode()){
            holder.include_over_trashcan.setVisibility(View.VISIBLE);
            holder.include_over_reorder.setVisibility(View.VISIBLE);
        }else {
            holder.include_over_trashcan.setVisibility(View.GONE);
            holder.include_over_reorder.setVisibility(View.GONE);
        }


        List<OverViewRow> allData=overViewObject.getDATA();
        // Position is translated through the order list: with the order list [3, 0, 1], position 0
        // shows DATA entry 3.
        final OverViewRow singleRow=allData.get(Fr_Over.getOrderListMainOverview().get(position));


        OverViewListUpdater.getInstance().add(position,holder);



        // An exception while filling the row is printed, and the row stays as far as it was
        // filled.
        try{
            holder.tvValue.setText(singleRow.getValueAltered());
            holder.tvNew.setText(singleRow.getCompareString());
            holder.tvTitle.setText(singleRow.getDESCRIPTION());
            // Pressing the reorder handle starts a drag through the listener; returning false
            // leaves the touch unconsumed.
            holder.img_reorder.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mStartDragListener.requestDrag(holder);
                }
                return false;
            });

            // "overviewGoneUp" shows the up arrow with green text and "overviewGoneDown" shows the
            // down arrow with red text. Any other value, null too, hides both arrows.
            if("overviewGoneUp".equals(singleRow.getChangeBehaviour())){
                holder.imageUp.setVisibility(View.VISIBLE);
                holder.imageDown.setVisibility(View.INVISIBLE);
                holder.tvNew.setTextColor(Color.rgb(67,160,71));
            }else if("overviewGoneDown".equals(singleRow.getChangeBehaviour())){
                holder.imageUp.setVisibility(View.INVISIBLE);
                holder.tvNew.setTextColor(Color.rgb(229,57,53));
                holder.imageDown.setVisibility(View.VISIBLE);
            }else {
                holder.imageUp.setVisibility(View.INVISIBLE);
                holder.imageDown.setVisibility(View.INVISIBLE);
            }
        }catch (Exception e){
            try{

                e.printStackTrace();
            }catch (Exception ignored){

            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return numberOfItems;
    }

    @Override
    public void onViewRecycled(@NonNull OverviewViewHolder holder) {
        super.onViewRecycled(holder);
        viewHolderArrayList.remove(holder);
    }

    @Override
    public void onRowMoved(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                int valueI = Fr_Over.getOrderListMainOverview().get(i);
                Fr_Over.getOrderListMainOverview().set(i, Fr_Over.getOrderListMainOverview().get(i + 1));
                Fr_Over.getOrderListMainOverview().set(i + 1, valueI);
            }
        } else {
            // Moving up the list swaps backwards: moving 3 to 1 in [a,b,c,d] gives [a,b,d,c], then
            // [a,d,b,c].
            for (int i = fromPosition; i > toPosition; i--) {
                int valueI = Fr_Over.getOrderListMainOverview().get(i);
                Fr_Over.getOrderListMainOverview().set(i, Fr_Over.getOrderListMainOverview().get(i - 1));
                Fr_Over.getOrderListMainOverview().set(i - 1, valueI);
            }
        }
        notifyItemMoved(fromPosition,toPosition);
    }

    @Override
    public void onRowSelected(OverviewViewHolder myViewHolder) {
        // Grey marks the row being dragged; onRowClear restores the home screen's front color.
        myViewHolder.layoutBackground.setBackgroundColor(Color.GRAY);
    }

    @Override
    public void onRowClear(OverviewViewHolder myViewHolder) {
        myViewHolder.layoutBackground.setBackgroundColor(Act_Home.getFrontBackgroundColor());
        // Saving here stores the order once per drag, after all its moves.
        Utilities.updateOrderOverview(Fr_Over.getOrderListMainOverview(),context);
    }

    @Override
    public void onRemove(int position) {
        
        
        // The comparison runs before the order list shifts, so the holder dropped is the one at
        // the removed position.
        viewHolderArrayList.removeIf(holder -> holder.getAdapterPosition() == position);
        ArrayList<Integer> archiveList=Utilities.getArchiveExisting(context);
        archiveList.add(Fr_Over.getOrderListMainOverview().get(position));
        Utilities.updateArchiveOverview(archiveList,context);
        Fr_Over.getOrderListMainOverview().remove(position);
        Utilities.updateOrderOverview(Fr_Over.getOrderListMainOverview(),context);

        // The count is total cards minus archived cards: with 10 cards and 3 archived, 7 rows
        // remain.
        numberOfItems=overViewObject.getDATA().size()-archiveList.size();
        notifyItemRemoved(position);
        // The fragment refreshes its archived-card count after the row is gone.
        fr_over.updateNumberOfArchivedCards();

    }

    @Override
    public void updateList(int position) {
        // The restored card was appended to the order list that Fr_Over now holds.
        numberOfItems = Fr_Over.getOrderListMainOverview().size();
        // The restored row is the last one, so with 5 entries it is inserted at position 4.
        notifyItemInserted(numberOfItems - 1);
    }


    /**
     * Holds a row's views and its archive dialog; the holder itself handles the dialog's two
     * buttons.
     */
    public static class OverviewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvTitle, tvValue, tvNew;
        ImageView img_reorder, img_trashcan;
        ImageView imageUp, imageDown;
        ConstraintLayout layoutBackground;
        View include_over_reorder,include_over_trashcan;
        Ad_Over ad_over;
        CustomAlertDialog cad;
        OverviewViewHolder(View itemView, Ad_Over ad_over, Context context, OverViewObject overViewObject, ArrayList<Integer> orderlist) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.frag_over_title);
            tvValue = itemView.findViewById(R.id.frag_over_value);
            imageDown = itemView.findViewById(R.id.imagedown);
            imageUp = itemView.findViewById(R.id.image_up);
            tvNew = itemView.findViewById(R.id.tv_new);
            this.ad_over = ad_over;
            layoutBackground=itemView.findViewById(R.id.constraintBackgroundOverview);
            img_reorder=itemView.findViewById(R.id.imageView8);
            img_trashcan=itemView.findViewById(R.id.imageView15);
            include_over_reorder=itemView.findViewById(R.id.include_over_reorder);
            include_over_trashcan=itemView.findViewById(R.id.inclide_delete_over);
            // Each tap builds a new dialog naming the card found through the order entry at the
            // holder's current position. If that position is -1 the lookup throws, the error is
            // printed and no dialog shows.
            img_trashcan.setOnClickListener(v -> {
                try {
                    cad = new CustomAlertDialog(context,R.layout.pop_archivecard);
                    TextView titleText=cad.getView(R.id.tv_ticketsWidget);
                    String cardName =overViewObject.getDATA().get(orderlist.get(getAdapterPosition())).getDESCRIPTION();
                    titleText.setText("Archive card \""+cardName+"\" ? ");
                    cad.getView(R.id.textView14).setOnClickListener(this);
                    cad.getView(R.id.textView15).setOnClickListener(this);
                    cad.showDialog();


                }catch (Exception e){
                    e.printStackTrace();
                }
            });
        }

        @Override
        public void onClick(View v) {
            // textView14 only closes the dialog, while textView15 first archives the row at the
            // holder's current position through onRemove.
            if(v.getId()==R.id.textView14){
                cad.dismissDialog();
            }else if(v.getId()==R.id.textView15){
                ad_over.onRemove(getAdapterPosition());
                cad.dismissDialog();
            }
        }
    }

}

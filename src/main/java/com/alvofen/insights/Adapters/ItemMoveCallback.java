/*
 * Lets an ItemTouchHelper reorder RecyclerView rows by dragging only, and reports each move, plus
 * each drag start and end, to the adapter through ItemTouchHelperContract. Long-press dragging and
 * swiping are both off, so a drag begins only when code calls the helper's startDrag, and onSwiped
 * is never reached. Drag start and end are passed on only for Ad_Over.OverviewViewHolder rows.
 */
package com.alvofen.insights.Adapters;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemMoveCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperContract mAdapter;

    public ItemMoveCallback( ItemTouchHelperContract adapter ) {
        mAdapter = adapter;
    }

    public interface ItemTouchHelperContract{
        void onRowMoved( int fromPosition,  int toPosition );
        void onRowSelected( Ad_Over.OverviewViewHolder holder );
        void onRowClear( Ad_Over.OverviewViewHolder holder );
        void onRemove( int  position);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }


    @Override
    public int getMovementFlags( RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder ) {
        // Rows may be dragged up, down or left, while zero swipe flags allow no swipe direction.
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT;
        final int swipeFlags = 0;
        return makeMovementFlags( dragFlags, swipeFlags );
    }


    @Override
    public boolean onMove( RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target ) {
        // The adapter must reorder its data here, and returning true tells the helper the move
        // happened so it keeps tracking the dragged row.
        mAdapter.onRowMoved( source.getAdapterPosition(), target.getAdapterPosition() );
        return true;
    }

    public void onSwiped( RecyclerView.ViewHolder viewHolder, int direction ) {
    }

    @Override
    public void onSelectedChanged( RecyclerView.ViewHolder viewHolder, int actionState ) {
        // The helper passes a null holder in the idle state, so a selection is reported only when
        // a drag begins.
        if ( actionState != ItemTouchHelper.ACTION_STATE_IDLE ) {
            if(viewHolder instanceof Ad_Over.OverviewViewHolder){
                mAdapter.onRowSelected((Ad_Over.OverviewViewHolder) viewHolder);
            }
        }

        super.onSelectedChanged( viewHolder, actionState );
    }

    @Override
    public void clearView( RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder ) {
        super.clearView( recyclerView, viewHolder );

        if(viewHolder instanceof Ad_Over.OverviewViewHolder){
            mAdapter.onRowClear((Ad_Over.OverviewViewHolder) viewHolder);
        }
    }
}

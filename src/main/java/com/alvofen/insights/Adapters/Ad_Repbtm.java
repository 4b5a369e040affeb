package com.alvofen.insights.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvofen.insights.Objects.Category;
import com.alvofen.insights.R;
import com.alvofen.insights.Utilities.Utilities;

/**
 * Same report listing as Ad_Rep, using the vh_rep_btm layout with a divider under each row.
 */
public class Ad_Repbtm extends RecyclerView.Adapter<Ad_Repbtm.ReportsViewHolder> {
    private OnItemClickListener mListener;
    private int mNumberOfItems;
    private Category category;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /*
    - constructor of the Adapter Class
    - accepts the number of items in the RecyclerView
    and the category whose reports are shown.
     */
    public Ad_Repbtm(int numberOfItems, Category category) {
        mNumberOfItems = numberOfItems;
        this.category = category;
    }

    /*
    - the Adapter class creates the ViewHolder object
    from the vh_rep_btm layout.
    - return the newly created ViewHolder object to the RecyclerView.
     */
    @NonNull
    @Override
    public ReportsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is captured per holder, so set it before the list is shown.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vh_rep_btm, parent, false);
        return new ReportsViewHolder(view, mListener);
    }

    /*
    - displays the data at the specified position
    - modifies the contents of the ReportsViewHolder's itemView
    to reflect the data item at the given position.
     */
    @Override
    public void onBindViewHolder(@NonNull Ad_Repbtm.ReportsViewHolder holder, int position) {
        // Positions index category.getReports() directly; the list must hold at least
        // getItemCount() Report entries.
        String name = category.getReports().get(position).getReportname();
        holder.tv_report_title.setText(Utilities.capitalizeWord(name));
        // Only the last row shown has its divider hidden, e.g. 8 items give rows 0 to 6 and row 6.
        holder.view_bottom.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    /*
    - returns the number of items to display.
    - getItemCount() is called to retrieve the size of the dataset.
     */
    @Override
    public int getItemCount() {
        // Above five items one fewer row is shown, e.g. 8 gives 7; five or fewer show all.
        if (mNumberOfItems > 5)
            return mNumberOfItems - 1;
        else
            return mNumberOfItems;
    }

    class ReportsViewHolder extends RecyclerView.ViewHolder {
        TextView tv_report_title;
        View view_bottom;

        ReportsViewHolder(View itemView, final OnItemClickListener listener) {
            super(itemView);
            tv_report_title = itemView.findViewById(R.id.tv_name_of_report_bottom);
            view_bottom = itemView.findViewById(R.id.view_bottom);
            // The whole row is clickable. Clicks are dropped without a listener or while the
            // position is NO_POSITION.
            itemView.setOnClickListener(view -> {
                if (listener != null) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(position);
                    }
                }
            });
        }
    }
}

package com.alvofen.insights.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alvofen.insights.Objects.Category;
import com.alvofen.insights.R;
import com.alvofen.insights.Utilities.Utilities;

/**
 * Lists a category's report names and reports clicks by adapter position.
 */
public class Ad_Rep extends RecyclerView.Adapter<Ad_Rep.ReportsViewHolder> {
    private OnItemClickListener mListener;
    private int mNumberOfItems;
    private Category category;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    static class ReportsViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView imageView;
        ConstraintLayout mainLayout;

        ReportsViewHolder(View itemView, final OnItemClickListener listener) {
            super(itemView);
            title = itemView.findViewById(R.id.title_of_categoy_type);
            imageView = itemView.findViewById(R.id.imageView3);
            mainLayout = itemView.findViewById(R.id.vh_rep_mainLayout);
            // Clicks are ignored when no listener was given or while the holder has no adapter
            // position (NO_POSITION).
            mainLayout.setOnClickListener(view -> {
                if (listener != null) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(position);
                    }
                }
            });
        }
    }

    /*
    - constructor of the Adapter Class
    - accepts the number of items in the RecyclerView
    and the category whose reports are shown.
     */
    public Ad_Rep(int numberOfItems, Category category) {
        mNumberOfItems = numberOfItems;
        this.category = category;
    }

    /*
    - the Adapter class creates the ViewHolder object
    from the vh_rep layout.
    - return the newly created ViewHolder object to the RecyclerView.
     */
    @NonNull
    @Override
    public ReportsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vh_rep, parent, false);
        // mListener is read when each holder is created, so setOnItemClickListener must run before
        // rows are shown; holders created earlier keep the old listener.
        ReportsViewHolder reportsViewHolder = new ReportsViewHolder(view, mListener);
        return reportsViewHolder;
    }

    /*
    - displays the data at the specified position
    - modifies the contents of the ReportsViewHolder's itemView
    to reflect the data item at the given position.
     */
    @Override
    public void onBindViewHolder(@NonNull Ad_Rep.ReportsViewHolder holder, int position) {
        // Positions index category.getReports() directly, so that list must hold at least
        // getItemCount() entries, each a Report.
        String name = category.getReports().get(position).getReportname();
        holder.title.setText(Utilities.capitalizeWord(name));
    }

    /*
    - returns the number of items to display.
    - getItemCount() is called to retrieve the size of the dataset.
     */
    @Override
    public int getItemCount() {
        // Above five items the count is one less than given, e.g. 8 gives 7 rows; five or fewer
        // show all.
        if (mNumberOfItems > 5)
            return mNumberOfItems - 1;
        else
            return mNumberOfItems;
    }
}

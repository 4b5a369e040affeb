/*
 * Shows a list of Model items in which header rows and post rows are mixed, each row's kind taken
 * from the item's type field. New lists go through ListAdapter, which diffs them against the old
 * list using the callback below. The adapter also serves the sticky-header library through
 * KmStickyListener: the library asks which position's header belongs above a row, which layout to
 * inflate, and how to fill it. Post rows alternate background colours by position, and a dark-mode
 * flag read from shared preferences picks the colour pair.
 */
package com.alvofen.insights.StickyHeader;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.alvofen.insights.R;
import com.kodmap.library.kmrecyclerviewstickyheader.KmStickyListener;

public class Ad_Stick extends ListAdapter<Model, RecyclerView.ViewHolder> implements KmStickyListener {
    /**
     * Set from shared preferences in every onCreateViewHolder call and read by
     * PostViewHolder.bind. It is null until the first holder is created; RecyclerView creates a
     * holder before it binds one.
     */
    private Boolean has_dark_theme;

    /**
     * Items are matched by title, and a matched pair is then compared in full with Model.equals,
     * which decides whether that row is redrawn.
     */
    private final static DiffUtil.ItemCallback<Model> ModelDiffUtilCallback = new DiffUtil.ItemCallback<Model>() {
        @Override
        public boolean areItemsTheSame(Model oldItem, Model newItem) {
            return oldItem.title.equals(newItem.title);
        }

        @Override
        public boolean areContentsTheSame(Model oldItem, Model newItem) {
            return oldItem.equals(newItem);
        }
    };
    private Context context;

    public Ad_Stick(Context context) {
        super(ModelDiffUtilCallback);
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The flag is read again for each new holder, so a changed isusingdarkmode value reaches
        // later binds only after some holder has been created again.
        SharedPreferences myprefs = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        has_dark_theme = myprefs.getBoolean("isusingdarkmode", false);

        if (viewType == ItemType.Header) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post, parent, false);
            return new PostViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each cast matches the holder class that onCreateViewHolder makes for the same view type.
        if (getItemViewType(position) == ItemType.Header) {
            ((HeaderViewHolder) holder).bind(getItem(position));
        } else {
            ((PostViewHolder) holder).bind(getItem(position), position);
        }
    }

    /**
     * The view type is the item's own type integer; any value other than ItemType.Header gets a
     * post holder.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).type;
    }

    /**
     * Steps upward from itemPosition to the nearest header at or above it. With headers at 0 and
     * 4, item 6 checks 6, 5 and 4 and returns 4. Item 3 checks 3, 2 and 1, then falls back to 0.
     */
    @Override
    public Integer getHeaderPositionForItem(Integer itemPosition) {
        Integer headerPosition = 0;
        int position = itemPosition;
        // Position 0 is never checked; it is the fallback when no header is found above
        while (position > 0) {
            if (this.isHeader(position)) {
                headerPosition = position;
                break;
            }
            position -= 1;
        }
        return headerPosition;
    }

    /**
     * Sticky headers use the same layout as header rows in the list, so bindHeaderData can find
     * title_header in it.
     */
    @Override
    public Integer getHeaderLayout(Integer headerPosition) {
        return R.layout.item_header;
    }

    /**
     * headerPosition is the value returned by getHeaderPositionForItem, and the header shows the
     * title of the item at that position.
     */
    @Override
    public void bindHeaderData(View header, Integer headerPosition) {
        TextView textView = header.findViewById(R.id.title_header);
        textView.setText(getItem(headerPosition).title);

    }

    /**
     * equals compares the boxed Integers by value rather than by reference.
     */
    @Override
    public Boolean isHeader(Integer itemPosition) {
        return getItem(itemPosition).type.equals(ItemType.Header);
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        HeaderViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title_header);
        }

        void bind(Model model) {
            title.setText(model.title);
        }
    }

    /**
     * Holder for post rows: a title, the model's content text, and the container whose background
     * is striped.
     */
    class PostViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView title_content;
        ConstraintLayout constraintLayout;

        PostViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title_post);
            title_content = itemView.findViewById(R.id.title_content);
            constraintLayout = itemView.findViewById(R.id.constraint_of_recycler);

        }

        /**
         * Stripes follow the adapter position, so header rows count too and the pattern runs on
         * across sections. In light mode, even positions get light_gray and odd positions white.
         * In dark mode, odd positions get the first hex colour and even positions the second.
         */
        void bind(Model model, int position) {
            if (!has_dark_theme) {
                title.setText(model.title);
                title_content.setText(model.getContent());

                if (position % 2 == 0) {
                    constraintLayout.setBackgroundColor(context.getColor(R.color.light_gray));
                } else {
                    constraintLayout.setBackgroundColor(context.getColor(R.color.white));
                }

            } else {

                title.setText(model.title);
                title_content.setText(model.getContent());

                if (position % 2 != 0) {
                    constraintLayout.setBackgroundColor(Color.parseColor("#2d2e32"));
                } else {
                    constraintLayout.setBackgroundColor(Color.parseColor("#424347"));

                }

            }
        }
    }

}

/*
 * Shows a single row holding a value and a title. The constructor stores both strings, and each
 * bind copies them into the one holder inflated from vh_over. The nested holder looks up its views
 * once, when it is created, so binding only sets text.
 */
package com.alvofen.insights.Adapters;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvofen.insights.R;

public class Ad_1d extends RecyclerView.Adapter<Ad_1d.ValueViewHolder> {

    /**
     * Both strings go straight to TextView.setText on every bind, and a null shows as empty text.
     */
    private String total, title;

    class ValueViewHolder extends RecyclerView.ViewHolder {

        TextView frag_over_value, title;
        View view;

        ValueViewHolder(View itemView) {
            super(itemView);
            this.frag_over_value = itemView.findViewById(R.id.frag_over_value);
            this.title = itemView.findViewById(R.id.frag_over_title);
            this.view = itemView.findViewById(R.id.view3_data);
        }
    }

    public Ad_1d(String total, String title) {
        this.total = total;
        this.title = title;
    }

    @NonNull
    @Override
    public ValueViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vh_over, viewGroup, false);
        return new ValueViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ValueViewHolder holder, int i) {
        holder.frag_over_value.setText(total);
        holder.title.setText(title);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at one, so onBindViewHolder is only asked for position 0 and does not
        // read the index.
        return 1;
    }


    class AsyncTest extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {


            String ITEMNAME = strings[0];
            String ITEMVALUE = strings[1];

            return null;
        }
    }
}

/*
 * A RecyclerView adapter that lists branches as checkboxes, sorted by description, with a text
 * filter and a select-all checkbox. The chosen branch ids (RESTID) live in the static
 * listBranchesCode, which is loaded from TinyDB the first time a holder is created and read
 * elsewhere through getListBranchesCode. The static objectBranches is the visible, filtered list,
 * and objectBranchesFull keeps the whole sorted set for the filter to search. When
 * BranchesSingleton reports several currencies, only branches with the same default currency as
 * allowedCurrency stay enabled while anything is selected. Each user toggle updates the id list,
 * the select-all box and, when needed, that currency rule.
 */
package com.alvofen.insights.Adapters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alvofen.insights.DP.BranchesSingleton;
import com.alvofen.insights.Librairies.TinyDB;
import com.alvofen.insights.Objects.SingleBranch;
import com.alvofen.insights.R;
import com.alvofen.insights.activities.Act_Home;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Ad_multBranches extends RecyclerView.Adapter<Ad_multBranches.multibranchViewHolder> implements Filterable {


    private static final String TAG = "AdapterMultibranches";
    /**
     * Shared by all instances. Each constructor replaces it, and publishResults empties and
     * refills it in place.
     */
    private static List<SingleBranch> objectBranches;
    private List<SingleBranch> objectBranchesFull;
    /**
     * Loaded from TinyDB the first time an adapter creates a holder; before that it keeps whatever an
     * earlier instance left, or null.
     */
    private static ArrayList<String> listBranchesCode;
    /**
     * Default currency of the branch that sets the rule. It is only consulted while at least one
     * branch is selected.
     */
    private String allowedCurrency = "";
    private boolean isFirst = true;
    private CheckBox selectAllCheckbox;


    public Ad_multBranches(CheckBox selectAll) {
        selectAllCheckbox = selectAll;
        // The list is copied, so sorting and filtering here do not reorder the singleton's data.
        objectBranches = new ArrayList<>(BranchesSingleton.getInstanceBranch().getDATA());
        // Uses case-sensitive String order, so "Zeta" sorts before "alpha".
        Collections.sort(objectBranches, Comparator.comparing(SingleBranch::getDESCRIPT));
        objectBranchesFull = new ArrayList<>(objectBranches);
    }

    public static ArrayList<String> getListBranchesCode() {
        return listBranchesCode;
    }

    /*
    toggle selection of all branches
     */
    public void selectAllBranches() {
        // The toggle compares counts, not membership. If 3 of 5 branches are selected, the 2
        // missing ids are added; at 5 of 5, every id is removed.
        if (listBranchesCode.size() == BranchesSingleton.getInstanceBranch().getDATA().size()) {
            for (SingleBranch singlebranch : BranchesSingleton.getInstanceBranch().getDATA()) {
                listBranchesCode.remove(singlebranch.getRESTID());
            }
        } else {
            for (SingleBranch singlebranch : BranchesSingleton.getInstanceBranch().getDATA()) {
                if (!listBranchesCode.contains(singlebranch.getRESTID())) {
                    listBranchesCode.add(singlebranch.getRESTID());
                }
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public multibranchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder: start");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vh_multibranchselector, parent, false);
        TinyDB tinyDB = new TinyDB(parent.getContext());

        // Runs once per adapter instance. The currency comes from the branch matching the first
        // stored id and stays "" if no branch matches.
        if (isFirst) {
            listBranchesCode = tinyDB.getListString("tdb_newbranchesList");
            allowedCurrency = "";
            if (listBranchesCode != null && listBranchesCode.size() > 0) {
                for (SingleBranch singlebranch : BranchesSingleton.getInstanceBranch().getDATA()) {
                    if (singlebranch.getRESTID().equals(listBranchesCode.get(0))) {
                        allowedCurrency = singlebranch.getDEFAULT_CURRENCY_CODE();
                    }
                }
            }

            isFirst = false;
        }
        return new multibranchViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return objectBranches.size();
    }

    @Override
    public Filter getFilter() {
        return branchFilter;
    }

    private Filter branchFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<SingleBranch> filteredList = new ArrayList<>();

            // A null or empty constraint restores the full list. Otherwise the trimmed,
            // lower-cased pattern is matched as a substring of the lower-cased description, so
            // "nor" matches "North Side".
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(objectBranchesFull);
            } else {
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (SingleBranch item : objectBranchesFull) {
                    if (item.getDESCRIPT().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The shared list is changed in place, so getItemCount and binding both see the
            // filtered rows.
            objectBranches.clear();
            objectBranches.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };


    @Override
    public void onBindViewHolder(@NonNull multibranchViewHolder holder, int position) {

        //CHECKBOX colors
        if (listBranchesCode.size() == 0) {
            holder.checkBox.setEnabled(true);
            holder.checkBox.setTextColor(Act_Home.getTestColorBlackWhite());
            CompoundButtonCompat.setButtonTintList(holder.checkBox, ColorStateList.valueOf(Act_Home.getTestColorBlackWhite()));
        } else {
            // With several currencies, a box is enabled only if its currency matches. With a
            // single currency the enabled state is left as the holder had it.
            if (BranchesSingleton.isMultipleCurrencies()) {
                holder.checkBox.setEnabled(objectBranches.get(position).getDEFAULT_CURRENCY_CODE().equals(allowedCurrency));
            }
            if (BranchesSingleton.isMultipleCurrencies() && objectBranches.get(position).getDEFAULT_CURRENCY_CODE().equals(allowedCurrency)) {
                //for active checkbox
                holder.checkBox.setTextColor(Act_Home.getTestColorBlackWhite());
                CompoundButtonCompat.setButtonTintList(holder.checkBox, ColorStateList.valueOf(Act_Home.getTestColorBlackWhite()));

            } else if (BranchesSingleton.isMultipleCurrencies() && !objectBranches.get(position).getDEFAULT_CURRENCY_CODE().equals(allowedCurrency)) {
                //for disabled checkbox
                if (Act_Home.isHasDarkTheme()) {
                    // Disabled boxes are greyed with a darker grey in the dark theme and a lighter
                    // one otherwise.
                    holder.checkBox.setTextColor(Color.parseColor("#424347"));
                    CompoundButtonCompat.setButtonTintList(holder.checkBox, ColorStateList.valueOf(Color.parseColor("#424347")));
                } else {
                    CompoundButtonCompat.setButtonTintList(holder.checkBox, ColorStateList.valueOf(Color.parseColor("#999999")));
                    holder.checkBox.setTextColor(Color.parseColor("#999999"));
                }
            } else if (!BranchesSingleton.isMultipleCurrencies()) {
                //for active when only one currency exists
                holder.checkBox.setTextColor(Act_Home.getTestColorBlackWhite());
                CompoundButtonCompat.setButtonTintList(holder.checkBox, ColorStateList.valueOf(Act_Home.getTestColorBlackWhite()));
            }
        }


        holder.checkBox.setText(objectBranches.get(position).getDESCRIPT());

        // The checked state comes from id membership, so it survives filtering and recycling.
        boolean check = listBranchesCode.contains(objectBranches.get(position).getRESTID());
        holder.checkBox.setChecked(check);

        // The listener acts only on presses, so the programmatic setChecked during binding cannot
        // toggle an id. The position is captured at bind time.
        holder.checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (compoundButton.isPressed()) {
                if (listBranchesCode.contains(objectBranches.get(position).getRESTID())) {
                    listBranchesCode.remove(objectBranches.get(position).getRESTID());
                } else {
                    listBranchesCode.add(objectBranches.get(position).getRESTID());
                }
                updateListOfCheckableBranches();
            }
        });
    }

    /*
    -    adapting the list to changes in selected branches
     */
    private void updateListOfCheckableBranches() {
        // The select-all box mirrors whether the selected count equals the total branch count.
        selectAllCheckbox.setChecked(listBranchesCode.size() == BranchesSingleton.getInstanceBranch().getDATA().size());
        //allow to choose other currency if branches deselected
        if (listBranchesCode.size() == 0) {
            //recolor menu
            notifyDataSetChanged();
        }
        //if a single branch is selected, restrict to its currency
        else if (listBranchesCode.size() == 1) {
            // The currency is recomputed only when exactly one branch remains. For example, select
            // A, then B, then deselect A: the rule is reset to B's currency. When the count
            // reaches 0, the old value stays but is ignored, because binding checks for an empty
            // list first.
            allowedCurrency = "";
            for (SingleBranch singlebranch : BranchesSingleton.getInstanceBranch().getDATA()) {
                if (singlebranch.getRESTID().equals(listBranchesCode.get(0))) {
                    allowedCurrency = singlebranch.getDEFAULT_CURRENCY_CODE();
                }
            }
            notifyDataSetChanged();
        }
    }

    class multibranchViewHolder extends RecyclerView.ViewHolder {
        AppCompatCheckBox checkBox;

        multibranchViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cbMultiBranch);
            // Both states get the same tint, white in the dark theme and black otherwise.
            // onBindViewHolder later overrides this tint per row.
            if (Act_Home.isHasDarkTheme()) {
                int[][] states = new int[][]{
                        new int[]{android.R.attr.enabled}, // enabled
                        new int[]{-android.R.attr.enabled}, // disabled
                };

                int[] colors = new int[]{
                        Color.WHITE,
                        Color.WHITE
                };

                ColorStateList myList = new ColorStateList(states, colors);
                checkBox.setButtonTintList(myList);
            } else {
                int[][] states = new int[][]{
                        new int[]{-android.R.attr.enabled}, // disabled
                        new int[]{android.R.attr.enabled}, // enabled
                };

                int[] colors = new int[]{
                        Color.BLACK,
                        Color.BLACK
                };

                ColorStateList myList = new ColorStateList(states, colors);
                checkBox.setButtonTintList(myList);
            }
        }
    }
}

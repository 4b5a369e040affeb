/*
 * Lists the reports of one category and opens a report's details when it is tapped. Categories
 * come from the Response held by ResponseSingleton and fill a NiceSpinner. Picking a category
 * rebuilds the RecyclerView with Ad_Rep and saves the index under "picked_reporttype". If no
 * response exists yet when the view is created, the spinner is hidden and the progress bar keeps
 * showing until implementReceivedBranches fills the screen with category 0. Tapping a report
 * replaces the content frame with Fr_Dets.
 */
package com.alvofen.insights.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvofen.insights.Adapters.Ad_Rep;
import com.alvofen.insights.AppBehaviour.LaunchReport;
import com.alvofen.insights.AppBehaviour.NeedsCallBack;
import com.alvofen.insights.DP.ResponseSingleton;
import com.alvofen.insights.Objects.Category;
import com.alvofen.insights.Objects.Response;
import com.alvofen.insights.R;

import java.util.LinkedList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class Fr_Rep extends Fragment implements NeedsCallBack, LaunchReport  {

    private ProgressBar pb;
    private Response response;
    private NiceSpinner spin_type;
    private int category_position=0;

    /**
     * The first onResume only sets this flag, because onCreateView has already filled the list.
     */
    private boolean first_time = false;
    private ActionBarDrawerToggle mDrawerToggle;
    private View view;

    public Fr_Rep() {

    }

    /**
     * The toggle is only passed on to Fr_Dets in launchReport.
     */
    public Fr_Rep(ActionBarDrawerToggle drawerToggle) {

        this.mDrawerToggle = drawerToggle;
    }

    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        try{
            ((TextView)requireActivity().findViewById(R.id.tv_TITLE)).setText("Reports");
        }catch (NullPointerException e){
            e.printStackTrace();
        }


        setHasOptionsMenu(true);

        final View rootView = inflater.inflate(R.layout.fr_rep, container, false);
        view = rootView;
        spin_type = rootView.findViewById(R.id.spinner_chart_type);

        pb = rootView.findViewById(R.id.pb_reports);
        pb.setVisibility(View.VISIBLE);


        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();

        // When a response is already held, the screen is filled at once, starting at the saved
        // category; index 0 is used if none was saved.
        if (null != ResponseSingleton.getInstance(getContext(), this, pb)) {

            response = ResponseSingleton.getInstance(getContext(), this, pb);
            int type = sharedPreferences.getInt("picked_reporttype", 0);
            populate_recycler(type);
            populate_the_spinner();
            category_position = type;
            spin_type.setSelectedIndex(type);
            spin_type.setVisibility(View.VISIBLE);
            pb.setVisibility(View.GONE);
        } else {
            spin_type.setVisibility(View.GONE);
        }


        // Every pick is written through the same editor. apply() saves asynchronously, and the
        // next onCreateView restores the pick.
        spin_type.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            populate_recycler(position);
            category_position = position;
            editor.putInt("picked_reporttype", position);
            editor.apply();
        });

        return rootView;
    }


    /**
     * Later resumes, such as returning from the details fragment, rebuild the list for the current
     * category.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (first_time) {
            populate_recycler(category_position);
        } else {
            first_time = true;
        }
    }

    /**
     * Names are added in category order, so a spinner index equals the category index that
     * populate_recycler uses.
     */
    private void populate_the_spinner() {
        try {
            final List<String> dataset = new LinkedList<>();

            for (int i = 0; i < response.getCategories().size(); i++) {
                dataset.add(response.getCategories().get(i).getCatname());

            }

            spin_type.attachDataSource(dataset);

        } catch (final NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * This is called once the response arrives. It always shows category 0, whatever was saved.
     */
    @Override
    public void implementReceivedBranches(final Context context) {
        response = ResponseSingleton.getInstance(getContext(), this, pb);
        spin_type.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        populate_the_spinner();
        populate_recycler(0);
    }

    /**
     * If the index is out of range or there is no response yet, the exception is printed and the
     * list is left as it was.
     */
    private void populate_recycler(final int category) {

        try {
            final int reportsize = response.getCategories().get(category).getReports().size();

            final RecyclerView recycler = view.findViewById(R.id.recycler_categories);

            final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
            recycler.setLayoutManager(layoutManager);


            final Ad_Rep adapter_recycler = new Ad_Rep(reportsize, response.getCategories().get(category));
            recycler.setItemAnimator(new DefaultItemAnimator());

            recycler.setAdapter(adapter_recycler);

            adapter_recycler.setOnItemClickListener(this::launchReport);

            recycler.isShown();

        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * position indexes a report within the current category; the category index and this fragment
     * go to Fr_Dets as well.
     */
    @Override
    public void launchReport(int position) {

        final FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();

        // An existing details entry is popped first, so that report details do not pile up on the
        // back stack.
        if (null != requireActivity().getSupportFragmentManager().findFragmentByTag("fragmentreportsdetails")) {
            requireActivity().getSupportFragmentManager().popBackStack(); //clean the backstack
        }

        Fr_Dets reportDetailsFragment = new Fr_Dets(mDrawerToggle, category_position, position, this);

        transaction.replace(R.id.frame_layout_for_fragments, reportDetailsFragment, "fragmentreportsdetails");
        transaction.addToBackStack(null);
        transaction.commit();
    }


}

/*
 * Handles a choice in the period spinner of a HasSpinnerPeriod screen by updating the short period
 * label, storing the choice in "myprefs" and asking the screen to refresh. The first call for a
 * page restores the saved period. Later calls apply a preset from getPeriod_backend, or re-show
 * the saved period for position 90. A new instance is built for each selection and handlePeriod is
 * called once on it.
 */
package com.alvofen.insights.AppBehaviour;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.alvofen.insights.R;
import com.alvofen.insights.Utilities.Utilities;

public class HandleSelectionPeriod {

    private Context context;
    private HasSpinnerPeriod act;
    private int position;
    private View view;

    public HandleSelectionPeriod(HasSpinnerPeriod act, int position, View view, Context context) {
        this.act = act;
        this.position = position;
        this.view = view;
        this.context = context;
    }

    public void handlePeriod() {
        SharedPreferences sharedPreferences = act.getContextFromActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        try {

            // Giving the area behind the control a no-op click listener makes it consume taps, so
            // they do not reach the views beneath it.
            View placeholder = view.findViewById(R.id.constraintBehindPeriodMain);
            placeholder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    return;
                }
            });

            TextView thinText = view.findViewById(R.id.tv_period_thin_main);
            thinText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the label opens the spinner through performClick, the same as
                    // tapping the spinner itself.
                    act.getPeriodSpinner().performClick();
                }
            });

            Pair<Long, Long> localDate = null;

            // First call for this page: the page is marked as created so this branch runs only
            // once, then the saved period is restored and a refresh is requested.
            if (act.getPageIsCreated() == 0) {

                act.setPageIsCreated(1);
                localDate = Utilities.getSavedPairPeriod(context);
                thinText.setText(Utilities.getDisplayPeriod(localDate));

                act.setPeriod(localDate);
                act.pushUpdate();

                // Posting delays setSelection until the spinner has handled its current work.
                // Selecting 90 calls this handler again, which then takes the final branch and
                // only resets the label, with no second refresh.
                act.getPeriodSpinner().post(new Runnable() {
                    @Override
                    public void run() {

                        act.getPeriodSpinner().setSelection(90);

                    }
                });

            } else if (position != 90) {
                SharedPreferences.Editor editor = sharedPreferences.edit();

                // Picks alternate between two slots. With the flag true, the pick goes to A and
                // the flag turns false, otherwise it goes to B and the flag turns true. Example:
                // with the flag false, picking 2 and then 5 stores B=2 and then A=5.
                if (sharedPreferences.getBoolean("lastpickedpositionturnA", false) == true) {
                    editor.putBoolean("lastpickedpositionturnA", false);
                    editor.putInt("lastpickedPeriodPositionA", position);
                    editor.apply();
                } else {
                    editor.putBoolean("lastpickedpositionturnA", true);
                    editor.putInt("lastpickedPeriodPositionB", position);
                    editor.apply();
                }

                // Positions 0 to 8 index the presets, and the chosen range is saved as the new
                // period. Positions of 9 or more, other than 90, keep the saved period but still
                // refresh.
                if (position < 9) {
                    editor = sharedPreferences.edit();
                    editor.putInt("int_period_pos", position);

                    // getPeriod_backend must hold more entries than position. An index out of
                    // range throws, is caught below, and leaves the A/B slot already written.
                    editor.putLong("selectedFromPeriod", act.getPeriod_backend().get(position).first);
                    editor.putLong("selectedToPeriod", act.getPeriod_backend().get(position).second);
                    editor.apply();

                    act.setPeriod(new Pair<Long, Long>(
                            act.getPeriod_backend().get(position).first,
                            act.getPeriod_backend().get(position).second));

                    thinText.setText(Utilities.getDisplayPeriod(new Pair<Long, Long>(
                            act.getPeriod_backend().get(position).first,
                            act.getPeriod_backend().get(position).second)));

                } else {
                    thinText.setText(Utilities.getDisplayPeriod(Utilities.getSavedPairPeriod(context)));
                }

                act.pushUpdate();

            } else {
                // Position 90 leaves the period unchanged: it only restores the label and re-posts
                // selection 90, without calling pushUpdate.
                thinText.setText(Utilities.getDisplayPeriod(Utilities.getSavedPairPeriod(context)));

                act.getPeriodSpinner().post(new Runnable() {
                    @Override
                    public void run() {

                        act.getPeriodSpinner().setSelection(90);

                    }
                });

            }

        } catch (Exception e) {
            // Failures are only printed, so the label and the period may be left partly updated.
            e.printStackTrace();
        }
    }
}

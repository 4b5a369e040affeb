/*
 * Turns a JSON string whose DATA array holds overview rows into an OverViewObject and hands it to
 * a hasOverviewCompare implementer. Parsing runs from the constructor, so creating an instance
 * does all the work at once. The key picks the slot: overviewdateone fills the first date,
 * overviewdatetwo fills the compare date, and any other key parses but delivers nothing. If
 * parsing fails, the same key picks which no-data state is shown.
 */
package com.alvofen.insights.AppBehaviour;

import android.view.View;

import com.alvofen.insights.Objects.OverViewObject;
import com.alvofen.insights.Objects.OverViewRow;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//Parses overview data and passes the result to the UI
class handleOverviewCompare {


    /**
     * Receives the parsed result and all visibility changes. It is set before handleArray runs.
     */
    private hasOverviewCompare activity;

    handleOverviewCompare(hasOverviewCompare activity, String string, String key) throws Exception{
        this.activity = activity;
        handleArray(string,key);
    }

    private void handleArray(String string, String key) throws Exception{
        try {
            JSONObject jsonObject = new JSONObject(string);
            JSONArray jsonArray = jsonObject.getJSONArray("DATA");

            OverViewObject overViewObject = new OverViewObject();
            overViewObject.setDATA(new ArrayList<>());
            List<OverViewRow> myRowObject = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                OverViewRow overViewRow = new OverViewRow();
                // Type, DESCRIPTION and ROWNUMBER are required. If any row lacks one, the whole
                // parse fails and the catch below runs.
                overViewRow.setType(jsonArray.getJSONObject(i).getString("Type"));
                overViewRow.setDESCRIPTION(jsonArray.getJSONObject(i).getString("DESCRIPTION"));
                overViewRow.setROWNUMBER(jsonArray.getJSONObject(i).getInt("ROWNUMBER"));
                // VALUE is optional. It is read as a string, then as an int, and an empty string
                // is stored if both fail, so the row is still kept.
                try {
                    overViewRow.setVALUE(jsonArray.getJSONObject(i).getString("VALUE"));
                }catch (Exception ex){
                    try {
                        overViewRow.setVALUE(String.valueOf(jsonArray.getJSONObject(i).getInt("VALUE")));
                    }catch (Exception ex2){
                        overViewRow.setVALUE("");
                    }
                }
                myRowObject.add(overViewRow);
            }

            overViewObject.setDATA(myRowObject);
            if (key.equals("overviewdatetwo")) {
                activity.setIsDateTwo(true);
                activity.setOverviewDateCompare(overViewObject);
            }
            if (key.equals("overviewdateone")) {
                activity.setIsDateOne(true);
                activity.setOverViewDateOne(overViewObject);
                // The progress indicator is hidden here only when no compare date is selected;
                // otherwise it stays up for the compare result.
                if (activity.getSelectedDateCompare() == null || activity.getSelectedDateCompare().equals("")) {
                    activity.setProgressVisibility(View.GONE);
                }
            }
        }catch (Exception exception){

            if (key.equals("overviewdatetwo")){
                activity.showOrHideBtnArchivedCards();
                activity.setNoDataVisibility(View.VISIBLE);
                activity.setProgressVisibility(View.GONE);
                activity.setIsDateTwo(false);
            }
            if (key.equals("overviewdateone")){
                activity.showOrHideBtnArchivedCards();
                activity.setNoDataVisibility(View.VISIBLE);
                // Only a failed first date also hides the list.
                activity.setRecyclerViewVisibility(View.GONE);
                activity.setProgressVisibility(View.GONE);
                activity.setIsDateOne(false);
            }

            exception.printStackTrace();
        }
    }
}

/*
 * Builds the chart colour palettes on a background thread and saves them through FastSave; on the
 * first run it also seeds a default list of custom colours. Constructing AsyncColors starts the
 * task at once and returns before the work finishes, so the saved palettes may not be written yet
 * right after construction. doInBackground fills a map whose keys 0 to 7 point to lists of parsed
 * colour ints. It then writes the defaults through TinyDB if a shared-preferences flag is unset,
 * and finally saves the map wrapped in a ColoursDB.
 */
package com.alvofen.insights.Utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;

import com.appizona.yehiahd.fastsave.FastSave;
import com.alvofen.insights.Librairies.TinyDB;
import com.alvofen.insights.Objects.ColoursDB;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class AsyncColors {
    public AsyncColors(Context context) {
        // The context is passed as the task argument and read as contexts[0] in doInBackground.
        new AsyncColorsStartup().execute(context);
    }

    /**
     * Declared static, so the task holds no reference to an outer AsyncColors instance.
     */
    static class AsyncColorsStartup extends AsyncTask<Context, Void, Void> {

        @Override
        protected Void doInBackground(Context... contexts) {
            // Each list is filled in index order, so add(i, ...) with i equal to the current size
            // simply appends.
            ArrayList<Integer> channel_donut = new ArrayList<>();
            HashMap<Integer, ArrayList<Integer>> palettes = new HashMap<>();

            //Purple
            channel_donut.add(0, getColorFromHex("#5c6bc0"));
            channel_donut.add(1, getColorFromHex("#1976d2"));
            channel_donut.add(2, getColorFromHex("#0288d1"));
            channel_donut.add(3, getColorFromHex("#0097a7"));
            channel_donut.add(4, getColorFromHex("#26c6da"));
            channel_donut.add(5, getColorFromHex("#43a047"));
            channel_donut.add(6, getColorFromHex("#689f38"));
            channel_donut.add(7, getColorFromHex("#9e9d24"));
            channel_donut.add(8, getColorFromHex("#f9a825"));
            channel_donut.add(9, getColorFromHex("#ffa000"));
            channel_donut.add(10, getColorFromHex("#e91e63"));

            // Keys 0 and 1 hold eleven colours each; keys 2 to 7 hold between four and six.
            palettes.put(0, channel_donut);

            ArrayList<Integer> redblue_donuthbar = new ArrayList<>();
            //Red Blue
            redblue_donuthbar.add(0, getColorFromHex("#e53935"));
            redblue_donuthbar.add(1, getColorFromHex("#d81b60"));
            redblue_donuthbar.add(2, getColorFromHex("#8e24aa"));
            redblue_donuthbar.add(3, getColorFromHex("#5e35b1"));
            redblue_donuthbar.add(4, getColorFromHex("#3949ab"));
            redblue_donuthbar.add(5, getColorFromHex("#1e88e5"));
            redblue_donuthbar.add(6, getColorFromHex("#43a047"));
            redblue_donuthbar.add(7, getColorFromHex("#00897b"));
            redblue_donuthbar.add(8, getColorFromHex("#7cb342"));
            redblue_donuthbar.add(9, getColorFromHex("#fdd835"));
            redblue_donuthbar.add(10, getColorFromHex("#ffb300"));

            palettes.put(1, redblue_donuthbar);

            ArrayList<Integer> principal_donut = new ArrayList<>();
            principal_donut.add(0, getColorFromHex("#FFEC21"));
            principal_donut.add(1, getColorFromHex("#378AFF"));
            principal_donut.add(2, getColorFromHex("#FFA32F"));
            principal_donut.add(3, getColorFromHex("#F54F52"));
            principal_donut.add(4, getColorFromHex("#93F03B"));
            principal_donut.add(5, getColorFromHex("#9552EA"));

            palettes.put(2, principal_donut);

            // principal_donut is pointed at a new list before each later palette, so lists already
            // put in the map stay unchanged.
            principal_donut = new ArrayList<>();
            principal_donut.add(0, getColorFromHex("#F47A1F"));
            principal_donut.add(1, getColorFromHex("#FDBB2F"));
            principal_donut.add(2, getColorFromHex("#377B2B"));
            principal_donut.add(3, getColorFromHex("#7AC142"));
            principal_donut.add(4, getColorFromHex("#007CC3"));
            principal_donut.add(5, getColorFromHex("#00529B"));

            palettes.put(3, principal_donut);

            //Candy
            principal_donut = new ArrayList<>();
            principal_donut.add(0, getColorFromHex("#003F5C"));
            principal_donut.add(1, getColorFromHex("#58508D"));
            principal_donut.add(2, getColorFromHex("#BC5090"));
            principal_donut.add(3, getColorFromHex("#FF6361"));
            principal_donut.add(4, getColorFromHex("#FFA600"));

            palettes.put(4, principal_donut);

            //Geometric
            principal_donut = new ArrayList<>();
            principal_donut.add(0, getColorFromHex("#633EBB"));
            principal_donut.add(1, getColorFromHex("#BE61CA"));
            principal_donut.add(2, getColorFromHex("#F2BC5E"));
            principal_donut.add(3, getColorFromHex("#F13C59"));

            palettes.put(5,principal_donut);

            //Gradient

            principal_donut = new ArrayList<>();
            principal_donut.add(0, getColorFromHex("#325CA1"));
            principal_donut.add(1, getColorFromHex("#55BABA"));
            principal_donut.add(2, getColorFromHex("#C5D04B"));
            principal_donut.add(3, getColorFromHex("#FF6354"));
            principal_donut.add(4, getColorFromHex("#D93B3B"));

            palettes.put(6,principal_donut);

            //Coral
            principal_donut = new ArrayList<>();
            principal_donut.add(0, getColorFromHex("#F9546B"));
            principal_donut.add(1, getColorFromHex("#FC7651"));
            principal_donut.add(2, getColorFromHex("#FFDB60"));
            principal_donut.add(3, getColorFromHex("#42CFCA"));
            principal_donut.add(4, getColorFromHex("#009F93"));

            palettes.put(7,principal_donut);

            // Ad_Stick reads its dark-mode flag from this same myprefs file.
            SharedPreferences myprefs = contexts[0].getSharedPreferences("myprefs", Context.MODE_PRIVATE);
            // The customcolorsinit flag makes the seeding happen once, so later contents of
            // selectedCustomColours are not overwritten on the next run.
            if (!myprefs.getBoolean("customcolorsinit", false)) {
                // Nine default values written as int literals rather than parsed from hex strings.
                ArrayList<Integer> defaultCustomColours = new ArrayList<>(Arrays.asList(
                        -599418,
                        -29813,
                        -4596656,
                        -1770501,
                        -8724513,
                        -2794243,
                        -10062368,
                        -13551509,
                        -6442816));
                TinyDB db = new TinyDB(contexts[0]);
                db.putListInt("selectedCustomColours", defaultCustomColours);
                // The flag is set only after the list has been written, so if the write throws,
                // the seeding runs again on the next start.
                SharedPreferences.Editor editor = myprefs.edit();
                editor.putBoolean("customcolorsinit", true);
                editor.apply();
            }
            // The map is saved on every run, after the optional seeding, so each construction
            // rebuilds and overwrites the palettes. Readers must use this exact key string,
            // including its trailing space.
            FastSave.getInstance().saveObject("newColoursFastSave ", new ColoursDB(palettes));

            return null;
        }

        /**
         * Color.parseColor throws IllegalArgumentException on a malformed string, which would end
         * the task before anything is saved.
         */
        private static int getColorFromHex(String colorString) {
            return Color.parseColor(colorString);
        }
    }
}

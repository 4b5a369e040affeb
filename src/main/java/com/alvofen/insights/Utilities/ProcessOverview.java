/*
 * Turns the raw rows of an overview into display strings and, when an earlier overview is given,
 * into change labels and percentage texts. returnProcessedOverview walks the rows by index, picks
 * a branch from each row's type, and writes the results back onto the same rows, so the object
 * passed in is changed and then returned. Rows of the earlier overview are read at the same index,
 * so both overviews must list their rows in the same order. Amounts go through
 * Utilities.returnInCurrency, and the two percentage helpers build the bracketed percentage text.
 * A row that throws while being processed is left as far as it got, and the loop moves on.
 */
package com.alvofen.insights.Utilities;

import android.util.Pair;

import com.alvofen.insights.Objects.OverViewObject;
import com.alvofen.insights.Objects.OverViewRow;
import com.alvofen.insights.Objects.SingleBranch;
import com.alvofen.insights.activities.Act_Home;

import java.text.DecimalFormat;

public class ProcessOverview {

    /**
     * Renders the size of value relative to secondValue as " (x%) ". For example, 20 and 100 give
     * " (20%) ".
     */
    private static String differencePercentageWidget(float value, float secondValue) {
        // The pattern keeps at most two decimals and drops trailing zeros: 33.333 gives "33.33"
        // and 20.0 gives "20".
        DecimalFormat df = new DecimalFormat("##.##");
        double percent = Math.abs((value / secondValue) * 100);
        String strPercent = df.format(percent);

        // A zero secondValue gives an infinite percent, which DecimalFormat prints as the infinity
        // sign. That case and any value above 500 are capped to ">500", while exactly 500 still
        // prints "500".
        if (strPercent.equals("\u221e") || percent > 500) {
            strPercent = ">500";
        }

        return " (" + strPercent + "%) ";
    }

    /**
     * Same computation as differencePercentageWidget. This one feeds the compare string, and the
     * widget variant feeds the widget string.
     */
    private static String differencePercentage(float value, float secondValue) {
        DecimalFormat df = new DecimalFormat("##.##");
        // Works like the widget variant: 20 and 100 give " (20%) ". A secondValue of zero ends
        // up as ">500".
        double percent = Math.abs((value / secondValue) * 100);
        String strPercent = df.format(percent);

        if (strPercent.equals("\u221e") || percent > 500) {
            strPercent = ">500";
        }

        // Math.abs drops the sign, so -20 against 100 also returns " (20%) ". The direction is
        // carried only by the change behaviour the caller sets.
        return " (" + strPercent + "%) ";
    }

    // parses values of the form "[count]value"
    private static Pair<Integer, Float> getCountValue(String actualValue) {
        // For "[3]120.5" the bracket is at index 2, giving count "3" and value "120.5". The first
        // character is skipped without being checked.
        int closingBracket = actualValue.indexOf(']');

        // With no ']' indexOf returns -1 and substring(1, -1) throws, which the catch in
        // returnProcessedOverview absorbs.
        String count = actualValue.substring(1, closingBracket);
        String val = actualValue.substring(closingBracket + 1);

        // Either parse throws NumberFormatException on a malformed part, and the caller then skips
        // the row.
        int int_count = Integer.parseInt(count);
        float float_value = Float.parseFloat(val);

        return new Pair<Integer, Float>(int_count, float_value);
    }

    /**
     * Each row's type string picks one of four branches. oldObject may be null, and then no change
     * behaviour or compare string is set and only the current value is formatted. branch supplies
     * the currency code for money and count/value rows.
     */
    public static OverViewObject returnProcessedOverview(OverViewObject overViewObject, OverViewObject oldObject, SingleBranch branch) {

        for (int a = 0; a < overViewObject.getDATA().size(); a++) {

            try {

                // -1 stays for any type not listed below. Then no case of the second switch
                // matches and the row is left unchanged.
                int position = -1;

                switch (overViewObject.getDATA().get(a).getType()) {
                    case "string":
                        position = 0;
                        break;
                    case "money":
                        position = 1;
                        break;
                    case "count/value":
                        position = 2;
                        break;
                    case "number":
                        position = 3;
                        break;
                }


                switch (position) {
                    case 0:
                        // Strings are shown as they arrive, with no comparison.
                        overViewObject.getDATA().get(a).setValueAltered(overViewObject.getDATA().get(a).getVALUE());
                        break;

                    case 1:
                        // MONEY
                        if (oldObject != null) {
                            // Both values must parse as floats. A failure throws before any field
                            // of the row is set, so the row is left as it was.
                            float currentValue = Float.parseFloat(overViewObject.getDATA().get(a).getVALUE());
                            float oldValue = Float.parseFloat(oldObject.getDATA().get(a).getVALUE());

                            // The difference is current minus old. Current 120 and old 100 give
                            // +20, which means gone up.
                            float difference = currentValue - oldValue;

                            // This is exact float equality, so only identical values count as the
                            // same. In that case no compare string is set, and the widget shows
                            // just the current amount.
                            if (difference == 0) {
                                overViewObject.getDATA().get(a).setChangeBehaviour("overviewSame");
                                overViewObject.getDATA().get(a).setCompareStringWidget(Utilities.returnInCurrency(Float.parseFloat(overViewObject.getDATA().get(a).getVALUE()), branch));
                            } else {

                                if (difference > 0) {
                                    // increase
                                    overViewObject.getDATA().get(a).setChangeBehaviour("overviewGoneUp");

                                } else {
                                    overViewObject.getDATA().get(a).setChangeBehaviour("overviewGoneDown");
                                }


                                // The percentage is taken against the old value. Current 120 and
                                // old 100 give 20/100, which is 20%. The compare string shows the
                                // old amount, and the widget string shows the current amount.
                                overViewObject.getDATA().get(a).setCompareString((differencePercentage(difference, oldValue) + " " + Utilities.returnInCurrency(Float.parseFloat(oldObject.getDATA().get(a).getVALUE()), branch)));
                                overViewObject.getDATA().get(a).setCompareStringWidget(differencePercentageWidget(difference, oldValue) + " " + Utilities.returnInCurrency(Float.parseFloat(overViewObject.getDATA().get(a).getVALUE()), branch));

                            }
                        } else {
                            // Without an earlier overview only the widget string is set. The
                            // change behaviour and the compare string stay as they were.
                            overViewObject.getDATA().get(a).setCompareStringWidget(Utilities.returnInCurrency(Float.parseFloat(overViewObject.getDATA().get(a).getVALUE()), branch));
                        }

                        // returnInCurrency truncates toward zero, so 120.9 is shown as 120 and
                        // -0.5 as 0. The amount is formatted with the user's chosen pattern after
                        // the branch's currency code.
                        overViewObject.getDATA().get(a).setValueAltered(Utilities.returnInCurrency(Float.parseFloat(overViewObject.getDATA().get(a).getVALUE()), branch));

                        break;

                    case 2:

                        // This is parsed before the oldObject check, so a malformed current value
                        // skips the row even when there is nothing to compare.
                        Pair<Integer, Float> currentArray = getCountValue(overViewObject.getDATA().get(a).getVALUE());

                        if (oldObject != null) {
                            Pair<Integer, Float> oldArray = getCountValue(oldObject.getDATA().get(a).getVALUE());
                            // Only the values are compared. The counts inside the brackets play no
                            // part in the change direction or the percentage.
                            float difference = currentArray.second - oldArray.second;

                            // if difference = 0, same
                            if (difference == 0) {
                                overViewObject.getDATA().get(a).setChangeBehaviour("overviewSame");
                            } else {

                                if (difference > 0) {
                                    // increase
                                    overViewObject.getDATA().get(a).setChangeBehaviour("overviewGoneUp");

                                } else {
                                    overViewObject.getDATA().get(a).setChangeBehaviour("overviewGoneDown");
                                }

                                // As for money, the percentage is taken against the old value. Old
                                // 100 and new 120 give 20/100, which is 20%. No widget string is set
                                // for this type.
                                overViewObject.getDATA().get(a).setCompareString(("[" + oldArray.first + "]" + differencePercentage(difference, oldArray.second) + Utilities.returnInCurrency(oldArray.second, branch)));

                            }
                        }

                        // For "[3]120.5" this gives "[3] " followed by the currency code and 120.
                        overViewObject.getDATA().get(a).setValueAltered(("[" + currentArray.first + "] " + Utilities.returnInCurrency(currentArray.second, branch)));

                        break;

                    case 3:

                        // The pattern comes from the user's number setting and is rebuilt for
                        // every number row.
                        DecimalFormat numberFormat = new DecimalFormat(Act_Home.getUserChosenNumberFormat());

                        // input number
                        float currentNumber = Float.parseFloat(overViewObject.getDATA().get(a).getVALUE());

                        if (oldObject != null) {

                            float oldNumber = Float.parseFloat(oldObject.getDATA().get(a).getVALUE());
                            float difference = currentNumber - oldNumber;

                            if (difference == 0) {
                                overViewObject.getDATA().get(a).setChangeBehaviour("overviewSame");
                                overViewObject.getDATA().get(a).setCompareStringWidget(numberFormat.format(currentNumber));
                            } else {
                                if (difference > 0) {
                                    overViewObject.getDATA().get(a).setChangeBehaviour("overviewGoneUp");
                                } else {
                                    overViewObject.getDATA().get(a).setChangeBehaviour("overviewGoneDown");
                                }

                                // Flipping the sign does not change the text, because the helper
                                // takes the absolute value. The percentage is taken against the old
                                // value, which is shown truncated to an int, so 99.9 becomes 99.
                                overViewObject.getDATA().get(a).setCompareString(differencePercentage(difference * -1, oldNumber) + ((int) oldNumber));
                                overViewObject.getDATA().get(a).setCompareStringWidget(differencePercentageWidget(difference * -1, oldNumber) + numberFormat.format(currentNumber));
                            }
                        } else {
                            overViewObject.getDATA().get(a).setCompareStringWidget(numberFormat.format(currentNumber));
                        }

                        // The displayed value is the raw string, not the formatted number. The
                        // formatted number only goes into the widget strings.
                        overViewObject.getDATA().get(a).setValueAltered(overViewObject.getDATA().get(a).getVALUE());

                        break;
                }
            } catch (Exception e) {
                // skip rows whose values cannot be parsed
            }
        }

        return overViewObject;
    }
}

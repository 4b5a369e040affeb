package com.alvofen.insights.DP;

import android.icu.text.DateFormat;
import android.icu.text.SimpleDateFormat;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Pair;

import com.alvofen.insights.AppBehaviour.NeedsPeriod;
import com.alvofen.insights.Utilities.Utilities;
import com.alvofen.insights.Utilities.Values;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Caches the period ranges shared across screens. Backend slot i holds the millisecond range for
 * display label i. Label 9 (custom period) has no backend pair, so the backend list has 9 entries
 * and the display list 10.
 */
public class PeriodSingleton {
    
    private static final String TAG = "PeriodSingleton";
    
    //Backend
    private static ArrayList<Pair<Long, Long>> periodBackend;//From,To -> 9 entries -> BackEnd
    
    //Frontend
    private static List<String> periodFrontend;//"From - To" labels -> 10 entries -> Front End
    
    private PeriodSingleton() {
    
    }
    
    //Public Functions
    public static ArrayList<Pair<Long, Long>> getPeriodBackend(NeedsPeriod needsPeriod) {
        // Returns the cache, or null after starting a background build; completion is reported
        // through needsPeriod. Every call made while the cache is null starts another build.
        if (periodBackend != null) {
            return periodBackend;
        } else {
            new AsyncPeriodDates().execute(needsPeriod);
            return null;
        }
    }
    
    public static List<String> getPeriodFrontend(NeedsPeriod needsPeriod) {
        Log.d(TAG, "getPeriodFrontend: start");
        if (periodFrontend != null) {
            Log.d(TAG, "getPeriodFrontend: front end not null");
            return periodFrontend;
        } else {
            Log.d(TAG, "getPeriodFrontend: need to async");
            new AsyncPeriodDates().execute(needsPeriod);
            return null;
        }
    }
    
    //PRIVATE STUFF
    private static Long stringToLongFromDate(String string) {//We need to convert YYYYMMDD to long(millis)
        // Reads the first 8 characters as YYYYMMDD; month "03" becomes Calendar index 2. set(year,
        // month, day) keeps the time of day from getInstance(), so the millis carry the current
        // hour and minute.
        Calendar calendar = Calendar.getInstance();
        calendar.set(
                Integer.parseInt(string.substring(0, 4)), //year -> YYYY
                Integer.parseInt(string.substring(4, 6)) - 1,//month -> MM -> -1 bcos months are zero-based
                Integer.parseInt(string.substring(6, 8))//day -> DD
        );
        return (calendar.getTimeInMillis());//give to backend
    }
    
    /**
     * Layout is "YYYYMMDD*YYYYMMDD": first date at 0-7, separator at 8, second date at 9-16.
     */
    private static Long stringToLongToDate(String string) {//We need to convert the second date of YYYYMMDD*YYYYMMDD to long(millis)
        Calendar calendar = Calendar.getInstance();
        calendar.set(
                Integer.parseInt(string.substring(9, 13)), //year -> YYYY
                Integer.parseInt(string.substring(13, 15)) - 1,//month -> MM -> -1 bcos months are zero-based
                Integer.parseInt(string.substring(15, 17))//day -> DD
        );
        return (calendar.getTimeInMillis());//give to backend
    }
    
    //Private Functions
    private void getPeriods(NeedsPeriod needsPeriod) {
        
    }
    
    /**
     * doInBackground always returns null; results reach callers only through the static caches and
     * the callback.
     */
    static class AsyncPeriodDates extends AsyncTask<NeedsPeriod, Void, ArrayList> {
        private static final String TAG = "AsyncPeriod";
        ArrayList<String> arrayListdisplay = new ArrayList<>();//"From - To" -> 10 size
        ArrayList<Pair<Long, Long>> arrayListactual = new ArrayList<>();//From,To -> 9 size
        
        /**
         * Scratch fields: each helper overwrites them, and later steps read whatever the last
         * helper left.
         */
        private String from_date;
        private String to_date;
        
        private NeedsPeriod needsPeriod;
        private boolean isSuccess;
        
        @Override
        protected ArrayList<String> doInBackground(NeedsPeriod... needsPeriods) {
            Log.d(TAG, "doInBackground: start");
            needsPeriod = needsPeriods[0];
            
            // add(index, ...) needs index <= current size, so slots must be filled in ascending
            // order: 0, 1, then 2 and 3 inside this_week_and_last_week, then 4 to 8 (9 for
            // labels). Out of order, IndexOutOfBoundsException lands in the catch and reports
            // failure.
            try {
                //TODAY                                                 0
                String today = periodLabel(0, 0);
                storePeriod(0, 0, 0);
                //YESTERDAY                                             1
                String yesterday = periodLabel(-1, -1);
                storePeriod(-1, -1, 1);
                //LAST 7 DAYS                                           4
                String last_week = periodLabel(-1, -7);
                
                arrayListdisplay.add(0, today);//Today
                arrayListdisplay.add(1, yesterday);//Yesterday
                
                //THIS WEEK AND LAST WEEK                             2/3
                this_week_and_last_week();
                
                storePeriod(-1, -7, 4);
                //THIS MONTH      -> 5
                String td = getDateFormatInString(0);
                String ld = getDateFormatInString(0);
                // firstDayOfMonth swaps the day for Values.zeroone, so the label starts on the first of
                // the current month.
                String thisMonthLabel = getMonthInString(firstDayOfMonth(ld)) + " - " + getMonthInString(td);
                this.from_date = firstDayOfMonth(ld);
                this.from_date = this.from_date.replaceAll("-", "");//... Backend format
                // Ends today, as the label does.
                this.to_date = td.replaceAll("-", "");//... Backend format
                arrayListactual.add(5, new Pair<>(stringToLongFromDate(from_date), stringToLongFromDate(to_date)));
                //LAST 30 DAYS
                String last_30_days = periodLabel(-1, -30);//+6
                storePeriod(-1, -30, 6);
                //LAST MONTH
                last_month();//+7
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                Calendar mycal;
                int daysInMonth;
                
                // January rolls back to December of the previous year, so daysInMonth is the
                // previous month's length.
                if (month == 0) {
                    mycal = new GregorianCalendar(year - 1, 11, 1);
                } else {
                    mycal = new GregorianCalendar(year, month - 1, 1);
                }
                daysInMonth = mycal.getActualMaximum(Calendar.DAY_OF_MONTH);
                year = mycal.get(Calendar.YEAR);
                month = mycal.get(Calendar.MONTH) + 1;
                
                String last_month_from;
                String last_month_to;
                // year and month now name the previous month, one-based: March is written "03",
                // and in January it is December of last year. One-digit values get a leading 0.
                if (String.valueOf(month).length() == 1) {
                    last_month_from = year + "-" + 0 + month + "-" + Values.zeroone;
                    last_month_to = year + "-" + 0 + month + "-" + daysInMonth;
                } else {
                    last_month_from = year + "-" + month + "-" + Values.zeroone;
                    last_month_to = year + "-" + month + "-" + daysInMonth;
                }
                String last_month_tag = getMonthInString(last_month_from) + " - " + getMonthInString(last_month_to);
                arrayListdisplay.add(4, last_week);//+4
                arrayListdisplay.add(5, thisMonthLabel);//+5
                arrayListdisplay.add(6, last_30_days);//+6
                arrayListdisplay.add(7, last_month_tag);//+7
                //LIFETIME
                arrayListdisplay.add(8, Values.lifetime);//+8
                String lifetimedate = getDateFormatInString(0);
                String lifetimestartdate = Values.twothousand;
                lifetimedate = lifetimedate.replace("-", "");
                // Packs "start*today" so the two parsers read Values.twothousand's first 8
                // characters as the start and today as the end.
                lifetimestartdate = lifetimestartdate + "*" + lifetimedate;
                arrayListactual.add(8, new Pair<>(stringToLongFromDate(lifetimestartdate),
                        stringToLongToDate(lifetimestartdate)));
                
                arrayListdisplay.add(9, Values.custom_period);
                
                // Assigned only after every slot is built, so a failure leaves the caches null and
                // the next getter call starts a fresh build.
                periodBackend = arrayListactual;
                periodFrontend = arrayListdisplay;
                
                isSuccess = true;
            } catch (Exception e) {
                isSuccess = false;
                e.printStackTrace();
            }
            return null;
        }
        
        @Override
        protected void onPostExecute(ArrayList arrayList) {
            Log.d(TAG, "onPostExecute: start");//Data was fetched and sorted
            // Runs on the UI thread; the callback gets false when any step threw.
            if (needsPeriod != null) {
                needsPeriod.needsPeriod(isSuccess);
            }
            super.onPostExecute(arrayList);
        }
        
        private void this_week_and_last_week() {
            Log.d(TAG, "this_week_and_last_week: start");
            String weekDayName;
            int daysToCalculate = 0;
            // The counter ends one past the offset where the name is "Monday". Example: iterations
            // at 0, -1, -2 leave 3; minus 1 is 2, negated to offset -2.
            do {
                weekDayName = Utilities.getNameOfDayFromInt(-daysToCalculate);
                daysToCalculate++;
            } while (!weekDayName.equals("Monday"));
            daysToCalculate = daysToCalculate - 1;//days back to the last Monday
            daysToCalculate = -daysToCalculate;
            String td = getDateFormatInString(daysToCalculate);
            String ld = getDateFormatInString(0);
            arrayListactual.add(2, new Pair<>(stringToLongFromDate(td.replace("-", "")), stringToLongFromDate(ld.replace("-", ""))));
            
            //LAST WEEK: Monday to Sunday before this week's Monday
            arrayListdisplay.add(2, periodLabel(0, daysToCalculate));
            // Last week is the seven days before this week's start: with offset -2, from -9 to -3.
            int lastWeekStart = daysToCalculate - 7;
            String lastWeekFrom = getDateFormatInString(lastWeekStart);
            int lastWeekEnd = daysToCalculate - 1;
            String lastWeekTo = getDateFormatInString(lastWeekEnd);
            
            arrayListdisplay.add(3, periodLabel(lastWeekEnd, lastWeekStart));
            arrayListactual.add(3, new Pair<>(stringToLongFromDate(lastWeekFrom.replace("-", "")),
                    stringToLongFromDate(lastWeekTo.replace("-", ""))));
        }
        
        private void last_month() {
            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            Calendar mycal;
            int daysInMonth;
            
            if (month == 0) {
                mycal = new GregorianCalendar(year - 1, 11, 1);
            } else {
                mycal = new GregorianCalendar(year, month - 1, 1);
            }
            daysInMonth = mycal.getActualMaximum(Calendar.DAY_OF_MONTH);
            year = mycal.get(Calendar.YEAR);
            month = mycal.get(Calendar.MONTH) + 1;
            
            if (String.valueOf(month).length() == 1) {
                from_date = year + "-" + 0 + month + "-" + Values.zeroone;
                to_date = year + "-" + 0 + month + "-" + daysInMonth;
            } else {
                from_date = year + "-" + month + "-" + Values.zeroone;
                to_date = year + "-" + month + "-" + daysInMonth;
            }
            from_date = from_date.replace("-", "");
            to_date = to_date.replace("-", "");
            arrayListactual.add(7, new Pair<>(stringToLongFromDate(from_date), stringToLongFromDate(to_date)));
        }
        
        /**
         * endOffset and startOffset are in days from today. Returns "start - end"
         * and leaves both dashed dates in the scratch fields.
         */
        private String periodLabel(int endOffset, int startOffset) {
            to_date = getDateFormatInString(endOffset);
            from_date = getDateFormatInString(startOffset);
            
            return getMonthInString(from_date) + " - " + getMonthInString(to_date);
        }
        
        /**
         * Assumes Values.pattern gives dash-separated year, month, day; the parsers and
         * getMonthInString depend on that order.
         */
        private String getDateFormatInString(int daysFromToday) {
            DateFormat dateFormat = new SimpleDateFormat(Values.pattern);
            //get current date time with Calendar()
            Calendar cal = Calendar.getInstance();
            //offset in days from today, e.g. -1 for yesterday
            cal.add(Calendar.DATE, daysFromToday);
            //Retrieving the date in string in specified format
            return dateFormat.format(cal.getTime());
        }
        
        /**
         * Turns "YYYY-MM-DD" into "YYYY Mmm DD" using the first three letters of the default
         * locale's month name, or all of a shorter one. A month outside 1-12 or any parse failure
         * returns "".
         */
        private String getMonthInString(String date) {
            try {
                int firstDash = date.indexOf('-');
                int lastDash = date.lastIndexOf('-');
                int monthnumber = Integer.parseInt(date.substring(firstDash + 1, lastDash));
                DateFormatSymbols dfs = new DateFormatSymbols();
                String[] months = dfs.getMonths();
                String month_name = months[monthnumber - 1].replaceFirst("^(...).*", "$1");
                return date.substring(0, firstDash) + " " + month_name + " " + date.substring(lastDash + 1);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        
        private String firstDayOfMonth(String date) {
            return date.substring(0, date.lastIndexOf('-') + 1) + Values.zeroone;
        }
        
        /**
         * Stores the start..end range in backend slot, which must not exceed the current list
         * size.
         */
        private void storePeriod(int endOffset, int startOffset, int slot) {
            to_date = getDateFormatInString(endOffset);
            from_date = getDateFormatInString(startOffset);
            
            from_date = from_date.replaceAll("-", "");//... Backend format
            to_date = to_date.replaceAll("-", "");//... Backend format
            arrayListactual.add(slot, new Pair<>(stringToLongFromDate(from_date), stringToLongFromDate(to_date)));
        }
    }
    
}

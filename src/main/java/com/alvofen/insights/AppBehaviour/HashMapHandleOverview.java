/*
 * A mutable holder passed as the single AsyncTask argument, so that one object carries the request
 * maps, context, callbacks and widget details. Async_Network_overview reads hashMap1, hashMap2,
 * context, applyAsync and hasOverviewCompare from it. Every field starts null, and compareEnabled
 * starts false, until its setter is called, so the needed fields must be set before the task runs.
 * Getters return the stored references themselves, so a later change to a map is seen by anyone
 * who reads it.
 */
package com.alvofen.insights.AppBehaviour;

import android.content.Context;

import com.alvofen.insights.Objects.SingleBranch;
import com.alvofen.insights.activities.InsightsWidgetProvider;

import java.util.HashMap;

public class HashMapHandleOverview {

    private InsightsWidgetProvider insightsWidgetProvider;
    /**
     * Gets the response on the main thread through handleOverviewCompare and combining(), and has
     * its progress hidden when that fails.
     */
    private hasOverviewCompare hasOverviewCompare;
    /**
     * The first map given to Networking.url_connection, which holds the request fields.
     */
    private HashMap hashMap1;
    /**
     * The second map given to Networking.url_connection. For Async_Network_overview it must
     * contain "async_return_function" and "overviewdateposition", which are copied into the task's
     * result.
     */
    private HashMap hashMap2;
    private Context context;
    private Class _class_;
    private SingleBranch singleBranch;
    /**
     * Boxed, so it stays null rather than 0 until it is set.
     */
    private Integer layoutIdWidget;
    private Integer ticketNumber;
    /**
     * Passed by Async_Network_overview as the last argument of Networking.url_connection.
     */
    private ApplyAsync applyAsync;

    // compare portion
    private HashMap hashMap1Compare;
    private HashMap hashMap2Compare;
    private boolean compareEnabled = false;

    public ApplyAsync getApplyAsync() {
        return applyAsync;
    }

    public void setApplyAsync(ApplyAsync applyAsync) {
        this.applyAsync = applyAsync;
    }

    public Integer getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(Integer ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public Integer getLayoutIdWidget() {
        return layoutIdWidget;
    }

    public void setLayoutIdWidget(Integer layoutIdWidget) {
        this.layoutIdWidget = layoutIdWidget;
    }

    public boolean isCompareEnabled() {
        return compareEnabled;
    }

    public void setCompareEnabled(boolean compareEnabled) {
        this.compareEnabled = compareEnabled;
    }

    public HashMap getHashMap1Compare() {
        return hashMap1Compare;
    }

    public void setHashMap1Compare(HashMap hashMap1Compare) {
        this.hashMap1Compare = hashMap1Compare;
    }

    public HashMap getHashMap2Compare() {
        return hashMap2Compare;
    }

    public void setHashMap2Compare(HashMap hashMap2Compare) {
        this.hashMap2Compare = hashMap2Compare;
    }

    public InsightsWidgetProvider getInsightsWidgetProvider() {
        return insightsWidgetProvider;
    }

    public void setInsightsWidgetProvider(InsightsWidgetProvider insightsWidgetProvider) {
        this.insightsWidgetProvider = insightsWidgetProvider;
    }

    public Class get_class_() {
        return _class_;
    }

    public void set_class_(Class _class_) {
        this._class_ = _class_;
    }

    public SingleBranch getSingleBranch() {
        return singleBranch;
    }

    public void setSingleBranch(SingleBranch singleBranch) {
        this.singleBranch = singleBranch;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public HashMap getHashMap1() {
        return hashMap1;
    }

    public void setHashMap1(HashMap hashMap1) {
        this.hashMap1 = hashMap1;
    }

    public HashMap getHashMap2() {
        return hashMap2;
    }

    public void setHashMap2(HashMap hashMap2) {
        this.hashMap2 = hashMap2;
    }

    public hasOverviewCompare getHasOverviewCompare() {
        return hasOverviewCompare;
    }

    public void setHasOverviewCompare(hasOverviewCompare hasOverviewCompare) {
        this.hasOverviewCompare = hasOverviewCompare;
    }
}

/*
 * Mutable holder that bundles an Android Context, two raw maps, UI handles and several callback
 * objects so they can travel as one argument. No constructor sets anything: each object field
 * starts null and attemptToSignIn starts false until its setter runs. Every getter returns the
 * stored reference, so callers must set what they later read.
 */
package com.alvofen.insights.Objects;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

import com.alvofen.insights.AppBehaviour.ApplyAsync;
import com.alvofen.insights.AppBehaviour.NeedSignIn;
import com.alvofen.insights.AppBehaviour.NeedsCallBack;
import com.alvofen.insights.AppBehaviour.NetworkError;
import com.alvofen.insights.AppBehaviour.hasNotification;
import com.alvofen.insights.activities.InsightsWidgetProvider;

import java.util.HashMap;

public class ContextHashmap {
    private Context context;
    /**
     * Raw HashMaps, so key and value types are unchecked and every read needs a cast by the
     * caller.
     */
    private HashMap firstMap;
    private HashMap secondMap;
    private NeedsCallBack needsCallBack;
    private NeedSignIn needSignIn;
    /**
     * A ProgressBar is an Android view, so reading or changing it through this holder must happen
     * on the main thread.
     */
    private ProgressBar progressBar;
    private DialogFragment dialogFragment;
    private String stringOverview;
    /**
     * Holds any Class object; its accessors are named get_class_ and set_class_, not after the
     * field.
     */
    private Class targetClass;
    private boolean attemptToSignIn;
    private InsightsWidgetProvider insightsWidgetProvider;
    private NetworkError networkError;
    private hasNotification hasNotification;
    /**
     * Boxed, so it is null when never set, and unboxing it then throws NullPointerException.
     */
    private Integer layoutId;
    private ApplyAsync applyAsync;

    /**
     * This class only stores ApplyAsync and the other callback types; it never calls them.
     */
    public ApplyAsync getApplyAsync() {
        return applyAsync;
    }

    public void setApplyAsync(ApplyAsync applyAsync) {
        this.applyAsync = applyAsync;
    }

    public Integer getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(Integer layoutId) {
        this.layoutId = layoutId;
    }

    public hasNotification getHasNotification() {
        return hasNotification;
    }

    public void setHasNotification(hasNotification hasNotification) {
        this.hasNotification = hasNotification;
    }

    public NetworkError getNetworkError() {
        return networkError;
    }

    public void setNetworkError(NetworkError networkError) {
        this.networkError = networkError;
    }

    public InsightsWidgetProvider getInsightsWidgetProvider() {
        return insightsWidgetProvider;
    }

    public void setInsightsWidgetProvider(InsightsWidgetProvider insightsWidgetProvider) {
        this.insightsWidgetProvider = insightsWidgetProvider;
    }

    public boolean isAttemptToSignIn() {
        return attemptToSignIn;
    }

    public void setAttemptToSignIn(boolean attemptToSignIn) {
        this.attemptToSignIn = attemptToSignIn;
    }

    public Class get_class_() {
        return targetClass;
    }

    public void set_class_(Class targetClass) {
        this.targetClass = targetClass;
    }

    public String getStringOverview() {
        return stringOverview;
    }

    public void setStringOverview(String stringOverview) {
        this.stringOverview = stringOverview;
    }

    public DialogFragment getDialogFragment() {
        return dialogFragment;
    }

    public void setDialogFragment(DialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }
    public NeedSignIn getNeedSignIn() {
        return needSignIn;
    }

    public void setNeedSignIn(NeedSignIn needSignIn) {
        this.needSignIn = needSignIn;
    }

    public NeedsCallBack getNeedsCallBack() {

        return needsCallBack;
    }

    public void setNeedsCallBack(NeedsCallBack needsCallBack) {
        this.needsCallBack = needsCallBack;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Returns firstMap as stored, possibly null; getHashMap2 does the same for secondMap.
     */
    public HashMap getHashMap1() {
        return firstMap;
    }

    public void setHashMap1(HashMap firstMap) {
        this.firstMap = firstMap;
    }

    public HashMap getHashMap2() {
        return secondMap;
    }

    public void setHashMap2(HashMap secondMap) {
        this.secondMap = secondMap;
    }
}

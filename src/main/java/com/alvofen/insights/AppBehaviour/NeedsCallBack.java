package com.alvofen.insights.AppBehaviour;

import android.content.Context;

/**
 * A callback given a Context to act on branches that have been received.
 */
public interface NeedsCallBack {
    void implementReceivedBranches(Context context);
}

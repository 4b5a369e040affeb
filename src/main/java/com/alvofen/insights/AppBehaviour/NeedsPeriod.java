package com.alvofen.insights.AppBehaviour;

/**
 * A callback that tells the implementer whether a period is needed.
 */
public interface NeedsPeriod {
    void needsPeriod(boolean needing);
}

package com.alvofen.insights.AppBehaviour;

/**
 * A callback that opens a report chosen by the int passed in.
 */
public interface LaunchReport {
    void launchReport(int report);
}

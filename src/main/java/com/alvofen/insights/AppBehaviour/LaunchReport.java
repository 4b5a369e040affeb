package com.alvofen.insights.AppBehaviour;

public interface LaunchReport {
    void launchreport(int report);
}

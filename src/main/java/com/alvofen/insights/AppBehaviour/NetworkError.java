package com.alvofen.insights.AppBehaviour;

/**
 * A callback that receives the exception from a failed network operation.
 */
public interface NetworkError {
    void applyBadNetwork(Exception e);
}

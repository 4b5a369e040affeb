/*
 * Callback contract: an implementer receives a network response as one string.
 */
package com.alvofen.insights.Network;

public interface NetworkCallback {
    void receiveNetwork(String response);
}

/*
 * Holds a NetworkCallback and two raw, untyped maps in private fields.
 */
package com.alvofen.insights.Network;

import java.util.HashMap;

public class NetworkParameters {
    private NetworkCallback networkCallback;
    private HashMap firstMap;
    private HashMap secondMap;

}

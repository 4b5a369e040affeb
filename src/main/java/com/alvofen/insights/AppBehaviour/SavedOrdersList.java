package com.alvofen.insights.AppBehaviour;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Wraps one map from strings to integer lists, and the getter returns the live map, not a copy.
 */
public class SavedOrdersList {
    HashMap<String, ArrayList<Integer>> savedList = new HashMap<>();

    public HashMap<String, ArrayList<Integer>> getSavedList() {
        return savedList;
    }
}

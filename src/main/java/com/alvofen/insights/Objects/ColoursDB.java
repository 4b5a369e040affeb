/*
 * Wraps one map from Integer keys to lists of Integers.
 */
package com.alvofen.insights.Objects;

import java.util.ArrayList;
import java.util.HashMap;

public class ColoursDB {
    HashMap<Integer,ArrayList<Integer>> hashmapColor;

    /**
     * Keeps the caller's map reference rather than a copy, so later changes to that map show
     * through.
     */
    public ColoursDB(HashMap<Integer, ArrayList<Integer>> hashmapColor) {
        this.hashmapColor = hashmapColor;
    }

    public HashMap<Integer, ArrayList<Integer>> getHashmapColor() {
        return hashmapColor;
    }

    public void setHashmapColor(HashMap<Integer, ArrayList<Integer>> hashmapColor) {
        this.hashmapColor = hashmapColor;
    }
}

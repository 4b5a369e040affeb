/*
 * Keeps one shared static list of overview view holders. getInstance always returns that same
 * list, so every caller sees every change.
 */
package com.alvofen.insights.DP;

import com.alvofen.insights.Adapters.Ad_Over;

import java.util.ArrayList;

public class OverViewListUpdater {

    private static final ArrayList<Ad_Over.OverviewViewHolder> myViewHolders = new ArrayList<>();

    private OverViewListUpdater(){};
    public static ArrayList<Ad_Over.OverviewViewHolder> getInstance(){
        return myViewHolders;
    }
}

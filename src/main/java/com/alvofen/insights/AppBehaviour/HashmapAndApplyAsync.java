/*
 * Bundles two string-keyed request maps with an ApplyAsync callback so they travel as one value.
 * Unlike HashMapHandleOverview, the maps are typed HashMap<String, String>. Every field stays null
 * until its setter is called.
 */
package com.alvofen.insights.AppBehaviour;

import java.util.HashMap;

public class HashmapAndApplyAsync {

    private ApplyAsync applyAsync;
    private HashMap<String, String> hashMap1;
    private HashMap<String, String> hashMap2;

    public ApplyAsync getApplyAsync() {
        return applyAsync;
    }

    public void setApplyAsync(ApplyAsync applyAsync) {
        this.applyAsync = applyAsync;
    }

    public HashMap<String, String> getHashMap1() {
        return hashMap1;
    }

    public void setHashMap1(HashMap<String, String> hashMap1) {
        this.hashMap1 = hashMap1;
    }

    public HashMap<String, String> getHashMap2() {
        return hashMap2;
    }

    public void setHashMap2(HashMap<String, String> hashMap2) {
        this.hashMap2 = hashMap2;
    }
}

/*
 * Keeps string, int and long lists, and boolean flags, in one private preferences file. Writers
 * join each item's toString text with SEPARATOR and save in the background with apply. Readers
 * split on the same separator and parse numbers back, so a key must be read with a type its items
 * can be parsed as.
 */
package com.alvofen.insights.Librairies;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists and flags kept in SharedPreferences. Every list is stored as its items' text joined by one
 * separator, so a list written as ints or longs reads back as strings too.
 */
public class TinyDB {
    /**
     * An item that contains this sequence is split into several items on reading.
     */
    private static final String SEPARATOR = "‚‗‚";
    private final SharedPreferences preferences;

    public TinyDB(Context context) {
        preferences = context.getSharedPreferences("tdb", Context.MODE_PRIVATE);
    }

    public ArrayList<String> getListString(String key) {
        // An absent key reads as the empty string, and so as an empty list.
        String joined = preferences.getString(key, "");
        if (joined.isEmpty()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(TextUtils.split(joined, SEPARATOR)));
    }

    public ArrayList<Integer> getListInt(String key) {
        ArrayList<Integer> list = new ArrayList<>();
        for (String item : getListString(key)) {
            // Throws NumberFormatException for an item that is not a decimal int, for example a
            // value saved through putListLong that lies beyond the int range.
            list.add(Integer.parseInt(item));
        }
        return list;
    }

    public ArrayList<Long> getListLong(String key) {
        ArrayList<Long> list = new ArrayList<>();
        for (String item : getListString(key)) {
            list.add(Long.parseLong(item));
        }
        return list;
    }

    public void putListString(String key, ArrayList<String> list) {
        putList(key, list);
    }

    public void putListInt(String key, ArrayList<Integer> list) {
        putList(key, list);
    }

    public void putListLong(String key, ArrayList<Long> list) {
        putList(key, list);
    }

    private void putList(String key, ArrayList<?> list) {
        // apply writes to disk later, but a get on the same preferences right after already sees
        // the new value.
        preferences.edit().putString(key, TextUtils.join(SEPARATOR, list)).apply();
    }

    public boolean getBoolean(String key) {
        // An absent key reads as false.
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}

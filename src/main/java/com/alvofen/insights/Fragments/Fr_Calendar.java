/*
 * Fragment that only shows the layout_singlecalendar layout; its lifecycle overrides do nothing
 * beyond the superclass calls.
 */
package com.alvofen.insights.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alvofen.insights.R;

public class Fr_Calendar extends Fragment {

    /**
     * Ignores position and title and always returns a new, empty instance, so every caller gets an
     * identical fragment.
     */
    public static Fragment getInstance(int position, String title) {
        return new Fr_Calendar();
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_singlecalendar, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}

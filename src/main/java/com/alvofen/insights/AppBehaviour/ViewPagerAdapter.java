/*
 * Supplies a pager with one page per entry in the title array, four in all. Each page is built by
 * Fr_Calendar.getInstance from its position and its title, and the same array gives the page count
 * and the tab titles.
 */
package com.alvofen.insights.AppBehaviour;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alvofen.insights.Fragments.Fr_Calendar;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * The order of these names sets the page order. Adding a name adds a page, because getCount
     * reads this array's length.
     */
    private String[] title = {"BarPiano","Outside","Inside","Rooftop"};
    public ViewPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Position runs from 0 to getCount() - 1, so it always indexes a valid title.
        return Fr_Calendar.getInstance(position,title[position]);
    }

    @Override
    public int getCount() {
        return title.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return title[position];
    }
}

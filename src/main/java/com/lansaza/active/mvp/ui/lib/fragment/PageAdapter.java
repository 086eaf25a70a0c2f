/*
 * Gives a ViewPager a newly built fragment for each of the three food library tabs.
 * FragmentPagerAdapter calls getItem only for a position that has no fragment in the
 * FragmentManager yet.
 */
package com.lansaza.active.mvp.ui.lib.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pages of the food library, in tab order: 0 all foods, 1 commonly used, 2 custom foods.
 */
public class PageAdapter extends FragmentPagerAdapter {

    private final int numOfTabs;

    public PageAdapter(FragmentManager fm, int numOfTabs) {
        super(fm);
        this.numOfTabs = numOfTabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return NutritionLibAllFragment.newInstance();
            case 1:
                return NutritionLibCommonlyUseFragment.newInstance();
            case 2:
                return NutritionLibCustomizeFragment.newInstance();
            default:
                // Any position other than 0, 1 or 2 throws, so the pager fails when it asks for a
                // fourth page.
                throw new IllegalArgumentException("no page at " + position);
        }
    }

    @Override
    public int getCount() {
        // The count comes from the caller and not from the cases above, so it must stay at 3 or
        // less.
        return numOfTabs;
    }
}

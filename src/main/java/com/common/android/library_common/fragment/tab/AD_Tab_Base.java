/*
 * Base pager adapter whose page count and titles come from a title array replaced through
 * setTitles; subclasses supply getItem.
 */
package com.common.android.library_common.fragment.tab;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * A pager of tabs: one page per title; subclasses make the pages.
 */
public abstract class AD_Tab_Base extends FragmentPagerAdapter {

    private String[] titles = new String[0];

    public AD_Tab_Base(Context context, FragmentManager fm) {
        // Only the visible page's fragment reaches the resumed state; the context is not kept.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
        // Notifying makes the pager read getCount again; titles must not be null.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}

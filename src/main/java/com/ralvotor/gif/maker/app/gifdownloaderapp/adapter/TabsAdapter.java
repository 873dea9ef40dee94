/*
 * Pager adapter over fragment and title pairs added in order. Pages are the stored instances, and
 * the page count follows how many pairs have been added.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabsAdapter extends FragmentPagerAdapter {
    /**
     * Kept parallel to titles by addFragment, so index i names fragment i; after adding MOST
     * RECENT then ALL, getPageTitle(1) returns ALL.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    // Reports every page as changed so the pager rebuilds them.
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE forces pages to be recreated on every data change.
        return POSITION_NONE;
    }

    public TabsAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }
}

package com.ralvotor.gif.maker.app.gifdownloaderapp.adapter;

import android.support.v4.app.F;
import android.support.v4.app.l;
import android.support.v4.app.s;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter built by appending fragments with matching titles.
 */
public class TabsAdapter extends F {
    private List<l> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * Fragments and titles are added in pairs so the same index serves both lists.
     */
    public void addFragment(l fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    @Override
    public int a() {
        return this.fragments.size();
    }

    @Override
    public l c(int position) {
        return this.fragments.get(position);
    }

    // Reports every page as changed so the pager rebuilds them.
    @Override
    public int a(Object object) {
        // -2 is the pager's "position none" value, which forces pages to be recreated on every
        // data change.
        return -2;
    }

    public TabsAdapter(s fm) {
        super(fm);
    }

    @Override
    public CharSequence a(int position) {
        return this.titles.get(position);
    }
}

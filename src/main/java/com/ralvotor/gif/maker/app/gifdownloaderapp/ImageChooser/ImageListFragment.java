/*
 * Fragment page that shows a media list in a three-column grid. The constructor puts the list into
 * the arguments, and onCreateView reads it back, binds the recycler view and then builds the
 * adapter over the list. The disposable container is made in setupAdapter and disposed when the
 * view or the fragment is torn down.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp.ImageChooser;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.disposables.CompositeDisposable;

import com.ralvotor.gif.maker.app.gifdownloaderapp.R;
import com.ralvotor.gif.maker.app.gifdownloaderapp.f.BaseFragment;
import com.ralvotor.gif.maker.app.gifdownloaderapp.e.MediaItem;

import java.util.ArrayList;

/**
 * Grid fragment showing the media list handed to its constructor and kept in its arguments, so a
 * re-created fragment shows it too; the list is kept by reference, not copied.
 */
public class ImageListFragment extends BaseFragment {
    /**
     * Created in setupAdapter, so it exists only after onCreateView has run.
     */
    private CompositeDisposable disposables;
    ImageGridAdapter adapter;
    RecyclerView recyclerView;
    ArrayList<MediaItem> images;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing a CompositeDisposable a second time, as onDestroyView may already have done,
        // has no further effect.
        this.disposables.dispose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.disposables.dispose();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public ImageListFragment() {
    }

    public ImageListFragment(ArrayList<MediaItem> data) {
        this.images = data;
        Bundle args = new Bundle();
        args.putSerializable("images", data);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.mediastorage_activity, container, false);
        // Read from the arguments rather than the field, so a copy the system re-creates through
        // the no-argument constructor still gets the list.
        this.images = (ArrayList<MediaItem>) getArguments().getSerializable("images");
        bindViews(v);
        // Must follow bindViews, since setupAdapter sets the adapter on the recycler view found
        // there.
        setupAdapter();
        onViewReady();
        return v;
    }

    public void setupAdapter() {
        this.disposables = new CompositeDisposable();
        this.adapter = new ImageGridAdapter(this.activityContext, this.images);
        this.recyclerView.setAdapter(this.adapter);
    }

    public void bindViews(View v) {
        this.recyclerView = (RecyclerView) v.findViewById(R.id.recyclerData);
        // Three-column vertical grid.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this.activityContext, 3, GridLayoutManager.VERTICAL, false));
    }

    public void onViewReady() {
    }
}

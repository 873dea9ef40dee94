/*
 * Fragment that shows one picked picture. The constructor puts the picture and its position into
 * the arguments, and onCreateView reads them back, binds the image view and loads the file at the
 * picture's path with Glide.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.ralvotor.gif.maker.app.gifdownloaderapp.MainActivity;
import com.ralvotor.gif.maker.app.gifdownloaderapp.R;
import com.ralvotor.gif.maker.app.gifdownloaderapp.f.BaseFragment;
import com.ralvotor.gif.maker.app.gifdownloaderapp.e.PictureSettings;

import java.io.File;

/**
 * Full view of one picked picture; position is stored but not read in this class.
 */
public class SelectedPhotoFragment extends BaseFragment {
    PictureSettings picture;
    MainActivity activity;
    int position;
    ImageView imageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.selected_photo_fragment, container, false);
        // Read from the arguments under the same keys the constructor wrote, so a re-created
        // instance restores both values.
        this.picture = (PictureSettings) getArguments().getSerializable("gif");
        this.position = getArguments().getInt("position");
        // The hosting activity must be a MainActivity, or the cast throws ClassCastException.
        this.activity = (MainActivity) getActivity();
        bindViews(v);
        // Runs after bindViews because it loads into the image view found there.
        loadImage();
        onViewReady();
        return v;
    }

    public void bindViews(View v) {
        this.imageView = (ImageView) v.findViewById(R.id.imgSelectedPIC);
    }

    public void onViewReady() {
    }

    public SelectedPhotoFragment() {
    }

    public SelectedPhotoFragment(PictureSettings picture, int position) {
        this.picture = picture;
        this.position = position;
        Bundle args = new Bundle();
        args.putSerializable("gif", picture);
        args.putInt("position", position);
        setArguments(args);
    }

    public void loadImage() {
        File file = new File(this.picture.getFilePath());
        // Cancels any earlier Glide request on this view first, so an older load cannot land in it
        // after the new one starts.
        Glide.clear(this.imageView);
        BitmapTypeRequest<File> request = Glide.with(this.activityContext).load(file).asBitmap();
        request.placeholder(R.drawable.image_loader);
        request.diskCacheStrategy(DiskCacheStrategy.ALL);
        request.into(this.imageView);
    }
}

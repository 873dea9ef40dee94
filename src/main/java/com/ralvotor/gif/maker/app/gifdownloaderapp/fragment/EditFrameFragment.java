package com.ralvotor.gif.maker.app.gifdownloaderapp.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;

import com.ralvotor.gif.maker.app.gifdownloaderapp.R;
import com.ralvotor.gif.maker.app.gifdownloaderapp.f.BaseFragment;

import java.io.File;

/**
 * Lint is suppressed because the fragment takes its path through a non-default constructor; the
 * path is kept in the arguments too, so a system re-creation through the default one restores it.
 */
@SuppressLint({"ValidFragment"})
public class EditFrameFragment extends BaseFragment {
    public LinearLayout frameLayout;
    String path;
    ImageView imageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.edit_frame_fragment, container, false);
        this.path = getArguments().getString("path");
        bindViews(v);
        loadImage();
        onViewReady();
        return v;
    }

    public void bindViews(View v) {
        this.imageView = (ImageView) v.findViewById(R.id.imgMedia);
        this.frameLayout = (LinearLayout) v.findViewById(R.id.lnvFrame);
    }

    public EditFrameFragment() {
    }

    // Path is kept in this field and in the arguments.
    public EditFrameFragment(String path) {
        this.path = path;
        Bundle args = new Bundle();
        args.putString("path", path);
        setArguments(args);
    }

    public void loadImage() {
        // Placeholder and error image are the same rectangle; loading needs imageView bound first.
        BitmapTypeRequest<File> request = Glide.with(this.activityContext).load(new File(this.path)).asBitmap();
        request.placeholder(R.drawable.rect_load);
        request.error(R.drawable.rect_load);
        request.into(this.imageView);
    }

    public void onViewReady() {
    }
}

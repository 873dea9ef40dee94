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
 * Lint is suppressed because the fragment takes its path through a non-default constructor, which
 * a system re-creation would not call.
 */
@SuppressLint({"ValidFragment"})
public class EditFrameFragment extends BaseFragment {
    public LinearLayout frameLayout;
    String path;
    ImageView imageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.edit_frame_fragment, container, false);
        bindViews(v);
        loadImage();
        onViewReady();
        return v;
    }

    public void bindViews(View v) {
        this.imageView = (ImageView) v.findViewById(R.id.imgMedia);
        this.frameLayout = (LinearLayout) v.findViewById(R.id.lnvFrame);
    }

    // Path is kept only in this field, not in arguments.
    public EditFrameFragment(String path) {
        this.path = path;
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

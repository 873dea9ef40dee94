/*
 * Grid adapter that shows each source holder's image with Glide in a row view. Rows are created
 * from one layout and bound by position from the list given to the constructor, which is kept by
 * reference.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.ralvotor.gif.maker.app.gifdownloaderapp.R;
import com.ralvotor.gif.maker.app.gifdownloaderapp.f.BaseActivity;
import com.ralvotor.gif.maker.app.gifdownloaderapp.e.SourceHolder;

import java.util.ArrayList;

public class GifListAdapter extends RecyclerView.Adapter {
    private BaseActivity activity;
    private ArrayList<SourceHolder> gifs;
    private Context context;

    @Override
    public GifViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GifViewHolder(LayoutInflater.from(this.context).inflate(R.layout.row_my_gif, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter is not parameterised, so the holder arrives as the base type; the cast holds
        // because onCreateViewHolder makes only GifViewHolder.
        bindGif((GifViewHolder) holder, position);
    }

    public GifListAdapter(Context context, ArrayList<SourceHolder> gifs) {
        this.context = context;
        // The context must be a BaseActivity, or construction fails with a ClassCastException.
        this.activity = (BaseActivity) context;
        this.gifs = gifs;
    }

    @Override
    public int getItemCount() {
        return this.gifs.size();
    }

    public void bindGif(GifViewHolder holder, int position) {
        SourceHolder data = this.gifs.get(position);
        // No placeholder or error drawable is set for this load.
        Glide.with(this.context).load(data.getSource().getValue()).into(holder.image);
    }

    public class GifViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public GifViewHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.imgGif);
        }
    }
}

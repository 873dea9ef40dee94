package com.ralvotor.gif.maker.app.gifdownloaderapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import b.a.a.m;

import com.ralvotor.gif.maker.app.gifdownloaderapp.R;
import com.ralvotor.gif.maker.app.gifdownloaderapp.f.BaseActivity;
import com.ralvotor.gif.maker.app.gifdownloaderapp.e.SourceHolder;

import java.util.ArrayList;

/**
 * Adapter for downloaded GIF rows; each row item is a SourceHolder.
 */
public class GifListAdapter extends RecyclerView.a_2 {
    private BaseActivity listener;
    private ArrayList<SourceHolder> gifs;
    private Context context;

    @Override
    public GifViewHolder b(ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's.
        return new GifViewHolder(LayoutInflater.from(this.context).inflate(R.layout.row_my_gif, parent, false));
    }

    @Override
    public void b(RecyclerView.x holder, int position) {
        // bindGif never returns normally, so the throw after it is never reached.
        bindGif((GifViewHolder) holder, position);
        throw null;
    }

    public GifListAdapter(Context context, ArrayList<SourceHolder> gifs) {
        this.context = context;
        // The context must be a BaseActivity or construction fails with a ClassCastException.
        this.listener = (BaseActivity) context;
        this.gifs = gifs;
    }

    @Override
    public int a() {
        return this.gifs.size();
    }

    // Binding always ends by throwing; no image is loaded into the holder.
    public void bindGif(GifViewHolder holder, int position) {
        SourceHolder data = this.gifs.get(position);
        m.b(this.context);
        data.getSource().getValue();
        throw null;
    }

    public class GifViewHolder extends RecyclerView.x {
        public ImageView image;

        public GifViewHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.imgGif);
        }
    }
}

/*
 * List adapter for saved GIFs. Each row loads the file at the picture settings' path as a still
 * bitmap, opens it on a row tap, and deletes it with the row's button. The list and the activity
 * are package-visible so the two click listeners can change the list, refresh rows and reach the
 * data manager.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;

import com.ralvotor.gif.maker.app.gifdownloaderapp.R;
import com.ralvotor.gif.maker.app.gifdownloaderapp.f.BaseActivity;
import com.ralvotor.gif.maker.app.gifdownloaderapp.e.PictureSettings;

import java.io.File;
import java.util.ArrayList;

public class MadeGifAdapter extends RecyclerView.Adapter<MadeGifAdapter.MadeGifViewHolder> {
    ArrayList<PictureSettings> gifs;
    BaseActivity activity;
    Context context;

    public class MadeGifViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageButton deleteButton;

        public MadeGifViewHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.imgGif);
            this.deleteButton = (ImageButton) itemView.findViewById(R.id.imgDelete);
        }
    }

    @Override
    public MadeGifViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MadeGifViewHolder(LayoutInflater.from(this.context).inflate(R.layout.row_my_make_gif, parent, false));
    }

    @Override
    public void onBindViewHolder(MadeGifViewHolder holder, int position) {
        PictureSettings gif = this.gifs.get(position);
        File gifFile = new File(gif.getFilePath());
        // asBitmap decodes a still image rather than an animation. The same loader drawable covers
        // both the wait and a failed load.
        BitmapTypeRequest<File> request = Glide.with(this.context).load(gifFile).asBitmap();
        request.error(R.drawable.image_loader);
        request.placeholder(R.drawable.image_loader);
        request.into(holder.image);
        holder.itemView.setOnClickListener(new OpenGifClickListener(this, gif));
        // The position is fixed when the row is bound. After a delete, the listener rebinds the
        // rows from that slot on, which gives them new listeners with their shifted positions.
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, gifFile, position));
    }

    @Override
    public int getItemCount() {
        return this.gifs.size();
    }

    public MadeGifAdapter(Context context, ArrayList<PictureSettings> gifs) {
        this.context = context;
        // Construction fails with a ClassCastException unless the context is a BaseActivity.
        this.activity = (BaseActivity) context;
        this.gifs = gifs;
    }
}

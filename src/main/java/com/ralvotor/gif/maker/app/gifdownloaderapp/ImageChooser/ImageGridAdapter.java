/*
 * Grid adapter for the picture chooser. Each bound cell loads its file through Glide as a bitmap,
 * with a placeholder, and shows the selected mark according to the item's own flag. A tap flips
 * that flag, adds the item to or removes it from the activity's selectedImages, and rebinds the
 * cell so the mark follows. The flag and that list are the shared state kept in step here.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp.ImageChooser;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralvotor.gif.maker.app.gifdownloaderapp.R;
import com.ralvotor.gif.maker.app.gifdownloaderapp.e.MediaItem;

import java.io.File;
import java.util.ArrayList;

/**
 * One picture a cell; a tap selects or unselects it, and the cell shows which.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageViewHolder> {
    SelectImageActivity activity;
    ArrayList<MediaItem> images;

    public ImageGridAdapter(Context context, ArrayList<MediaItem> images) {
        // The cast requires a SelectImageActivity; any other Context throws a ClassCastException
        // at construction.
        this.activity = (SelectImageActivity) context;
        this.images = images;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.row_image_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(final ImageViewHolder holder, int position) {
        final MediaItem item = this.images.get(position);
        Glide.with(this.activity).load(new File(item.getPath())).asBitmap().placeholder(R.drawable.image_loader).into(holder.image);
        // Set on every bind in both directions, because recycled holders would otherwise keep the
        // mark of an earlier item.
        holder.selectedMark.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag lives on the MediaItem object itself, so every adapter showing that
                // same object shows the change once it rebinds.
                item.setSelected(!item.isSelected());
                if (item.isSelected()) {
                    activity.selectedImages.add(item);
                } else {
                    // ArrayList.remove drops the first element equal to the item and does nothing
                    // if there is none.
                    activity.selectedImages.remove(item);
                }
                // Uses the holder's current position rather than the bound one, which is stale if
                // the list has shifted since binding.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public View selectedMark;

        public ImageViewHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.imgMedia);
            this.selectedMark = itemView.findViewById(R.id.viewSelected);
        }
    }
}

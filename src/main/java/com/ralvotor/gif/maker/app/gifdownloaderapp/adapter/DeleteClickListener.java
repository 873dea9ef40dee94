package com.ralvotor.gif.maker.app.gifdownloaderapp.adapter;

import android.view.View;

import java.io.File;

/**
 * Removes one made GIF from disk and from the list.
 */
class DeleteClickListener implements View.OnClickListener {
    final MadeGifAdapter adapter;
    final int position;
    final File file;

    @Override
    public void onClick(View v) {
        this.file.delete();
        // Position is the one captured at bind time; the range refresh below rebinds later rows so
        // their listeners get the shifted indices.
        this.adapter.gifs.remove(this.position);
        this.adapter.notifyItemRemoved(this.position);
        // Rebinds from the removed slot to the end; for 5 items with index 1 removed, positions 1
        // to 3 of the 4 left are refreshed.
        this.adapter.notifyItemRangeChanged(this.position, this.adapter.gifs.size() - this.position, this.adapter.gifs);
    }

    DeleteClickListener(MadeGifAdapter madeGifAdapter, File file, int position) {
        this.adapter = madeGifAdapter;
        this.file = file;
        this.position = position;
    }
}

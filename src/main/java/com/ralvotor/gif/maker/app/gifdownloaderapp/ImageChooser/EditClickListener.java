/*
 * Click handler that saves the picked images through the data manager, closes the chooser and
 * opens the editing screen.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp.ImageChooser;

import android.content.Intent;
import android.view.View;

import com.ralvotor.gif.maker.app.gifdownloaderapp.EditActivity;

class EditClickListener implements View.OnClickListener {
    final SelectImageActivity activity;

    @Override
    public void onClick(View v) {
        // The intent carries no extras, so the editing screen gets the selection only through this
        // save.
        this.activity.dataManager.saveItemList(this.activity.selectedImages);
        Intent intent = new Intent(this.activity.context, EditActivity.class);
        this.activity.finish();
        this.activity.startActivity(intent);
    }

    EditClickListener(SelectImageActivity activity) {
        this.activity = activity;
    }
}

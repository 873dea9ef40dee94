/*
 * Shows a non-cancelable progress dialog with a spinning loader image, a status text, a circular
 * progress bar and a progress text, and lets callers update those views through public fields.
 * showDialog builds a fresh dialog each time, and dismissDialog closes it.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp.f;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.ralvotor.gif.maker.app.gifdownloaderapp.CustomText.TextMediumBold;
import com.ralvotor.gif.maker.app.gifdownloaderapp.R;
import com.github.lzyzsd.circleprogress.CircleProgress;

public class LoadingDialog {
    /**
     * Null until the first showDialog; later calls replace it.
     */
    private Dialog dialog;

    /**
     * These three views are null until showDialog binds them from the layout.
     */
    public TextMediumBold progressText;
    public CircleProgress progressCircle;
    public TextMediumBold statusText;

    public Context context;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    /**
     * Does nothing when no dialog was built; exceptions from dismissing a hidden dialog are
     * swallowed.
     */
    public void dismissDialog() {

        if (dialog != null) {

            if (dialog.isShowing()) {
                dialog.dismiss();
            } else {
                try {
                    dialog.dismiss();
                } catch (Exception e) {

                }
            }
        }
    }

    @SuppressLint("ResourceAsColor")
    public void showDialog() {

        // A dialog still showing from an earlier call is closed first, since every call builds a
        // new Dialog; the one created just below is replaced on the next line.
        dismissDialog();
        if (dialog == null)
            dialog = new Dialog(context);
        dialog = new Dialog(context, android.R.style.DeviceDefault_Light_ButtonBar);

        // Must precede setContentView, since Android rejects window feature requests once content
        // has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps cannot close it, so only dismissDialog does.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialogue_progress);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView loaderImage = (ImageView) dialog.findViewById(R.id.imgLoader);
        statusText = (TextMediumBold) dialog.findViewById(R.id.txtStatus);
        progressCircle = (CircleProgress) dialog.findViewById(R.id.circle_progress);
        progressText = (TextMediumBold) dialog.findViewById(R.id.txtProgress);

        try {
            dialog.show();
        } catch (Exception e) {

        }

        // The rotation starts even if show failed above.
        Animation rotation = AnimationUtils.loadAnimation(context, R.anim.rotate);

        loaderImage.startAnimation(rotation);
        rotation.reset();
        rotation.start();
    }

}

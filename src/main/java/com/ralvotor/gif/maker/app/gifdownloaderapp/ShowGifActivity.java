/*
 * Displays the GIF whose path was last saved in the data manager and offers buttons to share it.
 * onCreate inflates the layout, binds the views, loads a still thumbnail and the animated GIF with
 * Glide, then wires each share button. The path is kept in the static gifPath, which every share
 * handler reads, so sharing works only after loadGif has set it. The named buttons send the file
 * to one app package each; the last button lets the system chooser list every app that accepts
 * image/gif.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralvotor.gif.maker.app.gifdownloaderapp.f.BaseActivity;

import java.io.File;
import java.lang.reflect.Method;

public class ShowGifActivity extends BaseActivity {

    private ImageView imgGif;
    private LinearLayout lnvFaceBook,lnvWhatsuo, lnvInstagram, lnvMore,lnvTwitter,lnvSnapChat,lnvLinkedIn,lnvSkype;
    /**
     * Static, so it outlives this activity instance and keeps the last loaded path; it stays empty
     * until loadGif runs.
     */
    public static String gifPath = "";
    public ImageView imgThumbline,imgGifCircle;

    FrameLayout frameLoader;


    public void shareToApp(final String appName) {

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
            }

        }, 250);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        File gifFile = new File(gifPath);
        Uri uri = Uri.fromFile(gifFile);

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        // setPackage limits the Intent to that one app, so no chooser appears.
        shareIntent.setPackage(appName);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/gif");
        try {
            // If the target app is not installed, startActivity throws ActivityNotFoundException,
            // which is caught, so the tap has no visible effect.
            startActivity(shareIntent);
        } catch (ActivityNotFoundException ex) {
        }
    }


    public void setupClickListeners() {

        lnvWhatsuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                shareToApp("com.whatsapp");


            }
        });

        lnvFaceBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                shareToApp("com.facebook.katana");

            }
        });

        lnvInstagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                shareToApp("com.instagram.android");

            }
        });

        lnvSkype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                shareToApp("com.skype.raider");

            }
        });

        lnvLinkedIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                shareToApp("com.linkedin.android");

            }
        });

        lnvSnapChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                shareToApp("com.snapchat.android");

            }
        });

        lnvTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                shareToApp("com.twitter.android");

            }
        });


        lnvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                    }

                }, 250);

                // gifPath is read at click time, so the most recently loaded path is shared.
                Uri uri = Uri.fromFile(new File(gifPath));

                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.setType("image/gif");
                share.putExtra(Intent.EXTRA_SUBJECT, " ");
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.putExtra(Intent.EXTRA_TEXT, "");
                // createChooser lets the user pick any app that handles image/gif, since no
                // package is fixed.
                startActivity(Intent.createChooser(share, "Share Image to :"));

            }
        });
    }

    /**
     * Must run after bindViews, since it writes into imgThumbline and imgGif. It reads
     * dataManager.getSettings() twice, so both reads must see the same entry.
     */
    public void loadGif() {
        activityHelper.refresh();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
            }

        }, 250);

        // Stored in the static field so the share handlers can reach it.
        gifPath =  dataManager.getSettings().getFilePath();

        File file = new File(dataManager.getSettings().getFilePath());
        // asBitmap decodes only the first frame, for the thumbnail view.
        Glide.with(context).load(file).asBitmap().into(imgThumbline);

        GifTypeRequest<File> gifRequest = Glide.with(context).load(file).asGif();
        gifRequest.listener(new ShowGifRequestListener(this));
        // DiskCacheStrategy.NONE keeps Glide from writing this GIF to its disk cache, so each load
        // reads the file itself.
        gifRequest.diskCacheStrategy(DiskCacheStrategy.NONE);
        // The placeholder shows until the GIF is ready, and ShowGifRequestListener receives the
        // result of the load.
        gifRequest.placeholder(R.drawable.image_loader);

        gifRequest.into(imgGif);
    }

    /**
     * Must run after setContentView, since findViewById searches the inflated layout; rows looked
     * up twice with the same id get the same view both times.
     */
    public void bindViews() {
        imgGif = ((ImageView) findViewById(R.id.imgGif));
        lnvFaceBook = (LinearLayout) findViewById(R.id.lnvFaceBook);
        lnvWhatsuo = (LinearLayout) findViewById(R.id.lnvWhatsuo);
        lnvInstagram = (LinearLayout) findViewById(R.id.lnvInstagram);

        lnvMore = (LinearLayout) findViewById(R.id.lnvMore);
        imgThumbline = (ImageView) findViewById(R.id.imgThumbline);

        imgGifCircle = (ImageView) findViewById(R.id.imgGifCircle);
        frameLoader = (FrameLayout) findViewById(R.id.frameLoader);


        lnvFaceBook = (LinearLayout)findViewById(R.id.lnvFaceBook);
        lnvWhatsuo = (LinearLayout)findViewById(R.id.lnvWhatsuo);
        lnvInstagram = (LinearLayout)findViewById(R.id.lnvInstagram);
        lnvTwitter = (LinearLayout)findViewById(R.id.lnvTwitter);
        lnvSnapChat  = (LinearLayout)findViewById(R.id.lnvSnapChat);
        lnvLinkedIn  = (LinearLayout)findViewById(R.id.lnvLinkedIn);
        lnvSkype = (LinearLayout)findViewById(R.id.lnvSkype);
        lnvMore = (LinearLayout)findViewById(R.id.lnvMore);

        activityHelper.attach((Activity) context);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_gif_activity);
        setToolbarTitle("Share GIF");
        toolbarStartButton.setVisibility(View.GONE);
        toolbarEndButton.setVisibility(View.GONE);
        toolbarBackButton.setVisibility(View.VISIBLE);
        // Order matters: bindViews fills the fields that loadGif writes into and that
        // setupClickListeners attaches listeners to.
        bindViews();
        loadGif();
        setupClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the helper each time the screen comes back to the foreground, as loadGif does
        // once on creation.
        activityHelper.refresh();
    }
}

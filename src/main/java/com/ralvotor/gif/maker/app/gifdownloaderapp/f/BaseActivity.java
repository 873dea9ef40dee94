/*
 * Shared base for every screen. onCreate fills context, a LoadingDialog, a PrefsManager and an
 * AdHelper, which subclasses use after calling super.onCreate. The setContentView override looks
 * up the toolbar views in whatever layout is set and wires its three buttons to listener classes
 * given this activity. Subclasses therefore call super.onCreate, then setContentView, then
 * setToolbarTitle, in that order.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp.f;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import ads.AdHelper;

import com.ralvotor.gif.maker.app.gifdownloaderapp.R;

/**
 * Base of every screen: the shared helpers, and the toolbar of the screen's layout, whose
 * buttons go back, open My GIFs and open Settings.
 */
public class BaseActivity extends FragmentActivity {

    public Context context;
    public LoadingDialog progressView;
    public PrefsManager dataManager;
    public AdHelper activityHelper;

    public View toolbarStartButton;
    public View toolbarEndButton;
    public View toolbarBackButton;
    TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets anonymous listeners use the activity as a Context, as HomeActivity's Albums button
        // does.
        this.context = this;
        this.progressView = new LoadingDialog(this);
        this.dataManager = new PrefsManager(this);
        this.activityHelper = new AdHelper();
    }

    /**
     * Binds the toolbar when the layout has one; the splash screen has none.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.toolbarTitle = (TextView) findViewById(R.id.toolbarTitle);
        this.toolbarStartButton = findViewById(R.id.toolbarStartButton);
        this.toolbarEndButton = findViewById(R.id.toolbarEndButton);
        this.toolbarBackButton = findViewById(R.id.toolbarBackButton);
        // Only the title is checked, so any layout that has toolbarTitle must also have all three
        // buttons, or a NullPointerException is thrown here.
        if (this.toolbarTitle != null) {
            this.toolbarStartButton.setOnClickListener(new OpenMyGifListener(this));
            this.toolbarEndButton.setOnClickListener(new OpenSettingsListener(this));
            this.toolbarBackButton.setOnClickListener(new BackClickListener(this));
        }
    }

    public void setToolbarTitle(String title) {
        // Throws a NullPointerException unless setContentView was called first with a layout that
        // contains toolbarTitle.
        this.toolbarTitle.setText(title);
    }

    public boolean hasStoragePermission() {
        // Checked at call time, so a permission granted or revoked later is reflected on the next
        // call.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}

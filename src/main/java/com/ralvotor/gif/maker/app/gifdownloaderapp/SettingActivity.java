/*
 * Settings screen that inflates its layout, binds its rows and labels, shows the installed version
 * name and attaches a click listener to each row, with only the toolbar's back button visible.
 * onCreate fixes the order of these steps: the layout must be set before bindViews looks up views,
 * and bindViews must run before showVersionName and setupClickListeners, which use the bound
 * fields.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralvotor.gif.maker.app.gifdownloaderapp.f.BaseActivity;

public class SettingActivity extends BaseActivity {

    private LinearLayout lnvSize, lnvFeedBack, lnvmAxframe, lnvVersion, lnvWebsite, lnvShare, lnvLangue;
    private TextView txtMaxSize, txtFolder, txtVersion;
    private SeekBar seekBarFrame;
    private TextView txtMaxFrame;

    /**
     * Each row gets a listener, which also makes the row clickable; where a row gets two
     * setOnClickListener calls, as lnvFeedBack does, the later one replaces the earlier.
     */
    public void setupClickListeners() {

        lnvWebsite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        lnvFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        lnvLangue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        lnvmAxframe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        lnvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        lnvFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        lnvVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        lnvSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    public void showVersionName() {
        try {
            // Flag 0 asks for no extra package details; only versionName is read.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            txtVersion.setText("Current Version " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * findViewById returns null for an id missing from setting_activity, which would then surface
     * as a NullPointerException in setupClickListeners or showVersionName.
     */
    public void bindViews() {
        lnvSize = (LinearLayout) findViewById(R.id.lnvSize);
        lnvFeedBack = (LinearLayout) findViewById(R.id.lnvFeedBack);
        txtMaxFrame = (TextView) findViewById(R.id.txtMaxFrame);
        lnvmAxframe = (LinearLayout) findViewById(R.id.lnvmAxframe);
        lnvVersion = (LinearLayout) findViewById(R.id.lnvVersion);
        lnvWebsite = (LinearLayout) findViewById(R.id.lnvWebsite);
        lnvShare = (LinearLayout) findViewById(R.id.lnvShare);
        lnvLangue = (LinearLayout) findViewById(R.id.lnvLangue);
        txtMaxSize = (TextView) findViewById(R.id.txtMaxSize);
        txtFolder = (TextView) findViewById(R.id.txtFolder);
        txtVersion = (TextView) findViewById(R.id.txtVersion);
        seekBarFrame = (SeekBar) findViewById(R.id.seekBarFrame);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        bindViews();
        showVersionName();
        setToolbarTitle("Settings");
        toolbarStartButton.setVisibility(View.GONE);
        toolbarEndButton.setVisibility(View.GONE);
        toolbarBackButton.setVisibility(View.VISIBLE);

        // Listeners are attached after bindViews, so the row fields are already set.
        setupClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

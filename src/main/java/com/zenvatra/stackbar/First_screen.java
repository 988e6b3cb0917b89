package com.zenvatra.stackbar;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.ads.am;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.concurrent.atomic.AtomicBoolean;

import adsinit.AdsInitializer;
import app.levels.AdLoadFailureHandler;
import app.levels.AppUpdateListener;
import app.levels.NativeAdListener;

/**
 * Home screen: the Play button opens the level select. It also asks for consent and initialises
 * the ads SDK once, shows a native ad, and offers a downloaded update.
 */
public class First_screen extends AppCompatActivity {

    public static final int defaultState = 0;

    public AdsInitializer adGate;

    public final AtomicBoolean adRequested = new AtomicBoolean(false);

    public AppUpdateManager appUpdateManager;

    private AppUpdateListener updateListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_screen);

        findViewById(R.id.play).setOnClickListener(view -> {
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
        });

        // The consent form, when one is needed, ends in the same handler as when none is needed.
        adGate = AdsInitializer.getInstance();
        adGate.requestConsent(this, new AdLoadFailureHandler(this)::onAdLoadFailed);

        new b3.e_2(this, new am(1, new NativeAdListener(this))).a(new b3.g_2(new b3.f_2()));

        appUpdateManager = AppUpdateManagerFactory.create(this);
        checkForUpdate();
    }

    /** Waits for a downloaded update and starts the flexible update flow when Play offers one. */
    public void checkForUpdate() {
        updateListener = new AppUpdateListener(this);
        appUpdateManager.registerListener(updateListener);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                appUpdateManager.startUpdateFlow(info, this, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE));
            }
        });
    }

    @Override
    protected void onDestroy() {
        appUpdateManager.unregisterListener(updateListener);
        super.onDestroy();
    }
}

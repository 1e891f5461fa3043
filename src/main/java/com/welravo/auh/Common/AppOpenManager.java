/*
 * Keeps at most one loaded app-open ad and shows it when the process lifecycle reaches ON_START.
 * The activity callbacks track the activity in front, which show() needs. fetchAd fills appOpenAd,
 * and the field is cleared when the ad is dismissed or fails to show, after which the next ad is
 * loaded. So the first start of a process only begins a load, and an ad shows at a later return to
 * the foreground.
 */
package com.welravo.auh.Common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an app-open ad over the current activity each time the app comes to the foreground.
 * AppOpenManager_LifecycleAdapter routes the process's ON_START to onStart().
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String TAG = "AppOpenManager";
    /**
     * Used as the context for loading ads and as the target of both lifecycle registrations in the
     * constructor.
     */
    private final MyApplication myApplication;
    private AppOpenAd appOpenAd;
    private Activity currentActivity;
    /**
     * Set once the ad is on screen and reset when it is dismissed or fails to show; while set,
     * showAdIfAvailable does not show a second ad.
     */
    private boolean isShowingAd = false;

    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
    }

    /** Loads one ad with the OPEN_AD unit id, unless one is loaded already. */
    public void fetchAd() {
        // A loaded ad that has not yet been shown is kept. While an ad is showing this also
        // returns, since appOpenAd is only cleared on dismissal.
        if (appOpenAd != null) {
            return;
        }
        AppOpenAd.load(myApplication, MyPreference.getOpenAd(), new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Nothing else happens on failure; the next showAdIfAvailable call tries again
                // through fetchAd.
                Log.d(TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
            }
        });
    }

    /** Shows the loaded ad over the current activity; without one, loads the next. */
    public void showAdIfAvailable() {
        // Nothing shows if there is no activity, no ad, or an ad already on screen. fetchAd then
        // loads an ad for a later start, but only if none is held.
        if (isShowingAd || appOpenAd == null || currentActivity == null) {
            fetchAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                isShowingAd = true;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Clearing the ad first lets fetchAd start a new load instead of returning early.
                appOpenAd = null;
                isShowingAd = false;
                fetchAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // A failed show is handled as a dismissal, so the flag resets and a fresh ad is
                // loaded.
                onAdDismissedFullScreenContent();
            }
        });
        appOpenAd.show(currentActivity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed update the field, so the activity last brought forward is the
        // one the ad is shown over.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity is cleared, so destroying an older activity does not drop the
        // one in front.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}

// Stand-in for the ad service, which no registry serves: no network and no real ads, only what
// this app calls. Not part of the service's API: what InterstitialAd and AppOpenAd share here.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

public abstract class FullScreenAd {
    private final String adUnitId;
    private final long expiresAt;
    private FullScreenContentCallback fullScreenContentCallback;

    /** The ad can be shown until lifetimeMillis have passed since it loaded. */
    protected FullScreenAd(String adUnitId, long lifetimeMillis) {
        this.adUnitId = adUnitId;
        this.expiresAt = SystemClock.elapsedRealtime() + lifetimeMillis;
    }

    /** Runs the callback on the main thread, as the service does. */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** A load succeeds when the ad unit id is non-empty, and fails with a LoadAdError when it is empty. */
    static boolean hasUnit(String adUnitId) {
        return adUnitId != null && !adUnitId.isEmpty();
    }

    protected static <T extends FullScreenAd> void load(T ad, AdLoadCallback<T> callback) {
        post(() -> {
            if (hasUnit(((FullScreenAd) ad).adUnitId)) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(new LoadAdError("No ad unit id"));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /** Shows nothing but a log line; reports the ad as shown, then as dismissed, or as failed once expired. */
    public void show(Activity activity) {
        if (SystemClock.elapsedRealtime() > expiresAt) {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError("The ad has expired"));
            }
            return;
        }
        Log.d("Ads", "Showing " + adUnitId + " over " + activity.getClass().getSimpleName());
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }
}

/*
 * Helpers shared across screens: a connectivity check with an optional alert, an AdMob banner
 * loader, ad-eligibility tests, loading ad settings from Firebase Realtime Database into
 * MyPreference, a daily counter reset, the app's version name and toasts. Ad state flows one way:
 * valueDataList or test mode writes unit ids and status into MyPreference, the banner listener
 * raises the click count, CurrentDateCheck clears the counts each new day, and the eligibility
 * checks read them back. Most methods catch and print every exception, so failures show only as
 * stack traces and a false, empty or skipped result.
 */
package com.welravo.auh.Common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.welravo.auh.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class Utils {
    private static final String TAG = "Utils";
    public static boolean Adflag = false;

    /**
     * Returns true only when Wi-Fi or mobile data is connected or connecting; a null activity
     * returns false without a dialog, and with ConnectionAlert set a false result also shows a
     * not-connected OK dialog.
     */
    public static boolean isNetworkAvailable(Activity activity, boolean ConnectionAlert) {

        boolean result = false;
        if (activity != null) {
            boolean isMobileAvailable = false;
            boolean isMobileConnect = false;
            boolean isWifiConnect = false;
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfoMobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo networkInfoWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                if (networkInfoMobile != null)
                    isMobileAvailable = networkInfoMobile.isAvailable();

                // Check connection state only when wifi or mobile data is available
                if (!((networkInfoWifi == null || !networkInfoWifi.isAvailable()) && !isMobileAvailable)) {
                    if (networkInfoMobile != null)
                        isMobileConnect = networkInfoMobile.isConnectedOrConnecting();
                    if (networkInfoWifi != null)
                        isWifiConnect = networkInfoWifi.isConnectedOrConnecting();
                }

                if (isWifiConnect || isMobileConnect) {
                    result = true;
                }
            }

            if (!result && ConnectionAlert) {
                Utils.OkAlertDialog(activity, activity.getString(R.string.app_name), activity.getString(R.string.intertnet_not_connected));
            }
        }

        return result;
    }

    public static void OkAlertDialog(Activity activity, String title, String message) {

        AlertDialog.Builder adb = new AlertDialog.Builder(activity);
        // The dialog can't be dismissed by back or outside taps; the empty OK handler still closes
        // it because AlertDialog buttons dismiss by default.
        adb.setMessage(message).setCancelable(false).setTitle(title)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
        ;
        adb.create().show();
    }


    public static void ShowBanner(LinearLayout bannerLayout, Context context) {
        Log.d(TAG, "ShowBanner: true");
        try {
            // Clearing the layout first keeps repeated calls from stacking several banners in it.
            bannerLayout.removeAllViews();
            AdRequest adRequest = new AdRequest.Builder().build();
            final AdView adView = new AdView(context);
            // The unit id comes from MyPreference, written by valueDataList or isTestingModeOn;
            // until one of them has run, no real id is stored.
            adView.setAdUnitId(MyPreference.getBanner());
            adView.setAdSize(AdSize.BANNER);
            Log.e("BANNER--ID", MyPreference.getBanner());
            if (adView.getAdSize() != null || adView.getAdUnitId() != null) {
                adView.loadAd(adRequest);
            }

            bannerLayout.setVisibility(View.VISIBLE);
            bannerLayout.addView(adView);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.d(TAG, "onAdFailedToLoad: ");

                }

                @Override
                public void onAdLoaded() {
                    Log.d(TAG, "onAdLoaded: ");
                    super.onAdLoaded();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    Log.d(TAG, "onAdOpened: ");
                    // Both onAdOpened and onAdClicked add one to AD_CLICK; with the count at 2, a
                    // tap that fires both leaves 4, and every eligibility check then returns false
                    // until CurrentDateCheck resets it.
                    MyPreference.setAD_CLICK(MyPreference.getAD_CLICK() + 1);
                    Log.d(TAG, "onAdClicked: click count " + MyPreference.getAD_CLICK());

                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    MyPreference.setAD_CLICK(MyPreference.getAD_CLICK() + 1);
                    Log.d(TAG, "onAdClicked: click count " + MyPreference.getAD_CLICK());
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Eligible only when the current time is past AD_DISPLAY_TIME, AD_STATUS is "1", and today
     * fewer than 4 ad clicks and fewer than 40 ad opens have been counted; with 39 opens it
     * passes, and after the 40th it fails.
     */
    public static boolean isAdEligibleForInterstitial() {
        boolean isEligible = false;
        try {
            isEligible = System.currentTimeMillis() > MyPreference.getAD_DISPLAY_TIME()
                    && MyPreference.getAD_STATUS().equals("1")
                    && MyPreference.getAD_CLICK() < 4
                    && MyPreference.getAD_OPEN_COUNT() < 40;
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isEligible;
    }

    /**
     * Drops the time and open-count limits: only status "1" and fewer than 4 clicks are needed.
     */
    public static boolean isAdEligibleBanner() {
        boolean isEligible = false;
        try {
            isEligible = MyPreference.getAD_STATUS().equals("1")
                    && MyPreference.getAD_CLICK() < 4;
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isEligible;
    }

    /**
     * Same as isAdEligibleForInterstitial without the display-time test, so an ad can be loaded
     * while AD_DISPLAY_TIME is still in the future.
     */
    public static boolean isAdEligibleForInterstitialLoad() {
        boolean isEligible = false;
        try {
            isEligible = MyPreference.getAD_STATUS().equals("1")
                    && MyPreference.getAD_CLICK() < 4
                    && MyPreference.getAD_OPEN_COUNT() < 40;
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isEligible;
    }

    /**
     * With isTest true, this registers a test device with MobileAds and copies the interstitial,
     * banner and app-open unit ids from string resources into MyPreference, leaving AD_STATUS
     * untouched; otherwise everything is fetched from Firebase.
     */
    public static void isTestingModeOn(boolean isTest) {
        if (isTest) {
            List<String> testDeviceIds = Arrays.asList("568D59CBFD5C0AAE1379D31D3203CE4E");
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(configuration);
            MyPreference.setINTERSTITIAL(MyApplication.getAppContext().getString(R.string.interstitial));
            MyPreference.setBanner(MyApplication.getAppContext().getString(R.string.adaptive_banner));
            MyPreference.setOpenAd(MyApplication.getAppContext().getString(R.string.app_open));
        } else {
            valueDataList();
        }

    }

    public static void valueDataList() {
        Log.d(TAG, "valueDataList: ");
        try {
            // addValueEventListener fires once with the current data and again on every later
            // change, so MyPreference is rewritten each time the ayurvedik_app node changes.
            FirebaseDatabase.getInstance().getReference().child("ayurvedik_app")
                    .addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            System.out.println(snapshot.getValue());
                            try {
                                // A missing child throws here, so nothing from that snapshot is
                                // stored.
                                String adInterval = Objects.requireNonNull(snapshot.child("AD_INTERVAL").getValue()).toString();
                                String adStatus = Objects.requireNonNull(snapshot.child("AD_STATUS").getValue()).toString();
                                String interstitial = Objects.requireNonNull(snapshot.child("INTERSTITIAL").getValue()).toString();
                                String openAd = Objects.requireNonNull(snapshot.child("AD_OPEN").getValue()).toString();
                                String banner = Objects.requireNonNull(snapshot.child("BANNER").getValue()).toString();
                                Log.d(TAG, "onDataChange: ");
                                MyPreference.setAPP_ID("");
                                Log.e("App_Version++", "");
                                Log.e("BASE URL++", "");
                                Log.e("AD_INTERVAL", adInterval);
                                MyPreference.setINTERSTITIAL(interstitial);
                                MyPreference.setBanner(banner);
                                MyPreference.setBANNER_STATIC("");
                                MyPreference.setOpenAd(openAd);
                                MyPreference.setAD_STATUS(adStatus);
                                // Parsing comes last, so a non-numeric AD_INTERVAL such as "30s"
                                // throws after the unit ids and status are already saved, leaving
                                // the old interval in place.
                                MyPreference.setAD_INTERVAL(Long.parseLong(adInterval));
                                Log.d(TAG, "onDataChange: AD_INTERVAL -- " + adInterval);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onCancelled(DatabaseError error) {
                            Log.e("Error", "fire:-" + error.getMessage());
                        }
                    });
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static void CurrentDateCheck() {
        try {
            Date c = new Date();
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
            String formattedDate = df.format(c);

            // Reset the daily ad counters when the day changes
            if (!formattedDate.equals(MyPreference.getDATE())) {
                MyPreference.setDATE(formattedDate);
                MyPreference.setAD_OPEN_COUNT(0);
                MyPreference.setAD_SKIP_TIME(0);
                MyPreference.setAD_CLICK(0);
                MyPreference.setVIDEO_WATCH_COUNT(0);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the package's versionName, or an empty string if the lookup throws; versionName
     * itself can be null when the manifest sets none.
     */
    public static String getCurrentAppVersion() {
        String version = "";
        try {
            PackageManager manager = MyApplication.getAppContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(MyApplication.getAppContext().getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return version;
    }

    public static void ShowToast(String msg) {
        try {
            // Uses the application context so no activity is needed; on a thread without a Looper,
            // makeText throws, and the exception is only printed.
            Toast.makeText(MyApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}

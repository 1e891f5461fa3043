/*
 * Stores app settings, mainly ad unit ids, ad flags and daily ad counters, in one private
 * SharedPreferences file through static getter and setter pairs. Every call resolves the file
 * again through MyApplication.getAppContext, so the application instance must be recorded before
 * first use. Setters use commit, which writes to disk synchronously on the calling thread; its
 * success result is dropped. Getters fall back to an empty string or 0 when a key was never
 * written.
 */
package com.welravo.auh.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class MyPreference {
    /**
     * Each constant is the literal key written to the file, so changing a constant's string leaves
     * data saved under the old key unread.
     */
    public static final String OPEN_AD = "OPEN_AD";
    public static final String AD_INTERVAL = "AD_INTERVAL";
    public static final String ADVANCE_NATIVE = "ADVANCE_NATIVE";
    public static final String BANNER_STATIC = "BANNER_STATIC";
    public static final String INTERSTITIAL_STATIC = "INTERSTITIAL_STATIC";
    public static final String MAIN_RESPONSE = "MAIN_RESPONSE";
    public static final String ASK_RATE = "ASK_RATE";
    public static final String APP_VERSION = "APP_VERSION";
    public static final String DATE = "DATE";
    public static final String APP_ID = "app_id";
    public static final String AD_STATUS = "AD_STATUS";
    public static final String INTERSTITIAL = "interstitial";
    public static final String REWARDED_VIDEO = "rewarded_video";
    public static final String FORCE_UPDATE = "FORCE_UPDATE";
    public static final String BANNER = "banner";
    public static final String AD_DISPLAY_TIME = "ad_display_time";
    public static final String AD_SKIP_TIME = "AD_SKIP_TIME";
    public static final String AD_OPEN_COUNT = "ad_open_count";
    public static final String AD_CLICK = "AD_CLICK";
    public static final String VIDEO_WATCH_COUNT = "VIDEO_WATCH_COUNT";


    private static SharedPreferences get() {

        // The file name is fixed, so every key in this class lives in the same file and shares one
        // namespace.
        return MyApplication.getAppContext().getSharedPreferences("ATAWALLPAPER", Context.MODE_PRIVATE);
    }

    public static void setINTERSTITIAL_STATIC(String id) {
        get().edit().putString(INTERSTITIAL_STATIC, id).commit();
    }
    public static String getINTERSTITIAL_STATIC() {
        return get().getString(INTERSTITIAL_STATIC, "");
    }
    public static void setOpenAd(String id) {
        get().edit().putString(OPEN_AD, id).commit();
    }
    public static String getOpenAd() {
        return get().getString(OPEN_AD, "");
    }
    public static void setADVANCE_NATIVE(String id) {
        get().edit().putString(ADVANCE_NATIVE, id).commit();
    }
    public static String getADVANCE_NATIVE() {
        return get().getString(ADVANCE_NATIVE, "");
    }

    public static void setBANNER_STATIC(String id) {
        get().edit().putString(BANNER_STATIC, id).commit();
    }
    public static String getASK_RATE() {
        return get().getString(ASK_RATE, "");
    }
    public static void setASK_RATE(String value) {
        get().edit().putString(ASK_RATE, value).commit();
    }

    public static String getBANNER_STATIC() {
        return get().getString(BANNER_STATIC, "");
    }
    public static String getAPP_ID() {
        return get().getString(APP_ID, "");
    }
    public static void setAPP_ID(String app_id) {
        get().edit().putString(APP_ID, app_id).commit();
    }
    public static String getAD_STATUS() {
        return get().getString(AD_STATUS, "");
    }
    public static void setAD_STATUS(String status) {
        get().edit().putString(AD_STATUS, status).commit();
    }

    public static Float getAPP_VERSION() {
        // Stored as a float, so a version of 1.2 is read back as 1.2f; 0 means nothing was stored.
        return get().getFloat(APP_VERSION, 0);
    }

    public static void setAPP_VERSION(Float version) {
        get().edit().putFloat(APP_VERSION, version).commit();
    }
    public static String getDATE() {
        return get().getString(DATE, "");
    }

    public static void setDATE(String date) {
        get().edit().putString(DATE, date).commit();
    }

    public static String getMAIN_RESPONSE() {
        return get().getString(MAIN_RESPONSE, "");
    }

    public static void setMAIN_RESPONSE(String data) {
        get().edit().putString(MAIN_RESPONSE, data).commit();
    }

    public static String getINTERSTITIAL() {
        return get().getString(INTERSTITIAL, "");
    }

    public static void setINTERSTITIAL(String id) {
        get().edit().putString(INTERSTITIAL, id).commit();
    }

    public static String getREWARDED_VIDEO() {
        return get().getString(REWARDED_VIDEO, "");
    }

    public static void setREWARDED_VIDEO(String id) {
        get().edit().putString(REWARDED_VIDEO, id).commit();
    }

    public static String getFORCE_UPDATE() {
        return get().getString(FORCE_UPDATE, "");
    }

    public static void setFORCE_UPDATE(String url) {
        get().edit().putString(FORCE_UPDATE, url).commit();
    }

    public static String getBanner() {
        return get().getString(BANNER, "");
    }

    public static void setBanner(String id) {
        get().edit().putString(BANNER, id).commit();
    }

    public static long getAD_DISPLAY_TIME() {
        // Utils compares this against System.currentTimeMillis, so it holds an absolute time in
        // milliseconds; the default 0 is always in the past and never blocks an interstitial.
        return get().getLong(AD_DISPLAY_TIME, 0);
    }

    public static void setAD_DISPLAY_TIME(long time) {
        get().edit().putLong(AD_DISPLAY_TIME, time).commit();
    }

    public static long getAD_SKIP_TIME() {
        return get().getLong(AD_SKIP_TIME, 0);
    }

    public static void setAD_SKIP_TIME(long time) {
        get().edit().putLong(AD_SKIP_TIME, time).commit();
    }

    public static long getAD_INTERVAL() {
        // Written by Utils.valueDataList from the Firebase AD_INTERVAL value parsed as a long.
        return get().getLong(AD_INTERVAL, 0);
    }

    public static void setAD_INTERVAL(long interval) {
        get().edit().putLong(AD_INTERVAL, interval).commit();
    }

    public static int getAD_OPEN_COUNT() {
        // Reset to 0 by Utils.CurrentDateCheck when the day changes; Utils allows interstitials
        // only while this stays below 40.
        return get().getInt(AD_OPEN_COUNT, 0);
    }

    public static void setAD_OPEN_COUNT(int ad_open_count) {
        get().edit().putInt(AD_OPEN_COUNT, ad_open_count).commit();
    }

    public static int getAD_CLICK() {
        // Raised by the banner listener in Utils and reset daily; once it reaches 4, all three
        // eligibility checks in Utils return false.
        return get().getInt(AD_CLICK, 0);
    }

    public static void setAD_CLICK(int count) {
        get().edit().putInt(AD_CLICK, count).commit();
    }

    public static int getVIDEO_WATCH_COUNT() {
        // Reset to 0 by Utils.CurrentDateCheck together with the other daily counters.
        return get().getInt(VIDEO_WATCH_COUNT, 0);
    }

    public static void setVIDEO_WATCH_COUNT(int count) {
        get().edit().putInt(VIDEO_WATCH_COUNT, count).commit();
    }
}

/*
 * Tests Utils against the values it keeps in MyPreference. It covers the three ad-eligibility
 * checks at each limit and the daily counter reset. It also covers storing remote ad settings read
 * from a local database file, testing-mode ad units, and the network check with its optional
 * dialog.
 */
package com.welravo.auh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.welravo.auh.Activities.MainActivity;
import com.welravo.auh.Common.MyPreference;
import com.welravo.auh.Common.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    /**
     * Asserts the three checks together, in this order: interstitial show, interstitial load,
     * banner.
     */
    private static void eligible(boolean interstitial, boolean interstitialLoad, boolean banner) {
        assertEquals(interstitial, Utils.isAdEligibleForInterstitial());
        assertEquals(interstitialLoad, Utils.isAdEligibleForInterstitialLoad());
        assertEquals(banner, Utils.isAdEligibleBanner());
    }

    @Test
    public void adEligibilityStopsAtEachLimit() {
        // Sets a baseline under every limit: status "1", 3 clicks and 39 opens. Each limit below
        // is crossed on its own and then restored.
        MyPreference.setAD_STATUS("1");
        MyPreference.setAD_CLICK(3);
        MyPreference.setAD_OPEN_COUNT(39);
        eligible(true, true, true);

        // A display time one minute ahead blocks only showing an interstitial; loading one and
        // showing banners stay allowed.
        MyPreference.setAD_DISPLAY_TIME(System.currentTimeMillis() + 60000);
        eligible(false, true, true);
        MyPreference.setAD_DISPLAY_TIME(0);

        // At 40 opens interstitials can neither show nor load, where 39 allowed both; banners are
        // unaffected.
        MyPreference.setAD_OPEN_COUNT(40);
        eligible(false, false, true);
        MyPreference.setAD_OPEN_COUNT(39);

        // A fourth click blocks all three checks, where 3 clicks were allowed.
        MyPreference.setAD_CLICK(4);
        eligible(false, false, false);
        MyPreference.setAD_CLICK(3);

        // Status "0" turns every ad off, even with the counters under their limits.
        MyPreference.setAD_STATUS("0");
        eligible(false, false, false);
    }

    @Test
    public void dailyCountersResetOnANewDayOnly() {
        // A stored date in the past makes CurrentDateCheck store today's date as yyyyMMdd and set
        // both counters to zero.
        MyPreference.setDATE("20000101");
        MyPreference.setAD_CLICK(3);
        MyPreference.setAD_OPEN_COUNT(39);
        Utils.CurrentDateCheck();
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), MyPreference.getDATE());
        assertEquals(0, MyPreference.getAD_CLICK());
        assertEquals(0, MyPreference.getAD_OPEN_COUNT());

        // A second check on the same day leaves the click count as it is.
        MyPreference.setAD_CLICK(2);
        Utils.CurrentDateCheck();
        assertEquals(2, MyPreference.getAD_CLICK());
    }

    /** Reads the ad settings from a database file with this ayurvedik_app node. */
    private static void remoteSettings(String node) throws Exception {
        // Writes the node under an ayurvedik_app root into a temporary JSON file. The
        // firebase.database.file property points at that file while the settings are read.
        File file = File.createTempFile("firebase", ".json");
        Files.write(file.toPath(), ("{\"ayurvedik_app\": {" + node + "}}").getBytes());
        String setting = System.getProperty("firebase.database.file");
        System.setProperty("firebase.database.file", file.getPath());
        try {
            Utils.valueDataList();
            // Runs the posted result so the values are stored before the caller checks them.
            ShadowLooper.idleMainLooper();
        } finally {
            // Puts back the previous property so later reads use their usual file.
            System.setProperty("firebase.database.file", setting);
        }
    }

    @Test
    public void remoteSettingsAreStoredWholeOrNotAtAll() throws Exception {
        String settings = "\"AD_STATUS\": \"1\", \"INTERSTITIAL\": \"i\", \"AD_OPEN\": \"o\", \"BANNER\": \"b\"";
        // Without AD_INTERVAL nothing is stored, not even the keys that were present.
        remoteSettings(settings);
        assertEquals("", MyPreference.getAD_STATUS());
        assertEquals("", MyPreference.getBanner());

        // With an AD_INTERVAL that is not a number, the other keys are stored and the interval is
        // kept as 0.
        remoteSettings(settings + ", \"AD_INTERVAL\": \"soon\"");
        assertEquals("1", MyPreference.getAD_STATUS());
        assertEquals("i", MyPreference.getINTERSTITIAL());
        assertEquals("o", MyPreference.getOpenAd());
        assertEquals("b", MyPreference.getBanner());
        assertEquals(0, MyPreference.getAD_INTERVAL());
    }

    @Test
    public void testingModeStoresTheAdUnitsFromTheStringResources() {
        Context context = RuntimeEnvironment.getApplication();
        // With testing mode on, the three ad unit ids are taken from the string resources.
        Utils.isTestingModeOn(true);
        assertEquals(context.getString(R.string.interstitial), MyPreference.getINTERSTITIAL());
        assertEquals(context.getString(R.string.adaptive_banner), MyPreference.getBanner());
        assertEquals(context.getString(R.string.app_open), MyPreference.getOpenAd());
    }

    @Test
    public void withoutANetworkTheOkDialogShowsWhenAsked() {
        MainActivity main = Launch.main();
        // The default emulated network counts as available.
        assertTrue(Utils.isNetworkAvailable(main, true));
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the mobile and Wi-Fi network info makes the check fail.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);

        // Passing false fails quietly; only true shows the not-connected alert.
        assertFalse(Utils.isNetworkAvailable(main, false));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(Utils.isNetworkAvailable(main, true));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.intertnet_not_connected), shadowOf(dialog).getMessage().toString());
    }
}

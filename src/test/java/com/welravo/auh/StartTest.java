/*
 * Covers the splash screen: the version text and animations, replacement of an older database
 * file, the stored ad settings and the delayed start of MainActivity. It also covers a database
 * copy that cannot be written, and an app-open ad that loads at one foreground start and shows at
 * the next.
 */
package com.welravo.auh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.welravo.auh.Activities.MainActivity;
import com.welravo.auh.Activities.SplashActivity;
import com.welravo.auh.Common.MyPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashShowsVersionCopiesDatabaseStoresAdSettingsAndOpensMain() throws Exception {
        // Built but not created, so the database path can be used to plant an old file before
        // onCreate runs.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        // A file under this older name must be gone once the splash has run.
        File oldDatabase = controller.get().getDatabasePath("ayurvedik");
        oldDatabase.getParentFile().mkdirs();
        assertTrue(oldDatabase.createNewFile());
        // Only created, so the version text and both animations are checked before the screen
        // starts.
        SplashActivity splash = controller.create().get();
        TextView tvVersion = splash.findViewById(R.id.tvVersion);
        assertEquals("Version - 1.0", tvVersion.getText().toString());
        assertNotNull(tvVersion.getAnimation());
        assertNotNull(splash.findViewById(R.id.tvSlogan).getAnimation());
        controller.start().resume().visible();
        // By the time the splash is resumed, the old file is removed and the new database file is
        // non-empty.
        assertFalse(oldDatabase.exists());
        assertTrue(splash.getDatabasePath("ayurved_upchar").length() > 0);

        // The splash is still open because it waits 3 seconds before moving on.
        assertFalse(splash.isFinishing());
        assertEquals("1", MyPreference.getAD_STATUS());
        assertEquals(30000L, MyPreference.getAD_INTERVAL());
        assertEquals("ca-app-pub-0000000000000000/1000000001", MyPreference.getINTERSTITIAL());
        assertEquals("ca-app-pub-0000000000000000/1000000002", MyPreference.getOpenAd());
        assertEquals("ca-app-pub-0000000000000000/1000000003", MyPreference.getBanner());

        // After 3 seconds MainActivity is started and the splash finishes.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aFailedDatabaseCopyIsToldAndClosesTheSplashWithoutOpeningMain() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        File databases = controller.get().getDatabasePath("ayurved_upchar").getParentFile();
        // Replaces the databases directory with a plain file so the copy into it fails. Because of
        // &&, createNewFile only runs if the delete succeeded.
        assertTrue(databases.delete() && databases.createNewFile());
        SplashActivity splash = controller.setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // On failure no next screen starts, the splash closes, and a toast tells the user.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
        assertEquals("Could not copy the database", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appOpenAdLoadedAtOneStartIsShownOverTheActivityAtTheNext() {
        Intent main = Launch.splash();
        // Sets up the androidx.startup provider so process lifecycle events reach their observers.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.welravo.auh.androidx-startup");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        String shown = "Showing " + MyPreference.getOpenAd() + " over MainActivity";
        // The first start finds no loaded ad, so nothing is shown; a load only begins.
        assertFalse(Launch.shown(shown));

        controller.pause().stop();
        // The process lifecycle sends its stop after a short delay. Idling for a second lets it go
        // out, so the next start counts as a new foreground start.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        controller.start().resume();
        // On return, the ad loaded at the first start is shown over MainActivity.
        assertTrue(Launch.shown(shown));
    }
}

/*
 * Follows a user from the category list to a remedy list and then to a remedy. It checks titles
 * and counts and the interstitial shown before a remedy opens, plus the cases where none shows. It
 * also covers the alert for a category with no remedies, copy, share, and the favourite toggle.
 * Finally it checks that the favourites list follows those toggles across a pause and resume.
 */
package com.welravo.auh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welravo.auh.Activities.MainActivity;
import com.welravo.auh.Activities.UpcharDescriptionActivity;
import com.welravo.auh.Activities.UpcharListActivity;
import com.welravo.auh.Common.MyPreference;
import com.welravo.auh.Database.DatabaseHelper;
import com.welravo.auh.Model.Upchar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UpcharTest {
    /**
     * Taps the category row and builds the UpcharListActivity from the intent MainActivity
     * started.
     */
    private static UpcharListActivity category(MainActivity main, int position) {
        Launch.tap(main.findViewById(R.id.rvCategory), position);
        return Launch.next(main, UpcharListActivity.class).get();
    }

    /**
     * Taps the remedy row and builds the UpcharDescriptionActivity the list started; Launch.next
     * fails if a different screen was started.
     */
    private static UpcharDescriptionActivity remedy(UpcharListActivity list, int position) {
        Launch.tap(list.findViewById(R.id.rvUpcharList), position);
        return Launch.next(list, UpcharDescriptionActivity.class).get();
    }

    /**
     * Returns the resource id the favourite icon's drawable was made from, which is either ic_fav
     * or ic_unfav in the checks below.
     */
    private static int favouriteIcon(UpcharDescriptionActivity remedy) {
        return shadowOf(((ImageView) remedy.findViewById(R.id.ivAddToFavourite)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void remediesAreListedUnderTheirCategoryAndATapShowsTheInterstitialThenTheRemedy() {
        // Row 1 is the Herbs category, which has 3 remedies.
        UpcharListActivity list = category(Launch.main(), 1);
        assertEquals("Herbs", ((TextView) list.findViewById(R.id.tvTitleToolBar)).getText().toString());
        RecyclerView rvUpcharList = list.findViewById(R.id.rvUpcharList);
        assertEquals(3, rvUpcharList.getAdapter().getItemCount());

        UpcharDescriptionActivity remedy = remedy(list, 0);
        // The interstitial is shown over the list before the remedy screen comes up.
        assertTrue(Launch.shown("Showing " + MyPreference.getINTERSTITIAL() + " over UpcharListActivity"));
        assertEquals("Tulsi (holy basil)", ((TextView) remedy.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(((TextView) remedy.findViewById(R.id.tvDescription)).getText().toString().startsWith("Tulsi leaves"));
    }

    @Test
    public void withoutAnInterstitialATapOpensTheRemedyAtOnce() {
        MainActivity main = Launch.main();
        // Cleared after the main screen is up, so the list screen finds no interstitial unit. The
        // remedy still opens and no ad is logged.
        MyPreference.setINTERSTITIAL("");
        UpcharListActivity list = category(main, 0);
        remedy(list, 2);
        assertFalse(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.startsWith("Showing")));
    }

    @Test
    public void anInterstitialThatFailsToShowStillLetsTheTapOpenTheRemedy() {
        UpcharListActivity list = category(Launch.main(), 1);
        // Two hours pass before the tap. The interstitial does not show, yet remedy() still finds
        // the description screen started.
        ShadowLooper.idleMainLooper(2, TimeUnit.HOURS);
        remedy(list, 0);
        assertFalse(Launch.shown("Showing " + MyPreference.getINTERSTITIAL() + " over UpcharListActivity"));
    }

    @Test
    public void anEmptyCategoryShowsTheAlertWhoseOkClosesTheScreen() {
        Launch.splash();
        // Category 99 has no remedies. The intent has no component, and buildActivity fills one
        // in.
        Intent intent = new Intent().putExtra("Category", 99).putExtra("CategoryTitle", "None");
        UpcharListActivity list = Robolectric.buildActivity(UpcharListActivity.class, intent).setup().get();
        // OK on the alert both dismisses the dialog and finishes the list screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(list.isFinishing());
    }

    @Test
    public void copySharesAndFavouriteWorkOnTheRemedy() {
        UpcharDescriptionActivity remedy = remedy(category(Launch.main(), 0), 0);
        // Remedy 0 of category 1 is the one opened; it is read back here for the expected texts
        // and id.
        Upchar upchar = new DatabaseHelper(remedy).getUpcharList(1, false).get(0);

        remedy.findViewById(R.id.llCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) remedy.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the title, a blank line, then the description.
        assertEquals(upchar.getTitle() + "\n\n" + upchar.getDescription(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied To Clipboard", ShadowToast.getTextOfLatestToast());
        // Copying also shows an interstitial, this time over the description screen.
        assertTrue(Launch.shown("Showing " + MyPreference.getINTERSTITIAL() + " over UpcharDescriptionActivity"));

        remedy.findViewById(R.id.llShare).performClick();
        Intent chooser = shadowOf(remedy).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, whose text starts with the description and ends with
        // the store link.
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(upchar.getDescription()));
        assertTrue(text.endsWith("http://play.google.com/store/apps/details?id=com.welravo.auh"));

        // The remedy starts out not a favourite. llFav and ivAddToFavourite each toggle it,
        // updating the icon and the stored favourite together.
        assertEquals(R.drawable.ic_unfav, favouriteIcon(remedy));
        remedy.findViewById(R.id.llFav).performClick();
        assertEquals(R.drawable.ic_fav, favouriteIcon(remedy));
        // After one toggle this remedy is the only favourite.
        assertEquals(upchar.getId(), new DatabaseHelper(remedy).getUpcharList(0, true).get(0).getId());
        remedy.findViewById(R.id.ivAddToFavourite).performClick();
        assertEquals(R.drawable.ic_unfav, favouriteIcon(remedy));
        assertTrue(new DatabaseHelper(remedy).getUpcharList(0, true).isEmpty());

        // The back arrow finishes the screen.
        remedy.findViewById(R.id.ivBack).performClick();
        assertTrue(remedy.isFinishing());
    }

    @Test
    public void aFavouriteIsListedAndDropsOutWhenUnfavourited() {
        MainActivity main = Launch.main();
        Launch.tap(main.findViewById(R.id.rvCategory), 0);
        ActivityController<UpcharListActivity> list = Launch.next(main, UpcharListActivity.class);
        // Marks the remedy in row 1 of the first category as a favourite.
        remedy(list.get(), 1).findViewById(R.id.llFav).performClick();
        // The list is paused and resumed, as when the user returns to it. Reopening the same row
        // then shows the favourite icon.
        list.pause().resume();
        assertEquals(R.drawable.ic_fav, favouriteIcon(remedy(list.get(), 1)));

        // Position 5 opens the favourites, which now list the single remedy.
        Launch.tap(main.findViewById(R.id.rvCategory), 5);
        ActivityController<UpcharListActivity> favourites = Launch.next(main, UpcharListActivity.class);
        RecyclerView rvUpcharList = favourites.get().findViewById(R.id.rvUpcharList);
        assertEquals(1, rvUpcharList.getAdapter().getItemCount());

        UpcharDescriptionActivity remedy = remedy(favourites.get(), 0);
        // The favourite is the second remedy of the first category.
        assertEquals("Indigestion", ((TextView) remedy.findViewById(R.id.tvTitle)).getText().toString());
        remedy.findViewById(R.id.llFav).performClick();
        // After unfavouriting, a resume reloads the favourites list, which leaves it empty.
        favourites.pause().resume();
        assertEquals(0, ((RecyclerView) favourites.get().findViewById(R.id.rvUpcharList)).getAdapter().getItemCount());
    }
}

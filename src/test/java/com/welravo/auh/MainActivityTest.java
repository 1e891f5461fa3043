/*
 * Drives MainActivity after the splash. It checks the list contents, what a tap on a category or
 * on the Favourites tile starts, that a banner click raises the stored ad-click count, and both
 * menu items.
 */
package com.welravo.auh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welravo.auh.Activities.MainActivity;
import com.welravo.auh.Activities.UpcharListActivity;
import com.welravo.auh.Common.MyPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void categoriesComeFromTheDatabaseAndATapOpensTheirRemedies() {
        MainActivity main = Launch.main();
        RecyclerView rvCategory = main.findViewById(R.id.rvCategory);
        // Tapping first lays the list out, so the view holder for row 0 exists for the checks that
        // follow.
        Launch.tap(rvCategory, 0);

        // 6 is the 5 categories from the database plus the Favourites tile.
        assertEquals(6, rvCategory.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = rvCategory.findViewHolderForAdapterPosition(0);
        assertEquals("Common Ailments", ((TextView) row.itemView.findViewById(R.id.tvCategoryName)).getText().toString());
        ImageView icon = row.itemView.findViewById(R.id.ivCategoryImage);
        // The first category's icon is the icon_rog drawable.
        assertEquals(R.drawable.icon_rog, shadowOf(icon.getDrawable()).getCreatedFromResId());

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(UpcharListActivity.class.getName(), intent.getComponent().getClassName());
        // The first row carries category id 1 and is not the last tile, so the favourite flag is
        // false. If the extra were missing, the default true would be read and the assertion would
        // fail.
        assertEquals(1, intent.getIntExtra("Category", -1));
        assertEquals("Common Ailments", intent.getStringExtra("CategoryTitle"));
        assertFalse(intent.getBooleanExtra("isFromFavourite", true));
    }

    @Test
    public void favouritesTileOpensTheFavouritesList() {
        MainActivity main = Launch.main();
        // Position 5 is the last of the 6 tiles, the Favourites one.
        Launch.tap(main.findViewById(R.id.rvCategory), 5);

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(UpcharListActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("isFromFavourite", false));
    }

    @Test
    public void aClickOnTheBannerRaisesAdClick() {
        MainActivity main = Launch.main();
        // The count is read before the click so the check holds whatever value was stored before.
        // The banner view is taken to be the first child of llBanner.
        int clicks = MyPreference.getAD_CLICK();
        ((LinearLayout) main.findViewById(R.id.llBanner)).getChildAt(0).performClick();
        assertTrue(MyPreference.getAD_CLICK() > clicks);
    }

    @Test
    public void menuShowsTheDisclaimerAndOpensTheStorePage() {
        MainActivity main = Launch.main();
        shadowOf(main).clickMenuItem(R.id.menu_disclaimer);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The disclaimer dialog shows the disclaimer text as its message.
        assertEquals(main.getString(R.string.disclaimer_text), shadowOf(dialog).getMessage().toString());

        shadowOf(main).clickMenuItem(R.id.menu_rate_us);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store page link ends with the package name.
        assertEquals("http://play.google.com/store/apps/details?id=com.welravo.auh", intent.getDataString());
    }
}

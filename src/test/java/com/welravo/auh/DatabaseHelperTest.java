/*
 * Checks DatabaseHelper's queries against the database the splash copies in: the fixed counts,
 * selection by category, the favourites selection, and the row count updateFavourite returns.
 */
package com.welravo.auh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welravo.auh.Database.DatabaseHelper;
import com.welravo.auh.Model.Upchar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    @Test
    public void remediesAreSelectedByCategoryOrFavourite() {
        // Runs the splash first so the database file exists before DatabaseHelper opens it.
        Launch.splash();
        DatabaseHelper database = new DatabaseHelper(RuntimeEnvironment.getApplication());
        assertEquals(5, database.getCategoryList().size());
        assertEquals(15, database.getUpcharList().size());

        List<Upchar> herbs = database.getUpcharList(2, false);
        assertEquals(3, herbs.size());
        assertTrue(herbs.stream().allMatch(upchar -> upchar.getCat_id() == 2));
        // No remedy is a favourite in the copied data.
        assertTrue(database.getUpcharList(0, true).isEmpty());

        Upchar ginger = herbs.get(1);
        ginger.setFavourite("1");
        // updateFavourite returns the number of rows changed: 1 for an existing id, and 0 for the
        // unknown id 999 further down.
        assertEquals(1, database.updateFavourite(ginger));
        List<Upchar> favourites = database.getUpcharList(0, true);
        assertEquals(1, favourites.size());
        assertEquals(ginger.getId(), favourites.get(0).getId());

        assertEquals(0, database.updateFavourite(new Upchar(999, 2, "", "", "1")));
    }
}

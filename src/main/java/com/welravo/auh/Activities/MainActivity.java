/*
 * Reads the category list once through DatabaseHelper in initViews and appends a Favourites tile
 * with id 0. The adapter and onCategoryClick share that list, so an adapter position indexes
 * straight into it. The options menu either shows the disclaimer in an OK dialog or opens the
 * app's store page.
 */
package com.welravo.auh.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welravo.auh.Adapters.CategoryAdapter;
import com.welravo.auh.Common.Utils;
import com.welravo.auh.Database.DatabaseHelper;
import com.welravo.auh.Model.Category;
import com.welravo.auh.R;

import java.util.ArrayList;

/**
 * Lists the categories from the database, followed by a Favourites tile. A tap opens
 * UpcharListActivity for that category, or for the favourites when it is the last tile.
 */
public class MainActivity extends AppCompatActivity implements CategoryAdapter.onCategoryListener {
    private RecyclerView rvCategory;
    private LinearLayout llBanner;
    /**
     * Replaced in initViews by the list read from the database; this empty list only exists until
     * then.
     */
    private ArrayList<Category> categoryArrayList = new ArrayList<>();
    private DatabaseHelper mDatabaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run first: ShowBanner and setAdapter use llBanner, rvCategory and the filled list,
        // which are null or empty before this call.
        initViews();
        Utils.ShowBanner(llBanner, MainActivity.this);
        rvCategory.setAdapter(new CategoryAdapter(MainActivity.this, categoryArrayList, this));
    }

    private void initViews() {
        mDatabaseHelper = new DatabaseHelper(MainActivity.this);
        categoryArrayList = mDatabaseHelper.getCategoryList();
        // The tile goes last, so with 5 database categories it sits at position 5 of 6, which
        // onCategoryClick reads as the favourites.
        categoryArrayList.add(new Category(0, "Favourites", "icon_fav"));
        rvCategory = findViewById(R.id.rvCategory);
        llBanner = findViewById(R.id.llBanner);
    }

    @Override
    public void onCategoryClick(int position) {
        Category category = categoryArrayList.get(position);
        Intent intent = new Intent(this, UpcharListActivity.class);
        intent.putExtra("Category", category.getCategory_id());
        intent.putExtra("CategoryTitle", category.getCategory_name());
        // True only for the last position; for example, a list of size 6 gives true for position 5
        // and false for positions 0 to 4.
        intent.putExtra("isFromFavourite", position == categoryArrayList.size() - 1);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_disclaimer) {
            Utils.OkAlertDialog(MainActivity.this, getString(R.string.app_name), getString(R.string.disclaimer_text));
            return true;
        } else if (id == R.id.menu_rate_us) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            return true;
        }
        // Any other item falls through to the default handling, which decides the return value.
        return super.onOptionsItemSelected(item);
    }
}

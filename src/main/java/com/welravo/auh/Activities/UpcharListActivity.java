/*
 * Lists the remedies of one category, or the favourites, loaded from DatabaseHelper using the
 * intent's category index and favourite flag. The list is fetched in initViews and refreshed in
 * onResume, which runs after onCreate on the first start and again on every return from the
 * description screen. A tap either opens the description screen directly or, if an interstitial
 * has loaded, shows the ad first. The ad's dismissal or show failure then opens the screen with
 * the Upchar saved in the upchar field. An empty list brings up a non-cancelable alert whose
 * button leaves the screen.
 */
package com.welravo.auh.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welravo.auh.Adapters.UpcharAdapter;
import com.welravo.auh.Common.MyPreference;
import com.welravo.auh.Common.Utils;
import com.welravo.auh.Database.DatabaseHelper;
import com.welravo.auh.Model.Upchar;
import com.welravo.auh.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

public class UpcharListActivity extends AppCompatActivity implements UpcharAdapter.onUpcharListener, View.OnClickListener {
    private static final String TAG = "UpcharListActivity";
    private RecyclerView rvUpcharList;
    private UpcharAdapter adapter;
    /**
     * In the category view the adapter holds this same list by reference, so refreshes there must
     * change its contents rather than replace it.
     */
    private ArrayList<Upchar> upcharArrayList = new ArrayList<>();
    private int pos;
    private String CategoryTitle;
    private TextView tvTitleToolBar;
    private LinearLayout llBanner;
    private ImageView ivBack;
    private Upchar upchar;
    private boolean isFromFavourite;
    private DatabaseHelper mDatabaseHelper;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upchar_list);
        // Started before the views are set up. The ad may load at any later moment, and until it
        // does, taps open the description directly.
        initializeInterstitial();
        getSupportActionBar().hide();
        // Missing extras fall back to category 0 and the category view.
        pos = getIntent().getIntExtra("Category", 0);
        CategoryTitle = getIntent().getStringExtra("CategoryTitle");
        isFromFavourite = getIntent().getBooleanExtra("isFromFavourite", false);
        initViews();
        tvTitleToolBar.setText(CategoryTitle);
        Utils.ShowBanner(llBanner, UpcharListActivity.this);
        adapter = new UpcharAdapter(upcharArrayList, UpcharListActivity.this, this);
        rvUpcharList.setAdapter(adapter);
    }

    private void initializeInterstitial() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                createPersonalizedAd();
            }
        });
    }

    private void createPersonalizedAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        createInterstitialAd(adRequest);
    }

    private void createInterstitialAd(AdRequest adRequest) {
        InterstitialAd.load(this, MyPreference.getINTERSTITIAL(), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("TAG", "The ad was dismissed.");
                        // When an ad is shown for a tap, the description screen opens only after
                        // the ad is dismissed, or at once if it fails to show. It uses the upchar
                        // saved by onUpcharClick.
                        Intent intent = new Intent(UpcharListActivity.this, UpcharDescriptionActivity.class);
                        intent.putExtra("upcharModel", upchar);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("TAG", "The ad failed to show.");
                        // Clearing first keeps later taps from trying to show the failed ad. The
                        // call then reuses the dismissal path, so the tap still opens the
                        // description screen.
                        mInterstitialAd = null;
                        onAdDismissedFullScreenContent();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Once shown, the reference is dropped and no new ad is requested, so all
                        // later taps on this screen navigate without an ad.
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i(TAG, loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });
    }

    private void initViews() {
        mDatabaseHelper = new DatabaseHelper(UpcharListActivity.this);
        // Loaded before the views so the empty check below can run. onCreate then wraps this same
        // list object in the adapter.
        upcharArrayList = mDatabaseHelper.getUpcharList(pos, isFromFavourite);
        rvUpcharList = findViewById(R.id.rvUpcharList);
        llBanner = findViewById(R.id.llBanner);
        tvTitleToolBar = findViewById(R.id.tvTitleToolBar);
        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);
        // The favourites view shows this alert from onResume.
        if (upcharArrayList.size() == 0 && !isFromFavourite) {
            showEmptyListAlert();
        }
    }

    @Override
    public void onUpcharClick(int position) {
        // Saved to a field because, when an ad is shown, the screen is opened later from the ad
        // callback. For example, tapping row 2 stores upcharArrayList.get(2), which the dismissal
        // handler then passes on.
        upchar = upcharArrayList.get(position);
        if (mInterstitialAd != null) {
            mInterstitialAd.show(UpcharListActivity.this);
        } else {
            Intent intent = new Intent(this, UpcharDescriptionActivity.class);
            intent.putExtra("upcharModel", upchar);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both views reload, as a remedy's favourite may have changed on the description screen.
        // In the favourites view it drops out on return, and a new adapter replaces the old one.
        if (isFromFavourite) {
            upcharArrayList = mDatabaseHelper.getUpcharList(pos, isFromFavourite);
            adapter = new UpcharAdapter(upcharArrayList, UpcharListActivity.this, this);
            rvUpcharList.setAdapter(adapter);
            if (upcharArrayList.size() == 0) {
                showEmptyListAlert();
            }
        } else {
            // clear and addAll keep the list object the adapter was built with, so
            // notifyDataSetChanged picks up the new rows. Assigning a new list here would leave
            // the adapter showing the old one.
            upcharArrayList.clear();
            upcharArrayList.addAll(mDatabaseHelper.getUpcharList(pos, isFromFavourite));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        }
    }

    public void showEmptyListAlert() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_alert_dialog, null);
        final AlertDialog deleteDialog = new AlertDialog.Builder(this).create();
        deleteDialog.setView(dialogView);
        // Back presses and outside taps do not close it; only the Ok button does.
        deleteDialog.setCancelable(false);
        dialogView.findViewById(R.id.tvOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed first, and then the back press leaves the list screen,
                // since this activity does not override onBackPressed.
                deleteDialog.dismiss();
                onBackPressed();
            }
        });
        deleteDialog.show();
    }
}

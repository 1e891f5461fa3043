/*
 * Shows one remedy passed in from the list screen and lets the user copy it, share it or toggle it
 * as a favourite. onCreate reads the parcelled Upchar, binds views and listeners in initViews,
 * starts the ad SDK and fills in the text. When the SDK finishes initializing, an interstitial is
 * requested; once loaded it is kept in mInterstitialAd, and copy or favourite taps show it through
 * displayInterstitial. The field is cleared as soon as the ad shows and no new one is requested,
 * so at most one interstitial appears per visit. Favourite changes are written straight through
 * DatabaseHelper.
 */
package com.welravo.auh.Activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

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

import java.util.Objects;

public class UpcharDescriptionActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "UpcharDescriptionActivity";
    private TextView tvTitle, tvDescription;
    private ImageView ivBack, ivCopy, ivAddToFavourite;
    private LinearLayout llBanner, llCopy, llShare, llFav;
    Upchar upchar;
    private DatabaseHelper mDatabaseHelper;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upchar_description);
        getSupportActionBar().hide();
        // The key must match the one the list screen puts, "upcharModel". initViews and the
        // description text both read this object, so it is read before them.
        upchar = getIntent().getExtras().getParcelable("upcharModel");
        initViews();
        // Loading is asynchronous, so taps made before the ad arrives find the field null and show
        // nothing.
        initializeInterstitial();
        Utils.ShowBanner(llBanner, UpcharDescriptionActivity.this);
        tvDescription.setText(upchar.getDescription());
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
        // The ad unit id comes from MyPreference. These callbacks only store or clear
        // mInterstitialAd; showing is left to displayInterstitial.
        InterstitialAd.load(this, MyPreference.getINTERSTITIAL(), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clearing here turns later displayInterstitial calls into no-ops, since
                        // no reload is requested.
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i(TAG, loadAdError.getMessage());
                // A failed load leaves copy and favourite working without any ad.
                mInterstitialAd = null;
            }
        });
    }

    private void initViews() {
        mDatabaseHelper = new DatabaseHelper(UpcharDescriptionActivity.this);
        tvTitle = findViewById(R.id.tvTitle);
        tvDescription = findViewById(R.id.tvDescription);
        ivBack = findViewById(R.id.ivBack);
        ivCopy = findViewById(R.id.ivCopy);
        ivAddToFavourite = findViewById(R.id.ivAddToFavourite);
        llBanner = findViewById(R.id.llBanner);
        llCopy = findViewById(R.id.llCopy);
        llShare = findViewById(R.id.llShare);
        llFav = findViewById(R.id.llFav);
        // Favourite is held as the strings "0" and "1". With any other value the icon keeps
        // whatever the layout set.
        if (upchar.getFavourite().equals("0")) {
            ivAddToFavourite.setImageResource(R.drawable.ic_unfav);
        } else if (upchar.getFavourite().equals("1")) {
            ivAddToFavourite.setImageResource(R.drawable.ic_fav);
        }
        tvTitle.setText(upchar.getTitle());
        clickListener();
    }

    private void clickListener() {
        ivBack.setOnClickListener(this);
        ivCopy.setOnClickListener(this);
        ivAddToFavourite.setOnClickListener(this);
        llShare.setOnClickListener(this);
        llCopy.setOnClickListener(this);
        llFav.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Copy and favourite each have two touch targets, the icon and its surrounding row, and
        // both route to the same action. Share does not trigger an ad.
        int id = view.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        } else if (id == R.id.ivCopy || id == R.id.llCopy) {
            copyToClipBoard(upchar);
            displayInterstitial();
        } else if (id == R.id.llShare) {
            shareUpchar(upchar);
        } else if (id == R.id.ivAddToFavourite || id == R.id.llFav) {
            UpdateFavourite(upchar);
            displayInterstitial();
        }
    }

    private void shareUpchar(Upchar upchar) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        String shareBody = upchar.getDescription();
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // The store link is built from getPackageName, so it follows the package the app is
        // installed under.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody + " \n Download our App for more :- \n http://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(sharingIntent, "Share By"));
    }

    private void UpdateFavourite(Upchar upchar) {
        // Flips the model in place and then writes it, so a second tap toggles back. With a value
        // other than "0" or "1", nothing changes, but the unchanged model is still written.
        if (upchar.getFavourite().equals("0")) {
            upchar.setFavourite("1");
            ivAddToFavourite.setImageResource(R.drawable.ic_fav);
        } else if (upchar.getFavourite().equals("1")) {
            ivAddToFavourite.setImageResource(R.drawable.ic_unfav);
            upchar.setFavourite("0");
        }
        mDatabaseHelper.updateFavourite(upchar);
    }

    private void copyToClipBoard(Upchar upchar) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Title and description are joined with a blank line between them, and the clip label is
        // empty.
        ClipData clip = ClipData.newPlainText("", upchar.getTitle() + "\n\n" + upchar.getDescription());
        Objects.requireNonNull(clipboard).setPrimaryClip(clip);
        Utils.ShowToast("Copied To Clipboard");
    }

    public void displayInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(UpcharDescriptionActivity.this);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the reference to the loaded ad so it is not held past the activity.
        mInterstitialAd = null;
        super.onDestroy();
    }
}

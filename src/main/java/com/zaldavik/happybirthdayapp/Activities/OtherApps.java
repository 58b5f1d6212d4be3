/*
 * Shows a list of store buttons for other apps, each opening that app's store listing. Every
 * button is registered with the activity itself as listener; onClick reads the package id from
 * string resources and passes it to downloadZaldaVik, which tries the store app first and falls
 * back to the store web page. The screen also loads a banner ad that stays hidden until loaded,
 * and supports up navigation through onOptionsItemSelected.
 */
package com.zaldavik.happybirthdayapp.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zaldavik.happybirthdayapp.R;

public class OtherApps extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_apps);

        ActionBar actionBar = getSupportActionBar();
        // The up arrow arrives as android.R.id.home and is handled in onOptionsItemSelected.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Explore Our Other Apps");

        // The title bar background is a bitmap decoded from the ic_titlebar drawable.
        BitmapDrawable background = new BitmapDrawable(BitmapFactory.decodeResource(
                getResources(), R.drawable.ic_titlebar));
        actionBar.setBackgroundDrawable(background);

        // Google Ads
        final AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Hidden until onAdLoaded shows it, so a failed ad load takes no screen space.
        mAdView.setVisibility(View.GONE);
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
               mAdView.setVisibility(View.VISIBLE);
            }
        });

        // Deaclare Store Buttons. Based on the button click, it will download required app from google play store.
        Button btnDownloadGMApp = findViewById(R.id.btnDownloadGMApp);
        Button btnDownloadLoveQuotesPaidApp = findViewById(R.id.btnDownloadLoveQuotesPaidApp);
        Button btnDownloadLoveQuoteFreeApp = findViewById(R.id.btnDownloadLoveQuoteFreeApp);
        Button btnDownloadDreamNightApp = findViewById(R.id.btnDownloadDreamNightApp);
        Button btnDownloadHoliApp = findViewById(R.id.btnDownloadHoliApp);
        Button btnDownloadChristmasApp = findViewById(R.id.btnDownloadChristmasApp);
        Button btnDownloadDiwaliApp = findViewById(R.id.btnDownloadDiwaliApp);


        // All seven buttons share this activity as listener, and onClick tells them apart by view
        // id.
        btnDownloadGMApp.setOnClickListener(this);
        btnDownloadLoveQuotesPaidApp.setOnClickListener(this);
        btnDownloadLoveQuoteFreeApp.setOnClickListener(this);
        btnDownloadDreamNightApp.setOnClickListener(this);
        btnDownloadHoliApp.setOnClickListener(this);
        btnDownloadChristmasApp.setOnClickListener(this);
        btnDownloadDiwaliApp.setOnClickListener(this);

        Toast.makeText(this, "Scroll to view more", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.btnDownloadGMApp:
                downloadZaldaVik(getResources().getString(R.string.goodmorning_app_store_id));
                break;
            case R.id.btnDownloadLoveQuotesPaidApp:
                downloadZaldaVik(getResources().getString(R.string.lovequotes_full_app_store_id));
                break;
            case R.id.btnDownloadLoveQuoteFreeApp:
                downloadZaldaVik(getResources().getString(R.string.lovequotes_app_store_id));
                break;
            case R.id.btnDownloadDreamNightApp:
                downloadZaldaVik(getResources().getString(R.string.dreamnight_app_store_id));
                break;
            case R.id.btnDownloadHoliApp:
                downloadZaldaVik(getResources().getString(R.string.holi_app_store_id));
                break;
            case R.id.btnDownloadChristmasApp:
                downloadZaldaVik(getResources().getString(R.string.christmas_app_store_id));
                break;
            case R.id.btnDownloadDiwaliApp:
                downloadZaldaVik(getResources().getString(R.string.diwali_app_store_id));
                break;

            // Each of the seven registered buttons has its own case, so this branch is reached
            // only by a view registered without a matching case.
            default:
               Toast.makeText(this, "App you requested is not found on store.", Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * This mehod is used to open the particular app in the play store app. If the play store app is not available on device,
     * it opens the app's play store web page instead.
     * @param appMarketURL package id of the app on the store
     */
    public void downloadZaldaVik(String appMarketURL){
        try {
            // A market: URI is handled by an installed store app; when no app can handle it,
            // startActivity throws ActivityNotFoundException and the https page URL is opened
            // instead.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appMarketURL));
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appMarketURL)));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Finishes on up navigation, then still passes the item to the superclass and returns its
        // result.
        if(item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }
}

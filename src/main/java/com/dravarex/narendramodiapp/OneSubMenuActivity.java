/*
 * Fills a vertical layout with one button per entry of the string array picked by the "ID" extra
 * ("btn1" or "btn2"). Tapping a button opens OneMenuDetailsActivity with the same ID and that
 * entry's position. The position travels as the button's view id, which SubItemClickListener reads
 * back. A banner ad is requested, and the interstitial ad is shown from its load callback.
 */
package com.dravarex.narendramodiapp;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class OneSubMenuActivity extends AppCompatActivity {

    /**
     * Stays empty for any other ID, so count is 0 and no buttons are added.
     */
    String btntotal[] = {};
    int count = 0;
    LinearLayout lin;
    public static String PACKAGE_NAME;

    InterstitialAd mInterstitialAd;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_menu);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000001");

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
        // The listener is set before loadAd so that it receives the load callback.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Loading is asynchronous: the ad is shown here once it arrives.
                mInterstitialAd.show();
            }
        });
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

        // Expects an "ID" extra of "btn1" or "btn2".
        Bundle bundle = getIntent().getExtras();
        // The menuId field is declared further down; it is set here, before any click listener can
        // read it.
        menuId = bundle.getString("ID");
        lin = findViewById(R.id.middle);
        PACKAGE_NAME = getApplicationContext().getPackageName();
        if (menuId.equals("btn1")) {
            btntotal = getResources().getStringArray(R.array.btn1);
        } else if (menuId.equals("btn2")) {
            btntotal = getResources().getStringArray(R.array.btn2);
        } else {
            // Shows a toast and leaves btntotal empty, which gives an empty list.
            Toast.makeText(OneSubMenuActivity.this, "Else", Toast.LENGTH_SHORT).show();
        }

        count = btntotal.length;

        for (int i = 0; i < count; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so the 10px gap between buttons is not scaled for screen
            // density.
            params.setMargins(0, 10, 0, 0);
            Button button = new Button(getApplicationContext());

            // The button id doubles as the item index passed to the details screen
            button.setId(i);

            button.setLayoutParams(params);
            // Entries may contain markup; with setMaxLines(1), long titles stay on one line.
            button.setText(Html.fromHtml(btntotal[i]));
            button.setBackgroundResource(R.drawable.mainlist_row_bg);
            button.setTextColor(Color.BLACK);
            button.setMaxLines(1);
            // Every button gets its own listener, and all of them read the shared menuId.
            button.setOnClickListener(new SubItemClickListener());
            lin.addView(button);
        }
    }

    // RateUs of your App
    void rateUs() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + PACKAGE_NAME));
        startActivity(intent);
    }

    // More Apps of Developer
    void moreApps() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri
                .parse("https://play.google.com/store/apps/developer?id=Sample%20Studio"));
        startActivity(intent);
    }

    // Create Menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only menuMoreApps and menuRateUs are handled; any other item goes to the superclass.
        getMenuInflater().inflate(R.menu.second, menu);
        return true;
    }

    // Handle action bar items
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuMoreApps:
                moreApps();
                return true;
            case R.id.menuRateUs:
                rateUs();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Read by SubItemClickListener and forwarded as the "ID" extra.
     */
    String menuId = null;

    class SubItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(OneSubMenuActivity.this,
                    OneMenuDetailsActivity.class);

            Bundle b = new Bundle();
            b.putString("ID", menuId);
            // The button id equals its array index; for example, the third button (id 2) opens
            // entry 2, which the details screen labels as 3.
            b.putInt("Index", v.getId());
            intent.putExtras(b);
            startActivity(intent);
        }
    }
}

/*
 * Builds a column of buttons from a string-array resource chosen by the "ID" extra, and opens
 * MenuDetailsActivity with that id and the tapped button's position. It also loads a banner ad
 * into the layout's adView, plus an interstitial that shows itself from its listener once it has
 * loaded. The options menu opens store pages for rating this app and for more apps. rateUs depends
 * on PACKAGE_NAME having been set in onCreate.
 */
package com.dravarex.narendramodiapp;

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

public class SubMenuActivity extends AppCompatActivity {

    /**
     * Number of buttons built; it equals btntotal.length once onCreate has chosen the array.
     */
    int count = 0;
    /**
     * Starts empty so that an unrecognised menu id builds no buttons instead of leaving the array
     * null.
     */
    String[] btntotal = {};
    String menuId = null;
    /**
     * Static, so it holds the package name set by the most recent onCreate and is shared by every
     * instance.
     */
    public static String PACKAGE_NAME;
    LinearLayout middleLayout;

    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_menu);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdView adView = new AdView(this);
        adView.setAdSize (AdSize.SMART_BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
        AdView mAdView = findViewById(R.id.adView);
        // Banner request; the loaded ad appears in the adView declared in the layout.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Create the InterstitialAd and set it up.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Loading is asynchronous: the ad is shown here once it arrives.
                mInterstitialAd.show();
            }
        });
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Shows the ad only if it has already loaded at this point; otherwise onAdLoaded shows it
        // once it arrives.
        if (mInterstitialAd.isLoaded())
        {
            mInterstitialAd.show();
        }
        // read the menu id passed in the intent
        Bundle extras = getIntent().getExtras();
        // The caller must pass an "ID" extra. It selects the button array here and is forwarded
        // unchanged to MenuDetailsActivity on a click.
        menuId = extras.getString("ID");

        middleLayout = findViewById(R.id.middle);

        PACKAGE_NAME=getApplicationContext().getPackageName();

        // Example: ID "btn2" loads R.array.btn2, and if that array has 5 entries, 5 buttons with
        // ids 0 to 4 are added.
        if (menuId.equals("btn1")) {
            btntotal = getResources().getStringArray(R.array.btn1);
        } else if (menuId.equals("btn2")) {
            btntotal = getResources().getStringArray(R.array.btn2);
        } else {
            // Unknown menu id: show a Toast message
            Toast.makeText(SubMenuActivity.this,"Else",Toast.LENGTH_SHORT).show();
        }
        count = btntotal.length;

        for (int j = 0; j < count; j++) {
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            // Leaves a 10 px gap above each button; setMargins takes pixels, not dp.
            lparams.setMargins(0,10,0,0);

            Button b = new Button(getApplicationContext());
            // The loop index doubles as the view id, so onClick reads the tapped item's position
            // from v.getId().
            b.setId(j);
            b.setLayoutParams(lparams);
            // Array entries may contain HTML markup, which is rendered into styled text.
            b.setText(Html.fromHtml(btntotal[j]));
            b.setBackgroundResource(R.drawable.mainlist_row_bg);
            b.setTextColor(Color.BLACK);
            b.setMaxLines(1);
            b.setOnClickListener(new SubItemClickListener());

            middleLayout.addView(b);
        }
    }

    class SubItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The detail screen receives the same menu id plus the index, for example ID "btn1"
            // and Index 2 for the third button.
            Intent intent = new Intent(SubMenuActivity.this, MenuDetailsActivity.class);
            Bundle b = new Bundle();
            b.putString("ID", menuId);
            b.putInt("Index", v.getId());
            intent.putExtras(b);
            startActivity(intent);
        }
    }

    void rateUs(){
        final String URL_PREFIX_RATE = "market://details?id=";
        // Builds a market: URI from the package name. ACTION_VIEW leaves it to whichever installed
        // app handles that scheme to open this app's store entry.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URL_PREFIX_RATE + PACKAGE_NAME)));
    }

    void moreApps(){
        final String URL_PREFIX_MOREAPPS = "https://play.google.com/store/apps/developer?id=Example%20Developer";
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URL_PREFIX_MOREAPPS)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.second, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true to end processing; any other item goes to the superclass
        // implementation.
        switch (item.getItemId()) {
            case R.id.menuMoreApps:
                moreApps();
                return true;
            case R.id.menuRateUs:
                rateUs();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}

/*
 * Shows one entry of a string-array resource and lets the user step through the entries, copy or
 * share the text, and change its size. The "ID" extra picks the array and the "Index" extra picks
 * the entry. display() reads the array, clamps index and fills both text views, and the Prev and
 * Next listeners change index and then call it again. The font step fSize is read from the
 * "fontsize" preferences, applied and written back by fontSize(int), and changed through a
 * seek-bar dialog. Back shows the interstitial ad if it is loaded and finishes the activity once
 * the ad is closed.
 */
package com.dravarex.narendramodiapp;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class OneMenuDetailsActivity extends AppCompatActivity {

	/**
	 * Set in onCreate and used to build the store links in both share messages and in rateUs().
	 */
	public static String PACKAGE_NAME;
	ImageView imgShare, imgPrev, imgNext, imgCopy;
	/**
	 * Set from the "ID" extra; display() calls equals on it, so the extra must be present.
	 */
	String mainid = null;
	/**
	 * Zero-based position in the chosen array; Prev or Next can leave it one outside the array
	 * until display() clamps it.
	 */
	int index = 0;
	TextView tv, tv2;
	SeekBar sb;
	/**
	 * Font step from 0 to 10; fontSize(int) maps it to a text size, and an unset preference gives
	 * step 1.
	 */
	int fSize;
	ScrollView sv1;
	// Editor for Shared preference
	SharedPreferences prefs;
	/**
	 * Shared by fontSize(int) and the dialog's OK listener; both of them commit through it.
	 */
	SharedPreferences.Editor edit;
	/**
	 * Loaded once in onCreate and shown only from onBackPressed.
	 */
	InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu_details);

		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000001");

		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
		mInterstitialAd.loadAd(new AdRequest.Builder().build());

		PACKAGE_NAME = getApplicationContext().getPackageName();
		// Both "ID" and "Index" are expected; getExtras returns null when the intent carries no
		// extras.
		Bundle b = getIntent().getExtras();
		mainid = b.getString("ID");
		index = b.getInt("Index");

		tv2 = findViewById(R.id.textView1);
		// The underline flag is ORed in so the flags the view already has are kept.
		tv2.setPaintFlags(tv2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

		imgShare = findViewById(R.id.imgshare);
		imgPrev = findViewById(R.id.imgprev);
		imgNext = findViewById(R.id.imgnext);
		imgCopy = findViewById(R.id.imgCopy);
		imgPrev.setClickable(true);
		imgNext.setClickable(true);
		imgCopy.setClickable(true);
		imgCopy.setOnClickListener(new CopyClipListener());
		imgPrev.setOnClickListener(new PrevClickListener());
		imgNext.setOnClickListener(new NextClickListener());
		imgShare.setClickable(true);
		imgShare.setOnClickListener(new ShareClickListener());

		sv1 = findViewById(R.id.scrollViewRead);

		// Detailed information
		tv = findViewById(R.id.txtDetails);
		tv.setText("");

		// Shared Preferences for font size
		prefs = getSharedPreferences("fontsize", Context.MODE_PRIVATE);
		edit = prefs.edit();
		// With no stored value the step is 1, which fontSize(int) turns into 20sp.
		fSize = prefs.getInt("size", 1);
		// The saved size is applied before display() fills the text; this call also writes the
		// same step back and commits it.
		fontSize(fSize);

		display();

	}

	@Override
	public void onBackPressed() {
		// If the ad is not ready, Back behaves normally and closes the screen at once.
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					super.onAdClosed();
					// Finishing inside onAdClosed keeps the activity open until the user dismisses
					// the ad.
					OneMenuDetailsActivity.this.finish();
				}
			});

		} else{
			super.onBackPressed();
		}
	}

	class ShareClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			onClickWhatsApp(v);

		}

	}

	/**
	 * Sends the shown text plus a store link as plain text. getPackageInfo throws
	 * NameNotFoundException when the package com.whatsapp is not installed, and that case only
	 * shows a toast.
	 */
	public void onClickWhatsApp(View view) {
		PackageManager pm = getPackageManager();
		try {

			Intent waIntent = new Intent(Intent.ACTION_SEND);
			waIntent.setType("text/plain");
			String msg = tv.getText().toString() + "\n\nDownload Now!\n\n"
					+ "To Check Out Schemes & Amazing Facts About Mr. Narendra Modi…"
					+ " \nhttps://play.google.com/store/apps/details?id="
					+ PACKAGE_NAME;

			// Check if package exists or not. If not then code
			// in catch block will be called
			pm.getPackageInfo("com.whatsapp",
					PackageManager.GET_META_DATA);
			// Limits the send to that one package, so the chooser offers only its targets.
			waIntent.setPackage("com.whatsapp");

			waIntent.putExtra(Intent.EXTRA_TEXT, msg);
			startActivity(Intent.createChooser(waIntent, "Share with"));

		} catch (PackageManager.NameNotFoundException e) {
			Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT)
					.show();

		}
	}

	class PrevClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// At the first entry this makes index -1, and display() puts it back to 0 with a
			// toast.
			index--;
			display();
		}

	}

	class NextClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// At the last entry this goes one past the end, and display() puts it back with a
			// toast.
			index++;
			display();
		}

	}

	class CopyClipListener implements View.OnClickListener {

		@Override
		@SuppressLint("NewApi")
		public void onClick(View v) {
			ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			// Copies the text exactly as shown, which is the HTML-rendered entry.
			ClipData clip = ClipData.newPlainText("label", tv.getText());
			clipboard.setPrimaryClip(clip);

			Toast.makeText(OneMenuDetailsActivity.this,
					"Copied to Clipboard", Toast.LENGTH_SHORT).show();

		}

	}

	// Create Menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.first, menu);
		return true;
	}

	// Handle action bar items
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menuFontSize:
			// The no-argument overload opens the dialog; fontSize(int) applies one step.
			fontSize();
			return true;
		case R.id.menuShare:
			shareApp();
			return true;
		case R.id.menuRateUs:
			rateUs();
			return true;
		case R.id.menuMoreApps:
			moreApps();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// fontSize(progress) commits the step at once, so the last position chosen stays
			// stored even if the dialog is dismissed without OK.
			fontSize(progress);
			fSize = progress;
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {

		}

	}

	class FontSizeDialogListener implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Stores the step that the seek bar last set and commits it again.
			edit.putInt("size", fSize);// Store integer value
			edit.commit();
			sb.setProgress(fSize);
		}

	}

	// FontSize Dialog Box
	void fontSize() {
		// Builds a dialog around a seek bar that starts at the current step and applies each move
		// live.
		LayoutInflater inf = getLayoutInflater();

		View alertView = inf.inflate(R.layout.custom_dialog, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Font Size");
		builder.setView(alertView);

		// Initialize SeekBar
		sb = alertView.findViewById(R.id.seekBar1);
		sb.setProgress(fSize);
		// The listener is attached after setProgress, so setting the start value does not call
		// fontSize(int).
		sb.setOnSeekBarChangeListener(new FontSizeSeekListener());
		builder.setPositiveButton("OK", new FontSizeDialogListener());
		builder.show();

	}

	void shareApp() {
		// Same message pattern as onClickWhatsApp, but it goes to any app that accepts plain text
		// through the chooser.
		String share = tv.getText().toString()
				+ "\n\nFree Download Now!\n\n"
				+ "To Check Out Amazing Facts, Schemes, Life Timeline Gallery & News About Mr. Narendra Modi…"
				+ " \nhttps://play.google.com/store/apps/details?id=" + PACKAGE_NAME;
		Intent shareintent = new Intent(Intent.ACTION_SEND);
		shareintent.setType("text/plain");
		// The subject is a single space; only EXTRA_TEXT carries the content.
		shareintent.putExtra(Intent.EXTRA_SUBJECT, " ");
		shareintent.putExtra(Intent.EXTRA_TEXT, share);
		startActivity(Intent.createChooser(shareintent, "Share via"));
	}

	void rateUs() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The market: scheme hands the app id to a store app that can open it.
		intent.setData(Uri.parse("market://details?id=" + PACKAGE_NAME));
		startActivity(intent);

	}

	void moreApps() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Opens the developer's store page, not this app's listing.
		intent.setData(Uri
				.parse("https://play.google.com/store/apps/developer?id=Sample%20Studio"));
		startActivity(intent);

	}

	void display() {
		// Each new entry starts scrolled to the top.
		sv1.scrollTo(0, 0);
		
		// Index 0-based; both branches clamp it into the array before reading, so Prev and Next
		// may step one past either end and land back on the bound with a toast.
		// Only "btn1" and "btn2" have content; any other ID leaves both text views as set in
		// onCreate.
		if (mainid.equals("btn1")) {
			String details[] = getResources().getStringArray(R.array.btn1details);
			// The upper bound is checked first, so the array must not be empty: index always ends
			// at 0 or higher and is then read.
			if (index > (details.length - 1)) {
				Toast.makeText(this, "You Have Reached At Last", Toast.LENGTH_SHORT).show();
				index = details.length - 1;
			}
			if (index < 0) {
				Toast.makeText(this, "You Have Reached At First", Toast.LENGTH_SHORT).show();
				index = 0;
			}
			// Sets a fixed label followed by ":" and the one-based position; index 4 shows as 5.
			tv2.setText("\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00b5\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u2026\u00e2\u20ac\u0153\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00a8 \u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u00a2\u00e2\u201a\u00ac\u00c2\u00a2\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00ae\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a5\u00c3\u00a2\u00e2\u20ac\u0161\u00c2\u00ac \u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u00a2\u00e2\u201a\u00ac\u00c2\u00a2\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00b0\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00a3\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a5\u00c3\u201a\u00c2\u008d\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00af\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00be\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00b8\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00be\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00a0\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a5\u00c3\u00a2\u00e2\u20ac\u0161\u00c2\u00ac 5 \u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00b8\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a5\u00c3\u00a2\u00e2\u201a\u00ac\u00c2\u00b9\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00aa\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a5\u00c3\u00a2\u00e2\u201a\u00ac\u00c2\u00a1 \u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u00a2\u00e2\u201a\u00ac\u00c2\u00b0\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00aa\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00be\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00af :"+(index+1));
			// Entries may hold HTML markup, which fromHtml renders into styled text.
			tv.setText(Html.fromHtml(details[index]));
		} else if (mainid.equals("btn2")) {
			// Same clamping and display as the branch above, using the btn2details array.
			String details[] = getResources().getStringArray(R.array.btn2details);
			if (index > (details.length - 1)) {
				Toast.makeText(this, "You Have Reached At Last", Toast.LENGTH_SHORT).show();
				index = details.length - 1;
			}
			if (index < 0) {
				Toast.makeText(this, "You Have Reached At First", Toast.LENGTH_SHORT).show();
				index = 0;
			}
			tv2.setText("\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00b5\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u2026\u00e2\u20ac\u0153\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00a8 \u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u00a2\u00e2\u201a\u00ac\u00c2\u00a2\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00ae\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a5\u00c3\u00a2\u00e2\u20ac\u0161\u00c2\u00ac \u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u00a2\u00e2\u201a\u00ac\u00c2\u00a2\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00b0\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00a3\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a5\u00c3\u201a\u00c2\u008d\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00af\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00be\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00b8\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00be\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00a0\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a5\u00c3\u00a2\u00e2\u20ac\u0161\u00c2\u00ac 5 \u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00b8\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a5\u00c3\u00a2\u00e2\u201a\u00ac\u00c2\u00b9\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00aa\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a5\u00c3\u00a2\u00e2\u201a\u00ac\u00c2\u00a1 \u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u00a2\u00e2\u201a\u00ac\u00c2\u00b0\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00aa\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00be\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00af :"+(index+1));
			tv.setText(Html.fromHtml(details[index]));
		} 
	}

	// Method for managing its font size
	void fontSize(int step) {
		// Each step from 0 to 10 maps to 15 + 5 × step sp; for example, step 3 gives 30. Any other
		// step leaves the size and the stored value unchanged.
		switch (step) {
		case 0:
			edit.putInt("size", step);
			tv.setTextSize(15);
			break;
		case 1:
			edit.putInt("size", step);
			tv.setTextSize(20);
			break;
		case 2:
			edit.putInt("size", step);
			tv.setTextSize(25);
			break;
		case 3:
			edit.putInt("size", step);
			tv.setTextSize(30);
			break;
		case 4:
			edit.putInt("size", step);
			tv.setTextSize(35);
			break;
		case 5:
			edit.putInt("size", step);
			tv.setTextSize(40);
			break;
		case 6:
			edit.putInt("size", step);
			tv.setTextSize(45);
			break;
		case 7:
			edit.putInt("size", step);
			tv.setTextSize(50);
			break;
		case 8:
			edit.putInt("size", step);
			tv.setTextSize(55);
			break;
		case 9:
			edit.putInt("size", step);
			tv.setTextSize(60);
			break;
		case 10:
			edit.putInt("size", step);
			tv.setTextSize(65);
			break;
		default:
			break;

		}
		// Runs on every call, so each seek-bar move writes the preference at once.
		edit.commit();
	}

}

/*
 * Shows one entry at a time from one of two string-array resources, chosen by the "ID" extra and
 * starting at the "Index" extra. Previous and next buttons step a shared index and call display,
 * which clamps the index into range before showing the entry. The text size is a step from 0 to
 * 10, kept in the "fontsize" preferences and applied by fontSize(int); a seek-bar dialog from the
 * options menu changes it live. The shown text can be copied, shared through a chooser or sent to
 * the com.whatsapp package. Back shows the loaded interstitial first and finishes when it closes.
 */
package com.dravarex.narendramodiapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MenuDetailsActivity extends Activity {

	TextView tv,tv2;
	ImageView imgShare,imgNext,imgPrev,imgCopy;
	/**
	 * Zero-based position in the selected array; the buttons move it freely and display pulls it
	 * back into range.
	 */
	int index=0;
	/**
	 * Selects the array: "btn1" or "btn2". Any other value leaves the text unchanged.
	 */
	String mainid=null;
	/**
	 * Static so the share and store methods can build links from it; it is set in onCreate before
	 * any of them can run.
	 */
	public static String PACKAGE_NAME;
	SeekBar sb;
	SharedPreferences prefs;
	SharedPreferences.Editor edit;
	/**
	 * Current font step, from 0 to 10. It starts from the saved preference and follows the seek
	 * bar.
	 */
	int fSize;
	ScrollView sv1;
	/**
	 * Loaded once in onCreate; onBackPressed only shows it when isLoaded reports true.
	 */
	InterstitialAd mInterstitialAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu_details);
		
		// for admob on menudetailsactivity


		MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

		//banner ad
		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

		//banner ad
		AdView mAdView = findViewById(R.id.adView);
		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		mAdView.loadAd(adRequest);


		//interstitial ad
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		// The load is asynchronous, so a back press before it finishes takes the plain back path.
		mInterstitialAd.loadAd(new AdRequest.Builder().build());

     PACKAGE_NAME = getApplicationContext().getPackageName();
		
		// Both extras are read with no defaults checked, so the caller must supply "ID" and
		// "Index".
		Bundle b = getIntent().getExtras();
		mainid = b.getString("ID");
		index= b.getInt("Index");
		
		
		tv2 = findViewById(R.id.textView1);
		// ORs the underline flag into the existing flags so that the other paint flags are kept.
		tv2.setPaintFlags(tv2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		
		imgShare = findViewById(R.id.imgshare);
		imgPrev = findViewById(R.id.imgprev);
		imgNext = findViewById(R.id.imgnext);
		imgCopy = findViewById(R.id.imgCopy);
		
		imgPrev.setClickable(true);
		imgNext.setClickable(true);
		imgCopy.setClickable(true);
		
		imgCopy.setOnClickListener(new CopyClickListener());
		imgPrev.setOnClickListener(new PrevClickListener());
		imgNext.setOnClickListener(new NextClickListener());
		imgShare.setClickable(true);
		imgShare.setOnClickListener(new WhatsAppShareListener());
		
		sv1 = findViewById(R.id.scrollViewRead);
		tv = findViewById(R.id.txtDetails);
		// Clears the text until display fills it.
		tv.setText("");
		
		// The editor is needed before fontSize(int) runs, because that method writes through it.
		prefs = getSharedPreferences("fontsize", 0);
		edit = prefs.edit();
		
		// Falls back to step 1, which is 20 sp, when nothing has been saved.
		fSize = prefs.getInt("size", 1);
		// Size is applied before display so the first entry already shows at the saved size.
		fontSize(fSize);
		display();
	}

	@Override
	public void onBackPressed() {
		if(mInterstitialAd.isLoaded())
		{
			mInterstitialAd.show();
			// The listener finishes the activity once the ad closes, so back still leaves the
			// screen after the ad.
			mInterstitialAd.setAdListener(new AdListener() {

				@Override
				public void onAdClosed() {
					super.onAdClosed();

					finish();
				}
			});
		}
		else
		{
			super.onBackPressed();
		}
	}
	
	 /**
	  * Builds the entry text plus a store link for this package and sends it only to the
	  * com.whatsapp package. If that package is missing, a toast is shown instead.
	  */
	 public void onClickWhatsApp(View view) {
		 
		   		  PackageManager pm=getPackageManager();
		   		  try {
		 
		  Intent waIntent = new Intent(Intent.ACTION_SEND);
		  waIntent.setType("text/plain");
		  String text = tv.getText().toString() + "\n\nFree Download Now!\n\n" + "To Check Out Schemes & Amazing Facts About Mr. Narendra Modi… \n" + "https://play.google.com/store/apps/details?id="+PACKAGE_NAME;
		  // throws NameNotFoundException when WhatsApp is not installed
		  pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
		  // Limits the intent to that one package, so the chooser only offers its targets.
		  waIntent.setPackage("com.whatsapp");
		  waIntent.putExtra(Intent.EXTRA_TEXT, text);
		 startActivity(Intent.createChooser(waIntent, "Share with"));
		  } catch (PackageManager.NameNotFoundException e) {
		  Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT)
		  .show();

		 }

	 }
	 
	class CopyClickListener implements OnClickListener{
		@SuppressLint("NewApi") @Override
		public void onClick(View v) {
			
			ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			// Copies the displayed text, which is the current entry after HTML conversion.
			ClipData data=ClipData.newPlainText("label", tv.getText());
			clipboard.setPrimaryClip(data);

			   Toast.makeText(MenuDetailsActivity.this, "Copied to Clipboard", Toast.LENGTH_SHORT).show();
		}
	}
		
	class PrevClickListener implements OnClickListener{
		@Override
		public void onClick(View v) {
			// This can drop below zero; display resets it to 0 and shows a toast.
			index--;
			display();
		}
	}
	class NextClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			// This can pass the last entry; display moves it back to the last index.
			index++;
			display();
		}
	}
	

		class WhatsAppShareListener implements OnClickListener {
			@Override
			public void onClick(View v) {
				onClickWhatsApp(v);
			}
		}
	
	/**
	 * Opens a dialog with a seek bar that previews each size step as it changes. OK saves the
	 * chosen step.
	 */
	void fontSize(){
		
		LayoutInflater inflater = getLayoutInflater();
		View dialog = inflater.inflate(R.layout.custom_dialog, null);
		
		AlertDialog.Builder build = new AlertDialog.Builder(this);
		build.setTitle("Font Size");
		build.setView(dialog);
		sb = dialog.findViewById(R.id.seekBar1);
		// The progress is set before the listener is attached, so the starting value does not
		// trigger a resize.
		sb.setProgress(fSize);
		sb.setOnSeekBarChangeListener(new FontSeekBarListener());
		build.setPositiveButton("OK", new FontSizeOkListener());
		build.show();
		
	}
	class FontSizeOkListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Saves the final step. The seek-bar callback has already committed each step it
			// passed through.
			edit.putInt("size", fSize);
			edit.commit();
			sb.setProgress(fSize);
			return;
		}
	}
	
	class FontSeekBarListener implements OnSeekBarChangeListener {
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// Applies the size at once; a progress outside 0 to 10 matches no case and leaves the
			// size as it was.
			fontSize(progress);
			fSize =progress;
			return;
			}
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}
	}
	
	/**
	 * Shares the entry text and the store link through a general chooser, unlike onClickWhatsApp,
	 * which targets one package.
	 */
	void shareApp() {
		String text = tv.getText().toString() + "\n\nDownload Now!\n\n" + "To Check Out Schemes & Amazing Facts About Mr. Narendra Modi… \n" + "https://play.google.com/store/apps/details?id="+PACKAGE_NAME;
	
	
			Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_SUBJECT, " ");
				intent.putExtra(Intent.EXTRA_TEXT, text);
			 startActivity(Intent.createChooser(intent, "Share via"));

	}
		
	void rateUs(){
		// Opens this package's store listing through the market scheme.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE_NAME)));
	}
	
	void moreApps(){
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Studio")));
	}
	
	
	
// Shows the current entry of the selected list, keeping the index within its bounds
	void display(){
		// Each new entry starts at the top instead of at the previous scroll position.
		sv1.scrollTo(0, 0);
		if(mainid.equals("btn1")){
			final String[] array = getResources().getStringArray(R.array.btn1details);
			// Clamps a high index, for example 5 with 3 entries: a toast shows and the index
			// becomes 2.
			if(index>array.length - 1)
			{
				Toast.makeText(MenuDetailsActivity.this, "You Have Reached At Last", Toast.LENGTH_SHORT).show();
				index =array.length - 1;
			}
			// Clamps a low index: -1 becomes 0 with a toast, so a double press at either end only
			// repeats the toast.
			if(index < 0){
				Toast.makeText(MenuDetailsActivity.this, "You Have Reached At First", Toast.LENGTH_SHORT).show();
				index = 0;
			}
			// Header is a fixed label plus the one-based position, so index 2 shows 3.
			tv2.setText("\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00b5\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u2026\u00e2\u20ac\u0153\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00a8 \u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u00a2\u00e2\u201a\u00ac\u00c2\u00a2\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00ae\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a5\u00c3\u00a2\u00e2\u20ac\u0161\u00c2\u00ac \u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u00a2\u00e2\u201a\u00ac\u00c2\u00a2\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00b0\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00a3\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a5\u00c3\u201a\u00c2\u008d\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00af\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00be\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00b8\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00be\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00a0\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a5\u00c3\u00a2\u00e2\u20ac\u0161\u00c2\u00ac 5 \u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00b8\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a5\u00c3\u00a2\u00e2\u201a\u00ac\u00c2\u00b9\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00aa\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a5\u00c3\u00a2\u00e2\u201a\u00ac\u00c2\u00a1 \u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u00a2\u00e2\u201a\u00ac\u00c2\u00b0\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00aa\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00be\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00af :"+ (index+1));
			// Entries are stored as HTML markup and rendered as styled text.
			tv.setText(Html.fromHtml(array[index]));
		}
		else if(mainid.equals("btn2")){
			final String[] array = getResources().getStringArray(R.array.btn2details);
			if(index>array.length - 1)
			{
				Toast.makeText(MenuDetailsActivity.this, "You Have Reached At Last", Toast.LENGTH_SHORT).show();
				index =array.length - 1;
			}
			if(index < 0){
				Toast.makeText(MenuDetailsActivity.this, "You Have Reached At First", Toast.LENGTH_SHORT).show();
				index = 0;
			}
			tv2.setText("\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00b5\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u2026\u00e2\u20ac\u0153\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00a8 \u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u00a2\u00e2\u201a\u00ac\u00c2\u00a2\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00ae\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a5\u00c3\u00a2\u00e2\u20ac\u0161\u00c2\u00ac \u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u00a2\u00e2\u201a\u00ac\u00c2\u00a2\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00b0\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00a3\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a5\u00c3\u201a\u00c2\u008d\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00af\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00be\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00b8\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00be\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00a0\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a5\u00c3\u00a2\u00e2\u20ac\u0161\u00c2\u00ac 5 \u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00b8\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a5\u00c3\u00a2\u00e2\u201a\u00ac\u00c2\u00b9\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00aa\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a5\u00c3\u00a2\u00e2\u201a\u00ac\u00c2\u00a1 \u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u00a2\u00e2\u201a\u00ac\u00c2\u00b0\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00aa\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00be\u00c3\u0192\u00c2\u00a0\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00af :"+(index+1));
			tv.setText(Html.fromHtml(array[index]));
		}
		
		
	}
	/**
	 * Maps step n to a size of 15 + 5n sp, so step 0 is 15 sp and step 10 is 65 sp. It also saves
	 * the step.
	 */
	void fontSize(int step){
		
		switch(step){
		case 0:
			edit.putInt("size", 0);
			tv.setTextSize(15);
			break;
		case 1:
			edit.putInt("size", 1);
			tv.setTextSize(20);
			break;
		case 2:
			edit.putInt("size", 2);
			tv.setTextSize(25);
			break;
		case 3:
			edit.putInt("size", 3);
			tv.setTextSize(30);
			break;
		case 4:
			edit.putInt("size", 4);
			tv.setTextSize(35);
			break;
		case 5:
			edit.putInt("size", 5);
			tv.setTextSize(40);
			break;
		case 6:
			edit.putInt("size", 6);
			tv.setTextSize(45);
			break;
		case 7:
			edit.putInt("size", 7);
			tv.setTextSize(50);
			break;
		case 8:
			edit.putInt("size", 8);
			tv.setTextSize(55);
			break;
		case 9:
			edit.putInt("size", 9);
			tv.setTextSize(60);
			break;
		case 10:
			edit.putInt("size", 10);
			tv.setTextSize(65);
			break;

		}
		// Commit runs for every call, even when the step matched no case and nothing was written.
		edit.commit();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.first, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Each handled item returns true to consume the selection, and any other item goes to the
		// superclass.
		switch (item.getItemId()) {
		case R.id.menuMoreApps:
			moreApps();
			return true;	
		case R.id.menuRateUs:
			rateUs();
			return true;
		case R.id.menuShare:
			shareApp();
			return true;
		case R.id.menuFontSize:
			fontSize();
			return true;

		default:
			return super.onOptionsItemSelected(item);

		}
	}

}

/*
 * Runs every test once per row of pairs, and the constructor resolves each row's arrays to
 * strings. Screens are started directly with ID and Index extras, then driven by clicks and by
 * options-menu items passed through the screen's own menu callbacks. Outcomes are read from
 * toasts, started intents, the clipboard, the fontsize preferences and text sizes. Expected text
 * goes through Html.fromHtml, so it is compared with what a TextView shows rather than with the
 * raw resource string.
 */
package com.dravarex.narendramodiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Menu;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Each list screen and the details screen it opens, as MainActivity pairs them. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ListAndDetailsTest {
    /**
     * Share texts must end with this link to the app's own store page.
     */
    static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.dravarex.narendramodiapp";

    @ParameterizedRobolectricTestRunner.Parameters(name = "{2}")
    public static List<Object[]> pairs() {
        // Columns follow the constructor: list screen, details screen, ID extra, titles array,
        // texts array; the name pattern {2} labels the runs btn1 and btn2.
        return Arrays.asList(
                new Object[] {SubMenuActivity.class, MenuDetailsActivity.class, "btn1", R.array.btn1, R.array.btn1details},
                new Object[] {OneSubMenuActivity.class, OneMenuDetailsActivity.class, "btn2", R.array.btn2, R.array.btn2details});
    }

    final Class<? extends Activity> list;
    final Class<? extends Activity> details;
    final String id;
    final String[] titles;
    final String[] texts;

    public ListAndDetailsTest(Class<? extends Activity> list, Class<? extends Activity> details, String id, int titles, int texts) {
        this.list = list;
        this.details = details;
        this.id = id;
        this.titles = RuntimeEnvironment.getApplication().getResources().getStringArray(titles);
        this.texts = RuntimeEnvironment.getApplication().getResources().getStringArray(texts);
    }

    @Test
    public void listHasOneButtonPerTitleAndOpensTheTappedEntry() {
        Activity screen = start(list, id, 0);
        LinearLayout buttons = screen.findViewById(R.id.middle);
        assertEquals(titles.length, buttons.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(Html.fromHtml(titles[i]).toString(), ((TextView) buttons.getChildAt(i)).getText().toString());
        }
        // Tapping the second button must pass Index 1, so each list needs at least two titles.
        buttons.getChildAt(1).performClick();
        assertEquals(1, LaunchTest.assertOpened(screen, details, id).getIntExtra("Index", -1));

        // An ID the list does not know gives an "Else" toast and no buttons.
        LinearLayout none = start(list, "unknown", 0).findViewById(R.id.middle);
        assertEquals("Else", ShadowToast.getTextOfLatestToast());
        assertEquals(0, none.getChildCount());
    }

    @Test
    public void readerShowsTheRenderedEntryAndStopsAtBothEnds() {
        Activity screen = start(details, id, texts.length - 1);
        assertShows(screen, texts.length - 1);
        // Raw markup would leave a "<" in the shown text; the test expects none.
        assertFalse(text(screen).contains("<"));
        // Next at the last entry shows a toast and keeps the same entry.
        screen.findViewById(R.id.imgnext).performClick();
        assertEquals("You Have Reached At Last", ShadowToast.getTextOfLatestToast());
        assertShows(screen, texts.length - 1);
        // Steps back one entry at a time, so every entry is checked; with 4 texts the loop checks
        // indexes 2, 1 and 0.
        for (int i = texts.length - 2; i >= 0; i--) {
            screen.findViewById(R.id.imgprev).performClick();
            assertShows(screen, i);
        }
        screen.findViewById(R.id.imgprev).performClick();
        assertEquals("You Have Reached At First", ShadowToast.getTextOfLatestToast());
        assertShows(screen, 0);
        // After the first-entry toast, next still moves on to index 1.
        screen.findViewById(R.id.imgnext).performClick();
        assertShows(screen, 1);
    }

    @Test
    public void copyPutsTheShownTextOnTheClipboard() {
        Activity screen = start(details, id, 1);
        screen.findViewById(R.id.imgCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold the rendered text exactly as it is shown.
        assertEquals(text(screen), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to Clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void whatsAppShareNeedsWhatsAppAndSendsTheEntryWithTheStoreLink() {
        Activity screen = start(details, id, 0);
        screen.findViewById(R.id.imgshare).performClick();
        // With no com.whatsapp package installed, the button shows a toast.
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());

        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // A bare PackageInfo under that name in Robolectric's package manager makes the app treat
        // WhatsApp as installed.
        shadowOf(screen.getPackageManager()).installPackage(whatsApp);
        screen.findViewById(R.id.imgshare).performClick();
        assertEquals("com.whatsapp", assertSharesTheEntry(screen).getPackage());
    }

    @Test
    public void shareFromTheMenuSendsTheEntryWithTheStoreLink() {
        Activity screen = start(details, id, 2);
        select(screen, R.id.menuShare);
        // Unlike the WhatsApp button, the menu share sets no target package and leaves the choice
        // to the chooser.
        assertNull(assertSharesTheEntry(screen).getPackage());
    }

    @Test
    public void fontSizeDialogResizesAndSavesTheStep() {
        // Mode 0 is MODE_PRIVATE; step 3 is saved before the screen starts, so the screen must
        // read it on create.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("fontsize", 0);
        prefs.edit().putInt("size", 3).commit();
        Activity screen = start(details, id, 0);
        TextView text = screen.findViewById(R.id.txtDetails);
        // Text size is in pixels: step 3 gives 30 here and step 5 gives 40 below, 5 px per step.
        assertEquals(30f, text.getTextSize(), 0.01f);

        select(screen, R.id.menuFontSize);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The dialog opens at the saved step.
        assertEquals(3, ((SeekBar) dialog.findViewById(R.id.seekBar1)).getProgress());
        pressOk(dialog);
        assertEquals(3, prefs.getInt("size", -1));

        select(screen, R.id.menuFontSize);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((SeekBar) dialog.findViewById(R.id.seekBar1)).setProgress(5);
        // Moving the bar resizes the text and saves step 5 at once, before OK is pressed.
        assertEquals(40f, text.getTextSize(), 0.01f);
        assertEquals(5, prefs.getInt("size", -1));
        pressOk(dialog);
        assertEquals(5, prefs.getInt("size", -1));

        // A new details screen starts at the saved 40 px.
        TextView next = start(details, id, 1).findViewById(R.id.txtDetails);
        assertEquals(40f, next.getTextSize(), 0.01f);
    }

    @Test
    public void rateUsAndMoreAppsOpenTheStoreFromBothScreens() {
        for (Activity screen : new Activity[] {start(list, id, 0), start(details, id, 0)}) {
            select(screen, R.id.menuRateUs);
            Intent rate = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            // Rate Us opens a market: link to the app's store page; More Apps is checked only by
            // its web prefix.
            assertEquals("market://details?id=com.dravarex.narendramodiapp", rate.getDataString());
            select(screen, R.id.menuMoreApps);
            Intent more = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, more.getAction());
            assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
        }
    }

    @Test
    public void backLeavesTheDetailsScreen() {
        Activity screen = start(details, id, 0);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    /**
     * Skips MainActivity and the list by setting the extras directly; setup runs the screen
     * through create, start and resume.
     */
    Activity start(Class<? extends Activity> screen, String id, int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("ID", id).putExtra("Index", index);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    void assertShows(Activity screen, int index) {
        assertEquals(Html.fromHtml(texts[index]).toString(), text(screen));
        // The counter label ends with the 1-based position, so index 0 must show ":1".
        assertTrue(((TextView) screen.findViewById(R.id.textView1)).getText().toString().endsWith(":" + (index + 1)));
    }

    static String text(Activity screen) {
        return ((TextView) screen.findViewById(R.id.txtDetails)).getText().toString();
    }

    /** Selects an options-menu item the way the action bar does, once the screen has one. */
    static void select(Activity screen, int item) {
        // Requires an action bar first, because the menu is built by hand and could otherwise test
        // a menu that no user can reach.
        assertNotNull(screen instanceof AppCompatActivity ? ((AppCompatActivity) screen).getSupportActionBar() : screen.getActionBar());
        // The PopupMenu only supplies an empty Menu to fill; it is never shown, and the ad view
        // serves only as its anchor.
        Menu menu = new PopupMenu(screen, screen.findViewById(R.id.adView)).getMenu();
        // The screen's own callbacks inflate the menu and handle the found item, as the action bar
        // would.
        screen.onCreateOptionsMenu(menu);
        screen.onOptionsItemSelected(menu.findItem(item));
    }

    static Intent assertSharesTheEntry(Activity screen) {
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String sent = send.getStringExtra(Intent.EXTRA_TEXT);
        // Only the two ends are fixed: the shown entry comes first and the store link comes last,
        // with anything allowed between them.
        assertTrue(sent.startsWith(text(screen)));
        assertTrue(sent.endsWith(STORE_LINK));
        return send;
    }

    static void pressOk(AlertDialog dialog) {
        // The button's listener is delivered through a posted message, so the main looper is idled
        // before the preferences are read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

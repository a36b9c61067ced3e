/*
 * Drives SplashScreen through Robolectric's ActivityController and moves the main looper's clock
 * by hand to pin down when MainActivity is started. It reads the splash's private mPlayer by
 * reflection to follow the sound through pause, resume and destroy. The @Before step runs before
 * every test because each test creates a splash screen that opens the sound.
 * getNextStartedActivity removes what it returns, so each check sees only the starts made since
 * the previous check.
 */
package com.dravarex.narendramodiapp;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Starts the app from its launcher activity, as Android does, through to the main menu. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Robolectric's application for the test; its package name builds both the launch intent and
     * the sound's resource URI.
     */
    Context app = RuntimeEnvironment.getApplication();

    /**
     * MediaInfo(1500, 0) describes a 1500 ms sound that prepares with no delay.
     */
    @Before
    public void describeTheSound() {
        // Robolectric plays no media: it needs the length of the sound that MediaPlayer.create opens.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.shankh),
                new ShadowMediaPlayer.MediaInfo(1500, 0));
    }

    @Test
    public void launcherPlaysTheSoundAndOpensTheMainMenuAfterSixSeconds() {
        // The launcher intent carries no enableTimer extra, so the splash runs with its default
        // timer.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class, launch).setup();
        MediaPlayer player = ReflectionHelpers.getField(splash.get(), "mPlayer");
        assertTrue(player.isPlaying());
        assertFalse(player.isLooping());
        splash.pause();
        assertFalse(player.isPlaying());
        splash.resume();
        assertTrue(player.isPlaying());

        // Two steps pin the delay: nothing has started after 5 s, and MainActivity has started
        // after 6 s.
        ShadowLooper.idleMainLooper(5, SECONDS);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, SECONDS);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        splash.pause().stop().destroy();
        // END is the state that release() leaves a MediaPlayer in, so destroying the splash must
        // release the sound.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());

        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        main.findViewById(R.id.btn1).performClick();
        assertOpened(main, SubMenuActivity.class, "btn1");
        main.findViewById(R.id.btn2).performClick();
        assertOpened(main, OneSubMenuActivity.class, "btn2");
    }

    @Test
    public void turningOrLeavingTheSplashEarlyOpensNoExtraMainMenu() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class, launch).setup();
        // 3 s before recreate and 3 s after it reach the 6 s delay, so a start here would mean the
        // first instance's timer outlived it.
        ShadowLooper.idleMainLooper(3, SECONDS);
        splash.recreate();
        ShadowLooper.idleMainLooper(3, SECONDS);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // Idling 6 s after back and destroy covers any start still pending.
        ShadowLooper.idleMainLooper(6, SECONDS);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void withTheTimerOffTheSplashStaysAndLoopsTheSound() {
        Intent intent = new Intent(app, SplashScreen.class).putExtra("enableTimer", false);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, intent).setup().get();
        ShadowLooper.idleMainLooper(10, SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        assertTrue(ReflectionHelpers.<MediaPlayer>getField(splash, "mPlayer").isLooping());
    }

    /**
     * Pops the next started intent, so calls must follow the click order; the intent is returned
     * so callers can read further extras, such as Index in ListAndDetailsTest.
     */
    static Intent assertOpened(Activity from, Class<? extends Activity> screen, String id) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("ID"));
        return intent;
    }
}

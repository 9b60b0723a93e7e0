/*
 * Robolectric tests of one sign's horoscope screen against the local HoroscopeServer, started once
 * for the class and read over real HTTP. Replies arrive off the main thread, so the tests poll
 * with waitUntil, idling the main looper until the reading text contains the period word the
 * server writes. SpeakingTextToSpeech is installed as the TextToSpeech shadow so the engine
 * reports speaking between speak and stop. Each test builds its own activity and keeps the
 * controller to drive lifecycle steps such as pause.
 */
package welnotor.daily_horoscope.astrology_with_audio;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import horoscopeserver.HoroscopeServer;
import welnotor.daily_horoscope.astrology_with_audio.activity.MainActivity;
import welnotor.daily_horoscope.astrology_with_audio.fragments.Dashboard;
import welnotor.daily_horoscope.astrology_with_audio.fragments.ShowHoroscope;
import welnotor.daily_horoscope.astrology_with_audio.utility.Constants;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A sign's horoscope, loaded from the horoscope server stand-in, and what can be done with it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShowHoroscopeTest.SpeakingTextToSpeech.class)
public class ShowHoroscopeTest {

    /** Robolectric's engine never says it is speaking; this one does from speak until stop. */
    @Implements(TextToSpeech.class)
    public static class SpeakingTextToSpeech extends ShadowTextToSpeech {
        @Implementation
        protected boolean isSpeaking() {
            // Both parts matter: before any speak there is no last text, and after stop isStopped
            // makes this false again.
            return getLastSpokenText() != null && !isStopped();
        }
    }

    /**
     * Shared by every test in the class; aFailedRequestTakesTheProgressDialogAway replaces it
     * after stopping it.
     */
    private static HttpServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        server = HoroscopeServer.start(HoroscopeServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        // A delay of 0 closes the server at once without waiting for exchanges in flight.
        server.stop(0);
    }

    @Before
    public void setUp() {
        // With no interstitial, the latest dialog in these tests is the progress dialog.
        Constants.showInterAd = false;
        // buildActivity(...).setup() keeps the controller, which the speech test uses to pause the
        // activity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lets the main looper run until done holds, for at most ten seconds. */
    private void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Ten seconds in nanoseconds; on timeout the method just returns and the caller's
        // assertions then fail.
        long end = System.nanoTime() + 10_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            // The sleep leaves time for the network thread, and idling then runs the callbacks it
            // posted to the main thread.
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }

    private void waitForReading(String span) throws InterruptedException {
        // The server writes "this day " for today and "this week ", "this month " or "this year "
        // for the others, so this waits for a given period's reading.
        waitUntil(() -> text(R.id.horoscopeText).contains("this " + span + " "));
    }

    private void openLoaded(int tile) throws InterruptedException {
        tap(tile);
        waitForReading("day");
    }

    /**
     * Tabs are the strip's children in order; the tests treat index 0 as today and 1 to 3 as week,
     * month and year.
     */
    private void selectTab(int index) {
        ((ViewGroup) activity.findViewById(R.id.tabStrip)).getChildAt(index).performClick();
    }

    @Test
    public void tileOpensTheSignWithTodaysReading() throws Exception {
        tap(R.id.capricornLV);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof ShowHoroscope);
        // The Capricorn tile shows the capricornus drawable, and the screen turns on the up arrow.
        assertEquals(R.drawable.capricornus, shadowOf(((ImageView) activity.findViewById(R.id.signImage)).getDrawable()).getCreatedFromResId());
        assertEquals("Capricorn", text(R.id.signName));
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        waitForReading("day");
        assertTrue(text(R.id.horoscopeText).startsWith("Capricorn "));
        // The duration view holds the same text as the horoscope view, as asserted here.
        assertEquals(text(R.id.horoscopeText), text(R.id.duration));
        Dialog hud = ShadowDialog.getLatestDialog();
        // The progress dialog shown for the request has been dismissed once the reading arrived.
        assertTrue(shadowOf(hud).hasBeenDismissed());
        assertFalse(hud.isShowing());
    }

    @Test
    public void eachTabLoadsItsPeriodOnceAndKeepsIt() throws Exception {
        openLoaded(R.id.leoLV);
        String today = text(R.id.horoscopeText);
        String[] spans = {"week", "month", "year"};
        String[] readings = new String[3];
        for (int i = 0; i < 3; i++) {
            selectTab(i + 1);
            waitForReading(spans[i]);
            readings[i] = text(R.id.horoscopeText);
            assertTrue(readings[i].startsWith("Leo "));
        }
        // All four periods are loaded; going back to week and then today must give the earlier
        // text without the old progress dialog showing again.
        Dialog hud = ShadowDialog.getLatestDialog();
        selectTab(1);
        assertFalse(hud.isShowing());
        assertEquals(readings[0], text(R.id.horoscopeText));
        assertEquals(readings[0], text(R.id.duration));
        selectTab(0);
        assertFalse(hud.isShowing());
        assertEquals(today, text(R.id.horoscopeText));
    }

    @Test
    public void aFailedRequestTakesTheProgressDialogAway() throws Exception {
        // With the server stopped every request fails, which the screen has to handle by hiding
        // its progress dialog.
        server.stop(0);
        try {
            tap(R.id.cancerLV);
            Dialog hud = ShadowDialog.getLatestDialog();
            waitUntil(() -> !hud.isShowing());
            assertFalse(hud.isShowing());
            selectTab(1);
            // Nothing was cached, so the week tab starts a request and the same dialog object
            // shows again until that request fails too.
            assertTrue(hud.isShowing());
            waitUntil(() -> !hud.isShowing());
            assertFalse(hud.isShowing());
        } finally {
            // Restarted in finally so later tests, and stopServer, find a running server.
            server = HoroscopeServer.start(HoroscopeServer.DEFAULT_PORT);
        }
    }

    @Test
    public void speakReadsTheHoroscopeAndPausingStopsIt() throws Exception {
        openLoaded(R.id.ariesLV);
        tap(R.id.speak);
        ShadowTextToSpeech speech = shadowOf(MainActivity.tts);
        // The spoken text is the horoscope text, queued with QUEUE_FLUSH.
        assertEquals(text(R.id.horoscopeText), speech.getLastSpokenText());
        assertEquals(TextToSpeech.QUEUE_FLUSH, speech.getQueueMode());
        // Pausing the activity has to stop the speech.
        controller.pause();
        assertTrue(speech.isStopped());
    }

    @Test
    public void whatsappSendsTheFormattedTextOrSaysItIsMissing() throws Exception {
        openLoaded(R.id.virgoLV);
        tap(R.id.whatsapp);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // The send intent is aimed at the WhatsApp package by name.
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals(formatted(R.string.whatsapp_share), sent.getStringExtra(Intent.EXTRA_TEXT));

        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent no
        // installed activity handles, as a device would, which leads to the toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        tap(R.id.whatsapp);
        assertEquals("Whatsapp Not Installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOpensAChooserWithSubjectAndText() throws Exception {
        openLoaded(R.id.piscesLV);
        tap(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("My Horoscope", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(formatted(R.string.simple_share), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The message a share string makes of the duration, the horoscope text and the store link. */
    private String formatted(int message) {
        // The share strings take three format arguments: the duration, the horoscope text and the
        // store link built from the package name.
        return activity.getString(message, text(R.id.duration), text(R.id.horoscopeText),
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
    }

    @Test
    public void copyPutsTheHoroscopeOnTheClipboard() throws Exception {
        openLoaded(R.id.geminiLV);
        tap(R.id.copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(R.id.horoscopeText), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied To Clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upAndBackReturnToTheDashboardAndRestoreTheActionBar() throws Exception {
        openLoaded(R.id.taurasLV);
        // The up button reaches MainActivity.onOptionsItemSelected, which pops the screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof Dashboard);
        int options = activity.getSupportActionBar().getDisplayOptions();
        // Back on the dashboard the title is shown and the up arrow is gone.
        assertEquals(ActionBar.DISPLAY_SHOW_TITLE, options & (ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_HOME_AS_UP));

        openLoaded(R.id.scorpioLV);
        pressBack();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof Dashboard);
        assertFalse(activity.isFinishing());
        // On the dashboard there is nothing to pop, so back finishes the activity.
        pressBack();
        assertTrue(activity.isFinishing());
    }

    private void pressBack() {
        // Both key events are needed: the back press is acted on at key up, and only after a
        // matching key down.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(getMainLooper()).idle();
    }
}

/*
 * Robolectric tests of MainActivity and its dashboard that need no network reply: the tiles, the
 * offline toast, the birth-date dialog, the reminder alarm and its notification, and the
 * interstitial counter. Each test gets a freshly built activity after setUp resets the static ad
 * flags and counter, so none depends on what an earlier test left. Taps go through tap, which
 * idles the main looper so posted fragment changes, toasts and dialogs exist before the
 * assertions.
 */
package welnotor.daily_horoscope.astrology_with_audio;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;

import welnotor.daily_horoscope.astrology_with_audio.activity.MainActivity;
import welnotor.daily_horoscope.astrology_with_audio.fragments.Dashboard;
import welnotor.daily_horoscope.astrology_with_audio.utility.Ads;
import welnotor.daily_horoscope.astrology_with_audio.utility.AlarmReceiver;
import welnotor.daily_horoscope.astrology_with_audio.utility.Constants;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dashboard's jobs that need no horoscope server: start, offline, birth date, reminder, ads. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * TILES, NAMES and IMAGES are parallel: index i names the same sign in all three.
     */
    private static final int[] TILES = {R.id.ariesLV, R.id.libraLV, R.id.taurasLV, R.id.scorpioLV, R.id.geminiLV,
            R.id.sagittariusLV, R.id.cancerLV, R.id.capricornLV, R.id.leoLV, R.id.aquariusLV, R.id.virgoLV, R.id.piscesLV};
    private static final String[] NAMES = {"Aries", "Libra", "Taurus", "Scorpio", "Gemini", "Sagittarius", "Cancer",
            "Capricorn", "Leo", "Aquarius", "Virgo", "Pisces"};
    private static final int[] IMAGES = {R.drawable.aries, R.drawable.libra, R.drawable.taurus, R.drawable.scorpio,
            R.drawable.gemini, R.drawable.sagittarius, R.drawable.cancer, R.drawable.capricornus, R.drawable.leo,
            R.drawable.aquarius, R.drawable.virgo, R.drawable.pisces};

    private MainActivity activity;

    @Before
    public void setUp() {
        // These statics are set before the activity is built, so its onCreate and every tap see no
        // interstitial and a full countdown.
        Constants.showInterAd = false;
        Constants.isAdShown = true;
        Constants.AdCount = Constants.adsPerAction;
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        // Idling runs the work the click posted, such as fragment transactions, toasts and
        // dialogs.
        shadowOf(getMainLooper()).idle();
    }

    private void goOffline() {
        // With no active network, the dashboard's taps take the offline path, which the tests
        // below see as the toast.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void startsOnTheDashboardWithTheButtonAndTwelveSignTiles() {
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof Dashboard);
        assertTrue(activity.getSupportActionBar().isShowing());
        assertTrue(((Button) activity.findViewById(R.id.slideUP)).getText().length() > 0);
        for (int i = 0; i < TILES.length; i++) {
            ViewGroup tile = activity.findViewById(TILES[i]);
            // Each tile holds its image as child 0 and its name as child 1; getCreatedFromResId
            // tells which drawable resource the image came from.
            ImageView image = (ImageView) tile.getChildAt(0);
            assertEquals(IMAGES[i], shadowOf(image.getDrawable()).getCreatedFromResId());
            assertEquals(NAMES[i], ((TextView) tile.getChildAt(1)).getText().toString());
        }
    }

    @Test
    public void offlineTilesAndBirthDateButtonOnlyShowTheToast() {
        goOffline();
        tap(R.id.ariesLV);
        assertEquals("Please Turn On Your Internet Connection", ShadowToast.getTextOfLatestToast());
        // Still on the dashboard, so the offline tap opened no horoscope.
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof Dashboard);

        // Cleared so the next assertion proves the birth-date button raised its own toast and not
        // the tile's.
        ShadowToast.reset();
        tap(R.id.slideUP);
        assertEquals("Please Turn On Your Internet Connection", ShadowToast.getTextOfLatestToast());
        // No fragment under the picker's tag means the date picker was never shown.
        assertNull(activity.getFragmentManager().findFragmentByTag("Select Your Birth Date"));
    }

    @Test
    public void pickedBirthDateShowsAgeAndZodiacSign() {
        tap(R.id.slideUP);
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag("Select Your Birth Date");
        Calendar today = Calendar.getInstance();
        // Only the day of the year is compared, so the picker's latest date is today's date, year
        // aside.
        assertEquals(today.get(Calendar.DAY_OF_YEAR), picker.getMaxDate().get(Calendar.DAY_OF_YEAR));

        // Selecting a day and pressing the picker's OK button is the same path a user takes.
        picker.onDayOfMonthSelected(1990, Calendar.AUGUST, 15);
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        shadowOf(getMainLooper()).idle();

        boolean beforeBirthday = today.get(Calendar.MONTH) < Calendar.AUGUST
                || today.get(Calendar.MONTH) == Calendar.AUGUST && today.get(Calendar.DAY_OF_MONTH) < 15;
        // Same full-years rule as MainActivity: on 10 March, month 2 < 7 makes beforeBirthday true
        // and takes one year off; 15 August is at or before Leo's last day, 22, hence Leo.
        int age = today.get(Calendar.YEAR) - 1990 - (beforeBirthday ? 1 : 0);
        assertEquals("Age: " + age + " years\nZodiac sign: Leo", latestMessage());
    }

    @Test
    public void ageCountsFullYearsAndSignsFollowTheirDates() {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.YEAR, -30);
        // A birth date exactly thirty years ago today counts the birthday as reached: 30.
        showAgeAndZodiac(date);
        assertTrue(latestMessage().startsWith("Age: 30 years"));
        // One day later the birthday is tomorrow, so 29; on 31 December this rolls to 1 January of
        // the next year and still gives 29.
        date.add(Calendar.DAY_OF_MONTH, 1);
        showAgeAndZodiac(date);
        assertTrue(latestMessage().startsWith("Age: 29 years"));

        // Pairs of zero-based month and day on both sides of every sign boundary, e.g. {2, 20} is
        // Pisces's last day and {2, 21} Aries's first.
        int[][] days = {{2, 21}, {3, 19}, {3, 20}, {4, 20}, {4, 21}, {5, 20}, {5, 21}, {6, 22}, {6, 23}, {7, 22},
                {7, 23}, {8, 22}, {8, 23}, {9, 22}, {9, 23}, {10, 21}, {10, 22}, {11, 21}, {11, 22}, {0, 19},
                {0, 20}, {1, 18}, {1, 19}, {2, 20}};
        String[] signs = {"Aries", "Aries", "Taurus", "Taurus", "Gemini", "Gemini", "Cancer", "Cancer", "Leo", "Leo",
                "Virgo", "Virgo", "Libra", "Libra", "Scorpio", "Scorpio", "Sagittarius", "Sagittarius", "Capricorn",
                "Capricorn", "Aquarius", "Aquarius", "Pisces", "Pisces"};
        for (int i = 0; i < days.length; i++) {
            activity.showAgeAndZodiac(1990, days[i][0], days[i][1]);
            // The failure message names the sign and the date as day/month with the month made
            // one-based.
            assertTrue(signs[i] + " on " + days[i][1] + "/" + (days[i][0] + 1), latestMessage().endsWith("Zodiac sign: " + signs[i]));
        }
    }

    private void showAgeAndZodiac(Calendar date) {
        activity.showAgeAndZodiac(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
    }

    private String latestMessage() {
        // The latest dialog's android.R.id.message view holds the text MainActivity puts in its
        // AlertDialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void dailyReminderIsScheduledAndPostsTheNotification() throws Exception {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        // onCreate has already scheduled the reminder, so the next alarm is the daily one with
        // AlarmReceiver as its target.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Firing the PendingIntent delivers the broadcast; idling lets the receiver run and post
        // its notification.
        alarm.operation.send();
        shadowOf(getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(activity.getString(R.string.notificationTitle), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(activity.getString(R.string.notificationMessage), notification.extras.getString(Notification.EXTRA_TEXT));
        // The notification's sound URI has to open and yield at least one byte.
        try (InputStream sound = activity.getContentResolver().openInputStream(notification.sound)) {
            assertTrue(sound.read() >= 0);
        }
        // Tapping the notification leads back to MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void interstitialShowsEveryAdsPerActionTapsAndReloadsOnTheNextDashboardTap() {
        Constants.showInterAd = true;
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored after the offline taps.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Offline taps stay on the dashboard yet still pass through the ad counter.
        goOffline();
        // With adsPerAction 3, for example, taps 1 and 2 take AdCount to 2 and 1 and return early;
        // tap 3 reaches 0, resets the count and shows the ad.
        for (int i = 1; i < Constants.adsPerAction; i++) {
            tap(R.id.ariesLV);
            assertNull(ShadowDialog.getLatestDialog());
        }
        tap(R.id.ariesLV);
        Dialog ad = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        // The ad's dialog is found by its "Advertisement" text; showing it consumes the load, so
        // isLoaded turns false.
        ad.getWindow().getDecorView().findViewsWithText(found, "Advertisement", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(ad.isShowing());
        assertEquals(1, found.size());
        assertFalse(Ads.interstitialAd.isLoaded());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Back online, a tap on the birth-date button loads the next ad and sets isAdShown back to
        // true.
        tap(R.id.slideUP);
        assertTrue(Constants.isAdShown);
        assertTrue(Ads.interstitialAd.isLoaded());
    }

    @Test
    public void noInterstitialWhileShowInterAdIsOff() {
        goOffline();
        // Twice adsPerAction taps take the counter through zero twice, yet showInterAd is false,
        // so no dialog appears and the loaded ad is never used up.
        for (int i = 0; i < 2 * Constants.adsPerAction; i++) {
            tap(R.id.ariesLV);
        }
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(Ads.interstitialAd.isLoaded());
    }
}

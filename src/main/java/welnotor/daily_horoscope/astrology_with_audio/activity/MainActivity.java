/*
 * Runs the app's one screen: onCreate starts the shared speech engine, loads the interstitial into
 * Ads.interstitialAd, schedules the daily reminder and presents the dashboard in the container
 * through a fragment navigation controller. Up and back both pop that controller, and back falls
 * through to the default only when nothing is left to pop. The engine and font sit in static
 * fields that each onCreate replaces, and onDestroy shuts the engine down.
 */
package welnotor.daily_horoscope.astrology_with_audio.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Calendar;
import java.util.Locale;

import kr.pe.burt.android.lib.fragmentnavigationcontroller.FragmentNavigationController;

import welnotor.daily_horoscope.astrology_with_audio.R;
import welnotor.daily_horoscope.astrology_with_audio.fragments.Dashboard;
import welnotor.daily_horoscope.astrology_with_audio.utility.Ads;
import welnotor.daily_horoscope.astrology_with_audio.utility.AlarmReceiver;
import welnotor.daily_horoscope.astrology_with_audio.utility.Constants;

/**
 * Hosts the dashboard and the horoscope screens in one container, owns the speech engine and the
 * interstitial ad, and schedules the daily reminder.
 */
public class MainActivity extends AppCompatActivity {

    public static Typeface font1;
    public static TextToSpeech tts;

    /** Hour of day at which the daily reminder goes off. */
    static final int REMINDER_HOUR = 9;

    /** Zodiac signs by month (0 = January); a month's first sign ends on that month's LAST_DAY. */
    static final String[] SIGNS = {"Capricorn", "Aquarius", "Pisces", "Aries", "Taurus", "Gemini", "Cancer",
            "Leo", "Virgo", "Libra", "Scorpio", "Sagittarius", "Capricorn"};
    /**
     * Example: in August (7), days up to 22 give SIGNS[7] Leo and the 23rd onwards SIGNS[8] Virgo;
     * December after the 21st gives SIGNS[12], the second Capricorn, which is why SIGNS has
     * thirteen entries.
     */
    static final int[] LAST_DAY = {19, 18, 20, 19, 20, 20, 22, 22, 22, 22, 21, 21};

    FragmentNavigationController fragmentNavigationController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        font1 = Typeface.SERIF;

        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // The language is set only when the init callback reports SUCCESS.
                    tts.setLanguage(Locale.US);
                }
            }
        });

        Ads.interstitialAd = new InterstitialAd(this);
        Ads.interstitialAd.loadAd(new AdRequest.Builder().build());

        scheduleDailyReminder();

        fragmentNavigationController = new FragmentNavigationController(getFragmentManager(), R.id.container);
        fragmentNavigationController.presentFragment(new Dashboard());
    }

    private void scheduleDailyReminder() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, REMINDER_HOUR);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // Aims at REMINDER_HOUR:00:00 today, moved a day on if that is already past: at 10:30 the
        // first alarm is 9:00 tomorrow, at 8:00 it is 9:00 today.
        if (calendar.before(Calendar.getInstance())) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The same request code and intent every time give an equal PendingIntent, so AlarmManager
        // cancels the earlier alarm rather than adding a second one when the activity is created
        // again.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(this, 0,
                new Intent(this, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, alarmIntent);
    }

    public void speakOut(String text) {
        // QUEUE_FLUSH drops whatever is being spoken or waiting, so the new text starts at once.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "horoscope");
    }

    /** Shows the age in full years on today's date and the zodiac sign of a birth date (month zero-based). */
    public void showAgeAndZodiac(int year, int monthOfYear, int dayOfMonth) {
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - year;
        // Subtracts one while this year's birthday is still ahead: on 10 March, a birth on 15
        // August 1990 gives the year difference minus one, since month 2 < 7.
        if (today.get(Calendar.MONTH) < monthOfYear
                || (today.get(Calendar.MONTH) == monthOfYear && today.get(Calendar.DAY_OF_MONTH) < dayOfMonth)) {
            age--;
        }
        // monthOfYear must be 0 to 11, or LAST_DAY is indexed out of range.
        String sign = SIGNS[dayOfMonth <= LAST_DAY[monthOfYear] ? monthOfYear : monthOfYear + 1];

        new AlertDialog.Builder(this)
                .setTitle(R.string.birth_date)
                .setMessage(getString(R.string.age_and_zodiac, age, sign))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void reloadAd() {
        Ads.interstitialAd.loadAd(new AdRequest.Builder().build());
        // Set to true after reloading; Ads.showAds sets it to false when it shows the ad.
        Constants.isAdShown = true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            fragmentNavigationController.dismissFragment();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // dismissFragment returns false when there is nothing to pop, and only then does the
        // default back handling finish the activity.
        if (!fragmentNavigationController.dismissFragment()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        tts.shutdown();
        super.onDestroy();
    }
}

/*
 * Drives the main horoscope screen: it inflates a layout holding a birth-date button and twelve
 * sign tiles, binds them with ButterKnife, and sends every click through onViewClicked. Each click
 * first calls Ads.showAds and then checks connectivity; when offline only a toast appears. When
 * online, a sign tile pushes a ShowHoroscope fragment with the sign's drawable and name, while the
 * birth-date button opens a date picker whose result comes back through onDateSet and goes on to
 * MainActivity.showAgeAndZodiac. The Unbinder obtained in onCreateContentView must be released in
 * onDestroyView.
 */
package welnotor.daily_horoscope.astrology_with_audio.fragments;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

import kr.pe.burt.android.lib.fragmentnavigationcontroller.AndroidFragment;
import kr.pe.burt.android.lib.fragmentnavigationcontroller.FragmentNavigationController;

import welnotor.daily_horoscope.astrology_with_audio.R;
import welnotor.daily_horoscope.astrology_with_audio.activity.MainActivity;
import welnotor.daily_horoscope.astrology_with_audio.utility.Ads;
import welnotor.daily_horoscope.astrology_with_audio.utility.Constants;

public class Dashboard extends AndroidFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Root of the inflated layout, kept after onCreateContentView returns it.
     */
    View view;

    String dayOfBirth;

    /**
     * Opens the birth-date picker; the bound views below are null until ButterKnife.bind runs and
     * again after unbind.
     */
    @BindView(R.id.slideUP)
    Button slideUP;

    /**
     * Each sign tile has no handler of its own; all of them route into onViewClicked and are told
     * apart by view id.
     */
    @BindView(R.id.ariesLV)
    LinearLayout ariesLV;
    @BindView(R.id.libraLV)
    LinearLayout libraLV;
    @BindView(R.id.taurasLV)
    LinearLayout taurasLV;
    @BindView(R.id.scorpioLV)
    LinearLayout scorpioLV;
    @BindView(R.id.geminiLV)
    LinearLayout geminiLV;
    @BindView(R.id.sagittariusLV)
    LinearLayout sagittariusLV;
    @BindView(R.id.cancerLV)
    LinearLayout cancerLV;
    @BindView(R.id.capricornLV)
    LinearLayout capricornLV;
    @BindView(R.id.leoLV)
    LinearLayout leoLV;
    @BindView(R.id.aquariusLV)
    LinearLayout aquariusLV;
    @BindView(R.id.virgoLV)
    LinearLayout virgoLV;
    @BindView(R.id.piscesLV)
    LinearLayout piscesLV;

    /**
     * Set in onCreateContentView and released in onDestroyView; a second unbind call throws
     * IllegalStateException.
     */
    Unbinder unbinder;

    /**
     * Captured once when the view is created and reused by goToHoroscopeView for every tile click.
     */
    FragmentNavigationController fragmentNavigationController;

    int zodiac[] = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8};

    /**
     * Positions must stay in step with the indexes used in the click switch: index 0 is Aries, 1
     * Libra, 2 Taurus and so on, alternating signs down to 11 for Pisces.
     */
    int[] imageDrawableId = {R.drawable.aries, R.drawable.libra, R.drawable.taurus, R.drawable.scorpio,
            R.drawable.gemini, R.drawable.sagittarius, R.drawable.cancer, R.drawable.capricornus,
            R.drawable.leo, R.drawable.aquarius, R.drawable.virgo, R.drawable.pisces};
    /**
     * Replaced with a fresh Calendar each time the picker opens, then overwritten with the chosen
     * date in onDateSet.
     */
    Calendar birthdayInstance;

    @Nullable
    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here because the returned view becomes the fragment's
        // content.
        view = inflater.inflate(R.layout.dashboard_horoscope, container, false);
        // Binding has to follow inflation, since it looks the ids up inside this view.
        unbinder = ButterKnife.bind(this, view);
        fragmentNavigationController = getNavigationController();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.slideUP, R.id.ariesLV, R.id.libraLV, R.id.taurasLV, R.id.scorpioLV,
            R.id.geminiLV, R.id.sagittariusLV, R.id.cancerLV, R.id.capricornLV, R.id.leoLV,
            R.id.aquariusLV, R.id.virgoLV, R.id.piscesLV})
    public void onViewClicked(View view) {

        // Runs before the network check, so the ad call happens even when the click ends in the
        // offline toast.
        Ads.showAds();

        if (isNetworkAvailable()) {
            // When the shared flag says no ad has been shown, the activity is asked to reload one
            // before the click is handled.
            if (!Constants.isAdShown)
                ((MainActivity) getActivity()).reloadAd();

            switch (view.getId()) {

                case R.id.slideUP:
                    // A new instance per opening, so a date chosen earlier does not carry over.
                    birthdayInstance = Calendar.getInstance();

                    Calendar now = Calendar.getInstance();
                    // The picker opens on today's date, using Calendar's zero-based month, so
                    // onDateSet gets months in that same form.
                    DatePickerDialog dpd = DatePickerDialog.newInstance(
                            this,
                            now.get(Calendar.YEAR),
                            now.get(Calendar.MONTH), // Initial month selection
                            now.get(Calendar.DAY_OF_MONTH) // Initial day selection

                    );
                    // Caps selection at today, so a birth date in the future cannot be picked.
                    dpd.setMaxDate(Calendar.getInstance());
                    dpd.vibrate(false);
                    // The string is the fragment tag under which the dialog is added to the
                    // fragment manager.
                    dpd.show(getFragmentManager(), "Select Your Birth Date");
                    break;

                case R.id.ariesLV:
                    goToHoroscopeView(imageDrawableId[0], "Aries");
                    break;

                case R.id.libraLV:
                    goToHoroscopeView(imageDrawableId[1], "Libra");
                    break;

                case R.id.taurasLV:
                    goToHoroscopeView(imageDrawableId[2], "Taurus");
                    break;

                case R.id.scorpioLV:
                    goToHoroscopeView(imageDrawableId[3], "Scorpio");
                    break;

                case R.id.geminiLV:
                    goToHoroscopeView(imageDrawableId[4], "Gemini");
                    break;
                case R.id.sagittariusLV:
                    goToHoroscopeView(imageDrawableId[5], "Sagittarius");
                    break;

                case R.id.cancerLV:
                    goToHoroscopeView(imageDrawableId[6], "Cancer");
                    break;

                case R.id.capricornLV:
                    goToHoroscopeView(imageDrawableId[7], "Capricorn");
                    break;

                case R.id.leoLV:
                    goToHoroscopeView(imageDrawableId[8], "Leo");
                    break;

                case R.id.aquariusLV:
                    goToHoroscopeView(imageDrawableId[9], "Aquarius");
                    break;

                case R.id.virgoLV:
                    goToHoroscopeView(imageDrawableId[10], "Virgo");
                    break;

                case R.id.piscesLV:
                    goToHoroscopeView(imageDrawableId[11], "Pisces");
                    break;
            }
        } else {
            Toast.makeText(getActivity(), "Please Turn On Your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Packs the sign's drawable id and name under the keys "drawable" and "sign" and presents a
     * new ShowHoroscope; the receiving side has to read the same keys.
     */
    public void goToHoroscopeView(int value, String sign) {
        Bundle bundle = new Bundle();
        bundle.putInt("drawable", value);
        bundle.putString("sign", sign);
        // The bundle goes onto the navigation controller, not onto the new ShowHoroscope instance.
        fragmentNavigationController.setArguments(bundle);
        fragmentNavigationController.setPresentStyle(30);
        fragmentNavigationController.setInterpolator(new AccelerateDecelerateInterpolator());
        fragmentNavigationController.presentFragment(new ShowHoroscope());
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The month arrives zero-based and goes straight into Calendar.set; picking 5 March 1990
        // gives set(1990, 2, 5).
        birthdayInstance.set(year, monthOfYear, dayOfMonth);

        ((MainActivity) getActivity()).showAgeAndZodiac(year, monthOfYear, dayOfMonth);
    }

    /**
     * Returns false both when there is no active network (getActiveNetworkInfo returns null) and
     * when one exists but is not connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}

/*
 * Shows one zodiac sign's horoscope under daily, weekly, monthly and yearly tabs, with buttons to
 * read it aloud, share it or copy it. onCreateContentView inflates the layout and binds the views.
 * It then reads the sign and its image from the navigation controller's arguments and loads the
 * daily text straight away. Each tab switch either fetches that period through GetHoroscope or
 * redraws it from the array already held for it. Speech goes through MainActivity's shared
 * text-to-speech instance, which onPause stops.
 */
package welnotor.daily_horoscope.astrology_with_audio.fragments;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.mursaat.extendedtextview.AnimatedGradientTextView;

import kr.pe.burt.android.lib.fragmentnavigationcontroller.AndroidFragment;
import kr.pe.burt.android.lib.fragmentnavigationcontroller.FragmentNavigationController;

import net.steamcrafted.materialiconlib.MaterialIconView;

import welnotor.daily_horoscope.astrology_with_audio.R;
import welnotor.daily_horoscope.astrology_with_audio.activity.MainActivity;
import welnotor.daily_horoscope.astrology_with_audio.utility.Ads;
import welnotor.daily_horoscope.astrology_with_audio.utility.GetHoroscope;

/**
 * The class implements TextToSpeech.OnInitListener, but speaking goes through
 * MainActivity.speakOut rather than through an engine created here.
 */
public class ShowHoroscope extends AndroidFragment implements TextToSpeech.OnInitListener {
    @BindView(R.id.signImage)
    ImageView signImage;
    @BindView(R.id.signName)
    AnimatedGradientTextView signName;
    @BindView(R.id.tabStrip)
    NavigationTabStrip tabStrip;
    @BindView(R.id.horoscopeText)
    TextView horoscopeText;
    @BindView(R.id.textAreaScroller)
    ScrollView textAreaScroller;
    @BindView(R.id.speak)
    MaterialIconView speak;
    @BindView(R.id.whatsapp)
    MaterialIconView whatsapp;
    @BindView(R.id.share)
    MaterialIconView share;
    @BindView(R.id.copy)
    MaterialIconView copy;
    @BindView(R.id.duration)
    TextView duration;

    View view;
    Unbinder unbinder;

    ProgressDialog progressDialog;
    /**
     * This keeps its initial value when the arguments carry no "sign" key, and that value is
     * passed to every load call.
     */
    String sign = "";
    /**
     * Holds the index of the last tab whose selection started; only the tab listener writes it.
     */
    int selectedTab = 0;

    GetHoroscope getHoroscope;

    FragmentNavigationController fragmentNavigationController;

    KProgressHUD hud;
    /**
     * Per-period caches that hold GetHoroscope's return values. Null or empty means the period is
     * not loaded yet, so the next selection of that tab fetches again. When filled, index 0 is the
     * horoscope text and index 1 is the period label shown in duration.
     */
    String[] daily, weekly, monthly, yearly;

    @Override
    @Nullable
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.horoscope_view, container, false);
        // Binding must come before any use of the annotated view fields below. The Unbinder is
        // kept so that onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);

        // This spinner is passed to every GetHoroscope load call, and it dims the screen behind it
        // by half.
        hud = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(.50f)
                .setMaxProgress(100);

        fragmentNavigationController = getNavigationController();

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle("Please Wait");
        // GetHoroscope is built after binding because it takes the bound tabStrip, horoscopeText
        // and duration views; building it earlier would hand it nulls.
        getHoroscope = new GetHoroscope(getActivity(), tabStrip, horoscopeText, duration);

        // The image, the name and the font are applied only when a sign is passed. The "drawable"
        // argument is read only in that case.
        if (fragmentNavigationController.getArguments().containsKey("sign")) {
            sign = fragmentNavigationController.getArguments().getString("sign");
            signImage.setImageDrawable(getActivity().getResources().getDrawable(fragmentNavigationController.getArguments().getInt("drawable")));
            signName.setText(sign);
            signName.setTypeface(MainActivity.font1);
        }

        // Shows an up arrow and hides the title while this screen is visible; onDestroyView
        // reverses all three settings.
        if (((MainActivity) getActivity()).getSupportActionBar() != null) {
            ((MainActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
            ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((MainActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Tab 0 is selected before the listener is registered, so this call cannot trigger a load.
        // The daily fetch is made explicitly further down.
        tabStrip.setTabIndex(0, true);
        tabStrip.setOnTabStripSelectedIndexListener(new NavigationTabStrip.OnTabStripSelectedIndexListener() {


            // Fires as a tab selection begins; each case shows an ad, then fetches or redraws that
            // period. For example, opening Weekly twice fetches once, and the second visit redraws
            // weekly[0] and weekly[1], provided the first call returned a non-empty array.
            @Override
            public void onStartTabSelected(String title, int index) {
                selectedTab = index;
                Ads.showAds();
                switch (index) {
                    case 0:
                        if (daily == null || daily.length == 0) {
                            daily = getHoroscope.loadDailyHoroscope("today", sign, hud);
                        } else {
                            horoscopeText.setText(daily[0]);
                            duration.setText(daily[1]);
                        }
                        break;

                    case 1:
                        if (weekly == null || weekly.length == 0) {
                            weekly = getHoroscope.loadWeeklyHoroscope("week", sign, hud);
                        } else {
                            horoscopeText.setText(weekly[0]);
                            duration.setText(weekly[1]);
                        }
                        break;
                    case 2:
                        if (monthly == null || monthly.length == 0) {
                            monthly = getHoroscope.loadMonthlyHoroscope("month", sign, hud);
                        } else {
                            horoscopeText.setText(monthly[0]);
                            duration.setText(monthly[1]);
                        }
                        break;
                    case 3:
                        if (yearly == null || yearly.length == 0) {
                            yearly = getHoroscope.loadYearlyHoroscope("year", sign, hud);
                        } else {
                            horoscopeText.setText(yearly[0]);
                            duration.setText(yearly[1]);
                        }
                        break;
                    // Reached for any index other than the four tabs 0 to 3.
                    default:
                        horoscopeText.setText("Some Error, Please try Later");
                }
            }

            @Override
            public void onEndTabSelected(String title, int index) {

            }
        });

        // Loads the first content for tab 0, which the listener never loaded. When the result is
        // non-empty it seeds the daily cache, so returning to Daily does not fetch again.
        daily = getHoroscope.loadDailyHoroscope("today", sign, hud);

        speak.setOnClickListener(new View.OnClickListener() {
            // Reads the text currently displayed, so it speaks whichever period's tab is active.
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).speakOut(horoscopeText.getText().toString());
            }
        });

        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The resource string is a format pattern. It is filled with the period label, the
                // horoscope text and a store link built from this app's package name, in that
                // order.
                String text = String.format(
                        getActivity().getResources().getString(R.string.whatsapp_share),
                        duration.getText(),
                        horoscopeText.getText(),
                        "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName()
                );

                Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                whatsappIntent.setType("text/plain");
                // Restricting the intent to one package skips the chooser. When that app is
                // absent, startActivity throws ActivityNotFoundException, which is caught below
                // and shown as a toast.
                whatsappIntent.setPackage("com.whatsapp");
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, text);
                try {
                    startActivity(whatsappIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getActivity(), "Whatsapp Not Installed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = String.format(
                        getActivity().getResources().getString(R.string.simple_share),
                        duration.getText(),
                        horoscopeText.getText(),
                        "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName()
                );

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "My Horoscope");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
                // Wrapping the intent in a chooser makes the user pick a receiving app each time;
                // the subject extra travels alongside the formatted text.
                startActivity(Intent.createChooser(sharingIntent, "Share Using"));
            }
        });

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies only the horoscope body, without the period label or store link that the
                // share buttons add.
                ClipData clip = ClipData.newPlainText("Horoscope", horoscopeText.getText());
                clipboard.setPrimaryClip(clip);
                Ads.showAds();
                Toast.makeText(getActivity(), "Copied To Clipboard", Toast.LENGTH_SHORT).show();

            }
        });
        return view;
    }

    /**
     * Restores the action bar to show its title with no up arrow, undoing onCreateContentView. It
     * then clears the bound view fields, which stay null until the next onCreateContentView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (((MainActivity) getActivity()).getSupportActionBar() != null) {
            ((MainActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(false);
            ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            ((MainActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        // Calling this again without a fresh bind makes the binding's unbind throw
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        // tts is a static field on MainActivity, so speech started here would keep playing after
        // this screen pauses. The null check covers an engine that has not been created yet.
        if (MainActivity.tts != null && MainActivity.tts.isSpeaking()) {
            MainActivity.tts.stop();
        }
        super.onPause();
    }

    @Override
    public void onInit(int status) {

    }

    @OnClick({R.id.speak, R.id.whatsapp, R.id.share, R.id.copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.speak:
                break;
            case R.id.whatsapp:
                break;
            case R.id.share:
                break;
            case R.id.copy:
                break;
        }
    }
}

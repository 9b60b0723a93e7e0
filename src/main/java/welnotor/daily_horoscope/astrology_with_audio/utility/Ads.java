package welnotor.daily_horoscope.astrology_with_audio.utility;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Interstitial ads on taps: every Constants.adsPerAction calls of showAds show the loaded ad, while
 * Constants.showInterAd holds. MainActivity loads the ad and reloads it once it has been shown.
 */
public class Ads {

    public static InterstitialAd interstitialAd;

    public static void showAds() {
        if (--Constants.AdCount > 0) return;
        Constants.AdCount = Constants.adsPerAction;
        if (Constants.showInterAd && interstitialAd.isLoaded()) {
            interstitialAd.show();
            Constants.isAdShown = false;
        }
    }
}

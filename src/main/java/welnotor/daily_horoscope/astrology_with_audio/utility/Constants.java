/*
 * Holds mutable static ad settings that any class can read and change at run time. AdCount starts
 * equal to adsPerAction, which is 4.
 */
package welnotor.daily_horoscope.astrology_with_audio.utility;

public class Constants {

    public static boolean isAdShown = true;
    public static int adsPerAction = 4;
    public static int AdCount = adsPerAction;
    public static boolean showBannerAd = true;
    public static boolean showInterAd = true;

}

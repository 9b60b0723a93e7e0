/*
 * Fetches horoscope text with Volley for a period and sign, and writes it into the views passed to
 * the constructor. Each load method shows the progress dialog, builds a GET URL and queues it on
 * MySingleton's request queue. It then returns its two-slot array at once, before any response has
 * arrived. When the response comes, its JSON fills the array, the tab strip moves to that method's
 * tab and both text views are updated. Every failure path dismisses the dialog. The four methods
 * differ only in their array, their tab index (0 to 3) and whether they log errors.
 */
package welnotor.daily_horoscope.astrology_with_audio.utility;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.kaopiz.kprogresshud.KProgressHUD;

import org.json.JSONObject;

import welnotor.daily_horoscope.astrology_with_audio.R;

public class GetHoroscope {

    Context context;
    NavigationTabStrip navigationTabStrip;
    TextView mainHoroscope, duration;
    /**
     * The field initialiser runs before the constructor body, so the constructor adds the server
     * URL resource in front of this decoded value.
     */
    String baseUrl = DXDecryptor8vN2vae5.decode("");
    String sign = "";
    /**
     * Each array holds the main text in [0] and the duration text in [1]. The callbacks read the
     * field when they run, not when the request was made. If a method is called again before its
     * response arrives, both responses write into the newest array.
     */
    String []dailyHoroscope;
    String []weekly;
    String []monthly;
    String []yearly;

    public GetHoroscope(Context context, NavigationTabStrip navigationTabStrip, TextView mainHoroscope, TextView duration) {
        this.context = context;
        this.navigationTabStrip = navigationTabStrip;
        this.mainHoroscope = mainHoroscope;
        this.duration = duration;
        baseUrl = context.getString(R.string.horoscope_server_url) + baseUrl;
    }

    /**
     * Requires a non-null dialog, which is shown before the request is queued. The returned
     * array's slots are still null when the method returns and are filled only by a successful
     * response.
     */
    public String[] loadDailyHoroscope(String period, String sign, final KProgressHUD dialog){
        dailyHoroscope = new String[2];
        dialog.show();
        // The URL is built as baseUrl, then the period, then a decoded segment, then the sign,
        // with no encoding of either argument.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, baseUrl+period+ DXDecryptor8vN2vae5.decode("")+sign,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The JSONObject constructor and getString throw if the body is not a
                            // JSON object or a key is missing. The catch below handles both cases
                            // by dismissing the dialog.
                            JSONObject jsonObject = new JSONObject(response);
                            dailyHoroscope[0] = jsonObject.getString(DXDecryptor8vN2vae5.decode(""));
                            // String.replace removes every occurrence of the decoded text. There
                            // are two passes, each removing a different decoded string from the
                            // main text.
                            dailyHoroscope[0]=dailyHoroscope[0].replace(DXDecryptor8vN2vae5.decode(""),"");
                            dailyHoroscope[0]=dailyHoroscope[0].replace(DXDecryptor8vN2vae5.decode(""),"");
                            dailyHoroscope[1]=jsonObject.getString(DXDecryptor8vN2vae5.decode(""));
                            // The tab strip moves only once data has arrived, so a failed request
                            // leaves the previously selected tab in place.
                            navigationTabStrip.setTabIndex(0);
                            mainHoroscope.setText(dailyHoroscope[0]);
                            duration.setText(dailyHoroscope[1]);
                            dialog.dismiss();
                        }catch (Exception e){
                            e.printStackTrace();
                            dialog.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error, only the dialog is closed. The text views keep
                // whatever they showed before.
                dialog.dismiss();
            }
        });

        // By default Volley delivers responses on the main thread, which is why the listeners can
        // update the views directly.
        MySingleton.getInstance(context).addToRequestQueue(stringRequest);
        // This returns immediately, not after the network call. Callers must not expect the slots
        // to be filled yet.
        return dailyHoroscope;
    }

    /**
     * Same flow as the daily method, but it selects tab 1 and also logs parse and network errors.
     */
    public String[]  loadWeeklyHoroscope(String period, String sign, final KProgressHUD dialog){
        weekly = new String[2];
        dialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, baseUrl+period+DXDecryptor8vN2vae5.decode("")+sign,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            weekly[0] = jsonObject.getString(DXDecryptor8vN2vae5.decode(""));
                            weekly[0]=weekly[0].replace(DXDecryptor8vN2vae5.decode(""),"");
                            weekly[0]=weekly[0].replace(DXDecryptor8vN2vae5.decode(""),"");
                            weekly[1]=jsonObject.getString(DXDecryptor8vN2vae5.decode(""));
                            navigationTabStrip.setTabIndex(1);
                            mainHoroscope.setText(weekly[0]);
                            duration.setText(weekly[1]);
                            dialog.dismiss();
                        }catch (Exception e){
                            e.printStackTrace();
                            // String.valueOf turns a null exception message into the text "null".
                            Log.e(DXDecryptor8vN2vae5.decode(""),String.valueOf(e.getMessage()));
                            dialog.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(DXDecryptor8vN2vae5.decode(""),String.valueOf(error.getMessage()));
                dialog.dismiss();
            }
        });

        MySingleton.getInstance(context).addToRequestQueue(stringRequest);
        return  weekly;
    }

    /**
     * Same flow as the weekly method, but it selects tab 2.
     */
    public String[] loadMonthlyHoroscope(String period, String sign, final KProgressHUD dialog){
        monthly = new String[2];
        dialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET,baseUrl+period+DXDecryptor8vN2vae5.decode("")+sign,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            monthly[0] = jsonObject.getString(DXDecryptor8vN2vae5.decode(""));
                            monthly[0]=monthly[0].replace(DXDecryptor8vN2vae5.decode(""),"");
                            monthly[0]=monthly[0].replace(DXDecryptor8vN2vae5.decode(""),"");
                            monthly[1]=jsonObject.getString(DXDecryptor8vN2vae5.decode(""));
                            navigationTabStrip.setTabIndex(2);
                            mainHoroscope.setText(monthly[0]);
                            duration.setText(monthly[1]);
                            dialog.dismiss();
                        }catch (Exception e){
                            e.printStackTrace();
                            Log.e(DXDecryptor8vN2vae5.decode(""),String.valueOf(e.getMessage()));
                            dialog.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(DXDecryptor8vN2vae5.decode(""),String.valueOf(error.getMessage()));
                dialog.dismiss();
            }
        });

        MySingleton.getInstance(context).addToRequestQueue(stringRequest);
        return monthly;
    }


    /**
     * Same flow as the weekly method, but it selects tab 3.
     */
    public String[] loadYearlyHoroscope(String period,String sign,final KProgressHUD dialog){
        yearly = new String[2];
        dialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, baseUrl+period+DXDecryptor8vN2vae5.decode("")+sign,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            yearly[0] = jsonObject.getString(DXDecryptor8vN2vae5.decode(""));
                            yearly[0]=yearly[0].replace(DXDecryptor8vN2vae5.decode(""),"");
                            yearly[0]=yearly[0].replace(DXDecryptor8vN2vae5.decode(""),"");
                            yearly[1]=jsonObject.getString(DXDecryptor8vN2vae5.decode(""));
                            navigationTabStrip.setTabIndex(3);
                            mainHoroscope.setText(yearly[0]);
                            duration.setText(yearly[1]);
                            dialog.dismiss();
                        }catch (Exception e){
                            e.printStackTrace();
                            Log.e(DXDecryptor8vN2vae5.decode(""),String.valueOf(e.getMessage()));
                            dialog.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(DXDecryptor8vN2vae5.decode(""),String.valueOf(error.getMessage()));
                dialog.dismiss();
            }
        });

        MySingleton.getInstance(context).addToRequestQueue(stringRequest);
        // Returns the array before the response fills it.
        return yearly;
    }

}

/*
 * Binds views from an inflated layout onto the fields of a ShowHoroscope target and routes clicks
 * on the speak, whatsapp, share and copy icons to the target's onViewClicked. The constructor
 * looks up every view and attaches the listeners; unbind later clears the same fields and
 * listeners. The class holds the target and the four clickable views between those two calls, and
 * unbind works only once after construction.
 */
package welnotor.daily_horoscope.astrology_with_audio.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.mursaat.extendedtextview.AnimatedGradientTextView;

import net.steamcrafted.materialiconlib.MaterialIconView;

import welnotor.daily_horoscope.astrology_with_audio.R;

/**
 * As an Unbinder, it lets the owner drop all view references with a single unbind call.
 */
public class ShowHoroscope_ViewBinding implements Unbinder {
    private ShowHoroscope target;

    /**
     * These hold the raw clickable views so unbind can detach their listeners after the target's
     * fields are nulled.
     */
    private View viewSpeak;
    private View viewWhatsapp;
    private View viewShare;
    private View viewCopy;

    @UiThread
    public ShowHoroscope_ViewBinding(ShowHoroscope target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception that names the field if the id is missing
        // from the layout or has the wrong type.
        target.signImage = Utils.findRequiredViewAsType(source, R.id.signImage, "field 'signImage'", ImageView.class);
        target.signName = Utils.findRequiredViewAsType(source, R.id.signName, "field 'signName'", AnimatedGradientTextView.class);
        target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'tabStrip'", NavigationTabStrip.class);
        target.horoscopeText = Utils.findRequiredViewAsType(source, R.id.horoscopeText, "field 'horoscopeText'", TextView.class);
        target.textAreaScroller = Utils.findRequiredViewAsType(source, R.id.textAreaScroller, "field 'textAreaScroller'", ScrollView.class);
        // The view is found untyped first so the same instance is cast into the field, stored for
        // unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.speak, "field 'speak' and method 'onViewClicked'");
        target.speak = Utils.castView(view, R.id.speak, "field 'speak'", MaterialIconView.class);
        viewSpeak = view;
        // The debouncing listener drops repeat clicks that arrive before the first is handled; it
        // passes the clicked view, so one target method serves all four icons.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.whatsapp, "field 'whatsapp' and method 'onViewClicked'");
        target.whatsapp = Utils.castView(view, R.id.whatsapp, "field 'whatsapp'", MaterialIconView.class);
        viewWhatsapp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", MaterialIconView.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onViewClicked'");
        target.copy = Utils.castView(view, R.id.copy, "field 'copy'", MaterialIconView.class);
        viewCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowHoroscope target = this.target;
        // A second unbind, or one after the target was cleared, throws here instead of failing
        // later on null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.signImage = null;
        target.signName = null;
        target.tabStrip = null;
        target.horoscopeText = null;
        target.textAreaScroller = null;
        target.speak = null;
        target.whatsapp = null;
        target.share = null;
        target.copy = null;
        target.duration = null;

        // The listeners capture the target, so detaching them keeps the views from holding the
        // fragment alive.
        viewSpeak.setOnClickListener(null);
        viewSpeak = null;
        viewWhatsapp.setOnClickListener(null);
        viewWhatsapp = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewCopy.setOnClickListener(null);
        viewCopy = null;
    }
}

/*
 * Binds a Dashboard's slide-up button and twelve linear layouts to its fields and routes every
 * click on them to the Dashboard's single onViewClicked method, then undoes all of it in unbind.
 * The constructor looks up each view by id inside the given source view, casts it into the
 * matching target field, keeps its own reference to the view and attaches a debouncing click
 * listener. unbind is meant to run once after construction: it clears the target's fields,
 * detaches each listener and drops the stored views, so later clicks no longer reach the
 * Dashboard.
 */
package welnotor.daily_horoscope.astrology_with_audio.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welnotor.daily_horoscope.astrology_with_audio.R;

/**
 * Implements ButterKnife's Unbinder so the Dashboard can hold this object and release its views
 * through the one unbind call.
 */
public class Dashboard_ViewBinding implements Unbinder {
  /**
   * The Dashboard being filled in; it becomes null in unbind, which is how a repeated unbind is
   * detected.
   */
  private Dashboard target;

  /**
   * These private view references duplicate the target's fields because unbind nulls those fields
   * first and still needs the views afterwards to remove their listeners.
   */
  private View viewAriesLV;

  private View viewCancerLV;

  private View viewCapricornLV;

  private View viewAquariusLV;

  private View viewGeminiLV;

  private View viewLeoLV;

  private View viewLibraLV;

  private View viewPiscesLV;

  private View viewSagittariusLV;

  private View viewScorpioLV;

  private View viewSlideUP;

  private View viewTaurasLV;

  private View viewVirgoLV;

  /**
   * Expected to run on the UI thread. The thirteen bindings all follow the same find, cast, store,
   * listen order, and the description string passed to each lookup is what ButterKnife reports if
   * the id is missing from the source layout.
   */
  @UiThread
  public Dashboard_ViewBinding(final Dashboard target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails rather than returning null when the id is absent, and castView fails
    // if the found view is not a Button, so a layout mismatch surfaces here and not at click time.
    view = Utils.findRequiredView(source, R.id.slideUP, "field 'slideUP' and method 'onViewClicked'");
    target.slideUP = Utils.castView(view, R.id.slideUP, "field 'slideUP'", Button.class);
    viewSlideUP = view;
    // The debouncing listener ignores a click that follows too closely on an earlier one, so a
    // double tap produces a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same method with the clicked view, so the Dashboard has
        // to tell the views apart by their ids.
        target.onViewClicked(p0);
      }
    });
    // The sign layouts follow the same steps as the button but are cast to LinearLayout; a
    // different view type under any of these ids makes the cast fail.
    view = Utils.findRequiredView(source, R.id.ariesLV, "field 'ariesLV' and method 'onViewClicked'");
    target.ariesLV = Utils.castView(view, R.id.ariesLV, "field 'ariesLV'", LinearLayout.class);
    viewAriesLV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.libraLV, "field 'libraLV' and method 'onViewClicked'");
    target.libraLV = Utils.castView(view, R.id.libraLV, "field 'libraLV'", LinearLayout.class);
    viewLibraLV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taurasLV, "field 'taurasLV' and method 'onViewClicked'");
    target.taurasLV = Utils.castView(view, R.id.taurasLV, "field 'taurasLV'", LinearLayout.class);
    viewTaurasLV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scorpioLV, "field 'scorpioLV' and method 'onViewClicked'");
    target.scorpioLV = Utils.castView(view, R.id.scorpioLV, "field 'scorpioLV'", LinearLayout.class);
    viewScorpioLV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.geminiLV, "field 'geminiLV' and method 'onViewClicked'");
    target.geminiLV = Utils.castView(view, R.id.geminiLV, "field 'geminiLV'", LinearLayout.class);
    viewGeminiLV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sagittariusLV, "field 'sagittariusLV' and method 'onViewClicked'");
    target.sagittariusLV = Utils.castView(view, R.id.sagittariusLV, "field 'sagittariusLV'", LinearLayout.class);
    viewSagittariusLV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancerLV, "field 'cancerLV' and method 'onViewClicked'");
    target.cancerLV = Utils.castView(view, R.id.cancerLV, "field 'cancerLV'", LinearLayout.class);
    viewCancerLV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.capricornLV, "field 'capricornLV' and method 'onViewClicked'");
    target.capricornLV = Utils.castView(view, R.id.capricornLV, "field 'capricornLV'", LinearLayout.class);
    viewCapricornLV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leoLV, "field 'leoLV' and method 'onViewClicked'");
    target.leoLV = Utils.castView(view, R.id.leoLV, "field 'leoLV'", LinearLayout.class);
    viewLeoLV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aquariusLV, "field 'aquariusLV' and method 'onViewClicked'");
    target.aquariusLV = Utils.castView(view, R.id.aquariusLV, "field 'aquariusLV'", LinearLayout.class);
    viewAquariusLV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.virgoLV, "field 'virgoLV' and method 'onViewClicked'");
    target.virgoLV = Utils.castView(view, R.id.virgoLV, "field 'virgoLV'", LinearLayout.class);
    viewVirgoLV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.piscesLV, "field 'piscesLV' and method 'onViewClicked'");
    target.piscesLV = Utils.castView(view, R.id.piscesLV, "field 'piscesLV'", LinearLayout.class);
    viewPiscesLV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper obliges any subclass that overrides unbind to call this version, or the fields and
   * listeners below stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    Dashboard target = this.target;
    // A second call throws instead of passing silently, because target was already set to null by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binder's own reference first makes the check above trip on any later call, even
    // if the steps below were to fail.
    this.target = null;

    // Nulling the target's fields lets the Dashboard outlive its views without keeping them
    // reachable.
    target.slideUP = null;
    target.ariesLV = null;
    target.libraLV = null;
    target.taurasLV = null;
    target.scorpioLV = null;
    target.geminiLV = null;
    target.sagittariusLV = null;
    target.cancerLV = null;
    target.capricornLV = null;
    target.leoLV = null;
    target.aquariusLV = null;
    target.virgoLV = null;
    target.piscesLV = null;

    // Each anonymous listener captured the target, so removing it stops the views from holding the
    // Dashboard and stops further clicks from reaching onViewClicked.
    viewSlideUP.setOnClickListener(null);
    viewSlideUP = null;
    viewAriesLV.setOnClickListener(null);
    viewAriesLV = null;
    viewLibraLV.setOnClickListener(null);
    viewLibraLV = null;
    viewTaurasLV.setOnClickListener(null);
    viewTaurasLV = null;
    viewScorpioLV.setOnClickListener(null);
    viewScorpioLV = null;
    viewGeminiLV.setOnClickListener(null);
    viewGeminiLV = null;
    viewSagittariusLV.setOnClickListener(null);
    viewSagittariusLV = null;
    viewCancerLV.setOnClickListener(null);
    viewCancerLV = null;
    viewCapricornLV.setOnClickListener(null);
    viewCapricornLV = null;
    viewLeoLV.setOnClickListener(null);
    viewLeoLV = null;
    viewAquariusLV.setOnClickListener(null);
    viewAquariusLV = null;
    viewVirgoLV.setOnClickListener(null);
    viewVirgoLV = null;
    viewPiscesLV.setOnClickListener(null);
    viewPiscesLV = null;
  }
}

// Stand-in for the extendedtextview library's AnimatedGradientTextView, which no registry here
// serves: a plain TextView; the gradient animation is not rebuilt.
package com.mursaat.extendedtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AnimatedGradientTextView extends TextView {

    public AnimatedGradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

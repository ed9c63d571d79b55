// Stand-in for com.pl.wheelview's WheelView (not served): a plain View, the app only holds it through a binding.
package com.pl.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * ValueAnimator that records the final value of each setFloatValues call with two or more values
 * in field a, then passes all values on unchanged.
 */
package app.dialog;

import android.animation.ValueAnimator;

public class e_2 extends ValueAnimator {

    // last value passed to setFloatValues
    public float a;

    @Override
    public void setFloatValues(float... values) {
        if (values.length > 1){
            float f = values[0];
            a = values[values.length - 1];
        }
        super.setFloatValues(values);
    }
}

// Stand-in for the easings library (not served): an interpolator that follows one of the Easings curves.
package com.ramijemli.easings;

import android.view.animation.Interpolator;

public class Interpolators implements Interpolator {
    private final Easings easing;

    public Interpolators(Easings easing) {
        this.easing = easing;
    }

    @Override
    public float getInterpolation(float t) {
        return easing == Easings.QUAD_IN ? t * t : t * (2 - t);
    }
}

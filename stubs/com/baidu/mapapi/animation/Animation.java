// Stand-in for the Baidu map SDK's marker Animation (the SDK animates on its native renderer). Written
// from the callers: duration, interpolator, repeat count and listener are kept; Marker.startAnimation
// runs it on the main looper (start at once, end after the duration, repeatCount + 1 times).
package com.baidu.mapapi.animation;

import android.view.animation.Interpolator;

import com.baidu.mapapi.map.Marker;

public abstract class Animation {
    private long duration;
    private Interpolator interpolator;
    private int repeatCount;
    private AnimationListener listener;

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public AnimationListener getAnimationListener() {
        return listener;
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    /** Puts the marker where the animation stands at fraction 0..1 of one run. */
    public abstract void apply(Marker marker, float fraction);
}

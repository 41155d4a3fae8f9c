// Stand-in for the Baidu map SDK's Marker: keeps position, icon, rotation, anchor, offset and
// clickability, and runs its Animation on the main looper (see Animation).
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private LatLng position;
    private BitmapDescriptor icon;
    private float rotate;
    private float anchorX, anchorY;
    private final int yOffset;
    private boolean clickable = true;
    private Animation animation;
    private Runnable running;
    private final Handler handler = new Handler(Looper.getMainLooper());

    Marker(MarkerOptions options) {
        super(options);
        position = options.position;
        icon = options.icon;
        rotate = options.rotate;
        anchorX = options.anchorX;
        anchorY = options.anchorY;
        yOffset = options.yOffset;
        setExtraInfo(options.extraInfo);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public float getRotate() {
        return rotate;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public void setAnchor(float x, float y) {
        anchorX = x;
        anchorY = y;
    }

    public float getAnchorX() {
        return anchorX;
    }

    public float getAnchorY() {
        return anchorY;
    }

    public int getYOffset() {
        return yOffset;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /** Draws this marker above the others. */
    public void setToTop() {
        if (map != null) map.bringToTop(this);
    }

    public Animation getAnimation() {
        return animation;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** Starts the set animation: onAnimationStart at once, onAnimationEnd after its duration. */
    public void startAnimation() {
        final Animation anim = animation;
        if (anim == null) return;
        stop();
        // Only the start state (fraction 0) and the end state (fraction 1) are ever applied, with
        // no frames in between, so the marker jumps after the duration; the SDK's map engine draws
        // the animation smoothly over that time.
        anim.apply(this, 0f);
        final Animation.AnimationListener listener = anim.getAnimationListener();
        if (listener != null) listener.onAnimationStart();
        final int[] runsLeft = {Math.max(0, anim.getRepeatCount())};
        running = new Runnable() {
            @Override
            public void run() {
                anim.apply(Marker.this, 1f);
                if (runsLeft[0]-- > 0) {
                    if (listener != null) listener.onAnimationRepeat();
                    handler.postDelayed(this, anim.getDuration());
                    return;
                }
                running = null;
                if (listener != null) listener.onAnimationEnd();
            }
        };
        handler.postDelayed(running, anim.getDuration());
    }

    /** Stops a running animation where it stands and tells its listener. */
    public void cancelAnimation() {
        if (running == null) return;
        stop();
        Animation.AnimationListener listener = animation == null ? null : animation.getAnimationListener();
        if (listener != null) listener.onAnimationCancel();
    }

    private void stop() {
        if (running != null) handler.removeCallbacks(running);
        running = null;
    }

    @Override
    void onRemoved() {
        super.onRemoved();
        stop();
    }
}

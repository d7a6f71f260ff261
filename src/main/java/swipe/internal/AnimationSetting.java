/*
 * Read-only animation parameters for a card: its direction, duration and interpolator.
 */
package swipe.internal;

import android.view.animation.Interpolator;

import swipe.Direction;

public interface AnimationSetting {
    public Direction getDirection();

    public int getDuration();

    public Interpolator getInterpolator();
}

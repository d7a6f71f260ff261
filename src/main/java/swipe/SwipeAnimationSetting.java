/*
 * Holds one swipe animation's direction, duration in milliseconds and interpolator in final
 * fields, and only the nested Builder creates it. CardStackSmoothScroller reads the duration and
 * interpolator for each swipe and the direction for swipes started by code. CardStackLayoutManager
 * also falls back to this direction when a finished swipe left no offset.
 */
package swipe;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import swipe.internal.AnimationSetting;

/**
 * Direction, duration and easing of a swipe. A manual swipe keeps its drag direction and uses only
 * the duration and easing.
 */
public class SwipeAnimationSetting implements AnimationSetting {
    private final Direction direction;
    private final int duration;
    private final Interpolator interpolator;

    private SwipeAnimationSetting(Direction direction, int duration, Interpolator interpolator) {
        this.direction = direction;
        this.duration = duration;
        this.interpolator = interpolator;
    }

    @Override
    public Direction getDirection() {
        return direction;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public Interpolator getInterpolator() {
        return interpolator;
    }

    /**
     * Defaults: Right, Duration.Normal, accelerating.
     */
    public static class Builder {
        private Direction direction = Direction.Right;
        private int duration = Duration.Normal.duration;
        private Interpolator interpolator = new AccelerateInterpolator();

        public Builder setDirection(Direction direction) {
            this.direction = direction;
            return this;
        }

        /**
         * There is no range check here, but CardStackSmoothScroller raises any value under 1 to 1,
         * so setDuration(0) gives a 1 ms swipe.
         */
        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setInterpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        /**
         * Each call makes a new setting from the builder's current values, so one builder can
         * produce several settings.
         */
        public SwipeAnimationSetting build() {
            return new SwipeAnimationSetting(direction, duration, interpolator);
        }
    }
}

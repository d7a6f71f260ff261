package swipe;

/**
 * Length of a card animation in milliseconds.
 */
public enum Duration {
    Fast(100),
    Normal(200),
    Slow(500);

    public final int duration;

    Duration(int duration) {
        this.duration = duration;
    }

    /**
     * Maps a fling speed in px/s (sign ignored) to a duration: a faster fling gives a shorter
     * animation. Fast (3000 px/s and up) also makes CardStackSnapHelper swipe at any distance.
     */
    public static Duration fromVelocity(int velocity) {
        int speed = Math.abs(velocity);
        if (speed < 1000) {
            return Slow;
        } else if (speed < 3000) {
            return Normal;
        }
        return Fast;
    }
}

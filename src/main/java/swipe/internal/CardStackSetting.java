package swipe.internal;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.List;

import swipe.Direction;
import swipe.StackFrom;
import swipe.SwipeAnimationSetting;
import swipe.SwipeableMethod;

/**
 * Options of one card stack, set through CardStackLayoutManager's setters.
 */
public class CardStackSetting {
    public StackFrom stackFrom = StackFrom.None;
    /** Cards laid out at once, the top one included. */
    public int visibleCount = 3;
    /** dp between stacked cards; unused while stackFrom is None. */
    public float translationInterval = 8.0f;
    /** Scale of each card relative to the one above it. */
    public float scaleInterval = 0.95f;
    /** Share of the card's width or height a drag must pass to swipe on release. */
    public float swipeThreshold = 0.3f;
    /** Rotation in degrees of a card dragged a full width sideways. */
    public float maxDegree = 20.0f;
    /** Directions a manual swipe may finish in; a drag released toward another one goes back. */
    public List<Direction> directions = Direction.HORIZONTAL;
    public boolean canScrollHorizontal = true;
    public boolean canScrollVertical = true;
    public SwipeableMethod swipeableMethod = SwipeableMethod.AutomaticAndManual;
    public SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder().build();
    /** Eases the ratio passed to onCardDragging. */
    public Interpolator overlayInterpolator = new LinearInterpolator();
}

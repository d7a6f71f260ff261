package swipe.internal;

import swipe.Direction;

/**
 * Where the stack is: the top card's position and offset, and what is moving it.
 */
public class CardStackState {
    public enum Status {
        Idle,
        Dragging,
        AutomaticSwipeAnimating,
        ManualSwipeAnimating,
        ManualCancelAnimating;

        public boolean isSwipeAnimating() {
            return this == AutomaticSwipeAnimating || this == ManualSwipeAnimating;
        }
    }

    public Status status = Status.Idle;
    /** Stack size in px, taken at layout. */
    public int width = 0;
    public int height = 0;
    /** Offset in px of the top card from its rest place (its translation). */
    public int dx = 0;
    public int dy = 0;
    public int topPosition = 0;
    /** Top position once the running animation ends; one past the top while a card leaves. */
    public int targetPosition = 0;
    /** How far (0 to 1) the lower cards have moved up toward the next level. */
    public float proportion = 0.0f;

    /**
     * Side the top card is off center toward, by its larger offset; Right when centered.
     */
    public Direction getDirection() {
        if (Math.abs(dy) > Math.abs(dx)) {
            return dy < 0 ? Direction.Top : Direction.Bottom;
        }
        return dx < 0 ? Direction.Left : Direction.Right;
    }

    /**
     * Offset as a share of half the stack's size on the farther axis, capped at 1.
     */
    public float getRatio() {
        if (width <= 0 || height <= 0) {
            return 0.0f;
        }
        float ratioX = Math.abs(dx) / (width / 2.0f);
        float ratioY = Math.abs(dy) / (height / 2.0f);
        return Math.min(1.0f, Math.max(ratioX, ratioY));
    }

    public void reset() {
        dx = 0;
        dy = 0;
        proportion = 0.0f;
        targetPosition = topPosition;
        status = Status.Idle;
    }
}

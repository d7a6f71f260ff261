package swipe;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Way a card leaves the stack.
 */
public enum Direction {
    Left,
    Right,
    Top,
    Bottom;

    /** Sideways swipes only. */
    public static final List<Direction> HORIZONTAL = Collections.unmodifiableList(Arrays.asList(Left, Right));
}

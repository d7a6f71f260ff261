package swipe;

import android.view.View;

/**
 * Events of the card stack, sent by CardStackLayoutManager.
 */
public interface CardStackListener {
    /**
     * The top card moved by touch or a manual settle; ratio runs from 0 at rest to 1 at half the
     * stack's size, eased by the overlay interpolator.
     */
    public void onCardDragging(Direction direction, float ratio);

    /** A card left the stack; the top position already points at the next card. */
    public void onCardSwiped(Direction direction);

    public void onCardRewound();

    /** A dragged card went back to the center. */
    public void onCardCanceled();

    /** The card at position became the top card. */
    public void onCardAppeared(View view, int position);

    /** The top card at position is leaving the stack. */
    public void onCardDisappeared(View view, int position);
}

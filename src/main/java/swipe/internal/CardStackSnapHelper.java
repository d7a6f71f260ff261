/*
 * Settles a card stack after the user lets go of a dragged top card, deciding between finishing
 * the swipe and sending the card back. The framework reports fling speed through
 * findTargetSnapPosition, which stores it. It then finds the card to settle through findSnapView
 * and asks calculateDistanceToFinalSnap, which checks the card's translation and the stored speed
 * against the stack settings and starts a swipe or cancel scroller on the manager itself. Only
 * CardStackLayoutManager is handled; other managers get null, -1 or a zero distance.
 */
package swipe.internal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import swipe.CardStackLayoutManager;
import swipe.Duration;
import swipe.SwipeAnimationSetting;

public class CardStackSnapHelper extends SnapHelper {
    /**
     * Absolute fling speeds from the last findTargetSnapPosition call; they are read when choosing
     * the swipe duration and reset to zero once a swipe starts.
     */
    private int velocityX = 0;
    private int velocityY = 0;

    @Override
    public View findSnapView(final RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof CardStackLayoutManager) {
            CardStackLayoutManager manager = (CardStackLayoutManager) layoutManager;
            View centeredTargetView = manager.findViewByPosition(manager.getTopPosition());

            if(centeredTargetView != null) {
                int deltaX = (int) centeredTargetView.getTranslationX();
                int deltaY = (int) centeredTargetView.getTranslationY();

                // A top card at rest, with zero translation on both axes, needs no settling, so
                // null is returned and nothing moves.
                if(deltaX != 0 || deltaY != 0)
                    return centeredTargetView;

            }

        }

        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // Only magnitude matters: the larger of the two later picks the duration, whatever the
        // fling direction.
        this.velocityX = Math.abs(velocityX);
        this.velocityY = Math.abs(velocityY);

        if (layoutManager instanceof CardStackLayoutManager) {
            CardStackLayoutManager manager = (CardStackLayoutManager) layoutManager;
           // The top card stays the target; whether it leaves the stack is decided in
           // calculateDistanceToFinalSnap.
           return manager.getTopPosition();
        }

        return -1;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        if (layoutManager instanceof CardStackLayoutManager) {
            CardStackLayoutManager manager = (CardStackLayoutManager) layoutManager;

            View centeredTargetView = manager.findViewByPosition(manager.getTopPosition());

            if (centeredTargetView != null) {
                int deltaX = (int) targetView.getTranslationX();
                int deltaY = (int) targetView.getTranslationY();

                if(deltaX != 0 || deltaY != 0) {
                    CardStackSetting setting = manager.getCardStackSetting();

                    // Drag progress as a fraction of card size. For example, a 450 px shift on a
                    // 1500 px wide card gives 0.3, which swipes when swipeThreshold is below 0.3.
                    float ratioX = ((float) Math.abs(deltaX)) / targetView.getWidth();
                    float ratioY = ((float) Math.abs(deltaY)) / targetView.getHeight();
                    int finalVelocity = velocityY >= velocityX ? velocityY : velocityX;
                    Duration finalDuration = Duration.fromVelocity(finalVelocity);

                    // A fast fling swipes even a barely moved card. Otherwise the card must pass
                    // the threshold on either axis, or it is sent back.
                    if (finalDuration == Duration.Fast || setting.swipeThreshold < ratioX || setting.swipeThreshold < ratioY) {
                        CardStackState state = ((CardStackLayoutManager) layoutManager).getCardStackState();

                        // should swipe
                        if (setting.directions.contains(state.getDirection())) {
                            // The drag direction must be one of the allowed ones. Advancing
                            // targetPosition past the top marks the card as leaving, and the swipe
                            // uses the configured direction and interpolator with a duration taken
                            // from the fling speed.
                            state.targetPosition = state.topPosition + 1;
                            ((CardStackLayoutManager) layoutManager).setSwipeAnimationSetting(new SwipeAnimationSetting.Builder()
                                    .setDirection(setting.swipeAnimationSetting.getDirection())
                                    .setDuration(finalDuration.duration)
                                    .setInterpolator(setting.swipeAnimationSetting.getInterpolator())
                                    .build());
                            // fling started
                            velocityX = 0;
                            // Clearing the speeds keeps this fling from shortening the next
                            // swipe's duration.
                            velocityY = 0;

                            CardStackSmoothScroller scroller = new CardStackSmoothScroller(CardStackSmoothScroller.ScrollType.ManualSwipe, manager);
                            scroller.setTargetPosition(manager.getTopPosition());
                            manager.startSmoothScroll(scroller);
                        } else {
                            // should cancel swipe
                            CardStackSmoothScroller scroller = new CardStackSmoothScroller(CardStackSmoothScroller.ScrollType.ManualCancel, manager);
                            scroller.setTargetPosition(manager.getTopPosition());
                            manager.startSmoothScroll(scroller);
                        }
                    } else {
                        // should cancel swipe
                        CardStackSmoothScroller scroller = new CardStackSmoothScroller(CardStackSmoothScroller.ScrollType.ManualCancel, manager);
                        scroller.setTargetPosition(manager.getTopPosition());
                        manager.startSmoothScroll(scroller);
                    }
                }
            }
        }

        // A zero distance leaves the base class nothing to scroll; all movement comes from the
        // scrollers started above.
        return new int[2];
    }
}

package swipe.internal;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import swipe.CardStackLayoutManager;
import swipe.Direction;
import swipe.Duration;

/**
 * Animates the top card off screen (a swipe) or back to the center (a cancel). It sets the
 * scroll the layout manager turns into card offset; the manager finishes the swipe or cancel when
 * the list goes idle.
 */
public class CardStackSmoothScroller extends RecyclerView.SmoothScroller {
    public enum ScrollType {
        AutomaticSwipe,
        ManualSwipe,
        ManualCancel
    }

    private final ScrollType type;
    private final CardStackLayoutManager manager;
    private boolean found = false;

    public CardStackSmoothScroller(ScrollType type, CardStackLayoutManager manager) {
        this.type = type;
        this.manager = manager;
    }

    @Override
    protected void onStart() {
        CardStackState state = manager.getCardStackState();
        switch (type) {
            case AutomaticSwipe:
                state.status = CardStackState.Status.AutomaticSwipeAnimating;
                state.targetPosition = state.topPosition + 1;
                break;
            case ManualSwipe:
                // targetPosition was set by the snap helper.
                state.status = CardStackState.Status.ManualSwipeAnimating;
                break;
            case ManualCancel:
                state.status = CardStackState.Status.ManualCancelAnimating;
                state.targetPosition = state.topPosition;
                break;
        }
    }

    @Override
    protected void onSeekTargetStep(int dx, int dy, RecyclerView.State state, Action action) {
        // The top card is always laid out; if it is not, there is nothing to animate.
        stop();
    }

    @Override
    protected void onTargetFound(View targetView, RecyclerView.State s, Action action) {
        found = true;
        CardStackState state = manager.getCardStackState();
        CardStackSetting setting = manager.getCardStackSetting();
        int toX = 0;
        int toY = 0;
        int duration;
        Interpolator interpolator;
        if (type == ScrollType.ManualCancel) {
            duration = Duration.Normal.duration;
            interpolator = new DecelerateInterpolator();
        } else {
            Direction direction = type == ScrollType.AutomaticSwipe
                    ? setting.swipeAnimationSetting.getDirection() : state.getDirection();
            // Twice the size clears the screen even with the card rotated.
            toX = state.dx;
            toY = state.dy;
            switch (direction) {
                case Left:
                    toX = -2 * manager.getWidth();
                    break;
                case Right:
                    toX = 2 * manager.getWidth();
                    break;
                case Top:
                    toY = -2 * manager.getHeight();
                    break;
                case Bottom:
                    toY = 2 * manager.getHeight();
                    break;
            }
            duration = Math.max(1, setting.swipeAnimationSetting.getDuration());
            interpolator = setting.swipeAnimationSetting.getInterpolator();
        }
        // Scrolling by +d moves the card by -d.
        action.update(state.dx - toX, state.dy - toY, duration, interpolator);
    }

    @Override
    protected void onStop() {
        // Stopped before the card was found: undo the status set in onStart.
        if (!found) {
            CardStackState state = manager.getCardStackState();
            state.status = CardStackState.Status.Idle;
            state.targetPosition = state.topPosition;
        }
    }
}

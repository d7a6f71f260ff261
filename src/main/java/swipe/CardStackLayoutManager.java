package swipe;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import swipe.internal.CardStackSetting;
import swipe.internal.CardStackSmoothScroller;
import swipe.internal.CardStackState;

/**
 * Lays out the top visibleCount cards as a stack and moves the top one. A touch drag arrives as
 * scrolling, which becomes the card's offset; CardStackSnapHelper settles a released card and
 * CardStackSmoothScroller animates it. The swipe or cancel is finished here once the list goes
 * idle.
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    private final CardStackListener listener;
    private final CardStackSetting setting = new CardStackSetting();
    private final CardStackState state = new CardStackState();
    /** Position last sent to onCardAppeared. */
    private int appearedPosition = RecyclerView.NO_POSITION;
    private final Runnable appearedNotifier = new Runnable() {
        @Override
        public void run() {
            notifyAppeared();
        }
    };

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State s) {
        detachAndScrapAttachedViews(recycler);
        state.width = getWidth();
        state.height = getHeight();
        int count = s.getItemCount();
        if (state.topPosition > count) {
            state.topPosition = count;
        }

        // Lowest card first, so the top card is drawn last. Every card fills the padded area.
        int last = Math.min(count, state.topPosition + setting.visibleCount) - 1;
        for (int i = last; i >= state.topPosition; i--) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            layoutDecoratedWithMargins(child, getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        }
        updateCards();

        // Posted: the listener may touch the adapter, which is not allowed during layout.
        if (state.topPosition != appearedPosition) {
            removeCallbacks(appearedNotifier);
            postOnAnimation(appearedNotifier);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return setting.canScrollHorizontal && canDrag();
    }

    @Override
    public boolean canScrollVertically() {
        return setting.canScrollVertical && canDrag();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State s) {
        if (!canMove()) {
            return 0;
        }
        // Scrolling by +dx moves the content, and so the card, by -dx.
        state.dx -= dx;
        onTopCardMoved();
        return dx;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State s) {
        if (!canMove()) {
            return 0;
        }
        state.dy -= dy;
        onTopCardMoved();
        return dy;
    }

    @Override
    public void onScrollStateChanged(int scrollState) {
        switch (scrollState) {
            case RecyclerView.SCROLL_STATE_DRAGGING:
                // A touch stops any animation; a leaving card is let go at once.
                if (state.status.isSwipeAnimating()) {
                    finishSwipe();
                }
                if (setting.swipeableMethod.canSwipeManually()) {
                    state.status = CardStackState.Status.Dragging;
                }
                break;
            case RecyclerView.SCROLL_STATE_IDLE:
                if (state.status.isSwipeAnimating()) {
                    finishSwipe();
                } else if (state.status == CardStackState.Status.ManualCancelAnimating) {
                    state.reset();
                    updateCards();
                    listener.onCardCanceled();
                } else if (state.status == CardStackState.Status.Dragging) {
                    // Released: CardStackSnapHelper now starts a swipe or a cancel.
                    state.status = CardStackState.Status.Idle;
                }
                break;
        }
    }

    /**
     * Started by CardStackView.swipe() with one past the top: swipes the top card by the current
     * SwipeAnimationSetting. Ignored while a card is moving.
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State s, int position) {
        if (position != state.topPosition + 1 || state.topPosition >= getItemCount()
                || state.status != CardStackState.Status.Idle
                || !setting.swipeableMethod.canSwipeAutomatically()) {
            return;
        }
        CardStackSmoothScroller scroller = new CardStackSmoothScroller(CardStackSmoothScroller.ScrollType.AutomaticSwipe, this);
        scroller.setTargetPosition(state.topPosition);
        startSmoothScroll(scroller);
    }

    /** Jumps to a card with no animation. */
    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= getItemCount() || state.status != CardStackState.Status.Idle) {
            return;
        }
        state.topPosition = position;
        state.reset();
        requestLayout();
    }

    /** Cards never scroll past each other, so a seeking scroller gets no way to go. */
    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return new PointF(0, 0);
    }

    @Override
    public void onItemsAdded(RecyclerView recyclerView, int positionStart, int itemCount) {
        // Cards inserted above the top keep the same card on top.
        if (positionStart < state.topPosition) {
            if (appearedPosition == state.topPosition) {
                appearedPosition += itemCount;
            }
            state.topPosition += itemCount;
            state.targetPosition += itemCount;
        }
    }

    @Override
    public void onItemsRemoved(RecyclerView recyclerView, int positionStart, int itemCount) {
        int top = state.topPosition;
        if (positionStart <= top && top < positionStart + itemCount) {
            // The top card itself went; the next one left there counts as appearing.
            appearedPosition = RecyclerView.NO_POSITION;
        }
        if (positionStart < top) {
            int shift = Math.max(positionStart, top - itemCount) - top;
            if (appearedPosition == top) {
                appearedPosition += shift;
            }
            state.topPosition += shift;
            state.targetPosition += shift;
        }
    }

    public int getTopPosition() {
        return state.topPosition;
    }

    public CardStackSetting getCardStackSetting() {
        return setting;
    }

    public CardStackState getCardStackState() {
        return state;
    }

    public void setStackFrom(StackFrom stackFrom) {
        setting.stackFrom = stackFrom;
        requestLayout();
    }

    public void setVisibleCount(int visibleCount) {
        if (visibleCount < 1) {
            throw new IllegalArgumentException("visibleCount must be at least 1");
        }
        setting.visibleCount = visibleCount;
        requestLayout();
    }

    /** dp between stacked cards; with StackFrom.None they stay centered. */
    public void setTranslationInterval(float translationInterval) {
        setting.translationInterval = translationInterval;
        requestLayout();
    }

    /** Scale of each card relative to the one above it, e.g. 0.95. */
    public void setScaleInterval(float scaleInterval) {
        setting.scaleInterval = scaleInterval;
        requestLayout();
    }

    public void setSwipeThreshold(float swipeThreshold) {
        if (swipeThreshold < 0.0f || swipeThreshold > 1.0f) {
            throw new IllegalArgumentException("swipeThreshold must be between 0 and 1");
        }
        setting.swipeThreshold = swipeThreshold;
    }

    public void setMaxDegree(float maxDegree) {
        setting.maxDegree = maxDegree;
    }

    public void setDirections(List<Direction> directions) {
        setting.directions = directions;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        setting.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        setting.canScrollVertical = canScrollVertical;
    }

    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
        setting.swipeableMethod = swipeableMethod;
    }

    public void setOverlayInterpolator(Interpolator overlayInterpolator) {
        setting.overlayInterpolator = overlayInterpolator;
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting swipeAnimationSetting) {
        setting.swipeAnimationSetting = swipeAnimationSetting;
    }

    private boolean canDrag() {
        return setting.swipeableMethod.canSwipeManually() && state.topPosition < getItemCount();
    }

    /** Touch moves the card only if manual swipes are on; animations always do. */
    private boolean canMove() {
        if (state.topPosition >= getItemCount()) {
            return false;
        }
        if (state.status == CardStackState.Status.Idle || state.status == CardStackState.Status.Dragging) {
            return setting.swipeableMethod.canSwipeManually();
        }
        return true;
    }

    private void onTopCardMoved() {
        updateCards();
        if (state.status != CardStackState.Status.AutomaticSwipeAnimating) {
            float ratio = setting.overlayInterpolator.getInterpolation(state.getRatio());
            listener.onCardDragging(state.getDirection(), ratio);
        }
    }

    /**
     * Top card: its offset, tilted by its sideways share up to maxDegree. Lower cards: centered and
     * scaled per level, growing toward the next level as the top card moves away.
     */
    private void updateCards() {
        state.proportion = state.getRatio();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int level = getPosition(child) - state.topPosition;
            if (level < 0) {
                // A swiped card on its way out keeps its place until the next layout.
                continue;
            }
            if (level == 0) {
                float share = state.width > 0 ? (float) state.dx / state.width : 0.0f;
                child.setTranslationX(state.dx);
                child.setTranslationY(state.dy);
                child.setRotation(Math.max(-1.0f, Math.min(1.0f, share)) * setting.maxDegree);
                child.setScaleX(1.0f);
                child.setScaleY(1.0f);
            } else {
                float place = level - state.proportion;
                float scale = (float) Math.pow(setting.scaleInterval, place);
                child.setTranslationX(0.0f);
                child.setTranslationY(0.0f);
                child.setRotation(0.0f);
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
        }
    }

    /**
     * Ends a swipe: moves the top past the card, re-centers the stack and tells the listener.
     */
    private void finishSwipe() {
        Direction direction = state.dx == 0 && state.dy == 0
                ? setting.swipeAnimationSetting.getDirection() : state.getDirection();
        int swiped = state.topPosition;
        View view = findViewByPosition(swiped);
        state.topPosition = swiped + 1;
        state.reset();
        updateCards();
        if (view != null) {
            listener.onCardDisappeared(view, swiped);
        }
        listener.onCardSwiped(direction);
        notifyAppeared();
        requestLayout();
    }

    private void notifyAppeared() {
        int top = state.topPosition;
        if (top == appearedPosition) {
            return;
        }
        View view = findViewByPosition(top);
        if (view != null) {
            appearedPosition = top;
            listener.onCardAppeared(view, top);
        }
    }
}

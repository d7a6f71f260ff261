package swipe;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import swipe.internal.CardStackSnapHelper;

/**
 * RecyclerView for a card stack. With a CardStackLayoutManager set, released cards are settled by
 * a CardStackSnapHelper.
 */
public class CardStackView extends RecyclerView {
    private CardStackSnapHelper snapHelper;

    public CardStackView(Context context) {
        super(context);
    }

    public CardStackView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CardStackView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        // May run from the super constructor, before fields are set.
        if (snapHelper == null) {
            snapHelper = new CardStackSnapHelper();
        }
        // Attaching twice to the same view is a no-op; null detaches.
        snapHelper.attachToRecyclerView(layout instanceof CardStackLayoutManager ? this : null);
    }

    /**
     * Swipes the top card by the manager's SwipeAnimationSetting.
     */
    public void swipe() {
        if (getLayoutManager() instanceof CardStackLayoutManager) {
            CardStackLayoutManager manager = (CardStackLayoutManager) getLayoutManager();
            smoothScrollToPosition(manager.getTopPosition() + 1);
        }
    }
}

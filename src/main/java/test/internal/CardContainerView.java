package test.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Card frame that follows the finger while dragged and springs back on release. Subclasses feed
 * it touches through handleTouchEvent.
 */
public class CardContainerView extends FrameLayout {
    private static final float MAX_DEGREE = 20.0f;
    private static final int RETURN_DURATION = 200;

    private float downRawX;
    private float downRawY;
    private boolean dragging = false;

    public CardContainerView(Context context) {
        this(context, null);
    }

    public CardContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Moves the card by the pointer's travel since ACTION_DOWN. Raw coordinates are used because
     * the view's own ones shift as it moves.
     */
    public void handleTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                animate().cancel();
                downRawX = event.getRawX() - getTranslationX();
                downRawY = event.getRawY() - getTranslationY();
                dragging = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    // The gesture was handed over mid-way; start from here.
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    dragging = true;
                }
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                setTranslationX(dx);
                setTranslationY(dy);
                if (getWidth() > 0) {
                    setRotation(Math.max(-1.0f, Math.min(1.0f, dx / getWidth())) * MAX_DEGREE);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                animate().translationX(0.0f).translationY(0.0f).rotation(0.0f)
                        .setDuration(RETURN_DURATION).start();
                break;
        }
    }
}

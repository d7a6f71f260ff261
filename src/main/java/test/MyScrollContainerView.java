/*
 * Routes each touch on a card either to the card's drag handling or to the card's inner
 * ScrollView. dispatchTouchEvent lets the card take a gesture when no scrollable view is set, when
 * the content is already at the edge the finger moves toward, or when the finger moves sideways.
 * Children receive the event only while no card drag is in progress. The ScrollView's scroll
 * callbacks set pageScrolling, which blocks card dragging until 500 ms after a scroll callback.
 */
package test;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import test.internal.CardContainerView;

public class MyScrollContainerView extends CardContainerView implements View.OnScrollChangeListener{

    /**
     * Coordinates of the last ACTION_DOWN, the reference for later move distances.
     */
    private double oldX;
    private double oldY;
    /**
     * Sideways moves beyond 30 px start a card drag; the vertical threshold of 0 means any move
     * toward an edge counts.
     */
    private static int THRESHOLD_X = (int) 30;
    private static int THRESHOLD_Y = (int) 0;
    /**
     * True from the first MOVE the card handles until UP or CANCEL; while it is set, events skip
     * the scroll content.
     */
    private boolean cardDragging;
    private ScrollView scrollView;
    private boolean pageScrolling;

    public MyScrollContainerView(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean canDragging = false;
        Log.e("TAG", "cardDragging : " + cardDragging + "pageScrolling : " + pageScrolling);
        Log.e("TAG", "scrollView : " + scrollView);
        Log.e("TAG", "scrollView : " + (null != scrollView ? String.valueOf(scrollView.getMaxScrollAmount()) : null));
        if (!cardDragging){
            // A max scroll amount of 1 or less is treated like having no scroll view: the card
            // takes every event.
            if (null!=scrollView && scrollView.getMaxScrollAmount() > 1) {
                Log.e("TAG", "scrollView condition true " );

                int touchX = (int) event.getX();
                int touchY = (int) event.getY();

                int scrolledY = scrollView.getScrollY();
                // the card takes the gesture only when the inner scroll view is at an edge or the move is sideways
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        oldX = touchX;
                        oldY = touchY;
                        canDragging = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The card drags when the content is at the top and the finger moves down,
                        // when it cannot scroll further down and the finger moves up, or when the
                        // sideways offset exceeds 30 px. For example, down at (100,400) then a
                        // move to (140,410) gives 40 > 30. Actions other than DOWN and MOVE leave
                        // canDragging false here.
                        if ((scrolledY == 0 && (touchY - oldY > THRESHOLD_Y)) || (!scrollView.canScrollVertically(1)
                                && (touchY - oldY < -THRESHOLD_Y)) || (Math.abs(touchX - oldX) > THRESHOLD_X)) {
                            canDragging = true;
                        }
                        break;
                }
            } else
                canDragging = true;
        } else
            canDragging = true;
        Log.e("TAG", "canDragging : " + canDragging);
        Log.e("TAG", "pageScrolling : " + pageScrolling);
        if (canDragging && !pageScrolling) {
            handleTouchEvent(event);
            Log.e("TAG", "event : " + event.getAction());
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    cardDragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    cardDragging = true;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    cardDragging = false;
                    break;
            }

        }
        // Children see the event only when no card drag is active; the return is always true, so
        // this view keeps receiving the whole gesture.
        if (!cardDragging){
            super.dispatchTouchEvent(event);
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.e("TAG", "event : " + event);
        // Consuming every event that reaches this view keeps later events of the gesture coming to
        // it.
        return true;
    }

    /**
     * Replaces any scroll listener already set on the view; a null argument throws.
     */
    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
        this.scrollView.setOnScrollChangeListener(MyScrollContainerView.this);
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Any change in vertical offset marks the page as scrolling. Each callback also posts a
        // reset after 500 ms, so the flag clears 500 ms after any callback, even if later
        // callbacks set it again in between.
        if (scrollY == oldScrollY) {
            pageScrolling = false;
        } else {
            pageScrolling = true;
        }

        Log.e("TAG", "pageScrolling :  " + pageScrolling);
        // Handler() binds to the calling thread's Looper, so this must run on a looper thread such
        // as the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pageScrolling = false;
                Log.e("TAG", "pageScrolling :  " + pageScrolling);

            }
        }, 500);
    }
}

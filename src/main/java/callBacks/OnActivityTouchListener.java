/*
 * Receives a MotionEvent so implementers can read touch coordinates.
 */
package callBacks;

import android.view.MotionEvent;

public interface OnActivityTouchListener {
    void getTouchCoordinates(MotionEvent ev);
}

/*
 * Flips a ViewPager through its pages automatically: a Timer fires after 500 ms and then every
 * 2500 ms, and posts an update through a Handler that shows the current index and advances it.
 */
package cymeRa;

import android.os.Handler;
import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import java.util.Timer;
import java.util.TimerTask;

public class SetAutoPager {

    /**
     * Kept across calls, so a new setup resumes from the last index.
     */
    private int currentPage = 0;

    private Timer timer;
    private int size = 1;

    public void setupAutoPager(final ViewPager viewPager, int sizeCart) {

        size = sizeCart;

        // Bound to the calling thread's looper, so page changes run there rather than on the Timer
        // thread.
        final Handler handler = new Handler();

        final Runnable Update = new Runnable() {
            public void run() {
                viewPager.setCurrentItem(currentPage, true);
                Log.e("TAG", "currentPage : " + currentPage);
                Log.e("TAG", "size : " + size);

                // Pages cycle from 0 to size-1 and then back to 0. With size 5 the order is 0, 1,
                // 2, 3, 4, 0. With size 1 or less the pager stays at 0.
                if (currentPage < (size - 1)) {
                    currentPage = currentPage + 1;
                } else {
                    currentPage = 0;

                }
                Log.e("TAG", "currentPage : " + currentPage);

            }
        };

        // Calling setup again cancels the old timer, so only one schedule drives the pager.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 500, 2500);
    }


}

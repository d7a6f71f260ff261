package cymeRa;

import android.content.Context;

import java.util.ArrayList;

/**
 * The full-screen photo pager: the same pages as ViewPagerAdaptor, without its endless count.
 * The pager itself is moved to the starting position by its screen.
 */
public class ViewPagerFullImage extends ViewPagerAdaptor {

    public ViewPagerFullImage(Context context, ArrayList<String> imageUrlList, int position) {
        super(context, imageUrlList);
    }

    @Override
    public int getCount() {
        return getRealCount();
    }
}

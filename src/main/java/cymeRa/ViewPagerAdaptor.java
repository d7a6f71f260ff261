/*
 * Presents a list of image URLs as an endless ViewPager: getCount reports Integer.MAX_VALUE, and
 * each position maps to a URL by taking it modulo the real list size. Glide then loads that URL
 * into a freshly inflated page. getRealCount exposes the true list size to LoopingPagerAdapter
 * callers.
 */
package cymeRa;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import callBacks.LoopingPagerAdapter;

import com.bumptech.glide.Glide;
import com.jaldenex.R;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdaptor extends PagerAdapter implements LoopingPagerAdapter {
    private Context mContext;
    private List<String> imageUrlList;

    public ViewPagerAdaptor(Context mContext, ArrayList<String> imageUrlList) {
        this.mContext = mContext;
        // The caller's list is kept by reference, so later changes to it affect pages created
        // afterwards.
        this.imageUrlList = imageUrlList;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        LayoutInflater drawerInflater = LayoutInflater.from(mContext);
        View drawerLayout = drawerInflater.inflate(R.layout.layout_renew_upgrade_pager, container, false);

        ImageView img = drawerLayout.findViewById(R.id.img);

        try {
            // Example: with 3 URLs, position 7 loads index 1. An empty list makes the modulo throw
            // ArithmeticException; the catch swallows it and the page shows no image.
            String strImgUrl = imageUrlList.get(position % imageUrlList.size());
            Glide.with(mContext).load(strImgUrl).into(img);
        } catch (Exception e) {
            e.printStackTrace();
        }

        container.addView(drawerLayout);
        return drawerLayout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires the inflated page root to be a LinearLayout; otherwise it throws
        // ClassCastException.
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getRealCount() {
        return imageUrlList.size();
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are matched by identity, because instantiateItem returns the inflated view itself
        // as the page key.
        return view == object;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}

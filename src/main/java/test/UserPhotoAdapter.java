/*
 * Supplies a ViewPager with one page per image URL in the given list. Each page inflates
 * item_user_photo, has Glide load the URL at its position into iv_photo, and is added to the
 * container. The page is returned as its own key, which isViewFromObject matches by identity and
 * destroyItem removes.
 */
package test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.jaldenex.R;

import java.util.List;

public class UserPhotoAdapter extends PagerAdapter {

    private List<String> posts;
    private Context context;


    public UserPhotoAdapter(Context context, List<String> arrayList) {
        this.context = context;
        this.posts = arrayList;

    }

    @Override
    public int getCount() {
        return posts.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_user_photo, container, false);

        // Glide loads the URL asynchronously: the page is returned at once, and the picture
        // appears when loading finishes.
        String imgProfile = posts.get(position);
        Glide.with(view.getContext())
                .load(imgProfile)
                .into((ImageView) view.findViewById(R.id.iv_photo));
        container.addView(view);
        return view;
    }

}

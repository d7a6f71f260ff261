/*
 * Supplies the card views for a list of SwipeData items, inflating the card detail layout and
 * caching its many child views in a ViewHolder stored as the view's tag. On first inflation it
 * also hands the card's ScrollView to the MyScrollContainerView two levels up, so that container
 * can decide whether touches scroll the card's content or drag the card. getView returns the
 * inflated or recycled view without writing item values into it. setIndicator rebuilds a row of
 * page dots with one marked active.
 */
package test;

import DataModel.SwipeData;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cymeRa.ViewPagerAdaptor;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaldenex.R;

public class InternalCardAdapterUpdate extends ArrayAdapter<SwipeData> {

    /**
     * Set from getContext() when a view is first inflated. setIndicator uses it to create dots, so
     * it is null until getView has inflated at least one view.
     */
    private Context context;
    private ViewPagerAdaptor viewPagerAdaptor;
    /**
     * Replaced with a new array on each setIndicator call, so it holds the dots of the most recent
     * indicator only.
     */
    private ImageView dots[];

    /**
     * Resource id 0 is passed because getView inflates its own layout rather than using
     * ArrayAdapter's default binding.
     */
    public InternalCardAdapterUpdate(Context context) {
        super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled view is available, so the layout is inflated and
        // every child is looked up once; later calls reuse the holder.
        if (null == convertView) {
            context = getContext();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_card_details, parent, false);
            holder = new ViewHolder();

            holder.layoutPager = (RelativeLayout) convertView.findViewById(R.id.card_holder);
            holder.viewPager = (ViewPager) convertView.findViewById(R.id.viewPager);
            holder.scrollView = (ScrollView) convertView.findViewById(R.id.scrollView);
            holder.pagesIndicator = (LinearLayout) convertView.findViewById(R.id.pagesIndicator);
            holder.leftClick = (LinearLayout) convertView.findViewById(R.id.leftClick);
            holder.rightClick = (LinearLayout) convertView.findViewById(R.id.rightClick);

            holder.userName = (TextView) convertView.findViewById(R.id.user_name);
            holder.userJobTitle = (TextView) convertView.findViewById(R.id.user_job_title);
            holder.userName2 = (TextView) convertView.findViewById(R.id.user_name2);
            holder.userJobTitle2 = (TextView) convertView.findViewById(R.id.user_job_title2);
            holder.imgBadg = (ImageView) convertView.findViewById(R.id.imgBadg);
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.image2 = (ImageView) convertView.findViewById(R.id.image2);
            holder.textAboutHeading = (TextView) convertView.findViewById(R.id.text_about_heading);
            holder.textAbout = (TextView) convertView.findViewById(R.id.text_about);
            holder.textLocation = (TextView) convertView.findViewById(R.id.text_location);
            holder.img1=(SimpleDraweeView)convertView.findViewById(R.id.imgAbout1);
            holder.img2=(SimpleDraweeView)convertView.findViewById(R.id.imgAbout2);
            holder.img3=(SimpleDraweeView)convertView.findViewById(R.id.imgAbout3);
            holder.img4=(SimpleDraweeView)convertView.findViewById(R.id.imgAbout4);
            holder.img5=(SimpleDraweeView)convertView.findViewById(R.id.imgAbout5);
            holder.img6=(SimpleDraweeView)convertView.findViewById(R.id.imgAbout6);

            holder.tv_favorite_movie = (TextView) convertView.findViewById(R.id.tv_favorite_movie);
            holder.tv_absolute_deal = (TextView) convertView.findViewById(R.id.tv_absolute_deal);
            holder.tv_happiest_when = (TextView) convertView.findViewById(R.id.tv_happiest_when);
            holder.tv_supper_hero = (TextView) convertView.findViewById(R.id.tv_supper_hero);

            // Each SeekBar is paired with a TextView for its displayed value, eleven pairs in all.
            holder.seekBarFamilyValue = (TextView) convertView.findViewById(R.id.seekBarFamilyValue);
            holder.seekBarFamily = (SeekBar) convertView.findViewById(R.id.seekBarFamily);

            holder.seekBarQualityValue = (TextView) convertView.findViewById(R.id.seekBarQualityValue);
            holder.seekBarQuality = (SeekBar) convertView.findViewById(R.id.seekBarQuality);

            holder.seekBarSexValue = (TextView) convertView.findViewById(R.id.seekBarSexValue);
            holder.seekBarSex = (SeekBar) convertView.findViewById(R.id.seekBarSex);

            holder.seekBarWorkValue = (TextView) convertView.findViewById(R.id.seekBarWorkValue);
            holder.seekBarWork = (SeekBar) convertView.findViewById(R.id.seekBarWork);

            holder.seekBarLoyaltyValue = (TextView) convertView.findViewById(R.id.seekBarLoyaltyValue);
            holder.seekBarLoyalty = (SeekBar) convertView.findViewById(R.id.seekBarLoyalty);

            holder.seekBarChivalryValue = (TextView) convertView.findViewById(R.id.seekBarChivalryValue);
            holder.seekBarChivalry = (SeekBar) convertView.findViewById(R.id.seekBarChivalry);

            holder.seekBarSaveValue = (TextView) convertView.findViewById(R.id.seekBarSaveValue);
            holder.seekBarSave = (SeekBar) convertView.findViewById(R.id.seekBarSave);

            holder.seekBarActsValue = (TextView) convertView.findViewById(R.id.seekBarActsValue);
            holder.seekBarActs = (SeekBar) convertView.findViewById(R.id.seekBarActs);

            holder.seekBarBeingValue = (TextView) convertView.findViewById(R.id.seekBarBeingValue);
            holder.seekBarBeing = (SeekBar) convertView.findViewById(R.id.seekBarBeing);

            holder.seekBarWordsValue = (TextView) convertView.findViewById(R.id.seekBarWordsValue);
            holder.seekBarWords = (SeekBar) convertView.findViewById(R.id.seekBarWords);

            holder.seekBarWildValue = (TextView) convertView.findViewById(R.id.seekBarWildValue);
            holder.seekBarWild = (SeekBar) convertView.findViewById(R.id.seekBarWild);


            ((MyScrollContainerView)parent.getParent()).setScrollView(holder.scrollView);
            // Tagging the holder lets the else branch recover it without lookups. The cast just
            // above requires the parent's parent to be a MyScrollContainerView, or it throws
            // ClassCastException. Because that handoff runs only on inflation, the container keeps
            // the scroll view of the most recently inflated card.
            convertView.setTag(holder);

        } else {
            // Recycled view: its holder from the earlier inflation is reused as is.
            holder = (ViewHolder) convertView.getTag();
        }


        return convertView;
    }

    /**
     * Clears the row and adds size inactive dots with 10 px margins on every side, then marks the
     * dot at position active. For example, size 3 and position 1 give inactive, active, inactive.
     * position must lie within 0..size-1, so size 0 throws on the final line.
     */
    private void setIndicator(Integer size, LinearLayout pagesIndicator, Integer position) {
       pagesIndicator.removeAllViews();
        dots = new ImageView[size];
        for (int i = 0; i < size; i++) {
            dots[i] = new ImageView(context);
            dots[i].setImageResource(R.drawable.inactive);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 10, 10, 10);
            pagesIndicator.addView(dots[i], params);
        }
        dots[position].setImageResource(R.drawable.active);
    }

    /**
     * Caches the card's child views so findViewById runs only when a view is inflated, not on
     * every getView call.
     */
    private class ViewHolder {
        private ImageView user_notification_image;
        private RelativeLayout layoutPager;
        private ViewPager viewPager;
        private LinearLayout pagesIndicator;
        private LinearLayout leftClick;
        private LinearLayout rightClick;
        private TextView userName;
        private TextView userJobTitle;
        private TextView userName2;
        private TextView userJobTitle2;
        private ImageView imgBadg;
        private ImageView image;
        private ImageView image2;
        private TextView textAboutHeading;
        private TextView textAbout;
        private TextView textLocation;
        private ScrollView scrollView;
        private SimpleDraweeView img1;
        private SimpleDraweeView img2;
        private SimpleDraweeView img3;
        private SimpleDraweeView img4;
        private SimpleDraweeView img5;
        private SimpleDraweeView img6;

        private TextView tv_favorite_movie;
        private TextView tv_absolute_deal;
        private TextView tv_happiest_when;
        private TextView tv_supper_hero;

        private SeekBar seekBarFamily;
        private TextView seekBarFamilyValue;


        private SeekBar seekBarQuality;
        private TextView seekBarQualityValue;

        private SeekBar seekBarSex;
        private TextView seekBarSexValue;

        private SeekBar seekBarWork;
        private TextView seekBarWorkValue;

        private SeekBar seekBarLoyalty;
        private TextView seekBarLoyaltyValue;

        private SeekBar seekBarChivalry;
        private TextView seekBarChivalryValue;

        private SeekBar seekBarSave;
        private TextView seekBarSaveValue;

        private SeekBar seekBarActs;
        private TextView seekBarActsValue;

        private SeekBar seekBarBeing;
        private TextView seekBarBeingValue;

        private SeekBar seekBarWords;
        private TextView seekBarWordsValue;

        private SeekBar seekBarWild;
        private TextView seekBarWildValue;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own index as its view type; the adapter view uses the type to
        // choose which recycled view to pass back as convertView.
        return position;
    }
}

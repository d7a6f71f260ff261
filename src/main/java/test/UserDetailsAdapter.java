/*
 * Builds the pages of a profile card pager. Each page inflates item_user_details, binds its views
 * and fills them from the one SwipeData profile passed to the constructor, while the page count
 * comes from the size of the string list. The profile is turned into a Gson tree for every page
 * and read back as three detail objects: one for name, age, job and images, one for job,
 * description and location, and one for prompt and value answers. Page 0 shows the first frame and
 * page 1 the second, so the same profile appears in two layouts. When the image string holds
 * several comma-separated URLs, a nested ViewPager with a dot indicator and left and right tap
 * areas shows them; otherwise a single image is loaded. Every instantiateItem call reassigns every
 * view field, so the fields point at the most recently built page.
 */
package test;

import DataModel.SwipeData;
import DataModel.SwipeDataDetails1;
import DataModel.SwipeDataDetails2;
import DataModel.SwipeDataDetails3;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cymeRa.ViewPagerAdaptor;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.jaldenex.R;

import java.util.ArrayList;
import java.util.List;

public class UserDetailsAdapter extends PagerAdapter {

    /**
     * Only the size of this list is read: it sets how many pages the pager offers. None of its
     * entries are bound to any view.
     */
    private List<String> swipeDataArrayList;
    private Context context;
    private LinearLayout pagesindicator;
    private TextView userName, userJobTitle;
    private TextView userName2, userJobTitle2, textAbout, textAboutHeading, textLocation;
    private ViewPager viewPager;
    private ImageView imgBadg;
    private TextView seekBarSaveValue, seekBarActsValue, seekBarBeingValue, seekBarWildValue;
    private TextView seekBarSexValue, seekBarQualityValue, seekBarFamilyValue, seekBarWordsValue;
    private TextView seekBarLoyaltyValue, seekBarChivalryValue, seekBarWorkValue;
    /**
     * Each value has three parts: a row layout, a label TextView and a SeekBar. The three groups
     * of fields below line up by value name.
     */
    private SeekBar seekBarSave, seekBarActs, seekBarBeing, seekBarWild;
    private SeekBar seekBarFamily, seekBarQuality, seekBarSex, seekBarWords;
    private SeekBar seekBarLoyalty, seekBarChivalry, seekBarWork;
    private LinearLayout layout_Save, layout_Acts, layout_Being, layout_Wild;
    private LinearLayout layout_Family, layout_Quality, layout_Sex, layout_Words;
    private LinearLayout layout_Loyalty, layout_Chivalry, layout_Work;
    /**
     * The single profile that every page renders, whatever its position.
     */
    private SwipeData swipeData;
    private LinearLayout LayoutInfo, LayoutPrompt, LayoutValues;
    private LinearLayout layoutInfoData;
    /**
     * Replaced each time a multi-image page is built. Each nested pager keeps the adapter it was
     * given.
     */
    private ViewPagerAdaptor viewPagerAdaptor;
    private SimpleDraweeView img1, img2, img3, img4, img5, img6;
    private LinearLayout leftClick, rightClick;
    private LinearLayout layout_favorite_movie, layout_absolute_deal,
            layout_happiest_when, layout_supper_hero;
    private TextView tv_favorite_movie, tv_absolute_deal, tv_happiest_when, tv_supper_hero;
    private ImageView image, image2;
    /**
     * Dot views of the indicator most recently rebuilt by setIndicator. The array is replaced on
     * each call.
     */
    private ImageView[] dots;
    private FrameLayout layoutFirst, layoutSecond;
    private RelativeLayout layoutPager;


    public UserDetailsAdapter(Context context, List<String> swipeDataArrayList, SwipeData swipeData) {
        this.context = context;
        this.swipeDataArrayList = swipeDataArrayList;
        this.swipeData = swipeData;
    }

    @Override
    public int getCount() {
        // The page count follows the list, but every page shows the same profile.
        return swipeDataArrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough to match a page to its key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // Undoes the addView done in instantiateItem. The removed view is not kept for reuse.
        container.removeView(view);
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false because inflate would otherwise return the container
        // rather than the page. The method attaches the page itself at the end and returns it.
        View view = inflater.inflate(R.layout.item_user_details, container, false);

        // Each lookup overwrites a field. Once the pager pre-builds a neighbouring page, these
        // fields refer to that page's views, not to the visible one.
        layoutPager = view.findViewById(R.id.layoutPager);

        layoutFirst = view.findViewById(R.id.layoutFirst);
        layoutSecond = view.findViewById(R.id.layoutSecond);
        viewPager = view.findViewById(R.id.viewpager);
        pagesindicator = view.findViewById(R.id.pagesindicator);
        leftClick = view.findViewById(R.id.leftClick);
        rightClick = view.findViewById(R.id.rightClick);

        userName = view.findViewById(R.id.userName);
        userJobTitle = view.findViewById(R.id.userJobTitle);

        userName2 = view.findViewById(R.id.userName2);
        userJobTitle2 = view.findViewById(R.id.userJobTitle2);

        imgBadg = view.findViewById(R.id.imgBadg);

        image = view.findViewById(R.id.image);
        image2 = view.findViewById(R.id.image2);

        textAboutHeading = view.findViewById(R.id.textAboutHeading);
        textAbout = view.findViewById(R.id.textAbout);
        textLocation = view.findViewById(R.id.textLocation);
        img1 = view.findViewById(R.id.img1);
        img2 = view.findViewById(R.id.img2);
        img3 = view.findViewById(R.id.img3);
        img4 = view.findViewById(R.id.img4);
        img5 = view.findViewById(R.id.img5);
        img6 = view.findViewById(R.id.img6);

        LayoutInfo = view.findViewById(R.id.LayoutInfo);
        layoutInfoData = view.findViewById(R.id.layoutInfoData);

        LayoutPrompt = view.findViewById(R.id.LayoutPrompt);
        layout_favorite_movie = view.findViewById(R.id.layout_favorite_movie);
        tv_favorite_movie = view.findViewById(R.id.tv_favorite_movie);

        layout_absolute_deal = view.findViewById(R.id.layout_absolute_deal);
        tv_absolute_deal = view.findViewById(R.id.tv_absolute_deal);

        layout_happiest_when = view.findViewById(R.id.layout_happiest_when);
        tv_happiest_when = view.findViewById(R.id.tv_happiest_when);

        layout_supper_hero = view.findViewById(R.id.layout_supper_hero);
        tv_supper_hero = view.findViewById(R.id.tv_supper_hero);

        LayoutValues = view.findViewById(R.id.LayoutValues);

        layout_Family = view.findViewById(R.id.layout_Family);
        seekBarFamilyValue = view.findViewById(R.id.seekBarFamilyValue);
        seekBarFamily = view.findViewById(R.id.seekBarFamily);

        layout_Quality = view.findViewById(R.id.layout_Quality);
        seekBarQualityValue = view.findViewById(R.id.seekBarQualityValue);
        seekBarQuality = view.findViewById(R.id.seekBarQuality);

        layout_Sex = view.findViewById(R.id.layout_Sex);
        seekBarSexValue = view.findViewById(R.id.seekBarSexValue);
        seekBarSex = view.findViewById(R.id.seekBarSex);

        layout_Work = view.findViewById(R.id.layout_Work);
        seekBarWorkValue = view.findViewById(R.id.seekBarWorkValue);
        seekBarWork = view.findViewById(R.id.seekBarWork);


        layout_Loyalty = view.findViewById(R.id.layout_Loyalty);
        seekBarLoyaltyValue = view.findViewById(R.id.seekBarLoyaltyValue);
        seekBarLoyalty = view.findViewById(R.id.seekBarLoyalty);

        layout_Chivalry = view.findViewById(R.id.layout_Chivalry);
        seekBarChivalryValue = view.findViewById(R.id.seekBarChivalryValue);
        seekBarChivalry = view.findViewById(R.id.seekBarChivalry);

        layout_Save = view.findViewById(R.id.layout_Save);
        seekBarSaveValue = view.findViewById(R.id.seekBarSaveValue);
        seekBarSave = view.findViewById(R.id.seekBarSave);

        layout_Acts = view.findViewById(R.id.layout_Acts);
        seekBarActsValue = view.findViewById(R.id.seekBarActsValue);
        seekBarActs = view.findViewById(R.id.seekBarActs);


        layout_Being = view.findViewById(R.id.layout_Being);
        seekBarBeingValue = view.findViewById(R.id.seekBarBeingValue);
        seekBarBeing = view.findViewById(R.id.seekBarBeing);


        layout_Words = view.findViewById(R.id.layout_Words);
        seekBarWordsValue = view.findViewById(R.id.seekBarWordsValue);
        seekBarWords = view.findViewById(R.id.seekBarWords);


        layout_Wild = view.findViewById(R.id.layout_Wild);
        seekBarWildValue = view.findViewById(R.id.seekBarWildValue);
        seekBarWild = view.findViewById(R.id.seekBarWild);


        Log.e("TAG", "position :" + position);

        // Only positions 0 and 1 set the two frames. At any higher position both frames keep the
        // visibility given in the layout.
        if (position == 0) {
            layoutFirst.setVisibility(View.VISIBLE);
            layoutSecond.setVisibility(View.GONE);
        } else if (position == 1) {
            layoutFirst.setVisibility(View.GONE);
            layoutSecond.setVisibility(View.VISIBLE);
        }

        // The three parts of the card are read from the profile the adapter was given.
        Gson gson = new Gson();
        // Serialising the profile to a JSON tree and parsing it back three times lets each detail
        // class pick up the fields whose names it declares, with no copying by hand. Fields a
        // class declares but the profile lacks are not filled from the profile.
        JsonElement card = gson.toJsonTree(swipeData);
        SwipeDataDetails1 data = gson.fromJson(card, SwipeDataDetails1.class);
        SwipeDataDetails2 userData = gson.fromJson(card, SwipeDataDetails2.class);
        SwipeDataDetails3 promptsData = gson.fromJson(card, SwipeDataDetails3.class);

        // Example: a full name N and an age of 27 give "N, 27". The result is shown in both
        // frames.
        String user = data.getFullName() + ", " + data.getAge();
        Log.e("TAG", "user " + user);
        String Aboutuser = "About " + data.getFullName();

        userName.setText(user);
        userName2.setText(user);

        // The two frames read the job title through different detail objects built from the same
        // tree.
        userJobTitle.setText(data.getJobTitle());

        userJobTitle2.setText(userData.getJobTitle());

        textAboutHeading.setText(Aboutuser);
        textAbout.setText(userData.getUserDescription());
        textLocation.setText(userData.getLivingIn());

        tv_favorite_movie.setText(promptsData.getPromptsFavoriteMovie());
        tv_absolute_deal.setText(promptsData.getPromptsAbsoluteDeal());
        tv_supper_hero.setText(promptsData.getPromptsFavoriteSuperhero());
        tv_happiest_when.setText(promptsData.getPromptsHappiestWhen());


        // A prompt row is hidden when its answer is the empty string and shown otherwise; its text
        // was already set above. toString() is called on each answer, so a null answer throws
        // NullPointerException and ends the page build.
        if (promptsData.getPromptsFavoriteMovie().toString().equals("")) {
            layout_favorite_movie.setVisibility(View.GONE);
        } else {
            layout_favorite_movie.setVisibility(View.VISIBLE);
        }

        if (promptsData.getPromptsAbsoluteDeal().toString().equals("")) {
            layout_absolute_deal.setVisibility(View.GONE);
        } else {
            layout_absolute_deal.setVisibility(View.VISIBLE);
        }

        if (promptsData.getPromptsFavoriteSuperhero().toString().equals("")) {
            layout_supper_hero.setVisibility(View.GONE);
        } else {
            layout_supper_hero.setVisibility(View.VISIBLE);
        }

        if (promptsData.getPromptsHappiestWhen().toString().equals("")) {
            layout_happiest_when.setVisibility(View.GONE);
        } else {
            layout_happiest_when.setVisibility(View.VISIBLE);
        }

        // A value row is hidden when its score, compared as text, is exactly "0". Any other text
        // shows the row.
        if (promptsData.getValuableFamily().toString().equals("0")) {
            layout_Family.setVisibility(View.GONE);
        } else {
            layout_Family.setVisibility(View.VISIBLE);
        }


        if (promptsData.getValuableSpendingQualityTime().toString().equals("0")) {
            layout_Quality.setVisibility(View.GONE);
        } else {
            layout_Quality.setVisibility(View.VISIBLE);
        }
        if (promptsData.getValuableSexIntimacy().toString().equals("0")) {
            layout_Sex.setVisibility(View.GONE);
        } else {
            layout_Sex.setVisibility(View.VISIBLE);
        }

        if (promptsData.getValuableWorkethicDrive().toString().equals("0")) {
            layout_Work.setVisibility(View.GONE);
        } else {
            layout_Work.setVisibility(View.VISIBLE);
        }

        if (promptsData.getValuableLoyalty().toString().equals("0")) {
            layout_Loyalty.setVisibility(View.GONE);
        } else {
            layout_Loyalty.setVisibility(View.VISIBLE);
        }

        if (promptsData.getValuableChivalry().toString().equals("0")) {
            layout_Chivalry.setVisibility(View.GONE);
        } else {
            layout_Chivalry.setVisibility(View.VISIBLE);
        }

        if (promptsData.getValuableSavingMoney().toString().equals("0")) {
            layout_Save.setVisibility(View.GONE);
        } else {
            layout_Save.setVisibility(View.VISIBLE);
        }
        if (promptsData.getValuableActsReciprocation().toString().equals("0")) {
            layout_Acts.setVisibility(View.GONE);
        } else {
            layout_Acts.setVisibility(View.VISIBLE);
        }
        if (promptsData.getValuableBeingPampered().toString().equals("0")) {
            layout_Being.setVisibility(View.GONE);
        } else {
            layout_Being.setVisibility(View.VISIBLE);
        }
        if (promptsData.getValuableWordsConfidenceSecurity().toString().equals("0")) {
            layout_Words.setVisibility(View.GONE);
        } else {
            layout_Words.setVisibility(View.VISIBLE);
        }
        if (promptsData.getValuableWildnightsFastcars().toString().equals("0")) {
            layout_Wild.setVisibility(View.GONE);
        } else {
            layout_Wild.setVisibility(View.VISIBLE);
        }

        // Each label is the localised value name followed by the raw score in parentheses, and the
        // same score, parsed as an int, becomes the bar's progress. Example: a family score of "7"
        // shows the family string plus "(7)" and sets progress 7. A score that is not a whole
        // number makes parseInt throw NumberFormatException, which nothing here catches. SeekBar
        // clamps out-of-range progress to its limits.
        seekBarFamilyValue.setText(context.getString(R.string.family) + "(" + promptsData.getValuableFamily() + ")");
        seekBarFamily.setProgress(Integer.parseInt(promptsData.getValuableFamily().toString()));

        seekBarQualityValue.setText(context.getString(R.string.spending_quality_time) + "(" + promptsData.getValuableSpendingQualityTime() + ")");
        seekBarQuality.setProgress(Integer.parseInt(promptsData.getValuableSpendingQualityTime().toString()));

        seekBarSexValue.setText(context.getString(R.string.sex_inte) + "(" + promptsData.getValuableSexIntimacy() + ")");
        seekBarSex.setProgress(Integer.parseInt(promptsData.getValuableSexIntimacy().toString()));

        seekBarWorkValue.setText(context.getString(R.string.work_ethic) + "(" + promptsData.getValuableWorkethicDrive() + ")");
        seekBarWork.setProgress(Integer.parseInt(promptsData.getValuableWorkethicDrive().toString()));

        seekBarLoyaltyValue.setText(context.getString(R.string.loyalty) + "(" + promptsData.getValuableLoyalty() + ")");
        seekBarLoyalty.setProgress(Integer.parseInt(promptsData.getValuableLoyalty().toString()));

        seekBarChivalryValue.setText(context.getString(R.string.chivalry) + "(" + promptsData.getValuableChivalry() + ")");
        seekBarChivalry.setProgress(Integer.parseInt(promptsData.getValuableChivalry().toString()));

        seekBarSaveValue.setText(context.getString(R.string.save_money) + "(" + promptsData.getValuableSavingMoney() + ")");
        seekBarSave.setProgress(Integer.parseInt(promptsData.getValuableSavingMoney().toString()));

        seekBarActsValue.setText(context.getString(R.string.acts_of_reciprocation) + "(" + promptsData.getValuableActsReciprocation() + ")");
        seekBarActs.setProgress(Integer.parseInt(promptsData.getValuableActsReciprocation().toString()));

        seekBarBeingValue.setText(context.getString(R.string.being_pampered) + "(" + promptsData.getValuableBeingPampered() + ")");
        seekBarBeing.setProgress(Integer.parseInt(promptsData.getValuableBeingPampered().toString()));

        seekBarWordsValue.setText(context.getString(R.string.words_of_confidence) + "(" + promptsData.getValuableWordsConfidenceSecurity() + ")");
        seekBarWords.setProgress(Integer.parseInt(promptsData.getValuableWordsConfidenceSecurity().toString()));

        seekBarWildValue.setText(context.getString(R.string.wild_nights) + "(" + promptsData.getValuableWildnightsFastcars() + ")");
        seekBarWild.setProgress(Integer.parseInt(promptsData.getValuableWildnightsFastcars().toString()));

        // A comma anywhere in the image string selects gallery mode. Without one, the whole string
        // is treated as a single URL.
        String imgPro = data.getAllImages();
        if (imgPro.contains(",")) {
            layoutPager.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);

            // String.split drops trailing empty strings. "u1,u2," therefore yields two entries,
            // and "u1," yields one, which gives a one-page gallery.
            String split[] = imgPro.split(",");
            // The URLs are copied into a list for ViewPagerAdaptor. It is final so the listeners
            // below can capture it and read its size.
            final ArrayList arrayDAta = new ArrayList();
            for (int i = 0; i < split.length; i++) {
                arrayDAta.add(split[i]);
            }

            viewPagerAdaptor = new ViewPagerAdaptor(context, arrayDAta);
            viewPager.setAdapter(viewPagerAdaptor);

            // The first dot starts active because a newly adapted pager shows item 0.
            setIndicator(arrayDAta.size(), pagesindicator, 0);
            // Local copies are captured because the view fields may be overwritten when the outer
            // pager builds another page. The listeners must keep acting on this page's own pager
            // and indicator.
            final ViewPager imagePager = viewPager;
            final LinearLayout imageIndicator = pagesindicator;

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {
                    Log.e("TAG", "position : " + position);

                    Log.e("TAG", "size : " + arrayDAta.size());
                    try {
                        // Rebuilds the whole indicator with the selected dot active. An exception
                        // is only logged, and the swipe itself is unaffected.
                        setIndicator(arrayDAta.size(), imageIndicator, position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            leftClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        int visiblePos = imagePager.getCurrentItem();
                        Log.e("TAG", "visiblePos : " + visiblePos);

                        // At index 0 nothing happens, so the gallery does not wrap around to the
                        // last image.
                        if (visiblePos == 0) {

                        } else {
                            imagePager.setCurrentItem(visiblePos - 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            rightClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        int visiblePos = imagePager.getCurrentItem();
                        Log.e("TAG", "visiblePos : " + visiblePos);

                        // At the last index, size - 1, nothing happens. Example: with 3 images,
                        // taps starting from 0 move to 1, then 2, then stop.
                        if (visiblePos == arrayDAta.size() - 1) {

                        } else {
                            imagePager.setCurrentItem(visiblePos + 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            });

            // Thumbnails are filled only for 2 to 6 URLs, one slot per URL in order, and unused
            // slots keep their layout content. Example: "a,b,c" fills img1 to img3 and leaves img4
            // to img6 untouched. A list of one URL, or of more than six, loads no thumbnails at
            // all.
            if (split.length == 2) {
                Glide.with(context).load(split[0]).into(img1);
                Glide.with(context).load(split[1]).into(img2);

            } else if (split.length == 3) {
                Glide.with(context).load(split[0]).into(img1);
                Glide.with(context).load(split[1]).into(img2);
                Glide.with(context).load(split[2]).into(img3);
            } else if (split.length == 4) {
                Glide.with(context).load(split[0]).into(img1);
                Glide.with(context).load(split[1]).into(img2);
                Glide.with(context).load(split[2]).into(img3);
                Glide.with(context).load(split[3]).into(img4);
            } else if (split.length == 5) {
                Glide.with(context).load(split[0]).into(img1);
                Glide.with(context).load(split[1]).into(img2);
                Glide.with(context).load(split[2]).into(img3);
                Glide.with(context).load(split[3]).into(img4);
                Glide.with(context).load(split[4]).into(img5);
            } else if (split.length == 6) {
                Glide.with(context).load(split[0]).into(img1);
                Glide.with(context).load(split[1]).into(img2);
                Glide.with(context).load(split[2]).into(img3);
                Glide.with(context).load(split[3]).into(img4);
                Glide.with(context).load(split[4]).into(img5);
                Glide.with(context).load(split[5]).into(img6);
            }

            // The first URL also feeds image and image2. image was hidden above, and image2's
            // visibility is not changed here.
            Glide.with(context).load(split[0]).into(image);
            Glide.with(context).load(split[0]).into(image2);
        } else {
            // Single-image mode: the pager is hidden, and the full string is loaded into both
            // image views.
            layoutPager.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            Glide.with(context).load(data.getAllImages()).into(image);
            Glide.with(context).load(data.getAllImages()).into(image2);
        }

        // PagerAdapter needs the page added to the container before it is returned. The returned
        // view is the key later passed to isViewFromObject and destroyItem.
        container.addView(view);
        return view;
    }

    /**
     * Rebuilds the dots from scratch. Old children are removed first so repeated calls do not pile
     * up dots. Then one inactive dot per image is added with 10-pixel margins on every side, and
     * the dot at position is switched to active. position must lie in [0, length); otherwise the
     * final indexing throws ArrayIndexOutOfBoundsException, as it also does when length is 0.
     */
    private void setIndicator(Integer length, LinearLayout pagesindicator, Integer position) {
        pagesindicator.removeAllViews();
        dots = new ImageView[length];
        for (int j = 0; j < length; j++) {
            dots[j] = new ImageView(context);
            dots[j].setImageResource(R.drawable.inactive);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 10, 10, 10);
            pagesindicator.addView(dots[j], params);
        }
        dots[position].setImageResource(R.drawable.active);
    }
}

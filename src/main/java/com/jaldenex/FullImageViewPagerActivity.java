/*
 * Shows a list of image URLs or paths full screen in a swipeable ViewPager, starting at the index
 * passed in. The list and start index come from the launching Intent, a ViewPagerFullImage adapter
 * draws each page, and a row of dot views below shows which page is selected. Selecting a page
 * redraws the dots, and the cross icon closes the screen.
 */
package com.jaldenex;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import cymeRa.ViewPagerFullImage;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import valreVik.Controller;

import java.util.ArrayList;

public class FullImageViewPagerActivity extends AppCompatActivity implements View.OnClickListener {
    private ViewPager viewPager;
    private LinearLayout pagesIndicator;
    private ImageView[] dots;
    private ImageView img_cross;
    private Context context;
    private Controller controller;
    private int currentItem, lastItem;
    private ArrayList<String> sliderItems = new ArrayList<>();
    private int position = 0;
    private int lastPosition = 0;
    SpringDotsIndicator dotsIndicator;
    private boolean isDraggingToLeft = false;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image_view_pager);
        context = FullImageViewPagerActivity.this;
        controller = (Controller) context.getApplicationContext();
        if (getIntent() != null) {
            // The "allImages" list and the "position" index come from the launching Intent;
            // position is unboxed into an int.
            sliderItems = (ArrayList<String>) getIntent().getSerializableExtra("allImages");
            position = (int) getIntent().getSerializableExtra("position");
        }
        Log.e("TAG", "sliderItems : " + sliderItems);

        initView();

        // Lets the window draw past the screen edges, so the images can fill the whole display.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

    }

    private void initView() {
        viewPager = findViewById(R.id.viewPager);
        img_cross = findViewById(R.id.img_cross);
        pagesIndicator = findViewById(R.id.pagesIndicator);
        img_cross.setOnClickListener(this);
        // The dots are drawn before the adapter is set, so the starting page is marked before any
        // swipe; onPageSelected redraws them after each page change.
        setIndicator(sliderItems.size(), pagesIndicator, position);
        ViewPagerFullImage viewPagerAdapter = new ViewPagerFullImage(context, sliderItems, position);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                setIndicator(sliderItems.size(), pagesIndicator, i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_cross) {
            onBackPressed();
        }
    }

    //draws one indicator dot per image and marks the dot of the current page
    private void setIndicator(Integer MAX_COUNT, LinearLayout pagesIndicator, final Integer index) {
        // The row is rebuilt on every call. Clearing it first keeps exactly one dot per image,
        // e.g. three dots for three images.
        pagesIndicator.removeAllViews();
        dots = new ImageView[MAX_COUNT];
        for (int i = 0; i < MAX_COUNT; i++) {
            dots[i] = new ImageView(context);
            dots[i].setImageResource(R.drawable.active);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // These margins are in raw pixels, not density-independent units.
            params.setMargins(10, 10, 10, 10);
            pagesIndicator.addView(dots[i], params);
        }
        // index must lie within 0 to MAX_COUNT-1. The selected dot gets the "inactive" drawable
        // and all other dots keep "active".
        dots[index].setImageResource(R.drawable.inactive);
    }
}

/*
 * Shows one image full screen from the URL passed in the launching intent under "img_url", loading
 * it with Glide, with a back control that acts like the system back action. onCreate reads the
 * stored session id and the optional "screenType" extra, then init_views binds the views and
 * starts the image load. init_views must run before the back listener is attached, because
 * layout_back is only assigned there.
 */
package com.jaldenex;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.Glide;

import valreVik.Controller;

import dalroRel.BaseActivity;

public class ImagePreviewActivity extends BaseActivity {
    private Context context;

    private ImageView imageView;
    private CoordinatorLayout coordinatorLayout;
    private LinearLayout layout_back;
    private ProgressBar progressBar;

    private String imageUrl = "";

    private Controller controller;

    private String session_id = "";

    private String screenType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);

        context = ImagePreviewActivity.this;

        // The application object is cast to Controller, so the app must declare that class as its
        // Application or this cast throws at startup.
        controller = (Controller) context.getApplicationContext();

        session_id = controller.getStringSP("SESSION ID");

       changeStatusBarColor(context, R.color.white_color, R.color.white_color);

        try{
            // getStringExtra returns null when the extra is absent, so screenType can become null
            // here despite its empty default.
            screenType = getIntent().getStringExtra("screenType");
        }catch (Exception e){
            e.printStackTrace();
        }

        init_views();

        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /*View Element Define Start*/
    private void init_views() {
        imageView = (ImageView) findViewById(R.id.img_preview);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        layout_back = (LinearLayout) findViewById(R.id.layout_back);
        progressBar = (ProgressBar) findViewById(R.id.progress);

        try {
            imageUrl = getIntent().getStringExtra("img_url");

            Log.e("TAG", "ImagePreview imageUrl == "+imageUrl);

            // A missing "img_url" extra leaves imageUrl null, so equals throws here and the catch
            // below skips both loads, leaving the view blank.
            if (!imageUrl.equals("")) {
                Glide.with(ImagePreviewActivity.this).load(imageUrl).into(imageView);
            }

            // Glide cancels an earlier request on the same target, so this load, issued even for
            // an empty URL, is the one that fills imageView.
            Glide.with(context)
                    .load(imageUrl)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

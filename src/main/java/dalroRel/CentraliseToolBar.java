/*
 * Sets up one shared toolbar layout for many screens. toolBarCustom takes a screen type string,
 * the activity and a ToolbarCallBack, looks up the toolbar's child views and installs the toolbar
 * as the activity's support action bar. It then maps the type to a numeric screen code and hands
 * that code to showHideView. showHideView shows or hides views, sets text and images, and
 * registers this object as the click listener. onClick turns the id of a tapped view into a string
 * and passes it to the callback. The view fields and context are filled only by toolBarCustom, so
 * it must run before setHeadingToolbar or any click.
 */
package dalroRel;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import callBacks.ToolbarCallBack;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jaldenex.R;

import valreVik.Controller;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

public class CentraliseToolBar implements View.OnClickListener {
    private RelativeLayout startViewParent, startView;
    private TextView center_heading,center_heading_black, heading, endTxt, save_btn, start_heading, leftText, toolbarHeading,
            tab1Text, chat_heading, chat_heading_group;
    private CircleImageView chat_image;
    private Toolbar toolbar;
    private ImageView start_view_image2, select_icon, dot_image, end_view, start_view_image,
            create_grp_icon, end_view_menu, search_end_view,camera_icon1;
    private Context context;
    /**
     * groupName and groupImage come from the type-specific arguments of toolBarCustom, and
     * helpsupportPrivacy is the text that case 50 shows in the black heading.
     */
    private String toolbarHeader, header, typeValue, user_name, user_image, groupImage, helpsupportPrivacy;
    /**
     * screenType holds item[3] for the image view toolbar, and case 33 compares it with "chat" and
     * "other".
     */
    private String getStringValue, groupName, screenType;
    private LinearLayout tabBar, chat_layout, chat_layout_group, search_layout;
    /**
     * Holds the map passed as item[3] for the single chat screen; case 10 reads its "user_image"
     * and "user_name" keys.
     */
    private HashMap<String, String> getdata;
    private AppCompatActivity appCompatActivity;
    private ToolbarCallBack toolbarCallBack;
    private LinearLayout tab1Parent, tab2Parent, tab3Parent;
    private View tab1BottomLine, tab2BottomLine, tab3BottomLine;
    private Controller controller;

    // item[0]: toolbar type, item[1]: activity context, item[2]: click callback, further items depend on the type
    public void toolBarCustom(Object... item) {
        // Nothing in this method catches a failed cast or a short array, so passing fewer than
        // three items, or items of the wrong types, throws straight to the caller.
        typeValue = (String) item[0];
        context = (Context) item[1];
        toolbarCallBack = (ToolbarCallBack) item[2];

        // The context must be an AppCompatActivity whose layout contains R.id.centralise_toolbar.
        // Otherwise this cast throws, or toolbar is null and the toolbar.findViewById calls below
        // throw NullPointerException.
        appCompatActivity = (AppCompatActivity) context;
        // The application object must be a Controller, or this cast throws ClassCastException.
        controller = (Controller) context.getApplicationContext();
        toolbar = appCompatActivity.findViewById(R.id.centralise_toolbar);
        appCompatActivity.setSupportActionBar(toolbar);
        // The lookups run again on each call, so calling this for another activity rebinds every
        // view field to that activity's toolbar.
        startView = (RelativeLayout) toolbar.findViewById(R.id.start_view);
        select_icon = (ImageView) toolbar.findViewById(R.id.select_icon);
        save_btn = (TextView) toolbar.findViewById(R.id.save_btn);
        start_view_image = (ImageView) toolbar.findViewById(R.id.start_view_image);
        start_view_image2 = (ImageView) toolbar.findViewById(R.id.start_view_image2);
        end_view = (ImageView) toolbar.findViewById(R.id.end_view);
        create_grp_icon = (ImageView) toolbar.findViewById(R.id.create_grp_icon);
        center_heading = (TextView) toolbar.findViewById(R.id.center_heading);
        center_heading_black = (TextView) toolbar.findViewById(R.id.center_heading_black);
        start_heading = (TextView) toolbar.findViewById(R.id.toolbar_heading_start);
        chat_layout = (LinearLayout) toolbar.findViewById(R.id.chat_layout);
        chat_layout_group = (LinearLayout) toolbar.findViewById(R.id.chat_layout_group);

        chat_image = (CircleImageView) toolbar.findViewById(R.id.chat_image);
        chat_heading = (TextView) toolbar.findViewById(R.id.chat_heading);
        chat_heading_group = (TextView) toolbar.findViewById(R.id.chat_heading_group);

        search_layout = (LinearLayout) toolbar.findViewById(R.id.search_layout);
        search_end_view = (ImageView) toolbar.findViewById(R.id.search_end_view);

        dot_image = (ImageView) toolbar.findViewById(R.id.dot_image);

        camera_icon1 = (ImageView) toolbar.findViewById(R.id.camera_icon1);

        // Each branch compares the type with a string resource in turn, and the first match picks
        // a screen code. Several types share a code, for example enter OTP and resend password
        // both give 20. A type that matches none leaves every view as the layout declares it, and
        // a null type throws here.
        if (typeValue.equals(context.getString(R.string.chat_activity_toolbar))) {
            showHideView(9, toolbar);
        } else if (typeValue.equals(context.getString(R.string.single_chat_message_screen_toolbar))) {
            getdata = (HashMap<String, String>) item[3];
            showHideView(10, toolbar);
        } else if (typeValue.equals(context.getString(R.string.create_grp_screen_toolbar))) {
            // For this type, item[3] is the text that case 11 puts in center_heading.
            groupName = (String) item[3];
            showHideView(11, toolbar);
        } else if (typeValue.equals(context.getString(R.string.create_grp_name_screen_toolbar))) {
            showHideView(12, toolbar);
        }  else if (typeValue.equals(context.getString(R.string.forgotpasswordToolBar))) {
            showHideView(19, toolbar);
        } else if (typeValue.equals(context.getString((R.string.enter_otp_toolbar)))){
            showHideView(20, toolbar);
        } else if (typeValue.equals(context.getString((R.string.resend_password_toolbar)))){
            showHideView(20, toolbar);
        } else if (typeValue.equals(context.getString((R.string.country_code_screen_toolbar)))){
            showHideView(1, toolbar);
        } else if (typeValue.equals(context.getString(R.string.group_chat_message_screen_toolbar))) {
            // item[3] is the name shown in chat_heading and item[4] is the image source that case
            // 24 passes to Glide.
            groupName = (String) item[3];
            groupImage = (String) item[4];
            Log.e("TAG", "groupImage : " + groupImage);
            Log.e("TAG", "groupName : " + groupName);
            showHideView(24, toolbar);
        } else if (typeValue.equals(context.getString(R.string.image_view_toolbar))) {
            // Expected to be "chat", which shows the end icon, or "other", which hides it.
            screenType = (String) item[3];
            Log.e("TAG", "screentype == "+screenType);
            showHideView(33, toolbar);
        } else if (typeValue.equals(context.getString((R.string.notification_toolbar)))){
            showHideView(34, toolbar);
        } else if (typeValue.equals(context.getString((R.string.my_profile_toolbar)))){
            showHideView(38, toolbar);
        } else if (typeValue.equals(context.getString((R.string.other_user_profile_toolbar)))){
            showHideView(39, toolbar);
        } else if (typeValue.equals(context.getString((R.string.select_location_toolbar)))){
            showHideView(55, toolbar);
        }
    }

    // Shows, hides and wires the toolbar views for the given screen code; unknown codes change nothing
    private void showHideView(int viewID, Toolbar toolbar) {
        // An exception thrown in any case is printed and swallowed. The views then stay set up
        // only as far as the line that failed, and later steps of that case, such as click
        // listeners, are skipped.
        try {
            switch (viewID) {
                case 9:
                    // chat list screen
                    startView.setVisibility(View.VISIBLE);
                    start_view_image.setVisibility(View.VISIBLE);
                    start_view_image2.setVisibility(View.GONE);
                    startView.setOnClickListener(this);
                    center_heading.setVisibility(View.VISIBLE);
                    center_heading.setText(context.getString(R.string.chat_text));
                    create_grp_icon.setVisibility(View.GONE);
                    // The icon gets its drawable and listener but stays GONE, so on this screen it
                    // only becomes tappable if other code makes it visible.
                    create_grp_icon.setBackgroundResource(R.drawable.create_grp_black_icon);
                    create_grp_icon.setOnClickListener(this);
                    toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.btn_color));
                    break;
                case 10:
                    // single chat message screen
                    Log.e("TAG", "Data : "+getdata);
                    startView.setVisibility(View.VISIBLE);
                    start_view_image.setVisibility(View.VISIBLE);
                    start_view_image2.setVisibility(View.GONE);
                    startView.setOnClickListener(this);
                    chat_layout.setVisibility(View.VISIBLE);
                    Glide.with(context).load(getdata.get("user_image")).apply(RequestOptions.circleCropTransform()
                            .circleCrop()).into(chat_image);
                    // If the map has no "user_name" key, toString() throws NullPointerException.
                    // The catch below absorbs it after the image load has already started, and the
                    // search and dots setup that follows is skipped.
                    chat_heading.setText(getdata.get("user_name").toString());
                    search_layout.setVisibility(View.GONE);
                    search_end_view.setVisibility(View.GONE);
                    dot_image.setImageResource(R.drawable.three_dots_icons);
                    // A tap on the dots icon reaches the callback as the dots_clicked string.
                    dot_image.setOnClickListener(this);
                    // search_end_view is hidden two lines above, so this listener only fires if
                    // other code shows the view again.
                    search_end_view.setOnClickListener(this);
                    toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.btn_color));
                    break;
                case 11:
                    // create group screen
                    startView.setVisibility(View.VISIBLE);
                    start_view_image.setVisibility(View.VISIBLE);
                    start_view_image2.setVisibility(View.GONE);
                    startView.setOnClickListener(this);
                    end_view.setVisibility(View.GONE);
                    center_heading.setVisibility(View.VISIBLE);
                    // The heading is the groupName taken from item[3] of toolBarCustom.
                    center_heading.setText(groupName);
                    search_layout.setVisibility(View.VISIBLE);
                    search_end_view.setImageResource(R.drawable.ic_search_white);
                    search_end_view.setOnClickListener(this);
                    dot_image.setVisibility(View.GONE);
                    toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.btn_color));
                    break;
                case 12:
                    // create group name screen
                    startView.setVisibility(View.VISIBLE);
                    start_view_image.setVisibility(View.VISIBLE);
                    start_view_image2.setVisibility(View.GONE);
                    startView.setOnClickListener(this);
                    center_heading.setVisibility(View.VISIBLE);
                    center_heading.setText(context.getString(R.string.create_grp));
                    toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.btn_color));
                    break;
                case 13:
                    // Unlike the other back-only cases, this one does not set startView's
                    // visibility, so startView keeps whatever state it already has.
                    start_view_image.setVisibility(View.VISIBLE);
                    start_view_image2.setVisibility(View.GONE);
                    startView.setOnClickListener(this);
                    center_heading.setVisibility(View.GONE);
                    toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.btn_color));
                    break;
                case 19:
                    // forgot password screen
                    startView.setVisibility(View.VISIBLE);
                    start_view_image.setVisibility(View.VISIBLE);
                    start_view_image2.setVisibility(View.GONE);
                    startView.setOnClickListener(this);
                    center_heading.setVisibility(View.INVISIBLE);
                    break;
                case 20:
                    // enter otp / resend password screen
                    startView.setVisibility(View.VISIBLE);
                    start_view_image.setVisibility(View.VISIBLE);
                    start_view_image2.setVisibility(View.GONE);
                    startView.setOnClickListener(this);
                    break;
                case 23:
                    startView.setVisibility(View.VISIBLE);
                    start_view_image.setVisibility(View.VISIBLE);
                    start_view_image2.setVisibility(View.GONE);
                    startView.setOnClickListener(this);
                    center_heading.setVisibility(View.INVISIBLE);
                    break;
                case 24:
                    // group chat screen
                    startView.setVisibility(View.VISIBLE);
                    start_view_image.setVisibility(View.VISIBLE);
                    start_view_image2.setVisibility(View.GONE);
                    startView.setOnClickListener(this);
                    chat_layout.setVisibility(View.VISIBLE);
                    chat_image.setVisibility(View.VISIBLE);
                    // RESOURCE caches only the decoded, transformed image on disk, and AT_MOST
                    // downsampling keeps the bitmap no larger than the target view needs. The
                    // avatar placeholder shows while the image loads, and also when groupImage is
                    // null because no fallback or error drawable is set.
                    RequestOptions requestOptions;
                    Log.e("TAG","groupImage : "+groupImage);
                    requestOptions = new RequestOptions();
                    requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .skipMemoryCache(false)
                            .dontAnimate()
                            .downsample(DownsampleStrategy.AT_MOST);
                    Glide.with(context).load(groupImage).apply(requestOptions.placeholder(R.drawable.user_image_avatar)).into(chat_image);
                    chat_heading.setText(groupName);
                    search_layout.setVisibility(View.GONE);
                    search_end_view.setVisibility(View.GONE);
                    select_icon.setVisibility(View.VISIBLE);
                    select_icon.setOnClickListener(this);
                    search_end_view.setOnClickListener(this);
                    // Tapping the group image reports the chat_image string, so the caller can
                    // react to the group picture apart from the heading.
                    chat_image.setOnClickListener(this);
                    break;
                case 33:
                    // image view screen
                    startView.setVisibility(View.VISIBLE);
                    start_view_image.setVisibility(View.VISIBLE);
                    start_view_image2.setVisibility(View.GONE);
                    startView.setOnClickListener(this);
                    // screenType must not be null, or equals throws and the catch skips the
                    // download icon and heading setup below. A value other than "chat" or "other"
                    // leaves end_view's visibility unchanged.
                    if(screenType.equals("chat")) {
                        end_view.setVisibility(View.VISIBLE);
                    } else if(screenType.equals("other")){
                        end_view.setVisibility(View.GONE);
                    }
                    // The download drawable and listener are set whatever the screen type is, so
                    // they take effect whenever end_view is visible.
                    end_view.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_download));
                    end_view.setOnClickListener(this);
                    center_heading.setVisibility(View.VISIBLE);
                    toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.btn_color));
                    break;
                case 34:
                    // notification screen
                    startView.setVisibility(View.VISIBLE);
                    select_icon.setVisibility(View.VISIBLE);
                    start_view_image.setVisibility(View.VISIBLE);
                    start_view_image2.setVisibility(View.GONE);
                    select_icon.setOnClickListener(this);
                    startView.setOnClickListener(this);
                    break;
                case 35:
                    startView.setVisibility(View.VISIBLE);
                    // Same as 34 except that select_icon is hidden, so its listener has no visible
                    // view to fire from.
                    select_icon.setVisibility(View.GONE);
                    start_view_image.setVisibility(View.VISIBLE);
                    start_view_image2.setVisibility(View.GONE);
                    select_icon.setOnClickListener(this);
                    startView.setOnClickListener(this);
                    break;
                case 36:
                case 37:
                case 41:
                case 43:
                case 45:
                case 46:
                case 49:
                    // These codes show only the first start image and hide select_icon, leaving
                    // startView as the only tappable item this method sets up.
                    startView.setVisibility(View.VISIBLE);
                    select_icon.setVisibility(View.GONE);
                    start_view_image.setVisibility(View.VISIBLE);
                    start_view_image2.setVisibility(View.GONE);
                    startView.setOnClickListener(this);
                    break;
                case 38:
                case 39:
                case 40:
                case 44:
                case 47:
                    // 38: my profile screen, 39: other user profile screen
                    startView.setVisibility(View.VISIBLE);
                    select_icon.setVisibility(View.GONE);
                    start_view_image.setVisibility(View.GONE);
                    start_view_image2.setVisibility(View.VISIBLE);
                    startView.setOnClickListener(this);
                    break;
                case 42:
                    startView.setVisibility(View.VISIBLE);
                    select_icon.setVisibility(View.GONE);
                    start_view_image.setVisibility(View.VISIBLE);
                    start_view_image2.setVisibility(View.GONE);
                    // save_btn is shown and given this listener, but onClick has no case for its
                    // id, so a tap sends nothing to the callback.
                    save_btn.setVisibility(View.VISIBLE);
                    save_btn.setOnClickListener(this);
                    startView.setOnClickListener(this);
                    break;
                case 48:
                    // edit profile screen
                    startView.setVisibility(View.VISIBLE);
                    select_icon.setVisibility(View.GONE);
                    start_view_image.setVisibility(View.GONE);
                    start_view_image2.setVisibility(View.VISIBLE);
                    // The edit profile title appears in the start-side heading instead of
                    // center_heading, next to a camera icon that reports camera_icon when tapped.
                    start_heading.setVisibility(View.VISIBLE);
                    start_heading.setText(context.getString(R.string.edit_profile));
                    camera_icon1.setVisibility(View.VISIBLE);
                    camera_icon1.setOnClickListener(this);
                    startView.setOnClickListener(this);
                    break;
                case 50:
                    // help, support and privacy screen
                    startView.setVisibility(View.VISIBLE);
                    start_view_image.setVisibility(View.VISIBLE);
                    start_view_image2.setVisibility(View.GONE);
                    startView.setOnClickListener(this);
                    center_heading.setVisibility(View.GONE);
                    // The black heading takes the place of the normal one, and it shows whatever
                    // helpsupportPrivacy holds when this case runs, which is blank if the field is
                    // null.
                    center_heading_black.setVisibility(View.VISIBLE);
                    center_heading_black.setText(helpsupportPrivacy);
                    break;
                case 51:
                    startView.setVisibility(View.VISIBLE);
                    start_view_image.setVisibility(View.GONE);
                    start_view_image2.setVisibility(View.VISIBLE);
                    startView.setOnClickListener(this);
                    break;
                case 55:
                    // select location screen
                    startView.setVisibility(View.VISIBLE);
                    start_view_image.setVisibility(View.VISIBLE);
                    start_view_image2.setVisibility(View.GONE);
                    startView.setOnClickListener(this);
                    break;
                // Any code without a case changes nothing, so the views keep the state the layout
                // or an earlier call left them in.
                default:
                    break;
            }
        }  catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Call this only after toolBarCustom, which assigns center_heading; before that the field is
     * null and this throws. It overwrites the heading a screen code set, and makes the heading
     * visible even on screens whose code hid it, such as 13.
     */
    public void setHeadingToolbar(String headingtxt) {
        center_heading.setVisibility(View.VISIBLE);
        center_heading.setText(headingtxt);
    }

    @Override
    public void onClick(View v) {
        // create_grp_icon and end_view both report the end_view string, so the callback receives
        // the same value for either. search_end_view sends a fixed literal instead of a resource
        // string. Ids without a case, including save_btn, reach the callback with nothing.
        switch (v.getId()) {
            case R.id.start_view:
                toolbarCallBack.toolBarClick(context.getString(R.string.start_view));
                break;
            case R.id.end_view:
                toolbarCallBack.toolBarClick(context.getString(R.string.end_view));
                break;
            case R.id.select_icon:
                toolbarCallBack.toolBarClick(context.getString(R.string.select_icon));
                break;
            case R.id.create_grp_icon:
                toolbarCallBack.toolBarClick(context.getString(R.string.end_view));
                break;
            case R.id.dot_image:
                toolbarCallBack.toolBarClick(context.getString(R.string.dots_clicked));
                break;
            case R.id.search_end_view:
                toolbarCallBack.toolBarClick("search_end_view");
                break;
            case R.id.chat_image:
                toolbarCallBack.toolBarClick(context.getString(R.string.chat_image));
                break;
            case R.id.camera_icon1:
                toolbarCallBack.toolBarClick(context.getString(R.string.camera_icon));
                break;
        }
    }
}

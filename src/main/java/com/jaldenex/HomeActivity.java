/*
 * Shows a swipeable stack of cards loaded page by page from a swipe-list API, with a repeated card
 * at every tenth position kept as an ad slot, and sends a like, dislike or superlike for each
 * swiped card. onCreate builds every callback in callBack, which ends in initView; initView fires
 * the ad-list and first swipe-list requests, and all responses come back through parentApiCallback
 * into getApiResponse. The first page rebuilds the stack in reload and later pages extend it in
 * addLast, both keeping allProducts aligned with adapter positions. onCardSwiped turns the swiped
 * index into an id, posts the vote and requests the next page near the end. A separate chain asks
 * for coarse then fine location and stores coordinates in shared preferences, where the swipe-list
 * request reads them.
 */
package com.jaldenex;

import DataModel.SwipeData;
import DataModel.SwipeDataModel;

import DataResponse.AddListApiResponse;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DiffUtil;

import callBacks.DialogCallBack;
import callBacks.LocationCallback;
import callBacks.ParentApiCallback;
import callBacks.RecyclerViewCallBack;
import callBacks.RunTimePermissionCallBack;

import valreVik.Controller;

import dalroRel.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

import swipe.CardStackAdapter;
import swipe.CardStackLayoutManager;
import swipe.CardStackListener;
import swipe.CardStackView;
import swipe.Direction;
import swipe.Duration;
import swipe.SetAnimator;
import swipe.SpotDiffCallback;
import swipe.StackFrom;
import swipe.SwipeAnimationSetting;
import swipe.SwipeableMethod;

public class HomeActivity extends BaseActivity implements CardStackListener, View.OnClickListener {
    /**
     * Set from the application context in onCreate before anything else runs; every request,
     * preference read, progress indicator and snackbar in this class goes through it.
     */
    private static Controller controller;
    private Context context;
    private RunTimePermissionCallBack runtimePermissioncallBack;
    private DialogCallBack dialogCallBack;
    private LocationCallback locationCallback;

    /**
     * Request code used when opening the system location settings; onActivityResult acts only on
     * results carrying it.
     */
    private int REQUEST_CODE = 205;
    /**
     * Set by the first back press and cleared 2000 ms later; a second press while it is true
     * closes the screen.
     */
    boolean doubleBackToExitPressedOnce = false;

    private CardStackAdapter adapter;
    private CoordinatorLayout coordinateLayout;
    /**
     * True from the moment a swipe-list request is sent until any response for that key arrives,
     * so onCardSwiped does not queue a second page request while one is in flight.
     */
    private boolean swipeListLoading = false;


    /**
     * Filled by onCardSwiped just before callLikeUnLikeApiProduct reads it for the request body.
     */
    private String entityId = "";
    /**
     * One of DISLIKE, LIKE or SUPERLIKE, chosen from the swipe direction in onCardSwiped.
     */
    private String entityType = "";
    /**
     * Passed to the adapter constructor in reload as its starting list; the first page is then
     * diffed in from adapter.getSpots().
     */
    private ArrayList<SwipeData> productsListsFirst = new ArrayList<SwipeData>();
    /**
     * Holds the first page from the swipe-list API; reload copies it and adds the first ad slot.
     */
    private ArrayList<SwipeData> productsLists = new ArrayList<SwipeData>();
    /**
     * Card ids in adapter position order, ad copies included, so the swiped index top-1 maps
     * straight to an id; it is also sent as skip_ids.
     */
    private ArrayList<String> allProducts = new ArrayList<>();
    /**
     * Cards of the latest later page, appended to the stack by addLast.
     */
    private ArrayList<SwipeData> newProduct = new ArrayList<SwipeData>();
    /**
     * Ads accumulate here from the ad-list response; this same list object is given to the adapter
     * in reload.
     */
    private ArrayList<AddListApiResponse.AddData> addListData = new ArrayList<AddListApiResponse.AddData>();
    /**
     * Page size sent with every swipe-list request; it is only ever set to 10.
     */
    private int limit = 10;
    /**
     * Number of cards received from the API so far, ad copies excluded; 0 marks the next response
     * as the first page and makes skip_ids "0".
     */
    private int count = 0;
    /**
     * Index of the next ad slot in the combined list; it starts at 9 and grows by 10 each time a
     * slot is filled, so copies land at 9, 19, 29 and so on.
     */
    private int addIndex = 9;
    /**
     * Adapter size, ad copies included.
     */
    private int TotalCount = 0;
    /**
     * Counts every swipe, ad cards included; the DataNotFound branch compares it with TotalCount
     * to decide whether the stack is used up.
     */
    private int TotalCountSwipe = 0;


    private RelativeLayout card_stackLayout;
    private RelativeLayout layoutBlank;
    private String BoostOrSpotLightType = "";
    /**
     * Sent as my_product_id in every swipe-list request; nothing in this class changes it from
     * "0".
     */
    private String selectedID = "0";

    private ImageView img_chat, img_notification, img_profile, img_mood;
    /**
     * Static flag that is true between onStart and onStop, so other classes can check whether this
     * screen is visible.
     */
    public static boolean homeActive;
    /**
     * Set by the location callback; the swipe-list request reads lat and lng from shared
     * preferences, not from these fields.
     */
    private String latString = "0.0", lngString = "0.0";
    /**
     * Static, so the count survives across instances; it is loaded from the first page's remaining
     * superlike count.
     */
    public static int remainingSuperLikeCount;
    /**
     * Not assigned in this class; its starting value -1 matches no card index, so until something
     * sets it every swipe posts a vote.
     */
    public static int addPosition = -1;
    /**
     * Replaced with a fresh instance in each reload, together with the adapter.
     */
    CardStackLayoutManager manager;
    ParentApiCallback parentApiCallback;
    CardStackView cardStackView;
    TextView emptyText;
    SwipeDataModel homeUserListDAta;
    RecyclerViewCallBack recyclerViewCallBack;

    /**
     * Shown during the 2400 ms delay before a superlike swipe and hidden again when that delay
     * ends.
     */
    GifImageView superLikeAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        context = this;
        // Must come before callBack, because callBack ends in initView, which starts requests
        // through the controller.
        controller = (Controller) context.getApplicationContext();
        // Builds the callbacks before checkPermissions uses runtimePermissioncallBack; it also
        // triggers the first ad and swipe-list requests through initView.
        callBack();
        // Asks for coarse location with request code 22; a grant comes back under the
        // location_permission key and leads on to the fine-location request.
        checkPermissions(context, runtimePermissioncallBack, Manifest.permission.ACCESS_COARSE_LOCATION, getString(R.string.location_permission), 22);
        Log.e("Super Like Count", "Count :- " + remainingSuperLikeCount);

    }

    @Override
    protected void onStop() {
        super.onStop();
        homeActive = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        homeActive = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * {@link CardStackListener}
     */
    @Override
    public void onCardDragging(Direction direction, float ratio) {
    }

    @Override
    public void onCardSwiped(Direction direction) {
        // The manager has already moved past the swiped card, so the swiped card sits at
        // getTopPosition() - 1.
        Log.e("CardStackView", "onCardSwiped: " + direction + "pos : " + (manager.getTopPosition() - 1) + " TotalCount : " + TotalCount);

        try {
            // Counted before the bounds check, so swipes on ad copies count too.
            TotalCountSwipe = TotalCountSwipe + 1;
            // Uses only indexes inside the tracked list; allProducts has the same length as the
            // adapter list, so the id lookup on the next line lines up with the card.
            if (manager.getTopPosition() - 1 < TotalCount) {
                entityId = allProducts.get(manager.getTopPosition() - 1);
                // Only Left, Right and Top are mapped; any other direction leaves entityType as
                // the previous swipe set it.
                switch (direction.toString()) {
                    case "Left":
                        entityType = "DISLIKE";
                        break;
                    case "Right":
                        entityType = "LIKE";
                        break;
                    case "Top":
                        entityType = "SUPERLIKE";
                        break;
                }

                Log.e("TOTAL COUNT", "TOTAL COUNT :- " + TotalCount);
                // Pagination is only considered when the stack holds more than four cards.
                if (TotalCount > 4) {
                    Log.e("TAG", "adapter.getItemCount()  :" + adapter.getItemCount());
                    Log.e("TAG", "manager.getTopPosition()  :" + manager.getTopPosition());
                    // Requests the next page once four or fewer cards remain; for example, with
                    // TotalCount 11 a swipe that brings top to 7 satisfies 7 >= 7 and sends the
                    // request.
                    if (manager.getTopPosition() >= TotalCount - 4 && !swipeListLoading) {
                        callSwipeListApi();
                        Log.e("SwipeApiCall", " Yes");
                    }
                }

                // No like or dislike is sent for the ad card, at the position the adapter published
                // as addPosition.
                if (manager.getTopPosition() - 1 != addPosition) {
                    callLikeUnLikeApiProduct();
                }

                // Top equal to TotalCount means the last card was just swiped, so the empty layout
                // is shown; a page that arrives later makes the stack visible again in
                // getApiResponse.
                if (manager.getTopPosition() == TotalCount) {

                    card_stackLayout.setVisibility(View.GONE);
                    layoutBlank.setVisibility(View.VISIBLE);
                    emptyText.setText(context.getString(R.string.no_products2));
                }
            } else {
                // Reached when the swiped index falls outside the tracked size; the empty layout
                // is shown only when it is exactly one past the end.
                if (manager.getTopPosition() - 1 == TotalCount) {

                    card_stackLayout.setVisibility(View.GONE);
                    layoutBlank.setVisibility(View.VISIBLE);
                    emptyText.setText(context.getString(R.string.no_products2));
                }
            }


        } catch (Exception e) {

            // Any failure here, such as an index missing from allProducts, is logged and that
            // swipe posts no vote.
            e.printStackTrace();
        }


    }

    private void paginate() {
        ArrayList<SwipeData> old = adapter.getSpots();
        ArrayList<SwipeData> ne = new ArrayList<>(old);
        ne.addAll(productsLists);
        SpotDiffCallback callback = new SpotDiffCallback(old, ne);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);
        adapter.setSpots(ne);
        result.dispatchUpdatesTo(adapter);
    }

    @Override
    public void onCardAppeared(View view, int position) {
        TextView tv = view.findViewById(R.id.description);


    }

    @Override
    public void onCardDisappeared(View view, int position) {
        TextView tv = view.findViewById(R.id.description);

    }

    @Override
    public void onCardCanceled() {

    }

    @Override
    public void onCardRewound() {
    }


    private void callLikeUnLikeApiProduct() {
        // Body holds the swiped id, the vote type and the stored session id; the result returns
        // under the like_unlike_api key.
        JSONObject paramObject = new JSONObject();
        try {
            paramObject.put("entity_id", entityId);
            paramObject.put("entity_type", entityType);
            paramObject.put("session_id", controller.getStringSP("SESSION ID"));
            controller.ApiStartcall(context, context.getString(R.string.like_unlike_api), parentApiCallback, paramObject);
            // The progress indicator is stopped right after the request starts, so voting does not
            // block the stack.
            controller.pdStop();

        } catch (Exception e) {
            e.printStackTrace();
            controller.pdStop();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {

        // Each of the three header icons opens its own screen; the profile screen gets user_id "0"
        // and ActionType "MyProfile".
        switch (view.getId()) {

            case R.id.imgChat:
                Intent messageIntent = new Intent(context, ChatUsersListScreen.class);
                startActivity(messageIntent);
                break;
            case R.id.imgNotification:
                Intent locIDs = new Intent(context, NotificationActivity.class);
                startActivity(locIDs);
                break;
            case R.id.imgProfile:
                Intent signIn = new Intent(context, MyProfileActivity.class);
                signIn.putExtra("user_id", "0");
                signIn.putExtra("ActionType", "MyProfile");
                startActivity(signIn);
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the return from the location settings screen that dialogCallBack opened.
        if (requestCode == REQUEST_CODE) {
            // A result code of 0 is Activity.RESULT_CANCELED, which the settings screen returns
            // when the user backs out, so the provider setting itself is checked next.
            if (resultCode == 0) {
                // LOCATION_PROVIDERS_ALLOWED is a comma-separated list of enabled providers; null
                // or empty means location is still off, so only the progress indicator is stopped.
                String provider = Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
                Log.e("TAG", " Location providers: " + provider);
                if (provider != null && !provider.equals("")) {
                    callLocation(locationCallback);
                } else {
                    controller.pdStop();
                }
            }
        }

    }


    /**
     * Builds a fresh manager and adapter for the first page, then diffs from the adapter's initial
     * list to productsLists. The view is attached to the new adapter before updates are
     * dispatched. The first ad slot gets its copy here, as later slots do in addLast.
     */
    private void reload() {
        // The new manager reports swipes back to this activity, which it receives as its
        // CardStackListener.
        manager = new CardStackLayoutManager(this, this);
        adapter = new CardStackAdapter(context, productsListsFirst, recyclerViewCallBack, this, addListData);
        setupCardStackView();
        ArrayList<SwipeData> old = adapter.getSpots();
        ArrayList<SwipeData> ne = new ArrayList<>(productsLists);
        // With a first page of 10 cards, 10 > 9 holds, so a copy of card 9 is inserted at index 9,
        // giving 11 cards and moving addIndex to 19; a page of 9 cards gets no copy.
        if (ne.size() > addIndex) {
            ne.add(addIndex, ne.get(addIndex));
            addIndex = addIndex + 10;
        }
        // Includes the ad copy, so it matches the adapter size that onCardSwiped compares against.
        TotalCount = ne.size();
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new SpotDiffCallback(old, ne));
        adapter.setSpots(ne);
        result.dispatchUpdatesTo(adapter);
    }

    private void addFirst() {
        ArrayList<SwipeData> old = adapter.getSpots();
        ArrayList<SwipeData> ne = new ArrayList<>();
        ne.addAll(old);
        ne.addAll(newProduct);
        DiffUtil.Callback callback = new SpotDiffCallback(old, ne);
        Log.e("NewSpot", "NewSpot" + ne);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);
        adapter.setSpots(ne);
        result.dispatchUpdatesTo(adapter);
    }


    private void addLast() {
        try {
            ArrayList<SwipeData> old = adapter.getSpots();
            ArrayList<SwipeData> ne = new ArrayList<>();
            ne.addAll(old);
            // New cards go after every existing card, so positions already swiped keep their
            // indexes.
            ne.addAll(adapter.getSpots().size(), newProduct);
            Log.e("TAG", "new size : " + ne.size());
            // Duplicate the card at every ad slot so an ad can be shown there
            for (int i = 0; i < ne.size(); i++) {
                // Because the list grows as copies are inserted, the loop bound grows too. For
                // example, 11 old cards plus 10 new makes 21; at i = 19 a copy is inserted, size
                // becomes 22 and addIndex moves to 29, which this page does not reach.
                if (addIndex == i) {
                    ne.add(addIndex, ne.get(i));
                    // The id goes into allProducts at the same index to keep ids aligned with
                    // adapter positions.
                    allProducts.add(addIndex, ne.get(i).getUserId());
                    addIndex = addIndex + 10;
                }
            }
            Log.e("TAG", "new size 1: " + ne.size());
            DiffUtil.Callback callback = new SpotDiffCallback(old, ne);
            Log.e("NewSpot", "NewSpot" + ne);
            // Updated before the adapter so pagination and end-of-stack checks see the new length.
            TotalCount = ne.size();
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);
            adapter.setSpots(ne);
            result.dispatchUpdatesTo(adapter);
        } catch (Exception e) {
            // On failure the adapter keeps its old list.
            e.printStackTrace();
        }

    }

    private void removeFirst(int count) {
        if (adapter.getSpots().isEmpty()) {
            return;
        }

        ArrayList<SwipeData> old = adapter.getSpots();
        ArrayList<SwipeData> ne = new ArrayList<>(old);
        for (int i = 0; i < count; i++) {
            ne.remove(manager.getTopPosition());
        }
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new SpotDiffCallback(old, ne));
        adapter.setSpots(ne);
        result.dispatchUpdatesTo(adapter);

    }

    private void removeLast(int count) {
        if (adapter.getSpots().isEmpty()) {
            return;
        }

        ArrayList<SwipeData> old = adapter.getSpots();
        ArrayList<SwipeData> ne = new ArrayList<>(old);
        for (int i = 0; i < count; i++) {
            ne.remove(old.size() - 1);
        }
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new SpotDiffCallback(old, ne));
        adapter.setSpots(ne);
        result.dispatchUpdatesTo(adapter);
    }

    private void replace(int count) {
        if (adapter.getSpots().isEmpty()) {
            return;
        }

        ArrayList<SwipeData> old = adapter.getSpots();
        ArrayList<SwipeData> ne = new ArrayList<>(old);
        for (int i = 0; i < count; i++) {
            ne.remove(old.size() - 1);
        }
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new SpotDiffCallback(old, ne));
        adapter.setSpots(ne);
        result.dispatchUpdatesTo(adapter);
    }

    private void callRunTime() {
        // Fine location uses request code 25; a grant returns under the
        // location_access_fine_permission key.
        checkPermissions(context, runtimePermissioncallBack, Manifest.permission.ACCESS_FINE_LOCATION, getString(R.string.location_access_fine_permission), 25);
    }

    private void callBack() {
        // The adapter reports its like, unlike and superlike buttons here; each becomes a
        // programmatic swipe, so onCardSwiped handles votes the same way for buttons and gestures.
        recyclerViewCallBack = new RecyclerViewCallBack() {
            @Override
            public void dataGet(Object... data) {
                String key = (String) data[0];
                if (key.equals("like")) {
                    // A right swipe is mapped to LIKE in onCardSwiped.
                    SwipeAnimationSetting mLike = new SwipeAnimationSetting.Builder()
                            .setDirection(Direction.Right)
                            .setDuration(Duration.Normal.duration)
                            .setInterpolator(new AccelerateInterpolator()).build();
                    manager.setSwipeAnimationSetting(mLike);
                    cardStackView.swipe();

                } else if (key.equals("unlike")) {
                    // A left swipe is mapped to DISLIKE in onCardSwiped.
                    SwipeAnimationSetting mUnLike = new SwipeAnimationSetting.Builder()
                            .setDirection(Direction.Left)
                            .setDuration(Duration.Normal.duration)
                            .setInterpolator(new AccelerateInterpolator()).build();
                    manager.setSwipeAnimationSetting(mUnLike);
                    cardStackView.swipe();
                } else if (key.equals("superlike")) {
                    // The superlike counter is static. It is set from the first page's remaining
                    // count and decremented after every superlike sent.
                    if (remainingSuperLikeCount == 0) {
                        // With no superlikes left, no swipe happens and BuyTixx is opened.
                        superLikeAnimation.setVisibility(View.GONE);
                        Intent superLike = new Intent(context, BuyTixx.class);
                        startActivity(superLike);
                    } else {
                        superLikeAnimation.setVisibility(View.VISIBLE);
                        // The top index is captured so the delayed swipe fires only if the same
                        // card is still on top; if the user swiped it by hand during the 2400 ms
                        // animation, no other card gets superliked.
                        final int superLikePosition = manager.getTopPosition();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                {
                                    // A Top swipe maps to SUPERLIKE in onCardSwiped, even though
                                    // the manager allows only horizontal swipes by hand.
                                    SwipeAnimationSetting mSuperLike = new SwipeAnimationSetting.Builder()
                                            .setDirection(Direction.Top)
                                            .setDuration(Duration.Normal.duration)
                                            .setInterpolator(new AccelerateInterpolator()).build();
                                    if (manager.getTopPosition() == superLikePosition) {
                                        manager.setSwipeAnimationSetting(mSuperLike);
                                        cardStackView.swipe();
                                    }
                                    superLikeAnimation.setVisibility(View.GONE);
                                    superLikeAnimation.clearAnimation();
                                }

                            }
                        }, 2400);

                        // Decremented when the button is tapped, not when the delayed swipe runs.
                        remainingSuperLikeCount--;
                    }
                    Log.e("TAG", "remainingSuperLikeCount : " + remainingSuperLikeCount);
                }
            }
        };

        locationCallback = new LocationCallback() {
            @Override
            public void getLocation(double lat, double lng) {
                // Stored under "lat" and "lng", the keys callSwipeListApi reads; a request sent
                // before this runs uses whatever values were stored earlier.
                controller.setStringSP("lat", String.valueOf(lat));
                controller.setStringSP("lng", String.valueOf(lng));
                latString = String.valueOf(lat);
                lngString = String.valueOf(lng);
            }
        };

        dialogCallBack = new DialogCallBack() {
            @Override
            public void dialogDataCallback(Object... data) {
                String key = (String) data[0];
                // Only the custom alert dialog's key opens location settings; the result comes
                // back through onActivityResult with REQUEST_CODE.
                if (key.equals(context.getString(R.string.custom_alert_dialog))) {
                    Intent gpsOptionsIntent = new Intent(
                            android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(gpsOptionsIntent, REQUEST_CODE);
                }
            }
        };

        runtimePermissioncallBack = new RunTimePermissionCallBack() {
            @Override
            public void GetPermissionResult(Object... data) {
                String key = (String) data[0];
                // Coarse location granted leads to the fine-location request.
                if (key.equals(getString(R.string.location_permission))) {
                    callRunTime();
                } else if (key.equals(getString(R.string.location_access_fine_permission))) {
                    // With fine location granted, GPS must be on and a network available before a
                    // fix is requested; GPS off shows the dialog that leads to the settings
                    // screen.
                    if (controller.isGPSEnable(context)) {
                        if (controller.isNetWorkStatusAvailable(context)) {
                            callLocation(locationCallback);
                        } else {
                            controller.pdStop();
                            controller.snackBarShow(coordinateLayout, getString(R.string.enable_internet));
                        }

                    } else {
                        controller.pdStop();
                        controller.dialogCustomShow(context, R.layout.centarlized_dialogboxlayout, getString(R.string.custom_alert_dialog), dialogCallBack);
                    }
                }
            }
        };

        parentApiCallback = new ParentApiCallback() {
            @Override
            public void Data_call_back(Object... data) {
                try {
                    // Every API response for this screen passes through here; exceptions from
                    // handling are logged and not rethrown.
                    getApiResponse(data);
                } catch (Exception e) {
                    Log.e("Exception", "Exception" + e);

                }
            }
        };
        // Runs last, once parentApiCallback exists, because initView sends requests whose
        // responses come back through it.
        initView();

    }

    //get api response
    private void getApiResponse(Object... data) throws Exception {
        // data[0] is the request key and data[1] the status string; data[2] carries the payload or
        // message for some statuses. Each key is checked in its own if block.
        String key = (String) data[0];
        String response = (String) data[1];
        if (key.equals(context.getString(R.string.get_swipe_list_api))) {
            // Cleared for every swipe-list response, error or not, so a later swipe can request
            // the next page again.
            swipeListLoading = false;
            switch (response) {
                case "Api_Error":
                    controller.pdStop();
                    emptyText.setText(context.getString(R.string.oops_error_occur));
                    card_stackLayout.setVisibility(View.GONE);
                    layoutBlank.setVisibility(View.VISIBLE);
                    break;
                case "status_error":
                    controller.pdStop();
                    emptyText.setText(context.getString(R.string.oops_error_occur));
                    card_stackLayout.setVisibility(View.GONE);
                    layoutBlank.setVisibility(View.VISIBLE);
                    break;
                case "message_error":
                    controller.pdStop();
                    String error = (String) data[2];
                    emptyText.setText(error);
                    card_stackLayout.setVisibility(View.GONE);
                    layoutBlank.setVisibility(View.VISIBLE);
                    break;
                case "InvalidUser":
                    emptyText.setText(context.getString(R.string.oops_session_expire));
                    card_stackLayout.setVisibility(View.GONE);
                    layoutBlank.setVisibility(View.VISIBLE);
                    controller.pdStop();
                    controller.clearSharedPreference();
                    controller.snackBarShow(coordinateLayout, context.getString(R.string.oops_session_expire));
                    controller.CloseActivityAfterHold(context, "HomeActivity");
                    break;
                // With no swipes yet the list is simply empty. After swipes, the empty layout is
                // shown only when every tracked card has been swiped; otherwise the remaining
                // cards stay on screen.
                case "DataNotFound":
                    controller.pdStop();
                    Log.e("TAG", "TotalCountSwipe " + TotalCountSwipe);
                    Log.e("TAG", "TotalCount " + TotalCount);
                    if (TotalCountSwipe == 0) {
                        emptyText.setText(context.getString(R.string.no_products));
                        card_stackLayout.setVisibility(View.GONE);
                        layoutBlank.setVisibility(View.VISIBLE);
                    } else {
                        if (TotalCountSwipe == TotalCount) {
                            emptyText.setText(context.getString(R.string.no_products));
                            card_stackLayout.setVisibility(View.GONE);
                            layoutBlank.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                default:
                    Log.e("TAG", "response :" + response);
                    try {
                        controller.pdStop();
                        SwipeDataModel homeUserListData = (SwipeDataModel) data[2];
                        homeUserListDAta = homeUserListData;
                        Log.e("TAG", "count : " + count);
                        for (int i = 0; i < productsLists.size(); i++) {
                            Log.e("TAG", "new11 : " + productsLists.get(i).getUserId());
                        }
                        // First page: the stack is rebuilt and allProducts is refilled from the
                        // adapter's list, so it also holds the ad copy that reload inserted.
                        if (count == 0) {
                            // A non-numeric count throws here and is caught below, which skips
                            // this page.
                            remainingSuperLikeCount = Integer.parseInt(homeUserListData.getRemaining_superlike_count());
                            productsLists = homeUserListData.getSwipe_data();
                            for (int i = 0; i < productsLists.size(); i++) {
                                Log.e("TAG", "new1 : " + productsLists.get(i).getUserId());
                            }
                            reload();
                            allProducts = new ArrayList<>();
                            allProducts.clear();
                            for (SwipeData spot : adapter.getSpots()) {
                                allProducts.add(spot.getUserId());
                            }

                        } else {
                            newProduct = homeUserListData.getSwipe_data();
                            // The new ids are appended first, so addLast's ad-slot inserts go into
                            // allProducts at the same indexes as into the cards.
                            for (int i = 0; i < homeUserListData.getSwipe_data().size(); i++) {
                                allProducts.add(homeUserListData.getSwipe_data().get(i).getUserId());
                            }
                            addLast();

                        }

                        limit = 10;
                        // Adds the raw page size, ad copies excluded; for example, pages of 10 and
                        // 10 give count 20 for the next request.
                        count += homeUserListData.getSwipe_data().size();
                        // A successful page always makes the stack visible, undoing an empty
                        // layout set when the last card was swiped.
                        card_stackLayout.setVisibility(View.VISIBLE);
                        layoutBlank.setVisibility(View.GONE);
                        Log.e("TAG", "count : " + productsLists.size());
                        Log.e("TAG", "count : " + homeUserListData.getRemaining_superlike_count());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }
        // Ads are appended in arrival order; every non-success status only stops the progress
        // indicator.
        if (key.equals(context.getString(R.string.getAddListApi))) {
            switch (response) {
                case "Api_Error":
                    controller.pdStop();
                    break;
                case "status_error":
                    controller.pdStop();
                    break;
                case "message_error":
                    controller.pdStop();

                    break;
                case "InvalidUser":
                    controller.pdStop();
                    break;
                case "DataNotFound":
                    controller.pdStop();
                    break;
                default:
                    Log.e("TAG", "response :" + response);
                    try {
                        // The payload is cast without a check; a wrong type throws and is caught
                        // below, adding no ads.
                        ArrayList<AddListApiResponse.AddData> adds = (ArrayList<AddListApiResponse.AddData>) data[2];
                        Log.e("TAG", "Ads size : " + adds.size());
                        for (int i = 0; i < adds.size(); i++) {
                            addListData.add(adds.get(i));
                        }
                        Log.e("TAG", "Ads size 2: " + addListData.size());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }

        // Vote results only stop the progress indicator or show a snackbar; the card stays swiped
        // whatever the result.
        if (key.equals(context.getString(R.string.like_unlike_api))) {
            switch (response) {
                case "Api_Error":
                    controller.pdStop();
                    controller.snackBarShow(coordinateLayout, context.getString(R.string.oops_error_occur));

                    break;
                case "status_error":
                    controller.pdStop();
                    controller.snackBarShow(coordinateLayout, context.getString(R.string.oops_error_occur));

                    break;
                case "message_error":
                    controller.pdStop();

                    break;
                case "InvalidUser":
                    controller.pdStop();
                    controller.snackBarShow(coordinateLayout, context.getString(R.string.oops_session_expire));
                    controller.CloseActivityAfterHold(context, "HomeActivity");
                    break;
                case "Data not found":
                    controller.pdStop();
                    controller.snackBarShow(coordinateLayout, context.getString(R.string.no_swipe_found));
                    break;
                case "LikeSuccessfully":
                    controller.pdStop();
                    break;
                case "DisLikeSuccessfully":
                    controller.pdStop();
                    break;
                case "SuperLikeSuccessfully":
                    controller.pdStop();
                    break;
                case "SuperLikeLimitExceeded":
                    controller.pdStop();
                    break;
                case "NoSwipe":
                    controller.pdStop();
                    break;
                case "SwipeLimitExceeded":
                    controller.pdStop();
                    break;

            }
        }

        // Success and limit statuses for boost show fixed text and leave the progress indicator as
        // it is.
        if (key.equals(context.getString(R.string.boost_product_api))) {
            switch (response) {
                case "Api_Error":
                    controller.pdStop();
                    controller.snackBarShow(coordinateLayout, context.getString(R.string.oops_error_occur));
                    break;
                case "status_error":
                    controller.pdStop();
                    controller.snackBarShow(coordinateLayout, context.getString(R.string.oops_error_occur));
                    break;
                case "message_error":
                    controller.pdStop();
                    controller.snackBarShow(coordinateLayout, response);
                    break;
                case "InvalidUser":
                    controller.pdStop();
                    controller.snackBarShow(coordinateLayout, context.getString(R.string.oops_session_expire));
                    controller.CloseActivityAfterHold(context, "HomeActivity");
                    break;
                case "Data not found":
                    controller.pdStop();
                    controller.snackBarShow(coordinateLayout, context.getString(R.string.no_swipe_found));
                    break;
                case "ProductBoostedSuccessfully":
                    controller.snackBarShow(coordinateLayout, "Product Boosted Successfully");

                    break;
                case "BoostLimitExceeded":
                    controller.snackBarShow(coordinateLayout, "Boost Limit Exceeded");

                    break;
                case "NotYourProduct":
                    controller.snackBarShow(coordinateLayout, "Not Your Product");

                    break;
            }

        }

        // Spotlight statuses follow the same pattern as the boost block above.
        if (key.equals(context.getString(R.string.spot_light_product_api))) {
            switch (response) {
                case "Api_Error":
                    controller.pdStop();
                    controller.snackBarShow(coordinateLayout, context.getString(R.string.oops_error_occur));
                    break;
                case "status_error":
                    controller.pdStop();
                    controller.snackBarShow(coordinateLayout, context.getString(R.string.oops_error_occur));
                    break;
                case "message_error":
                    controller.pdStop();
                    controller.snackBarShow(coordinateLayout, response);
                    break;
                case "InvalidUser":
                    controller.pdStop();
                    controller.snackBarShow(coordinateLayout, context.getString(R.string.oops_session_expire));
                    controller.CloseActivityAfterHold(context, "HomeActivity");
                    break;
                case "Data not found":
                    controller.pdStop();
                    controller.snackBarShow(coordinateLayout, context.getString(R.string.no_swipe_found));
                    break;
                case "ProductSpotLightSuccessfully":
                    controller.snackBarShow(coordinateLayout, "Product SpotLight Successfully");

                    break;
                case "SpotLightLimitExceeded":
                    controller.snackBarShow(coordinateLayout, "SpotLight Limit Exceeded");

                    break;
                case "NotYourProduct":
                    controller.snackBarShow(coordinateLayout, "Not Your Product");

                    break;
            }

        }
    }

    private void initView() {
        coordinateLayout = findViewById(R.id.myCoordinatorLayout);
        cardStackView = (CardStackView) findViewById(R.id.card_stack_view);
        emptyText = (TextView) findViewById(R.id.emptyText);
        card_stackLayout = (RelativeLayout) findViewById(R.id.card_stackLayout);
        layoutBlank = (RelativeLayout) findViewById(R.id.layoutBlank);
        img_chat = (ImageView) findViewById(R.id.imgChat);
        img_notification = (ImageView) findViewById(R.id.imgNotification);
        img_profile = (ImageView) findViewById(R.id.imgProfile);
        img_chat.setOnClickListener(this);
        img_profile.setOnClickListener(this);
        superLikeAnimation = (GifImageView) findViewById(R.id.superSixxanimation1);
        img_notification.setOnClickListener(this);
        // Clearing the list and resetting count to 0 makes the next swipe-list response go through
        // the first-page path.
        productsLists.clear();
        // Started here and stopped by the first response that arrives for either request.
        controller.pdStarts(context, "");
        limit = 10;
        count = 0;
        // Both requests run asynchronously; ads are appended to addListData whenever their
        // response arrives, independent of the cards.
        callAddListApi();
        callSwipeListApi();
    }

    private void callSwipeListApi() {
        StringBuilder userIds = new StringBuilder();
        Log.e("thumbAmazonPath", "thumbAmazonPath :- " + allProducts);
        try {
            // Later pages send every id already received, ad copies included, joined with commas,
            // for example "a,b,a,c"; the first page sends "0".
            if (count != 0) {
                for (int i = 0; i < allProducts.size(); i++) {
                    userIds.append(allProducts.get(i));
                    if (i != allProducts.size() - 1) {
                        userIds.append(",");
                    }
                }

            } else {
                userIds.append("0");
            }
        } catch (Exception e) {
            Log.e("Exception HOMe", e.toString());
        }
        Log.e("USERIDS", userIds.toString());
        if (controller.isNetWorkStatusAvailable(context)) {
            Map<String, String> paramsNotificationList = new HashMap<>();
            paramsNotificationList.put("session_id", controller.getStringSP("SESSION ID"));
            paramsNotificationList.put("my_product_id", selectedID);
            paramsNotificationList.put("lat", controller.getStringSP("lat"));
            paramsNotificationList.put("lon", controller.getStringSP("lng"));
            paramsNotificationList.put("count", String.valueOf(count));
            paramsNotificationList.put("limit", String.valueOf(limit));
            paramsNotificationList.put("skip_ids", userIds.toString());
            // Set only when the request is actually sent; without a network the flag stays false
            // and the snackbar is shown.
            swipeListLoading = true;
            controller.ApiStartcall(context, context.getString(R.string.get_swipe_list_api), parentApiCallback, paramsNotificationList);
        } else {
            controller.pdStop();
            controller.snackBarShow(coordinateLayout, getString(R.string.enable_internet));
        }
    }

    private void callAddListApi() {
        // The ad-list request carries only the session id.
        if (controller.isNetWorkStatusAvailable(context)) {
            Map<String, String> paramsNotificationList = new HashMap<>();
            paramsNotificationList.put("session_id", controller.getStringSP("SESSION ID"));
            controller.ApiStartcall(context, context.getString(R.string.getAddListApi), parentApiCallback, paramsNotificationList);

        } else {
            controller.pdStop();
            controller.snackBarShow(coordinateLayout, getString(R.string.enable_internet));
        }
    }

    /**
     * SetUp
     **/


    private void setupCardStackView() {
        initializeCard();
    }

    private void initializeCard() {
        manager.setStackFrom(StackFrom.None);
        // Three cards are drawn at once; a swipe completes at 0.75 of the threshold distance, and
        // only horizontal gestures are allowed by hand, while buttons may also swipe.
        manager.setVisibleCount(3);
        manager.setTranslationInterval(8.0f);
        manager.setScaleInterval(0.95f);
        manager.setSwipeThreshold(0.75f);
        manager.setMaxDegree(20.0f);
        manager.setDirections(Direction.HORIZONTAL);
        manager.setCanScrollHorizontal(true);
        manager.setCanScrollVertical(false);
        manager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual);
        manager.setOverlayInterpolator(new LinearInterpolator());
        cardStackView.setLayoutManager(manager);
        cardStackView.setAdapter(adapter);
        new SetAnimator().setAnimator(cardStackView);
    }

    @Override
    public void onBackPressed() {

        // A second press within 2000 ms of the first closes the screen.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            finish();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        controller.snackBarShow(coordinateLayout, "Please click BACK again to exit");

        // Clears the flag after 2000 ms, so a later single press shows the prompt again.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;

            }
        }, 2000);
    }
}

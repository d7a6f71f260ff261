/*
 * Shows subscription plans fetched from the server as a selectable list, sends the chosen plan to
 * a buy endpoint when the upgrade button is tapped, and on a successful reply opens a Play in-app
 * billing purchase flow. onCreate must build both callbacks before it starts the list request and
 * sets up the adapter, because both take the callback fields as they stand at that moment. Every
 * server reply arrives in parentApiCallback, which switches on the status string and then on the
 * outcome string. Two flags set by the billing listeners, isInAppSupported and isSubscriptionDone,
 * decide whether a successful buy reply launches a purchase.
 */
package com.jaldenex;

import DataModel.UpgradeDataModel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callBacks.DialogCallBack;
import callBacks.ParentApiCallback;
import callBacks.RecyclerViewCallBack;

import cymeRa.CentralizedRecylcerViewAdapter;

import valreVik.Controller;

import dalroRel.BaseActivity;
import dalroRel.CatchResponse;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import payment.IabHelper;
import payment.IabResult;
import payment.Inventory;
import payment.Purchase;

public class MemberShipUpgradeActivity2 extends BaseActivity implements View.OnClickListener {
    private TextView tvMembership, who, lorem, membership;

    private CentralizedRecylcerViewAdapter centralizedRecylcerViewAdapter;
    private Controller controller;
    private RecyclerViewCallBack recyclerViewCallBack;
    private ParentApiCallback parentApiCallback;
    private RecyclerView memmership_upgrade_list;
    private RelativeLayout upgrade_button;
    private ImageView img_back_membership;

    private DialogCallBack dialogCallBack;

    private CoordinatorLayout coordinatorLayout;
    private Context context;

    private IabHelper mIabHelper;
    /**
     * Set asynchronously by the billing setup and inventory listeners. Until those callbacks run,
     * a successful buy reply will not launch a purchase.
     */
    private Boolean isSubscriptionDone = false, isInAppSupported = false;
    private String mBase64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

    /**
     * Holds the selection string passed with the last row tap.
     */
    private String isSelected = "";
    /**
     * Plan sent to the buy endpoint. It is set to the first plan when the list loads and replaced
     * on each row tap, so it stays empty only while no list has loaded.
     */
    private String planId = "";

    /**
     * Model list from the last successful list reply. The selection loop uses only its size, which
     * equals the size of data because both are built from the same reply.
     */
    ArrayList<UpgradeDataModel> getMembershipList = new ArrayList<>();

    /**
     * Row maps the adapter binds, one per plan, with the string keys duration,
     * package_price_per_month, plan_id and is_selected.
     */
    private ArrayList<HashMap<String,String>> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_upgrade);
        context = this;
        controller = (Controller) context.getApplicationContext();
        changeStatusBarColor(context, R.color.white_color, R.color.white_color);
        // Must run before the next two calls: the request passes parentApiCallback and initView
        // hands recyclerViewCallBack to the adapter, so a null field at that point would be
        // captured.
        callBack();
        GetBuySubscriptionlist();
        initView();
        // Runs after initView because it styles the text views that initView looks up.
        setFonts();
        membership.setText(R.string.start_subscription);
        initIAB();
        // Lets the window extend outside the screen bounds, so the layout can draw behind the
        // system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    private void callBack() {
        // A row tap arrives as [view id, plan id, selection string, Integer position]. Only taps
        // on the full-row view change the selection.
        recyclerViewCallBack = args -> {
            String viewId = (String) args[0];
            if (viewId.equals(context.getString(R.string.full_layout))) {
                planId = (String) args[1];
                isSelected = (String) args[2];
                Integer position = (Integer) args[3];
                // Keeps exactly one row marked. With three plans and a tap at position 2, rows 0
                // and 1 become "false" and row 2 becomes "true", and each row is redrawn.
                for (int i = 0; i < getMembershipList.size(); i++) {
                    if (i == position) {
                        data.get(i).put("is_selected", "true");
                        centralizedRecylcerViewAdapter.notifyItemChanged(i);
                    } else {
                        data.get(i).put("is_selected", "false");
                        centralizedRecylcerViewAdapter.notifyItemChanged(i);
                    }
                }
            }
        };

        // Arguments are [status, outcome, optional message, optional model list]. The status names
        // which request answered.
        parentApiCallback = args -> {
            try {
                String status = (String) args[0];
                String outPut = (String) args[1];
                if (status.equals(context.getString(R.string.get_subscription_list))) {
                    controller.pdStop();
                    if (outPut == getString(R.string.error_Http_not_found)) {
                        // Each error outcome follows the same rule. If rows are already shown,
                        // they stay and a snackbar explains the error; if the list is empty, it is
                        // hidden instead.
                        if (data.size() > 0) {
                            controller.snackBarShow(coordinatorLayout, getString(R.string.server_error));
                        } else {
                            memmership_upgrade_list.setVisibility(View.GONE);
                        }
                    } else if (outPut == getString(R.string.error_Http_internal)) {
                        if (data.size() > 0) {
                            controller.snackBarShow(coordinatorLayout, getString(R.string.server_error));
                        } else {
                            memmership_upgrade_list.setVisibility(View.GONE);
                        }
                    } else if (outPut == getString(R.string.error_Http_other)) {
                        if (data.size() > 0) {
                            controller.snackBarShow(coordinatorLayout, getString(R.string.server_error));
                        } else {
                            memmership_upgrade_list.setVisibility(View.GONE);
                        }
                    } else if (outPut == getString(R.string.error)) {
                        if (data.size() > 0) {
                            controller.snackBarShow(coordinatorLayout, getString(R.string.internet_error));
                        } else {
                            memmership_upgrade_list.setVisibility(View.GONE);
                        }
                    } else if (outPut == "statusError") {
                        // For these two outcomes the server's own message arrives as the third
                        // argument and is shown as is.
                        String message = (String) args[2];
                        if (data.size() > 0) {
                            controller.snackBarShow(coordinatorLayout, message);
                        } else {
                            memmership_upgrade_list.setVisibility(View.GONE);
                        }
                    } else if (outPut == "messageError") {
                        String message = (String) args[2];
                        if (data.size() > 0) {
                            controller.snackBarShow(coordinatorLayout, message);
                        } else {
                            memmership_upgrade_list.setVisibility(View.GONE);
                        }
                    } else if (outPut == "emptyData") {
                        if (data.size() > 0) {
                            controller.snackBarShow(coordinatorLayout, getString(R.string.empty_data));
                        } else {
                            memmership_upgrade_list.setVisibility(View.GONE);
                        }
                    } else {
                        memmership_upgrade_list.setVisibility(View.VISIBLE);
                        // Builds new lists rather than appending, so a repeated reply replaces the
                        // rows instead of adding to them.
                        data = new ArrayList<>();
                        getMembershipList = new ArrayList<>();
                        getMembershipList = (ArrayList<UpgradeDataModel>) args[3];
                        ArrayList<UpgradeDataModel> upgradeDataModels = (ArrayList<UpgradeDataModel>) args[3];
                        for (int i = 0; i < upgradeDataModels.size(); i++) {
                            UpgradeDataModel model = upgradeDataModels.get(i);
                            HashMap<String,String> hashMap = new HashMap<>();
                            hashMap.put("duration", model.getDuration());
                            hashMap.put("package_price_per_month", model.getPackage_price_per_month());
                            hashMap.put("plan_id", model.getPlan_id());
                            hashMap.put("is_selected", "false");
                            data.add(hashMap);
                        }
                        // Pre-selects the first plan so an upgrade tap works without a row tap. An
                        // empty model list makes this throw, and the catch below handles it.
                        data.get(0).put("is_selected", "true");
                        planId = data.get(0).get("plan_id").toString();
                        Log.e("DataSIze", "DataSIze" + data.toString());
                        centralizedRecylcerViewAdapter.updateData(data);
                    }
                } else if (status == getString(R.string.buy_subscription_api)) {
                    // The first two failure outcomes show a generic error, and the message_error
                    // outcome shows the server's text.
                    if (outPut.equals("status_error")) {
                        Log.e("TAG", "status ");
                        controller.pdStop();
                        controller.snackBarShow(coordinatorLayout, context.getString(R.string.oops_error_occur));
                    } else if (outPut.equals("Api_Error")) {
                        Log.e("TAG", "status ");
                        controller.pdStop();
                        controller.snackBarShow(coordinatorLayout, context.getString(R.string.oops_error_occur));
                    } else if (outPut.equals("message_error")) {
                        Log.e("TAG", "status ");
                        controller.pdStop();
                        String msg = (String) args[2];
                        controller.snackBarShow(coordinatorLayout, msg);
                    } else if (outPut.equals("InvalidUser")) {
                        Log.e("TAG", "status ");
                        controller.pdStop();
                        String msg = (String) args[2];
                        controller
                                .snackBarShow(coordinatorLayout,
                                        context.getString(R.string.oops_session_expire));
                        // Asks the controller to close this screen, passing the
                        // MemberShipInvalidUser tag.
                        controller.CloseActivityAfterHold(context, "MemberShipInvalidUser");
                    } else {
                        controller.pdStop();
                        // A success reply opens Play billing only when setup succeeded and the
                        // last inventory query found no owned purchase of the product. Otherwise
                        // only the progress dialog is stopped.
                        if (!isSubscriptionDone) {
                            if (isInAppSupported) {
                                buySubscription();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                CatchResponse.Report(e);
            }
        };
    }

    private void GetBuySubscriptionlist() {
        try {
            HashMap<String,String> hashMap = new HashMap<>();
            // The session id comes from shared preferences under the key "SESSION ID". The same
            // key is used for every request here.
            hashMap.put("session_id", controller.getStringSP("SESSION ID"));
            controller.ApiStartcall(context, context.getString(R.string.get_subscription_list), parentApiCallback, hashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Named with a capital B, unlike buySubscription below. This one calls the server; the
     * lower-case one launches Play billing.
     */
    private void BuySubscription() {
        if (controller.isNetWorkStatusAvailable(context)) {
            try {
                JSONObject paramObject = new JSONObject();
                paramObject.put("session_id", controller.getStringSP("SESSION ID"));
                paramObject.put("plan_id", planId);

                 // The JSON is filled before this check, but it is sent only when a plan id is
                 // present.
                 if (planId.equals("")) {
                     controller.snackBarShow(coordinatorLayout, "Please select any plan from given above");
                 } else {
                    controller.ApiStartcall(context, context.getString(R.string.buy_subscription_api), parentApiCallback, paramObject);
                }

                Log.e("TAG", "BuySubscription  :$paramObject");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            controller.snackBarShow(coordinatorLayout, getString(R.string.enable_internet));
        }
    }

    private void initView() {
        memmership_upgrade_list = findViewById(R.id.memmership_upgrade_list);
        membership = findViewById(R.id.membership);
        tvMembership = findViewById(R.id.tvMembership);
        lorem = findViewById(R.id.lorem);
        who = findViewById(R.id.who);
        img_back_membership = findViewById(R.id.img_back_membership);
        upgrade_button = findViewById(R.id.upgrade_button);
        upgrade_button.setOnClickListener(this);
        img_back_membership.setOnClickListener(this);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        data = new ArrayList<>();
        // The adapter receives the current data list, the list tag string, the row layout and the
        // tap callback in a single Object array.
        centralizedRecylcerViewAdapter = new CentralizedRecylcerViewAdapter(new Object[]{context, data, getString(R.string.membership_upgrade_list), R.layout.membership_upgrade_list, recyclerViewCallBack});
         // Reverse layout draws index 0 at the bottom, so the pre-selected first plan appears last
         // on screen.
         LinearLayoutManager layoutManager = new LinearLayoutManager(context,RecyclerView.VERTICAL,true);
        memmership_upgrade_list.setLayoutManager(layoutManager);
        memmership_upgrade_list.setAdapter(centralizedRecylcerViewAdapter);
    }

    private void initIAB() {
        // Built from the key field, and setup runs asynchronously. Until onIabSetupFinished
        // succeeds, isInAppSupported stays false.
        mIabHelper = new IabHelper(this, mBase64EncodedPublicKey);
        mIabHelper.enableDebugLogging(true);

        mIabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                if (!result.isSuccess()) {
                    Log.e("TAG", "Problem setting up In-app Billing: " + result);
                } else {
                    isInAppSupported = true;
                    // After setup succeeds, it queries owned items so isSubscriptionDone reflects
                    // an existing purchase before the user taps upgrade.
                    mIabHelper.queryInventoryAsync(true, mGotInventoryListener);
                }
            }
        });
    }

    /**
     * Runs a new inventory query through the same listener, which refreshes isSubscriptionDone.
     */
    public void consumeItem() {
        mIabHelper.queryInventoryAsync(mGotInventoryListener);
    }

    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

            if (!result.isFailure()) {
                // Checks for the same product id that buySubscription launches. A failed query
                // leaves the flag unchanged.
                isSubscriptionDone = inventory.hasPurchase("android.test.purchased");

                Log.e("TAG", "Purchase of Subscription is" + String.valueOf(isSubscriptionDone));
            }
        }
    };

    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            // Both a failed purchase and a purchase of the expected product trigger a new
            // inventory query, so the flag follows the Play state.
            if (result.isFailure()) {
                Log.e("TAG", "Error purchasing: " + result);
                consumeItem();
                return;
            }
            if (purchase.getSku().equalsIgnoreCase("android.test.purchased")) {
                consumeItem();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before initIAB ran. Nulling the field afterwards stops
        // later calls from using a disposed helper.
        if (mIabHelper != null) {
            mIabHelper.dispose();
        }
        mIabHelper = null;
    }

    private void buySubscription() {
        // Request code 1001 must match the check in onActivityResult, or the purchase result never
        // reaches the helper.
        mIabHelper.launchPurchaseFlow(this, "android.test.purchased", 1001, mPurchaseFinishedListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for 1001 go to the helper, which then calls mPurchaseFinishedListener. Any other
        // request code makes the upgrade button clickable again.
        if (requestCode == 1001) {
            mIabHelper.handleActivityResult(requestCode, resultCode, data);
        } else {
            upgrade_button.setClickable(true);
        }
    }

    private void setFonts() {
        controller.lattoTextView_SemiBold(tvMembership, context);
        controller.lattoTextView_SemiBold(who, context);
        controller.lattoTextView_SemiBold(lorem, context);
        controller.lattoTextView_SemiBold(membership, context);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // Tapping back runs the normal back action. Tapping upgrade goes through the server buy
        // request before any Play billing step.
        switch (view.getId()) {
            case R.id.img_back_membership:
                onBackPressed();
                break;
            case R.id.upgrade_button:
                BuySubscription();
                break;
        }
    }

    /**
     * Shows a progress dialog, checks the network, and then sends the session id through DataMaker
     * with the chat-users status. Its reply also arrives in parentApiCallback.
     */
    private void GetChatUserListApi() {
        try {
            if (controller.isNetWorkStatusAvailable(context)) {
                controller.pdStarts(context, "");
                HashMap<String,String> hashMap = new HashMap<>();
                hashMap.put("session_id", controller.getStringSP("SESSION ID"));
                controller.DataMaker(context, getString(R.string.getChatUsersList), parentApiCallback, hashMap);
            } else {
                controller.snackBarShow(coordinatorLayout, context.getString(R.string.enable_internet));
            }
        } catch (Exception e) {
            // Stops the progress dialog after a failure, so it is not left on screen.
            e.printStackTrace();
            controller.pdStop();
        }
    }

}

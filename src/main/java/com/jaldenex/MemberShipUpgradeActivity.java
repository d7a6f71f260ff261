/*
 * Shows the plans that the server offers, lets the user pick one, and then runs a two-step
 * purchase. The upgrade button calls a buy-subscription API. On success, buySubscription launches
 * a Play Billing flow for the SKU that matches the chosen row, and onPurchasesUpdated sends each
 * resulting order id to an update-transaction API. The server responses all arrive in
 * parentApiCallback, keyed by a request tag. Row taps arrive in recyclerViewCallBack. Both share
 * the fields data, pos and planId. SKU details load separately, once the billing connection is
 * ready, into skuDetailsListSend. callBack() must run before the list request and initView,
 * because both of them pass its callbacks on.
 */
package com.jaldenex;

import DataModel.SubscriptionDetails;
import DataModel.UpgradeDataModel;

import android.content.Context;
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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import valreVik.Controller;

import dalroRel.BaseActivity;
import dalroRel.CatchResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Serves as the click handler for the back and upgrade views and as the billing purchase listener,
 * so purchase results come back through onPurchasesUpdated.
 */
public class MemberShipUpgradeActivity extends BaseActivity implements View.OnClickListener, PurchasesUpdatedListener {

    private Context context;
    private Controller controller;

    private TextView lorem;
    private TextView membership;
    private TextView tvMembership;
    private TextView who;
    private ImageView img_back_membership;
    private RelativeLayout upgrade_button;

    private RecyclerView memmership_upgrade_list;
    private CentralizedRecylcerViewAdapter centralizedRecylcerViewAdapter;
    private RecyclerViewCallBack recyclerViewCallBack;
    private ParentApiCallback parentApiCallback;
    private DialogCallBack dialogCallBack;
    private CoordinatorLayout coordinatorLayout;
    String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    /**
     * Plan id of the selected row. It stays empty until the list loads or a row is tapped, and
     * while it is empty BuySubscription shows a prompt instead of calling the API.
     */
    private String planId = "";
    private String isSelected = "";
    /**
     * Plan models from the last successful list response. Row selection uses only its size, and
     * that size equals data's size because both are built from the same response.
     */
    ArrayList<UpgradeDataModel> getMembershipList = new ArrayList<>();
    /**
     * One map per plan with the keys duration, package_price_per_month, plan_id, product_id and
     * is_selected. The adapter draws its rows from these maps.
     */
    private ArrayList<HashMap<String, String>> data = new ArrayList<>();
    BillingClient billingClient;
    /**
     * Filled by loadAllSKUs and searched by buySubscription. Until the billing query returns, it
     * is empty, so buySubscription finds no match and launches nothing.
     */
    List<SkuDetails> skuDetailsListSend = new ArrayList<>();
    /**
     * Product ids queried from billing. Of these, only the three subscription ids are ever
     * assigned to a row's product_id, by plan duration.
     */
    List<String> additionalSkuList = Arrays.asList("com.jaldenex.subscription.one.month", "com.jaldenex.subscription.three.month", "com.jaldenex.subscription.six.month","com.jaldenex.one.tixx", "com.jaldenex.five.tixx",
            "com.jaldenex.ten.tixx", "com.jaldenex.fifteen.tixx");
    /**
     * Index into data of the selected row. Its default of 0 matches the first row, which is
     * preselected after a list loads.
     */
    int pos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_membership_upgrade);
        context = MemberShipUpgradeActivity.this;

        // The application object is cast to Controller, so the app's Application class must be a
        // Controller or this throws ClassCastException.
        controller = (Controller) context.getApplicationContext();
        changeStatusBarColor(context, R.color.white_color, R.color.white_color);
        // Must run before GetBuySubscriptionlist and initView, since both pass the callback
        // fields; called any later, they would pass null.
        callBack();

        GetBuySubscriptionlist();
        initView();
        setFonts();
        membership.setText(R.string.start_subscription);
        // Billing is set up last, and the SKU details load asynchronously once the connection
        // reports OK.
        setupBillingClient();
    }

    private void setupBillingClient() {
        // The billing library requires enablePendingPurchases before build, and setListener(this)
        // routes every purchase update to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // SKUs load only on an OK setup result. No other path calls loadAllSKUs, so after
                // any other result skuDetailsListSend stays empty.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.e("TAG", "Setup Billing Done");
                    loadAllSKUs();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only logs; no reconnection is attempted here.
                Log.e("TAG", "Setup Billing Failed");
            }
        });
    }

    /*Querying for SKU details*/
    private void loadAllSKUs() {

        // The query is sent only while the client is connected; otherwise the method does nothing.
        if (billingClient.isReady()) {
            SkuDetailsParams params = SkuDetailsParams
                    .newBuilder()
                    .setSkusList(additionalSkuList)
                    .setType(BillingClient.SkuType.INAPP)
                    .build();

            billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsListSuccess) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // An empty result keeps whatever SKU list was held before.
                        if (!skuDetailsListSuccess.isEmpty()) {
                            skuDetailsListSend.clear();
                            skuDetailsListSend = skuDetailsListSuccess;

                            for (int i = 0; i < skuDetailsListSend.size(); i++) {
                                Log.e("TAG", "des : " + skuDetailsListSuccess.get(i).getDescription());
                            }
                        }
                    }
                }
            });
        }
    }

    private void callBack() {
        // The adapter calls this with args [layout tag, plan id, selected flag, position], and
        // only the full_layout tag is handled. For example, tapping position 2 of three rows sets
        // rows 0 and 1 to "false" and row 2 to "true", notifies each row so it redraws, stores pos
        // = 2 and takes planId from args[1].
        recyclerViewCallBack = args -> {
            if (((String) args[0]).equals(context.getString(R.string.full_layout))) {

                planId = (String) args[1];
                isSelected = (String) args[2];
                // buySubscription later reads pos to find the product_id of the chosen row.
                pos = (int) args[3];
                for (int i = 0; i < getMembershipList.size(); i++) {
                    if (i == pos) {
                        data.get(i).put("is_selected", "true");
                        centralizedRecylcerViewAdapter.notifyItemChanged(i);
                    } else {
                        data.get(i).put("is_selected", "false");
                        centralizedRecylcerViewAdapter.notifyItemChanged(i);
                    }

                }


            }
        };
        // args[0] names the request and args[1] its result tag; args[2] or args[3] carries the
        // payload, depending on the tag. Each branch stops the progress dialog where the
        // controller showed one.
        parentApiCallback = args -> {
            try {
                String context_name = (String) args[0];
                String data_error = (String) args[1];
                // For list errors, a snackbar appears only if rows are already shown; with no
                // rows, the list is hidden instead. Any tag not matched below counts as success,
                // with the plan list in args[3].
                if (context_name.equals(context.getString(R.string.get_subscription_list))) {
                    controller.pdStop();
                    if (data_error == getString(R.string.error_Http_not_found)) {
                        if (data.size() > 0) {
                            controller.snackBarShow(coordinatorLayout, getString(R.string.server_error));
                        } else {
                            memmership_upgrade_list.setVisibility(View.GONE);
                        }
                    } else if (data_error == getString(R.string.error_Http_internal)) {
                        if (data.size() > 0) {
                            controller.snackBarShow(coordinatorLayout, getString(R.string.server_error));
                        } else {
                            memmership_upgrade_list.setVisibility(View.GONE);
                        }
                    } else if (data_error == getString(R.string.error_Http_other)) {
                        if (data.size() > 0) {
                            controller.snackBarShow(coordinatorLayout, getString(R.string.server_error));
                        } else {
                            memmership_upgrade_list.setVisibility(View.GONE);
                        }
                    } else if (data_error == getString(R.string.error)) {
                        if (data.size() > 0) {
                            controller.snackBarShow(coordinatorLayout, getString(R.string.internet_error));
                        } else {
                            memmership_upgrade_list.setVisibility(View.GONE);
                        }
                    } else if (data_error == "statusError") {
                        String statusMsg = (String) args[2];
                        if (data.size() > 0) {
                            controller.snackBarShow(coordinatorLayout, statusMsg);
                        } else {
                            memmership_upgrade_list.setVisibility(View.GONE);
                        }
                    } else if (data_error == "messageError") {
                        String statusMsg = (String) args[2];
                        if (data.size() > 0) {
                            controller.snackBarShow(coordinatorLayout, statusMsg);
                        } else {
                            memmership_upgrade_list.setVisibility(View.GONE);
                        }
                    } else if (data_error == "emptyData") {
                        if (data.size() > 0) {
                            controller.snackBarShow(coordinatorLayout, getString(R.string.empty_data));
                        } else {
                            memmership_upgrade_list.setVisibility(View.GONE);
                        }
                    } else {
                        // Success rebuilds data from scratch, so rows from an earlier response
                        // never remain.
                        memmership_upgrade_list.setVisibility(View.VISIBLE);
                        data = new ArrayList<>();
                        getMembershipList = new ArrayList<>();
                        getMembershipList = (ArrayList<UpgradeDataModel>) args[3];
                        ArrayList<UpgradeDataModel> upGradeMembershipList = (ArrayList<UpgradeDataModel>) args[3];
                        for (int i = 0; i < upGradeMembershipList.size(); i++) {
                            UpgradeDataModel upgradeDataModel = upGradeMembershipList.get(i);
                            HashMap<String, String> values = new HashMap<>();
                            values.put("duration", upgradeDataModel.getDuration());
                            values.put("package_price_per_month", upgradeDataModel.getPackage_price());
                            values.put("plan_id", upgradeDataModel.getPlan_id());
                            // Durations "1", "3" and "6" map to the one-, three- and six-month
                            // SKUs; for example, duration "3" gets the three-month id. A row with
                            // any other duration gets no product_id, so buying it matches no SKU
                            // and launches nothing.
                            if (upgradeDataModel.getDuration().equals("1")) {
                                values.put("product_id", "com.jaldenex.subscription.one.month");
                            } else if (upgradeDataModel.getDuration().equals("3")) {
                                values.put("product_id", "com.jaldenex.subscription.three.month");
                            } else if (upgradeDataModel.getDuration().equals("6")) {
                                values.put("product_id", "com.jaldenex.subscription.six.month");
                            }
                            values.put("is_selected","false");
                            data.add(values);
                        }
                        // Preselects the first row and its plan id. If args[3] is empty,
                        // data.get(0) throws IndexOutOfBoundsException, which the outer catch
                        // reports.
                        data.get(0).put("is_selected", "true");
                        planId = data.get(0).get("plan_id").toString();
                        Log.e("DataSIze", "DataSIze" + data.toString());
                        // data now refers to a new list, so the adapter only sees these rows once
                        // it is handed this list.
                        centralizedRecylcerViewAdapter.updateData(data);
                    }


                } else if (context_name == getString(R.string.buy_subscription_api)) {
                    if (data_error.equals("status_error")) {
                        Log.e("TAG", "status ");
                        controller.pdStop();
                        controller.snackBarShow(coordinatorLayout, context.getString(R.string.oops_error_occur));
                    } else if (data_error.equals("Api_Error")) {
                        Log.e("TAG", "status ");
                        controller.pdStop();
                        controller.snackBarShow(coordinatorLayout, context.getString(R.string.oops_error_occur));
                    } else if (data_error.equals("message_error")) {
                        Log.e("TAG", "status ");
                        controller.pdStop();
                        String message = (String) args[2];
                        controller.snackBarShow(coordinatorLayout, message);
                    } else if (data_error.equals("InvalidUser")) {
                        Log.e("TAG", "status ");
                        controller.pdStop();
                        String message = (String) args[2];
                        controller.snackBarShow(coordinatorLayout, context.getString(R.string.oops_session_expire));
                        controller.CloseActivityAfterHold(context, "MemberShipInvalidUser");
                    } else {
                        controller.pdStop();
                        SubscriptionDetails subscriptionDetails = (SubscriptionDetails) args[2];
                        if (subscriptionDetails.getSubscription_id().equals("0")) {
                            controller.snackBarShow(coordinatorLayout, "You have already active membership plan");
                        } else {
                            // The Play purchase starts only after the server accepts the buy
                            // request.
                            buySubscription();
                        }

                    }
                } else if (context_name == getString(R.string.update_transaction_api)) {
                    if (data_error.equals("status_error")) {
                        Log.e("TAG", "status ");
                        controller.pdStop();
                        controller.snackBarShow(coordinatorLayout, context.getString(R.string.oops_error_occur));
                    } else if (data_error.equals("Api_Error")) {
                        Log.e("TAG", "status ");
                        controller.pdStop();
                        controller.snackBarShow(coordinatorLayout, context.getString(R.string.oops_error_occur));
                    } else if (data_error.equals("message_error")) {
                        Log.e("TAG", "status ");
                        controller.pdStop();
                        String message = (String) args[2];
                        controller.snackBarShow(coordinatorLayout, message);
                    } else if (data_error.equals("InvalidUser")) {
                        Log.e("TAG", "status ");
                        controller.pdStop();
                        String message = (String) args[2];
                        controller.snackBarShow(coordinatorLayout, context.getString(R.string.oops_session_expire));
                        controller.CloseActivityAfterHold(context, "MemberShipInvalidUser");
                    } else {
                        controller.pdStop();


                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                CatchResponse.Report(e);
            }

        };
    }


    /**
     * Scans the loaded SKU details for the one whose id equals the product_id of row pos and
     * launches the billing flow for it. The purchase outcome arrives later in onPurchasesUpdated.
     * Each non-matching SKU is logged together with the product_id it was compared against.
     */
    private void buySubscription() {
        for (int i = 0; i < skuDetailsListSend.size(); i++) {
            if (skuDetailsListSend.get(i).getSku().toString().equals(data.get(pos).get("product_id"))) {
                Log.e("TAG", "sku true : " + skuDetailsListSend.get(i).getSku());
                /*Initiating purchase the item*/
                BillingFlowParams flowParams = BillingFlowParams
                        .newBuilder()
                        .setSkuDetails(skuDetailsListSend.get(i))
                        .build();

                BillingResult responseCodes = billingClient.launchBillingFlow(MemberShipUpgradeActivity.this, flowParams);
            }else {
                Log.e("TAG", "sku false  : " + skuDetailsListSend.get(i).getSku());
                Log.e("TAG", "product_id : " + data.get(pos).get("product_id"));
            }
        }
    }

    /**
     * Sends the session id kept under "SESSION ID". The response comes back to parentApiCallback
     * under the get_subscription_list tag.
     */
    private void GetBuySubscriptionlist() {
        try {
            HashMap<String, String> paramsObject = new HashMap<>();
            paramsObject.put("session_id", controller.getStringSP("SESSION ID"));
            controller.ApiStartcall(context, context.getString(R.string.get_subscription_list), parentApiCallback, paramsObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Server step run by the upgrade button. It is separate from buySubscription, which runs only
     * after this request succeeds. It first checks the network, then refuses to send while planId
     * is empty.
     */
    private void BuySubscription() {
        if (controller.isNetWorkStatusAvailable(context)) {
            try {
                JSONObject paramObject = new JSONObject();
                paramObject.put("session_id", controller.getStringSP("SESSION ID"));
                paramObject.put("plan_id", planId);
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

    /**
     * Reports a finished purchase with the current planId, a fixed status of "complete" and a
     * fixed type of MONTHLY. It runs once per purchase, from onPurchasesUpdated.
     */
    private void UpdateTransactionDetails(String transId) {
        if (controller.isNetWorkStatusAvailable(context)) {
            try {
                JSONObject paramObject = new JSONObject();
                paramObject.put("session_id", controller.getStringSP("SESSION ID"));
                paramObject.put("plan_id", planId);
                paramObject.put("status", "complete");
                paramObject.put("subscription_type", "MONTHLY");
                paramObject.put("transaction_id", transId);
                controller.ApiStartcall(context, context.getString(R.string.update_transaction_api), parentApiCallback, paramObject);
                Log.e("TAG", "update_transaction_api  :$paramObject");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            controller.snackBarShow(coordinatorLayout, getString(R.string.enable_internet));
        }
    }

    private void initView() {
        memmership_upgrade_list = (RecyclerView) findViewById(R.id.memmership_upgrade_list);
        membership = (TextView) findViewById(R.id.membership);
        tvMembership = (TextView) findViewById(R.id.tvMembership);
        lorem = (TextView) findViewById(R.id.lorem);
        who = (TextView) findViewById(R.id.who);
        img_back_membership = (ImageView) findViewById(R.id.img_back_membership);
        upgrade_button = (RelativeLayout) findViewById(R.id.upgrade_button);
        upgrade_button.setOnClickListener(this);
        img_back_membership.setOnClickListener(this);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        // Starts the adapter on an empty list; rows appear once the list response calls
        // updateData.
        data = new ArrayList<>();
        centralizedRecylcerViewAdapter = new CentralizedRecylcerViewAdapter(context, data, context.getString(R.string.membership_upgrade_list), R.layout.membership_upgrade_list, recyclerViewCallBack);
        // reverseLayout is true, so item 0, the preselected plan, is drawn at the bottom of the
        // list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, true);
        memmership_upgrade_list.setLayoutManager(layoutManager);
        memmership_upgrade_list.setAdapter(centralizedRecylcerViewAdapter);
    }

    /**
     * Must run after initView, because these views are looked up there.
     */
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
    public void onClick(View v) {
        // Dispatches on view id: back leaves the screen, and upgrade starts the server buy
        // request.
        switch (v.getId()) {
            case R.id.img_back_membership:
                onBackPressed();
                break;
            case R.id.upgrade_button:
                BuySubscription();
                break;

        }
    }

    /**
     * Shows a progress dialog and sends the session id through DataMaker. The response goes to
     * parentApiCallback under the getChatUsersList tag, and an exception stops the progress
     * dialog.
     */
    private void GetChatUserListApi() {
        try {
            if (controller.isNetWorkStatusAvailable(context)) {
                controller.pdStarts(context, "");
                HashMap<String, String> mParamsFilter = new HashMap<>();
                mParamsFilter.put("session_id", controller.getStringSP("SESSION ID"));
                controller.DataMaker(context, getString(R.string.getChatUsersList), parentApiCallback, mParamsFilter);
            } else {
                controller.snackBarShow(coordinatorLayout, context.getString(R.string.enable_internet));
            }
        } catch (Exception e) {
            e.printStackTrace();
            controller.pdStop();
        }
    }

    /**
     * On OK with a non-null list, each purchase's order id is sent to the server. USER_CANCELED
     * and ITEM_ALREADY_OWNED only log the debug message, and any other code logs it as well.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                Log.e("TAG","purchase.getOrderId() : "+purchase.getOrderId());
                Log.e("TAG","purchase.getPurchaseTime() : "+purchase.getPurchaseTime());
                // Sends one update request per purchase, each using whatever planId is selected at
                // that moment.
                UpdateTransactionDetails(purchase.getOrderId());
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // User clicked cancel
            Log.e("TAG", "User Cancelled");
            Log.e("TAG", "User Cancelled"+billingResult.getDebugMessage().toString());

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Product has already been purchased
            Log.e("TAG", "User Cancelled");
            Log.e("TAG", "User Cancelled"+billingResult.getDebugMessage().toString());
        } else {
            Log.e("TAG", "Log"+billingResult.getDebugMessage().toString());

        }
    }
}

/*
 * Lets a signed-in user pick a Tixx pack from a plan list sent by the server, pay for it through
 * Google Play Billing, and then report the store order back to the server. On creation the
 * activity wires its callbacks, builds the list views, requests the plan list and opens a billing
 * connection that loads store product details. Plan rows are stored as string maps in data, which
 * is shared with the adapter. A row tap records the chosen plan_id, product_id and row in fields
 * that the buy path reads later. Pressing buy first calls the server buy endpoint; its success
 * starts the store purchase, whose result triggers a transaction update that closes the screen on
 * success.
 */
package com.jaldenex;

import DataModel.TixxPlanListRemainingTixx;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Serves as its own click listener for the back and buy controls and as the purchase listener
 * given to the billing client, so store results arrive in onPurchasesUpdated.
 */
public class BuyTixx extends BaseActivity implements View.OnClickListener, PurchasesUpdatedListener {

    /**
     * Holds this activity itself; it is used for string lookups and as the context passed to the
     * controller and the adapter.
     */
    private Context context;

    private ImageView img_back_tixx;
    private TextView tvMembership,tixx_text,tv_standOut,tvLorem,text_00;
    /**
     * The application object, cast to Controller in onCreate; it makes the API calls and handles
     * progress dialogs, snackbars, network checks and stored preference reads for this screen.
     */
    private Controller controller;
    private CoordinatorLayout coordinatLayout;

    private CentralizedRecylcerViewAdapter centralizedRecylcerViewAdapter;
    private DialogCallBack dialogCallBack;
    private RecyclerViewCallBack recyclerViewCallBack;
    private ParentApiCallback parentApiCallback;
    RecyclerView buy_tixx_recylerview;
    /**
     * One map per list row, holding up to two plans under keys ending in 1 and 2, plus status1 and
     * status2 selection flags. The same list object is handed to the adapter, so edits here appear
     * after a notify or update call.
     */
    private ArrayList<HashMap<String, String>> data = new ArrayList<>();
    private LinearLayout buy_tixx;

    /**
     * Selection state, written by the row callback and by the first plan row on load. BuyTixx
     * sends plan_id, buyTixxPlan matches product_id against store SKUs, and
     * UpdateTransactionDetails reports product_id. Both start empty, so a buy with nothing chosen
     * sends an empty plan id.
     */
    public String plan_id = "";
    public String product_id = "";
    /**
     * Row index in data of the last tapped row, not a plan index; row r holds plans 2r and 2r+1.
     */
    public int position;


    /**
     * Product details returned by the store. It stays empty until loadAllSKUs succeeds, and
     * buyTixxPlan can start a purchase only for products found here.
     */
    List<SkuDetails> skuDetailsListSend = new ArrayList<>();
    /**
     * The seven product ids queried from the store: three subscription ids and four pack ids. The
     * pack ids are the same strings the plan loader maps from quantities 1, 5, 10 and 15.
     */
    List<String> additionalSkuList = Arrays.asList("com.jaldenex.subscription.one.month", "com.jaldenex.subscription.three.month", "com.jaldenex.subscription.six.month",  "com.jaldenex.one.tixx", "com.jaldenex.five.tixx", "com.jaldenex.ten.tixx", "com.jaldenex.fifteen.tixx");
    /**
     * Created in setupBillingClient; it is used for the product query and to launch purchases,
     * with this activity as its purchase listener.
     */
    BillingClient billingClient;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_tixx);
        context = BuyTixx.this;
        controller = (Controller) context.getApplicationContext();
        changeStatusBarColor(context,R.color.white_color,R.color.white_color);
        // FLAG_LAYOUT_NO_LIMITS lets the window draw beyond the screen decorations, such as behind
        // the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // callBack creates the listeners and, at its end, builds the views once and starts the
        // plan list request. The initView call after it builds the views again and installs a new
        // adapter over the same data list and callback, so later adapter calls reach the newer
        // adapter.
        callBack();
        initView();


        // Billing setup starts last and product details load asynchronously, so a purchase
        // attempted before they arrive finds no matching SKU.
        setupBillingClient();
    }


    private void setupBillingClient() {
        // enablePendingPurchases is required by the billing library before build; registering this
        // activity as the listener routes every purchase update to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult
                                                       billingResult) {
                // Only an OK setup goes on to load products; any other code leaves
                // skuDetailsListSend empty.
                if (billingResult.getResponseCode() ==
                        BillingClient.BillingResponseCode.OK) {
                    Log.e("TAG","Setup Billing Done");

                    loadAllSKUs();

                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                // A disconnect is only logged; this code does not call loadAllSKUs again
                // afterwards.
                Log.e("TAG","Setup Billing Failed");

            }
        });
    }




    /**
     * isReady guards against querying before the connection finishes; when the client is not ready
     * the method does nothing.
     */
    private void loadAllSKUs() {
        if (billingClient.isReady()) {

            // All seven ids are queried in one request as one-time INAPP products, including the
            // subscription ids. Ids the store has no INAPP details for are absent from the result.
            SkuDetailsParams params = SkuDetailsParams
                    .newBuilder()
                    .setSkusList(additionalSkuList)
                    .setType(BillingClient.SkuType.INAPP).build();
            billingClient.querySkuDetailsAsync(params,
                    new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult
                                                                 billingResult,
                                                         List<SkuDetails> skuDetailsList) {
                            // Process the result.
                            if (billingResult.getResponseCode() ==
                                    BillingClient.BillingResponseCode.OK
                                    && !skuDetailsList.isEmpty()) {
                                // The field is cleared and then pointed at the store's list, so it
                                // holds the latest successful response. A failed or empty response
                                // leaves the previous contents as they were.
                                skuDetailsListSend.clear();
                                skuDetailsListSend=skuDetailsList;

                                for (int j = 0; j < skuDetailsListSend.size(); j++) {
                                    Log.e("TAG", "des : " + skuDetailsList.get(j).getDescription());
                                }



                            }
                        }
                    });
        }
    }



    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Only the back image and the buy layout register this listener, in initView.
        switch (id) {
            case R.id.img_back_tixx:
              onBackPressed();
                break;

            case R.id.buy_tixx_layout:
               // Starts the server-side buy for the stored plan_id; the store purchase follows
               // only if that call succeeds.
               BuyTixx();
                break;

        }
    }

    /**
     * Builds the dialog, row and API listeners before any view or request uses them, then builds
     * the views and requests the plan list.
     */
    private void callBack() {
        dialogCallBack = new DialogCallBack() {

            @Override
            public void dialogDataCallback(Object... obj) {

                // obj[0] must be a String, because any other type throws ClassCastException on
                // this cast.
                String getStatus = (String) obj[0];
                Log.e("delete_notification", "dialogcallbackvalue: " + getStatus);

                if (getStatus.equals(context.getString(R.string.delete_notification_delete))) {


                } else {


                }
            }
        };

        recyclerViewCallBack = new RecyclerViewCallBack() {
            @Override
            public void dataGet(Object... passedData) {

                // The adapter passes, in order: a status naming which cell of the row was tapped,
                // the plan id, the row position as an Integer, the remaining count and the product
                // id.
                String status = (String) passedData[0];

                // These overwrite the shared selection fields that the buy button and the billing
                // flow read later.
                plan_id = (String) passedData[1];
                position = (int) passedData[2];
                String remainTiuxx = (String) passedData[3];
                product_id = (String) passedData[4];


                Log.e("Super Like Count","Count :- "+ HomeActivity.remainingSuperLikeCount);

                // Clears both flags on every row and sets one flag on the tapped row, so at most
                // one cell is highlighted. For example, position 1 with status equal to
                // tixx_layout1 gives row 1 status1 true and status2 false, and false for both
                // flags in every other row.
                for (int i = 0; i < data.size(); i++) {

                    Log.e("TAG", "status1" + data.get(i).get("status1"));
                    Log.e("TAG", "status2" + data.get(i).get("status2"));


                    if (i == position) {

                        if (status.equals(context.getString(R.string.tixx_layout1))) {

                            data.get(i).put("status1", "true");
                            data.get(i).put("status2", "false");


                        } else {

                            data.get(i).put("status1", "false");
                            data.get(i).put("status2", "true");

                        }
                    } else {

                        data.get(i).put("status2", "false");
                        data.get(i).put("status1", "false");
                    }

                    Log.e("TAG", "status11" + data.get(i).get("status1"));
                    Log.e("TAG", "status22" + data.get(i).get("status2"));

                }
                // Rebinds all rows so the previous selection is drawn as cleared.
                centralizedRecylcerViewAdapter.notifyDataSetChanged();
            }
        };


        parentApiCallback = new ParentApiCallback() {

            @Override
            public void Data_call_back(Object... obj_data) {
                try {

                    // Every API response arrives here with the API name at index 0 and a status
                    // string at index 1; the name tells which request is being answered.
                    String method = (String) obj_data[0];
                    String status = (String) obj_data[1];

                    if (method.equals(context.getString(R.string.get_tixx_list))) {
                        // Stops the controller's progress dialog before the result is handled,
                        // including in the error cases.
                        controller.pdStop();

                        // In each of the four failure cases the list is hidden when no rows are
                        // loaded yet, and otherwise stays visible with a notice snackbar.
                        // status_error and Api_Error also show a generic error when the list is
                        // empty. Each case returns before the plan list is read.
                        if (status.equals("status_error")) {


                            if (data.size() == 0) {

                                controller.snackBarShow(coordinatLayout, context.getString(R.string.oops_error_occur));

                                buy_tixx_recylerview.setVisibility(View.GONE);

                            } else {
                                buy_tixx_recylerview.setVisibility(View.VISIBLE);
                                controller.snackBarShow(coordinatLayout, context.getString(R.string.no_more_notification));
                            }
                            return;
                        } else if (status.equals("Api_Error")) {

                            if (data.size() == 0) {

                                controller.snackBarShow(coordinatLayout, context.getString(R.string.oops_error_occur));

                                buy_tixx_recylerview.setVisibility(View.GONE);

                            } else {
                                buy_tixx_recylerview.setVisibility(View.VISIBLE);
                                controller.snackBarShow(coordinatLayout, context.getString(R.string.no_more_notification));

                            }
                            return;

                        } else if (status.equals("Data not found")) {

                            if (data.size() == 0) {

                                buy_tixx_recylerview.setVisibility(View.GONE);

                            } else {
                                buy_tixx_recylerview.setVisibility(View.VISIBLE);
                                controller.snackBarShow(coordinatLayout, context.getString(R.string.no_more_notification));

                            }
                            return;
                        } else if (status.equals("message_error")) {
                            if (data.size() == 0) {

                                buy_tixx_recylerview.setVisibility(View.GONE);

                            } else {
                                buy_tixx_recylerview.setVisibility(View.VISIBLE);
                                controller.snackBarShow(coordinatLayout, context.getString(R.string.no_more_notification));
                            }
                            return;
                        }

                        // On success, index 3 holds the plan list and index 4 the remaining count
                        // shown in text_00; a wrong type at either index throws and is caught
                        // below.
                        ArrayList<TixxPlanListRemainingTixx.Data.Plan> tixxArrayList = (ArrayList<TixxPlanListRemainingTixx.Data.Plan>) obj_data[3];
                        String remainTiuxx = (String) obj_data[4];

                        text_00.setText(remainTiuxx);
                        Log.e("TAG","remainTiuxx"+remainTiuxx);

                        // Plans are paired two per row; the last odd plan gets a row of its own
                        for (int i = 0; i <= tixxArrayList.size() - 1; i++) {

                            Log.e("Log", "quanitiy-" + tixxArrayList.get(i).getTixxQuantity());

                            HashMap<String, String> hashMap = new HashMap<>();


                            // i advances by two, once from the loop update and once from the i++
                            // at the end of the body. For five plans, i takes 0, 2 and 4, giving
                            // pairs (0,1) and (2,3) and then plan 4 alone; for four plans, 0 and 2
                            // give two full rows.
                            if (i == tixxArrayList.size() - 1) {
                                Log.e("Log", "Rowan-");

                                // A lone last plan fills cell 1 and leaves cell 2 as empty
                                // strings, and this row sets no status1 or status2 keys. When the
                                // list has a single plan, this branch also handles i == 0, so no
                                // plan is preselected and plan_id keeps its previous value.
                                TixxPlanListRemainingTixx.Data.Plan user = tixxArrayList.get(i);

                                hashMap.put("tixx_price1", user.getTixxPrice());
                                hashMap.put("tixx_quantity1", user.getTixxQuantity());
                                hashMap.put("plan_id1", user.getPlanId());



                                // Only the quantities 1, 5, 10 and 15 map to store ids; any other
                                // quantity leaves product_id1 absent from the map.
                                if(user.getTixxQuantity().equals("1")){
                                    hashMap.put("product_id1", "com.jaldenex.one.tixx");
                                }
                                else if(user.getTixxQuantity().equals("5")){
                                    hashMap.put("product_id1", "com.jaldenex.five.tixx");
                                }
                                else if(user.getTixxQuantity().equals("10")){
                                    hashMap.put("product_id1", "com.jaldenex.ten.tixx");
                                }
                                else if(user.getTixxQuantity().equals("15")){
                                    hashMap.put("product_id1", "com.jaldenex.fifteen.tixx");
                                }


                                hashMap.put("tixx_price2", "");
                                hashMap.put("tixx_quantity2", "");
                                hashMap.put("plan_id2", "");
                                hashMap.put("product_id2", "");


                            } else {


                                TixxPlanListRemainingTixx.Data.Plan user = tixxArrayList.get(i);
                                // Reading i + 1 stays in range here, because this branch runs only
                                // while i is below size - 1.
                                TixxPlanListRemainingTixx.Data.Plan user1 = tixxArrayList.get(i + 1);


                                // The first row preselects its left cell and copies that plan into
                                // plan_id and product_id, so pressing buy without tapping a row
                                // buys the first plan.
                                if (i == 0) {

                                    hashMap.put("tixx_price1", user.getTixxPrice());
                                    hashMap.put("tixx_quantity1", user.getTixxQuantity());
                                    hashMap.put("plan_id1", user.getPlanId());

                                    if(user.getTixxQuantity().equals("1")){
                                        hashMap.put("product_id1", "com.jaldenex.one.tixx");
                                    }
                                    else if(user.getTixxQuantity().equals("5")){
                                        hashMap.put("product_id1", "com.jaldenex.five.tixx");
                                    }
                                    else if(user.getTixxQuantity().equals("10")){
                                        hashMap.put("product_id1", "com.jaldenex.ten.tixx");
                                    }
                                    else if(user.getTixxQuantity().equals("15")){
                                        hashMap.put("product_id1", "com.jaldenex.fifteen.tixx");
                                    }


                                    hashMap.put("tixx_price2", user1.getTixxPrice());
                                    hashMap.put("tixx_quantity2", user1.getTixxQuantity());
                                    hashMap.put("plan_id2", user1.getPlanId());

                                    if(user1.getTixxQuantity().equals("1")){
                                        hashMap.put("product_id2", "com.jaldenex.one.tixx");
                                    }
                                    else if(user1.getTixxQuantity().equals("5")){
                                        hashMap.put("product_id2", "com.jaldenex.five.tixx");
                                    }
                                    else if(user1.getTixxQuantity().equals("10")){
                                        hashMap.put("product_id2", "com.jaldenex.ten.tixx");
                                    }
                                    else if(user1.getTixxQuantity().equals("15")){
                                        hashMap.put("product_id2", "com.jaldenex.fifteen.tixx");
                                    }

                                    hashMap.put("status1", "true");
                                    hashMap.put("status2", "false");


                                    plan_id = user.getPlanId();

                                    // product_id uses the same quantity mapping as product_id1; an
                                    // unmapped quantity leaves the previous product_id in place.
                                    if(user.getTixxQuantity().equals("1")){
                                        product_id = "com.jaldenex.one.tixx";
                                    }
                                    else if(user.getTixxQuantity().equals("5")){
                                        product_id = "com.jaldenex.five.tixx";
                                    }
                                    else if(user.getTixxQuantity().equals("10")){
                                        product_id = "com.jaldenex.ten.tixx";
                                    }
                                    else if(user.getTixxQuantity().equals("15")){
                                        product_id = "com.jaldenex.fifteen.tixx";
                                    }

                                    plan_id = user.getPlanId();



                                } else {

                                    // Later rows carry a pair of plans in the same way but start
                                    // with both cells unselected.
                                    hashMap.put("tixx_price1", user.getTixxPrice());
                                    hashMap.put("tixx_quantity1", user.getTixxQuantity());
                                    hashMap.put("plan_id1", user.getPlanId());


                                    if(user.getTixxQuantity().equals("1")){
                                        hashMap.put("product_id1", "com.jaldenex.one.tixx");
                                    }
                                    else if(user.getTixxQuantity().equals("5")){
                                        hashMap.put("product_id1", "com.jaldenex.five.tixx");
                                    }
                                    else if(user.getTixxQuantity().equals("10")){
                                        hashMap.put("product_id1", "com.jaldenex.ten.tixx");
                                    }
                                    else if(user.getTixxQuantity().equals("15")){
                                        hashMap.put("product_id1", "com.jaldenex.fifteen.tixx");
                                    }


                                    hashMap.put("tixx_price2", user1.getTixxPrice());
                                    hashMap.put("tixx_quantity2", user1.getTixxQuantity());
                                    hashMap.put("plan_id2", user1.getPlanId());



                                    if(user1.getTixxQuantity().equals("1")){
                                        hashMap.put("product_id2", "com.jaldenex.one.tixx");
                                    }
                                    else if(user1.getTixxQuantity().equals("5")){
                                        hashMap.put("product_id2", "com.jaldenex.five.tixx");
                                    }
                                    else if(user1.getTixxQuantity().equals("10")){
                                        hashMap.put("product_id2", "com.jaldenex.ten.tixx");
                                    }
                                    else if(user1.getTixxQuantity().equals("15")){
                                        hashMap.put("product_id2", "com.jaldenex.fifteen.tixx");
                                    }

                                    hashMap.put("status2", "false");
                                    hashMap.put("status1", "false");

                                }
                            }

                            Log.e("TAG", "has : " + hashMap);

                            // Rows are appended to the existing data without clearing it, so a
                            // repeated response adds rows after those already shown.
                            data.add(hashMap);
                            i++;
                        }
                        // Hands the filled list to the adapter and shows the list again, since the
                        // error branches may have hidden it.
                        centralizedRecylcerViewAdapter.updateData(data);
                        buy_tixx_recylerview.setVisibility(View.VISIBLE);


                    }else if (method.equals(context.getString(R.string.buy_tixx))) {
                        controller.pdStop();

                        // Each failure shows a message and returns, so the store purchase below
                        // starts only after the server accepts the buy; message_error takes its
                        // text from index 2.
                        if (status.equals("status_error")) {

                            controller.snackBarShow(coordinatLayout, context.getString(R.string.oops_error_occur));

                            return;
                        } else if (status.equals("Api_Error")) {

                            controller.snackBarShow(coordinatLayout, context.getString(R.string.oops_error_occur));

                            return;
                        } else if (status.equals("Data not found")) {

                            controller.snackBarShow(coordinatLayout, "Data not found");

                            return;
                        } else if (status.equals("message_error")) {
                            String message = (String) obj_data[2];

                            controller.snackBarShow(coordinatLayout, message);
                            return;
                        }

                        // Index 1 is the same element already read as status, so this snackbar
                        // shows that status text before the fixed confirmation.
                        String message = (String) obj_data[1];

                        controller.snackBarShow(coordinatLayout, message);

                        controller.snackBarShow(coordinatLayout, "Tixx buy successfully");

                        // Launches the Google Play purchase for product_id, using the details
                        // loaded during billing setup.
                        buyTixxPlan();



                    }else if (method.equals(context.getString(R.string.update_transaction_api))) {
                        controller.pdStop();

                        // The same failure handling as the buy response, so a failed report leaves
                        // the screen open.
                        if (status.equals("status_error")) {

                            controller.snackBarShow(coordinatLayout, context.getString(R.string.oops_error_occur));

                            return;
                        } else if (status.equals("Api_Error")) {

                            controller.snackBarShow(coordinatLayout, context.getString(R.string.oops_error_occur));

                            return;
                        } else if (status.equals("Data not found")) {

                            controller.snackBarShow(coordinatLayout, "Data not found");

                            return;
                        } else if (status.equals("message_error")) {
                            String message = (String) obj_data[2];

                            controller.snackBarShow(coordinatLayout, message);
                            return;
                        }

                        // A successful transaction report closes the screen through the back
                        // action.
                        onBackPressed();

                    }




                } catch (Exception e) {
                    // Any exception during handling, such as a cast or index error from an
                    // unexpected argument list, is reported here, and the rest of that response is
                    // skipped.
                    CatchResponse.Report(e);
                }
            }
        };



        //===========call plan list api==========//
        initView();
        // initView ran just above, so coordinatLayout exists for a no-network snackbar, and
        // parentApiCallback is already set before the request starts.
        GetPlanList();


    }



    //===========================initialize views=======================//
    public void initView(){
        img_back_tixx=findViewById(R.id.img_back_tixx);

        // The back image and the buy layout both route taps to onClick, which tells them apart by
        // view id.
        img_back_tixx.setOnClickListener(this);

        tvMembership=(TextView)findViewById(R.id.tvMembership);
        tixx_text=(TextView)findViewById(R.id.tixx_text);
        tv_standOut=(TextView)findViewById(R.id.tv_standOut);
        tvLorem=(TextView)findViewById(R.id.tvLorem);

        buy_tixx_recylerview=(RecyclerView)findViewById(R.id.buy_tixx_recylerview);
        coordinatLayout=(CoordinatorLayout)findViewById(R.id.coordinatLayout);
        buy_tixx=findViewById(R.id.buy_tixx_layout);
        text_00=findViewById(R.id.text_00);
        buy_tixx.setOnClickListener(this);


        //===============recycler view calllback=========//
        centralizedRecylcerViewAdapter = new CentralizedRecylcerViewAdapter(context, data, context.getString(R.string.tixx_list), R.layout.tixx_list, recyclerViewCallBack);
        // The adapter built just above receives the data list itself and recyclerViewCallBack, so
        // callBack must have run first for row taps to reach dataGet; rows are stacked vertically.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        buy_tixx_recylerview.setLayoutManager(mLayoutManager);
        buy_tixx_recylerview.setAdapter(centralizedRecylcerViewAdapter);

        // Fonts are applied only after every text view field has been found, because setFonts
        // reads those fields.
        setFonts();

    }


    //=========================set font===================

    private void setFonts() {
        controller.lattoTextView_SemiBold(tvMembership, context);
        controller.lattoTextView_Bold(text_00, context);
        controller.lattoTextView_Bold(tixx_text, context);
        controller.lattoTextView_Bold(tv_standOut, context);
        controller.lattoTextView_Bold(tvLorem, context);
    }


    //******************************************************  GET TIXX PLAN LIST**********************************************************//

    private void GetPlanList() {

        // Without a network connection, only a snackbar is shown and no request is made, so the
        // list stays empty.
        if (controller.isNetWorkStatusAvailable(context)) {

            HashMap<String, String> params = new HashMap<>();
            // The session id, read from stored preferences under "SESSION ID", is the only
            // parameter.
            params.put("session_id", controller.getStringSP("SESSION ID"));
            // The response returns asynchronously through parentApiCallback, with get_tixx_list as
            // the method name at index 0.
            controller.ApiStartcall(context, context.getString(R.string.get_tixx_list), parentApiCallback, params);

            Log.e("TAG", "get_tixx_list  :" + params.keySet());


        } else {

            controller.snackBarShow(coordinatLayout, getString(R.string.enable_internet));
        }
    }


    //******************************************************  BUY TIXX **********************************************************//

    private void BuyTixx() {

        // The progress dialog starts before the request and is stopped by the buy_tixx branch of
        // the response callback.
        controller.pdStarts(context,"");

        try {

            // JSONObject.put throws the checked JSONException, which is why the catch is needed.
            // Unlike GetPlanList, this request is sent without a network check.
            JSONObject paramObject = new JSONObject();
            paramObject.put("session_id", controller.getStringSP("SESSION ID"));
            // plan_id is whatever the last row tap or the first-row preselection stored, or empty
            // if neither has happened.
            paramObject.put("plan_id", plan_id);
            Log.e("TAG", "params_buy_tixx: plan_id=" + plan_id);

            controller.ApiStartcall(context, context.getString(R.string.buy_tixx), parentApiCallback, paramObject);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void buyTixxPlan() {

        // Scans the loaded store products for one whose SKU equals product_id. With no match,
        // including when details never loaded or product_id is empty, nothing is launched and only
        // logs are written. For example, com.jaldenex.five.tixx starts a purchase only if the
        // store returned that id.
        for (int j = 0; j < skuDetailsListSend.size(); j++)
        {
            if(skuDetailsListSend.get(j).getSku().toString().equals(product_id)){
                Log.e("TAG","sku true : "+skuDetailsListSend.get(j).getSku());

                BillingFlowParams billingFlowParams = BillingFlowParams
                        .newBuilder()
                        .setSkuDetails(skuDetailsListSend.get(j))
                        .build();
                // The purchase result comes back to onPurchasesUpdated, not to this method.
                billingClient.launchBillingFlow(BuyTixx.this,
                        billingFlowParams);

            }
            else {

                Log.e("TAG","sku false  : "+skuDetailsListSend.get(j).getSku());
                Log.e("TAG","product_id : "+product_id);
            }
        }
    }


    /**
     * Reports one completed store purchase to the server, using the order id as the transaction
     * id.
     */
    private void UpdateTransactionDetails(String transaction_id) {

        if (controller.isNetWorkStatusAvailable(context)) {

            try {

                JSONObject paramObject = new JSONObject();
                paramObject.put("session_id", controller.getStringSP("SESSION ID"));
                // The store product id, not the server plan id, is sent under the plan_id key,
                // together with status complete and type TIXX.
                paramObject.put("plan_id", product_id);
                paramObject.put("status", "complete");
                paramObject.put("subscription_type", "TIXX");
                paramObject.put("transaction_id", transaction_id);


                // The server's answer is handled by the update_transaction_api branch, which
                // closes the screen on success.
                controller.ApiStartcall(context, context.getString(R.string.update_transaction_api), parentApiCallback, paramObject);

                Log.e("TAG", "buyTixxPlan  :" + "$paramObject" + "");

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            controller.snackBarShow(coordinatLayout, getString(R.string.enable_internet));
        }

    }



    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {


        // Each delivered purchase is reported with its order id, one server call per purchase; an
        // OK result with a null list does nothing.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {

            for (Purchase purchase : purchases) {


                Log.e("TAG","purchase.getOrderId() : "+purchase.getOrderId());
                Log.e("TAG","purchase.getPurchaseTime() : "+purchase.getPurchaseTime());

                UpdateTransactionDetails(purchase.getOrderId());

            }

        }

        else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {

            // A cancelled purchase is only logged, and the screen stays open.
            Log.e("TAG","User Cancelled");
            Log.e("TAG","User Cancelled"+billingResult.getDebugMessage().toString());


        }
        else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {

            Log.e("TAG","User Cancelled");
            Log.e("TAG","User Cancelled"+billingResult.getDebugMessage().toString());


            // For an already owned item, any purchases included in the callback are reported in
            // the same way as new ones.
            if (purchases != null) {
                for (Purchase purchase : purchases) {


                    Log.e("TAG","purchase.getOrderId() : "+purchase.getOrderId());
                    Log.e("TAG","purchase.getPurchaseTime() : "+purchase.getPurchaseTime());

                    UpdateTransactionDetails(purchase.getOrderId());

                }
            }

        }

        else {

            // Any other response code is only logged, along with the billing debug message.
            Log.e("TAG","Log"+billingResult.getDebugMessage().toString());
        }


    }
}

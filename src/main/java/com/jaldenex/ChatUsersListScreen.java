/*
 * Shows the signed-in user's chat conversations in a vertical list and new matches in a horizontal
 * strip, and opens a one-to-one chat screen when an entry is tapped. onCreate wires the callbacks
 * first, then the views and adapters; onResume reloads both lists from the server through the
 * shared Controller on every return to the screen. Every server result comes back through
 * parentApiCallback, keyed by API name and status string. Item taps arrive through
 * recyclerViewCallBack, which writes user_id and entityId and then calls createGroupApi. The
 * search box filters the same data list that the chat-list result replaces.
 */
package com.jaldenex;

import DataModel.MatchUserListDataModels;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callBacks.ParentApiCallback;
import callBacks.RecyclerViewCallBack;
import callBacks.ToolbarCallBack;

import cymeRa.CentralizedRecylcerViewAdapter;

import valreVik.Controller;

import dalroRel.BaseActivity;
import dalroRel.CatchResponse;
import dalroRel.CentraliseToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChatUsersListScreen extends BaseActivity implements View.OnClickListener {


    /**
     * Set to the activity itself in onCreate and passed to every Controller call and adapter.
     */
    private Context context;
    private ToolbarCallBack toolbarCallBack;
    private RecyclerViewCallBack recyclerViewCallBack;
    private ParentApiCallback parentApiCallback;
    private CentraliseToolBar centraliseToolBar;

    private Controller controller;
    /**
     * Overwritten in onCreate; the request builders below read the session from preferences again
     * instead of from this field.
     */
    private String session_id = " ";

    /**
     * Adapter for the vertical chat list; its rows are replaced through updateData by both the API
     * result and the search filter.
     */
    private CentralizedRecylcerViewAdapter centralizedRecylcerViewAdapter;
    /**
     * Adapter for the horizontal new-match strip; it is built around newMatchesData, which is
     * refilled in place.
     */
    private CentralizedRecylcerViewAdapter centralizedRecylcerViewAdapter1;
    private CentralizedRecylcerViewAdapter centralizedRecylcerViewAdapter2;

    /**
     * Together with entityId, this is shared state that the tap handlers write just before
     * createGroupApi reads it to build the request.
     */
    private String user_id = "";
    private String entityId = "";
    private String selectedProductID = "";
    private String role = "";
    private RecyclerView chatList;

    // VARIABLES
    private ArrayList<HashMap<String, String>> data;
    /**
     * Result rows of the group-creation call; only the first row is read when opening the chat
     * screen.
     */
    private ArrayList<HashMap<String, String>> dataCreateGroup;
    private ArrayList<HashMap<String, String>> myProductsData;
    /**
     * Backing list of centralizedRecylcerViewAdapter1; each row is a map with keys such as
     * full_name, match_id, user_id, user_image, havePlanActive and status.
     */
    private ArrayList<HashMap<String, String>> newMatchesData;
    private HashMap<String, String> getData;
    /**
     * Reused as a fresh map for each match row while the new-match result is converted.
     */
    private HashMap<String, String> getMatchData;

    private EditText ed_Search, etSearchUser;
    private ImageView img_back_chat, imgAddchat;
    private CoordinatorLayout coordinate_layout;

    private LinearLayout no_chat_yet, layout_search;
    private RelativeLayout errorDataParent;
    private LinearLayout topLayout, tv_no_layout;
    private TextView errorMessageTxt, chat_tv_no;
    private Intent intent;
    private TextView chatTv, tv_chat;
    private TextView tvNewMatches;
    private TextView tvProducts, tv_no;
    private RecyclerView rvNewMatchList;
    private RecyclerView rvMyProducts;

    /**
     * Adapter position of the tapped product, received from the product click action.
     */
    int SelectedPos;
    /**
     * Blocks repeated new-match taps from sending more than one create-group request; onResume
     * resets it.
     */
    public boolean is_clicked = false;

    LinearLayoutManager linearLayoutManager1;
    /**
     * Number of new matches whose PRODUCT_ID equals the selected product, recounted on each
     * product tap.
     */
    int selectedCount = 0;
    /**
     * Holds the rows of data whose member name contains the search text; it is rebuilt on each
     * qualifying keystroke.
     */
    ArrayList<HashMap<String, String>> dataSearch = new ArrayList<>();
    private ImageView search_image;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_chat_screen);
        context = this;
        // The Application object is cast to Controller, which provides preferences, network
        // checks, the progress dialog, snackbars and API dispatch for the whole screen.
        controller = ((Controller) context.getApplicationContext());
        session_id=(controller.getStringSP("SESSION ID"));

        // todo:change statusbar color
        changeStatusBarColor(context, R.color.white_color, R.color.white_color);


        //todo:call back method
        callBack();

        //todo:methodCall
        initView();
        // let the window extend beyond the screen bounds
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

    }

    /**
     * Assigns the three listeners as lambdas. This must run before initView, because the adapters
     * receive recyclerViewCallBack when they are constructed and would otherwise be given null.
     */
    private void callBack() {
        //todo ON_TOOLBAR_CALLBACK
        toolbarCallBack = args -> {
            // Only the start_view action, matched against the string resource, goes back; any
            // other toolbar action is ignored.
            if ((args[0]).equals(context.getString(R.string.start_view))) {
                onBackPressed();
            }

        };

        //todo:RecyclerViewCallBack
        recyclerViewCallBack = (args) -> {
            // The action name in args[0] is compared with string resources, and the meaning of the
            // remaining args depends on which action matched.
            String action = (String) args[0];
            if (action.equals(context.getString(R.string.layout_selected_match))) {
                HashMap<String, String> hashMap = (HashMap<String, String>) args[1];
                user_id = hashMap.get("user_id");
                entityId = hashMap.get("match_id");
                // When args[2] is 0, no chat is opened: args[3] equal to "true" opens LikedList,
                // "false" opens the membership upgrade screen, and any other value does nothing.
                // Any other args[2] value creates the chat with the tapped match.
                if ((int) args[2] == 0) {
                    String isPass = (String) args[3];
                    if (isPass.equals("true")) {
                        startActivity(new Intent(context, LikedList.class));
                    } else if (isPass.equals("false")) {
                        startActivity(new Intent(context, MemberShipUpgradeActivity.class));
                    }
                } else {
                    createGroupApi();
                }
            } else if (action.equals(context.getString(R.string.chat_user_list_recyler_view))) {
                // A chat-list row supplies its ids under the member_user_id and entity_id keys
                // before the chat is requested.
                HashMap<String, String> data = (HashMap<String, String>) args[1];
                user_id = data.get("member_user_id");
                entityId = data.get("entity_id");
                createGroupApi();

            } else if (action.equals(context.getString(R.string.new_match_item_click))) {
                // Here the ids arrive as separate strings in args[2] and args[3] instead of a map.
                entityId = (String) args[2];
                user_id = (String) args[3];
                if (!is_clicked) {
                    createGroupApi();
                    is_clicked = true;
                }
            } else if (action.equals(context.getString(R.string.my_product_item_click))) {
                // Marks the new matches that belong to the tapped product and puts the count on
                // that product. For example, PRODUCT_IDs 7, 9, 7 with 7 selected give flags true,
                // false, true and a count of 2; the product at SelectedPos then shows "2" and
                // every other product shows "0".
                SelectedPos = (int) args[1];
                selectedProductID = (String) args[2];
                selectedCount = 0;
                for (int i = 0; i < newMatchesData.size(); i++) {
                    if(newMatchesData.get(i).get("PRODUCT_ID").toString().equals(selectedProductID)){
                        newMatchesData.get(i).put("PRODUCT_SELECTED","true");
                        selectedCount++;
                    }else {
                        newMatchesData.get(i).put("PRODUCT_SELECTED","false");
                    }
                }
                centralizedRecylcerViewAdapter1.updateData(newMatchesData);
                for (int i = 0; i < myProductsData.size(); i++) {
                    if(i == SelectedPos){
                        myProductsData.get(i).put("PRODUCT_COUNT", String.valueOf(selectedCount));
                    }else {
                        myProductsData.get(i).put("PRODUCT_COUNT", "0");
                    }
                 }
                Log.e("TAG", "selectedCount : " + selectedCount);
                myProductsData.get(SelectedPos).put("PRODUCT_COUNT", String.valueOf(selectedCount));
                centralizedRecylcerViewAdapter2.updateData(myProductsData);
            }
        };

        //todo:ParentApiCallback
        parentApiCallback = (args) -> {
            try {
                String apiName = (String) args[0];
                String status = (String) args[1];
                if (apiName.equals(context.getString(R.string.getChatUsersList))) {
                    // The progress dialog is stopped before the status is examined, so it closes
                    // on every outcome of this call.
                    controller.pdStop();
                    // Statuses are compared as exact strings; this API uses "statusError" and
                    // "messageError", while the new-match API uses "status_error" and
                    // "message_error", so each switch must keep its own spelling.
                    switch (status) {
                        case "Api_Error": {
                            controller.snackBarShow(coordinate_layout, context.getResources().getString(R.string.oops_error_occur));
                            chatList.setVisibility(View.GONE);
                            break;
                        }
                        case "statusError": {
                            controller.snackBarShow(coordinate_layout, context.getResources().getString(R.string.oops_error_occur));
                            chatList.setVisibility(View.GONE);
                        }
                        break;

                        // A message error is treated as "no chats", so the empty-state layout
                        // appears without a snackbar.
                        case "messageError": {

                            chatList.setVisibility(View.GONE);
                            no_chat_yet.setVisibility(View.VISIBLE);

                        }
                        break;

                        // An invalid session clears all stored preferences and hands the screen to
                        // the Controller to close, tagged "ChatUserList".
                        case "InvalidUser": {
                            controller.clearSharedPreference();
                            controller.CloseActivityAfterHold(context, "ChatUserList");
                        }
                        break;
                        case "Data not found": {
                            no_chat_yet.setVisibility(View.VISIBLE);
                            chatList.setVisibility(View.GONE);
                        }
                        break;
                        case "emptyData": {
                            chatList.setVisibility(View.GONE);
                            no_chat_yet.setVisibility(View.VISIBLE);
                        }
                        break;
                        // Success: args[2] becomes the new data list, so later searches filter the
                        // fresh rows, and the count label shows the total number of chats.
                        default: {
                            chatList.setVisibility(View.VISIBLE);
                            no_chat_yet.setVisibility(View.GONE);
                            ArrayList<HashMap<String, String>> dummy = new ArrayList<>();
                            dummy = (ArrayList<HashMap<String, String>>) args[2];
                            data = new ArrayList<>();
                            data = dummy;
                            chat_tv_no.setText(String.valueOf(data.size()));
                            centralizedRecylcerViewAdapter.updateData(data);
                            break;
                        }
                    }
                } else if (apiName.equals(context.getString(R.string.get_new_match_user_list))) {
                    // This second switch only hides or shows the new-match heading and list; it
                    // shows no snackbar on errors.
                    controller.pdStop();
                    switch (status) {
                        case "Api_Error": {
                            tvNewMatches.setVisibility(View.GONE);
                            rvNewMatchList.setVisibility(View.GONE);
                            break;
                        }
                        case "status_error": {
                            tvNewMatches.setVisibility(View.GONE);
                            rvNewMatchList.setVisibility(View.GONE);
                        }
                        break;

                        case "message_error": {
                            tvNewMatches.setVisibility(View.GONE);
                            rvNewMatchList.setVisibility(View.GONE);
                        }
                        break;

                        case "InvalidUser": {
                            controller.clearSharedPreference();
                            controller.CloseActivityAfterHold(context, "ChatUserList");
                        }
                        break;
                        case "Data not found": {
                            tvNewMatches.setVisibility(View.GONE);
                            rvNewMatchList.setVisibility(View.GONE);
                            break;
                        }
                        case "emptyData": {
                            tvNewMatches.setVisibility(View.GONE);
                            rvNewMatchList.setVisibility(View.GONE);
                            break;
                        }

                        default: {
                            // args[3] carries the user's active-plan flag, which is copied into
                            // every row so the adapter can read it per item.
                            ArrayList<MatchUserListDataModels.Data.MatchedUser> data = (ArrayList<MatchUserListDataModels.Data.MatchedUser>) args[2];
                            String mActiveplan = (String) args[3];
                            // Cleared in place rather than reassigned, because
                            // centralizedRecylcerViewAdapter1 was built around this exact list
                            // object.
                            newMatchesData.clear();

                            // The number shown excludes the first match. For example, 5 matches
                            // display "4"; with 0 or 1 match the count layout is hidden instead.
                            if (data.size() > 1) {
                                tv_no.setText(String.valueOf(data.size() - 1));
                            } else {
                                tv_no_layout.setVisibility(View.GONE);
                            }

                            for (int i = 0; i < data.size(); i++) {
                                getMatchData = new HashMap<>();
                                // Only the first match gets status "true" and a single image URL;
                                // every later match gets status "false" and keeps the full image
                                // string unchanged.
                                if (i == 0) {
                                    getMatchData.put("full_name", data.get(i).getFullName());
                                    getMatchData.put("match_id", data.get(i).getMatchId());
                                    getMatchData.put("user_id", data.get(i).getUserId());
                                    // only the first image of the comma-separated list is shown
                                    String[] urls = data.get(i).getUserImage().split(",");
                                    // For example, "a.jpg,b.jpg" stores "a.jpg"; a value with no
                                    // comma is stored whole.
                                    getMatchData.put("user_image", urls[0]);
                                    Log.e("TAg", "urls"+urls[0]);
                                    getMatchData.put("havePlanActive", mActiveplan);
                                    Log.e("TAG", "HAveActivePlan"+mActiveplan);
                                    getMatchData.put("status", "true");
                                } else {
                                    getMatchData.put("full_name", data.get(i).getFullName());
                                    getMatchData.put("match_id", data.get(i).getMatchId());
                                    getMatchData.put("user_id", data.get(i).getUserId());
                                    getMatchData.put("user_image", data.get(i).getUserImage());
                                    getMatchData.put("havePlanActive", mActiveplan);
                                    Log.e("TAG", "HAveActivePlan1"+mActiveplan);
                                    getMatchData.put("status", "false");

                                }
                                newMatchesData.add(getMatchData);
                            }
                            centralizedRecylcerViewAdapter1.updateData(newMatchesData);
                            break;
                        }
                    }

                } else if (apiName.equals(context.getString(R.string.createGroupApi))) {
                    controller.pdStop();
                    // The four generic error statuses are matched against string resources and all
                    // produce the same generic snackbar.
                    if (status.equals(getString(R.string.error_Http_not_found))) {
                        //todo:put check on http response code
                        controller.snackBarShow(coordinate_layout, context.getResources().getString(R.string.oops_error_occur));
                    } else if (status.equals(getString(R.string.error_Http_internal))) {
                        //todo:put check on http response code
                        controller.snackBarShow(coordinate_layout, context.getResources().getString(R.string.oops_error_occur));
                    } else if (status.equals(getString(R.string.error_Http_other))) {
                        //todo:put check on http response code
                        controller.snackBarShow(coordinate_layout, context.getResources().getString(R.string.oops_error_occur));
                    } else if (status.equals(getString(R.string.error))) {
                        //todo:put check on http response code
                        controller.snackBarShow(coordinate_layout, context.getResources().getString(R.string.oops_error_occur));
                    } else if (status.equals("statusError")) {
                        //todo:put check on status error
                        String message = (String) args[2];
                        // For status and message errors, the server's own message is passed in
                        // args[2] and shown directly.
                        controller.snackBarShow(coordinate_layout, message);
                    } else if (status.equals("messageError")) {
                        //todo:put check on message error
                        String message = (String) args[2];
                        controller.snackBarShow(coordinate_layout, message);
                    } else if (status.equals("emptyData")) {
                        //todo:put check on emptydata
                        controller.snackBarShow(coordinate_layout, "Data not found");
                    } else if (status.equals("InvalidUser")) {
                        // As with the other APIs, an invalid session clears preferences, but the
                        // close is tagged "OtherUserProfile" here.
                        controller.clearSharedPreference();
                        controller.CloseActivityAfterHold(context, "OtherUserProfile");
                    } else {
                        // Any status not handled above is treated as carrying result rows in
                        // args[2]; only GroupCreated and GroupAlreadyExist then lead anywhere.
                        dataCreateGroup = new ArrayList<>();
                        dataCreateGroup = ((ArrayList<HashMap<String, String>>) args[2]);
                        Log.e("createGroupApi", "CreateGroupData: " + data);
                        if (status.equals("GroupCreated")) {

                            // The server keys are renamed for the chat screen, for example
                            // memberUserId becomes otherUserId and memberUser_role becomes
                            // user_role.
                            Intent intent = new Intent(this, GroupChatMessageScreen.class);
                            intent.putExtra("blockMe", dataCreateGroup.get(0).get("blockByMe"));
                            intent.putExtra("blockOther", dataCreateGroup.get(0).get("blockByOther"));
                            intent.putExtra("groupId", dataCreateGroup.get(0).get("groupId"));
                            intent.putExtra("otherUserId", dataCreateGroup.get(0).get("memberUserId"));
                            intent.putExtra("job_title", dataCreateGroup.get(0).get("member_job_title"));
                            intent.putExtra("otherUserImage", dataCreateGroup.get(0).get("memberUserImage"));
                            intent.putExtra("otherUserName", dataCreateGroup.get(0).get("memberUserName"));
                            intent.putExtra("entityId", dataCreateGroup.get(0).get("entityId"));
                            intent.putExtra("is_mute", dataCreateGroup.get(0).get("is_mute"));
                            intent.putExtra("user_role", dataCreateGroup.get(0).get("memberUser_role"));
                            startActivity(intent);
                        } else if (status.equals("GroupAlreadyExist")) {

                            // An existing chat is opened with exactly the same extras as a newly
                            // created one.
                            Intent intent = new Intent(this, GroupChatMessageScreen.class);
                            intent.putExtra("blockMe", dataCreateGroup.get(0).get("blockByMe"));
                            intent.putExtra("blockOther", dataCreateGroup.get(0).get("blockByOther"));
                            intent.putExtra("groupId", dataCreateGroup.get(0).get("groupId"));
                            intent.putExtra("otherUserId", dataCreateGroup.get(0).get("memberUserId"));
                            intent.putExtra("job_title", dataCreateGroup.get(0).get("member_job_title"));
                            intent.putExtra("otherUserImage", dataCreateGroup.get(0).get("memberUserImage"));
                            intent.putExtra("otherUserName", dataCreateGroup.get(0).get("memberUserName"));
                            intent.putExtra("entityId", dataCreateGroup.get(0).get("entityId"));
                            intent.putExtra("is_mute", dataCreateGroup.get(0).get("is_mute"));
                            intent.putExtra("user_role", dataCreateGroup.get(0).get("memberUser_role"));
                            startActivity(intent);
                        }


                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Exceptions from any branch of the result handler end up here and are reported.
                CatchResponse.Report(e);
            }
        };

    }

    /**
     * Sends a request for a non-group chat containing the single member user_id and entityId, as
     * set by the tap handler that called it. The reply comes back to parentApiCallback under the
     * createGroupApi name. With no network, nothing is sent and no message is shown.
     */
    private void createGroupApi() {
        //todo:put check on net connection
        if (controller.isNetWorkStatusAvailable(context)) {
            // Started here and stopped in the createGroupApi branch of parentApiCallback.
            controller.pdStarts(context, "");

            try {
                JSONObject jsonObject = new JSONObject();
                // The body takes the form {"group_image":"", "group_members":[{"user_id":...}],
                // "group_name":"", "entity_id":..., "is_group":false, "session_id":...}.
                jsonObject.put("group_image", "");
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("user_id", user_id);
                jsonArray.put(jsonObject1);
                jsonObject.put("group_members", jsonArray);
                jsonObject.put("group_name", "");
                jsonObject.put("entity_id", entityId);
                jsonObject.put("is_group", false);
                // The session is read fresh from preferences under "SESSION ID" rather than from
                // the session_id field.
                jsonObject.put("session_id", controller.getStringSP("SESSION ID"));
                controller.DataMaker(context, context.getString(R.string.createGroupApi), parentApiCallback, jsonObject);
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        }


    }

    /**
     * Requests the new-match list through ApiStartcall with the session under the upper-case key
     * SESSION_ID. It neither checks the network nor starts the progress dialog, although its
     * result branch calls pdStop.
     */
    private void callGetNewMatchApi() {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("SESSION_ID", controller.getStringSP("SESSION ID"));
            controller.ApiStartcall(context, context.getString(R.string.get_new_match_user_list), parentApiCallback, map);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
     }

//todo:InitView

    private void initView() {


        // Binds the views and registers this activity as the click listener for four of them;
        // onClick acts only on the back and search icons.
        tv_chat = findViewById(R.id.tv_chat);
        tv_chat.setOnClickListener(this);
        search_image = findViewById(R.id.img_search);
        search_image.setOnClickListener(this);
        chatList = findViewById(R.id.chatMessageList);
        img_back_chat = findViewById(R.id.img_back_chat);
        img_back_chat.setOnClickListener(this);
        errorDataParent = findViewById(R.id.errorDataParent);
        topLayout = findViewById(R.id.topLayout);
        errorMessageTxt = findViewById(R.id.errorMessageTxt);
        coordinate_layout = findViewById(R.id.coordinate_layout);

        no_chat_yet = findViewById(R.id.no_chat_layout);

        tvNewMatches = findViewById(R.id.tv_new_matches);
        chatTv = findViewById(R.id.chatTv);
        img_back_chat = findViewById(R.id.img_back_chat);
        rvNewMatchList = findViewById(R.id.rv_new_matches);
        chat_tv_no = findViewById(R.id.chat_tv_no);
        tv_no = findViewById(R.id.tv_no);
        ed_Search = findViewById(R.id.ed_Search);
        tv_no_layout = findViewById(R.id.tv_no_layout);
        ed_Search.setOnClickListener(this);
        layout_search = findViewById(R.id.layout_search);


        // ARRAY LIST
        data = new ArrayList<>();

        //todo:chat list matches
        centralizedRecylcerViewAdapter = new CentralizedRecylcerViewAdapter(context, data, context.getString(R.string.chat_user_list_recyler_view), R.layout.listview_chat_user_list, recyclerViewCallBack);
        // The chat list scrolls vertically, and the new-match strip below uses a horizontal layout
        // manager.
        LinearLayoutManager linearLayout = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        chatList.setLayoutManager(linearLayout);
        chatList.setAdapter(centralizedRecylcerViewAdapter);


        //todo:new matches
        newMatchesData = new ArrayList<>();
        // The chat_new_match_recyler_view name is handed to the shared adapter together with the
        // row layout to choose how new-match rows are bound.
        centralizedRecylcerViewAdapter1 = new CentralizedRecylcerViewAdapter(context, newMatchesData, context.getString(R.string.chat_new_match_recyler_view), R.layout.list_item_new_matches, recyclerViewCallBack);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rvNewMatchList.setLayoutManager(linearLayoutManager);
        rvNewMatchList.setAdapter(centralizedRecylcerViewAdapter1);


        // Filters the chat list by member name as the user types; only afterTextChanged does any
        // work.
        ed_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    Log.e("TAG", "s : " + s);
                    // Filtering starts at three characters. For example, "ann" keeps only names
                    // containing "ann" in any case, while "an" falls through to the branch that
                    // restores the full list.
                    if (s.length() > 2) {
                        dataSearch = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            // Each row map is wrapped in a JSONObject to read member_user_name; if
                            // a row lacks that key, getString throws, the catch below returns, and
                            // the list shown stays unchanged.
                            String nameText = new JSONObject((Map<String, String>) data.get(i)).getString("member_user_name");
                            Log.e("LOG", "nameText" + nameText.toLowerCase());
                            if (nameText.toLowerCase().contains(s.toString().toLowerCase())) {
                                dataSearch.add(data.get(i));
                            }
                        }
                        centralizedRecylcerViewAdapter.updateData(dataSearch);
                        return;
                    } else if (s.length() == 0) {
                        Log.e("TAG", "s : " + s);
                        chatList.setVisibility(View.VISIBLE);
                        centralizedRecylcerViewAdapter.updateData(data);
                        layout_search.setVisibility(View.GONE);
                    } else {
                        // One or two characters show the unfiltered list but keep the search bar
                        // and keyboard open.
                        centralizedRecylcerViewAdapter.updateData(data);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // the keyboard is only hidden once the search text has been cleared
                try {
                    // Any failure while hiding the keyboard is ignored.
                    hideKeyboard();
                } catch (Exception e) {
                }
            }
        });

        //todo:Set My Fonts style
        setFonts();
    }

    //todo:setMyFonts style
    private void setFonts() {
        // Applies the Lato semi-bold or bold typefaces through the Controller to the headings and
        // count labels.
        controller.lattoTextView_SemiBold(tv_chat, context);
        controller.lattoTextView_SemiBold(tvNewMatches, context);
        controller.lattoTextView_Bold(tv_no, context);
        controller.lattoTextView_Bold(chat_tv_no, context);
        controller.lattoTextView_SemiBold(chatTv, context);
    }


    /**
     * Hides the soft keyboard using the window token of the activity's content view; it does
     * nothing when there is no context or input service.
     */
    public void hideKeyboard() {

        if (context != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(findViewById(android.R.id.content).getWindowToken(), 0);
            }
        }
    }

   @Override
    public void onResume() {
        // Both lists are reloaded on every resume, so returning from a chat shows fresh data.
        super.onResume();
        callGetNewMatchApi();
        GetChatUserListApi();
        // Resetting here lets a new-match tap open a chat again after the user comes back from the
        // chat screen.
        is_clicked = false;
    }

//todo:onClick event

    @Override
    public void onClick(View view) {
        // Only the back and search icons are handled; taps on tv_chat and ed_Search reach this
        // method but match no case.
        switch (view.getId()) {
            case R.id.img_back_chat:
                onBackPressed();
                break;
            case R.id.img_search:
                // Toggles the search bar between VISIBLE and GONE; if it is INVISIBLE, the tap
                // changes nothing.
                if (layout_search.getVisibility() == View.VISIBLE) {
                    layout_search.setVisibility(View.GONE);
                } else if (layout_search.getVisibility() == View.GONE) {
                    layout_search.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    /**
     * Requests the chat list through DataMaker with the session under the lower-case key
     * session_id; the reply reaches parentApiCallback under the getChatUsersList name. Without a
     * network connection, only a snackbar asking to enable internet is shown.
     */
    private void GetChatUserListApi() {
        try {
            if (controller.isNetWorkStatusAvailable(context)) {
                controller.pdStarts(context, "");
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("session_id", controller.getStringSP("SESSION ID"));
                controller.DataMaker(context, getString(R.string.getChatUsersList), parentApiCallback, hashMap);

            } else {
                controller.snackBarShow(coordinate_layout, context.getResources().getString(R.string.enable_internet));

            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // The progress dialog may already be running when the request setup throws, so it is
            // stopped here.
            controller.pdStop();
        }
    }
}

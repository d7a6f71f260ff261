/*
 * Shows the match screen for one match: it resolves a match id from the launch intent or the last
 * push, fetches both profiles and fills two profile cards. It can also open or create a one-to-one
 * chat with the other user. Both requests go through the shared Controller with one
 * ParentApiCallback, and getApiResponse tells them apart by the API name in the first callback
 * argument. The other user's id from the details response is kept in OtherUserID, which the chat
 * request needs later, so the details must arrive before "start chat" does anything useful.
 */
package com.jaldenex;

import DataResponse.GetMatchDetailsResponse;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import callBacks.ParentApiCallback;

import com.facebook.drawee.view.SimpleDraweeView;

import valreVik.Controller;
import valreVik.MyFirebaseMessagingService;

import dalroRel.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class CongratulationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Public, static and not final, so it holds whatever was last assigned; with its initial value
     * the details request in onResume does not run.
     */
    public static String ACTION_NOTIFICATION_TYPE = "ACTION_NOTIFICATION_TYPE";
    public static final String ACTION_NOTIFICATION = "ACTION_NOTIFICATION";
    private Context context;
    private static Controller controller;
    private TextView keep_swiping;
    private TextView start_chat;
    private ImageView img_back;
    /**
     * Bound by this instance's initView; snackbars go to this screen's layout.
     */
    private CoordinatorLayout coordinateLayout;
    /**
     * Both start empty, not null; OtherUserID stays empty until a successful match-details
     * response fills it.
     */
    private String matchID = "", OtherUserID = "";
    private NotificationManager notificationManager;
    private SimpleDraweeView user_img1, user_img2;
    private TextView user_name1, user_name2, user_designation1, user_designation2;
    GetMatchDetailsResponse.Data myMatchData;
    ParentApiCallback parentApiCallback;
    private ArrayList<HashMap<String, String>> data;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_congratulations);

        context = this;
        // Static, so every instance shares the application-wide Controller.
        controller = (Controller) context.getApplicationContext();
        changeStatusBarColor(context, R.color.content_color, R.color.content_color);
        // callBack also binds the views, so it has to run after setContentView; otherwise
        // findViewById would find nothing.
        callBack();
        onNewIntent(getIntent());

        // getExtras() returns null when the intent has no extras; the NullPointerException is
        // caught here, and matchID keeps its empty default.
        try {
            matchID = getIntent().getExtras().getString("match_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a match_id extra, the last push's MyFirebaseMessagingService.matchId is taken.
        if (matchID == null || matchID.isEmpty()) {
            matchID = MyFirebaseMessagingService.matchId;
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        Log.e("TAG", "onResume");
        // Compares by value with "Match"; only then is the progress indicator started and the
        // details request sent, so callGetMatchDetailsApi stops that indicator itself when there
        // is no network.
        if (ACTION_NOTIFICATION_TYPE.equals("Match")) {
            controller.pdStarts(context, "");
            callGetMatchDetailsApi();
        }
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Clears every notification this app has posted, whether or not the details request
            // ran.
            notificationManager.cancelAll();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_Chat:
                createGroupApi();
                break;
            case R.id.img_Back:
                finish();
                break;
            case R.id.keep_Swiping:
                finish();
                break;
        }
    }


    private void callBack() {
        // Every API result arrives here as (apiType, status, payload). Any exception while
        // handling it, including a bad cast or get(0) on an empty list, stops the progress
        // indicator and is only logged.
        parentApiCallback = params -> {
            try {
                getApiResponse(params);
            } catch (Exception e) {
                e.printStackTrace();
                controller.pdStop();
                Log.e("Exception", "Exception" + e);
            }
        };
        initView();
    }

    private void getApiResponse(Object... params) throws Exception {
        String apiType = (String) params[0];
        String stringMessage = (String) params[1];
        // Stopped up front for every response; the repeated pdStop calls in the branches below add
        // nothing to this.
        controller.pdStop();
        if (apiType.equals(context.getString(R.string.get_match_details_api))) {
            switch (stringMessage) {
                case "message_error":
                    controller.pdStop();
                    break;
                case "status_error":
                    controller.pdStop();
                    break;
                case "Api_Error":
                    controller.pdStop();
                    break;
                // An expired session shows a snackbar on this screen's layout, then hands
                // "HomeActivity" to CloseActivityAfterHold.
                case "InvalidUser":
                    controller.pdStop();
                    controller.snackBarShow(coordinateLayout, context.getString(R.string.oops_session_expire));
                    controller.CloseActivityAfterHold(context, "HomeActivity");
                    break;
                case "DataNotFound":
                    controller.pdStop();
                    break;
                default:
                    Log.e("TAG", "response :" + stringMessage);
                    controller.pdStop();
                    try {
                        // This local shadows the field of the same name, so the myMatchData field
                        // is never assigned here. A failure part-way through the card filling is
                        // caught below, which leaves the cards partly filled.
                        GetMatchDetailsResponse.Data myMatchData = (GetMatchDetailsResponse.Data) params[2];
                        // Saved so that createGroupApi can send it as the only group member.
                        OtherUserID = myMatchData.getOtherMatchProfile().getUserId();
                        user_name1.setText(myMatchData.getMyMatchProfile().getFullName());
                        user_name2.setText(myMatchData.getOtherMatchProfile().getFullName());
                        user_designation1.setText(myMatchData.getMyMatchProfile().getJobTitle());
                        user_designation2.setText(myMatchData.getOtherMatchProfile().getJobTitle());
                        user_img1.setImageURI(myMatchData.getMyMatchProfile().getUserImage());
                        user_img2.setImageURI(myMatchData.getOtherMatchProfile().getUserImage());
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    break;

            }

        }
        else if (apiType.equals(context.getString(R.string.createGroupApi))){
            controller.pdStop();
            if (stringMessage.equals(getString(R.string.error_Http_not_found))) {
                controller.snackBarShow(coordinateLayout, context.getString(R.string.oops_error_occur));
            } else if (stringMessage.equals(getString(R.string.error_Http_internal))) {
                controller.snackBarShow(coordinateLayout, context.getString(R.string.oops_error_occur));
            } else if (stringMessage.equals(getString(R.string.error_Http_other))) {
                controller.snackBarShow(coordinateLayout, context.getString(R.string.oops_error_occur));
            }else if (stringMessage.equals(getString(R.string.error))) {
                controller.snackBarShow(coordinateLayout, context.getString(R.string.oops_error_occur));
            } else if (stringMessage.equals("statusError")) {
                // For these two statuses the third argument is the server's message text, which is
                // shown as is.
                String message = (String) params[2];
                controller.snackBarShow(coordinateLayout, message);

            } else if (stringMessage.equals("messageError")) {
                String message = (String) params[2];
                controller.snackBarShow(coordinateLayout, message);

            } else if (stringMessage.equals("emptyData")) {
                controller.snackBarShow(coordinateLayout, "Data not found");
            } else if (stringMessage.equals("InvalidUser")) {
                // Shared preferences are cleared before the screen is handed to
                // CloseActivityAfterHold with "OtherUserProfile".
                controller.clearSharedPreference();
                controller.CloseActivityAfterHold(context, "OtherUserProfile");
            } else {
                // On success the payload is a list of row maps. Only row 0 is read, and an empty
                // list throws inside the callback wrapper.
                data = (ArrayList<HashMap<String, String>>) params[2];
                Log.e("createGroupApi", "CreateGroupData: " + data);
                // A new group and an existing group open the chat screen the same way, with the
                // same extras taken from row 0. Any other success status is only logged.
                if (stringMessage.equals("GroupCreated")) {
                    Intent intent = new Intent(CongratulationActivity.this, GroupChatMessageScreen.class);
                    intent.putExtra("blockMe", data.get(0).get("blockByMe"));
                    intent.putExtra("blockOther", data.get(0).get("blockByOther"));
                    intent.putExtra("groupId", data.get(0).get("groupId"));
                    intent.putExtra("otherUserId", data.get(0).get("memberUserId"));
                    intent.putExtra("otherUserImage", data.get(0).get("memberUserImage"));
                    intent.putExtra("otherUserName", data.get(0).get("memberUserName"));
                    intent.putExtra("entityId", data.get(0).get("entityId"));
                    intent.putExtra("is_mute", data.get(0).get("is_mute"));
                    intent.putExtra("user_role", data.get(0).get("memberUser_role"));
                    intent.putExtra("job_title", data.get(0).get("member_job_title"));
                    startActivity(intent);
                } else if (stringMessage.equals("GroupAlreadyExist")) {
                    Intent intent = new Intent(CongratulationActivity.this, GroupChatMessageScreen.class);
                    intent.putExtra("blockMe", data.get(0).get("blockByMe"));
                    intent.putExtra("blockOther", data.get(0).get("blockByOther"));
                    intent.putExtra("groupId", data.get(0).get("groupId"));
                    intent.putExtra("otherUserId", data.get(0).get("memberUserId"));
                    intent.putExtra("otherUserImage", data.get(0).get("memberUserImage"));
                    intent.putExtra("otherUserName", data.get(0).get("memberUserName"));
                    intent.putExtra("entityId", data.get(0).get("entityId"));
                    intent.putExtra("is_mute", data.get(0).get("is_mute"));
                    intent.putExtra("user_role", data.get(0).get("memberUser_role"));
                    intent.putExtra("job_title", data.get(0).get("member_job_title"));
                    startActivity(intent);
                }
            }
        }

    }

    /**
     * With no network this does nothing and shows no message. The request describes a one-to-one
     * chat, for example
     * {"group_image":"","group_members":[{"user_id":"42"}],"group_name":"","entity_id":"<matchID>","is_group":false,"session_id":"..."},
     * where "42" stands for OtherUserID. If the details have not loaded yet, user_id is sent
     * empty.
     */
    private void createGroupApi() {
        if (controller.isNetWorkStatusAvailable(context)) {
            controller.pdStarts(context, "");

            try {
                JSONObject groupChatObj = new JSONObject();
                groupChatObj.put("group_image", "");

                JSONArray groupMembers = new JSONArray();
                JSONObject groupInsideObject = new JSONObject();
                groupInsideObject.put("user_id", OtherUserID);
                groupMembers.put(groupInsideObject);
                groupChatObj.put("group_members", groupMembers);

                groupChatObj.put("group_name", "");
                groupChatObj.put("entity_id", matchID);
                groupChatObj.put("is_group", false);
                groupChatObj.put("session_id", controller.getStringSP("SESSION ID"));
                controller.DataMaker(context, context.getString(R.string.createGroupApi), parentApiCallback, groupChatObj);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
    private void initView() {
        coordinateLayout = findViewById(R.id.rootLayout);
        keep_swiping = findViewById(R.id.keep_Swiping);
        start_chat = findViewById(R.id.start_Chat);
        img_back = findViewById(R.id.img_Back);
        user_img1 = findViewById(R.id.user_img1);
        user_img2 = findViewById(R.id.user_img2);
        user_name1 = findViewById(R.id.user_name1);
        user_name2 = findViewById(R.id.user_name2);
        user_designation1 = findViewById(R.id.user_designation1);
        user_designation2 = findViewById(R.id.user_designation2);
        keep_swiping.setOnClickListener(this);
        img_back.setOnClickListener(this);
        start_chat.setOnClickListener(this);

    }

    /**
     * Sends session_id and match_id as a string map. This uses ApiStartcall, while the chat
     * request sends JSON through DataMaker.
     */
    private void callGetMatchDetailsApi() {
        if (controller.isNetWorkStatusAvailable(context)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("session_id", controller.getStringSP("SESSION ID"));
            params.put("match_id", matchID);

            controller.ApiStartcall(context, context.getString(R.string.get_match_details_api), parentApiCallback, params);
            Log.e("TAG", "paramsNotificationList  :" + params);


        } else {
            // Stops the indicator that onResume started before calling this.
            controller.pdStop();
            controller.snackBarShow(coordinateLayout, getString(R.string.enable_internet));
        }
    }
}

/*
 * Shows the signed-in user's notifications as a paged list and turns a tap on a row into
 * navigation or a follow-up request. GetNotificationListApi asks for pages of 10 starting at the
 * offset itemCount. Every server reply comes back through parentApiCallback, which picks a branch
 * by the request-type string and edits the shared data list that the adapter also holds. Row taps
 * pass through recyclerViewCallBack, which saves the row's id, position and sender fields into
 * fields. Later calls such as createGroupApi, GetDateInvitationApi and UpdateStatus, and their
 * reply branches, read those saved values, so they depend on the most recent tap.
 */
package com.jaldenex;

import DataModel.GetDateInvitationDataModel;
import DataModel.NotificationModelResponse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callBacks.DialogCallBack;
import callBacks.ParentApiCallback;
import callBacks.RecyclerViewCallBack;
import callBacks.ToolbarCallBack;

import cymeRa.CentralizedRecylcerViewAdapter;

import valreVik.Controller;
import valreVik.WrapContentLinearLayoutManager;

import dalroRel.BaseActivity;
import dalroRel.CatchResponse;
import dalroRel.CentraliseToolBar;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity that also acts as the click listener for the back button, the options icon and the two
 * bulk actions in the options card.
 */
public class NotificationActivity extends BaseActivity implements View.OnClickListener {

    public ImageView select_icon;
    private RelativeLayout errorDataParent;
    private ImageView img_back;
    private Context context;
    private Controller controller;
    private String session_id = "";
    private String callFrom = "";
    private CoordinatorLayout coordinatLayout;
    private CentraliseToolBar centraliseToolBar;
    private ToolbarCallBack toolbarCallBack;
    private RecyclerView liveEventList;
    private TextView no_notification_text;
    /**
     * Set when a list reply brings an empty page, which stops the scroll listener from asking for
     * more; a pull-to-refresh or onResume clears it.
     */
    private boolean isLastPage = false;
    /**
     * Set true by the scroll listener just before it asks for a page, and set false only in the
     * list-reply branch, so scrolling keeps at most one page request pending.
     */
    private boolean isLoading = false;
    /**
     * Running offset sent as "count" in the list request: 0 asks for the first page, and each
     * reply adds the size of its page.
     */
    private int itemCount = 0;
    /**
     * Recomputed after each page as itemCount + 10 and reset to 100 in onResume; the list request
     * itself always sends a fixed limit of 10.
     */
    private int countLimit = 100;
    private RecyclerViewCallBack recyclerViewCallBack;
    private ParentApiCallback parentApiCallback;
    private CentralizedRecylcerViewAdapter centralizedRecylcerViewAdapter;
    /**
     * One map per notification row, filled by the list reply; the adapter is built on this same
     * list object, so in-place edits appear after a notify call.
     */
    private ArrayList<HashMap<String, String>> data = new ArrayList<>();
    TextView tv_no, tv_notification;
    RecyclerView notification_recylerview;
    private ProgressBar progressDialog;
    private SwipeRefreshLayout swipeRefresh;
    private LinearLayout no_notification_yet;
    private ImageView three_dot_icon;
    private HashMap<String, String> dataSub = new HashMap<>();
    private HashMap<String, String> hasData = new HashMap<>();
    private HashMap<String, String> mDataSub;
    private String notification_id = "";
    /**
     * Adapter position of the last tapped row; the delete, read and update-status replies use it
     * to find the row to remove or mark.
     */
    private int current_pos = 0;
    private TextView errorMessageTxt, mark_all_as_read, clear_notification;
    private TextView notificationText;
    String sender_id = "";
    String noti_type = "";
    String profile_id = "";
    private HashMap<String, String> mDataGetter;
    private HashMap<String, String> getData;
    String other_sender_id = "";
    String match_id = "";
    private LinearLayout topLayout;
    private Intent intent;
    private String blockMe = "";
    private String blockOther = " ";
    private String groupId = " ";
    private String membersData = "";
    private String is_mute = "";
    private boolean is_open_post = false;
    private boolean is_read = false;
    /**
     * Static flag that stays true while this screen is between onStart and onStop, so other code
     * in the process can check it without holding a reference to the activity.
     */
    public static Boolean isNotificationActive = false;
    private String senderRole = "";
    private String otherUserName, otherUserId, otherUserImage;
    private String userName = "";
    private String user_role = "";
    private String have_active_plan = "";
    private DialogCallBack dialogCallBack;
    private TextView iem_text1, item_text2;
    private CardView notification_option_layout;
    private String date_meeting = "";
    private String time = "";
    private String location = "";
    private String status = "";
    private String lat = "";
    private String lng = "";
    /**
     * Cleared on resume and on each options-card click; none of the code here sets it to true.
     */
    public Boolean is_click = false;
    public ImageView item_image1, item_image2;
    public ImageView user_image1, user_image2;

    /**
     * Sets the layout, casts the application object to Controller (so the application class must
     * be a Controller), colours the status bar, and then calls callBack. callBack assigns the
     * callbacks and then calls initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        context = NotificationActivity.this;
        controller = (Controller) context.getApplicationContext();

        changeStatusBarColor(context, R.color.white_color, R.color.white_color);
        callBack();
    }

    /**
     * Raises the static visibility flag each time the screen becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        isNotificationActive = true;
    }

    /**
     * Lowers the flag again once the screen is no longer visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        isNotificationActive = false;
    }

    /**
     * Reloads from offset 0 on every resume, so returning from a chat, profile or dates screen
     * shows fresh state. Resetting itemCount to 0 makes the list reply's default branch clear the
     * old rows before adding the new page. The list stays hidden until a reply shows it. When
     * offline, the list is only hidden and no message is shown.
     */
    @Override
    public void onResume() {

        is_open_post = false;
        is_click = false;
        if (controller.isNetWorkStatusAvailable(context)) {
            itemCount = 0;
            isLastPage = false;
            countLimit = 100;
            notification_recylerview.setVisibility(View.GONE);
            controller.pdStarts(context, "");
            GetNotificationListApi();
        } else {
            notification_recylerview.setVisibility(View.GONE);

        }
        super.onResume();
    }

    /**
     * Asks the server for a one-to-one chat with the tapped notification's other user: the single
     * member is other_sender_id, entity_id is sender_id, and is_group is false. The reply arrives
     * in the createGroupApi branch of parentApiCallback, which opens the chat screen. If building
     * the JSON throws, the trace is printed and no request is sent.
     */
    private void createGroupApi() {
        if (controller.isNetWorkStatusAvailable(context)) {
            controller.pdStarts(context, "");
            try {
                JSONObject jsonRequest = new JSONObject();
                jsonRequest.put("group_image", "");
                JSONArray array = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("user_id", other_sender_id);
                array.put(jsonObject);
                jsonRequest.put("group_members", array);
                jsonRequest.put("group_name", "");
                jsonRequest.put("entity_id", sender_id);
                jsonRequest.put("is_group", false);
                jsonRequest.put("session_id", controller.getStringSP("SESSION ID"));
                controller.DataMaker(context, context.getString(R.string.createGroupApi), parentApiCallback, jsonRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Assigns all four callbacks first and calls initView last. The adapter built in initView
     * receives recyclerViewCallBack as a value, so the callback must already be assigned at that
     * point.
     */
    private void callBack() {
        // Reacts only when the toolbar reports the start_view string, and then acts like the back
        // button.
        toolbarCallBack = objects -> {
            if (((String) objects[0]).equals(context.getString(R.string.start_view))) {
                onBackPressed();
            }

        };

        // Receives the choice made in the date-invitation dialog. Accept and reject set status to
        // "ACCEPT" or "REJECT" before UpdateStatus sends it. Any other value is logged and
        // ignored.
        dialogCallBack = objects -> {
            String event_status = (String) objects[0];
            Log.e("delete_notification", "dialogcallbackvalue: " + event_status);

            if (event_status.equals(context.getString(R.string.accept))) {
                status = "ACCEPT";
                UpdateStatus();
            } else if (event_status.equals(context.getString(R.string.reject))) {
                status = "REJECT";
                UpdateStatus();
            }

        };


        // Array from the adapter: [0] action type, [1] notification id, [2] position as an
        // Integer, and for read taps also [3] read flag, [4] sender id, [5] notification type, [6]
        // other sender id and [7] plan flag. The id and position are stored for every action type
        // before the type is checked.
        recyclerViewCallBack = objects -> {
            String type = (String) objects[0];
            notification_id = (String) objects[1];
            current_pos = (Integer) objects[2];
            Log.e("TAG", "noti_type" + noti_type);
            Log.e("TAG", "current_pos : " + current_pos);

            // The second test requires the type to equal read_noti, so only read taps continue.
            // Other taps, such as delete, stop here after storing the id and position.
            if (!type.equals(context.getString(R.string.delete_noti)) && type.equals(context.getString(R.string.read_noti))) {
                String read_status = (String) objects[3];
                sender_id = (String) objects[4];
                noti_type = (String) objects[5];
                other_sender_id = (String) objects[6];
                have_active_plan = (String) objects[7];
                Log.e("Noti_type", "type" + noti_type);


                // The unread ("false") and read branches route the same types to the same screens.
                // They differ in the ActionType extra: the unread branch sends "SuperLike" for
                // SUPERLIKE and LIKE, and the read branch sends "OtherProfile". A type that no
                // case matches does nothing.
                if (read_status.equals("false")) {
                    switch (noti_type) {
                        case "CHAT":
                            createGroupApi();
                            break;

                        case "DATEINVITATIONACCEPTED":
                            startActivity(new Intent(context, MyDatesActivity.class));
                            break;

                        // The date invitation is fetched first; its reply opens the accept/reject
                        // dialog.
                        case "DATEINVITATION":
                            GetDateInvitationApi();
                            break;

                        case "SUPERLIKE": {
                            Intent intent = new Intent(context, OtherUserProfileScreen.class);
                            intent.putExtra("user_id", sender_id);
                            intent.putExtra("ActionType", "SuperLike");
                            startActivity(intent);
                            break;
                        }

                        case "MATCHFOUND":
                            createGroupApi();
                            break;

                        case "LIKE": {
                            // Liked profiles are only visible with an active plan
                            if (have_active_plan.equals("true")) {
                                Intent intent = new Intent(context, OtherUserProfileScreen.class);
                                intent.putExtra("user_id", sender_id);
                                intent.putExtra("ActionType", "SuperLike");
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, MemberShipUpgradeActivity.class);
                                startActivity(intent);
                            }
                            break;


                        }


                    }

                } else {
                    // Read notifications: same routing as above, but the profile screen receives
                    // ActionType "OtherProfile".
                    switch (noti_type) {

                        case "MATCHFOUND":
                            createGroupApi();
                            break;

                        case "CHAT":
                            createGroupApi();
                            break;


                        case "DATEINVITATIONACCEPTED":
                            startActivity(new Intent(context, MyDatesActivity.class));
                            break;

                        case "SUPERLIKE": {
                            Intent intent = new Intent(context, OtherUserProfileScreen.class);
                            intent.putExtra("user_id", sender_id);
                            intent.putExtra("ActionType", "OtherProfile");
                            startActivity(intent);
                            break;
                        }


                        case "DATEINVITATION":
                            GetDateInvitationApi();
                            break;

                        case "LIKE":
                            if (have_active_plan.equals("true")) {
                                Intent intent = new Intent(context, OtherUserProfileScreen.class);
                                intent.putExtra("user_id", sender_id);
                                intent.putExtra("ActionType", "OtherProfile");
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, MemberShipUpgradeActivity.class);
                                startActivity(intent);
                            }
                            break;

                    }
                }


            }
        };

        // Reply router: [0] is the request-type string that was passed to the Controller call, [1]
        // is the outcome message, and any later elements carry payload. The whole body sits in one
        // try block, so a bad cast, a missing array element or a parse failure is reported through
        // CatchResponse and the rest of that branch is skipped.
        parentApiCallback = objects -> {
            try {
                String type = (String) objects[0];
                String message = (String) objects[1];

                // List reply. The progress indicators are stopped and isLoading is cleared first
                // so that scrolling can ask again. In each error case, an empty list shows an
                // error or the empty state, and a list that already has rows stays visible with a
                // "no more" message. None of the error cases sets isLastPage, so a later scroll
                // can ask for the same page again.
                if (type.equals(context.getString(R.string.get_notification_list))) {
                    controller.pdStop();
                    swipeRefresh.setRefreshing(false);
                    isLoading = false;
                    progressDialog.setVisibility(View.GONE);
                    switch (message) {
                        case "status_error":
                            if (this.data.size() == 0) {
                                controller.snackBarShow(coordinatLayout, context.getString(R.string.oops_error_occur));
                                notification_recylerview.setVisibility(View.GONE);

                            } else {
                                notification_recylerview.setVisibility(View.VISIBLE);
                                controller.snackBarShow(coordinatLayout, context.getString(R.string.no_more_notification));

                            }
                            break;

                        case "message_error":
                            if (this.data.size() == 0) {
                                no_notification_text.setVisibility(View.VISIBLE);
                                select_icon.setVisibility(View.GONE);
                                notification_recylerview.setVisibility(View.GONE);

                            } else {
                                notification_recylerview.setVisibility(View.VISIBLE);
                                controller.snackBarShow(coordinatLayout, context.getString(R.string.no_more_notification));
                            }
                            break;
                        case "Api_Error":
                            if (this.data.size() == 0) {
                                controller.snackBarShow(coordinatLayout, context.getString(R.string.oops_error_occur));
                                notification_recylerview.setVisibility(View.GONE);
                            } else {
                                notification_recylerview.setVisibility(View.VISIBLE);
                                controller.snackBarShow(coordinatLayout, context.getString(R.string.no_more_notification));
                            }
                            break;
                        case "Data not found":
                            if (this.data.size() == 0) {
                                no_notification_text.setVisibility(View.VISIBLE);
                                notification_recylerview.setVisibility(View.GONE);
                                select_icon.setVisibility(View.GONE);

                            } else {
                                notification_recylerview.setVisibility(View.VISIBLE);
                                controller.snackBarShow(coordinatLayout, context.getString(R.string.no_more_notification));
                            }
                            break;

                        default:
                            // A fresh load (count 0) replaces the list, later pages are appended
                            if (itemCount == 0) {
                                this.data.clear();
                            }
                            // Payload: [2] is the page of notifications and [3] is the account's
                            // plan flag, which is copied into every row so that taps can read it
                            // back.
                            ArrayList<NotificationModelResponse.Data.Notification> location_data = (ArrayList<NotificationModelResponse.Data.Notification>) objects[2];
                            String active_have_plan = (String) objects[3];
                            for (int i = 0; i < location_data.size(); i++) {
                                NotificationModelResponse.Data.Notification singleData = location_data.get(i);
                                // This local map hides the field of the same name, which is why
                                // the list is reached through this.data.
                                HashMap<String, String> data = new HashMap<>();
                                data.put("badge_count", singleData.getBadgeCount());
                                // The date is parsed as a long before conversion. A non-numeric
                                // date throws here; the outer catch reports it, and this page's
                                // counter update and adapter refresh are skipped.
                                data.put("date", controller.getUtcConvertTime(Long.parseLong(singleData.getDate())));
                                data.put("is_read", singleData.isRead());
                                data.put("isbadged", singleData.getIsbadged());
                                data.put("message", singleData.getMessage());
                                data.put("noti_type", singleData.getNotiType());
                                data.put("notification_id", singleData.getNotificationId());
                                data.put("receiver_id", singleData.getReceiverId());
                                data.put("sender_id", singleData.getSenderId());
                                data.put("sender_image", singleData.getSenderImage());
                                data.put("sender_name", singleData.getSenderName());
                                data.put("sound_url", singleData.getSoundUrl());
                                data.put("update_history_id", singleData.getUpdateHistoryId());
                                data.put("have_active_plan", active_have_plan);


                                Log.e("TAG", "have_active_plan " + active_have_plan);
                                Log.e("TAG", "getBadgeCount " + singleData.getBadgeCount());
                                Log.e("TAG", "is_read " + singleData.getNotiType());


                                this.data.add(data);

                            }
                            // Shows the size of this page, not the total. For example, a first
                            // page of 10 followed by a page of 4 leaves 14 rows, and the text
                            // shows 4.
                            tv_no.setText(String.valueOf(location_data.size()));
                            // Example: itemCount goes from 0 to 10 after a full first page,
                            // countLimit becomes 20, and the next request sends count=10.
                            itemCount = itemCount + location_data.size();
                            countLimit = itemCount + 10;
                            Log.e("TAG", "itemCount 2: " + itemCount);
                            Log.e("TAG", "limit 2: " + countLimit);
                            if (this.data.size() == 0) {
                                controller.snackBarShow(coordinatLayout, context.getString(R.string.no_more_notification));

                            }
                            // The adapter is refreshed with the shared list after every successful
                            // page, including an empty one.
                            centralizedRecylcerViewAdapter.updateData(this.data);
                            notification_recylerview.setVisibility(View.VISIBLE);

                            Log.e("TAG", "data : " + this.data.size());

                            // An empty page marks the end; a short page such as 4 rows does not
                            // set the flag, so the end is found only by the next, empty reply.
                            if (location_data.size() == 0) {
                                isLastPage = true;
                            }
                            break;
                    }
                } else if (type.equals(context.getString(R.string.delete_notification))) {
                    controller.pdStop();
                    swipeRefresh.setRefreshing(false);
                    progressDialog.setVisibility(View.GONE);
                    switch (message) {
                        case "status_error":
                            controller.snackBarShow(coordinatLayout, context.getString(R.string.oops_error_occur));
                            break;

                        case "Api_Error":
                            controller.snackBarShow(coordinatLayout, context.getString(R.string.oops_error_occur));
                            break;
                        case "Data not found":
                            controller.snackBarShow(coordinatLayout, "Data not found");
                            break;
                        case "message_error":
                            String status_message = (String) objects[2];
                            controller.snackBarShow(coordinatLayout, status_message);
                            break;
                        default:
                            controller.snackBarShow(coordinatLayout, message);
                            // pos has type int, so the remove call below removes by index, not by
                            // object.
                            int pos = Integer.valueOf(current_pos);
                            Log.e("TAG", "pos : " + pos);

                            this.data.remove(pos);
                            centralizedRecylcerViewAdapter.notifyItemChanged(pos);
                            break;
                    }
                } else if (type.equals(context.getString(R.string.readNotification))) {
                    controller.pdStop();
                    swipeRefresh.setRefreshing(false);
                    progressDialog.setVisibility(View.GONE);
                    switch (message) {
                        case "status_error":
                            controller.snackBarShow(coordinatLayout, context.getString(R.string.oops_error_occur));
                            break;

                        case "Api_Error":
                            controller.snackBarShow(coordinatLayout, context.getString(R.string.oops_error_occur));
                            break;
                        case "Data not found":
                            controller.snackBarShow(coordinatLayout, "Data not found");
                            break;

                        case "message_error":
                            String status_message = (String) objects[2];
                            controller.snackBarShow(coordinatLayout, status_message);
                            break;

                        default:
                            this.data.get(current_pos).put("is_read", "true");
                            centralizedRecylcerViewAdapter.notifyItemChanged(current_pos);
                            break;
                    }
                } else if (type.equals(context.getString(R.string.readAllNotification))) {
                    controller.pdStop();
                    progressDialog.setVisibility(View.GONE);
                    switch (message) {
                        case "status_error":
                            controller.snackBarShow(coordinatLayout, context.getString(R.string.oops_error_occur));
                            break;

                        case "Api_Error":
                            controller.snackBarShow(coordinatLayout, context.getString(R.string.oops_error_occur));
                            break;

                        case "Data not found":
                            controller.snackBarShow(coordinatLayout, "Data not found");
                            break;

                        case "message_error":
                            String status_message = (String) objects[2];
                            controller.snackBarShow(coordinatLayout, status_message);
                            break;

                        default:

                            for (int i = 0; i < data.size(); i++) {
                                this.data.get(i).put("is_read", "true");
                                centralizedRecylcerViewAdapter.notifyDataSetChanged();
                            }
                            break;
                    }
                } else if (type.equals(context.getString(R.string.deleteAllNotification))) {
                    controller.pdStop();
                    swipeRefresh.setRefreshing(false);
                    progressDialog.setVisibility(View.GONE);

                    switch (message) {
                        case "status_error":
                            controller.snackBarShow(coordinatLayout, context.getString(R.string.oops_error_occur));
                            break;

                        case "Api_Error":
                            controller.snackBarShow(coordinatLayout, context.getString(R.string.oops_error_occur));
                            break;

                        case "Data not found":
                            controller.snackBarShow(coordinatLayout, "Data not found");
                            break;

                        case "message_error":
                            String status_message = (String) objects[2];
                            controller.snackBarShow(coordinatLayout, status_message);
                            break;

                        default:
                            String successful = (String) objects[2];
                            controller.snackBarShow(coordinatLayout, successful);

                            this.data.clear();
                            centralizedRecylcerViewAdapter.updateData(this.data);
                            centralizedRecylcerViewAdapter.notifyDataSetChanged();
                            notification_recylerview.setVisibility(View.GONE);
                            no_notification_text.setVisibility(View.VISIBLE);
                            select_icon.setVisibility(View.GONE);
                            tv_no.setText("0");

                            break;
                    }
                } else if (type.equals(context.getString(R.string.get_invitation_date))) {
                    controller.pdStop();
                    swipeRefresh.setRefreshing(false);
                    progressDialog.setVisibility(View.GONE);
                    switch (message) {
                        case "status_error":
                            controller.snackBarShow(coordinatLayout, context.getString(R.string.oops_error_occur));
                            break;

                        case "Api_Error":
                            controller.snackBarShow(coordinatLayout, context.getString(R.string.oops_error_occur));
                            break;
                        case "Data not found":
                            controller.snackBarShow(coordinatLayout, "Data not found");
                            break;
                        case "message_error":
                            String status_message = (String) objects[2];
                            controller.snackBarShow(coordinatLayout, status_message);
                            break;

                        default:

                            GetDateInvitationDataModel.Data modelData = (GetDateInvitationDataModel.Data) objects[2];
                            date_meeting = modelData.getMeetingDate();
                            time = modelData.getMeetingTime();
                            location = modelData.getLocation();
                            lat = modelData.getLat();
                            lng = modelData.getLon();
                            String id = modelData.getInvitationId();
                            controller.dialogCustomShow(context, R.layout.notification_map_layout, context.getString(R.string.pop_up_dateInvitation), dialogCallBack, date_meeting, time, location, lat, lng, id, "PerformOperation");
                            break;
                    }
                } else if (type.equals(context.getString(R.string.update_status))) {
                    controller.pdStop();
                    swipeRefresh.setRefreshing(false);
                    progressDialog.setVisibility(View.GONE);
                    switch (message) {
                        case "status_error":
                            controller.snackBarShow(coordinatLayout, context.getString(R.string.oops_error_occur));
                            break;

                        case "Api_Error":
                            controller.snackBarShow(coordinatLayout, context.getString(R.string.oops_error_occur));
                            break;
                        case "Data not found":
                            controller.snackBarShow(coordinatLayout, "Data not found");
                            break;
                        case "message_error":
                            String status_message = (String) objects[2];
                            controller.snackBarShow(coordinatLayout, status_message);
                            break;

                        default:
                            controller.snackBarShow(coordinatLayout, "Invitation status updated successfully");
                            int pos = Integer.valueOf(current_pos);
                            Log.e("TAG", "pos : " + pos);
                            this.data.remove(pos);
                            centralizedRecylcerViewAdapter.notifyItemRemoved(pos);

                            break;
                    }
                } else if (type.equals(context.getString(R.string.createGroupApi))) {
                    controller.pdStop();


                    if (message.equals(getString(R.string.error_Http_not_found))) {
                        controller.snackBarShow(coordinatLayout, context.getString(R.string.oops_error_occur));
                    } else if (message.equals(getString(R.string.error_Http_internal))) {
                        controller.snackBarShow(coordinatLayout, context.getString(R.string.oops_error_occur));
                    } else if (message.equals(getString(R.string.error_Http_other))) {
                        controller.snackBarShow(coordinatLayout, context.getString(R.string.oops_error_occur));
                    } else if (message.equals(getString(R.string.error))) {
                        controller.snackBarShow(coordinatLayout, context.getString(R.string.oops_error_occur));
                    } else if (message.equals("statusError")) {
                        String dataMessage = (String) objects[2];
                        controller.snackBarShow(coordinatLayout, dataMessage);
                    } else if (message.equals("messageError")) {
                        String dataMessage = (String) objects[2];
                        controller.snackBarShow(coordinatLayout, dataMessage);
                    } else if (message.equals("emptyData")) {
                        controller.snackBarShow(coordinatLayout, "Data not found");
                    } else if (message.equals("InvalidUser")) {
                        controller.clearSharedPreference();
                        controller.CloseActivityAfterHold(context, "OtherUserProfile");
                    } else {
                        // The payload is cast before the message is checked. Only the first entry
                        // is read, so an empty list throws IndexOutOfBoundsException, which the
                        // outer catch reports.
                        ArrayList<HashMap<String, String>> data = (ArrayList<HashMap<String, String>>) objects[2];
                        Log.e("createGroupApi", "CreateGroupData: " + data);
                        // A new chat and an existing chat open the same chat screen with the same
                        // extras; any other message only logs the payload.
                        if (message.equals("GroupCreated")) {
                            Intent intent = new Intent(NotificationActivity.this, GroupChatMessageScreen.class);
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
                        } else if (message.equals("GroupAlreadyExist")) {
                            Intent intent = new Intent(NotificationActivity.this, GroupChatMessageScreen.class);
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

            } catch (Exception e) {
                CatchResponse.Report(e);
            }
        };
        initView();
    }

    /**
     * Looks up the views, registers this activity for clicks, and attaches the adapter and the
     * vertical layout manager. The scroll listener below reads the same layout manager, which it
     * captures as a local variable.
     */
    private void initView() {
        select_icon = (ImageView) findViewById(R.id.select_icon);
        select_icon.setOnClickListener(this);
        no_notification_text = (TextView) findViewById(R.id.no_notification_text);
        tv_no = (TextView) findViewById(R.id.tv_no);
        tv_notification = (TextView) findViewById(R.id.tv_notification);
        notification_recylerview = (RecyclerView) findViewById(R.id.notification_list);
        img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        progressDialog = (ProgressBar) findViewById(R.id.progressBar);
        coordinatLayout = (CoordinatorLayout) findViewById(R.id.coordinatLayout);

        notification_option_layout = (CardView) findViewById(R.id.notification_option_layout);
        mark_all_as_read = (TextView) findViewById(R.id.mark_all_as_read);
        clear_notification = (TextView) findViewById(R.id.clear_notification);
        mark_all_as_read.setOnClickListener(this);
        clear_notification.setOnClickListener(this);
        // The adapter gets the same list object as this.data, which is why the reply branches can
        // change rows in place and then call notify.
        centralizedRecylcerViewAdapter = new CentralizedRecylcerViewAdapter(context, data, context.getString(R.string.notification_list), R.layout.list_notification_items, recyclerViewCallBack);
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL);
        notification_recylerview.setLayoutManager(linearLayoutManager);
        notification_recylerview.setAdapter(centralizedRecylcerViewAdapter);

        // Pull-to-refresh. The indicator is turned off first and turned back on only when the
        // network is up. Resetting itemCount and isLastPage makes the next list reply replace the
        // rows. Offline, a message is shown only when rows are already on screen.
        swipeRefresh.setOnRefreshListener(() -> {
            swipeRefresh.setRefreshing(false);
            if (controller.isNetWorkStatusAvailable(context)) {
                swipeRefresh.setRefreshing(true);
                itemCount = 0;
                isLastPage = false;
                controller.pdStarts(context, "");
                GetNotificationListApi();
            } else {
                swipeRefresh.setRefreshing(false);
                if (data.size() > 0) {
                    controller.snackBarShow(coordinatLayout, getString(R.string.enable_internet));

                }
            }


        });

        notification_recylerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            // Fires only on downward scrolls (dy > 0). The list is at its end when the first
            // visible position plus the visible count reaches the total. For example, with 10
            // items, first visible 6 and 4 visible, 6 + 4 = 10 >= 10, so the next page is
            // requested. The check pastVisiblesItems >= 0 excludes the -1 that is returned when no
            // item is laid out.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Load the next page once the end of the list is reached
                if (dy > 0) {
                    int visibleItemCount = linearLayoutManager.getChildCount();
                    int totalItemCount = linearLayoutManager.getItemCount();
                    int pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                    if (!isLoading && !isLastPage) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount && pastVisiblesItems >= 0) {
                            if (!isLoading) {
                                isLoading = true;
                                progressDialog.setVisibility(View.VISIBLE);
                                GetNotificationListApi();
                            }
                        }
                    }
                }
            }
        });
      setFonts();
    }

    /**
     * Applies the bold font to the title and the semi-bold font to the two option labels through
     * the Controller.
     */
    private void setFonts() {
        controller.lattoTextView_Bold(tv_notification,context);
        controller.lattoTextView_SemiBold(mark_all_as_read,context);
        controller.lattoTextView_SemiBold(clear_notification,context);
    }

    /**
     * Sends the session, the current offset itemCount as "count" and a fixed "limit" of 10. The
     * reply goes to the list branch of parentApiCallback. When offline, a message is shown and no
     * request is made.
     */
    private void GetNotificationListApi() {
        if (controller.isNetWorkStatusAvailable(context)) {
            HashMap<String, String> paramsNotificationList = new HashMap<>();
            paramsNotificationList.put("session_id", controller.getStringSP("SESSION ID"));
            paramsNotificationList.put("count", String.valueOf(itemCount));
            paramsNotificationList.put("limit", "10");
            controller.ApiStartcall(context, context.getString(R.string.get_notification_list), parentApiCallback, paramsNotificationList);
            Log.e("TAG", "paramsNotificationList  : count=" + paramsNotificationList.get("count") + ", limit=" + paramsNotificationList.get("limit"));

        } else {
            controller.snackBarShow(coordinatLayout, getString(R.string.enable_internet));
        }
    }

    /**
     * Marks every notification read on the server. dataSub is replaced with a new map on each
     * call, and the reply goes to the read-all branch.
     */
    private void callReadAllApi() {
        if (controller.isNetWorkStatusAvailable(context)) {
            controller.pdStarts(context, "");
            dataSub = new HashMap<>();
            dataSub.put("session_id", controller.getStringSP("SESSION ID"));
            controller.ApiStartcall(context, context.getString(R.string.readAllNotification), parentApiCallback, dataSub);

        } else {
            controller.snackBarShow(coordinatLayout, getString(R.string.enable_internet));
        }
    }

    /**
     * Asks the server to delete every notification for the session. On success, the delete-all
     * branch empties the list.
     */
    private void callDeleteAllApi() {
        if (controller.isNetWorkStatusAvailable(context)) {
            controller.pdStarts(context, "");
            HashMap<String, String> deleteAllparams = new HashMap<>();
            deleteAllparams.put("session_id", controller.getStringSP("SESSION ID"));
            controller.ApiStartcall(context, context.getString(R.string.deleteAllNotification), parentApiCallback, deleteAllparams);

        } else {
            controller.snackBarShow(coordinatLayout, getString(R.string.enable_internet));
        }
    }


    /**
     * Deletes the notification whose id was saved by the last row tap. No progress dialog is
     * started here, although the reply branch stops one.
     */
    private void callDeleteApi() {
        if (controller.isNetWorkStatusAvailable(context)) {
            HashMap<String, String> paramsDelete = new HashMap<>();
            paramsDelete.put("session_id", controller.getStringSP("SESSION ID"));
            paramsDelete.put("notificationID", notification_id);
            controller.ApiStartcall(context, context.getString(R.string.delete_notification), parentApiCallback, paramsDelete);
            Log.e("TAG", "paramsDelete  : notificationID=" + paramsDelete.get("notificationID"));

        } else {
            controller.snackBarShow(coordinatLayout, getString(R.string.enable_internet));
        }
    }


    /**
     * Fetches the invitation for the tapped row, sending that row's sender_id as invitation_id.
     * Like the single delete, it starts no progress dialog.
     */
    private void GetDateInvitationApi() {
        if (controller.isNetWorkStatusAvailable(context)) {
            HashMap<String, String> paramsDateInviation = new HashMap<>();
            paramsDateInviation.put("session_id", controller.getStringSP("SESSION ID"));
            paramsDateInviation.put("invitation_id", sender_id);
            controller.ApiStartcall(context, context.getString(R.string.get_invitation_date), parentApiCallback, paramsDateInviation);
            Log.e("TAG", "DateInviation  : invitation_id=" + paramsDateInviation.get("invitation_id"));

        } else {
            controller.snackBarShow(coordinatLayout, getString(R.string.enable_internet));
        }
    }

    /**
     * Marks the last tapped notification read. Its reply marks the row at current_pos.
     */
    private void callReadApi() {
        if (controller.isNetWorkStatusAvailable(context)) {

            HashMap<String, String> paramsRead = new HashMap<>();
            paramsRead.put("session_id", controller.getStringSP("SESSION ID"));
            paramsRead.put("notificationID", notification_id);
            controller.ApiStartcall(context, context.getString(R.string.readNotification), parentApiCallback, paramsRead);
        } else {
            controller.snackBarShow(coordinatLayout, getString(R.string.enable_internet));
        }
    }

    /**
     * Sends the status chosen in the invitation dialog, using the tapped row's sender_id as
     * invitation_id. It must run after dialogCallBack has set status. Unlike the other senders, it
     * does not check the network first. If building the JSON throws, the trace is printed, no
     * request is sent, and the progress dialog started here is not stopped.
     */
    private void UpdateStatus() {
        controller.pdStarts(context, "");

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("session_id", controller.getStringSP("SESSION ID"));
            jsonObject.put("invitation_id", sender_id);
            jsonObject.put("status", status);

            Log.e("TAG", "update_status: invitation_id=" + sender_id + ", status=" + status);

            controller.ApiStartcall(context, context.getString(R.string.update_status), parentApiCallback, jsonObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The options icon shows or hides the options card. Both bulk actions hide the card before
     * sending their request. Every branch except back clears is_click.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;


            case R.id.mark_all_as_read:
                is_click = false;
                notification_option_layout.setVisibility(View.GONE);
                callReadAllApi();
                break;

            case R.id.clear_notification:
                is_click = false;
                notification_option_layout.setVisibility(View.GONE);
                callDeleteAllApi();
                break;
            case R.id.select_icon:
                if (notification_option_layout.getVisibility() == View.VISIBLE) {
                    is_click = false;
                    notification_option_layout.setVisibility(View.GONE);
                } else if (notification_option_layout.getVisibility() == View.GONE) {
                    is_click = false;
                    notification_option_layout.setVisibility(View.VISIBLE);

                }
                break;
        }
    }

}

/*
 * Runs one chat conversation screen for a group id shared with a single other user. It shows paged
 * message history fetched by API, and it sends and receives live messages, read receipts and block
 * events over a socket. It also offers block, unblock, report, unmatch and date-invitation
 * actions, plus photo, gallery and video attachments that are uploaded first and then sent as
 * message URLs. chatData backs the adapter and is changed by history pages, socket messages,
 * clear-chat and delete responses. Four connection flags, retryType and a repeating timer decide
 * when to re-init the socket and what to replay once the user is registered again. onCreate must
 * read the intent before initView runs; onResume starts the timer and loads the first page;
 * onPause, onStop and back each disconnect and cancel the timer.
 */
package com.jaldenex;

import DataModel.DateInvitationScreenRediretionDataModel;
import DataModel.GetDateInvitationDataModel;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callBacks.DialogCallBack;
import callBacks.ParentApiCallback;
import callBacks.RecyclerViewCallBack;
import callBacks.RunTimePermissionCallBack;
import callBacks.SocketCallBack;
import callBacks.ToolbarCallBack;

import cymeRa.CentralizedRecylcerViewAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import valreVik.Controller;

import de.hdodenhof.circleimageview.CircleImageView;

import dalroRel.BaseActivity;
import valreVik.RealPathUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import me.shaohui.advancedluban.Luban;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener both for its own views and for the Retry and Cancel buttons of the
 * upload-failed dialog, so every clickable id is routed through the one switch in onClick.
 */
public class GroupChatMessageScreen extends BaseActivity implements View.OnClickListener {
    /**
     * The one adapter for the message list; history pages, incoming socket messages, clear-chat
     * and single-delete responses all push their changes through it.
     */
    private CentralizedRecylcerViewAdapter centralizedRecylcerViewAdapterGroup;
    /**
     * Filled from intent extras in getDataIntent, which replace these "" defaults with whatever
     * getStringExtra returns, so a missing extra leaves null rather than "".
     */
    private String otherUserId = "", otherUserName = "", otherUserImage = "", userId = "", groupId = "";
    private String admin_user_id = "";
    /**
     * date_meeting, time and location are copied from invitation responses before they are passed
     * to the invitation dialog; status holds "ACCEPT" or "REJECT" for the callAPI(12) request.
     */
    private String socketMessage = "", date_meeting = "", time = "", location = "", status = "";
    /**
     * Compared with the literals "True" and "False" in initView, onClick, the block responses and
     * getblockeduser; they have no default, so the intent must supply them before initView calls
     * equals on blockByMe.
     */
    private String blockByMe, blockByOther;
    private ProgressBar progressDialog;
    private TextView user_name, tvUnMatch, block_user, invite_date, report_user, errorMessageTxt;
    private TextView clear_chat;
    private EditText writeMessage;
    private LinearLayout topLayout, no_chat_yet;
    private RelativeLayout errorDataParent;
    private TextView mTextViewProfile;
    private Context context;
    private Controller controller;
    private ParentApiCallback parentApiCallback;
    private RunTimePermissionCallBack runTimePermissionCallBack;
    private DialogCallBack dialogCallBack;
    private SocketCallBack socketCallBack;
    private CoordinatorLayout coordinatorLayout;
    private ImageView imgBack, imgAttachment;
    private RecyclerView chat_message_list;
    /**
     * Each map is one list row; "typeMessageFlow" selects the left or right layout and "type" is
     * "text", "image", "video" or, for the initial placeholder, "blank". The field is reassigned
     * to new lists in several places, and each new list reaches the adapter through updateData.
     */
    private ArrayList<HashMap<String, String>> chatData = new ArrayList<>();
    private HashMap<String, String> getData;
    private HashMap<String, String> chatDataSub;
    private RecyclerViewCallBack recyclerViewCallBack;
    private LinearLayout chat_option_layout;
    private HashMap<String, String> datamute;
    private String is_mute = "";
    /**
     * True after the socket reports a connect event; every failure event sets it back to false,
     * and sends, read receipts and attachments go out only while it is true.
     */
    private boolean isSocketConnected = false;
    /**
     * Set once a socketInit has been requested so the send path, the read path and the timer do
     * not start a second init while one is pending; the connect and failure events set it again.
     */
    private boolean isSocketConnectedCall = false;
    /**
     * isUserConnect turns true when the server confirms the user registration; isUserConnectCall
     * records that set_user_id was already emitted for the current connection, so
     * callConnectionEmit sends it only once.
     */
    private boolean isUserConnect = false, isUserConnectCall = false;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Count of history messages loaded so far, sent as the COUNT offset for the next page;
     * onResume sets it to 0 so the next page response discards the old list instead of prepending
     * to it.
     */
    private int itemCount = 0;

    private int count = 0;
    private int limit = 50;

    /**
     * Request inputs for the single-message delete in callAPI(6).
     */
    private String message_id = "", is_sender = "";
    private ToolbarCallBack toolbarCallBack;
    /**
     * Selects what the connect_user_socket event replays: "sendFirstTime" and "send" resend a text
     * message, "read" resends a read receipt, and "none" replays nothing; message_read events
     * reset it to "none".
     */
    private String retryType = "none";
    /**
     * message is read by the "sendFirstTime" replay paths only when non-empty; the parameters
     * named message in sendChatMessage and sendChatAttachment shadow it.
     */
    private String session_id = "", message = "", user_role = "";
    /**
     * Index of the row removed when a delete-single response succeeds; the message-list branch of
     * parentApiCallback declares its own local pos, which shadows this field there.
     */
    private int pos = 0;
    /**
     * last_message, last_messageID and last_messageUserID keep what a failed send or read receipt
     * needs for replay; entityId is sent as match_id for unmatch and as group_id for invitation
     * redirection.
     */
    private String entityId = "", last_message = "", last_messageID = "", last_messageUserID = "", inviation_id = "", job_title = "";
    private HashMap<String, String> getData1;
    /**
     * Message ids joined into one comma-separated string by callAPI(8).
     */
    ArrayList<String> allLabels = new ArrayList<>();

    /**
     * fileCameraUri points at the file the camera app is told to write; onActivityResult rebuilds
     * the same path from filenameAmazon instead of reading this field.
     */
    private File fileCameraUri, fileCameraUriVideo;
    /**
     * Created anew on each upload failure; the Retry and Cancel branches in onClick dismiss
     * whichever instance was shown last.
     */
    private Dialog uploading_failed_dialog;
    /**
     * Set by the scroll listener before a page request and cleared by every outcome of the
     * message-list response, so only one older-page request is in flight at a time.
     */
    private Boolean isLoading = false;
    /**
     * Request codes matched in onActivityResult: 1888 for a camera photo, 1 for a gallery pick,
     * 1901 for a recorded video.
     */
    private int CAMERA_REQUEST = 1888;
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * Names of the capture files, built when the camera or video intent is launched and read back
     * in onActivityResult to rebuild the file path.
     */
    private String filenameAmazon = "", filenameAmazonVideo = "";
    private int CAMERA_VIDEO_REQUEST = 1901;
    private Boolean isDataOver = false;
    private Boolean check_api_hit = false;
    /**
     * isLastPage stops the scroll listener once an "emptyData" page arrives, and onResume clears
     * it; isLoadMore chooses where the list scrolls after a page is prepended.
     */
    private Boolean isLastPage = false;
    private Boolean isLoadMore = false;
    /**
     * fileNewPath and currentPath keep the last video and image paths so the Retry button can
     * upload the same file again.
     */
    private String fileNewPath = "";
    private String currentPath = "", fileNameAmazonPassVideo = "", amazonPathVideo = "";
    private String amazonPathImage = "", fileNameAmazonPassImage = "", operation_type = "";
    private Boolean isFirstTime = false;
    /**
     * Set to "video" by compressVideo and "image" by compressImage, so Retry repeats the kind of
     * upload that failed last.
     */
    private String uploadRetryType = "";


    /**
     * Setup order matters: the controller must exist before the saved session and user ids are
     * read, and getDataIntent must run before callBack, because callBack ends in initView, which
     * reads blockByMe and the other user's name and image.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat_message_screen);
        this.context = this;
        // The application object must be a Controller; any other Application class makes this cast
        // throw ClassCastException.
        this.controller = (Controller) context.getApplicationContext();
        session_id = controller.getStringSP("SESSION ID");
        userId = controller.getStringSP("USER ID");
        setSocketCallBack();
        getDataIntent();
        callBack();
    }

    /**
     * Copies the conversation details from the launching intent, then marks retryType
     * "sendFirstTime" so the first page load and the first user-connect event may send the pending
     * message field when it is non-empty.
     */
    private void getDataIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            groupId = intent.getStringExtra("groupId");
            blockByMe = intent.getStringExtra("blockMe");
            blockByOther = intent.getStringExtra("blockOther");
            otherUserId = intent.getStringExtra("otherUserId");
            otherUserImage = intent.getStringExtra("otherUserImage");
            otherUserName = intent.getStringExtra("otherUserName");
            is_mute = intent.getStringExtra("is_mute");
            user_role = intent.getStringExtra("user_role");
            entityId = intent.getStringExtra("entityId");
            job_title = intent.getStringExtra("job_title");

            retryType = "sendFirstTime";

            Log.e("GroupId", groupId);
            Log.e("GroupChatMessageScreen", "chatUserData:" + groupId + "\n " + blockByMe + "\n " + blockByOther + "\n " + otherUserId + "\n " + otherUserImage + "\n " + otherUserName + "\n" + is_mute + "\n" + user_role + "\n" + job_title);
        }
    }

    /**
     * Builds the dialog, permission, list and API callbacks, then calls initView last, because the
     * adapter created there receives recyclerViewCallBack and the views it binds are used by these
     * callbacks.
     */
    private void callBack() {
        dialogCallBack = new DialogCallBack() {
            @Override
            public void dialogDataCallback(Object... values) {
                // values[0] is the label of the chosen dialog option, compared with localized
                // string resources, so the labels the dialogs return must match these resources
                // exactly; delete maps to callAPI(8), report to 2, block to 0 and unmatch to 9.
                String dialogCallbackValue = (String) values[0];
                Log.e("delete_notification", "dialogCallbackValue: " + dialogCallbackValue);
                if (dialogCallbackValue.equals(getString(R.string.chat_options_delete))) {
                    callAPI(8);
                } else if (dialogCallbackValue.equals(getString(R.string.report_user))) {
                    callAPI(2);
                } else if (dialogCallbackValue.equals(getString(R.string.block_this_user))) {
                    callAPI(0);
                } else if (dialogCallbackValue.equals(getString(R.string.unmatch_user))) {
                    callAPI(9);
                } else if (dialogCallbackValue.equals(context.getString(R.string.gallery))) {
                    // Upload from gallery
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, PICK_IMAGE_REQUEST);

                } else if (dialogCallbackValue.equals(context.getString(R.string.camera))) {


                    // open camera
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Builds a unique capture name from a fixed prefix and the current millisecond
                    // count, for example "45_123temp.jpg" at 123 ms, so each photo gets its own
                    // file.
                    filenameAmazon = "45_" + String.valueOf(System.currentTimeMillis()) + "temp.jpg";
                    fileCameraUri = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), filenameAmazon);
                    // Any file already at that path is removed so the camera output is not mixed
                    // with an earlier capture of the same name.
                    if (fileCameraUri.exists()) {
                        fileCameraUri.delete();
                    }
                    // FileProvider turns the file into a content URI under the authority from
                    // resources; the file must lie inside a path the provider declares, otherwise
                    // getUriForFile throws IllegalArgumentException.
                    Uri photoURI = FileProvider.getUriForFile(context, getString(R.string.file_provider_authority), fileCameraUri);
                    Log.e("TAG", "photoURI : " + photoURI);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(intent, CAMERA_REQUEST);

                } else if (dialogCallbackValue.equals(context.getString(R.string.capture_video))) {
                    // record video
                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    // Video captures use their own "55_" prefix and ".mp4" suffix, for example
                    // "55_123video.mp4", stored in filenameAmazonVideo for onActivityResult.
                    filenameAmazonVideo = "55_" + String.valueOf(System.currentTimeMillis()) + "video.mp4";
                    File fileVideo = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), filenameAmazonVideo);
                    if (fileVideo.exists()) {
                        fileVideo.delete();
                    }
                    Uri photoURI = FileProvider.getUriForFile(context, getString(R.string.file_provider_authority), fileVideo);
                    // EXTRA_DURATION_LIMIT is given in seconds, so the camera app is asked to stop
                    // recording after 15 seconds.
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(intent, CAMERA_VIDEO_REQUEST);
                } else if (dialogCallbackValue.equals(context.getString(R.string.accept))) {
                    // Accept and reject both carry the invitation id in values[1]; the status and
                    // id are stored in fields first because callAPI(12) reads them from there.
                    status = "ACCEPT";
                    inviation_id = (String) values[1];
                    callAPI(12);
                } else if (dialogCallbackValue.equals(context.getString(R.string.reject))) {
                    status = "REJECT";
                    inviation_id = (String) values[1];
                    callAPI(12);
                }
            }
        };

        // Permission results arrive in a chain: once storage is granted, the camera permission is
        // requested with code 30, and only after the camera is granted is the attachment chooser
        // shown, so the chooser never appears with storage alone.
        runTimePermissionCallBack = new RunTimePermissionCallBack() {
            @Override
            public void GetPermissionResult(Object... values) {
                String runtimePermissionKEY = (String) values[0];
                if (runtimePermissionKEY.equals(getString(R.string.allow_access_storage))) {
                    checkPermissions(context, runTimePermissionCallBack, Manifest.permission.CAMERA, getString(R.string.allow_access_camera), 30);
                } else if (runtimePermissionKEY.equals(getString(R.string.allow_access_camera))) {

                    controller.dialogCustomShow(context, R.layout.attchement_dialog, context.getString(R.string.attchment_dialog_box), dialogCallBack);
                }

            }
        };

        recyclerViewCallBack = new RecyclerViewCallBack() {
            @Override
            public void dataGet(Object... values) {

            }
        };


        // Single receiver for every API and upload result: response[0] is the request key,
        // response[1] a status string or the result, response[2] a message or data model, and
        // response[3] the page list for chat history.
        parentApiCallback = new ParentApiCallback() {
            @Override
            public void Data_call_back(Object... response) {
                String getKey = (String) response[0];
                final String getDataOne = (String) response[1];


                // Each error status here follows one pattern: with rows already on screen a
                // snackbar is shown and the list is kept; with an empty list the full error layout
                // replaces the list.
                if (getKey.equals(getString(R.string.getChatMessagesList))) {
                    int resultStatus = 0;
                    progressDialog.setVisibility(View.GONE);
                    isLoading = false;
                    final String getDataOne_list = (String) response[1];
                    if (getDataOne_list.equals(getString(R.string.error_Http_not_found))) {
                        isLoading = false;
                        if (chatData.size() != 0) {
                            controller.snackBarShow(coordinatorLayout, getString(R.string.server_error));
                        } else {
                            controller.errorLayout(errorDataParent, topLayout, errorMessageTxt, getString(R.string.server_error), resultStatus);
                            chat_message_list.setVisibility(View.GONE);
                        }
                        progressDialog.setVisibility(View.GONE);
                    } else if (getDataOne_list.equals(getString(R.string.error_Http_internal))) {
                        isLoading = false;
                        if (chatData.size() != 0) {
                            controller.snackBarShow(coordinatorLayout, getString(R.string.server_error));
                        } else {
                            controller.errorLayout(errorDataParent, topLayout, errorMessageTxt, getString(R.string.server_error), resultStatus);
                            chat_message_list.setVisibility(View.GONE);
                        }
                    } else if (getDataOne_list.equals(getString(R.string.error_Http_other))) {
                        isLoading = false;
                        if (chatData.size() != 0) {
                            controller.snackBarShow(coordinatorLayout, getString(R.string.server_error));
                        } else {
                            controller.errorLayout(errorDataParent, topLayout, errorMessageTxt, getString(R.string.server_error), resultStatus);
                            chat_message_list.setVisibility(View.GONE);
                        }
                    } else if (getDataOne_list.equals(getString(R.string.error))) {
                        isLoading = false;
                        if (chatData.size() != 0) {
                            controller.snackBarShow(coordinatorLayout, getString(R.string.internet_error));
                        } else {
                            controller.errorLayout(errorDataParent, topLayout, errorMessageTxt, getString(R.string.server_error), resultStatus);
                            chat_message_list.setVisibility(View.GONE);
                        }
                    } else if (getDataOne_list.equals("statusError")) {
                        String message = (String) response[2];
                        isLoading = false;
                        if (chatData.size() != 0) {
                            controller.snackBarShow(coordinatorLayout, message);
                        } else {
                            controller.errorLayout(errorDataParent, topLayout, errorMessageTxt, message, resultStatus);
                            chat_message_list.setVisibility(View.GONE);
                        }
                    } else if (getDataOne_list.equals("messageError")) {
                        String message = (String) response[2];
                        isLoading = false;
                        if (chatData.size() != 0) {
                            controller.snackBarShow(coordinatorLayout, message);
                        } else {
                            no_chat_yet.setVisibility(View.VISIBLE);
                            errorDataParent.setVisibility(View.GONE);
                            chat_message_list.setVisibility(View.GONE);
                        }
                    } else if (getDataOne_list.equals("emptyData")) {
                        isDataOver = true;
                        isLoading = false;
                        if (chatData.size() != 0) {
                            check_api_hit = true;
                            isLoading = false;
                            isLastPage = true;
                            errorDataParent.setVisibility(View.GONE);
                            chat_message_list.setVisibility(View.VISIBLE);
                            progressDialog.setVisibility(View.GONE);
                        } else {
                            check_api_hit = true;
                            isLastPage = true;
                            errorDataParent.setVisibility(View.GONE);
                            chat_message_list.setVisibility(View.VISIBLE);
                            progressDialog.setVisibility(View.GONE);
                        }
                        progressDialog.setVisibility(View.GONE);
                    } else {
                        progressDialog.setVisibility(View.GONE);
                        controller.pdStop();
                        isLoading = false;
                        errorDataParent.setVisibility(View.GONE);
                        // itemCount is 0 only for the first page after onResume, so the
                        // placeholder row and any rows from an earlier visit are discarded before
                        // the page is added.
                        if (itemCount == 0) {
                            chatData = new ArrayList<>();
                            isDataOver = false;
                        }

                        ArrayList<HashMap<String, String>> chatDataUser = new ArrayList<>();
                        chatDataUser = (ArrayList<HashMap<String, String>>) response[3];
                        // Rows whose sender_user_id equals the logged-in user are marked to show
                        // on the right; other rows keep the typeMessageFlow the response gave
                        // them. A row without sender_user_id makes equals throw
                        // NullPointerException.
                        if (chatDataUser.size() != 0) {
                            // Older pages are prepended so the list stays in chronological order
                            for (int i = 0; i < chatDataUser.size(); i++) {
                                HashMap<String, String> MapDataSub_chat = chatDataUser.get(i);
                                if (MapDataSub_chat.get("sender_user_id").equals(userId)) {
                                    MapDataSub_chat.put("typeMessageFlow", context.getString(R.string.right_message));
                                }
                                // Inserting each item at index 0 reverses the page: a page [a, b,
                                // c] makes the list [c, b, a, followed by the rows already
                                // loaded].
                                chatData.add(0, MapDataSub_chat);
                            }
                        }

                        // The offset grows by the page size; for example two pages of 20 make
                        // itemCount 40, which becomes COUNT for the next request.
                        itemCount = itemCount + chatDataUser.size();
                        // After n rows are prepended, the row that was at the top now sits at
                        // index n, so scrolling there on a load-more keeps the reader's place:
                        // with 20 new rows the former first row is at index 20.
                        int pos = chatDataUser.size();

                        centralizedRecylcerViewAdapterGroup.updateData(chatData);
                        chat_message_list.setVisibility(View.VISIBLE);


                        Log.e("TAG", "isLoadMore : " + isLoadMore);
                        Log.e("TAG", "chatData : " + (chatData.size() - 1));
                        if (isLoadMore) {
                            ((LinearLayoutManager) chat_message_list.getLayoutManager()).scrollToPositionWithOffset(pos, 0);
                        } else {
                            ((LinearLayoutManager) chat_message_list.getLayoutManager()).scrollToPositionWithOffset(chatData.size() - 1, 0);
                        }

                        // Once history is on screen, a pending first message is sent if the
                        // message field holds text.
                        if (retryType.equals("sendFirstTime")) {
                            if (!message.equals("")) {
                                sendChatMessage(message, "text", "", "");
                            }

                        }


                    }

                } else if (getKey.equals(context.getString(R.string.getBlockUser))) {
                    final String getDataOne_list = (String) response[1];
                    switch (getDataOne_list) {
                        case "Api_Error":
                            controller.snackBarShow(coordinatorLayout, context.getString(R.string.oops_error_occur));
                            break;
                        case "statusError":
                            controller.snackBarShow(coordinatorLayout, context.getString(R.string.oops_error_occur));
                            break;
                        case "messageError":
                            String getMessage = (String) response[2];
                            controller.snackBarShow(coordinatorLayout, getMessage);
                            break;
                        // An invalid session clears saved preferences and closes the screen after
                        // a delay.
                        case "InvalidUser":
                            controller.clearSharedPreference();
                            controller.CloseActivityAfterHold(context, "GroupChatMessageScreen");
                            break;
                        case "Data not found":
                            controller.snackBarShow(coordinatorLayout, context.getString(R.string.group_not_found));
                            break;
                        default:
                            // On success the local flag and button label switch to the blocked
                            // state and the block event is emitted so the other side can update
                            // its own flag through getblockeduser.
                            String getMessage1 = (String) response[2];
                            blockByMe = "True";
                            controller.snackBarShow(coordinatorLayout, getMessage1);
                            block_user.setText(getString(R.string.unblock_user));
                            callBlockBySocket();
                            break;
                    }

                } else if (getKey.equals(context.getString(R.string.report_api))) {
                    final String getDataOne_list = (String) response[1];
                    switch (getDataOne_list) {
                        case "Api_Error":
                            controller.snackBarShow(coordinatorLayout, context.getString(R.string.oops_error_occur));
                            break;
                        case "status_error":
                            controller.snackBarShow(coordinatorLayout, context.getString(R.string.oops_error_occur));
                            break;
                        case "message_error":
                            String getMessage = (String) response[2];
                            controller.snackBarShow(coordinatorLayout, getMessage);
                            break;
                        case "InvalidUser":
                            controller.clearSharedPreference();
                            controller.CloseActivityAfterHold(context, "GroupChatMessageScreen");
                            break;
                        case "Data not found":
                            controller.snackBarShow(coordinatorLayout, context.getString(R.string.group_not_found));
                            break;
                        // A successful report only shows the server's message; no local state
                        // changes.
                        default:
                            String getMessage1 = (String) response[2];
                            Log.e("Block User", "Block: " + getMessage1);
                            controller.snackBarShow(coordinatorLayout, getMessage1);
                            break;
                    }
                } else if (getKey.equals(context.getString(R.string.unmatch_user_api))) {
                    final String getDataOne_list = (String) response[1];
                    switch (getDataOne_list) {
                        case "Api_Error":
                            controller.snackBarShow(coordinatorLayout, context.getString(R.string.oops_error_occur));
                            break;
                        case "status_error":
                            controller.snackBarShow(coordinatorLayout, context.getString(R.string.oops_error_occur));
                            break;
                        case "message_error":
                            String getMessage = (String) response[2];
                            controller.snackBarShow(coordinatorLayout, getMessage);
                            break;
                        case "InvalidUser":
                            controller.clearSharedPreference();
                            controller.CloseActivityAfterHold(context, "GroupChatMessageScreen");
                            break;
                        case "Data not found":
                            controller.snackBarShow(coordinatorLayout, context.getString(R.string.group_not_found));
                            break;
                        // A successful unmatch shows the message and closes the screen, since the
                        // conversation no longer applies.
                        default:
                            String getMessage1 = (String) response[2];
                            controller.snackBarShow(coordinatorLayout, getMessage1);
                            controller.CloseActivityAfterHold(context, "ChatMessageUnMatchUser");
                            break;
                    }

                } else if (getKey.equals(context.getString(R.string.getUnBlockUser))) {
                    final String getDataOne_list = (String) response[1];


                    switch (getDataOne_list) {
                        case "Api_Error":
                            controller.snackBarShow(coordinatorLayout, context.getString(R.string.oops_error_occur));
                            break;
                        case "statusError":
                            controller.snackBarShow(coordinatorLayout, context.getString(R.string.oops_error_occur));
                            break;
                        case "messageError":
                            String getMessage = (String) response[2];
                            controller.snackBarShow(coordinatorLayout, getMessage);
                            break;
                        case "InvalidUser":
                            controller.clearSharedPreference();
                            controller.CloseActivityAfterHold(context, "GroupChatMessageScreen");
                            break;
                        case "Data not found":
                            controller.snackBarShow(coordinatorLayout, context.getString(R.string.group_not_found));
                            break;
                        // Mirrors the block success path: blockByMe becomes "False", the same
                        // socket event is emitted and the label returns to the block text.
                        default:
                            String getMessage1 = (String) response[2];
                            blockByMe = "False";
                            controller.snackBarShow(coordinatorLayout, getMessage1);
                            callBlockBySocket();
                            block_user.setText(getString(R.string.block_user));
                            break;
                    }

                } else if (getKey.equals(context.getString(R.string.getClearChat))) {
                    final String getDataOne_list = (String) response[1];

                    switch (getDataOne_list) {
                        case "Api_Error":
                            controller.snackBarShow(coordinatorLayout, context.getString(R.string.oops_error_occur));
                            break;
                        case "status_error":
                            controller.snackBarShow(coordinatorLayout, context.getString(R.string.oops_error_occur));
                            break;
                        case "message_error":
                            String getMessage = (String) response[2];
                            controller.snackBarShow(coordinatorLayout, getMessage);
                            break;
                        case "InvalidUser":
                            controller.clearSharedPreference();
                            controller.CloseActivityAfterHold(context, "GroupChatMessageScreen");
                            break;
                        case "Data not found":
                            controller.snackBarShow(coordinatorLayout, context.getString(R.string.group_not_found));
                            break;
                        // On success the rows are removed in place and notifyDataSetChanged
                        // redraws the emptied list, which is then hidden in favour of the no-chat
                        // layout.
                        default:
                            String getMessage1 = (String) response[2];
                            controller.snackBarShow(coordinatorLayout, getMessage1);
                            chatData.clear();
                            centralizedRecylcerViewAdapterGroup.notifyDataSetChanged();
                            errorDataParent.setVisibility(View.GONE);
                            chat_message_list.setVisibility(View.GONE);
                            no_chat_yet.setVisibility(View.VISIBLE);
                            break;
                    }

                } else if (getKey.equals(context.getString(R.string.deleteSingleMsg))) {
                    final String getDataOne_list = (String) response[1];
                    switch (getDataOne_list) {
                        case "Api_Error":
                            controller.snackBarShow(coordinatorLayout, context.getString(R.string.oops_error_occur));
                            break;
                        case "status_error":
                            controller.snackBarShow(coordinatorLayout, context.getString(R.string.oops_error_occur));
                            break;
                        case "message_error":
                            break;
                        case "InvalidUser":
                            controller.clearSharedPreference();
                            controller.CloseActivityAfterHold(context, "GroupChatMessageScreen");
                            break;
                        case "Data not found":
                            controller.snackBarShow(coordinatorLayout, context.getString(R.string.group_not_found));
                            break;
                        default:

                            controller.pdStop();
                            controller.snackBarShow(coordinatorLayout, "Message deleted successfully");
                            // pos must still index the deleted row when this response arrives;
                            // chatData.remove throws IndexOutOfBoundsException for an index past
                            // the end.
                            chatData.remove(pos);
                            centralizedRecylcerViewAdapterGroup.notifyItemRemoved(pos);
                            break;
                    }
                } else if (getKey.equals(context.getString(R.string.markAllAsRead))) {
                    final String getDataOne_list = (String) response[1];

                    switch (getDataOne_list) {
                        case "Api_Error":
                            controller.snackBarShow(coordinatorLayout, context.getString(R.string.oops_error_occur));
                            break;
                        case "status_error":
                            controller.snackBarShow(coordinatorLayout, context.getString(R.string.oops_error_occur));
                            break;
                        case "message_error":
                            controller.snackBarShow(coordinatorLayout, "message_error");
                            break;
                        case "InvalidUser":
                            controller.clearSharedPreference();
                            controller.CloseActivityAfterHold(context, "GroupChatMessageScreen");
                            break;
                        case "Data not found":
                            controller.snackBarShow(coordinatorLayout, context.getString(R.string.group_not_found));
                            break;
                        // A successful mark-all-read changes nothing on screen and is only logged.
                        default:
                            Log.e("TAg", "Anubhav");
                            break;
                    }

                } else if (getKey.equals(context.getString(R.string.check_invitation_redirection))) {
                    final String getDataOne_list = (String) response[1];

                    switch (getDataOne_list) {
                        case "Api_Error":
                            controller.snackBarShow(coordinatorLayout, context.getString(R.string.oops_error_occur));
                            break;
                        case "status_error":
                            controller.snackBarShow(coordinatorLayout, context.getString(R.string.oops_error_occur));
                            break;
                        case "message_error":
                            controller.snackBarShow(coordinatorLayout, "message_error");
                            break;
                        case "InvalidUser":
                            controller.clearSharedPreference();
                            controller.CloseActivityAfterHold(context, "GroupChatMessageScreen");
                            break;
                        case "Data not found":
                            controller.snackBarShow(coordinatorLayout, context.getString(R.string.group_not_found));
                            break;
                        // The response's operation type picks the next step: "DATEFIXED" shows the
                        // invitation details as fixed, "PERFORMOPERATION" shows them with accept
                        // and reject options that come back through dialogCallBack, and any other
                        // value opens MeetingScreen to arrange a new meeting.
                        default:

                            DateInvitationScreenRediretionDataModel.Data getChatInvitationDirection = (DateInvitationScreenRediretionDataModel.Data) response[2];
                            location = getChatInvitationDirection.getLocation();
                            String lat = getChatInvitationDirection.getLat();
                            String lon = getChatInvitationDirection.getLon();
                            date_meeting = getChatInvitationDirection.getMeetingDate();
                            time = getChatInvitationDirection.getMeetingTime();
                            inviation_id = getChatInvitationDirection.getInvitationId();
                            operation_type = getChatInvitationDirection.getOperationType();
                            switch (operation_type) {
                                case "DATEFIXED":
                                    controller.dialogCustomShow(context, R.layout.notification_map_layout, context.getString(R.string.pop_up_dateInvitation), dialogCallBack, date_meeting, time, location, lat, lon, inviation_id, "DateFix");
                                    break;
                                case "PERFORMOPERATION":
                                    controller.dialogCustomShow(context, R.layout.notification_map_layout, context.getString(R.string.pop_up_dateInvitation), dialogCallBack, date_meeting, time, location, lat, lon, inviation_id, "PerformOperation");

                                    break;
                                default:

                                    // MeetingScreen receives the other user's image, name and id,
                                    // the job title, and entityId as match_id.
                                    Intent intent = new Intent(context, MeetingScreen.class);
                                    intent.putExtra("image", otherUserImage);
                                    intent.putExtra("job_title", job_title);
                                    intent.putExtra("name", otherUserName);
                                    intent.putExtra("match_id", entityId);
                                    intent.putExtra("meeting_with", otherUserId);

                                startActivity(intent);
                                break;
                            }
                            Log.e("TAg", "operation_type" + operation_type);
                            break;
                    }

                } else if (getKey.equals(context.getString(R.string.get_invitation_date))) {
                    controller.pdStop();
                    progressDialog.setVisibility(View.GONE);
                    String getDataOne_list = (String) response[1];
                    if (getDataOne_list.equals("status_error")) {
                        controller.snackBarShow(coordinatorLayout, context.getString(R.string.oops_error_occur));
                    } else if (getDataOne_list.equals("Api_Error")) {
                        controller.snackBarShow(coordinatorLayout, context.getString(R.string.oops_error_occur));
                    } else if (getDataOne_list.equals("Data not found")) {
                        controller.snackBarShow(coordinatorLayout, "Data not found");
                    } else if (getDataOne_list.equals("message_error")) {
                        String message = (String) response[2];
                        controller.snackBarShow(coordinatorLayout, message);
                    } else {
                        // On success response[1] holds a message that is shown, and response[2] is
                        // the invitation model whose details fill the dialog with accept and
                        // reject options.
                        controller.snackBarShow(coordinatorLayout, getDataOne_list);
                        GetDateInvitationDataModel.Data date = (GetDateInvitationDataModel.Data) response[2];
                        date_meeting = date.getMeetingDate();
                        time = date.getMeetingTime();
                        location = date.getLocation();
                        controller.dialogCustomShow(context, R.layout.notification_map_layout, context.getString(R.string.pop_up_dateInvitation), dialogCallBack, date_meeting, time, location, date.getLat(), date.getLon(), date.getInvitationId(), "PerformOperation");

                    }
                } else if (getKey.equals(context.getString(R.string.update_status))) {
                    controller.pdStop();
                    progressDialog.setVisibility(View.GONE);
                    String getDataOne_list = (String) response[1];
                    if (getDataOne_list.equals("status_error")) {
                        controller.snackBarShow(coordinatorLayout, context.getString(R.string.oops_error_occur));
                    } else if (getDataOne_list.equals("Api_Error")) {
                        controller.snackBarShow(coordinatorLayout, context.getString(R.string.oops_error_occur));
                    } else if (getDataOne_list.equals("Data not found")) {
                        controller.snackBarShow(coordinatorLayout, "Data not found");
                    } else if (getDataOne_list.equals("message_error")) {
                        String message = (String) response[2];
                        controller.snackBarShow(coordinatorLayout, message);
                    } else {
                        // A successful status update only shows a confirmation; the invitation
                        // dialog does not run again.
                        controller.snackBarShow(coordinatorLayout, "Invitation status updated successfully");

                    }
                } else if (getKey.equals("IMAGE_AMAZON")) {
                    Log.e("UploadEventImage", "parentApi_callback response: " + getDataOne);
                    // Each failure status stops the progress indicator and opens the retry dialog;
                    // any other value is taken as the uploaded file URL and sent as an image
                    // message.
                    if (getDataOne.equals(getString(R.string.error_Http_not_found))) {
                        controller.pdStop();
                        controller.snackBarShow(coordinatorLayout, getString(R.string.server_error));
                        call_uploading_failed_dialog();
                    } else if (getDataOne.equals(getString(R.string.error_Http_internal))) {
                        controller.pdStop();
                        controller.snackBarShow(coordinatorLayout, getString(R.string.server_error));
                        call_uploading_failed_dialog();
                    } else if (getDataOne.equals(getString(R.string.error_Http_other))) {
                        controller.pdStop();
                        controller.snackBarShow(coordinatorLayout, getString(R.string.server_error));
                        call_uploading_failed_dialog();
                    } else if (getDataOne.equals(getString(R.string.error))) {
                        controller.pdStop();
                        controller.snackBarShow(coordinatorLayout, getString(R.string.internet_error));
                        call_uploading_failed_dialog();

                    } else {
                        amazonPathImage = getDataOne;
                        sendChatAttachment(amazonPathImage, "image");
                    }

                } else if (getKey.equals("VIDEO_AMAZON")) {
                    Log.e("UploadEventVideo", "parentApi_callback response: " + getDataOne);
                    if (getDataOne.equals(getString(R.string.error_Http_not_found))) {
                        controller.pdStop();
                        controller.snackBarShow(coordinatorLayout, getString(R.string.server_error));
                        call_uploading_failed_dialog();
                    } else if (getDataOne.equals(getString(R.string.error_Http_internal))) {
                        controller.pdStop();
                        controller.snackBarShow(coordinatorLayout, getString(R.string.server_error));
                        call_uploading_failed_dialog();
                    } else if (getDataOne.equals(getString(R.string.error_Http_other))) {
                        controller.pdStop();
                        controller.snackBarShow(coordinatorLayout, getString(R.string.server_error));
                        call_uploading_failed_dialog();
                    } else if (getDataOne.equals(getString(R.string.error))) {
                        controller.pdStop();
                        controller.snackBarShow(coordinatorLayout, getString(R.string.internet_error));
                        call_uploading_failed_dialog();
                    } else {
                        amazonPathVideo = getDataOne;
                        sendChatAttachment(amazonPathVideo, "video");
                    }
                }

            }
        };

        initView();
    }


    /**
     * Sends the block event carrying the other user's id as blocked_user and the group id; a
     * receiving screen compares blocked_user with its own user id in getblockeduser. JSON errors
     * are only printed.
     */
    private void callBlockBySocket() {
        try {
            JSONObject object = new JSONObject();
            object.put("blocked_user", otherUserId);
            object.put("group_id", groupId);
            controller.socketEmit(getString(R.string.block_socket), object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an uploaded media URL as a message with an empty text body and the given type.
     * Receiver and sender entries each hold only a user id, and the time stamp comes from
     * controller.getUtcTime. Unlike sendChatMessage, this path stores nothing for replay and does
     * not consult isSocketConnectedCall when the socket is down.
     */
    private void sendChatAttachment(String message, String type) {
        try {
            if (message.length() > 0) {

                JSONObject object = new JSONObject();
                object.put("group_id", groupId);
                object.put("message", "");
                object.put("user_name", otherUserName);
                object.put("url", message);

                JSONArray array = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("user_id", otherUserId);
                array.put(jsonObject);


                JSONObject sender = new JSONObject();
                sender.put("user_id", userId);
                object.put("receiver", array);
                object.put("sender", sender);

                object.put("time_stamp", controller.getUtcTime());
                object.put("type", type);

                if (isSocketConnected) {
                    controller.socketEmit("sendMessage", object);
                    Log.e("chatMessageScreen", "socketEmit sendmsg" + object);
                } else {
                    Log.e("chatMessageScreen", "Socket not connected reconnecting it" + object);
                    // With the socket down the old session is announced as disconnected and a new
                    // socket is initialised for this user and group; the attachment itself is not
                    // emitted.
                    socketDisconnect();
                    controller.socketInit(context, socketCallBack, userId, groupId);

                }


            }
        } catch (Exception e) {
            Log.e("chatMessageScreen", "sendChatMessage: " + e.toString());
        }
    }

    /**
     * Clears the input box, then emits a text message for the group. The payload type is always
     * the literal "text"; the type, url and user_image parameters are not read. An empty message
     * does nothing.
     */
    private void sendChatMessage(String message, String type, String url, String user_image) {
        try {
            if (message.length() > 0) {

                writeMessage.setText("");
                JSONObject object = new JSONObject();
                object.put("group_id", groupId);
                object.put("message", message);
                object.put("user_name", otherUserName);

                JSONArray array = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("user_id", otherUserId);
                array.put(jsonObject);


                JSONObject sender = new JSONObject();
                sender.put("user_id", userId);
                object.put("receiver", array);
                object.put("sender", sender);

                object.put("time_stamp", controller.getUtcTime());
                object.put("type", "text");

                if (isSocketConnected) {
                    controller.socketEmit("sendMessage", object);
                    Log.e("ChatMessageScreen", "socketEmit sendmsg" + object);
                } else {
                    Log.e("ChatMessageScreen", "Socket not connected reconnecting it" + object);
                    // The text is kept in last_message for replay once connect_user_socket
                    // arrives; "sendFirstTime" is kept as is so its own replay branch still
                    // applies, while any other state becomes "send".
                    last_message = message;
                    if (retryType.equals("sendFirstTime")) {
                        retryType = "sendFirstTime";
                    } else {
                        retryType = "send";
                    }
                    // Only one socketInit is started while isSocketConnectedCall is false; later
                    // sends during the same outage just overwrite last_message, so only the most
                    // recent text is replayed.
                    if (!isSocketConnectedCall) {
                        socketDisconnect();
                        controller.socketInit(context, socketCallBack, userId, groupId);
                        isSocketConnectedCall = true;
                    }

                }


            }
        } catch (Exception e) {
            Log.e("ChatMessageScreen", "sendChatMessage: " + e.toString());
        }
    }


    /**
     * Shows the shared dialog layout as an upload-failed prompt with Retry and Cancel visible and
     * OK hidden; both buttons call this activity's onClick, which branches on their ids.
     */
    private void call_uploading_failed_dialog() {
        controller.pdStop();
        uploading_failed_dialog = new Dialog(context);
        uploading_failed_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        uploading_failed_dialog.setContentView(R.layout.centarlized_dialogboxlayout);


        TextView dialogBoxTxt = (TextView) uploading_failed_dialog.findViewById(R.id.dialogBoxTxt);
        TextView cancelDialogOption = (TextView) uploading_failed_dialog.findViewById(R.id.cancelDialogOption);
        TextView okDialogOption = (TextView) uploading_failed_dialog.findViewById(R.id.okDialogOption);
        TextView yesDialogOption = (TextView) uploading_failed_dialog.findViewById(R.id.yesDialogOption);


        uploading_failed_dialog.show();

        dialogBoxTxt.setText(context.getString(R.string.unable_to_upload_video));
        yesDialogOption.setVisibility(View.VISIBLE);
        yesDialogOption.setText(context.getString(R.string.retryTxt));
        cancelDialogOption.setVisibility(View.VISIBLE);
        okDialogOption.setVisibility(View.GONE);
        cancelDialogOption.setOnClickListener(this);
        yesDialogOption.setOnClickListener(this);


    }


    /**
     * obj[0] carries the message JSON; an empty array is ignored.
     */
    private void getMessage(Object obj[]) {
        if (obj.length > 0) {
            String msgData = String.valueOf(obj[0]);
            getMessageData(msgData);
        }
    }

    /**
     * message_ids is a comma-separated id list; each id marks the first row whose "_id" matches as
     * read and refreshes only that row. For "a,b", rows with _id a and b change and all others
     * stay. A row without "_id" throws inside the try and stops the loop.
     */
    private void getMessageRead(Object obj[]) {
        try {
            String msgData = String.valueOf(obj[0]);
            JSONObject data = new JSONObject(msgData);
            String reader = data.getString("message_ids");
            String[] ids = reader.split(",");
            for (int i = 0; i < ids.length; i++) {
                for (int j = 0; j < chatData.size(); j++) {
                    if (chatData.get(j).get("_id").equals(ids[i])) {
                        chatData.get(j).put("is_read", "true");
                        centralizedRecylcerViewAdapterGroup.notifyItemChanged(j);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns one socket message into a row map and appends it. time_stamp must be a numeric string
     * parsed as a long; anything else throws, is printed and drops the message. The url key is set
     * only for text, image and video types.
     */
    private void getMessageData(String msgData) {
        Log.e("ChatMessageScreen", "getMessageData- " + msgData);
        try {
            JSONObject data = new JSONObject(msgData);
            chatDataSub = new HashMap<>();
            chatDataSub.put("_id", data.getString("_id"));

            chatDataSub.put("group_id", data.getString("group_id"));
            chatDataSub.put("message", data.getString("message"));
            chatDataSub.put("is_selected", "false");
            long mSeconds = Long.parseLong(data.getString("time_stamp"));
            String time = controller.getUtcConvertTime(mSeconds);
            chatDataSub.put("time_stamp", time);
            chatDataSub.put("type", data.getString("type"));
            if (data.getString("type").equals("text")) {
                chatDataSub.put("url", "");
            } else if (data.getString("type").equals("image")) {
                chatDataSub.put("url", data.getString("url"));
            } else if (data.getString("type").equals("video")) {
                chatDataSub.put("url", data.getString("url"));
            }
            // Every receiver overwrites the same keys, so with several receivers only the last
            // one's values remain.
            JSONArray reeceiver = data.getJSONArray("receiver");
            for (int i = 0; i < reeceiver.length(); i++) {
                JSONObject dataDa = reeceiver.getJSONObject(i);
                chatDataSub.put("deleted_on", dataDa.getString("deleted_on"));
                chatDataSub.put("delevered_on", dataDa.getString("delevered_on"));
                chatDataSub.put("read_on", dataDa.getString("read_on"));
                chatDataSub.put("is_deleted", dataDa.getString("is_deleted"));
                chatDataSub.put("is_read", dataDa.getString("is_read"));
                chatDataSub.put("is_delevered", dataDa.getString("is_delevered"));
                chatDataSub.put("user_id", dataDa.getString("user_id"));
                chatDataSub.put("user_name", dataDa.getString("user_name"));
                chatDataSub.put("user_image", dataDa.getString("user_image"));
                chatDataSub.put("typeMessageFlow", context.getString(R.string.left_message));
                chatDataSub.put("selected", "False");
                chatDataSub.put("long_press", "False");
            }
            // Sender values are written after the receiver loop, so user_id, user_name, deleted_on
            // and is_deleted describe the sender, while delivery and read fields and user_image
            // stay from the receiver.
            JSONObject sender = data.getJSONObject("sender");
            chatDataSub.put("deleted_on", sender.getString("deleted_on"));
            chatDataSub.put("is_deleted", sender.getString("is_deleted"));
            chatDataSub.put("sender_user_id", sender.getString("user_id"));
            chatDataSub.put("user_id", sender.getString("user_id"));
            chatDataSub.put("user_name", sender.getString("user_name"));
            chatDataSub.put("selected", "False");
            chatDataSub.put("long_press", "False");
            // Own messages go on the right; a message from anyone else goes on the left and is at
            // once reported read, passing its id and the logged-in user id.
            if (sender.getString("user_id").equals(userId)) {
                chatDataSub.put("typeMessageFlow", context.getString(R.string.right_message));
            } else {
                chatDataSub.put("typeMessageFlow", context.getString(R.string.left_message));
                markAsReadMessage(data.getString("_id"), userId);
            }
            // The blank placeholder row is replaced by the first real message
            if (chatData.size() == 1) {
                if (!chatData.get(0).get("typeMessageFlow").equals(context.getString(R.string.left_message))) {
                    chatData.add(chatData.size(), chatDataSub);
                }else if (chatData.get(0).get("type").equals("blank")){
                    chatData.clear();
                    chatData.add(chatDataSub);
                }else{
                    chatData.add(chatData.size(), chatDataSub);
                }

            } else {
                chatData.add(chatData.size(), chatDataSub);
            }

            // CentraliseSocketFunction delivers socket events on the main thread, so runOnUiThread
            // runs these view changes at once.
            runOnUiThread(() -> {
                isLoading = false;
                errorDataParent.setVisibility(View.GONE);
                chat_message_list.setVisibility(View.VISIBLE);
                no_chat_yet.setVisibility(View.GONE);
                centralizedRecylcerViewAdapterGroup.updateData(chatData);
                // Posting the scroll lets it run after the adapter update has been processed, so
                // the last index refers to the new row; focus then returns to the input box.
                new Handler().post(() -> {
                    ((LinearLayoutManager) chat_message_list.getLayoutManager()).scrollToPositionWithOffset(chatData.size() - 1, 0);
                    writeMessage.requestFocus();
                    writeMessage.setCursorVisible(true);
                });
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Registers this user and group with the server once per connection; isUserConnectCall blocks
     * repeats until a disconnect or error event clears it, after which the next connect registers
     * again. The obj argument is not read.
     */
    private void callConnectionEmit(Object obj[]) {
        try {
            if (!isUserConnect) {
                if (!isUserConnectCall) {
                    JSONObject object = new JSONObject();
                    object.put("user_id", userId);
                    object.put("group_id", groupId);
                    Log.e("ChatMessageScreen", "call_connection_emit- " + userId + "---" + otherUserId);
                    controller.socketEmit(getString(R.string.set_user_id), object);
                    isUserConnectCall = true;
                }
            }
        } catch (Exception ex) {
            Log.e("ChatMessageScreen", "call_connection_emit_ex- " + ex.toString());
            ex.printStackTrace();
        }
    }

    /**
     * Binds the views and click listeners, loads the other user's image with a circle crop, and
     * attaches the adapter. It reads otherUserImage, otherUserName and blockByMe, so it depends on
     * getDataIntent having run.
     */
    private void initView() {

        ImageView imageView = findViewById(R.id.select_icon);
        CircleImageView chatImage = findViewById(R.id.chat_image);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        tvUnMatch = findViewById(R.id.un_match);
        tvUnMatch.setOnClickListener(this);
        chat_message_list = findViewById(R.id.chatMessageList);
        imgAttachment = findViewById(R.id.img_attachment);
        imgAttachment.setOnClickListener(this);
        chat_option_layout = findViewById(R.id.chat_option_layout);
        errorDataParent = findViewById(R.id.errorDataParent);
        no_chat_yet = findViewById(R.id.no_chat_layout);
        topLayout = findViewById(R.id.topLayout);
        errorMessageTxt = findViewById(R.id.errorMessageTxt);

        writeMessage = findViewById(R.id.WriteMessage);
        report_user = findViewById(R.id.report_user);
        report_user.setOnClickListener(this);
        invite_date = findViewById(R.id.invite_date);
        invite_date.setOnClickListener(this);
        block_user = findViewById(R.id.block_user);
        progressDialog = findViewById(R.id.progressDialog);
        block_user.setOnClickListener(this);
        imgBack = findViewById(R.id.wake_up_back);
        imgBack.setOnClickListener(this);
        user_name = findViewById(R.id.chat_heading);
        chatImage.setOnClickListener(this);
        imageView.setOnClickListener(this);

        Glide.with(context).load(otherUserImage).apply(RequestOptions.circleCropTransform().circleCrop()
        ).into(chatImage);
        user_name.setText(otherUserName);
        ImageView layoutSendMessage;
        layoutSendMessage = findViewById(R.id.layoutSendMessage);
        //set Adapter
        chatData = new ArrayList<>();

        centralizedRecylcerViewAdapterGroup = new CentralizedRecylcerViewAdapter(context, chatData, context.getString(R.string.group_chat_message_list_recyler_view), R.layout.listview_group_chat_messages, recyclerViewCallBack);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        chat_message_list.setLayoutManager(linearLayoutManager);
        chat_message_list.setAdapter(centralizedRecylcerViewAdapterGroup);
        // Start with a blank placeholder row until messages arrive
        chatData = new ArrayList<>();
        HashMap<String, String> Data = new HashMap<>();
        Data.put("typeMessageFlow", context.getString(R.string.left_message));
        Data.put("type", "blank");
        chatData.add(Data);
        centralizedRecylcerViewAdapterGroup.updateData(chatData);



        controller.lattoTextView_Bold(user_name, context);

        controller.lattoTextView_SemiBold(tvUnMatch, context);
        controller.lattoTextView_SemiBold(block_user, context);
        controller.lattoTextView_SemiBold(report_user, context);
        controller.lattoTextView_SemiBold(invite_date, context);

        // Any edit to the input hides the options panel, so the panel never stays open over
        // typing.
        writeMessage.addTextChangedListener(new TextWatcher() {
                                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                                    chat_option_layout.setVisibility(View.GONE);
                                                }

                                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                    chat_option_layout.setVisibility(View.GONE);
                                                }

                                                public void afterTextChanged(Editable s) {
                                                    chat_option_layout.setVisibility(View.GONE);
                                                }
                                            }
        );

        layoutSendMessage.setOnClickListener(this);
        // Labels the block button from the intent value; any value other than "True" or "False"
        // leaves the layout's own text.
        if (blockByMe.equals("False")) {
            block_user.setText(context.getString(R.string.block_user));
        } else if (blockByMe.equals("True")) {
            block_user.setText(context.getString(R.string.unblock_user));
        }
        chat_message_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Load older messages once the top of the list is reached
                if (chatData.size() > 12) {
                    Log.e("TAG", "chatData.size() ");

                    Log.e("TAG", " " + linearLayoutManager.findFirstCompletelyVisibleItemPosition());
                    if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                        Log.e("TAG", "isLoading " + String.valueOf(isLoading));
                        Log.e("TAG", "isLastPage " + String.valueOf(isLastPage));
                        if (!isLoading && !isLastPage && !isLoading) {
                            isLoading = true;
                            isLoadMore = true;
                            progressDialog.setVisibility(View.VISIBLE);
                            callAPI(5);

                        }
                    }

                }

            }
        });

    }

    @Override
    public void onClick(View v) {
        // The dialog layout id is held once so the unmatch, block and report prompts share the
        // same layout.
        int id = v.getId();
        Integer centarlized_dialogboxlayout = R.layout.centarlized_dialogboxlayout;
        switch (id) {
            case R.id.img_attachment:
                // Attachments start with the storage permission, request code 29; the permission
                // callback then asks for the camera before the chooser appears.
                checkPermissions(context, runTimePermissionCallBack, Manifest.permission.WRITE_EXTERNAL_STORAGE, context.getString(R.string.allow_access_storage), 29);
                break;
            case R.id.un_match:

                chat_option_layout.setVisibility(View.GONE);
                // The unmatch prompt opens only when chatData has rows; with an empty list a
                // snackbar is shown instead. The report branch below uses the same check.
                if (chatData.size() != 0) {
                    controller.dialogCustomShow(context, centarlized_dialogboxlayout, context.getString(R.string.pop_up_open_before_any_action_unmatch), dialogCallBack);
                } else {
                    controller.snackBarShow(coordinatorLayout, "Yet chat is not available");
                }
                break;
            case R.id.invite_date:
                callAPI(10);
                chat_option_layout.setVisibility(View.GONE);
                break;
            case R.id.block_user:
                chat_option_layout.setVisibility(View.GONE);
                // When not blocked, a confirmation dialog runs first and its choice comes back
                // through dialogCallBack as callAPI(0); when already blocked, the unblock request
                // goes out at once.
                if (blockByMe.equals("False")) {
                    controller.dialogCustomShow(context, centarlized_dialogboxlayout, context.getString(R.string.block_user_dialog), dialogCallBack, blockByMe);
                } else if (blockByMe.equals("True")) {
                    callAPI(1);
                }
                break;
            case R.id.report_user:

                chat_option_layout.setVisibility(View.GONE);
                if (chatData.size() != 0) {
                    controller.dialogCustomShow(context, centarlized_dialogboxlayout, context.getString(R.string.pop_up_open_before_any_action), dialogCallBack);
                } else {
                    controller.snackBarShow(coordinatorLayout, "Yet chat is not available");
                }

                break;

            case R.id.select_icon:
                // Toggles the options panel between VISIBLE and GONE; an INVISIBLE panel is left
                // unchanged.
                if (chat_option_layout.getVisibility() == View.VISIBLE) {
                    Log.e("TAg", "visibility" + chat_option_layout.getVisibility());
                    chat_option_layout.setVisibility(View.GONE);

                } else if (chat_option_layout.getVisibility() == View.GONE) {
                    Log.e("TAg", "visibilityvGone" + chat_option_layout.getVisibility());
                    chat_option_layout.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.layoutSendMessage:
                chat_option_layout.setVisibility(View.GONE);
                // Sending is refused first when this user has blocked the other, then when the
                // other has blocked this user; only after both checks come the empty-text and
                // network checks.
                if (blockByMe.equals("True")) {
                    String dialogTxt = "Unblock " + otherUserName + " to send a message.";
                    controller.dialogCustomShow(context, R.layout.custom_dialog, context.getString(R.string.block_by_me), dialogCallBack, dialogTxt);
                } else if (blockByOther.equals("True")) {
                    String dialogTxt = "You are blocked by " + otherUserName;
                    controller.dialogCustomShow(context, R.layout.custom_dialog, context.getString(R.string.block_by_other), dialogCallBack, dialogTxt);
                } else {
                    if (controller.emptyCheckEditText(writeMessage)) {
                        controller.snackBarShow(coordinatorLayout, context.getString(R.string.message_empty));
                    } else {
                        if (controller.isNetWorkStatusAvailable(context)) {
                            String getMessage = writeMessage.getText().toString().trim();
                            try {
                                if (isSocketConnected) {
                                    sendChatMessage(getMessage, "text", "", "");
                                } else {
                                    // While the socket is down the trimmed text is saved with
                                    // retryType "send" and a single reconnect is started, so the
                                    // text is sent when the user-connect event arrives.
                                    last_message = getMessage;
                                    retryType = "send";
                                    if (!isSocketConnectedCall) {
                                        socketDisconnect();
                                        controller.socketInit(context, socketCallBack, userId, otherUserId);
                                        isSocketConnectedCall = true;
                                    }

                                }
                            } catch (Exception ex) {
                                Log.e("ChatMessageScreen", "onClick1: " + ex.toString());
                            }
                        } else {
                            controller.snackBarShow(coordinatorLayout, context.getString(R.string.enable_internet));
                        }

                    }
                }
                break;
            case R.id.chat_image:

                Intent intent = new Intent(context, OtherUserProfileScreen.class);
                intent.putExtra("user_id", otherUserId);
                intent.putExtra("ActionType", "GroupChatScreen");
                startActivity(intent);

                break;
            case R.id.wake_up_back:


                onBackPressed();

                break;
            case R.id.yesDialogOption:
                uploading_failed_dialog.dismiss();
                // Retry repeats the failed upload kind with the saved path: fileNewPath for video,
                // currentPath for an image.
                if (uploadRetryType.equals("video")) {
                    compressVideo(fileNewPath);
                } else {
                    compressImage(currentPath);
                }
                break;
            case R.id.cancelDialogOption:
                uploading_failed_dialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Builds and sends one request picked by code: 0 block, 1 unblock, 2 report, 3 mute, 5 history
     * page, 6 delete one message, 7 mark all read, 8 join selected ids, 9 unmatch, 10 invitation
     * redirection, 11 invitation date, 12 invitation status. Results arrive in parentApiCallback
     * under the same key strings; without a network only a snackbar is shown.
     */
    private void callAPI(int value) {
        if (controller.isNetWorkStatusAvailable(context)) {
            try {
                // This local shadows the field loaded in onCreate; every request below uses the
                // local.
                String session_id = controller.getStringSP("SESSION ID");
                switch (value) {
                    case 0:
                        JSONObject blockapi = new JSONObject();
                        blockapi.put("other_user_id", otherUserId);
                        blockapi.put("session_id", session_id);
                        Log.e("BlockUser", "getBlockUser- " + otherUserId);
                        controller.DataMaker(context, getString(R.string.getBlockUser), parentApiCallback, blockapi);
                        break;
                    case 1:
                        JSONObject unblockapi = new JSONObject();
                        unblockapi.put("other_user_id", otherUserId);
                        unblockapi.put("session_id", session_id);
                        Log.e("BlockUser", "getUnBlockUser- " + otherUserId);
                        controller.DataMaker(context, getString(R.string.getUnBlockUser), parentApiCallback, unblockapi);
                        break;
                    case 2:

                        JSONObject report_user = new JSONObject();
                        report_user.put("other_user_id", otherUserId);
                        report_user.put("session_id", session_id);

                        Log.e("GroupChatMessageScreen", "clearChat : " + otherUserId);
                        controller.ApiStartcall(context, context.getString(R.string.report_api), parentApiCallback, report_user);


                        break;
                    case 3:
                        datamute = new HashMap<>();
                        datamute.put("group_id", groupId);
                        datamute.put("session_id", session_id);
                        Log.e("GroupChatMessageScreen", "datamute : " + groupId);
                        controller.DataMaker(context, context.getString(R.string.getMuteChat), parentApiCallback, datamute);

                        break;
                    case 5:
                        getData = new HashMap<>();
                        getData.put("session_id", session_id);
                        // Pages are requested 20 at a time from offset itemCount: with 40 rows
                        // loaded the request asks for rows starting at 40.
                        getData.put("GROUP_ID", groupId);
                        getData.put("COUNT", String.valueOf(itemCount));
                        getData.put("LIMIT", "20");
                        Log.e("ChatMessageScreen", "getChatMsg- " + groupId + " " + itemCount);
                        controller.DataMaker(context, context.getString(R.string.getChatMessagesList), parentApiCallback, getData);
                        break;
                    case 6:
                        JSONObject getMsgDeleteData = new JSONObject();
                        getMsgDeleteData.put("session_id", session_id);
                        getMsgDeleteData.put("message_id", message_id);
                        getMsgDeleteData.put("is_sender", is_sender);
                        getMsgDeleteData.put("time_stamp", "");
                        Log.e("ChatMessageScreen", "getdelete- " + message_id);
                        controller.DataMaker(context, context.getString(R.string.deleteSingleMsg), parentApiCallback, getMsgDeleteData);
                        break;
                    case 7:
                        getData1 = new HashMap<>();
                        getData1.put("session_id", session_id);
                        getData1.put("group_id", groupId);
                        Log.e("GroupChatMessageScreen", "getDataReadData : " + groupId);
                        controller.DataMaker(context, context.getString(R.string.markAllAsRead), parentApiCallback, getData1);


                        break;
                    case 8:
                        JSONObject getdeleteMultiple = new JSONObject();
                        getdeleteMultiple.put("session_id", session_id);
                        String mesID = "";
                        Log.e("TAG", "allLabels : " + allLabels);

                        // Joins the ids with commas but none after the last, so ["a", "b", "c"]
                        // gives "a,b,c" and a single id gives just that id.
                        for (int i = 0; i < allLabels.size(); i++) {
                            mesID += allLabels.get(i);
                            Log.e("TAG", "mesID : " + mesID);
                            if (i != allLabels.size() - 1) {
                                mesID += ",";
                            }

                        }
                        Log.e("TAG", "mesID : " + mesID);
                        getdeleteMultiple.put("message_id", mesID);
                        Log.e("deleteMultipleMsg", "getdeleteMultiple- " + mesID);
                        break;
                    case 9:

                        JSONObject unmatch_user = new JSONObject();
                        unmatch_user.put("group_id", groupId);
                        unmatch_user.put("match_id", entityId);
                        unmatch_user.put("session_id", session_id);

                        Log.e("GroupChatMessageScreen", "clearChat : " + groupId + " " + entityId);
                        controller.ApiStartcall(context, context.getString(R.string.unmatch_user_api), parentApiCallback, unmatch_user);


                        break;
                    case 10:

                        getData1 = new HashMap<>();
                        getData1.put("session_id", session_id);
                        // The invitation lookup sends entityId under the key group_id.
                        getData1.put("group_id", entityId);
                        Log.e("GroupChatMessageScreen", "getChatInvitationDirection:" + entityId);
                        controller.ApiStartcall(context, context.getString(R.string.check_invitation_redirection), parentApiCallback, getData1);
                        break;
                    case 11:
                        HashMap<String, String> getDateInvitationData = new HashMap<>();
                        // Cases 11 and 12 read the session id straight from preferences instead of
                        // the local copy above; both read the same stored value.
                        getDateInvitationData.put("session_id", controller.getStringSP("SESSION ID"));
                        getDateInvitationData.put("invitation_id", inviation_id);
                        controller.ApiStartcall(context, context.getString(R.string.get_invitation_date), parentApiCallback, getDateInvitationData);
                        Log.e("TAG", "DateInviation  :" + inviation_id);
                        break;
                    case 12:
                        JSONObject updateData = new JSONObject();
                        updateData.put("session_id", controller.getStringSP("SESSION ID"));
                        updateData.put("invitation_id", inviation_id);
                        updateData.put("status", status);
                        Log.e("TAG", "update_status: " + inviation_id + " " + status);
                        controller.ApiStartcall(context, context.getString(R.string.update_status), parentApiCallback, updateData);
                        break;
                    default:
                        break;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            controller.snackBarShow(coordinatorLayout, getString(R.string.enable_internet));
        }


    }

    /**
     * Emits a read receipt for the given ids on behalf of userChatId. While the socket is down the
     * ids and user are saved with retryType "read" and a single reconnect is started; the
     * connect_user_socket event then calls this method again with the saved values.
     */
    private void markAsReadMessage(String message_id, String userChatId) {
        try {
            JSONObject object = new JSONObject();
            object.put("receiver_id", userChatId);
            object.put("message_ids", message_id);
            object.put("time_stamp", controller.getUtcTime());
            object.put("group_id", groupId);


            if (isSocketConnected) {
                controller.socketEmit("markasread", object);
                Log.e("ChatMessageScreen", "socketEmit markasread" + object);
            } else {
                Log.e("ChatMessageScreen", "Socket not connected reconnecting it" + object);
                last_messageID = message_id;
                last_messageUserID = userChatId;
                retryType = "read";
                if (!isSocketConnectedCall) {
                    socketDisconnect();
                    controller.socketInit(context, socketCallBack, userId, groupId);
                    isSocketConnectedCall = true;
                }

            }


        } catch (Exception e) {
            Log.e("ChatMessageScreen", "markasread: " + e.toString());
        }
    }


    /**
     * Announces the user as disconnected, closes the socket and cancels both the timer and its
     * task. onPause and onStop both call it, and a second Timer.cancel has no effect, so repeat
     * calls do no harm; exceptions are only printed.
     */
    private void callDisconnect() {
        try {
            JSONObject object = new JSONObject();
            object.put("user_id", userId);
            controller.socketEmit("userDisconnect", object);
            controller.disconnectSocket();
            timer.cancel();
            timerTask.cancel();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        // Disconnecting before the default back handling stops the reconnect timer before the
        // screen closes.
        callDisconnect();
        controller.hideKeyBoard(context, writeMessage);
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();

        callDisconnect();
        Log.e("ChatMessageScreen", "onPause- call");

    }

    @Override
    protected void onStop() {

        super.onStop();
        callDisconnect();
        Log.e("ChatMessageScreen", "onStop- call");
    }

    /**
     * Each resume starts a new timer, since the last one was cancelled on pause, and reloads
     * history from offset 0 with paging reset. Without a network the list stays hidden behind the
     * error layout.
     */
    @Override
    public void onResume() {
        Log.e("ChatMessageScreen", "onResume- call");
        super.onResume();
        activateTimer();
        isFirstTime = true;
        if (controller.isNetWorkStatusAvailable(context)) {
            itemCount = 0;
            isLoadMore = false;
            isLastPage = false;
            chat_message_list.setVisibility(View.GONE);
            controller.errorLayout(errorDataParent, topLayout, errorMessageTxt, getString(R.string.loading) + " " + getString(R.string.chatUsersList), 8);
            callAPI(5);
        } else {
            controller.errorLayout(errorDataParent, topLayout, errorMessageTxt, getString(R.string.enable_internet), 0);
            chat_message_list.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

    }


    /**
     * Maps socket events to state: connect registers the user, every failure event clears all four
     * connection flags so the timer reconnects, user-connect replays the pending send or read
     * receipt, and message, read, block and typing events go to their handlers. Every event first
     * stops any progress indicator.
     */
    private void setSocketCallBack() {
        socketCallBack = (socketKey, obj) -> {
            socketMessage = socketKey;
            controller.pdStop();
            if (socketKey.equals(getString(R.string.connect_socket))) {
                isSocketConnected = true;
                isSocketConnectedCall = true;
                callConnectionEmit(obj);
            } else if (socketKey.equals(getString(R.string.disconnect_socket))) {
                isSocketConnected = false;
                isSocketConnectedCall = false;
                isUserConnect = false;
                isUserConnectCall = false;
            } else if (socketKey.equals(getString(R.string.connection_error))) {
                isSocketConnected = false;
                isSocketConnectedCall = false;
                isUserConnect = false;
                isUserConnectCall = false;
            } else if (socketKey.equals(getString(R.string.connection_timeout))) {
                isSocketConnected = false;
                isUserConnect = false;
                isSocketConnectedCall = false;
                isUserConnectCall = false;
            } else if (socketKey.equals(getString(R.string.event_error))) {
                isSocketConnected = false;
                isUserConnect = false;
                isUserConnectCall = false;
                isSocketConnectedCall = false;
            } else if (socketKey.equals(getString(R.string.disconnect_user_socket))) {
                isUserConnect = false;
                isUserConnectCall = false;
                Log.e("ChatMessageScreen", "DisConnect user: ");
            } else if (socketKey.equals(getString(R.string.connect_user_socket))) {
                isUserConnect = true;
                // Retry whatever failed while the socket was down
                if (retryType.equals("read")) {
                    markAsReadMessage(last_messageID, last_messageUserID);
                } else if (retryType.equals("send")) {
                    sendChatMessage(last_message, "text", "", "");
                } else if (retryType.equals("sendFirstTime")) {
                    if (!message.equals("")) {
                        sendChatMessage(message, "text", "", "");
                    }

                }
                Log.e("ChatMessageScreen", "Connect user: ");
            } else if (socketKey.equals(getString(R.string.get_message_socket))) {
                getMessage(obj);
            } else if (socketKey.equals(getString(R.string.blocked_user_socket))) {
                getblockeduser(obj);
            } else if (socketKey.equals(getString(R.string.message_read))) {
                getMessageRead(obj);
                // A read confirmation clears retryType, so a later user-connect replays nothing.
                retryType = "none";
            } else if (socketKey.equals(getString(R.string.typing_socket))) {
                getTyping(obj);
            } else if (socketKey.equals(getString(R.string.socket_error))) {
                isSocketConnected = false;
                isUserConnect = false;
                isSocketConnectedCall = false;
                isUserConnectCall = false;
            }
        };
    }

    /**
     * Typing events arrive here and are ignored.
     */
    private void getTyping(Object[] obj) {
    }


    /**
     * Each block event naming this user as blocked_user flips blockByOther between "True" and
     * "False", so events must arrive once per block or unblock to keep the flag right. Parse
     * errors are ignored.
     */
    private void getblockeduser(Object[] obj) {
        try {
            JSONObject jsonData = new JSONObject(obj[0].toString());
            Log.e("TAG", "jsonData : blocked" + jsonData);
            if (jsonData.getString("blocked_user").equals(userId)) {
                if (blockByOther.equals("True")) {
                    blockByOther = "False";
                } else {
                    blockByOther = "True";
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Starts the reconnect check 250 ms after resume and repeats it every 10,000 ms on the Timer's
     * own background thread, not the main thread.
     */
    private void activateTimer() {
        timer = new Timer();
        initializeTimer();
        timer.scheduleAtFixedRate(timerTask, 250, 10000);
    }

    /**
     * If either isSocketConnected or isUserConnect is already true, isSocketConnected is set to
     * true; otherwise a reconnect starts only when none is pending.
     */
    private void initializeTimer() {
        // Periodically reconnects the socket when neither socket nor user is connected
        timerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    Log.e("ChatMessageScreen", "isSocketConnected" + isSocketConnected + ", isUserConnect" +
                            isUserConnect + ", isSocketConnected" + isSocketConnectedCall);
                    if (!isSocketConnected && !isUserConnect) {
                        if (!isSocketConnectedCall) {
                            socketDisconnect();
                            controller.socketInit(context, socketCallBack, userId, otherUserId);
                            isSocketConnectedCall = true;
                        }
                    } else {
                        isSocketConnected = true;
                    }
                } catch (Exception ex) {
                    Log.e("ChatMessageScreen", "initializeTimer ex- " + ex.toString());
                }
            }
        };
    }

    /**
     * Emits userDisconnect for the current user; when userId equals "AS" or "" it shows a snackbar
     * instead of emitting.
     */
    public void socketDisconnect() {
        try {
            Log.e("ChatMessageScreen", "Call_Disconnect- " + true);
            JSONObject object = new JSONObject();
            object.put("user_id", userId);
            if (userId.equals("AS") || userId.equals("")) {
                controller.snackBarShow(coordinatorLayout, "User Id blank");
            } else {
                Log.e("ChatMessageScreen", "socket_emit- " + true);
                controller.socketEmit("userDisconnect", object);
            }
        } catch (JSONException e) {
            Log.e("ChatMessageScreen", "Call_Disconnect- " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Saves the path and upload kind first so Retry can repeat it, then starts the progress
     * indicator and passes the file name taken after the last slash, with the full path, to the
     * video upload; "/x/55_123video.mp4" gives the name "55_123video.mp4". Any exception stops the
     * progress indicator and shows a snackbar. No compression happens here.
     */
    private void compressVideo(String path) {

        fileNewPath = path;
        uploadRetryType = "video";
        controller.pdStarts(context, "");
        Log.e("TAG", "path : " + path);
try {


    fileNameAmazonPassVideo = path.substring(path.lastIndexOf("/") + 1);
    File photoFile = new File(path);
    HashMap<String, String> mDataGetter = new HashMap<>();
    mDataGetter.put("fileName", fileNameAmazonPassVideo);
    mDataGetter.put("filePath", photoFile.toString());
    controller.DataMaker(context, "VIDEO_AMAZON", parentApiCallback, mDataGetter);
}catch (Exception ex){
    controller.pdStop();
    controller.snackBarShow(coordinatorLayout, "Something went wrong before uploading");
}


    }


    /**
     * Runs the picked or captured image through Luban with a size limit of 500, dimensions capped
     * at 1920 by 1080 and gear 4, then uploads the resulting file under a new name from the "35_"
     * prefix and the current millisecond count. uploadRetryType is set before compressing so a
     * later Retry knows the kind.
     */
    public void compressImage(String filepath) {
        File file = new File(filepath);
        uploadRetryType = "image";
        controller.pdStarts(context, "");

        Luban.compress(this, file).setMaxSize(500)
                .setMaxHeight(1920)
                .setMaxWidth(1080)
                .clearCache()
                .putGear(4)
                .asObservable()
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        File photoFile = new File(file.toString());
                        fileNameAmazonPassImage = "35_" + System.currentTimeMillis();

                        HashMap<String, String> mDataGetter = new HashMap<>();
                        mDataGetter.put("fileName", fileNameAmazonPassImage);
                        mDataGetter.put("filePath", photoFile.toString());
                        Log.e("UXImage", "mDataGetter: " + mDataGetter);
                        controller.DataMaker(context, "IMAGE_AMAZON", parentApiCallback, mDataGetter);
                    }
                }, new Consumer<Throwable>() {
                    // A compression error only stops the progress indicator; no retry dialog is
                    // shown.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("Excpetion", "exception coming");
                        controller.pdStop();
                    }
                });

    }

    /**
     * Routes finished camera, gallery and video intents to the uploads. With EXTRA_OUTPUT the
     * camera app may return no Intent, so the data == null branch handles camera and video from
     * the file names saved at launch, while a gallery pick needs data.getData() and is handled
     * only when data is present. Any result other than RESULT_OK is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            if (resultCode == RESULT_OK) {
                if (requestCode == CAMERA_VIDEO_REQUEST) {
                    try {
                        // The video path is rebuilt from filenameAmazonVideo set when recording
                        // began, turned into a content URI, then converted back to a file path by
                        // RealPathUtil before the upload.
                        String videoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + filenameAmazonVideo;
                        File videofile = new File(videoPath);
                        Uri videoUri = FileProvider.getUriForFile(context, getString(R.string.file_provider_authority), videofile);
                        Log.e("TAG", "pic uri : " + videoUri);
                        String path = RealPathUtil.getFilePathForN(videoUri, context);
                        Log.e("TAG", "currentPath : " + path);
                        compressVideo(path);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (requestCode == PICK_IMAGE_REQUEST) {
                    // currentPath is saved before the upload so the Retry button can reuse it.
                    Uri changeImage = data.getData();
                    Log.e("TAG", "pic uri : " + changeImage);
                    currentPath = RealPathUtil.getFilePathForN(changeImage, this);
                    Log.e("TAG", "currentPath : " + currentPath);
                    compressImage(currentPath);
                } else if (requestCode == CAMERA_REQUEST) {
                    // The photo path is rebuilt from filenameAmazon set when the camera launched;
                    // only the path returned by RealPathUtil is stored in currentPath and
                    // compressed.
                    String attachPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + filenameAmazon;
                    File attachFile = new File(attachPath);
                    Uri attachCaptured = FileProvider.getUriForFile(context, getString(R.string.file_provider_authority), attachFile);
                    Log.e("TAG", "pic uri : " + attachCaptured);
                    currentPath = RealPathUtil.getFilePathForN(attachCaptured, this);
                    Log.e("TAG", "currentPath : " + currentPath);
                    compressImage(currentPath);
                }
            }
        } else {
            if (resultCode == RESULT_OK) {
                if (requestCode == CAMERA_VIDEO_REQUEST) {
                    try {
                        String videoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + filenameAmazonVideo;
                        File videofile = new File(videoPath);
                        Uri videoUri = FileProvider.getUriForFile(context, getString(R.string.file_provider_authority), videofile);
                        Log.e("TAG", "pic uri : " + videoUri);
                        String path = RealPathUtil.getFilePathForN(videoUri, context);
                        Log.e("TAG", "currentPath : " + path);
                        compressVideo(path);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (requestCode == CAMERA_REQUEST) {
                    // Same capture handling as the non-null branch above, for when the camera app
                    // returns no Intent.
                    Log.e("CreateGrpName", "onActivityResult: CAMERA_REQUEST");
                    String attachPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + filenameAmazon;
                    File attachFile = new File(attachPath);
                    Uri attachCaptured = FileProvider.getUriForFile(context, getString(R.string.file_provider_authority), attachFile);
                    Log.e("TAG", "pic uri : " + attachCaptured);
                    currentPath = RealPathUtil.getFilePathForN(attachCaptured, this);
                    Log.e("TAG", "currentPath : " + currentPath);
                    compressImage(currentPath);
                }
            }
        }
    }

}

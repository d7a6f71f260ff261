/*
 * Shows one reusable Android dialog whose layout, texts and replies depend on a type string.
 * dialogCustomShow reads a positional argument array, builds and shows the Dialog, and then
 * callViewType turns the type string into a case number. showHideView uses that number to look up
 * views, set texts and register this object as the click listener. onClick reports a reply string
 * to the DialogCallBack, sometimes with a position, invitation id or email, and usually dismisses
 * the dialog. For the date-invitation type, onMapReady later draws a marker from the lat and lng
 * strings stored in the first step.
 */
package dalroRel;

import DataResponse.GetMatchDetailsResponse;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callBacks.DialogCallBack;
import callBacks.RecyclerViewCallBack;

import cymeRa.CentralizedRecylcerViewAdapter;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.jaldenex.R;

import valreVik.Controller;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as the click listener for every button it wires up and as the map-ready callback, so all
 * replies pass through onClick and onMapReady. A later dialogCustomShow call on the same instance
 * overwrites customDialog and type_value, and onClick and disableDialog then act on that newest
 * dialog.
 */
public class CentraliseCustomDialog implements View.OnClickListener, OnMapReadyCallback {

    /**
     * Taken from args[0] and used for every string, color and view lookup; the Dialog is also
     * created on it.
     */
    private Context context;
    /**
     * Set only after the dialog is shown. It is the application context cast to Controller, so the
     * app's Application class must be a Controller or that cast throws.
     */
    private Controller controller;
    /**
     * Null until the first dialogCustomShow call; disableDialog dismisses whatever this holds.
     */
    private Dialog customDialog;
    /**
     * Layout resource passed to setContentView. Its view ids must match the ids showHideView looks
     * up for the chosen type, or the first setText or setOnClickListener on a missing view throws
     * NullPointerException.
     */
    private int layout;
    private ArrayList<HashMap<String,String>> data;
    /**
     * Assigned only for the delete-notification and unsubscribe types and sent back with some
     * replies; otherwise it keeps its earlier value, starting at 0.
     */
    private int position;
    /**
     * The type string from args[2]. callViewType uses it to choose the layout wiring, and onClick
     * uses it again to choose the reply text.
     */
    private String type_value;
    /**
     * Receives every reply, using either a one-argument form or a two-argument form whose extra
     * value is an int or a String.
     */
    private DialogCallBack dialogCallBack;
    private TextView cancelDialogOption, okDialogOption,yesDialogOption;
    private TextView headerTxt, dialogBoxTxt, mTextViewDescription,deleteNotifications;
    private TextView mTextViewOk, mTextViewCancel;
    private String   deleteType ="";
    MapView map;
    //Recyclerview
    private RecyclerView rvReport;
    private LinearLayoutManager linearLayoutManager;
    private RecyclerViewCallBack recyclerViewCallBack;
    //UploadImageProcess
    private TextView  OpenCamera, OpenGallery,CaptureVideo,pickImageByCamera, pickImageByGallery;
    private ImageView  selectedReportImage;
    private TextView tvReport, tvReportUser, tvCancel, submit_btn, tvLogout, markAllNotificationAsRead;
    /**
     * Set from args[9] for the date invitation and returned with both the accept and the reject
     * reply.
     */
    private String invitationId="";
    private EditText emailId;
    private TextView accept,reject;
    /**
     * From args[10]. "DateFix" hides the accept and reject buttons, "PerformOperation" shows them,
     * and any other value leaves them as the layout defines.
     */
    private String invitePopupType="";
    private String email_id="";
    /**
     * Text for the block notices (block_by_me and block_by_other), taken from args[4].
     */
    private String user_block_message="";
    private String blockByMe="";
    /**
     * Snackbar anchor for email validation messages, so errors appear inside the dialog instead of
     * closing it.
     */
    private CoordinatorLayout coordinate_layout;
    private String date_invitation="", inviation_time="", invitation_location="";
    private TextView yes,no,descriptionTxt;

    private TextView date_and_time,locqation_tv;




    private String item="";
    private  CentralizedRecylcerViewAdapter centralizedRecylcerViewAdapter;
    private GetMatchDetailsResponse.Data myMatchData;
    /**
     * Coordinates as strings from args[7] and args[8]. They are parsed once in dialogCustomShow
     * and again in onMapReady, and both places require valid decimal text.
     */
    private String lat="",lng="";

    LatLng position_ltln;
    GoogleMap gMap;
    /**
     * Parsed coordinates, for example "12.5" becomes 12.5. They stay 0.0 until a date invitation
     * is shown.
     */
    double latitude1=0.0,longitude1=0.0;

    // args: context, layout id, dialog type, callback, then type-specific extras
    @SuppressLint("ResourceType")
    public void dialogCustomShow(Object... agrs) {
        // The first four entries are cast without checks. A shorter array throws
        // ArrayIndexOutOfBoundsException, and a wrong type throws ClassCastException.
        context = (Context) agrs[0];
        layout = (int) agrs[1];
        type_value = (String) agrs[2];
        dialogCallBack = (DialogCallBack) agrs[3];
        // Extras are read by fixed index after the type is known, so each caller must pass them in
        // the same order. Types not listed here take no extras.
        if (type_value.equals(context.getString(R.string.show_notification_dialog_box_for_delete))) {
            // Notification delete needs six entries: the common four, then a String and an int
            // position.
            deleteType = (String) agrs[4];
            position = (int) agrs[5];

        } else   if (type_value.equals(context.getString(R.string.unsubscribe_dialog_box))) {
            // Unsubscribe passes its position at index 4; onClick sends it back with the yes
            // reply.
            position = (int) agrs[4];
        } else   if (type_value.equals(context.getString(R.string.block_by_me))) {
            user_block_message = (String) agrs[4];
        }else   if (type_value.equals(context.getString(R.string.block_by_other))) {
            user_block_message = (String) agrs[4];
        }else   if (type_value.equals(context.getString(R.string.report_user_and_product))) {
            // Unchecked cast, so the list's element types are not verified here and a mismatch
            // only fails where the elements are read.
            data = (ArrayList<HashMap<String, String>>) agrs[4];
        }
        else   if (type_value.equals(context.getString(R.string.pop_up_dateInvitation))) {
            // A date invitation needs eleven entries: date, time, location, latitude, longitude,
            // invitation id and popup type at indices 4 through 10.
            date_invitation = (String) agrs[4];
            inviation_time =  (String) agrs[5];
            invitation_location =  (String) agrs[6];
            lat=(String) agrs[7];
            lng=(String) agrs[8];
            invitationId =  (String) agrs[9];
            invitePopupType =  (String) agrs[10];
            // Double.parseDouble throws NumberFormatException for text like "abc" and
            // NullPointerException for null. This happens before any dialog is created, so a bad
            // coordinate means no dialog appears.
            latitude1= Double.parseDouble(lat);
            longitude1= Double.parseDouble(lng);
        }





        customDialog = new Dialog(context);
        // A transparent window background lets only the layout's own shapes and corners show.
        customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The Android window rules require the no-title feature to be requested before content is
        // set, so this must stay ahead of setContentView.
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setContentView(layout);
        // Back presses and outside taps close the dialog without going through onClick, so the
        // callback gets no reply in those cases.
        customDialog.setCanceledOnTouchOutside(true);
        customDialog.setCancelable(true);
        customDialog.show();
        controller = (Controller) context.getApplicationContext();
        // View wiring runs after setContentView, because findViewById on the Dialog only finds
        // views once content is set.
        callViewType(type_value);
    }

    // maps a dialog type to the view setup in showHideView
    private void callViewType(String type) {
        Log.e("CentraliseCustomDialog","callViewType : "+type);
        // Each type is compared with the localized string resource, so callers must build the type
        // with the same getString. A type matching no branch leaves the dialog visible with no
        // listeners, closable only by back or an outside tap.
        if (type.equals(context.getString(R.string.custom_alert_dialog))) {
            showHideView(0, customDialog);
        } else if (type.equals(context.getString(R.string.attchment_dialog_box))) {
            showHideView(1, customDialog);
        } else if (type.equals(context.getString(R.string.unable_to_upload_image))) {
            showHideView(2, customDialog);}
        else  if (type.equals(context.getString(R.string.chat_clear_dialog_box))) {
            showHideView(4, customDialog);
        } else  if (type.equals(context.getString(R.string.delete_chat_dialog_box))) {
            showHideView(5, customDialog);
        }
        else if (type.equals(context.getString(R.string.left_group_dialog_box))) {
            showHideView(8, customDialog);
        }
        else if (type.equals(context.getString(R.string.delete_account_dialog_box))) {
            showHideView(6, customDialog);
        }
        else if (type.equals(context.getString(R.string.logout_dialog_box))) {
            showHideView(9, customDialog);
        }

        else    if (type.equals(context.getString(R.string.edit_profile_dialog_box))) {
            showHideView(11, customDialog);
        }
        else    if (type.equals(context.getString(R.string.show_notification_dialog_box))) {
            showHideView(13, customDialog);
        }

        else    if (type.equals(context.getString(R.string.show_notification_dialog_box_for_delete))) {
            showHideView(14, customDialog);
        }

        else   if (type.equals(context.getString(R.string.unsubscribe_dialog_box))) {
            showHideView(15, customDialog);
        }

        else   if (type.equals(context.getString(R.string.notifications_options))) {
            showHideView(22, customDialog);
        }else    if (type.equals(context.getString(R.string.show_send_request_dialog_box_))) {
            showHideView(23, customDialog);
        }else    if (type.equals(context.getString(R.string.notifications_options_delete))) {
            showHideView(25, customDialog);
        }
        else    if (type.equals(context.getString(R.string.email_id_popup))) {
            showHideView(29, customDialog);
        }
        else    if (type.equals(context.getString(R.string.exit_dialog_box))) {
            showHideView(31, customDialog);
        }
        else    if (type.equals(context.getString(R.string.notification_request_to_chat))) {
            showHideView(32, customDialog);
        } else    if (type.equals(context.getString(R.string.chat_options_delete))) {
            showHideView(33, customDialog);
        } else   if (type.equals(context.getString(R.string.block_by_me))) {
            showHideView(34, customDialog);
        }
        else  if (type.equals(context.getString(R.string.block_by_other))) {
            showHideView(35, customDialog);
        }
        else if (type.equals(context.getString(R.string.logout_dialog))) {
            showHideView(36, customDialog);
        }
        //user report
        else    if (type.equals(context.getString(R.string.pop_up_open_before_any_action))) {
            showHideView(62, customDialog);
        }
        else    if (type.equals(context.getString(R.string.block_user_dialog))) {
            showHideView(63, customDialog);
        }

        else    if (type.equals(context.getString(R.string.report_user_and_product))) {
            showHideView(64, customDialog);
        }

        //user unblock
        else    if (type.equals(context.getString(R.string.pop_up_open_before_any_action_unblock))) {
            showHideView(65, customDialog);
        }

        else    if (type.equals(context.getString(R.string.pop_up_open_before_back))) {
            showHideView(66, customDialog);
        }

        //user accept reject for date invitation
        else    if (type.equals(context.getString(R.string.pop_up_dateInvitation))) {
            showHideView(67, customDialog);
        }

        //user remove match
        else   if (type.equals(context.getString(R.string.pop_up_open_before_any_action_unmatch))) {
            showHideView(68, customDialog);
        }

        //  delete_account
        else   if (type.equals(context.getString(R.string.pop_up_open_before_delet_aacount))) {
            showHideView(69, customDialog);
        }

        //  logout
        else   if (type.equals(context.getString(R.string.pop_up_open_before_logout))) {
            showHideView(70, customDialog);
        }

       }

    /**
     * Looks up the views for one case number in the given dialog, fills in texts and visibility,
     * and registers this object on the clickable views. onClick then tells buttons apart by view
     * id, so each case must use ids that onClick handles.
     */
    public void showHideView(int viewType, Dialog dialog) {
        Log.e("CentraliseCustomDialog","showHideView : "+viewType);
        switch (viewType) {
            case 0:

                // The GPS alert uses description_txt, negative_txt and positive_txt, which are
                // separate from the shared cancel, ok and yes views, so its clicks go to the
                // positive_txt and negative_txt branches.
                dialogBoxTxt = (TextView) dialog.findViewById(R.id.description_txt);
                cancelDialogOption = (TextView) dialog.findViewById(R.id.negative_txt);
                okDialogOption = (TextView) dialog.findViewById(R.id.positive_txt);
                headerTxt = (TextView) dialog.findViewById(R.id.header_txt);
                headerTxt.setVisibility(View.VISIBLE);
                // Header and message are fixed here, whatever layout text the caller supplied.
                headerTxt.setText(context.getString(R.string.enable_gps));
                dialogBoxTxt.setText(context.getString(R.string.please_enable_gps));
                dialogBoxTxt.setTextColor(context.getColor(R.color.text_color));
                okDialogOption.setText(context.getString(R.string.settings_dialog));
                cancelDialogOption.setText(context.getString(R.string.cancel_dailog));
                cancelDialogOption.setVisibility(View.VISIBLE);
                cancelDialogOption.setOnClickListener(this);
                okDialogOption.setOnClickListener(this);


                break;
            case 1:
                // Camera or gallery picker. The gallery reply also carries position, while the
                // camera reply sends only its label.
                pickImageByGallery = (TextView) dialog.findViewById(R.id.OpenGallery);
                pickImageByCamera = (TextView) dialog.findViewById(R.id.OpenCamera);
                pickImageByGallery.setOnClickListener(this);
                pickImageByCamera.setOnClickListener(this);
                break;
            case 2:

                // Shared three-button layout. The ok view is hidden and never gets a listener, so
                // only cancel and yes can produce a reply.
                dialogBoxTxt = (TextView) dialog.findViewById(R.id.dialogBoxTxt);
                cancelDialogOption = (TextView) dialog.findViewById(R.id.cancelDialogOption);
                okDialogOption = (TextView) dialog.findViewById(R.id.okDialogOption);
                yesDialogOption = (TextView) dialog.findViewById(R.id.yesDialogOption);
                dialogBoxTxt.setText(context.getString(R.string.unable_to_upload_image));
                dialogBoxTxt.setTextColor(context.getColor(R.color.text_color));
                yesDialogOption.setVisibility(View.VISIBLE);
                // The yes button is relabelled as retry; onClick answers it with the
                // unable_to_upload_image string.
                yesDialogOption.setText(context.getString(R.string.retryTxt));
                cancelDialogOption.setVisibility(View.VISIBLE);
                okDialogOption.setVisibility(View.GONE);
                cancelDialogOption.setOnClickListener(this);
                yesDialogOption.setOnClickListener(this);



                break;

            case 4:

                // Cases 4, 5, 8 and 9 differ only in the description text. onClick later picks the
                // yes reply from type_value: "clear chat", "delete chat", "left group" or
                // "Logout".
                dialogBoxTxt = (TextView) dialog.findViewById(R.id.dialogBoxTxt);
                cancelDialogOption = (TextView) dialog.findViewById(R.id.cancelDialogOption);
                okDialogOption = (TextView) dialog.findViewById(R.id.okDialogOption);
                yesDialogOption = (TextView) dialog.findViewById(R.id.yesDialogOption);
                dialogBoxTxt.setText(context.getString(R.string.chat_des_text_dialog));
                yesDialogOption.setVisibility(View.VISIBLE);
                cancelDialogOption.setVisibility(View.VISIBLE);
                okDialogOption.setVisibility(View.GONE);
                cancelDialogOption.setOnClickListener(this);
                yesDialogOption.setOnClickListener(this);


                break;

            case 5:

                dialogBoxTxt = (TextView) dialog.findViewById(R.id.dialogBoxTxt);
                cancelDialogOption = (TextView) dialog.findViewById(R.id.cancelDialogOption);
                okDialogOption = (TextView) dialog.findViewById(R.id.okDialogOption);
                yesDialogOption = (TextView) dialog.findViewById(R.id.yesDialogOption);
                dialogBoxTxt.setText(context.getString(R.string.delete_grp_des_text_dialog));
                yesDialogOption.setVisibility(View.VISIBLE);
                cancelDialogOption.setVisibility(View.VISIBLE);
                okDialogOption.setVisibility(View.GONE);
                cancelDialogOption.setOnClickListener(this);
                yesDialogOption.setOnClickListener(this);



                break;

            case 8:

                dialogBoxTxt = (TextView) dialog.findViewById(R.id.dialogBoxTxt);
                cancelDialogOption = (TextView) dialog.findViewById(R.id.cancelDialogOption);
                okDialogOption = (TextView) dialog.findViewById(R.id.okDialogOption);
                yesDialogOption = (TextView) dialog.findViewById(R.id.yesDialogOption);
                dialogBoxTxt.setText(context.getString(R.string.left_grp_des_text_dialog));
                yesDialogOption.setVisibility(View.VISIBLE);
                cancelDialogOption.setVisibility(View.VISIBLE);
                okDialogOption.setVisibility(View.GONE);
                cancelDialogOption.setOnClickListener(this);
                yesDialogOption.setOnClickListener(this);



                break;




            case 9:

                dialogBoxTxt = (TextView) dialog.findViewById(R.id.dialogBoxTxt);
                cancelDialogOption = (TextView) dialog.findViewById(R.id.cancelDialogOption);
                okDialogOption = (TextView) dialog.findViewById(R.id.okDialogOption);
                yesDialogOption = (TextView) dialog.findViewById(R.id.yesDialogOption);
                dialogBoxTxt.setText(context.getString(R.string.logout_des_text_dialog));
                yesDialogOption.setVisibility(View.VISIBLE);
                cancelDialogOption.setVisibility(View.VISIBLE);
                okDialogOption.setVisibility(View.GONE);
                cancelDialogOption.setOnClickListener(this);
                yesDialogOption.setOnClickListener(this);



                break;

            case 13:
                markAllNotificationAsRead.setOnClickListener(this);
                deleteNotifications.setOnClickListener(this);
                markAllNotificationAsRead.setTextColor(ContextCompat.getColor(context, R.color.black_color));
                deleteNotifications.setTextColor(ContextCompat.getColor(context, R.color.colorRed));
                markAllNotificationAsRead.setOnClickListener(this);
                deleteNotifications.setOnClickListener(this);
                break;

            case 22:
                markAllNotificationAsRead.setOnClickListener(this);
                deleteNotifications.setOnClickListener(this);
                markAllNotificationAsRead.setTextColor(ContextCompat.getColor(context, R.color.black_color));
                deleteNotifications.setTextColor(ContextCompat.getColor(context, R.color.colorRed));
                markAllNotificationAsRead.setOnClickListener(this);
                deleteNotifications.setOnClickListener(this);
                break;


            case 25:

                // Single delete option; clicking it replies delete_notification_delete and closes
                // the dialog.
                deleteNotifications= dialog.findViewById(R.id.deleteNotifications_delete);
                deleteNotifications.setOnClickListener(this);
                break;

            case 29:

                // The email form only registers the submit button. The entered text is checked in
                // onClick, and the dialog stays open until the address passes both checks.
                coordinate_layout= dialog.findViewById(R.id.coordinate_layout);
                submit_btn = (TextView) dialog.findViewById(R.id.submit_btn);
                submit_btn.setOnClickListener(this);
                emailId = (EditText) dialog.findViewById(R.id.email_enter);

                break;

            case 34:
            case 35:
                // Both block types share this notice layout. The OK reply echoes type_value, so
                // the caller can tell which of the two notices was closed.
                mTextViewDescription = (TextView) dialog.findViewById(R.id.description_txt);
                mTextViewDescription.setText(user_block_message);
                mTextViewOk = (TextView) dialog.findViewById(R.id.textViewOk);
                mTextViewOk.setOnClickListener(this);
                break;

            //user report
            case 62:
                // The literal "Yes" overrides the yes button's layout text. The reply is the
                // report_user string, not the type string.
                dialogBoxTxt = (TextView) dialog.findViewById(R.id.dialogBoxTxt);
                cancelDialogOption = (TextView) dialog.findViewById(R.id.cancelDialogOption);
                okDialogOption = (TextView) dialog.findViewById(R.id.okDialogOption);
                yesDialogOption = (TextView) dialog.findViewById(R.id.yesDialogOption);
                dialogBoxTxt.setText(context.getString(R.string.report_user));
                yesDialogOption.setText("Yes");
                yesDialogOption.setVisibility(View.VISIBLE);
                cancelDialogOption.setVisibility(View.VISIBLE);
                okDialogOption.setVisibility(View.GONE);
                cancelDialogOption.setOnClickListener(this);
                yesDialogOption.setOnClickListener(this);
                break;

            case 63:
                // Block confirmation; a yes click replies with the block_this_user string.
                dialogBoxTxt = (TextView) dialog.findViewById(R.id.dialogBoxTxt);
                cancelDialogOption = (TextView) dialog.findViewById(R.id.cancelDialogOption);
                okDialogOption = (TextView) dialog.findViewById(R.id.okDialogOption);
                yesDialogOption = (TextView) dialog.findViewById(R.id.yesDialogOption);
                dialogBoxTxt.setText(context.getString(R.string.block_this_user));
                yesDialogOption.setText("Yes");
                yesDialogOption.setVisibility(View.VISIBLE);
                cancelDialogOption.setVisibility(View.VISIBLE);
                okDialogOption.setVisibility(View.GONE);
                cancelDialogOption.setOnClickListener(this);
                yesDialogOption.setOnClickListener(this);
                break;

            case 64:
                //unblock
            case 65:

                descriptionTxt = dialog.findViewById(R.id.descriptionTxt);
                descriptionTxt.setText("Are you sure u want to unblock this user ?");

                // The yesOption and noOption views are handled in onClick: no always replies with
                // the no string, and yes replies depending on type_value.
                yes = dialog.findViewById(R.id.yesOption);
                no =  dialog.findViewById(R.id.noOption);
                yes.setOnClickListener(this);
                no.setOnClickListener(this);
                break;

            case 66:
                // Confirmation shown before leaving a screen. yes replies yesTxt and no replies
                // no.
                descriptionTxt = dialog.findViewById(R.id.descriptionTxt);
                descriptionTxt.setText("Are u want to save setting details?");

                yes = dialog.findViewById(R.id.yesOption);
                no =  dialog.findViewById(R.id.noOption);
                yes.setOnClickListener(this);
                no.setOnClickListener(this);
                break;

            case 67:


                // Invitation view: a map, the location text, and date and time joined by one
                // space, for example "Friday 7pm".
                map=  dialog.findViewById(R.id.mapImageView);
                locqation_tv=  dialog.findViewById(R.id.location_tv);
                date_and_time=  dialog.findViewById(R.id.date_and_time);
                locqation_tv.setText(invitation_location);
                date_and_time.setText(date_invitation+" "+inviation_time);
                accept =  dialog.findViewById(R.id.accept);
                reject =  dialog.findViewById(R.id.reject);
                accept.setOnClickListener(this);
                reject.setOnClickListener(this);



                if(invitePopupType.equals("DateFix")){
                    accept.setVisibility(View.GONE);

                    reject.setVisibility(View.GONE);
                }else  if(invitePopupType.equals("PerformOperation")){

                    accept.setVisibility(View.VISIBLE);

                    reject.setVisibility(View.VISIBLE);

                }

                // The Maps SDK is initialized before the MapView is used, so map objects such as
                // camera updates can be created.
                MapsInitializer.initialize(context);
                // The map is optional in the layout. Without it the invitation still shows, just
                // with no map.
                if (map != null) {
                    // MapView needs its lifecycle events forwarded by hand. onCreate(null) starts
                    // it with no saved state, onResume starts drawing, and getMapAsync later calls
                    // onMapReady on this object.
                    map.onCreate(null);
                    map.onResume();
                    map.getMapAsync(this);
                    // A final local copy ties the dismiss listener to this dialog's MapView even
                    // if a later invitation reassigns the map field.
                    final MapView shownMap = map;
                    // Runs on every way the dialog closes, including back, outside tap and
                    // disableDialog, and pauses and then destroys the MapView to end its
                    // lifecycle.
                    dialog.setOnDismissListener(d -> {
                        shownMap.onPause();
                        shownMap.onDestroy();
                    });
                }


                break;

            case 68:
                // Unmatch confirmation; a yes click replies with the unmatch_user string.
                dialogBoxTxt = (TextView) dialog.findViewById(R.id.dialogBoxTxt);
                cancelDialogOption = (TextView) dialog.findViewById(R.id.cancelDialogOption);
                okDialogOption = (TextView) dialog.findViewById(R.id.okDialogOption);
                yesDialogOption = (TextView) dialog.findViewById(R.id.yesDialogOption);
                dialogBoxTxt.setText(context.getString(R.string.remove_match_user));
                yesDialogOption.setText("Yes");
                yesDialogOption.setVisibility(View.VISIBLE);
                cancelDialogOption.setVisibility(View.VISIBLE);
                okDialogOption.setVisibility(View.GONE);
                cancelDialogOption.setOnClickListener(this);
                yesDialogOption.setOnClickListener(this);
                break;

            case 69:

                descriptionTxt = dialog.findViewById(R.id.descriptionTxt);
                // Account deletion confirmation; a yes click replies with the delete_account
                // string.
                descriptionTxt.setText("Are you sure you want to delete this account?");

                yes = dialog.findViewById(R.id.yesOption);
                no =  dialog.findViewById(R.id.noOption);
                yes.setOnClickListener(this);
                no.setOnClickListener(this);
                break;

            case 70:

                descriptionTxt = dialog.findViewById(R.id.descriptionTxt);
                // Logout confirmation; a yes click replies with the logout string.
                descriptionTxt.setText("Are you sure you want to logout from this account?");

                yes = dialog.findViewById(R.id.yesOption);
                no =  dialog.findViewById(R.id.noOption);
                yes.setOnClickListener(this);
                no.setOnClickListener(this);
                break;
            case 33:
                // Uses the same single delete view and reply as case 25.
                deleteNotifications = dialog.findViewById(R.id.deleteNotifications_delete);
                deleteNotifications.setOnClickListener(this);
                break;

        }

    }

    /**
     * Dismisses the most recently shown dialog. If dialogCustomShow has never run, it only logs.
     */
    public void disableDialog() {
        Log.e("disableDialog", "- call");

        if (customDialog != null) {
            customDialog.dismiss();
        } else {

            Log.e("disableDialog", "customDialog- null");
        }
    }

    @Override
    public void onClick(View v) {
        // Picks the reply by the id of the clicked view. Most branches call the callback first and
        // then dismiss; accept and reject dismiss first, and submit dismisses only after valid
        // input.
        switch (v.getId()) {
            case R.id.positive_txt:
                // Only the GPS alert has this button; its screens open the location settings on
                // the custom_alert_dialog reply.
                dialogCallBack.dialogDataCallback(context.getString(R.string.custom_alert_dialog));
                disableDialog();
                break;
            case R.id.negative_txt:
                dialogCallBack.dialogDataCallback(context.getString(R.string.negative_txt));
                disableDialog();
                break;

            case R.id.cancelDialogOption:
                // Cancel gives the same cancelTxt reply for every type, so callers cannot tell
                // which dialog was cancelled from this reply.
                dialogCallBack.dialogDataCallback(context.getString(R.string.cancelTxt));
                disableDialog();
                break;
            case R.id.yesDialogOption:
                Log.e("TAG","dailog : "+type_value);
                // The yes reply depends on the type. For example, chat_clear_dialog_box sends the
                // literal "clear chat", and unsubscribe sends its string plus the position from
                // args[4].
                if (type_value.equals(context.getString(R.string.chat_clear_dialog_box))) {
                    dialogCallBack.dialogDataCallback("clear chat");
                } else if (type_value.equals(context.getString(R.string.delete_chat_dialog_box))) {
                    dialogCallBack.dialogDataCallback("delete chat");

                } else if (type_value.equals(context.getString(R.string.left_group_dialog_box))) {
                    dialogCallBack.dialogDataCallback("left group");

                } else if (type_value.equals(context.getString(R.string.logout_dialog_box))) {
                    dialogCallBack.dialogDataCallback("Logout");
                }

                else  if (type_value.equals(context.getString(R.string.unsubscribe_dialog_box))) {
                    dialogCallBack.dialogDataCallback(context.getString(R.string.unsubscribe_dialog_box),position);
                }
               else  if (type_value.equals(context.getString(R.string.custom_alert_dialog))) {
                    dialogCallBack.dialogDataCallback(context.getString(R.string.custom_alert_dialog),position);
                }
                else  if (type_value.equals(context.getString(R.string.unable_to_upload_image))) {
                    dialogCallBack.dialogDataCallback(context.getString(R.string.unable_to_upload_image),position);
                }

                else  if (type_value.equals(context.getString(R.string.pop_up_open_before_any_action))) {
                    // The report, block and unmatch confirmations reply with a different resource
                    // than the type they were opened with, so callers must listen for report_user,
                    // block_this_user and unmatch_user.
                    dialogCallBack.dialogDataCallback(context.getString(R.string.report_user));
                }

                else  if (type_value.equals(context.getString(R.string.block_user_dialog))) {
                    dialogCallBack.dialogDataCallback(context.getString(R.string.block_this_user));
                }

                else  if (type_value.equals(context.getString(R.string.pop_up_open_before_any_action_unmatch))) {
                    dialogCallBack.dialogDataCallback(context.getString(R.string.unmatch_user));
                }
                else {
                    // Any other type that uses the shared yes button gets the generic yesTxt
                    // reply.
                    dialogCallBack.dialogDataCallback(context.getString(R.string.yesTxt));
                }


                disableDialog();
                break;
            case R.id.deleteNotifications_delete:
                dialogCallBack.dialogDataCallback(context.getString(R.string.delete_notification_delete));
                disableDialog();
                break;

            case R.id.OpenGallery:
                // The gallery reply includes position; for the picker type that is whatever value
                // position held before this dialog.
                dialogCallBack.dialogDataCallback(context.getString(R.string.gallery), position);
                disableDialog();
                break;

            case R.id.OpenCamera:
                dialogCallBack.dialogDataCallback(context.getString(R.string.camera));
                disableDialog();
                break;

            case R.id.textViewOk:
                // The reply echoes the type, either block_by_me or block_by_other.
                dialogCallBack.dialogDataCallback(type_value);
                disableDialog();
                break;

            case R.id.accept:
                // The dialog is dismissed before the callback, so the reply arrives after the
                // dialog has begun closing. The reply carries invitationId.
                disableDialog();
                dialogCallBack.dialogDataCallback(context.getString(R.string.accept),invitationId);

                break;

            case R.id.reject:
                disableDialog();
                dialogCallBack.dialogDataCallback(context.getString(R.string.reject),invitationId);

                break;

            case R.id.submit_btn:
                // Both checks come from Controller. An empty field or an invalid address shows a
                // snackbar and keeps the dialog open.
                if (controller.emptyCheckEditText(emailId)) {
                    controller.snackBarShow(coordinate_layout, context.getString(R.string.empty_email));
                } else if (!controller.emailEditText(emailId)) {
                    controller.snackBarShow(coordinate_layout, context.getString(R.string.valid_email));
                } else {
                    // The email is trimmed before it is sent, so surrounding spaces never reach
                    // the callback.
                    dialogCallBack.dialogDataCallback(context.getString(R.string.submitted_email),  emailId.getText().toString().trim());

                    disableDialog();
                }
                break;
          case   R.id.noOption:

                // Every yes/no layout replies no with the same string, whatever the type.
                dialogCallBack.dialogDataCallback(context.getString(R.string.no));
                disableDialog();
                break;

            // Only the back, unblock, delete-account and logout confirmations send a reply. For
            // other types that use these buttons, yes just dismisses the dialog.
            case   R.id.yesOption:
                if(type_value.equals(context.getString(R.string.pop_up_open_before_back))
                        || type_value.equals(context.getString(R.string.pop_up_open_before_any_action_unblock))){
                    dialogCallBack.dialogDataCallback(context.getString(R.string.yesTxt));

                }else   if(type_value.equals(context.getString(R.string.pop_up_open_before_delet_aacount))){
                    dialogCallBack.dialogDataCallback(context.getString(R.string.delete_account));

                }else   if(type_value.equals(context.getString(R.string.pop_up_open_before_logout))){
                    dialogCallBack.dialogDataCallback(context.getString(R.string.logout));

                }


                disableDialog();
                break;



            // Clicks on views without a handled id do nothing and leave the dialog open.
            default:
                break;
        }
    }





    /**
     * Called by getMapAsync once the invitation map is ready. It stores the map and places a
     * marker at the invitation coordinates.
     */
    @Override
    public void onMapReady(GoogleMap gMap) {
        MapsInitializer.initialize(context);
        this.gMap = gMap;


        // Parses the same lat and lng strings again; they were already checked in
        // dialogCustomShow, so this succeeds for any invitation that got this far.
        latitude1= Double.parseDouble(lat);
        longitude1= Double.parseDouble(lng);
        position_ltln = new LatLng(latitude1,longitude1);

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(position_ltln);
        markerOptions.title("Location");
        gMap.addMarker(markerOptions);

        gMap.addMarker(markerOptions.position(new LatLng(latitude1,longitude1)));

        // The camera first jumps to the marker, then animates to zoom level 6. The move comes
        // first, so the zoom happens around the new center.
        CameraUpdate center= CameraUpdateFactory.newLatLng(position_ltln);
        CameraUpdate zoom= CameraUpdateFactory.zoomTo(6);
        gMap.moveCamera(center);
        gMap.animateCamera(zoom);



    }
}

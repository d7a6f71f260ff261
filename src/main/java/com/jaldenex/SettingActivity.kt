/*
 * Shows the account settings screen and lets the user edit the discovery (online) toggle, the push
 * notification toggle, a distance slider and an age range slider, with rows that open other
 * screens. Each resume requests the saved settings through the Controller, and parentApiCallBack
 * fills the widgets and the fields onlineButton, pushnotificationButton, mile, minAgeRange and
 * maxAgeRange from the reply. The listeners set in initView overwrite those same fields as the
 * user edits. UpdateSetting sends them back only after the user confirms the popup opened by the
 * back icon. Logout and account deletion also wait for a popup choice in dialogCallBack, and every
 * reply returns through the same callback, which tells the requests apart by their method name
 * string.
 */
package com.jaldenex

import DataModel.GetSettingDatamodel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout

import callBacks.DialogCallBack
import callBacks.ParentApiCallback

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar

import valreVik.Controller

import dalroRel.BaseActivity

import java.util.HashMap

import org.json.JSONObject

/**
 * Registers itself as the click listener for every tappable row in initView, and onClick picks the
 * action by view id.
 */
class SettingActivity : BaseActivity(), View.OnClickListener {
    private lateinit var online: SwitchCompat
    private var pushNotification: SwitchCompat? = null
    private var pushString: String? = null

    private var onlineString: String? = null
    /**
     * Discovery flag kept as the text "true" or "false". It is null until the get_setting reply or
     * the switch listener sets it, and UpdateSetting sends it unchanged.
     */
    private var onlineButton: String? = null
    /**
     * Push notification flag kept as "true" or "false" text, filled the same way as onlineButton
     * and sent as push_notification.
     */
    private var pushnotificationButton: String? = null
    private lateinit var controller: Controller
    private lateinit var context: Context
   private var coordinatorLayout: CoordinatorLayout? = null
    /**
     * Distance in miles matching the seek1 position. It is set from nearby_range in the reply and
     * from every slider move, and sent as nearby_range.
     */
    var mile: Int = 0
    var mile1: Float = 0F
    var mile2: Float = 0F
    var max: Int = 0
    var min: Int = 0
    var nearby: Int = 0
    /**
     * Age bounds kept as strings so UpdateSetting can send them as they are. They come from the
     * reply and are then overwritten with Number.toString() text by the range seekbar listener.
     */
    var minAgeRange: String = ""
    var maxAgeRange: String = ""
    /**
     * Verification state from the server. It is empty until the first successful reply, and
     * onClick opens the verification screen only while it is empty or "rejected".
     */
    private var verifyBadge: String = ""


    // Handles the button chosen in the confirmation popups
    private val dialogCallBack: DialogCallBack = object : DialogCallBack {
        // data[0] is the label of the popup button that was pressed, compared with localized
        // strings, so the popup must pass back the same resource text. Yes saves through
        // UpdateSetting, No leaves without saving, and the delete and logout labels start those
        // API calls. Any other label does nothing.
        override fun dialogDataCallback(data: Array<Any?>) {
            val str = data[0] as String
            if (str == getString(R.string.yes)) {
                UpdateSetting()
            } else if (str == getString(R.string.no)) {
                onBackPressed()
            } else if (str == (getString(R.string.delete_account))) {
                callDeleteAccountApi()
            } else if (str == (getString(R.string.logout))) {
                callLogoutApi()
            }
        }

    }
    private val parentApiCallBack: ParentApiCallback =
        object : ParentApiCallback {
            // objects[0] is the method name the request was started with and objects[1] the
            // response kind. For message_error or success, objects[2] carries the message text or
            // the parsed model. An exception raised inside, for instance by a cast or by
            // Integer.parseInt on a non-numeric field, stops handling at that point and is dropped
            // by the outer catch, so the remaining widgets keep their previous state.
            override fun Data_call_back(objects: Array<Any?>) {
                try {
                    val methodname = objects[0] as String
                    val response = objects[1] as String
                    Log.e("response", "response" + methodname + "--" + response)

                    // The three error kinds of each branch all stop the progress dialog and show a
                    // snackbar. message_error shows the server's own text from objects[2].
                    if (methodname == getString(R.string.get_setting)) {
                        if (response.equals("status_error")) {
                            Log.e("TAG", "status ")
                            controller.pdStop()
                            controller.snackBarShow(
                                findViewById(R.id.coordinate_layout),
                                context.getString(R.string.oops_error_occur)
                            )
                        } else if (response.equals("Api_Error")) {
                            controller.pdStop()
                            controller.snackBarShow(
                                findViewById(R.id.coordinate_layout),
                                context.getString(R.string.oops_error_occur)
                            )
                        } else if (response.equals("message_error")) {
                            Log.e("TAG", "message ")
                            controller.pdStop()
                            val message = objects[2] as String
                            controller.snackBarShow(
                                findViewById(R.id.coordinate_layout),
                                message
                            )
                        } else {
                            // On success objects[2] must be a GetSettingDatamodel, or the cast
                            // throws into the outer catch.
                            val model: GetSettingDatamodel =
                                objects[2] as GetSettingDatamodel
                            Log.e("TAG", "settingData : ${model.discovery}")
                            verifyBadge = model.verify_badge
                            // Only the three known states change the label. Any other value,
                            // including an empty one, leaves the text from the layout.
                            if (verifyBadge.equals("rejected")) {
                                findViewById<TextView>(R.id.state).setText("rejected")
                            } else if (verifyBadge.equals("pending")) {
                                findViewById<TextView>(R.id.state).setText("pending")
                            } else if (verifyBadge.equals("verify")) {
                                findViewById<TextView>(R.id.state).setText("verify")
                            }
                            Log.e("TAG", "verify_badge-" + verifyBadge)
                            // nearby_range must parse as an integer. For example "25" moves the
                            // slider to 25 and the label reads "25 Miles". Changing progress here
                            // can also fire the seek1 listener, which writes the same value into
                            // mile.
                            mile = Integer.parseInt(model.nearby_range)
                            findViewById<SeekBar>(R.id.seek1).progress = mile
                            findViewById<AppCompatTextView>(R.id.distance_single_seekbar).text =
                                model.nearby_range + " Miles"

                            mile1 = model.min_age_range.toDouble().toFloat()

                            // The start values take effect on the thumbs only after the apply()
                            // call below. For example min "18" and max "40" show a selected range
                            // of 18 to 40.
                            findViewById<CrystalRangeSeekbar>(R.id.rangeSeekbar4).setMinStartValue(
                                Integer.parseInt(model.min_age_range).toFloat())
                            findViewById<CrystalRangeSeekbar>(R.id.rangeSeekbar4).setMaxStartValue(
                                Integer.parseInt(model.max_age_range).toFloat())
                            findViewById<CrystalRangeSeekbar>(R.id.rangeSeekbar4).apply()

                            onlineButton = model.discovery
                            pushnotificationButton = model.push_notification
                            min = Integer.parseInt(model.min_age_range)
                            max = Integer.parseInt(model.max_age_range)
                            // Stored here so UpdateSetting has age values even if the user never
                            // moves the range thumbs.
                            minAgeRange = model.min_age_range
                            maxAgeRange = model.max_age_range
                            Log.e("TAG", onlineButton)
                            Log.e("TAG1", pushnotificationButton)

                            // setChecked fires the switch listener from initView when the state
                            // changes, and that listener writes the same "true" or "false" back
                            // and redraws the label and dots. A value other than "true" or "false"
                            // leaves the switch and its label untouched.
                            if (onlineButton == "true") {
                                findViewById<SwitchCompat>(R.id.omline_switch).setChecked(true)
                                findViewById<TextView>(R.id.online_tv).text = "Online"
                                findViewById<AppCompatImageView>(R.id.dot_icon).visibility =
                                    View.VISIBLE
                                findViewById<AppCompatImageView>(R.id.dot_icon_offline).visibility =
                                    View.GONE

                            } else if (onlineButton == "false") {
                                findViewById<SwitchCompat>(R.id.omline_switch).setChecked(false)
                                findViewById<TextView>(R.id.online_tv).text = "Offline"
                                findViewById<AppCompatImageView>(R.id.dot_icon).visibility =
                                    View.GONE
                                findViewById<AppCompatImageView>(R.id.dot_icon_offline).visibility =
                                    View.VISIBLE
                            }
                            // Same rule as discovery. Only "true" or "false" moves the switch, and
                            // a change fires the listener that updates pushnotificationButton.
                            if (pushnotificationButton == "true") {
                                findViewById<SwitchCompat>(R.id.switch_notification).setChecked(true)
                            } else if (pushnotificationButton == "false") {
                                findViewById<SwitchCompat>(R.id.switch_notification).setChecked(
                                    false
                                )
                            }
                        }
                    } else if (methodname == getString(R.string.update_setting)) {
                        if (response.equals("status_error")) {
                            Log.e("TAG", "status ")
                            controller.pdStop()
                            controller.snackBarShow(
                                findViewById(R.id.coordinate_layout),
                                context.getString(R.string.oops_error_occur)
                            )
                        } else if (response.equals("Api_Error")) {
                            controller.pdStop()
                            controller.snackBarShow(
                                findViewById(R.id.coordinate_layout),
                                context.getString(R.string.oops_error_occur)
                            )
                        } else if (response.equals("message_error")) {
                            Log.e("TAG", "message ")
                            controller.pdStop()
                            val message = objects[2] as String
                            controller.snackBarShow(
                                findViewById(R.id.coordinate_layout),
                                message
                            )
                        } else {
                            controller.snackBarShow(
                                findViewById(R.id.coordinate_layout),
                               "Seetings updated")


                            onBackPressed()
                        }

                    }
                    else if (methodname == getString(R.string.logout_api)) {
                        if (response.equals("status_error")) {
                            Log.e("TAG", "status ")
                            controller.pdStop()
                            controller.snackBarShow(
                                findViewById(R.id.coordinate_layout),
                                context.getString(R.string.oops_error_occur)
                            )
                        } else if (response.equals("Api_Error")) {
                            controller.pdStop()
                            controller.snackBarShow(
                                findViewById(R.id.coordinate_layout),
                                context.getString(R.string.oops_error_occur)
                            )
                        } else if (response.equals("message_error")) {
                            Log.e("TAG", "message ")
                            controller.pdStop()
                            val message = objects[2] as String
                            controller.snackBarShow(
                                findViewById(R.id.coordinate_layout),
                                message
                            )
                        } else {
                            // On success the stored preferences are cleared before
                            // CloseActivityAfterHold receives the context with this activity's
                            // name.
                            controller.pdStop()
                            controller.clearSharedPreference()
                            controller.snackBarShow(
                                findViewById(R.id.coordinate_layout),
                                getString(R.string.logout_succesfully)
                            )
                            controller.CloseActivityAfterHold(
                                context,
                                "SettingActivity"
                            )
                        }
                    }
                    else if (methodname == getString(R.string.delete_account_api)) {
                        if (response.equals("status_error")) {
                            Log.e("TAG", "status ")
                            controller.pdStop()
                            controller.snackBarShow(
                                findViewById(R.id.coordinate_layout),
                                context.getString(R.string.oops_error_occur)
                            )
                        } else if (response.equals("Api_Error")) {
                            controller.pdStop()
                            controller.snackBarShow(
                                findViewById(R.id.coordinate_layout),
                                context.getString(R.string.oops_error_occur)
                            )
                        } else if (response.equals("message_error")) {
                            Log.e("TAG", "message ")
                            controller.pdStop()
                            val message = objects[2] as String
                            controller.snackBarShow(
                                findViewById(R.id.coordinate_layout),
                                message
                            )
                        } else {
                            controller.pdStop()
                            controller.clearSharedPreference()
                            controller.snackBarShow(
                                findViewById(R.id.coordinate_layout),
                                "Your account has been deleted successfully"
                            )
                            controller.CloseActivityAfterHold(
                                context,
                                "SettingActivity"
                            )
                        }
                    }


                } catch (e: Exception) {
                }
            }
        }

    /**
     * context and controller must be assigned before initView, because setFonts and the listeners
     * use both. The cast fails unless the application object is a Controller.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        context = this
        controller = context.applicationContext as Controller
        changeStatusBarColor(context, R.color.colorPrimary, R.color.colorPrimary)
        initView()
    }

    /**
     * Fetching on every resume means that returning from another screen reloads the settings and
     * replaces unsaved slider and switch edits with the server values.
     */
    override fun onResume() {
        super.onResume()
        getSetting()
    }

    /**
     * Wires the rows to onClick and attaches listeners that copy each widget's state into the
     * fields that UpdateSetting sends.
     */
    private fun initView() {
        findViewById<AppCompatImageView>(R.id.img_back_setting).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.sixx_mode_lyt).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.change_password_layout).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.support_link_layout).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.get_verify_age_layout).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.membership_upgrade_layout).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.blocked_user_layout).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.my_dates_layout).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.logout_layout).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.delete_account_layout).setOnClickListener(this)


        // Keeps onlineButton, the Online/Offline label and the two dot icons in step. It runs both
        // on user taps and on setChecked from the settings reply.
        findViewById<SwitchCompat>(R.id.omline_switch)
            .setOnCheckedChangeListener(object :
                CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(
                    compoundButton: CompoundButton,
                    b: Boolean
                ) {
                    if (b) {
                        onlineButton = "true"
                        findViewById<TextView>(R.id.online_tv).text = "Online"
                        findViewById<AppCompatImageView>(R.id.dot_icon).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.dot_icon_offline).visibility =
                            View.GONE
                    } else {
                        onlineButton = "false"
                        findViewById<TextView>(R.id.online_tv).text = "Offline"
                        findViewById<AppCompatImageView>(R.id.dot_icon).visibility = View.GONE
                        findViewById<AppCompatImageView>(R.id.dot_icon_offline).visibility =
                            View.VISIBLE
                    }

                }

            })

        // Only records the choice; nothing is sent until the save popup is confirmed.
        findViewById<SwitchCompat>(R.id.switch_notification)
            .setOnCheckedChangeListener(object :
                CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(
                    compoundButton: CompoundButton,
                    b: Boolean
                ) {
                    if (b) {
                        pushnotificationButton = "true"

                    } else {
                        pushnotificationButton = "false"
                    }

                }

            })

        // Each progress change, from the user or from code, updates mile and the label, so the
        // saved distance matches what the slider shows.
        findViewById<SeekBar>(R.id.seek1).setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    findViewById<AppCompatTextView>(R.id.distance_single_seekbar).text =
                        progress.toString() + " Miles"
                    mile = progress
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }
            }
        )

        // Updates both bound labels live and keeps the bounds as the toString text of the numbers
        // the seekbar reports.
        findViewById<CrystalRangeSeekbar>(R.id.rangeSeekbar4).setOnRangeSeekbarChangeListener(object :
            OnRangeSeekbarChangeListener {
            override fun valueChanged(minValue: Number, maxValue: Number) {
                findViewById<AppCompatTextView>(R.id.range1).text = minValue.toString()
                findViewById<AppCompatTextView>(R.id.range2).text = maxValue.toString()
               maxAgeRange = maxValue.toString()
                minAgeRange = minValue.toString()
            }

        })


        findViewById<CrystalRangeSeekbar>(R.id.rangeSeekbar4).setOnRangeSeekbarFinalValueListener(
            object : OnRangeSeekbarFinalValueListener {
                override fun finalValue(minValue: Number, maxValue: Number) {
                }

            })

        setFonts()
    }

    /**
     * Applies the bold weight to the title and semibold to every other label. Each id must exist
     * in activity_setting, the layout inflated in onCreate.
     */
    private fun setFonts() {

        controller.lattoTextView_Bold(findViewById(R.id.tv_settings), context)

        controller.lattoTextView_SemiBold(findViewById(R.id.tv_maximum_distance), context)
        controller.lattoTextView_SemiBold(findViewById(R.id.distance_single_seekbar), context)
        controller.lattoTextView_SemiBold(findViewById(R.id.tv_age_range), context)
        controller.lattoTextView_SemiBold(findViewById(R.id.range1), context)
        controller.lattoTextView_SemiBold(findViewById(R.id.range2), context)

        controller.lattoTextView_SemiBold(findViewById(R.id.push_notification), context)
        controller.lattoTextView_SemiBold(findViewById(R.id.discovery_tv), context)
        controller.lattoTextView_SemiBold(findViewById(R.id.online_tv), context)
        controller.lattoTextView_SemiBold(findViewById(R.id.discovery_text), context)
        controller.lattoTextView_SemiBold(findViewById(R.id.tv_membership_upgrade), context)
        controller.lattoTextView_SemiBold(findViewById(R.id.tv_my_dates), context)
        controller.lattoTextView_SemiBold(findViewById(R.id.tv_get_verify_age), context)
        controller.lattoTextView_SemiBold(findViewById(R.id.tvSixxMode), context)
        controller.lattoTextView_SemiBold(findViewById(R.id.state), context)
        controller.lattoTextView_SemiBold(findViewById(R.id.tv_blocked_user), context)
        controller.lattoTextView_SemiBold(findViewById(R.id.tv_support_link_email), context)
        controller.lattoTextView_SemiBold(findViewById(R.id.tv_change_password), context)
        controller.lattoTextView_SemiBold(findViewById(R.id.logout), context)
        controller.lattoTextView_SemiBold(findViewById(R.id.delete_account), context)
    }

    /**
     * v is non-null asserted, which relies on clicks coming only from the views registered in
     * initView.
     */
    override fun onClick(v: View?) {

        when (v!!.id) {
            R.id.img_back_setting -> {
                // Ask whether the changes should be saved before leaving
                controller.dialogCustomShow(
                    context, R.layout.popup_before_any_action,

                    context.getString(R.string.pop_up_open_before_back), dialogCallBack
                )

              }

            // Rows like this one only open another screen and send nothing.
            R.id.my_dates_layout -> {

                startActivity(Intent(context, MyDatesActivity::class.java))

            }

            R.id.change_password_layout -> {

                // actionType tells ResetPassword that the user is changing an existing password.
                var i = Intent(context, ResetPassword::class.java)
                i.putExtra("actionType", getString(R.string.change_password))

                startActivity(i)

            }

            R.id.get_verify_age_layout -> {

                // For "pending" or "verify" the tap does nothing, so a badge cannot be requested
                // again while one is open or granted.
                if(verifyBadge.equals("") || verifyBadge.equals("rejected"))
                {
                    startActivity(Intent(context, VerifyBadge::class.java))
                }


            }

            R.id.blocked_user_layout -> {

                startActivity(Intent(context, BlockListActivity::class.java))

            }

            R.id.support_link_layout -> {
                // Builds a send intent with a fixed recipient, cc, subject and body. setPackage
                // limits it to a single mail app package, and it is wrapped in a chooser.
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                intent.putExtra(Intent.EXTRA_SUBJECT, "Subject text here...")
                intent.putExtra(Intent.EXTRA_TEXT, "Body of the content here...")
                intent.putExtra(Intent.EXTRA_CC, arrayOf("cc@mail.example"))
                intent.type = "text/html"
                intent.setPackage("com.google.android.gm")
                startActivity(Intent.createChooser(intent, "Send mail"))
            }

            // Logout and delete only open a popup here. The API call runs from dialogCallBack once
            // the matching label comes back.
            R.id.logout_layout -> {

                controller.dialogCustomShow(
                    context, R.layout.popup_before_any_action,
                    context.getString(R.string.pop_up_open_before_logout), dialogCallBack
                )

            }

            R.id.delete_account_layout -> {
                controller.dialogCustomShow(
                    context, R.layout.popup_before_any_action,
                    context.getString(R.string.pop_up_open_before_delet_aacount),
                    dialogCallBack
                )
            }
            R.id.membership_upgrade_layout -> {
                startActivity(Intent(context, MemberShipUpgradeActivity::class.java))
            }
            R.id.sixx_mode_lyt->{
                startActivity(Intent(context, MoodActivity::class.java))
            }


        }
    }


    /**
     * Sends only the session id, as a string map. The reply reaches parentApiCallBack under the
     * get_setting name. Without a network only a snackbar appears, and the widgets keep their
     * layout defaults.
     */
    private fun getSetting() {
        if (controller.isNetWorkStatusAvailable(context)) {
            val params = HashMap<String, String>()
            params["session_id"] = controller.getStringSP("SESSION ID")
            controller.ApiStartcall(
                context,
                context.getString(R.string.get_setting),
                this.parentApiCallBack,
                params
            )
            Log.e("TAG", "GetSeeting  :" + params)
        } else {
            controller.snackBarShow(
                findViewById(R.id.coordinatLayout),
                getString(R.string.enable_internet)
            )
        }
    }


    /**
     * Sends the current fields as a JSONObject, unlike the map used by the other requests.
     * nearby_range goes as an int and the rest as strings. org.json drops a key whose value is
     * null, so discovery or push_notification is left out if neither the reply nor a toggle has
     * set it.
     */
    private fun UpdateSetting() {
        if (controller.isNetWorkStatusAvailable(context)) {
            val params = JSONObject()
            params.put("session_id", controller.getStringSP("SESSION ID"))
            params.put("discovery", onlineButton)
            params.put("max_age_range", maxAgeRange)
            params.put("min_age_range", minAgeRange)
            params.put("nearby_range", mile)
            params.put("push_notification", pushnotificationButton)
            // The reply comes back under update_setting, and on success the callback leaves the
            // screen.
            controller.ApiStartcall(
                context,
                context.getString(R.string.update_setting),
                this.parentApiCallBack,
                params
            )
            Log.e("TAG", "UpdateSeeting  :" + params)
        } else {
            controller.snackBarShow(
                findViewById(R.id.coordinatLayout),
                getString(R.string.enable_internet)
            )
        }
    }

    /**
     * Starts the progress dialog before the request, and every logout_api reply branch stops it.
     * No network check is made first, and an exception thrown while starting the call is only
     * printed.
     */
    private fun callLogoutApi() {
        controller.pdStarts(context, "")
        try {
            val params = HashMap<String, String>()
            params["session_id"] = controller.getStringSP("SESSION ID")
            controller.ApiStartcall(
                context,
                context.getString(R.string.logout_api),
                parentApiCallBack,
                params
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same flow as callLogoutApi, but under delete_account_api. The callback clears preferences on
     * success just as it does for logout.
     */
    private fun callDeleteAccountApi() {
        controller.pdStarts(context, "")
        try {
            val params = HashMap<String, String>()
            params["session_id"] = controller.getStringSP("SESSION ID")
            controller.ApiStartcall(
                context,
                context.getString(R.string.delete_account_api),
                parentApiCallBack,
                params
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}

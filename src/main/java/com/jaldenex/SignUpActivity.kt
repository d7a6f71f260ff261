/*
 * Drives a two-step sign-up screen: the first panel collects name, age, gender and up to six
 * profile photos, and the second panel, shown only for normal sign-up, collects email, password
 * and phone. Pressing next uploads each new photo in slot order through Controller.DataMaker, and
 * parentApiCallBack moves amazonImagePosition forward until every slot is handled. After that, the
 * social path posts directly to the social media api, while the normal path chains an email check,
 * a phone check and an SMS OTP request before it opens EnterOtp with the collected fields.
 * Permission requests are chained through runTimePermissionCallBack, and dialog choices become
 * gallery or camera intents whose results pass through onActivityResult into showImages.
 * imageArray and thumbAMazonPath are shared by slot index, and isClicked blocks repeated taps
 * while navigation or a request chain is running.
 */
package com.jaldenex

import DataModel.SignData

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.FileProvider

import callBacks.DialogCallBack
import callBacks.LocationCallback
import callBacks.ParentApiCallback
import callBacks.RunTimePermissionCallBack

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import valreVik.Controller
import valreVik.RealPathUtil
import valreVik.StringXORer

import de.hdodenhof.circleimageview.CircleImageView

import dalroRel.BaseActivity

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements View.OnClickListener so that the single onClick method handles every view that
 * initView registers with this.
 */
class SignUpActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set to this in onCreate before anything else uses it; because it is lateinit, reading it
     * earlier throws.
     */
    lateinit var context: Context
    /**
     * The application object cast to Controller. It must be assigned before initView, because
     * setFonts and the password toggles call its font helpers.
     */
    lateinit var controller: Controller
    /**
     * Request code for the location settings screen; onActivityResult matches it to decide whether
     * to retry getting the location.
     */
    private var REQUEST_CODE: Int = 205
    /**
     * Holds the social sign-up data parsed from the intent extra. getPhoneDetailsSoical reads
     * device_token, email, social_id, social_type, telephone_country_code and phone from it, so it
     * stays an empty object on the normal path.
     */
    private var jsonObject: JSONObject = JSONObject()
    /**
     * Starts as "+91" and is replaced by the SIM lookup in the permission callback or by the
     * picker result under request 101. It is sent with the phone check, the OTP request and the
     * registration data.
     */
    private var countryCode = "+91"
    /**
     * Either "Normal" or "Social", read from the intent in onCreate. It selects the panel flow and
     * which finish method runs after the uploads.
     */
    private var actionType = "Normal"
    /**
     * Holds "woman" or "man"; setGender paints the two buttons from it and it is sent as gender.
     */
    private var gender = "woman"
    /**
     * Names the slot, "img1" to "img6", that the next picked or captured image fills; it is set in
     * onClick before the permission chain starts.
     */
    private var imageClicked = "img1"
    /**
     * One map per photo slot, where index 0 is img1. image_url holds a local file path or a remote
     * link, and image_status is "new" (to be uploaded), "old" (already remote) or "dataEmpty"
     * (removed). Removing a photo replaces its entry instead of deleting it, so the list size
     * never shrinks.
     */
    private var imageArray = ArrayList<HashMap<String, String>>()
    /**
     * Links that get joined into profile_image. Upload results are inserted at their slot index,
     * and the social flow seeds index 0 with the existing profile image.
     */
    private var thumbAMazonPath = ArrayList<String>()

    /**
     * Request code for the camera capture intent.
     */
    private val CAMERA_REQUEST = 1888
    /**
     * Request code for the gallery pick intent.
     */
    private var PICK_IMAGE_REQUEST = 1
    /**
     * File name of the camera output. onActivityResult rebuilds the path from it, because the
     * camera result may carry no data.
     */
    private var filenameAmazon = ""

    /**
     * Index of the slot being uploaded. It is decremented when an upload fails, so the retry's +1
     * returns to the same slot, and it is set to the slot count once every upload is done.
     */
    private var amazonImagePosition = 0
    /**
     * Slot count captured when an upload run starts or a result arrives; position < size - 1
     * decides whether another slot follows.
     */
    private var amazonImageSize = 0
    /**
     * Upload file name, "35_" followed by the current time in milliseconds, built fresh for each
     * new image in compressImage.
     */
    private var fileNameAmazonPassImage = ""
    /**
     * Camera output file; an existing file with the same name is deleted before the capture intent
     * starts.
     */
    private var fileCameraUri: File? = null
    /**
     * Public so that SignUpLocationCallback, which receives this activity, can reach it. It is
     * sent as lat and stays an empty string until it is assigned.
     */
    var latitude = ""
    /**
     * Sent as lon, with the same visibility and empty default as latitude.
     */
    var lognitude = ""

    /**
     * Visibility state of the password field held as the text "false" or "true"; each tap on
     * showPasswordLayout2 flips it.
     */
    private var isEyeStatus2 = "false"
    /**
     * Sent as device_token on the normal path. While it is null, JSONObject.put removes the key,
     * so device_token is left out of the JSON.
     */
    var fcmtoken: String? = null

    private var dataSub: HashMap<String, String> = HashMap()
    /**
     * Visibility state of the confirm password field, flipped the same way by showPasswordLayout3.
     */
    private var isEyeStatus3 = "false"
    /**
     * Filled from the social data's social_id when the social request is built.
     */
    private var socail_ID: String = ""


    /**
     * Sets up the screen, asks for the phone state permission and fills in the social sign-up data
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout must be set before initView, because every findViewById below depends on it.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signup)
        context = this
        // Assigned before initView, because setFonts called from initView depends on controller.
        controller = context.applicationContext as Controller
        changeStatusBarColor(
            context,
            R.color.white_color,
            R.color.white_color
        )
        // Listeners are registered before the permission request, so callbacks that write to views
        // find them ready.
        initView()
        // Starts the permission chain. When the callback comes back with the phone state key, it
        // fills the country code from the SIM and goes on to ask for location.
        checkPermissions(
            context,
            runTimePermissionCallBack,
            android.Manifest.permission.READ_PHONE_STATE,
            getString(R.string.allow_access_phone_state),
            31
        )
        // Fetch the upload keys when they aren't stored yet
        val checkKEY = controller.getStringSP("false")
        Log.e("TAG", "checkKEY" + checkKEY)
        // The preference stored under the key "false" works as a flag. It becomes "true" only
        // after the key response is decoded, so "dataEmpty", an empty string or "false" all
        // trigger a new request.
        if (checkKEY == "dataEmpty" || checkKEY == "" || checkKEY == "false") {
            // The key request sends a map with a single empty name entry.
            val map = HashMap<String, String>()
            map["name"] = ""
            controller.DataMaker(
                context,
                getString(R.string.get_key_api),
                parentApiCallBack,
                map
            )
            // The flag is reset to "false" right away, so if the response never arrives or fails
            // to decode, the next launch asks again.
            controller.setStringSP("false", "false")
        }
        // Missing extras make the !! calls throw. The catch below then logs the error, and
        // actionType keeps its default "Normal", which leaves the screen in normal sign-up mode.
        try {
            val intent: Intent = intent
            actionType = intent.extras!!.get("actionType")!!.toString()

            Log.e("TAG", "SignUp Sceen  " + actionType)

            // Social sign-up prefills gender, name and the first photo from the passed data; the
            // normal path needs no setup here.
            if (actionType == "Social") {
                val intent: Intent = intent
                val jsonObjectString =
                    intent.extras!!.get("jsonObject")!!.toString()
                // getString throws JSONException when a key is missing, which skips the rest of
                // the prefill; the catch below handles it.
                jsonObject = JSONObject(jsonObjectString)
                Log.e("TAG", "jsonObject  " + jsonObject)
                gender = jsonObject.getString("gender")
                setGender()
                findViewById<AppCompatEditText>(R.id.edit_name).setText(jsonObject.getString("username"))
                val map = HashMap<String, String>()
                map["image_url"] = jsonObject.getString("profile_image")
                map["image_status"] = "old"
                // Slot 0 is marked "old" so compressImage skips uploading it, and its link is
                // already in thumbAMazonPath at index 0.
                imageArray.add(0, map)
                thumbAMazonPath.add(0, jsonObject.getString("profile_image"))
                // Swapping the add and remove icons makes the layout_image1 tap do nothing until
                // the photo is removed, because that branch checks that img_add1 is visible.
                findViewById<ImageView>(R.id.img_add1).visibility = View.GONE
                findViewById<ImageView>(R.id.img_remove1).visibility = View.VISIBLE
                // Glide loads the remote profile image into the first circle with a circle crop.
                Glide.with(context).load(jsonObject.getString("profile_image")).apply(RequestOptions.circleCropTransform().circleCrop()).into(findViewById<CircleImageView>(R.id.img1))
            } else if (actionType == "Normal") {
            }

        } catch (e: Exception) {
            // Any parse or extras failure is only logged, and the screen stays usable in whatever
            // state was reached.
            Log.e("Exception", "Exception" + e)
        }
    }


    /**
     * This function initialize the all component and setFonts
     */
    private fun initView() {

        // Every clickable view is routed to onClick through this activity as the listener.
        findViewById<AppCompatImageView>(R.id.img_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_remove1).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_remove2).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_remove3).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_remove4).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_remove5).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_remove6).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.loginTxt).setOnClickListener(this)
        findViewById<TextView>(R.id.telceCountryCodeTxt).setOnClickListener(this)
        findViewById<TextView>(R.id.next).setOnClickListener(this)
        findViewById<TextView>(R.id.next2).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.layout_image1).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.layout_image2).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.layout_image3).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.layout_image4).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.layout_image5).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.layout_image6).setOnClickListener(this)
        findViewById<TextView>(R.id.text_woman).setOnClickListener(this)
        findViewById<TextView>(R.id.text_man).setOnClickListener(this)
        // Age picker. A progress below 18 is pushed back to 18; setting progress calls
        // onProgressChanged again with 18, which then writes the label. For example, dragging to
        // 12 snaps the bar back and shows "18".
        findViewById<SeekBar>(R.id.seekBar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (progress < 18) {
                    seekBar.progress = 18
                    findViewById<TextView>(R.id.seekbarValue).text = "18"
                } else {
                    findViewById<TextView>(R.id.seekbarValue).text = progress.toString()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })

        // Password eye toggle. The "false" state switches to visible text and the closed-eye icon,
        // and the "true" state switches back to hidden text and the open-eye icon.
        findViewById<LinearLayout>(R.id.showPasswordLayout2).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {

                Log.e("TAG", "isEyeStatus2 : " + isEyeStatus2)
                if (isEyeStatus2 == "false") {

                    // Changing inputType can move the cursor and, for password types, reset the
                    // typeface, so the cursor is put back at the end and the font is applied again
                    // afterwards.
                    findViewById<AppCompatEditText>(R.id.password).inputType =
                        android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    findViewById<AppCompatEditText>(R.id.password).setSelection(
                        findViewById<AppCompatEditText>(
                            R.id.password
                        ).length()
                    )
                    controller!!.lattoEditText_SemiBold(
                        findViewById<AppCompatEditText>(
                            R.id.password
                        ), context!!
                    )
                    findViewById<ImageView>(R.id.showPassword2).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.ic_closed_blue_eye
                        )
                    )
                    isEyeStatus2 = "true"
                } else if (isEyeStatus2 == "true") {
                    findViewById<AppCompatEditText>(R.id.password).inputType =
                        android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
                    findViewById<AppCompatEditText>(R.id.password).setSelection(
                        findViewById<AppCompatEditText>(
                            R.id.password
                        ).length()
                    )
                    controller!!.lattoEditText_SemiBold(
                        findViewById<AppCompatEditText>(
                            R.id.password
                        ), context!!
                    )
                    findViewById<ImageView>(R.id.showPassword2).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.ic_blue_eyes
                        )
                    )
                    isEyeStatus2 = "false"
                }


            }
        })

        // Confirm password eye toggle, working the same way as the password toggle but on
        // confirmPassword, showPassword3 and isEyeStatus3.
        findViewById<LinearLayout>(R.id.showPasswordLayout3).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                Log.e("TAG", "isEyeStatus2 : " + isEyeStatus3)
                if (isEyeStatus3 == "false") {
                    findViewById<AppCompatEditText>(R.id.confirmPassword).inputType =
                        android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    findViewById<AppCompatEditText>(R.id.confirmPassword).setSelection(
                        findViewById<AppCompatEditText>(
                            R.id.confirmPassword
                        ).length()
                    )
                    controller!!.lattoEditText_SemiBold(
                        findViewById<AppCompatEditText>(
                            R.id.confirmPassword
                        ), context!!
                    )
                    findViewById<ImageView>(R.id.showPassword3).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.ic_closed_blue_eye
                        )
                    )
                    isEyeStatus3 = "true"
                } else if (isEyeStatus3 == "true") {
                    findViewById<AppCompatEditText>(R.id.confirmPassword).inputType =
                        android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
                    findViewById<AppCompatEditText>(R.id.confirmPassword).setSelection(
                        findViewById<AppCompatEditText>(
                            R.id.confirmPassword
                        ).length()
                    )
                    controller!!.lattoEditText_SemiBold(
                        findViewById<AppCompatEditText>(
                            R.id.confirmPassword
                        ), context!!
                    )
                    findViewById<ImageView>(R.id.showPassword3).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.ic_blue_eyes
                        )
                    )
                    isEyeStatus3 = "false"
                }

            }
        })
        // Restyles the next button from the email field's content: filled with white text when the
        // field is non-empty, blank with text_color when it is empty. Only the look changes; the
        // button stays clickable either way.
        findViewById<AppCompatEditText>(R.id.edit_email).addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Compares the hash of the changed text with the hash of the field's current text,
                // using 0 when the field's text is null, before restyling.
                if (s.hashCode() == (findViewById<AppCompatEditText>(R.id.edit_email).text?.hashCode() ?: 0)) {
                    if (findViewById<AppCompatEditText>(R.id.edit_email).text.toString().isNotEmpty()) {
                        findViewById<TextView>(R.id.next).background =
                            context.resources.getDrawable(R.drawable.round_corner_color)
                        findViewById<TextView>(R.id.next).setTextColor(
                            context.resources.getColor(
                                R.color.white_color
                            )
                        )
                    } else {
                        findViewById<TextView>(R.id.next).background =
                            context.resources.getDrawable(R.drawable.rounded_corner_blank)
                        findViewById<TextView>(R.id.next).setTextColor(
                            context.resources.getColor(
                                R.color.text_color
                            )
                        )
                    }
                }
            }
        })


        // Fonts are applied last, once all views have their listeners.
        setFonts()
    }

    /**
     * This function set the Fonts
     */
    private fun setFonts() {

        // Input fields get the semibold font through the controller helper; each call needs the
        // view to exist in activity_signup.
        controller!!.lattoEditText_SemiBold(findViewById<AppCompatEditText>(R.id.edit_name), context!!)
        controller!!.lattoEditText_SemiBold(findViewById<AppCompatEditText>(R.id.phone_number), context!!)
        controller!!.lattoEditText_SemiBold(findViewById<AppCompatEditText>(R.id.confirmPassword), context!!)
        controller!!.lattoEditText_SemiBold(findViewById<AppCompatEditText>(R.id.password), context!!)
        controller!!.lattoEditText_SemiBold(findViewById<AppCompatEditText>(R.id.edit_email), context!!)

        controller!!.lattoTextView_SemiBold(findViewById<TextView>(R.id.seekbarValue), context!!)
        controller!!.lattoTextView_SemiBold(findViewById<AppCompatTextView>(R.id.create_account), context!!)
        controller!!.lattoTextView_SemiBold(findViewById<TextView>(R.id.telceCountryCodeTxt), context!!)
        controller!!.lattoTextView_SemiBold(findViewById<TextView>(R.id.id_age), context!!)
        controller!!.lattoTextView_SemiBold(findViewById<TextView>(R.id.idi2), context!!)
        controller!!.lattoTextView_SemiBold(findViewById<TextView>(R.id.next2), context!!)
        controller!!.lattoTextView_SemiBold(findViewById<TextView>(R.id.text_man), context!!)
        controller!!.lattoTextView_SemiBold(findViewById<TextView>(R.id.text_woman), context!!)
        controller!!.lattoTextView_SemiBold(findViewById<TextView>(R.id.next), context!!)
        // tv_havAcc gets the regular font and loginTxt the bold font; all the other labels use
        // semibold.
        controller!!.lattoTextView_Regular(findViewById<AppCompatTextView>(R.id.tv_havAcc), context!!)
        controller!!.lattoTextView_Bold(findViewById<AppCompatTextView>(R.id.loginTxt), context!!)
    }


    /**
     * Through this variable get the result of request permission
     */
    private val runTimePermissionCallBack = RunTimePermissionCallBack { args ->
        val keyName = args[0] as String
        Log.e("allow_phone_state", "result: " + keyName)
        // The phone state key reads the SIM country code and prefixes "+", so a SIM code "91"
        // becomes "+91" on the label. It then asks for coarse location, which chains to fine
        // location.
        if (keyName == getString(R.string.allow_access_phone_state)) {
            countryCode = controller!!.getCountryCodeFromSim(context)
            countryCode = "+$countryCode"
            Log.e("allow_phone_state", "result: " + countryCode)
            if (countryCode.contains("+")) {
                findViewById<TextView>(R.id.telceCountryCodeTxt).text = countryCode
            }

            callRunTime1()
        } else if (keyName == getString(R.string.location_permission)) {
            callRunTime()
        } else if (keyName == getString(R.string.allow_access_storage)) {
            callAccessPermission()
        } else if (keyName == getString(R.string.write_external_storage)) {
            callCameraPermission()
        } else if (keyName == getString(R.string.allow_access_camera)) {
            // The attachment dialog's gallery or camera choice comes back through dialogCallBack.
            controller!!.dialogCustomShow(
                context,
                R.layout.attchement_dialog,
                context.getString(R.string.attchment_dialog_box),
                dialogCallBack
            )
        } else if (keyName == getString(R.string.location_access_fine_permission)) {
            if (controller!!.isGPSEnable(context)) {
                if (controller!!.isNetWorkStatusAvailable(context)) {
                    callLocation(locationCallback)
                } else {
                    controller!!.pdStop()
                    controller!!.snackBarShow(
                        findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                        getString(R.string.enable_internet)
                    )
                }
            } else {
                controller!!.pdStop()
                controller!!.dialogCustomShow(
                    context,
                    R.layout.centarlized_dialogboxlayout,
                    getString(R.string.custom_alert_dialog),
                    dialogCallBack
                )
            }
        }
    }
    /**
     * Passed to callLocation both here and after the user returns from the location settings
     * screen; it receives this activity.
     */
    private var locationCallback: LocationCallback = SignUpLocationCallback(this)

    /**
     * This is Dialog callBack
     */

    private var dialogCallBack = DialogCallBack { p0 ->
        val keyData = p0[0] as String
        // Any dialog choice re-enables taps, because a dialog can appear while isClicked is still
        // set from a failed upload or a permission step.
        isClicked = false

        Log.e("TAG", "dialog callback : " + keyData)
        // The location settings screen opens for a result under REQUEST_CODE, and onActivityResult
        // then checks whether any provider is allowed.
        if (keyData == context.getString(R.string.custom_alert_dialog)) {
            intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivityForResult(intent, REQUEST_CODE)
        } else if (keyData == context.getString(R.string.cancelTxt)) {
            controller!!.pdStop()
        } else if (keyData == getString(R.string.gallery)) {
            val intent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            startActivityForResult(intent, PICK_IMAGE_REQUEST)
        } else if (keyData == getString(R.string.camera)) {

            // Camera capture writes to a file in the external storage root named "45_" plus the
            // current milliseconds plus "temp.jpg"; a time value of 123 gives "45_123temp.jpg".
            // The FileProvider Uri is passed as EXTRA_OUTPUT, and filenameAmazon is kept so
            // onActivityResult can find the file.
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            filenameAmazon = "45_" + System.currentTimeMillis() + "temp.jpg"
            fileCameraUri = File(
                Environment.getExternalStorageDirectory().absolutePath,
                filenameAmazon
            )
            if (fileCameraUri!!.exists()) {
                fileCameraUri!!.delete()
            }

            val photoURI = FileProvider.getUriForFile(
                context,
                getString(R.string.file_provider_authority), fileCameraUri!!
            )
            Log.e("TAG", "photoURI : " + photoURI)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            startActivityForResult(takePictureIntent, CAMERA_REQUEST)
        }else if (keyData == getString(R.string.unable_to_upload_image)) {
            if (controller!!.isNetWorkStatusAvailable(context)) {
                controller!!.pdStarts(context, "")
                Log.e("UploadImage", "network : " + true)
                // The slot count is read again before the retry, because photos may have been
                // added or removed while the dialog was open.
                amazonImageSize = imageArray.size
                amazonImagePosition += 1
                compressImage(amazonImagePosition)
            } else {
                controller!!.snackBarShow(
                    findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                    getString(R.string.enable_internet)
                )
                Log.e("UploadImage", "network : " + false)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Entered when there is result data or when returning from location settings. A camera
        // result without data skips this block and is handled by the last branch.
        if (data != null || requestCode == REQUEST_CODE) {
            // Returning from location settings with result code 0 checks the allowed providers. A
            // non-empty list retries the location lookup; otherwise the progress dialog stops.
            if (requestCode == REQUEST_CODE && resultCode == 0) {
                val lp = Settings.Secure.getString(
                    contentResolver,
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED
                )
                if (lp != null && lp != "") {
                    callLocation(locationCallback)

                } else {
                    controller!!.pdStop()
                }
            } else if (requestCode == 101) {
                countryCode = data!!.getStringExtra("result")!!
                findViewById<TextView>(R.id.telceCountryCodeTxt).text = countryCode
            } else if (resultCode == Activity.RESULT_OK) {
                // A gallery Uri is turned into a file path by RealPathUtil. The Uri is used for
                // display and the path for the later upload.
                if (requestCode == PICK_IMAGE_REQUEST) {
                    val selectedImageUri = data!!.data
                    Log.e("TAG", "picUri : " + selectedImageUri)
                    val currentPath =
                        RealPathUtil.getFilePathForN(selectedImageUri, context)
                    Log.e("TAG", "currentPath : " + currentPath)
                    showImages(selectedImageUri!!, currentPath)
                } else if (requestCode == CAMERA_REQUEST) {
                    val extStore: File = Environment.getExternalStorageDirectory()
                    val appFile = extStore.absolutePath + File.separator + filenameAmazon
                    val file = File(appFile)
                    val selectedImageUri =
                        FileProvider.getUriForFile(
                            context,
                            getString(R.string.file_provider_authority),
                            file
                        )
                    showImages(selectedImageUri!!, appFile)
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == CAMERA_REQUEST) {
            val extStore: File = Environment.getExternalStorageDirectory()
            val appFile = extStore.absolutePath + File.separator + filenameAmazon
            val file = File(appFile)
            val selectedImageUri =
                FileProvider.getUriForFile(
                    context,
                    getString(R.string.file_provider_authority),
                    file
                )
            showImages(selectedImageUri!!, appFile)
        }
    }

    /**
     * Stores the image in the slot named by imageClicked as a "new" entry and swaps that slot's
     * icons. set replaces an existing entry, while add(index) needs index <= size; onClick only
     * allows slot n once imageArray has at least n - 1 entries. For example, with two entries,
     * picking slot 3 calls add(2, map) and the size becomes 3.
     */
    private fun showImages(selectedImageUri: Uri, currentPath: String) {
        if (imageClicked == "img1") {
            val map = HashMap<String, String>()
            map["image_url"] = currentPath
            map["image_status"] = "new"
            if (imageArray.size > 0) imageArray.set(0, map) else imageArray.add(0, map)
            findViewById<CircleImageView>(R.id.img1).setImageURI(selectedImageUri)
            findViewById<ImageView>(R.id.img_add1).visibility = View.GONE
            findViewById<ImageView>(R.id.img_remove1).visibility = View.VISIBLE

        } else if (imageClicked == "img2") {
            val map = HashMap<String, String>()
            map["image_url"] = currentPath
            map["image_status"] = "new"
            if (imageArray.size > 1) imageArray.set(1, map) else imageArray.add(1, map)
            findViewById<CircleImageView>(R.id.img2).setImageURI(selectedImageUri)
            findViewById<ImageView>(R.id.img_add2).visibility = View.GONE
            findViewById<ImageView>(R.id.img_remove2).visibility = View.VISIBLE
        } else if (imageClicked == "img3") {
            val map = HashMap<String, String>()
            map["image_url"] = currentPath
            map["image_status"] = "new"
            if (imageArray.size > 2) imageArray.set(2, map) else imageArray.add(2, map)
            findViewById<CircleImageView>(R.id.img3).setImageURI(selectedImageUri)
            findViewById<ImageView>(R.id.img_add3).visibility = View.GONE
            findViewById<ImageView>(R.id.img_remove3).visibility = View.VISIBLE
        } else if (imageClicked == "img4") {
            val map = HashMap<String, String>()
            map["image_url"] = currentPath
            map["image_status"] = "new"
            if (imageArray.size > 3) imageArray.set(3, map) else imageArray.add(3, map)
            findViewById<CircleImageView>(R.id.img4).setImageURI(selectedImageUri)
            findViewById<ImageView>(R.id.img_add4).visibility = View.GONE
            findViewById<ImageView>(R.id.img_remove4).visibility = View.VISIBLE
        } else if (imageClicked == "img5") {
            val map = HashMap<String, String>()
            map["image_url"] = currentPath
            map["image_status"] = "new"
            if (imageArray.size > 4) imageArray.set(4, map) else imageArray.add(4, map)
            findViewById<CircleImageView>(R.id.img5).setImageURI(selectedImageUri)
            findViewById<ImageView>(R.id.img_add5).visibility = View.GONE
            findViewById<ImageView>(R.id.img_remove5).visibility = View.VISIBLE
        } else if (imageClicked == "img6") {
            val map = HashMap<String, String>()
            map["image_url"] = currentPath
            map["image_status"] = "new"
            if (imageArray.size > 5) imageArray.set(5, map) else imageArray.add(5, map)
            findViewById<CircleImageView>(R.id.img6).setImageURI(selectedImageUri)
            findViewById<ImageView>(R.id.img_add6).visibility = View.GONE
            findViewById<ImageView>(R.id.img_remove6).visibility = View.VISIBLE
        }
    }

    /**
     * This Function called when click every view
     */
    var isClicked = false
    override fun onClick(view: View?) {
        when (view!!.id) {

            // Back on the first panel goes to LandingActivity and clears the task, once only while
            // isClicked is unset. Back on the second panel only returns to the first panel.
            R.id.img_back -> {
                controller!!.hideKeyboardAll(this)
                if (findViewById<LinearLayout>(R.id.layoutFirst).visibility == View.VISIBLE) {
                    if (!isClicked) {
                        val intent = Intent(context, LandingActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                        finish()
                        isClicked = true
                    }
                } else {
                    findViewById<LinearLayout>(R.id.layoutFirst).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.layoutSecond).visibility = View.GONE
                }
            }
            // Slot 1 reacts only while it is empty (add icon visible) and starts the storage,
            // camera and dialog permission chain.
            R.id.layout_image1 -> {
                if (findViewById<ImageView>(R.id.img_add1).visibility == View.VISIBLE) {
                    controller!!.hideKeyboardAll(this)
                    imageClicked = "img1"
                    checkPermissions(
                        context,
                        runTimePermissionCallBack,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        getString(R.string.allow_access_storage),
                        29
                    )
                }
            }
            // Slot 2 needs imageArray to hold at least one entry, which keeps the index in range
            // for showImages. Removed slots keep their "dataEmpty" entries, so removing photo 1
            // still allows picking photo 2.
            R.id.layout_image2 -> {
                if (findViewById<ImageView>(R.id.img_add2).visibility == View.VISIBLE) {
                    controller!!.hideKeyboardAll(this)
                    if (imageArray.size < 1) {
                        controller!!.snackBarShow(
                            findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                            getString(R.string.image_order)
                        )
                    } else {
                        imageClicked = "img2"
                        checkPermissions(
                            context,
                            runTimePermissionCallBack,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            getString(R.string.allow_access_storage),
                            29
                        )
                    }
                }
            }
            // Slot 3 needs at least two entries; otherwise the image_order message appears.
            R.id.layout_image3 -> {
                if (findViewById<ImageView>(R.id.img_add3).visibility == View.VISIBLE) {
                    controller!!.hideKeyboardAll(this)
                    if (imageArray.size < 2) {
                        controller!!.snackBarShow(
                            findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                            getString(R.string.image_order)
                        )
                    } else {
                        imageClicked = "img3"
                        checkPermissions(
                            context,
                            runTimePermissionCallBack,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            getString(R.string.allow_access_storage),
                            29
                        )
                    }
                }
            }
            // Slot 4 needs at least three entries.
            R.id.layout_image4 -> {
                if (findViewById<ImageView>(R.id.img_add4).visibility == View.VISIBLE) {
                    controller!!.hideKeyboardAll(this)
                    if (imageArray.size < 3) {
                        controller!!.snackBarShow(
                            findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                            getString(R.string.image_order)
                        )
                    } else {
                        imageClicked = "img4"
                        checkPermissions(
                            context,
                            runTimePermissionCallBack,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            getString(R.string.allow_access_storage),
                            29
                        )
                    }
                }
            }
            // Slot 5 needs at least four entries.
            R.id.layout_image5 -> {
                if (findViewById<ImageView>(R.id.img_add5).visibility == View.VISIBLE) {
                    controller!!.hideKeyboardAll(this)
                    if (imageArray.size < 4) {
                        controller!!.snackBarShow(
                            findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                            getString(R.string.image_order)
                        )
                    } else {
                        imageClicked = "img5"
                        checkPermissions(
                            context,
                            runTimePermissionCallBack,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            getString(R.string.allow_access_storage),
                            29
                        )
                    }
                }
            }
            // Slot 6 needs at least five entries.
            R.id.layout_image6 -> {
                if (findViewById<ImageView>(R.id.img_add6).visibility == View.VISIBLE) {
                    controller!!.hideKeyboardAll(this)
                    if (imageArray.size < 5) {
                        controller!!.snackBarShow(
                            findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                            getString(R.string.image_order)
                        )
                    } else {
                        imageClicked = "img6"
                        checkPermissions(
                            context,
                            runTimePermissionCallBack,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            getString(R.string.allow_access_storage),
                            29
                        )
                    }
                }
            }
            // Removing photo 1 restores the avatar and marks the slot "dataEmpty", which keeps the
            // list size and makes compressImage skip it. It also removes that slot's link from
            // thumbAMazonPath by value; removing slots 2 to 6 only marks imageArray.
            R.id.img_remove1 -> {
                findViewById<ImageView>(R.id.img_add1).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.img_remove1).visibility = View.GONE
                findViewById<CircleImageView>(R.id.img1).setImageDrawable(
                    context.getDrawable(
                        R.drawable.user_image_avatar
                    )
                )
                val map = HashMap<String, String>()
                map["image_url"] = "dataEmpty"
                map["image_status"] = "dataEmpty"
                thumbAMazonPath.remove(imageArray[0]["image_url"].toString())
                imageArray.set(0, map)
            }
            R.id.img_remove2 -> {
                findViewById<ImageView>(R.id.img_add2).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.img_remove2).visibility = View.GONE
                findViewById<CircleImageView>(R.id.img2).setImageDrawable(
                    context.getDrawable(
                        R.drawable.user_image_avatar
                    )
                )
                val map = HashMap<String, String>()
                map["image_url"] = "dataEmpty"
                map["image_status"] = "dataEmpty"
                imageArray.set(1, map)
            }
            R.id.img_remove3 -> {
                findViewById<ImageView>(R.id.img_add3).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.img_remove3).visibility = View.GONE
                findViewById<CircleImageView>(R.id.img3).setImageDrawable(
                    context.getDrawable(
                        R.drawable.user_image_avatar
                    )
                )
                val map = HashMap<String, String>()
                map["image_url"] = "dataEmpty"
                map["image_status"] = "dataEmpty"
                imageArray.set(2, map)
            }
            R.id.img_remove4 -> {
                findViewById<ImageView>(R.id.img_add4).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.img_remove4).visibility = View.GONE
                findViewById<CircleImageView>(R.id.img4).setImageDrawable(
                    context.getDrawable(
                        R.drawable.user_image_avatar
                    )
                )
                val map = HashMap<String, String>()
                map["image_url"] = "dataEmpty"
                map["image_status"] = "dataEmpty"
                imageArray.set(3, map)
            }
            R.id.img_remove5 -> {
                findViewById<ImageView>(R.id.img_add5).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.img_remove5).visibility = View.GONE
                findViewById<CircleImageView>(R.id.img5).setImageDrawable(
                    context.getDrawable(
                        R.drawable.user_image_avatar
                    )
                )
                val map = HashMap<String, String>()
                map["image_url"] = "dataEmpty"
                map["image_status"] = "dataEmpty"
                imageArray.set(4, map)
            }
            R.id.img_remove6 -> {
                findViewById<ImageView>(R.id.img_add6).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.img_remove6).visibility = View.GONE
                findViewById<CircleImageView>(R.id.img6).setImageDrawable(
                    context.getDrawable(
                        R.drawable.user_image_avatar
                    )
                )
                val map = HashMap<String, String>()
                map["image_url"] = "dataEmpty"
                map["image_status"] = "dataEmpty"
                imageArray.set(5, map)
            }
            // The gender buttons set the value, and setGender repaints both buttons.
            R.id.text_woman -> {
                gender = "woman"
                setGender()
            }
            R.id.text_man -> {
                gender = "man"
                setGender()
            }
            // Opens SignInActivity and finishes this screen; isClicked keeps a second tap from
            // starting it twice.
            R.id.loginTxt -> {
                controller!!.hideKeyboardAll(this)
                if (!isClicked) {
                    controller!!.hideKeyBoard(context, findViewById<AppCompatEditText>(R.id.edit_email))
                    startActivity(Intent(context, SignInActivity::class.java))
                    finish()
                    isClicked = true
                }
            }
            // Opens the country code picker for request 101. isClicked stays set until onResume
            // runs on return.
            R.id.telceCountryCodeTxt -> {
                controller!!.hideKeyboardAll(this)
                if (!isClicked) {
                    startActivityForResult(Intent(context, CountryCodeScreen::class.java), 101)
                    isClicked = true
                }
            }
            // First panel submit. The name must be non-empty and the age at least 18. Social
            // sign-up then needs at least one imageArray entry and starts the uploads; normal
            // sign-up only moves on to the second panel. The entry count includes removed
            // "dataEmpty" slots.
            R.id.next -> {
                if (!isClicked) {
                    if (controller!!.isNetWorkStatusAvailable(context)) {
                        if (controller!!.emptyCheckEditText(findViewById<AppCompatEditText>(R.id.edit_name))) {
                            controller!!.snackBarShow(
                                findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                                getString(R.string.empty_full_name)
                            )
                        } else if (!checkSeekBar(findViewById<SeekBar>(R.id.seekBar).progress)) {
                            controller!!.pdStop()
                            controller!!.snackBarShow(
                                findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                                getString(R.string.empty_select_age)
                            )
                        } else if (actionType == "Social") {
                            if (imageArray.size == 0) {
                                controller!!.pdStop()
                                controller!!.snackBarShow(
                                    findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                                    getString(R.string.empty_image)
                                )
                            } else {
                                isClicked = true
                                controller!!.pdStarts(context, "")
                                // A failure at slot 0 leaves the position at -1, so it is clamped
                                // before a new run.
                                if (amazonImagePosition < 0) amazonImagePosition = 0
                                amazonImageSize = imageArray.size
                                if (imageArray.size != 0) {
                                    // With one slot and position 0, 0 < 0 is false, so the social
                                    // request runs straight away without calling compressImage.
                                    // With three slots it starts uploading from the current
                                    // position.
                                    if (amazonImagePosition < amazonImageSize - 1) {
                                        Log.e(
                                            "customizegallery",
                                            "compressPhotoImage: pos less than " + amazonImagePosition + " - " + amazonImageSize
                                        )
                                        compressImage(amazonImagePosition)
                                    } else {
                                        if (actionType == "Social") {
                                            getPhoneDetailsSoical()
                                        } else if (actionType == "Normal") {
                                            callCheckEmailApi()
                                        }
                                    }
                                }
                            }
                        } else if (actionType == "Normal") {
                            // Normal sign-up continues on the second panel; the uploads wait for
                            // next2.
                            findViewById<LinearLayout>(R.id.layoutFirst).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.layoutSecond).visibility = View.VISIBLE
                        }
                    } else {
                        controller!!.snackBarShow(
                            findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                            getString(R.string.enable_internet)
                        )
                    }
                }
            }
            // Second panel submit. Checks run in this order: email present and well formed,
            // password present, confirm password present and matching, phone present and within
            // lengths 4 and 16, and at least one photo entry. The first failure shows its message
            // and stops.
            R.id.next2 -> {
                if (!isClicked) {
                    if (controller!!.isNetWorkStatusAvailable(context)) {

                        if (controller!!.emptyCheckEditText(findViewById<AppCompatEditText>(R.id.edit_email))) {
                            controller!!.pdStop()
                            controller!!.snackBarShow(
                                findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                                getString(R.string.enter_email_id)
                            )
                        } else if (!controller!!.emailEditText(findViewById<AppCompatEditText>(R.id.edit_email))) {
                            controller!!.pdStop()
                            controller!!.snackBarShow(
                                findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                                getString(R.string.valid_email)
                            )
                        } else if (controller!!.emptyCheckEditText(findViewById<AppCompatEditText>(R.id.password))) {
                            controller!!.pdStop()
                            controller!!.snackBarShow(
                                findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                                getString(R.string.empty_password)
                            )
                        } else if (controller!!.emptyCheckEditText(findViewById<AppCompatEditText>(R.id.confirmPassword))) {
                            controller!!.pdStop()
                            controller!!.snackBarShow(
                                findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                                getString(R.string.empty_new_confirm_password)
                            )
                        } else if (findViewById<AppCompatEditText>(R.id.confirmPassword).text.toString() != findViewById<AppCompatEditText>(
                                R.id.password
                            ).text.toString()
                        ) {
                            controller!!.pdStop()
                            controller!!.snackBarShow(
                                findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                                getString(R.string.newpassword_confirmpassword_notmatch)
                            )
                        } else if (controller!!.emptyCheckEditText(findViewById<AppCompatEditText>(R.id.phone_number))) {
                            controller!!.pdStop()
                            controller!!.snackBarShow(
                                findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                                getString(R.string.empty_phoneno)
                            )
                        } else if (!controller!!.editTextLength(
                                findViewById<AppCompatEditText>(R.id.phone_number),
                                4,
                                16
                            )
                        ) {
                            controller!!.pdStop()
                            controller!!.snackBarShow(
                                findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                                getString(R.string.valid_phone)
                            )
                        } else if (imageArray.size == 0) {
                            controller!!.pdStop()
                            controller!!.snackBarShow(
                                findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                                getString(R.string.empty_image)
                            )
                        } else {
                            // isClicked is set and the progress dialog shown before the uploads;
                            // the chain in parentApiCallBack clears them again.
                            isClicked = true
                            controller!!.pdStarts(context, "")
                            if (amazonImagePosition < 0) amazonImagePosition = 0
                            amazonImageSize = imageArray.size
                            if (imageArray.size != 0) {
                                // After a completed run the position equals the slot count. With
                                // three slots, 3 <= 2 is false, so a second submit after an email
                                // or phone error goes straight to the email check without
                                // uploading again.
                                if (amazonImagePosition <= amazonImageSize - 1) {
                                    Log.e(
                                        "customizegallery",
                                        "compressPhotoImage: pos less than " + amazonImagePosition + " - " + amazonImageSize
                                    )
                                    compressImage(amazonImagePosition)
                                } else {
                                    if (actionType == "Social") {
                                        getPhoneDetailsSoical()
                                    } else if (actionType == "Normal") {
                                        callCheckEmailApi()
                                    }
                                }
                            }
                        }
                    } else {
                        controller!!.snackBarShow(
                            findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                            getString(R.string.enable_internet)
                        )
                    }
                }
            }
        }
    }

    /**
     * This function select the gender
     */
    private fun setGender() {

        // Fills the selected gender's button and blanks the other; any value other than "man" or
        // "woman" leaves both as they are.
        if (gender == "man") {
            findViewById<TextView>(R.id.text_man).setBackgroundResource(R.drawable.rounded_edit_fill)
            findViewById<TextView>(R.id.text_woman).setBackgroundResource(R.drawable.rounded_edit_blank)
            findViewById<TextView>(R.id.text_man).setTextColor(context.getColor(R.color.white_color))
            findViewById<TextView>(R.id.text_woman).setTextColor(context.getColor(R.color.black_color))
        } else if (gender == "woman") {
            findViewById<TextView>(R.id.text_man).setBackgroundResource(R.drawable.rounded_edit_blank)
            findViewById<TextView>(R.id.text_woman).setBackgroundResource(R.drawable.rounded_edit_fill)
            findViewById<TextView>(R.id.text_man).setTextColor(context.getColor(R.color.black_color))
            findViewById<TextView>(R.id.text_woman).setTextColor(context.getColor(R.color.white_color))
        }
    }

    /**
     * This function request permission
     */
    private fun callRunTime1() {
        // Asks for coarse location; the callback then asks for fine location.
        checkPermissions(
            context,
            runTimePermissionCallBack,
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            getString(R.string.location_permission),
            22
        )
    }

    private fun callCameraPermission() {
        // Last step of the photo permission chain; its callback key opens the attachment dialog.
        checkPermissions(
            context,
            runTimePermissionCallBack,
            android.Manifest.permission.CAMERA,
            getString(R.string.allow_access_camera),
            30
        )
    }

    private fun callAccessPermission() {
        // Second step of the photo permission chain; its callback key asks for the camera.
        checkPermissions(
            context,
            runTimePermissionCallBack,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            getString(R.string.write_external_storage),
            32
        )
    }

    /**
     * This function request permission
     */
    private fun callRunTime() {
        // Asks for fine location; its callback key checks GPS and the network before fetching the
        // location.
        checkPermissions(
            context,
            runTimePermissionCallBack,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            getString(R.string.location_access_fine_permission),
            25
        )
    }

    /**
     * This function call api
     */
    private fun callCheckEmailApi() {
        // Sends the trimmed email as check_string. The reply arrives in parentApiCallBack, where
        // EmailNotFoundInDb continues to the phone check and every other listed result ends the
        // chain with a message.
        val jsonParams = JSONObject()
        try {
            jsonParams.put("check_string", findViewById<AppCompatEditText>(R.id.edit_email).text?.toString()?.trim())
            Log.e("TAG", "prams email : $jsonParams")
            controller!!.ApiStartcall(
                context,
                context.getString(R.string.check_email_api),
                parentApiCallBack, jsonParams
            )
        } catch (je: JSONException) {
            je.printStackTrace()
            isClicked = false
        }
    }

    private fun callCheckPhoneApi() {
        // Sends the trimmed phone and the current countryCode. Any reply other than the three
        // error results moves on to the SMS OTP request.
        val jsonParams = JSONObject()
        try {
            jsonParams.put(
                "phone",
                findViewById<AppCompatEditText>(R.id.phone_number).text?.toString()?.trim()
            )
            jsonParams.put("telephone_country_code", countryCode)
            Log.e("TAG", "prams email : $jsonParams")
            controller!!.ApiStartcall(
                context,
                context.getString(R.string.check_phone_number_api),
                parentApiCallBack, jsonParams
            )
        } catch (je: JSONException) {
            je.printStackTrace()
            isClicked = false
        }
    }

    /**
     * Clears the tap guard whenever the screen comes back, for example after the country picker or
     * a camera or gallery intent.
     */
    override fun onResume() {
        super.onResume()
        isClicked = false
    }

    /**
     * Handles the results of the api calls and image uploads made from this screen
     */
    private val parentApiCallBack = ParentApiCallback { args ->
        val apiName = args[0] as String
        val result = args[1] as String

        if (apiName == context.getString(R.string.check_email_api)) {
            when (result) {
                "status_error" -> {
                    Log.e("TAG", "status ")
                    controller!!.pdStop()
                    isClicked = false
                    controller!!.snackBarShow(
                        findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                        context.getString(R.string.oops_error_occur)
                    )
                }
                "message_error" -> {
                    Log.e("TAG", "message ")
                    controller!!.pdStop()
                    val message = args[2] as String
                    isClicked = false
                    controller!!.snackBarShow(
                        findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                        message
                    )
                }
                "EmailNotFoundInDb" -> {
                    isClicked = false
                    callCheckPhoneApi()
                }
                "EmailAlreadyRegistered" -> {
                    controller!!.pdStop()
                    val message = args[2] as String
                    controller!!.snackBarShow(
                        findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                        message
                    )
                    isClicked = false
                }

                "Api_Error" -> {
                    controller!!.pdStop()
                    isClicked = false
                    controller!!.snackBarShow(
                        findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                        context.getString(R.string.oops_error_occur)
                    )
                }
            }
        } else if (apiName == context.getString(R.string.check_phone_number_api)) {
            // Any result other than the three errors, including success, continues to the SMS OTP
            // request.
            when (result) {
                "Api_Error" -> {
                    controller!!.pdStop()
                    isClicked = false
                    controller!!.snackBarShow(
                        findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                        context.getString(R.string.oops_error_occur)
                    )
                }
                "message_error" -> {
                    Log.e("TAG", "message ")
                    controller!!.pdStop()
                    val message = args[2] as String
                    isClicked = false
                    controller!!.snackBarShow(
                        findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                        message
                    )
                }
                "status_error" -> {
                    Log.e("TAG", "status ")
                    controller!!.pdStop()
                    isClicked = false
                    controller!!.snackBarShow(
                        findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                        context.getString(R.string.oops_error_occur)
                    )
                }
                else -> {
                    isClicked = false
                    callSMSOtpApi()
                }
            }
        } else if (apiName == context.getString(R.string.send_sms_otp_api)) {
            // Any result other than the three errors stops the progress dialog and opens the OTP
            // screen through getPhoneDetails.
            when (result) {
                "Api_Error" -> {
                    controller!!.pdStop()
                    isClicked = false
                    controller!!.snackBarShow(
                        findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                        context.getString(R.string.oops_error_occur)
                    )
                }
                "message_error" -> {
                    controller!!.pdStop()
                    val message = args[2] as String
                    isClicked = false
                    controller!!.snackBarShow(
                        findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                        message
                    )
                }
                "status_error" -> {
                    Log.e("TAG", "status ")
                    controller!!.pdStop()
                    isClicked = false
                    controller!!.snackBarShow(
                        findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                        context.getString(R.string.oops_error_occur)
                    )
                }
                else -> {
                    controller!!.pdStop()
                    isClicked = false
                    getPhoneDetails()
                }
            }
        } else if (apiName == context.getString(R.string.check_social_id)) {
            // The progress dialog stops before the result is matched, so every result, listed or
            // not, ends the wait.
            controller!!.pdStop()
            when (result) {
                "status_error", "Api_Error" -> {
                    controller!!.snackBarShow(
                        findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                        context.getString(R.string.oops_error_occur)
                    )
                }
                "message_error" -> {
                    val message = args[2] as String
                    controller!!.snackBarShow(
                        findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                        message
                    )
                }
                "Data not found" -> {
                    controller!!.snackBarShow(
                        findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                        "Data not found"
                    )
                }
            }
        } else if (apiName == context.getString(R.string.call_social_media_api)) {
            // Reply to the social sign-up request. Each error result clears the guard and shows a
            // message; the two success results store the session values and open HomeActivity.
            when (result) {
                "status_error" -> {
                    Log.e("TAG", "status ")
                    controller!!.pdStop()
                    isClicked = false
                    controller!!.snackBarShow(
                        findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                        context.getString(R.string.oops_error_occur)
                    )
                }
                "RegisteredSuccessfully" -> {
                    // A new registration stores the session, user id, image, name and dating_mode,
                    // then opens HomeActivity with a cleared task and finishes this screen.
                    controller!!.pdStop()
                    isClicked = false
                    val data = args[2] as SignData.Data
                    controller!!.setStringSP(
                        "SESSION ID",
                        data.sessionId
                    )
                    controller!!.setStringSP("USER ID", data.userId)
                    controller!!.setStringSP("USER IMAGE", data.userImage)
                    controller!!.setStringSP("USER NAME", data.fullName)
                    controller!!.setStringSP("dating_mode", data.dating_mode)
                    Log.e(
                        "session_id",
                        "sessionLandinggoogle=" + data.sessionId + " E " + data.userId
                    )
                    val intent =
                        Intent(context, HomeActivity::class.java)
                    intent.putExtra(
                        "screenType",
                        "SignIn_Activity"
                    )
                    intent.putExtra(
                        "ActionType",
                        "Register"
                    )

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    finish()
                    startActivity(intent)
                }
                "message_error" -> {
                    controller!!.pdStop()
                    val message = args[2] as String
                    isClicked = false
                    controller!!.snackBarShow(
                        findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                        message
                    )
                }
                "LoginSuccessfull"-> {
                    // An existing account stores the same values but opens HomeActivity without
                    // clearing the task or finishing this screen.
                    controller!!.pdStop()
                    isClicked = false
                    val data = args[2] as SignData.Data
                    controller!!.setStringSP("SESSION ID", data.sessionId)
                    controller!!.setStringSP("USER ID", data.userId)
                    controller!!.setStringSP("USER IMAGE", data.userImage)
                    controller!!.setStringSP("USER NAME", data.fullName)
                    controller!!.setStringSP("dating_mode", data.dating_mode)

                    Log.e(
                        "session_id",
                        "sessionLandinggoogle=" + data.sessionId + " E " + data.userId
                    )

                    val intent =
                        Intent(context, HomeActivity::class.java)
                    startActivity(intent)
                }
                "Api_Error" -> {
                    controller!!.pdStop()
                    isClicked = false
                    controller!!.snackBarShow(
                        findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                        context.getString(R.string.oops_error_occur)
                    )
                }
            }
        }else if (apiName == "IMAGE_ARRAY_AMAZON") {
            // Upload results. Each of the four error strings stops the progress dialog, shows a
            // message, moves the position back one and offers a retry dialog. Anything else is
            // taken as the uploaded link.
            when {
                result == getString(R.string.error_Http_not_found) -> {
                    controller!!.pdStop()
                    controller!!.snackBarShow(
                        findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                        getString(R.string.server_error)
                    )
                    amazonImagePosition--
                    call_uploading_failed_dialog()
                }
                result == getString(R.string.error_Http_internal) -> {
                    controller!!.pdStop()
                    controller!!.snackBarShow(
                        findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                        getString(R.string.server_error)
                    )
                    amazonImagePosition--
                    call_uploading_failed_dialog()
                }
                result == getString(R.string.error_Http_other) -> {
                    controller!!.pdStop()
                    controller!!.snackBarShow(
                        findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                        getString(R.string.server_error)
                    )
                    amazonImagePosition--
                    call_uploading_failed_dialog()
                }
                result == getString(R.string.error) -> {
                    controller!!.pdStop()
                    controller!!.snackBarShow(
                        findViewById<CoordinatorLayout>(R.id.coordinateLayoutSignUp),
                        getString(R.string.internet_error)
                    )
                    amazonImagePosition--
                    call_uploading_failed_dialog()
                }
                else -> {
                    // A successful upload reports the slot count in args[2] and the slot index in
                    // args[3], which replace the local values.
                    amazonImageSize = args[2] as Int
                    amazonImagePosition = args[3] as Int
                    // Pads thumbAMazonPath with "dataEmpty" so the insert index is valid. An empty
                    // list with position 2 becomes ["dataEmpty", "dataEmpty"], and the link is
                    // then inserted at 2.
                    while (thumbAMazonPath.size < amazonImagePosition) thumbAMazonPath.add("dataEmpty")
                    thumbAMazonPath.add(amazonImagePosition, result)
                    Log.e("customizegallery", "amazonpathlink- $thumbAMazonPath")
                    Log.e("customizegallery", "awsphotoposition- $amazonImagePosition")
                    Log.e("customizegallery", "awsphotosize- $amazonImageSize")
                    // More slots remain, so the next one is uploaded. On the last slot the
                    // position is set to the count, marking the run complete, and the flow
                    // continues to the social request or the email check.
                    if (amazonImagePosition < amazonImageSize - 1) {
                        amazonImagePosition += 1
                        Log.e(
                            "customizegallery",
                            "compressPhotoImage: pos less than $amazonImagePosition - $amazonImageSize"
                        )
                        compressImage(amazonImagePosition)
                    } else {
                        amazonImagePosition = amazonImageSize
                        if (actionType == "Social") {
                            getPhoneDetailsSoical()
                        } else if (actionType == "Normal") {
                            callCheckEmailApi()
                        }
                    }
                }
            }
        } else if (apiName == getString(R.string.get_key_api)) {
            // Key response. Each of g, s, bn, burl and t is Base64-decoded to a string. The key is
            // t with its first 5 and last 6 characters dropped; a 20-character t gives
            // substring(5, 14), nine characters.
            controller!!.pdStop()
            try {
                // Decode the upload keys and store them
                val jsonObject = JSONObject(result)
                val dataG = jsonObject.getString("g")
                val dataS = jsonObject.getString("s")
                val dataBN = jsonObject.getString("bn")
                val dataBURL = jsonObject.getString("burl")
                val dataT = jsonObject.getString("t")
                Log.e("TAG", "dataBN : " + dataBN)
                Log.e("TAG", "dataBURL : " + dataBURL)

                val stringG = String(Base64.decode(dataG, Base64.DEFAULT))
                val stringS = String(Base64.decode(dataS, Base64.DEFAULT))
                val stringBN = String(Base64.decode(dataBN, Base64.DEFAULT))
                val stringBURL = String(Base64.decode(dataBURL, Base64.DEFAULT))
                val stringT = String(Base64.decode(dataT, Base64.DEFAULT))
                Log.e("TAG", "StringBN : " + stringBN)
                Log.e("TAG", "StringBURL : " + stringBURL)


                val decriptionKey =
                    stringT.substring(5, stringT.length - 6)

                // g, bn, burl and s each pass through StringXORer.decode with that key and are
                // stored under four preference names. The flag is then set to "true" so onCreate
                // stops asking.
                val outputG = StringXORer.decode(stringG, decriptionKey)

                val outputBN = StringXORer.decode(stringBN, decriptionKey)

                Log.e("TAG", "outputBN : " + outputBN)

                val outputBURL = StringXORer.decode(stringBURL, decriptionKey)

                Log.e("TAG", "outputBURL : " + outputBURL)

                val outputS = StringXORer.decode(stringS, decriptionKey)

                controller!!.setStringSP("ACCESS_ID", outputG)
                controller!!.setStringSP("SECRET_ACCESS_ID", outputS)
                controller!!.setStringSP("URL_AMAZON", outputBURL)
                controller!!.setStringSP("BUCKET_NAME", outputBN)
                controller!!.setStringSP("false", "true")


            } catch (e: Exception) {
                // A decoded t shorter than 11 characters or a missing field throws here; the flag
                // then stays "false", so the next launch requests the keys again.
                e.printStackTrace()
            }
        }
    }

    /**
     * Collects the sign-up details and opens the OTP screen
     */
    @SuppressLint("NewApi")
    private fun getPhoneDetails() {
        // Builds the registration data without calling any api and hands it to EnterOtp as a JSON
        // string, together with the OTP type, "registration", the country code and the phone.
        isClicked = false
        Log.e("TAG", "here ")
        val fields = Build.VERSION_CODES::class.java.fields
        Log.e("TAG", "here 1")
        var codeName: String
        // Below SDK 28 the OS name is the name of the field at index SDK_INT + 1 in the reflected
        // Build.VERSION_CODES fields; from 28 up it is the fixed text "Pie".
        if (Build.VERSION.SDK_INT < 28) {
            val field = fields[Build.VERSION.SDK_INT + 1]
            codeName = field.name
        } else {
            codeName = "Pie"
        }
        Log.e("TAG", "here 2")
        val deviceModelName = Build.MODEL
        Log.e("Android_OsName:", codeName)
        val jsonParams = JSONObject()
        try {
            jsonParams.put("device_name", deviceModelName)
            jsonParams.put("device_token", fcmtoken)
            jsonParams.put("device_type", "Android")
            jsonParams.put("email", findViewById<AppCompatEditText>(R.id.edit_email).text.toString().trim())
            jsonParams.put("full_name", findViewById<AppCompatEditText>(R.id.edit_name).text.toString().trim())

            val builder = StringBuilder()
            // Joins the uploaded links, skipping "dataEmpty". A comma follows every kept entry
            // except the one at the last index, so ["a", "b"] gives "a,b".
            for (i in 0 until thumbAMazonPath.size) {
                if (thumbAMazonPath[i] != "dataEmpty") {
                    builder.append(
                        thumbAMazonPath[i]
                    )
                    if (i != thumbAMazonPath.size - 1) builder.append(",")
                }
            }
            jsonParams.put("profile_image", builder)
            jsonParams.put("password", findViewById<AppCompatEditText>(R.id.password).text.toString().trim())
            jsonParams.put("gender", gender)
            jsonParams.put("age", findViewById<TextView>(R.id.seekbarValue).text.toString())
            jsonParams.put("lat", latitude)
            jsonParams.put("lon", lognitude)
            jsonParams.put("os_version", codeName)
            jsonParams.put("telephone_country_code", countryCode)
            jsonParams.put("phone_number", findViewById<AppCompatEditText>(R.id.phone_number).text.toString().trim())
            jsonParams.put("screen_resolution", controller!!.getScreenResolution(context))
        } catch (e: JSONException) {
            e.printStackTrace()
            isClicked = false
            controller!!.pdStop()
        }
        // The OTP screen opens even after a JSONException, carrying whatever fields were already
        // put.
        controller!!.pdStop()
        val intent = Intent(context, EnterOtp::class.java)
        intent.putExtra("otp_type", context.getString(R.string.sms_otp_type))
        intent.putExtra("actionType", "registration")
        intent.putExtra("telecountrycode", countryCode)
        intent.putExtra("phone_or_email", findViewById<AppCompatEditText>(R.id.phone_number).text.toString())
        intent.putExtra("jsonObject", jsonParams.toString())
        // SINGLE_TOP reuses an EnterOtp instance that is already on top instead of stacking
        // another one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    /**
     * Collects the social sign-up details and calls the social media api
     */
    @SuppressLint("NewApi")
    private fun getPhoneDetailsSoical() {
        // Builds the social sign-up data and posts it to the social media api; parentApiCallBack
        // handles the reply.
        Log.e("TAG", "here ")
        isClicked = false
        val fields = Build.VERSION_CODES::class.java.fields
        Log.e("TAG", "here 1")
        var codeName: String
        if (Build.VERSION.SDK_INT < 28) {
            val field = fields[Build.VERSION.SDK_INT + 1]
            codeName = field.name
        } else {
            codeName = "Pie"
        }
        Log.e("TAG", "here 2")
        val deviceModelName = Build.MODEL
        Log.e("Android_OsName:", codeName)
        val jsonParams = JSONObject()
        try {

            // Device token, email, social id and type, country code and phone all come from the
            // passed social data. A missing key throws JSONException, which clears the guard and
            // stops the progress dialog.
            jsonParams.put("device_name", deviceModelName)
            jsonParams.put("device_token", jsonObject.getString("device_token"))
            jsonParams.put("device_type", "Android")
            jsonParams.put("email", jsonObject.getString("email"))
            jsonParams.put("social_id", jsonObject.getString("social_id"))
            jsonParams.put("social_type", jsonObject.getString("social_type"))
            jsonParams.put("full_name", findViewById<AppCompatEditText>(R.id.edit_name).text.toString().trim())
            socail_ID = jsonObject.getString("social_id")

            val builder = StringBuilder()
            // Links are joined the same way as in getPhoneDetails, skipping "dataEmpty" entries.
            for (i in 0 until thumbAMazonPath.size) {
                if (thumbAMazonPath[i] != "dataEmpty") {
                    builder.append(
                        thumbAMazonPath[i]
                    )
                    if (i != thumbAMazonPath.size - 1) builder.append(",")
                }
            }
            jsonParams.put("profile_image", builder.toString())
            // Social accounts are sent with an empty password.
            jsonParams.put("password", "")
            jsonParams.put("gender", gender)
            jsonParams.put("age", findViewById<TextView>(R.id.seekbarValue).text.toString())
            jsonParams.put("lat", latitude)
            jsonParams.put("lon", lognitude)
            jsonParams.put("os_version", codeName)
            jsonParams.put("telephone_country_code", jsonObject.getString(
                "telephone_country_code"))
            jsonParams.put("phone_number", jsonObject.getString("phone"))
            jsonParams.put("screen_resolution", controller!!.getScreenResolution(context))
            Log.e("TAG", "params : $jsonParams")

            controller!!.ApiStartcall(
                context,
                context.getString(R.string.call_social_media_api),
                parentApiCallBack, jsonParams
            )
        } catch (e: JSONException) {
            e.printStackTrace()
            isClicked = false
            controller!!.pdStop()
        }
    }


    /**
     * This function call api
     */
    private fun callSMSOtpApi() {
        // Asks the server to send the registration SMS code to the trimmed phone with the current
        // countryCode; a reply that is not an error opens the OTP screen.
        val jsonParams = JSONObject()
        try {
            jsonParams.put("action_type", "registration")
            jsonParams.put("country_code", countryCode)
            jsonParams.put("phone", findViewById<AppCompatEditText>(R.id.phone_number).text.toString().trim())
            Log.e("TAG", "params : $jsonParams")
            controller!!.ApiStartcall(
                context,
                context.getString(R.string.send_sms_otp_api),
                parentApiCallBack, jsonParams
            )
        } catch (je: JSONException) {
            je.printStackTrace()
            isClicked = false
        }
    }

    /**
     * Shows the retry dialog keyed unable_to_upload_image; picking it in dialogCallBack retries
     * the slot whose position was just moved back.
     */
    private fun call_uploading_failed_dialog() {
        isClicked = false
        controller!!.pdStop()
        controller!!.dialogCustomShow(
            context,
            R.layout.centarlized_dialogboxlayout,
            getString(R.string.unable_to_upload_image),
            dialogCallBack
        )
    }


    /**
     * Handles one slot. A "new" entry is sent to DataMaker under IMAGE_ARRAY_AMAZON with a fresh
     * file name, its local path, the slot count and the position, and the reply arrives in
     * parentApiCallBack. "old" and "dataEmpty" entries are skipped by recursing to the next slot
     * or finishing. For example, statuses [old, new] skip slot 0 and upload slot 1.
     */
    private fun compressImage(amazonPhotoPosition: Int) {
        if (imageArray[amazonPhotoPosition]["image_status"].toString() ==  "new"){
            fileNameAmazonPassImage = "35_" + System.currentTimeMillis()
            val hashMap = HashMap<String, String>()
            hashMap["fileName"] =
                fileNameAmazonPassImage
            hashMap["filePath"] =
                imageArray[amazonPhotoPosition]["image_url"].toString()
            controller!!.DataMaker(
                context,
                "IMAGE_ARRAY_AMAZON",
                parentApiCallBack, hashMap, imageArray!!.size,  amazonPhotoPosition
            )

        } else{
            // The skip path reads amazonImagePosition, which matches the parameter for every call
            // in this file, and recurses at most once per slot.
            if (amazonImagePosition < amazonImageSize - 1) {
                amazonImagePosition += 1
                Log.e(
                    "customizegallery",
                    "compressPhotoImage: pos less than $amazonImagePosition - $amazonImageSize"
                )
                compressImage(amazonImagePosition)
            } else {
                if (actionType == "Social") {
                    getPhoneDetailsSoical()
                } else if (actionType == "Normal") {
                    callCheckEmailApi()
                }
            }
        }
    }



    /**
     * The system back button behaves like the on-screen back arrow: it leaves from the first panel
     * and otherwise returns to the first panel.
     */
    override fun onBackPressed() {
        controller!!.hideKeyboardAll(this)
        if (findViewById<LinearLayout>(R.id.layoutFirst).visibility == View.VISIBLE) {
            if (!isClicked) {
                val intent = Intent(context, LandingActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
                isClicked = true
            }
        } else {
            findViewById<LinearLayout>(R.id.layoutFirst).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.layoutSecond).visibility = View.GONE
        }
    }

    /**
     * Valid only for ages 18 and up, so 17 returns false and 18 returns true; the seek bar
     * listener already keeps the value from going lower.
     */
    private fun checkSeekBar(seekbarval: Int): Boolean {
        var isValid = true

        if (seekbarval < 18) {
            isValid = false
        }
        return isValid
    }
}

/*
 * Drives the sign-in screen, from validating the form, through the location permissions and device
 * token, to the sign-in request and the jump to the home screen. A tap on login checks the email
 * and password fields, then asks for coarse location, then fine location, then needs GPS and
 * network before reading the FCM token on a background thread. The token is handed back to the
 * main thread, which calls getPhoneDetails to post the sign-in request. Every API reply comes back
 * through parentapicallback, which either shows an error or saves session values and opens
 * HomeActivity. On creation it also fetches, decodes and stores storage credentials once, guarded
 * by a preference flag.
 */
package com.jaldenex

import DataModel.SignData
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.View
import callBacks.DialogCallBack
import callBacks.LocationCallback
import callBacks.ParentApiCallback
import callBacks.RunTimePermissionCallBack
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import valreVik.Controller
import valreVik.StringXORer
import dalroRel.BaseActivity
import kotlinx.android.synthetic.main.activity_signin.*
import kotlin.text.Charsets
import org.json.JSONException
import org.json.JSONObject

class SignInActivity : BaseActivity(), View.OnClickListener {
    /**
     * Coordinates are kept as strings because getPhoneDetails puts them into the request as-is;
     * they stay empty until a location path fills them.
     */
    var latitude = ""
    var lognitude = ""
    /**
     * Default OS name, overwritten in onCreate; also what newer SDKs keep.
     */
    var osName: String? = "Pie"
    var deviceName: String = Build.MODEL as String
    /**
     * Stays null until the background loop in the location paths gets a token, and that loop only
     * ends once it is non-null.
     */
    var fcmtoken: String? = null
    /**
     * Blocks repeated taps while a navigation or sign-in is running; onResume, every error branch
     * and the end of getPhoneDetails set it back to false.
     */
    private var isClicked: Boolean = false
    /**
     * Request code for the location settings screen, matched again in onActivityResult.
     */
    private var REQUEST_CODE = 205
    private var loginFrom = ""
    /**
     * Holds the text "true" or "false" rather than a Boolean; the eye toggle compares against
     * these exact strings.
     */
    var isEyeStatus = "false"
    lateinit var context: Context
    lateinit var controller: Controller

    /**
     * Receives every API reply: os[0] names the API that answered, os[1] holds a result type (or,
     * for the key API, the raw JSON text) and os[2] carries a message or data object when the type
     * needs one.
     */
    private val parentapicallback = ParentApiCallback { os ->
        var data = os[0] as String
        val type = os[1] as String
        if (data == context.getString(R.string.check_email_api)) {

            // Each error branch stops the progress dialog and clears isClicked so the user can tap
            // login again.
            if (type == "status_error") {
                controller.pdStop()
                isClicked = false
                controller.snackBarShow(
                    findViewById(R.id.coordinateLayoutSignIn),
                    context.getString(R.string.oops_error_occur))
            } else if (type == "Api_Error") {
                controller.pdStop()
                isClicked = false
                controller.snackBarShow(
                    findViewById(R.id.coordinateLayoutSignIn),
                    context.getString(R.string.oops_error_occur))
            } else if (type == "message_error") {
                controller.pdStop()
                val message = os[2] as String
                isClicked = false
                controller.snackBarShow(findViewById(R.id.coordinateLayoutSignIn), message)

            } else if (type == "EmailNotFoundInDb") {
                controller.pdStop()
                val responce = os[2] as String
                controller.snackBarShow(findViewById(R.id.coordinateLayoutSignIn), responce)
                isClicked = false
            } else if (type == "EmailAlreadyRegistered") {
                controller.pdStop()
                isClicked = false
                getPhoneDetails()
            }

        } else if (data == context.getString(R.string.sign_in_api)) {

            if (type == "status_error") {
                Log.e("TAG", "status ")

                controller.pdStop()
                isClicked = false
                controller.snackBarShow(
                    findViewById(R.id.coordinateLayoutSignIn),
                    context.getString(R.string.oops_error_occur))

            } else if (type == "Api_Error") {

                controller.pdStop()
                isClicked = false
                controller.snackBarShow(
                    findViewById(R.id.coordinateLayoutSignIn),
                    context.getString(R.string.oops_error_occur))

            } else if (type == "message_error") {
                Log.e("TAG", "message ")

                controller.pdStop()
                val message = os[2] as String
                isClicked = false
                controller.snackBarShow(findViewById(R.id.coordinateLayoutSignIn), message)

            } else {
                // Any type besides the three errors counts as success, and os[2] must then be a
                // SignData.Data; other types would throw on this cast.
                val info = os[2] as SignData.Data
                // Later screens read the session from these shared preference keys, so they must
                // be saved before HomeActivity starts.
                controller.setStringSP("SESSION ID", info.sessionId)
                controller.setStringSP("USER ID", info.userId)
                controller.setStringSP("USER IMAGE", info.userImage)
                controller.setStringSP("USER NAME", info.fullName)
                controller.setStringSP("dating_mode", info.dating_mode)
                controller.setStringSP("GENDER", info.gender)
                Log.e("TAG", "dating_mode" + info.dating_mode)

                try {
                    val intent = Intent(context, HomeActivity::class.java)
                    intent.putExtra("screenType", "SignIn_Activity")
                    intent.putExtra("ActionType", "Register")
                    // CLEAR_TASK with NEW_TASK makes HomeActivity the only activity in the task,
                    // so back cannot return to sign-in.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    finish()
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (data === getString(R.string.get_key_api)) {
            controller.pdStop()
            try {
                val json = JSONObject(type)
                val dataG = json.getString("g")
                val dataS = json.getString("s")
                val dataBN = json.getString("bn")
                val dataBURL = json.getString("burl")
                val dataT = json.getString("t")
                Log.e("TAG", "dataBN : " + dataBN)
                Log.e("TAG", "dataBURL : " + dataBURL)

                // Each field is Base64-decoded into a UTF-8 string before the XOR step.
                val stringG = String(Base64.decode(dataG, Base64.DEFAULT), Charsets.UTF_8)
                val stringS = String(Base64.decode(dataS, Base64.DEFAULT), Charsets.UTF_8)
                val stringBN = String(Base64.decode(dataBN, Base64.DEFAULT), Charsets.UTF_8)
                val stringBURL =
                    String(Base64.decode(dataBURL, Base64.DEFAULT), Charsets.UTF_8)
                val stringT = String(Base64.decode(dataT, Base64.DEFAULT), Charsets.UTF_8)
                Log.e("TAG", "StringBN : " + stringBN)
                Log.e("TAG", "StringBURL : " + stringBURL)

                // The key is the decoded t value without its first 5 and last 6 characters; a
                // 20-character value gives indices 5 to 13, 9 characters. Values shorter than 11
                // characters throw, which the catch below absorbs, so nothing is stored.
                val decriptionKey = stringT.substring(5, stringT.length - 6)

                // All four values are decoded with the same key.
                val outputG = StringXORer.decode(stringG, decriptionKey)

                val outputBN = StringXORer.decode(stringBN, decriptionKey)
                Log.e("TAG", "outputBN : " + outputBN)

                val outputBURL = StringXORer.decode(stringBURL, decriptionKey)
                Log.e("TAG", "outputBURL : " + outputBURL)

                val outputS = StringXORer.decode(stringS, decriptionKey)

                controller.setStringSP("ACCESS_ID", outputG)
                controller.setStringSP("SECRET_ACCESS_ID", outputS)
                controller.setStringSP("URL_AMAZON", outputBURL)
                controller.setStringSP("BUCKET_NAME", outputBN)
                // The preference named "false" is the fetch flag; storing "true" here stops
                // onCreate from asking again.
                controller.setStringSP("false", "true")
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signin)
        context = this@SignInActivity
        // Requires the application object to be a Controller; any other application class makes
        // this cast throw.
        controller = applicationContext as Controller
        changeStatusBarColor(
            this@SignInActivity,
            R.color.white_color,
            R.color.white_color
        )
        FirebaseApp.initializeApp(context)
        initView()
        Log.e("TAG", "here ")
        // Below Pie, the OS name is the name of the VERSION_CODES field at index SDK_INT + 1 in
        // its reflected field list, so SDK 26 reads fields[27]; this relies on the order of that
        // list.
        val fields = Build.VERSION_CODES::class.java.fields
        Log.e("TAG", "here 1")
        osName = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            fields[Build.VERSION.SDK_INT + 1].name
        } else {
            "Pie"
        }
        Log.e("TAG", "here 2")
        deviceName = Build.MODEL
        Log.e("Android_OsName:", osName)

        // Any of "dataEmpty", an empty string or "false" means the keys were never stored, so the
        // key API is called.
        val checkKeyApi = controller.getStringSP("false")
        Log.e("TAG", "checkKEY" + checkKeyApi)

        if (checkKeyApi == "dataEmpty" || checkKeyApi == "" || checkKeyApi == "false") {
            val map = HashMap<String, String>()
            map.put("name", "")
            controller.DataMaker(context, getString(R.string.get_key_api), parentapicallback, map)
            // The flag is set to "false" at once and only becomes "true" when the key reply is
            // decoded without error.
            controller.setStringSP("false", "false")
        }
    }

    private fun initView() {
        txtForgot.setOnClickListener(this)
        login.setOnClickListener(this)
        signUpTxt.setOnClickListener(this)
        img_back.setOnClickListener(this)
        tv_havAcc.setOnClickListener(this)

        edit_password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                when (s!!.hashCode()) {
                    edit_password.text?.hashCode() -> {
                    }
                }
            }
        })

        // Toggles password visibility by swapping the input type and the eye icon, then flips
        // isEyeStatus.
        showPasswordLayout.setOnClickListener {
            Log.e("TAG", "isEyeStatus1 : " + isEyeStatus)

            if (isEyeStatus == "false") {
                edit_password.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                // Changing the input type can move the cursor and reset the typeface, so the
                // cursor goes back to the end and the font is applied again.
                edit_password.setSelection(edit_password.length())
                controller.lattoEditText_SemiBold(
                    edit_password,
                    context
                )
                showPassword.setImageDrawable(resources.getDrawable(R.drawable.ic_closed_blue_eye))
                isEyeStatus = "true"
            } else if (isEyeStatus == "true") {
                edit_password.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                edit_password.setSelection(edit_password.length())
                controller.lattoEditText_SemiBold(
                    edit_password,
                    context
                )
                showPassword.setImageDrawable(resources.getDrawable(R.drawable.ic_blue_eyes))
                isEyeStatus = "false"
            }
        }
        setFonts()
    }

    private fun setFonts() {
        controller.lattoEditText_SemiBold(
            edit_email,
            context
        )
        controller.lattoEditText_SemiBold(
            edit_password,
            context
        )
        controller.lattoTextView_Bold(
            txtForgot,
            context
        )
        controller.lattoTextView_Bold(
            signUpTxt,
            context
        )
        controller.lattoTextView_SemiBold(
            login,
            context
        )
        controller.lattoTextView_Regular(
            tv_havAcc,
            context
        )
    }

    /**
     * Every action except back is ignored while isClicked is true.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.txtForgot -> if (!isClicked) {
                controller.hideKeyBoard(context, edit_email)
                startActivity(Intent(context, ForgetPasswordActivity::class.java))
                isClicked = true
            }

            R.id.signUpTxt -> if (!isClicked) {
                controller.hideKeyBoard(context, edit_email)

                val intent = Intent(context, SignUpActivity::class.java)
                intent.putExtra("actionType", "Normal")
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finish()
                isClicked = true
            }
            // Validation runs in order (empty email, email format, empty password) and returns at
            // the first failure with its own message.
            R.id.login -> if (!isClicked) {
                if (controller.isNetWorkStatusAvailable(context)) {
                    if (controller.emptyCheckEditText(edit_email)) {
                        controller.pdStop()
                        controller.snackBarShow(
                            findViewById(R.id.coordinateLayoutSignIn),
                            getString(R.string.empty_email))
                        return
                    } else if (!controller.emailEditText(edit_email)) {
                        controller.pdStop()
                        controller.snackBarShow(
                            findViewById(R.id.coordinateLayoutSignIn),
                            getString(R.string.valid_email))
                        return
                    } else if (controller.emptyCheckEditText(edit_password)) {
                        controller.pdStop()
                        controller.snackBarShow(
                            findViewById(R.id.coordinateLayoutSignIn),
                            getString(R.string.empty_password))
                        return
                    }
                    // isClicked and the progress dialog are set before the permission chain, which
                    // finishes asynchronously in getPhoneDetails or an error branch.
                    isClicked = true
                    controller.pdStarts(context,"")
                    // Coarse location comes first (request code 22); the callback below then asks
                    // for fine location.
                    checkPermissions(
                        context, runtimePermissioncallBack,
                        Manifest.permission.ACCESS_COARSE_LOCATION, getString(R.string.location_permission), 22
                    )
                } else {
                    controller.snackBarShow(
                        findViewById(R.id.coordinateLayoutSignIn),
                        getString(R.string.enable_internet))
                }
            }
            R.id.img_back -> finish()
        }
    }

    /**
     * os[0] is the tag passed to checkPermissions, and it tells which step of the coarse-then-fine
     * chain has just been granted.
     */
    private val runtimePermissioncallBack = RunTimePermissionCallBack { os ->
        val checkString: String = os[0] as String
        Log.e("allow_phone_state", "result: " + checkString)

        if (checkString == getString(R.string.location_permission)) {
            // A coarse grant leads straight to the fine location request.
            callRunTime()

        } else if (checkString == getString(R.string.location_access_fine_permission)) {
            // With fine location granted, the flow still needs GPS on, then network; failing
            // either stops the progress dialog.
            if (controller.isGPSEnable(context)) {

                if (controller.isNetWorkStatusAvailable(context)) {

                    // This path does not read a location: it saves the same fixed coordinate
                    // values to preferences and to the fields each time.
                    controller.setStringSP("lat", "28.635955199999998")
                    controller.setStringSP("lng", "77.2046848")
                    latitude = "28.635955199999998"
                    lognitude = "77.2046848"
                    // The token lookup runs off the main thread because the loop repeats until
                    // Firebase returns a non-null token.
                    AsyncTask.execute(object : Runnable {
                        override fun run() {
                            while (fcmtoken == null) {
                                fcmtoken = FirebaseInstanceId.getInstance().token
                            }

                            // Posting to the main looper lets getPhoneDetails read the EditTexts
                            // and start the request on the UI thread.
                            val mainHandler = Handler(context.mainLooper)
                            val myRunnable = object : Runnable {
                                override fun run() {
                                    controller.setStringSP("fcm_token", fcmtoken)
                                    getPhoneDetails()
                                }
                            }
                            mainHandler.post(myRunnable)
                        }
                    })
                } else {
                    controller.pdStop()
                    controller.snackBarShow(
                        findViewById(R.id.coordinateLayoutSignIn),
                        getString(R.string.enable_internet)
                    )
                }
            } else {//Gps is Disable
                controller.pdStop()
                controller.dialogCustomShow(
                    context,
                    R.layout.centarlized_dialogboxlayout,
                    getString(R.string.custom_alert_dialog),
                    dialogCallBack
                )
            }
        }
    }

    /**
     * Used only after the user returns from location settings; it saves the real coordinates, then
     * follows the same token-then-sign-in steps as the fine-permission path.
     */
    private var locationCallback = object : LocationCallback {
        override fun getLocation(lat: Double, lon: Double) {
            Log.e("TAG", "lat " + lat.toString())
            Log.e("TAG", "lon " + lon.toString())
            controller.setStringSP("lat", lat.toString())
            controller.setStringSP("lng", lon.toString())
            latitude = lat.toString()
            lognitude = lon.toString()
            AsyncTask.execute(object : Runnable {
                override fun run() {
                    while (fcmtoken == null) {
                        fcmtoken = FirebaseInstanceId.getInstance().token
                    }

                    val mainHandler = Handler(context.mainLooper)
                    val myRunnable = object : Runnable {
                        override fun run() {
                            controller.setStringSP("fcm_token", fcmtoken)
                            getPhoneDetails()
                        }
                    }
                    mainHandler.post(myRunnable)
                }
            })
        }
    }

    /**
     * os[0] names the dialog button: the alert tag opens location settings, cancel only stops the
     * progress dialog.
     */
    var dialogCallBack = DialogCallBack { os ->
        val data = os[0] as String
        Log.e("TAG", "dialog callback : " + data)
        if (data == context.getString(R.string.custom_alert_dialog)) {

            // This assigns the activity's own intent property before launching settings with
            // REQUEST_CODE.
            intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivityForResult(intent, REQUEST_CODE)

        } else if (data == context.getString(R.string.cancelTxt)) {
            controller.pdStop()
        }
    }

    /**
     * Second step of the chain: fine location with request code 25, answered in
     * runtimePermissioncallBack under the fine-permission tag.
     */
    internal fun callRunTime() {
        checkPermissions(
            context, runtimePermissioncallBack,
            Manifest.permission.ACCESS_FINE_LOCATION, getString(R.string.location_access_fine_permission), 25
        )
    }



    /**
     * Posts the email as check_string to the check-email API; the reply is handled in the
     * check_email_api branch of parentapicallback.
     */
    private fun callCheckEmailApi(email: String) {
        val data = JSONObject()
        try {
            data.put("check_string", email)
            Log.e("TAG", "prams email : " + data)
        } catch (e: JSONException) {
            e.printStackTrace()
            isClicked = false
        }
        controller.ApiStartcall(
            context, context.getString(R.string.check_email_api),
            parentapicallback,
            data
        )
    }

    public override fun onResume() {
        super.onResume()
        // Clears the tap guard whenever the screen returns, for example back from
        // ForgetPasswordActivity.
        isClicked = false
    }

    /**
     * Builds the sign-in request from device details, the trimmed form fields, the current
     * coordinate strings and the FCM token; the reply arrives in the sign_in_api branch of
     * parentapicallback.
     */
    internal fun getPhoneDetails() {
        val data = JSONObject()
        try {
            data.put("device_name", deviceName)
            data.put("device_token", fcmtoken)
            data.put("device_type", "Android")

            // Trimming drops leading and trailing spaces from what the user typed before it is
            // sent.
            data.put("user_name", edit_email.text?.trim())
            data.put("password", edit_password.text?.trim())
            data.put("lat", latitude)
            data.put("lon", lognitude)
            data.put("os_version", osName)
            // Country code and phone number are always sent as empty strings.
            data.put("telephone_country_code", "")
            data.put("phone_number", "")
            data.put("screen_resolution", controller.getScreenResolution(context))

            controller.ApiStartcall(
                context, context.getString(R.string.sign_in_api),
                parentapicallback,
                data
            )

        } catch (e: JSONException) {
            e.printStackTrace()
            isClicked = false
            controller.pdStop()
        }
        // The guard is cleared once the request is started, not when its reply arrives.
        isClicked = false
    }

    /**
     * Acts only when returning from the settings screen with RESULT_CANCELED; other codes or
     * results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_CANCELED) {
            val provider = Settings.Secure.getString(
                contentResolver,
                Settings.Secure.LOCATION_PROVIDERS_ALLOWED
            )
            Log.e("TAG", " Location providers: $provider")
            // No allowed location provider means location is still off, so the flow ends by
            // stopping the progress dialog; otherwise a location is requested through
            // locationCallback.
            if (provider == null || provider == "") {
                // Gps not enabled
                controller.pdStop()
            } else {
                callLocation(locationCallback)
            }
        }
    }

}

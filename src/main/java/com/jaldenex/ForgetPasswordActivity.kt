/*
 * Runs a screen where the user enters a phone number and country code to request a password-reset
 * SMS OTP. On creation it asks for phone-state permission. When the callback reports the allow
 * result, the country code is read from the SIM through the application's Controller. The country
 * picker, returning under request code 101, can replace that code. Typing toggles the send
 * button's style, and tapping it checks network, emptiness and length before sending the request.
 * The response callback shows a message and, on success, opens EnterOtp with the code and number.
 */
package com.jaldenex

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View

import callBacks.ParentApiCallback
import callBacks.RunTimePermissionCallBack

import valreVik.Controller

import dalroRel.BaseActivity

import kotlinx.android.synthetic.main.activity_forget_password.*

import org.json.JSONException
import org.json.JSONObject

class ForgetPasswordActivity : BaseActivity(), View.OnClickListener {
    private lateinit var controller: Controller
    private var countryCode: String? = null
    private lateinit var context: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forget_password)
        context = this
        controller = context.applicationContext as Controller
        changeStatusBarColor(context, R.color.colorPrimary, R.color.colorPrimary)
        initView()
        // runtimePermissionCallBack is declared below, but property initializers run at
        // construction, so it is already set when this call uses it.
        checkPermissions(context, runtimePermissionCallBack, Manifest.permission.READ_PHONE_STATE, getString(R.string.allow_access_phone_state), 30)

    }

    private val runtimePermissionCallBack = object : RunTimePermissionCallBack {
        override fun GetPermissionResult(objects: Array<Any?>?) {
            // Only the first element is read, as a string. Only a match with the allow message
            // updates the code. The SIM code then gets a "+" prefix, so "91" is shown as "+91".
            val resson = objects!![0] as String

            Log.e("allow_phone_state", "result: $resson")
            if (resson == getString(R.string.allow_access_phone_state)) {
                countryCode = controller.getCountryCodeFromSim(context)
                telceCountryCodeTxt.text = "+$countryCode"
            }
        }
    }

    private fun initView() {
        send_otp.setOnClickListener(this)
        layoutCountry.setOnClickListener(this)
        img_back.setOnClickListener(this)

        phone_number.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // only react when the edited text belongs to the phone number field
                if (p0!!.hashCode() == phone_number.text.hashCode()) {
                    // This only styles the button and never disables it, so onClick must validate
                    // again. For example, 9 characters give the filled style and 4 give the blank
                    // one.
                    if (phone_number.length() in 5..15) {
                        send_otp.background = context.getDrawable(R.drawable.rounded_corner_btn)
                        send_otp.setTextColor(context.getColor(R.color.white_color))
                    } else {
                        send_otp.background = context.getDrawable(R.drawable.rounded_corner_blank)
                        send_otp.setTextColor(context.getColor(R.color.text_color))

                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }


        })

    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.img_back -> {
                onBackPressed()
            }
            R.id.layoutCountry -> {
                var intent = Intent(context, CountryCodeScreen::class.java)
                startActivityForResult(intent, 101)
            }

            R.id.send_otp -> {
                // Checks run in a fixed order: network first, then empty input, then length. Each
                // failure shows its own snackbar and stops there.
                if (controller.isNetWorkStatusAvailable(context)) {
                    if (controller.emptyCheckEditText(phone_number)) {
                        controller.snackBarShow(coordinateLayoutForgotPassword, getString(R.string.empty_registered_phoneno))
                    } else {
                        // The bounds 4 and 17 go to Controller's check, which is a different pair
                        // from the 5..15 range that drives the button style.
                        if (controller.editTextLength(phone_number, 4, 17)) {
                            callSmsOtpApi()
                        } else {
                            controller.snackBarShow(coordinateLayoutForgotPassword, getString(R.string.phone_number_invalid))
                        }

                    }
                } else {
                    controller.snackBarShow(coordinateLayoutForgotPassword, getString(R.string.enable_internet))
                }
            }
        }
    }

    private fun callSmsOtpApi() {
        // The progress dialog stays up until the callback sees a response whose action matches the
        // SMS OTP request name.
        controller.pdStarts(context, "")
        val params = JSONObject()
        try {
            params.put("action_type", "forgot_password")
            // The country code is the displayed text, trimmed, so it carries the "+" only when it
            // was set from the SIM path.
            params.put("country_code", telceCountryCodeTxt.text.trim())
            params.put("phone", phone_number.text?.trim())
            Log.e("TAG", "params : $params")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The request name string doubles as the action key that parentApiCallback compares, so
        // both must use the same resource.
        controller.ApiStartcall(context, context.getString(R.string.send_sms_otp_api), parentApiCallback, params)
    }

    private var parentApiCallback: callBacks.ParentApiCallback =
        object : callBacks.ParentApiCallback {
            override fun Data_call_back(objects: Array<Any?>?) {
                // Index 0 holds the action and index 1 the result. Three marker strings mean
                // errors, and any other result is treated as the success message.
                val action = objects!![0] as String
                val result = objects[1] as String
                if (action == context.getString(R.string.send_sms_otp_api)) {
                    controller.pdStop()
                    if (result == "status_error") {
                        controller.snackBarShow(coordinateLayoutForgotPassword, context.getString(R.string.oops_error_occur))
                    } else if (result == "Api_Error") {
                        controller.snackBarShow(coordinateLayoutForgotPassword, context.getString(R.string.oops_error_occur))
                    } else if (result == "message_error") {
                        // For message_error, the server's text is expected at index 2.
                        val strmsg= objects[2] as String
                        controller.snackBarShow(coordinateLayoutForgotPassword,strmsg)
                    }else {
                        controller.snackBarShow(coordinateLayoutForgotPassword, result)
                        controller.hideKeyBoard(context, phone_number)
                        val intent = Intent(context, EnterOtp::class.java)
                        intent.putExtra("actionType","forgot_password")
                        intent.putExtra("otp_type",context.getString(R.string.sms_otp_type))
                        // These values are read from the views when the response arrives, not
                        // taken from the params that were sent.
                        intent.putExtra("telecountrycode",telceCountryCodeTxt.text.trim())
                        intent.putExtra("phone_or_email",phone_number.text?.trim())
                        startActivity(intent)
                    }
                }

            }
        }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                // The picker's "result" extra replaces the displayed code as it is, with no "+"
                // added, unlike the SIM path.
                countryCode = data!!.getStringExtra("result") as String
                Log.e("TAG", "countryCode : $countryCode")
                telceCountryCodeTxt.text = countryCode
            }
        }
    }
}

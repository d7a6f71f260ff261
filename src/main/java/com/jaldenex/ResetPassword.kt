/*
 * Validates the new password fields and submits them by one of two flows. The forgotten-password
 * flow sends reset_password_api with either email or country_code and phone, chosen by whether
 * phone_or_email contains an @. The change-password flow first posts the old password to
 * verify_old_password_api, and only on OldPasswordMatch sends the new one to
 * update_old_password_api. Every reply lands in parentApiCallback, which stops the progress dialog
 * and acts on the result key.
 */
package com.jaldenex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText

import callBacks.ParentApiCallback

import dalroRel.BaseActivity

import org.json.JSONObject

import valreVik.APIDetails
import valreVik.Controller

/**
 * Sets a new password: after a forgotten-password OTP (actionType "forgot_password", extras
 * phone_or_email and country_code), or from the settings (actionType R.string.change_password),
 * where the current password is checked first.
 */
class ResetPassword : BaseActivity(), View.OnClickListener {
    private lateinit var controller: Controller
    private lateinit var context: Context
    private var actionType: String? = null
    private lateinit var oldPassword: EditText
    private lateinit var password: EditText
    private lateinit var confirmPassword: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password)
        context = this
        controller = context.applicationContext as Controller
        actionType = intent.getStringExtra("actionType")
        oldPassword = findViewById(R.id.old_password)
        password = findViewById(R.id.password)
        confirmPassword = findViewById(R.id.confirmPassword)
        // Only the change-password flow shows the old-password field; in the other flow it is
        // never checked.
        if (isChangePassword()) {
            findViewById<View>(R.id.old_password_layout).visibility = View.VISIBLE
        }
        findViewById<View>(R.id.img_back).setOnClickListener(this)
        findViewById<View>(R.id.Submit).setOnClickListener(this)
    }

    private fun isChangePassword() = actionType == getString(R.string.change_password)

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.img_back -> onBackPressed()
            R.id.Submit -> {
                // Checks run in this order and stop at the first failure: old password (change
                // flow only), both new fields filled, the two matching, then network; no request
                // goes out until all pass.
                if (isChangePassword() && controller.emptyCheckEditText(oldPassword)) {
                    showMessage(getString(R.string.empty_password))
                } else if (controller.emptyCheckEditText(password) || controller.emptyCheckEditText(confirmPassword)) {
                    showMessage(getString(R.string.empty_new_confirm_password))
                } else if (password.text.toString() != confirmPassword.text.toString()) {
                    showMessage(getString(R.string.newpassword_confirmpassword_notmatch))
                } else if (!controller.isNetWorkStatusAvailable(context)) {
                    showMessage(getString(R.string.enable_internet))
                } else if (isChangePassword()) {
                    val params = JSONObject()
                    params.put("session_id", controller.getStringSP("SESSION ID"))
                    params.put("old_password", oldPassword.text.toString())
                    callApi(R.string.verify_old_password_api, params)
                } else {
                    val phoneOrEmail = intent.getStringExtra("phone_or_email")
                    val params = JSONObject()
                    // An @ anywhere makes the value an e-mail, so "a@b" goes as email while
                    // "5551234" goes as phone with the country_code extra; a missing
                    // phone_or_email extra throws at the !!.
                    if (phoneOrEmail!!.contains("@")) {
                        params.put("email", phoneOrEmail)
                    } else {
                        params.put("country_code", intent.getStringExtra("country_code"))
                        params.put("phone", phoneOrEmail)
                    }
                    params.put("password", password.text.toString())
                    callApi(R.string.reset_password_api, params)
                }
            }
        }
    }

    /**
     * Shows the progress dialog before each request; parentApiCallback stops it on every reply, so
     * each callApi is matched by one pdStop.
     */
    private fun callApi(api: Int, params: JSONObject) {
        controller.pdStarts(context, "")
        controller.ApiStartcall(context, getString(api), parentApiCallback, params)
    }

    private fun showMessage(message: String) {
        controller.snackBarShow(findViewById<View>(R.id.coordinateLayout), message)
    }

    private val parentApiCallback = object : ParentApiCallback {
        override fun Data_call_back(objects: Array<Any?>?) {
            val action = objects!![0] as String
            val result = objects[1] as String
            controller.pdStop()
            when (result) {
                // The old password was accepted: the change flow's second request sends the new
                // password, read from the field at this moment, and callApi shows the dialog again
                // after the pdStop above.
                APIDetails.OldPasswordMatch -> {
                    val params = JSONObject()
                    params.put("session_id", controller.getStringSP("SESSION ID"))
                    params.put("new_password", password.text.toString())
                    callApi(R.string.update_old_password_api, params)
                }
                APIDetails.updated_password -> {
                    controller.toastShow(context, "Password updated")
                    // Both flows end in updated_password; only the forgotten-password flow clears
                    // the task and opens sign-in, while the change flow just finishes back to the
                    // previous screen.
                    if (action == getString(R.string.reset_password_api)) {
                        val intent = Intent(context, SignInActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                    }
                    finish()
                }
                "InvalidUser" -> {
                    // The session was rejected, so the shared preferences are cleared before the
                    // screen is closed through CloseActivityAfterHold.
                    showMessage(getString(R.string.oops_session_expire))
                    controller.clearSharedPreference()
                    controller.CloseActivityAfterHold(context, "ResetPassword")
                }
                "message_error" -> showMessage(objects[2] as String)
                else -> showMessage(getString(R.string.oops_error_occur))
            }
        }
    }
}

/*
 * Runs the one-time-code screen for registration or password reset, using the sign-up payload and
 * the phone or email passed in by the previous screen. Tapping the verify button sends the entered
 * code to the SMS or email verify API, and tapping resend asks for a new code, while a 45-second
 * countdown updates a label. Every API call goes through parentApiCallback, so each reply comes
 * back to getApiResponse, which picks a branch from the API name and status. After a successful
 * check, the screen either calls sign-up, moves to ResetPassword at once, or posts a delayed
 * runnable that opens the next screen.
 */
package com.jaldenex;

import DataModel.SignData;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import callBacks.ParentApiCallback;

import valreVik.Controller;

import dalroRel.BaseActivity;
import dalroRel.Pinview;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class EnterOtp extends BaseActivity implements View.OnClickListener {


    private Context context;
    private Controller controller;
    private CoordinatorLayout coordinateLayoutEnterOTP;
    private ImageView imageBack;
    /**
     * Static, so it always points at the verify button of the instance whose initView ran last.
     */
    public static TextView continueTxt;
    private TextView resendOTPTxt, enterOtpTxt, OtpContentTxt, timer;
    private Pinview otp_txt;
    private ParentApiCallback parentApiCallback;
    /**
     * call_type starts as "send" and becomes "resend" after the resend link sends a request, which
     * changes the confirmation text shown for the send-email reply.
     */
    private String otp_type = "", call_type = "send", actionType = "", phone_or_email = "", telecountrycode = "";
    /**
     * Sign-up payload from the previous screen, filled only for registration and sent as-is to the
     * sign-up API once the SMS code is verified.
     */
    private JSONObject jsonObject;
    private HashMap<String, String> dataPass;
    private Intent intent;
    /**
     * These user fields stay empty until a successful sign-up reply fills them, and the delayed
     * runnable writes them to preferences again.
     */
    private String userID = "";
    private String userName = "";
    private String sessionId = "";
    private String userImage = "";
    private String userType = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_otp);
        context = EnterOtp.this;
        controller = (Controller) context.getApplicationContext();
        changeStatusBarColor(context, R.color.colorPrimary, R.color.colorPrimary);
        try {
            // If the extras or a key are missing, the exception is caught and the fields keep
            // their "" defaults, so none of the text branches in initView match.
            actionType = getIntent().getExtras().get("actionType").toString();
            Log.e("TAG", "Enter Otp : otp_type came from SignUp Sceen ===   " + otp_type + " -" + actionType);

            // Only registration reads jsonObject; forgot_password reads the same three contact
            // extras and leaves jsonObject null.
            if (actionType.equals("registration")) {
                jsonObject = new JSONObject(getIntent().getExtras().get("jsonObject").toString());
                telecountrycode = getIntent().getExtras().get("telecountrycode").toString();
                phone_or_email = getIntent().getExtras().get("phone_or_email").toString();
                otp_type = getIntent().getExtras().get("otp_type").toString();
                Log.e("TAG", "EnterOtpIntent  " + otp_type + " " + telecountrycode + " " + phone_or_email + " " + jsonObject);
            } else if (actionType.equals("forgot_password")) {
                otp_type = getIntent().getExtras().get("otp_type").toString();
                telecountrycode = getIntent().getExtras().get("telecountrycode").toString();
                phone_or_email = getIntent().getExtras().get("phone_or_email").toString();
            }
        } catch (Exception exception) {
            Log.e("Exception", "Exception" + exception);
        }

        //callback
        callback();
        //views initialization
        initView();
    }

    /**
     * Wraps getApiResponse in a lambda, so every reply from controller.ApiStartcall lands in that
     * one dispatcher.
     */
    private void callback() {
        parentApiCallback = (args) -> getApiResponse(args);
    }


    @Override
    protected void onDestroy() {
        // Stops the countdown and drops any pending delayed navigation, so neither updates views
        // nor starts an activity after this screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        holdHandler.removeCallbacks(mMyRunnable);
        super.onDestroy();
    }

    private void initView() {
        timer = findViewById(R.id.timer);
        enterOtpTxt = findViewById(R.id.enterOtpTxt);
        resendOTPTxt = findViewById(R.id.resendTxt);
        OtpContentTxt = findViewById(R.id.OtpContentTxt);
        imageBack = findViewById(R.id.imageBack);
        imageBack.setOnClickListener(this);

        otp_txt = findViewById(R.id.otp_txt);
        continueTxt = findViewById(R.id.verify_now);

        // Headline and body text depend on both otp_type and actionType, so initView has to run
        // after the extras are read.
        if (otp_type.equals(context.getString(R.string.email_otp_type))) {
            if (actionType.equals("registration")) {
                enterOtpTxt.setText(getString(R.string.enter_otp));
                continueTxt.setText(getString(R.string.verify_now));
            } else if (actionType.equals("forgot_password")) {
                OtpContentTxt.setText(getString(R.string.enter_otp_message));
                enterOtpTxt.setText(getString(R.string.enter_otp));
            }
        } else if (otp_type.equals(context.getString(R.string.sms_otp_type))) {
            if (actionType.equals("registration")) {
                OtpContentTxt.setText(getString(R.string.enter_otp_message));
                enterOtpTxt.setText(getString(R.string.enter_otp));
            } else if (actionType.equals("forgot_password")) {
                OtpContentTxt.setText(getString(R.string.enter_otp_message));
                enterOtpTxt.setText(getString(R.string.enter_otp));
            }
        }

        coordinateLayoutEnterOTP = findViewById(R.id.coordinateLayoutEnterOTP);
        // Shows the full time before the first tick writes its own value.
        timer.setText("00:45");
        continueTxt.setOnClickListener(this);
        resendOTPTxt.setOnClickListener(this);
        startTimer();


        otp_txt.requestFocus();
        otp_txt.setTextColor(context.getColor(R.color.white_color));

        // Restyles the verify button as the user types: any entered digit gives the filled look,
        // and an empty field gives the blank look.
        otp_txt.setPinViewEventListener(new Pinview.PinViewEventListener() {
            @Override
            public void onDataEntered(Pinview pinview, boolean fromUser) {
                Log.e("TAG", "Vlaue length : " + otp_txt.getValue().toString().length());
                if (otp_txt.getValue().toString().length() > 0) {
                    continueTxt.setBackground(context.getDrawable(R.drawable.round_corner_otp));
                    continueTxt.setTextColor(context.getColor(R.color.white_color));
                } else {
                    continueTxt.setBackground(context.getDrawable(R.drawable.rounded_corner_blank));
                    continueTxt.setTextColor(context.getColor(R.color.text_color));
                }
            }
        });
        setFonts();
    }

    private void setFonts() {
        controller.lattoTextView_Bold(enterOtpTxt, context);
        controller.lattoTextView_Regular(OtpContentTxt, context);
        controller.lattoTextView_Regular(resendOTPTxt, context);
    }

    private void startTimer() {
        // Runs for 45000 ms and ticks about every 1000 ms. Each tick shows the current counter and
        // then decrements it.
        countDownTimer = new CountDownTimer(45000, 1000) {
            public void onTick(long millisUntilFinished) {
                // The label comes from counter, not from millisUntilFinished. For example, counter
                // 45 shows "00:45", and counter 7 gets a zero pad and shows "00:07".
                String mTimer = ("00" + ":" + (counter < 10 ? "0" : "") + String.valueOf(counter));
                timer.setText(mTimer);
                counter--;
            }

            // When the time runs out, the label goes back to "00:45" and the resend link is
            // recoloured and made clickable.
            public void onFinish() {
                timer.setText("00:45");
                resendOTPTxt.setTextColor(getResources().getColor(R.color.btn_color));
                resendOTPTxt.setClickable(true);
            }
        }.start();
    }

    /**
     * Goes down by one on every tick, and only startTimer reads or changes it.
     */
    public int counter = 45;

    private CountDownTimer countDownTimer;


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.verify_now:
                int length = otp_txt.getValue().toString().length();
                Log.e("Otplength", "- " + length);
                // Needs at least four characters. With three entered, no API is called and a
                // snackbar asks for the code. The email type goes to the email verify call, and
                // any other otp_type, including "", goes to SMS verify.
                if (length > 3) {
                    controller.hideKeyBoard(context, otp_txt);
                    if (otp_type.equals(context.getString(R.string.email_otp_type))) {
                        verifyEmailOtpApi();
                    } else {
                        verifySmsOtpApi();
                    }
                } else {
                    Log.e("Otplength", "2- " + length);
                    controller.hideKeyBoard(context, otp_txt);
                    controller.snackBarShow(coordinateLayoutEnterOTP, getString(R.string.enter_otp_number));
                }
                break;
            case R.id.imageBack:
                controller.hideKeyBoard(context, otp_txt);
                onBackPressed();
                break;
            case R.id.resendTxt:
                if (controller.isNetWorkStatusAvailable(context)) {
                    // A resend request is sent only when the controller reports a network
                    // connection; otherwise a snackbar asks the user to turn on internet.
                    otp_txt.setHint("0");
                    if (otp_type.equals(context.getString(R.string.sms_otp_type))) {
                        callSmsOtpApi();
                    } else if (otp_type.equals(context.getString(R.string.email_otp_type))) {
                        callEmailOtpApi();
                    }
                    // Set after the request is issued. Only the send-email reply branch reads it,
                    // to choose the resend message.
                    call_type = "resend";
                } else {
                    controller.snackBarShow(coordinateLayoutEnterOTP, getString(R.string.enable_internet));
                }
                break;

        }
    }

    private void callSmsOtpApi() {
        // Paired with controller.pdStop(), which each reply branch in getApiResponse calls first.
        controller.pdStarts(context, "");
        JSONObject params = new JSONObject();
        try {
            // The SMS send request includes action_type, but the SMS verify request does not.
            params.put("action_type", actionType);
            params.put("country_code", telecountrycode);
            params.put("phone", phone_or_email);
            Log.e("TAG", "params : " + params);

        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        controller.ApiStartcall(context, context.getString(R.string.send_sms_otp_api), parentApiCallback, params);
    }

    private void verifySmsOtpApi() {
        controller.pdStarts(context, "");
        JSONObject params = new JSONObject();
        try {
            params.put("country_code", telecountrycode);
            params.put("otp", otp_txt.getValue().toString());
            params.put("phone", phone_or_email);
            params.put("phone", phone_or_email);

        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        controller.ApiStartcall(context, context.getString(R.string.verify_sms_otp_api), parentApiCallback, params);
    }

    private void verifyEmailOtpApi() {
        controller.pdStarts(context, "");
        JSONObject params = new JSONObject();
        try {
            // The email API uses different keys: email_id for the address and passcode for the
            // code.
            params.put("email_id", phone_or_email);
            params.put("passcode", otp_txt.getValue().toString());

        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        controller.ApiStartcall(context, context.getString(R.string.verify_email_otp_api), parentApiCallback, params);
    }

    private void callEmailOtpApi() {
        controller.pdStarts(context, "");
        JSONObject params = new JSONObject();
        try {
            params.put("email_id", phone_or_email);

        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        controller.ApiStartcall(context, context.getString(R.string.send_email_otp_api), parentApiCallback, params);
    }


    //handles the responses of the API calls made from this screen
    private void getApiResponse(Object... args) {
        // args[0] is the API name, matched against string resources. args[1] is a status string.
        // args[2] is only read for some statuses: a message String, or a SignData.Data after
        // sign-up.
        String apiName = (String) args[0];
        String response = (String) args[1];
        if (apiName.equals(context.getString(R.string.verify_sms_otp_api))) {
            controller.pdStop();
            switch (response) {
                case "status_error":
                case "Api_Error":
                    controller.snackBarShow(coordinateLayoutEnterOTP, context.getString(R.string.oops_error_occur));
                    break;
                case "message_error":
                    String message_error = (String) args[2];
                    controller.snackBarShow(coordinateLayoutEnterOTP, message_error);

                    break;

                // A rejected code shows a snackbar, sets a hint on the pin field and restyles the
                // verify button; the entered value is not cleared here.
                case "NOT_VERIFIED":
                    otp_txt.setHint("0");
                    continueTxt.setBackground(context.getResources().getDrawable(R.drawable.round_corner_otp));
                    continueTxt.setTextColor(context.getResources().getColor(R.color.text_color));
                    controller.snackBarShow(coordinateLayoutEnterOTP, "Please enter a valid otp");
                    break;
                // For registration, a verified code starts the sign-up call with the stored
                // payload, and its reply comes back to the sign_up_api branch below. For a
                // password reset, ResetPassword opens at once and this screen is not finished, so
                // it stays on the back stack.
                case "OTPVERIFIED":
                    if (actionType.equals("registration")) {
                        controller.ApiStartcall(context, context.getString(R.string.sign_up_api), parentApiCallback, jsonObject);
                    } else if (actionType.equals("forgot_password")) {
                        Intent intent = new Intent(context, ResetPassword.class);
                        intent.putExtra("actionType", actionType);
                        intent.putExtra("country_code", telecountrycode);
                        intent.putExtra("phone_or_email", phone_or_email);
                        intent.putExtra("otp_type", otp_type);
                        Log.e("Tag", "actionTypeOtpClass" + actionType);
                        startActivity(intent);
                    }

                    break;
            }
        } else if (apiName.equals(context.getString(R.string.verify_email_otp_api))) {
            controller.pdStop();
            switch (response) {
                case "status_error":
                case "Api_Error":
                    controller.snackBarShow(coordinateLayoutEnterOTP, context.getString(R.string.oops_error_occur));
                    break;
                case "message_error":
                    String message_error = (String) args[2];
                    controller.snackBarShow(coordinateLayoutEnterOTP, message_error);

                    break;
                case "NOT_VERIFIED":
                    controller.snackBarShow(coordinateLayoutEnterOTP, "Please enter a valid otp");
                    otp_txt.setHint("0");
                    continueTxt.setBackground(context.getResources().getDrawable(R.drawable.round_corner_otp));
                    continueTxt.setTextColor(context.getResources().getColor(R.color.text_color));
                    break;
                // Unlike SMS, email success shows a snackbar and hands navigation to the delayed
                // runnable, so the message is visible for a moment first.
                case "OTPVERIFIED":
                    controller.snackBarShow(coordinateLayoutEnterOTP, "Otp verified successfully");
                    CloseActivityAfterHold();
                    break;
            }
        } else if (apiName.equals(context.getString(R.string.send_sms_otp_api))) {
            controller.pdStop();
            switch (response) {
                case "status_error":
                    controller.snackBarShow(coordinateLayoutEnterOTP, context.getString(R.string.oops_error_occur));
                    break;
                case "Api_Error":
                    controller.snackBarShow(coordinateLayoutEnterOTP, context.getString(R.string.oops_error_occur));
                    break;
                case "message_error":
                    String message_error = (String) args[2];
                    controller.snackBarShow(coordinateLayoutEnterOTP, message_error);
                    break;
                // Any status other than the three error statuses reads args[2] as the text to
                // show.
                default:
                    String msg = (String) args[2];
                    controller.snackBarShow(coordinateLayoutEnterOTP, msg);
            }
        } else if (apiName.equals(context.getString(R.string.send_email_otp_api))) {
            controller.pdStop();
            switch (response) {
                case "status_error":
                    controller.snackBarShow(coordinateLayoutEnterOTP, context.getString(R.string.oops_error_occur));
                    break;
                case "Api_Error":
                    controller.snackBarShow(coordinateLayoutEnterOTP, context.getString(R.string.oops_error_occur));
                    break;
                case "message_error":
                    String message_error = (String) args[2];
                    controller.snackBarShow(coordinateLayoutEnterOTP, message_error);
                    break;
                // A successful email send shows the send or resend message, based on call_type.
                default:
                    Log.e("TAG", "EnterOtp screen call_type === " + call_type);
                    if (call_type.equals("send"))
                        controller.snackBarShow(coordinateLayoutEnterOTP, getString(R.string.passcode_send_message));
                    else if (call_type.equals("resend"))
                        controller.snackBarShow(coordinateLayoutEnterOTP, getString(R.string.passcode_resend_message));
            }
        } else if (apiName.equals(context.getString(R.string.sign_up_api))) {
            controller.pdStop();
            switch (response) {
                case "status_error":
                case "Api_Error":
                    controller.snackBarShow(coordinateLayoutEnterOTP, context.getString(R.string.oops_error_occur));
                    break;
                case "message_error":
                    String message_error = (String) args[2];
                    controller.snackBarShow(coordinateLayoutEnterOTP, message_error);
                    break;
                // Stores the session ID, user ID, image, name and dating_mode in preferences under
                // the keys shown, then schedules the move to the next screen.
                case "RegisteredSuccessfully":
                    controller.snackBarShow(coordinateLayoutEnterOTP, "Register successfully done");
                    // For this status args[2] is a SignData.Data, not a String. The full name keeps
                    // its space, so "Ann" and "Lee" give "Ann Lee".
                    SignData.Data responseData = (SignData.Data) args[2];
                    userID = responseData.getUserId();
                    userName = responseData.getFullName();
                    userImage = responseData.getUserImage();
                    sessionId = responseData.getSessionId();
                    controller.setStringSP("SESSION ID", sessionId);
                    controller.setStringSP("USER ID", userID);
                    controller.setStringSP("USER IMAGE", userImage);
                    controller.setStringSP("USER NAME", userName);
                    controller.setStringSP("dating_mode", responseData.getDating_mode());
                    CloseActivityAfterHold();
                    break;
                // Other sign-up statuses are ignored and only stop the progress call above.
                default:
            }
        }
    }

    private final Handler holdHandler = new Handler();

    public void CloseActivityAfterHold() {
        // holdHandler binds to the Looper of the thread that created this Activity, the main
        // thread, so the runnable runs on the UI thread 1200 ms later.
        holdHandler.postDelayed(mMyRunnable, 1200);
    }

    /**
     * Chooses where to go once the hold ends. Password reset opens ResetPassword with the contact
     * details and action type but no otp_type, and both OTP types take the same path. Registration
     * opens QuestionActivity in a fresh task and finishes this screen.
     */
    private Runnable mMyRunnable = new Runnable() {
        @Override
        public void run() {
            if (actionType.equals("forgot_password")) {
                if (otp_type.equals(context.getString(R.string.sms_otp_type))) {
                    intent = new Intent(context, ResetPassword.class);
                    intent.putExtra("phone_or_email", phone_or_email);
                    intent.putExtra("country_code", telecountrycode);
                    intent.putExtra("actionType", actionType);
                    startActivity(intent);
                } else if (otp_type.equals(context.getString(R.string.email_otp_type))) {
                    Intent intent = new Intent(context, ResetPassword.class);
                    intent.putExtra("phone_or_email", phone_or_email);
                    intent.putExtra("country_code", telecountrycode);
                    intent.putExtra("actionType", actionType);
                    startActivity(intent);
                }
            } else if (actionType.equals("registration")) {
                Log.e("TAG", "data Pass : " + dataPass);
                Intent intent = new Intent(context, QuestionActivity.class);
                // NEW_TASK together with CLEAR_TASK removes the existing activities, so pressing
                // Back from QuestionActivity cannot return to the OTP or sign-up screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                controller.setStringSP("USER NAME", userName);
                controller.setStringSP("USER ID", userID);
                controller.setStringSP("USER IMAGE", userImage);
                controller.setStringSP("SESSION ID", sessionId);
                intent.putExtra("actionType", "OTP");
                startActivity(intent);
                finish();
            }
        }
    };
}

/*
 * Runs on a background thread and keeps asking FirebaseInstanceId for a token until
 * activity.fcmtoken is non-null. It then switches to the main thread to save the token and call
 * pdStop.
 */
package com.jaldenex

import android.os.Handler
import com.google.firebase.iid.FirebaseInstanceId

class SignUpLocationRunnable( private val locationCallback: SignUpLocationCallback) :  Runnable {

    override fun run() {
        // Polls until the FCM token is available
        while (locationCallback.activity.fcmtoken==null){
            locationCallback.activity.fcmtoken=FirebaseInstanceId.getInstance().token
        }
        val mainLooper = locationCallback.activity.context!!.getMainLooper()
        // The Handler is built on the main looper, so setStringSP and pdStop run on the main
        // thread, not on the polling thread.
        Handler(mainLooper).post(object : Runnable {
            override fun run() {
                locationCallback.activity.controller!!.setStringSP("fcm_token",locationCallback.activity.fcmtoken)
                locationCallback.activity.controller!!.pdStop()
            }

        })

    }
}

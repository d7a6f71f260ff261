/*
 * Stores each location fix as strings through controller.setStringSP and on SignUpActivity. It
 * then runs SignUpLocationRunnable on AsyncTask's background executor to obtain the FCM token.
 */
package com.jaldenex

import android.os.AsyncTask
import callBacks.LocationCallback

class SignUpLocationCallback(
    val activity: SignUpActivity)
    : LocationCallback {


    override fun getLocation(lat: Double, lng: Double) {
        activity.controller!!.setStringSP("lat",lat.toString())
        activity.controller!!.setStringSP("lng",lng.toString())
        activity.latitude=lat.toString()
        activity.lognitude=lng.toString()
        AsyncTask.execute(SignUpLocationRunnable(this))

    }
}

/*
 * Shows the splash layout for two seconds, then routes by the stored "USER ID". It opens
 * LandingActivity when the value equals "dataEmpty", and otherwise opens HomeActivity with sign-in
 * extras, finishing itself either way. The delayed jump is posted on splashHandler, and onDestroy
 * clears that handler, so a splash closed early launches nothing.
 */
package com.jaldenex

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.crashlytics.android.Crashlytics
import valreVik.Controller
import io.fabric.sdk.android.Fabric

class Splash_Activity : AppCompatActivity() {

    private var intent1: Intent?=null
    var controller: Controller?=null
    private var context: Context?=null
    /**
     * Marker meaning no signed-in user; onCreate overwrites it with the stored value.
     */
    private var userdID="dataEmpty"
    private val lolipop_Version=21
    private val current_api_Version= Build.VERSION.SDK_INT
    private val splashHandler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        context=this
        controller=context!!.applicationContext as Controller
        val stringSP=controller!!.getStringSP("USER ID")
        // The !! throws if getStringSP returns null, so the lookup must yield a non-null string.
        userdID=stringSP!!


        Fabric.with(context, Crashlytics())

        Log.e("Show Splash","Show Splash")
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        splashHandler.postDelayed({

            Log.e("TAG","userdID : "+userdID)

            if(userdID=="dataEmpty"){

                intent1 = Intent(context, LandingActivity::class.java)
                startActivity(intent1);
                finish()

            }else{

                intent1 = Intent(context, HomeActivity::class.java)
                intent1!!.putExtra("screenType","SignIn_Activity")
                intent1!!.putExtra("ActionType","Register")
                startActivity(intent1);
                finish()
            }

        },2000
        )
    }

    override fun onDestroy() {
        // Passing null removes every pending callback and message, including the delayed
        // navigation.
        splashHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}

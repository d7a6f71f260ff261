/*
 * Plays one wall-post video full screen through the app-wide Controller, taking the URL from the
 * launching intent. When the network check passes, the player layout is shown and the PlayerView,
 * parsed URI and progress bar go to the controller; otherwise an error layout with a reload button
 * appears, and that button repeats the same check. Resume and pause move the controller's player
 * to the foreground and background. A call-state listener is added in onCreate and onRestart and
 * removed in onStop, so it is only active between start and stop.
 */
package com.jaldenex

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.android.exoplayer2.ui.PlayerView

import valreVik.Controller

import dalroRel.BaseActivity

class ViewFullScreen_WallPostVideos : BaseActivity(),View.OnClickListener {

    private lateinit var context: Context
    /**
     * Comes from casting the application object, so the cast throws if the manifest's application
     * class is not a Controller.
     */
    private lateinit var controller: Controller
    private var videoThumb: String? = null
    /**
     * Stays null if the "file_video_url" extra is absent.
     */
    private var videoUrl: String? = null
    /**
     * Holds the registered listener so onStop can unregister that same instance; it is null while
     * nothing is registered.
     */
    private var phoneStateListener: PhoneStateListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_full_screen__wall_post_videos)

        context=this
        controller=context.applicationContext as Controller

        try {
            videoThumb = intent.getStringExtra("file_path")
            videoUrl=intent.getStringExtra("file_video_url")
            Log.e("TAG", "intentvalues: $videoThumb, $videoUrl")
        }catch (e:Exception){
            Log.e("TAG", "intentex: "+e.toString())
        }

        // Must run after the extras are read, because it parses videoUrl.
        initView()
        checkPhonestate()

    }


    private fun checkPhonestate() {
        val telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        // Each call state is checked on its own, so exactly one branch runs per callback, and a
        // failure inside it is logged rather than thrown.
        val listener = object : PhoneStateListener() {
            override fun onCallStateChanged(state: Int, incomingNumber: String?) {
                //pause playback while a call is ringing
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    // Uses the same background path as onPause so the player is sent to the background
                    // while the phone rings.
                    try { goToBackground() } catch (e: Exception) { Log.e("TAG", "onCallStateChanged: $e") }
                }

                // A call in progress lowers the player volume and then calls the foreground path,
                // so the player returns to the foreground at low volume.
                if (state == TelephonyManager.CALL_STATE_OFFHOOK) {

                    controller.setCurrentPlayerVolumeMin()
                    try { goToForeground() } catch (e: Exception) { Log.e("TAG", "onCallStateChanged: $e") }
                }

                // Once the call ends, the volume is restored and the foreground path runs again.
                if (state == TelephonyManager.CALL_STATE_IDLE) {

                    controller.setCurrentPlayerVolumeMax()
                    try { goToForeground() } catch (e: Exception) { Log.e("TAG", "onCallStateChanged: $e") }
                }

            }
        }
        // Stored before registration so that onStop can always find it.
        phoneStateListener = listener
        telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
    }

    override fun onResume() {
        try {
            // Runs before super.onResume, and any exception is logged so the resume still
            // completes.
            goToForeground()
        } catch (e: Exception) {
            Log.e("TAG", "onResume: "+e.toString() )
        }


        super.onResume()
    }

    private fun goToForeground() {
        controller.playerForeground()
    }

    override fun onPause() {
        try {
            // Runs before super.onPause, and failures are logged instead of aborting the pause.
            goToBackground()
        } catch (e: Exception) {
            Log.e("TAG", "onPause: "+e.toString() )
        }
        super.onPause()
    }

    private fun goToBackground(){
        controller.playerBackground()
    }

    override fun onRestart() {
        super.onRestart()

        // onStop unregistered and cleared the listener, so a new one is registered here for the
        // restarted activity.
        checkPhonestate()
    }

    override fun onStop() {
        // Passing LISTEN_NONE with the stored instance stops call-state callbacks, and nulling the
        // field keeps a later stop from unregistering twice.
        phoneStateListener?.let {
            (getSystemService(TELEPHONY_SERVICE) as TelephonyManager).listen(it, PhoneStateListener.LISTEN_NONE)
        }
        phoneStateListener = null
        super.onStop()
    }

    private fun initView(){

        // Exactly one of the two layouts is visible after this branch: with network the player
        // shows and loading starts, without it only the error text shows.
        if (controller.isNetWorkStatusAvailable(context)) {
            findViewById<RelativeLayout>(R.id.exoplayerLayout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.errorLayout).visibility = View.GONE
            controller.callExoPlayerFullViewWithoutDownload(
                context,
                findViewById<PlayerView>(R.id.simpleExoPlayerView),
                Uri.parse(videoUrl),
                100,
                findViewById<ProgressBar>(R.id.videoImageLoader)
            )
        }else{
            findViewById<RelativeLayout>(R.id.exoplayerLayout).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.errorLayout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.errormsg).text = context.getString(R.string.enable_internet)
        }

        // Both listeners are attached whichever branch ran, so reload is available after an
        // offline start.
        findViewById<ImageView>(R.id.videoReload).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.Back).setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        // Views without a matching id fall through the when and do nothing.
        when(v!!.id) {

            R.id.Back -> {
                onBackPressed()
            }

            // Repeats the initView branch, so a reload after the network returns hides the error
            // and starts playback.
            R.id.videoReload -> {
                if (controller.isNetWorkStatusAvailable(context)) {
                    findViewById<RelativeLayout>(R.id.exoplayerLayout).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.errorLayout).visibility = View.GONE
                    controller.callExoPlayerFullViewWithoutDownload(
                        context,
                        findViewById<PlayerView>(R.id.simpleExoPlayerView),
                        Uri.parse(videoUrl),
                        100,
                        findViewById<ProgressBar>(R.id.videoImageLoader)
                    )
                }else{
                    findViewById<RelativeLayout>(R.id.exoplayerLayout).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.errorLayout).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.errormsg).text = getString(R.string.enable_internet)
                }
            }
        }

    }

    /**
     * The player is removed and the slide-down animation runs after the default back handling,
     * then finish is called.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        controller.removeExoPlayer()
        controller.animAllSlideDown(context)
        finish()
    }


}

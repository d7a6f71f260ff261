/*
 * Shows another user's profile, fetching its details through the app's Controller with the user id
 * taken from the launching intent. Both the detail request and the like/dislike request report to
 * the same parentApiCallBack, created with this screen. Like and dislike taps store the choice in
 * entityType and then send entityId and entityType together. setIndicator and ShowHeaderView
 * redraw a row of page dots, and replaceFragment puts a fragment into the full-height header
 * frame.
 */
package com.jaldenex

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import callBacks.ParentApiCallback
import cymeRa.ViewPagerAdaptor
import valreVik.Controller
import dalroRel.BaseActivity
import dalroRel.ShareLinkAds
import org.json.JSONObject

class OtherUserProfileScreen : BaseActivity() {
    lateinit var context: Context
    lateinit var controller: Controller
    /**
     * Rebuilt on every setIndicator call, so it holds only the dots currently in the row.
     */
    private lateinit var dots: Array<ImageView?>
    private var height = 0
    lateinit var viewPagerAdaptor: ViewPagerAdaptor
    private var width = 0
    private var otherUserId = ""
    var entityId = ""
    var entityType = ""
    var actionType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_other_user_profile_screen)
        context = this@OtherUserProfileScreen
        controller = applicationContext as Controller
        if (intent != null) {
            // The !! throws if the launching intent lacks user_id or ActionType, so callers must
            // always supply both.
            otherUserId = intent.getStringExtra("user_id")!!
            actionType = intent.getStringExtra("ActionType")!!
        }
        height = context.resources.displayMetrics.heightPixels
        width = context.resources.displayMetrics.widthPixels
        // controller and otherUserId must already be set here, because the request reads both.
        callUserDetailApi()
        initViews()
    }

    /**
     * Created while the activity is constructed, before onCreate runs, so it exists by the time
     * any request is sent.
     */
    private val parentApiCallBack: ParentApiCallback = OtherUserProfileParentApiCallback(this@OtherUserProfileScreen)

    private fun initViews() {
        val layoutFirst: FrameLayout = findViewById(R.id.layoutFirst)
        // height * 100 / 100 gives the full screen height, for example 1920 * 100 / 100 = 1920.
        layoutFirst.layoutParams.height = height * 100 / 100

        // Opened from GroupChatScreen, the like, dislike and share controls are hidden; any other
        // ActionType shows them.
        if (actionType == "GroupChatScreen") {
            findViewById<ImageView>(R.id.imgLike).visibility = View.GONE
            findViewById<ImageView>(R.id.imgDislike).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.wingLyt).visibility = View.GONE
        }else{
            findViewById<ImageView>(R.id.imgLike).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.imgDislike).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.wingLyt).visibility = View.VISIBLE
        }

        findViewById<ImageView>(R.id.imgLike).setOnClickListener { view: View? ->
            try {
                // Set before the call, because callLikeUnLikeApiProduct reads entityType from this
                // field.
                entityType = "LIKE"
                callLikeUnLikeApiProduct()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        findViewById<ImageView>(R.id.imgDislike).setOnClickListener { view: View? ->
            try {
                entityType = "DISLIKE"
                callLikeUnLikeApiProduct()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            onBackPressed()
        }

        findViewById<TextView>(R.id.textWing).setOnClickListener(View.OnClickListener {
            // The shared link ends with the viewed user's id under ApiClient.SERVER.
            ShareLinkAds.shareItemUpdate("Checkout Sixx","${dalroRel.ApiClient.SERVER}dev_sixx/OpenApp/${otherUserId}",this@OtherUserProfileScreen)
        })
    }

    fun setIndicator(dotscount: Int, layout: LinearLayout, pos: Int) {
        layout.removeAllViews()
        dots = arrayOfNulls(dotscount)
        // For example, dotscount 4 with pos 2 gives four inactive dots, and the third is then
        // marked active.
        for (i in 0 until dotscount) {
            dots[i] = ImageView(context)
            dots[i]!!.setImageResource(R.drawable.inactive)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(10, 10, 10, 10)
            layout.addView(dots[i], params)
        }
        // pos must be below dotscount; otherwise, including when dotscount is 0, the index throws.
        dots[pos]!!.setImageResource(R.drawable.active)
    }

    /**
     * Called once for each image index when a page is selected. Only the call whose index is the
     * selected page does anything: it redraws the dots through setIndicator with that page active,
     * keeping the dot count setIndicator drew before. A page past the last image matches no index
     * and leaves the dots as they were.
     */
    fun ShowHeaderView(index: Int, selectedPosition: Int, layout: LinearLayout) {
        if (index == selectedPosition) {
            setIndicator(layout.childCount, layout, selectedPosition)
        }
    }

    /**
     * Shows fragment on top of the header frame layoutFirst, in place of the one shown there
     * before. It is not put on the back stack, so back and the like/dislike results still leave
     * the screen.
     */
    fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.layoutFirst, fragment).commit()
    }

    private fun callUserDetailApi() {
        controller.pdStarts(context, "")
        try {
            val params = HashMap<String, String>()
            // The stored preference key has a space, while the sent key uses an underscore.
            params["SESSION_ID"] = controller.getStringSP("SESSION ID")
            params["OTHER_USER_ID"] = otherUserId
            // The session id is kept out of the log
            Log.e("TAG", "prams callUserDetailApi : OTHER_USER_ID=$otherUserId")
            // The reply goes to parentApiCallBack, the same callback that the like/dislike request
            // uses.
            controller.ApiStartcall(
                context,
                context.getString(R.string.call_user_detail_api),
                parentApiCallBack,
                params
            )
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    private fun callLikeUnLikeApiProduct() {
        val paramObject = JSONObject()

        try {
            // The body is a JSONObject here, while callUserDetailApi sends a HashMap.
            paramObject.put("entity_id", entityId)
            paramObject.put("entity_type", entityType)
            paramObject.put("session_id", controller.getStringSP("SESSION ID"))
            // The session id is kept out of the log
            Log.e("TAG", "paramObject : entity_id=$entityId, entity_type=$entityType")
            controller.ApiStartcall(
                context, context.getString(R.string.like_unlike_api), parentApiCallBack, paramObject
            )
            // pdStop runs on the normal path and again in the catch, so it is called whether or
            // not the request throws.
            controller.pdStop()
        } catch (e: Exception) {
            e.printStackTrace()
            controller.pdStop()
        }
    }

}

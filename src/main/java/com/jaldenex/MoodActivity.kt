/*
 * Hosts a three-page pager for choosing a mode. The page position sets stringVal and swaps the
 * header image and dot indicators. onCallBack sends stringVal and the stored session id through
 * Controller.ApiStartcall. The response returns through parentApiCallBack, matched by the
 * request's key string. On success it shows a message for that mode, clears the isCalled flags on
 * the three fragment classes and closes the activity after a hold.
 */
package com.jaldenex

import Fragments.CallBackFragment
import Fragments.SecondFragmnet
import Fragments.ThirdFragmnet

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager

import callBacks.CallBackListener
import callBacks.ParentApiCallback

import cymeRa.MyPagerAdapter

import valreVik.Controller

import dalroRel.BaseActivity

import kotlinx.android.synthetic.main.activity_mood.*

import listener.ViewPagerListener

import org.json.JSONObject

@Suppress("DEPRECATION")
class MoodActivity : BaseActivity(), View.OnClickListener, CallBackListener {
    /**
     * Entry point from CallBackListener; it submits whichever mode onPageSelected last stored, so
     * the request follows the page currently shown.
     */
    override fun onCallBack() {
        UpdateDatingMode()
    }

    override fun onClick(v: View?) {
        // v!! throws on a null view; only img_back is handled, so clicks on the pager do nothing.
        when (v!!.id) {
            R.id.img_back -> {
                onBackPressed()
            }
        }
    }

    private lateinit var pagerAdapterView: MyPagerAdapter
    private lateinit var context: Context
    private lateinit var controller: Controller
    /**
     * Starts as DATING, matching the image set in onCreate, so page 0's mode is in place before
     * any page change is reported.
     */
    private var stringVal = "DATING"
    internal var TAG = MoodActivity::class.java!!.getSimpleName()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mood)
        context = this@MoodActivity
        controller = context.getApplicationContext() as Controller

        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        pagerAdapterView = MyPagerAdapter(supportFragmentManager)
        addPagerFragments()
        // addPagerFragments runs before the adapter is assigned, so the pager gets all three pages
        // at once.
        myViewPager.adapter = pagerAdapterView
        // onPageSelected is passed as a function reference, so page changes update stringVal and
        // the indicators.
        myViewPager.addOnPageChangeListener(ViewPagerListener(::onPageSelected))
        myViewPager.setOnClickListener(this)
        img_back.setOnClickListener(this)
        image.setImageResource(R.drawable.dating)
    }

    /**
     * For example, position 1 stores INTOWN, shows in_town and highlights the second dot;
     * positions outside 0..2 change nothing.
     */
    private fun onPageSelected(position: Int) {
        when (position) {
            0 -> {
                stringVal = "DATING"
                image.setImageResource(R.drawable.dating)
                firstDotImageView.setImageResource(R.drawable.ic_rectangle)
                secondDotImageView.setImageResource(R.drawable.ic_dot_slider)
                thirdDotImageView.setImageResource(R.drawable.ic_dot_slider)
            }
            1 -> {
                stringVal = "INTOWN"
                image.setImageResource(R.drawable.in_town)
                firstDotImageView.setImageResource(R.drawable.ic_dot_slider)
                secondDotImageView.setImageResource(R.drawable.ic_rectangle)
                thirdDotImageView.setImageResource(R.drawable.ic_dot_slider)
            }
            2 -> {
                stringVal = "CASUAL"
                image.setImageResource(R.drawable.keep_it_casual)
                firstDotImageView.setImageResource(R.drawable.ic_dot_slider)
                secondDotImageView.setImageResource(R.drawable.ic_dot_slider)
                thirdDotImageView.setImageResource(R.drawable.ic_rectangle)
            }
        }
    }

    /**
     * Insertion order fixes page positions: ThirdFragmnet is 0 (DATING), CallBackFragment is 1
     * (INTOWN) and SecondFragmnet is 2 (CASUAL), which onPageSelected relies on.
     */
    private fun addPagerFragments() {
        pagerAdapterView.addFragments(ThirdFragmnet(false))
        pagerAdapterView.addFragments(CallBackFragment(false))
        pagerAdapterView.addFragments(SecondFragmnet(false))
    }

    /**
     * When offline, only a snackbar is shown and no request is made.
     */
    private fun UpdateDatingMode() {
        if (controller.isNetWorkStatusAvailable(context!!)) {
            val jsonObject = JSONObject()
            jsonObject.put("session_id", controller.getStringSP("SESSION ID"))
            jsonObject.put("mode", stringVal)
            // Argument order is context, request key, callback, body; the same key string is what
            // Data_call_back compares to recognise this response.
            val implemented = arrayOf<Any>(context!!, context!!.getString(R.string.update_dating_mode), parentApiCallBack!!, jsonObject)
            controller.ApiStartcall(*implemented)
            Log.e("TAG", "UpdateSeeting  :" + jsonObject)
        } else {
            controller.snackBarShow(coordinatLayout, getString(R.string.enable_internet))
        }
    }

    private var parentApiCallBack: ParentApiCallback = object : ParentApiCallback {
        override fun Data_call_back(implemented: Array<Any?>) {
            try {
                // Index 0 holds the request key and index 1 the status; a failed cast or missing
                // index is caught by the outer catch and ignored.
                var key = implemented[0] as String
                var status = implemented[1] as String
                Log.e("response", "response" + key + "--" + status)
                if (key.equals(getString(R.string.update_dating_mode))) {
                    if (status.equals("status_error")) {
                        Log.e("TAG", "status ")
                        controller.pdStop()
                        controller.snackBarShow(coordinate_layout, context!!.getString(R.string.oops_error_occur))
                    } else if (status.equals("Api_Error")) {
                        controller.pdStop()
                        controller.snackBarShow(coordinate_layout, context!!.getString(R.string.oops_error_occur))
                    } else if (status.equals("message_error")) {
                        Log.e("TAG", "message ")
                        controller.pdStop()
                        // For message_error only, the server's text at index 2 is shown directly.
                        val messgage = implemented[2] as String
                        controller.snackBarShow(coordinate_layout, messgage)
                    } else if (status.equals("InvalidUser")) {
                        controller.pdStop()
                        controller.snackBarShow(coordinate_layout, context!!.getString(R.string.oops_session_expire))
                        // Expired sessions close the activity with their own tag, distinct from
                        // the success path.
                        controller.CloseActivityAfterHold(context, "ModeActivityInvalidUser")


                    } else {

                        // Any status not matched above counts as success, and the message depends
                        // on the mode that was sent.
                        controller.pdStop()
                        if (stringVal == "DATING") {
                            controller.snackBarShow(coordinate_layout, context!!.getString(R.string.dating_mode_update_succesfully))
                        } else if (stringVal == "INTOWN") {
                            controller.snackBarShow(coordinate_layout, "In town mode updated successfully")
                        } else if (stringVal == "CASUAL") {
                            controller.snackBarShow(coordinate_layout, "Keep it casual mode updated successfully")
                        }
                        try {
                            // Static flags on all three fragment classes are reset together once
                            // the mode is saved.
                            CallBackFragment.isCalled =false
                            SecondFragmnet.isCalled = false
                            ThirdFragmnet.isCalled = false
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }

                        controller.CloseActivityAfterHold(context, "ModeActivity")
                    }
                }
            } catch (e: Exception) {
            }
        }
    }


    companion object {
        private const val MIN_SCALE = 0.65f
        private const val MIN_ALPHA = 0.3f
    }

}

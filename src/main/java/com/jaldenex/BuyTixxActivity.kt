/*
 * Shows a vertical list of ticket plans fetched from the server. onCreate sets up the window, then
 * initView binds an adapter to the shared data list, and then getTixxList sends a request carrying
 * the stored session id through Controller. The reply arrives in parentApiCallBack, which turns
 * each plan into a row map, appends it to data and hands the list back to the adapter. initView
 * runs before getTixxList so that the adapter exists when the reply writes to it.
 */
package com.jaldenex

import DataModel.TixxPlanListRemainingTixx

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import callBacks.ParentApiCallback
import callBacks.RecyclerViewCallBack

import cymeRa.CentralizedRecylcerViewAdapter

import valreVik.Controller

import dalroRel.BaseActivity

import java.util.ArrayList
import java.util.HashMap

class BuyTixxActivity : BaseActivity(), View.OnClickListener {
    private lateinit var coordinatorLayout: CoordinatorLayout
    private lateinit var context: Context
    private lateinit var controller: Controller
    private lateinit var centraliseRecyclerViewAdapter: CentralizedRecylcerViewAdapter

    /**
     * The adapter is built on this same list. Rows are only ever appended, so each successful
     * reply adds to the rows already there.
     */
    private var data: ArrayList<HashMap<String, String>> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buy_tixxx)
        context = this
        // The cast throws ClassCastException unless the application class is a Controller.
        controller = context.applicationContext as Controller
        changeStatusBarColor(context, R.color.colorPrimary, R.color.colorPrimary)
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen bounds, so the content can
        // draw behind the status bar.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        initView()
        getTixxList()
    }

    private fun initView() {
        val tixxLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The spread operator passes the array's elements as varargs: the context, the row list, a
        // tag string naming the list, the row layout and the tap callback.
        centraliseRecyclerViewAdapter = CentralizedRecylcerViewAdapter(
            *arrayOf(
                context, data, getString(R.string.tixx_list),
                R.layout.tixx_list, recyclerViewCallBack
            )
        )
        findViewById<RecyclerView>(R.id.tixx_recycleView).layoutManager = tixxLayoutManager
        findViewById<RecyclerView>(R.id.tixx_recycleView).adapter = centraliseRecyclerViewAdapter
    }

    override fun onClick(v: View?) {
        TODO("not implemented")
    }

    private fun getTixxList() {
        // The request is sent only when the network is available; otherwise a snackbar asks the
        // user to enable internet.
        if (controller.isNetWorkStatusAvailable(context)) {
            val hashMap = HashMap<String, String>()

            // The session id is read from shared preferences under the key "SESSION ID".
            hashMap["session_id"] = controller.getStringSP("SESSION ID")
            // The request name is also the tag that parentApiCallBack compares with object[0] to
            // recognise this reply.
            controller.ApiStartcall(
                context,
                context.getString(R.string.get_tixx_list),
                parentApiCallBack,
                hashMap
            )
            Log.e("TAG", "GetTixxList  :$hashMap")
        } else {
            controller.snackBarShow(
                findViewById(R.id.coordinatLayout),
                getString(R.string.enable_internet)
            )
        }
    }


    private val recyclerViewCallBack: RecyclerViewCallBack = object : RecyclerViewCallBack {
        override fun dataGet(`object`: Array<Any>) {
            // The first element is a tag string, which is compared against the blocked and
            // unblocked strings.
            val calling = `object`[0] as String

            Log.e("TAG", "recyler$calling")
            if (calling == getString(R.string.blocked)) {

            } else if (calling == getString(R.string.unblocked)) {

            }
        }
    }

    /**
     * Parent API Callback
     */
    private var parentApiCallBack: ParentApiCallback = object : ParentApiCallback {
        // The array holds the request tag at [0] and a status or response string at [1]. [2] holds
        // a message when [1] is "message_error", and [3] holds the parsed plan list on success.
        override fun Data_call_back(`object`: Array<Any>) {
            // Any exception raised while reading or casting the array elements is caught and
            // ignored.
            try {
                val calling = `object`[0] as String
                val jsonResp = `object`[1] as String
                Log.e("response", "response$calling--$jsonResp")
                if (calling == getString(R.string.get_tixx_list)) {
                    // Each of the three error strings stops the progress dialog and shows a
                    // snackbar. Only "message_error" shows the server's own text.
                    if (jsonResp.equals("status_error")) {
                        Log.e("TAG", "status ")
                        controller.pdStop()
                        controller.snackBarShow(
                            findViewById(R.id.coordinate_layout),
                            context.getString(R.string.oops_error_occur)
                        )
                    } else if (jsonResp.equals("Api_Error")) {
                        controller.pdStop()
                        controller.snackBarShow(
                            findViewById(R.id.coordinate_layout),
                            context.getString(R.string.oops_error_occur)
                        )
                    } else if (jsonResp.equals("message_error")) {
                        Log.e("TAG", "message ")
                        controller.pdStop()
                        val message = `object`[2] as String
                        controller.snackBarShow(
                            findViewById(R.id.coordinate_layout),
                            message
                        )
                    } else {
                        // Successfully Worked
                        val dataList =
                            `object`[3] as ArrayList<TixxPlanListRemainingTixx.Data.Plan>
                        for (i in dataList.indices) {
                            val TixxListDataModel =
                                dataList[i]
                            val hashMap = HashMap<String, String>()
                            // Each plan fills only the first slot of a row. The second price and
                            // quantity are empty and both statuses are "false", so two plans give
                            // two rows, each with tixx_price2 = "".
                            hashMap["tixx_price1"] = TixxListDataModel.tixxPrice
                            hashMap["tixx_quantity1"] = TixxListDataModel.tixxQuantity
                            hashMap["plan_id1"] = TixxListDataModel.planId
                            hashMap["tixx_price2"] = ""
                            hashMap["tixx_quantity2"] = ""
                            hashMap["status1"] = "false"
                            hashMap["status2"] = "false"

                            Log.e("TAG", "hashmap--tixxList:$hashMap")
                            data.add(hashMap)
                        }
                        // The adapter receives the same list it was built with, now extended.
                        centraliseRecyclerViewAdapter.updateData(data)
                    }
                }
            } catch (e: Exception) {

            }
        }
    }


}

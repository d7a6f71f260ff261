/*
 * Shows a list of meeting records fetched from the server, split into "upcoming" and "completed"
 * tabs, in one RecyclerView. onCreate wires the views and adapters, then MyDatesApi sends the
 * session id and the current type through Controller.ApiStartcall with parentApiCallBack as the
 * receiver. The callback turns each MyDatesDataModel.Data into a string map, appends it to the
 * shared list and hands that list to the adapter. A tab click clears the list and changes type
 * before fetching again, so the rows come only from the newly chosen tab.
 */
package com.jaldenex

import DataModel.MyDatesDataModel

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import callBacks.ParentApiCallback
import callBacks.RecyclerViewCallBack

import cymeRa.CentralizedRecylcerViewAdapter
import cymeRa.MyDatesMapAdapter
import cymeRa.MyMapsAdapter2

import valreVik.Controller

import dalroRel.BaseActivity

import kotlinx.android.synthetic.main.activity_my_dates.*

import java.util.ArrayList
import java.util.HashMap

class MyDatesActivity : BaseActivity(), View.OnClickListener {
    private var context: Context? = null
    private var centraliseRecyclerViewAdapter: CentralizedRecylcerViewAdapter? = null
    private var controller: Controller? = null
    private var myDatesMapAdapter: MyDatesMapAdapter? = null
    private var myMapsAdapter2: MyMapsAdapter2? = null
    /**
     * Backing list for myDatesMapAdapter; rows are appended by the my_dates_api response and
     * removed only by a tab click.
     */
    private var data = ArrayList<HashMap<String, String>>()
    /**
     * Backing list for myMapsAdapter2, filled by the my_dates_api1 response; nothing in this class
     * clears it.
     */
    private var data1 = ArrayList<HashMap<String, String>>()
    private var coordinatorLayout: CoordinatorLayout? = null
    /**
     * Sent as the "type" request field, so the first fetch from onCreate asks for upcoming
     * records.
     */
    private var type: String = "upcoming"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_dates)
        context = this
        // The cast requires the application class to be a Controller; any other application class
        // throws ClassCastException here.
        controller = context!!.applicationContext as Controller
        changeStatusBarColor(context, R.color.colorPrimary, R.color.colorPrimary)
        initView()
        // initView must run first, because the response handler pushes rows into myDatesMapAdapter
        // and would fail on a null adapter.
        MyDatesApi()
    }

    /**
     * Both tab branches follow the same steps: clear the old rows, set type, swap the text colours
     * and the thick and thin underlines, then fetch again.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.completed -> {
                // Clearing before the fetch stops completed rows from being appended after
                // upcoming ones, since the callback only adds to data.
                data.clear()
                type = "completed"
                completed.setTextColor(context!!.resources.getColor(R.color.gradient5))
                upcoming.setTextColor(context!!.resources.getColor(R.color.text_color))
                completed_thick.visibility = View.VISIBLE
                completed_thin.visibility = View.GONE
                upcoming_thick.visibility = View.GONE
                upcoming_thin.visibility = View.VISIBLE
                MyDatesApi()
            }
            R.id.img_back_dates -> onBackPressed()

            R.id.upcoming -> {
                data.clear()
                type = "upcoming"
                completed.setTextColor(context!!.resources.getColor(R.color.text_color))
                upcoming.setTextColor(context!!.resources.getColor(R.color.gradient5))
                completed_thick.visibility = View.GONE
                completed_thin.visibility = View.VISIBLE
                upcoming_thick.visibility = View.VISIBLE
                upcoming_thin.visibility = View.GONE
                MyDatesApi()
            }
        }
    }


    /**
     * Binds click listeners and sets up my_dates_list with a vertical LinearLayoutManager and
     * myDatesMapAdapter; both adapters are built with recyclerViewCallBack.
     */
    private fun initView() {
        completed.setOnClickListener(this)
        upcoming.setOnClickListener(this)
        img_back_dates.setOnClickListener(this)

        Log.e("tag", "list11Jabva")
        val layoutManager1 = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter gets the same data instance that the callback fills, and
        // MyDatesMapAdapterUpdate is later called with that same list.
        myDatesMapAdapter = MyDatesMapAdapter(context!!, data, recyclerViewCallBack)
        my_dates_list.layoutManager = layoutManager1
        my_dates_list.adapter = myDatesMapAdapter


        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // myMapsAdapter2 reads data1, the list the my_dates_api1 branch fills.
        myMapsAdapter2 = MyMapsAdapter2(context!!, data1, recyclerViewCallBack)
        // This second assignment replaces layoutManager1, and the adapter set on the next line is
        // still myDatesMapAdapter.
        my_dates_list.layoutManager = layoutManager
        my_dates_list.adapter = myDatesMapAdapter
        setFonts()

    }

    /**
     * Applies Controller's lattoTextView_Bold to the title, both tabs and the empty-state text.
     */
    private fun setFonts() {
        controller!!.lattoTextView_Bold(tvMyDates, context)
        controller!!.lattoTextView_Bold(upcoming, context)
        controller!!.lattoTextView_Bold(completed, context)
        controller!!.lattoTextView_Bold(tvNoDataFound, context)

    }

    /** Recycler View CallBack*/
    private val recyclerViewCallBack: RecyclerViewCallBack = object : RecyclerViewCallBack {
        // objects[0] must be a String; the blocked and unblocked branches take no action.
        override fun dataGet(objects: Array<Any?>?) {
            val s = objects!![0] as String
            Log.e("TAG", "recyler$s")

            when (s) {
                getString(R.string.blocked) -> {

                }
                getString(R.string.unblocked) -> {

                }
            }
        }
    }
    /**
     * Handles replies for both my_dates_api and my_dates_api1. objects[0] is the request name,
     * objects[1] a status string, objects[2] a message and objects[3] the parsed record list.
     */
    private var parentApiCallBack: ParentApiCallback = object : ParentApiCallback {

        override fun Data_call_back(objects: Array<Any?>?) {
            // Any exception in the branches, such as a failed cast of objects[3], is caught and
            // ignored, and no further view changes follow.
            try {
                val s = objects!![0] as String
                val response = objects[1] as String
                Log.e("response", "response$s--$response")
                // Compared with the same string resource MyDatesApi put in objects[1], so the
                // reply is matched to its request.
                if (s == getString(R.string.my_dates_api)) {
                    // Each error branch calls pdStop to balance the pdStarts made before the
                    // request.
                    if (response == "status_error") {
                        Log.e("TAG", "status ")
                        controller!!.pdStop()
                        controller!!.snackBarShow(coordinate_layout, context!!.getString(R.string.oops_error_occur))
                    } else if (response == "Api_Error") {
                        controller!!.pdStop()
                        controller!!.snackBarShow(coordinate_layout, context!!.getString(R.string.oops_error_occur))
                    } else if (response == "message_error") {
                        Log.e("TAG", "message ")
                        controller!!.pdStop()
                        // Only message_error shows the server's own text from objects[2]; the
                        // other errors show oops_error_occur.
                        controller!!.snackBarShow(coordinate_layout, objects[2] as String)
                        my_dates_list.visibility = View.GONE
                        tvNoDataFound.visibility = View.VISIBLE

                    } else if (response == "Data not found") {
                        Log.e("TAG", "message 1222")
                        controller!!.pdStop()
                        my_dates_list.visibility = View.GONE
                        tvNoDataFound.visibility = View.VISIBLE

                    } else {
                        controller!!.pdStop()
                        my_dates_list.visibility = View.VISIBLE
                        tvNoDataFound.visibility = View.GONE
                        val list_myDates = objects[3] as ArrayList<MyDatesDataModel.Data>

                        // Each record becomes one map; for example a record with lat "12.9" and
                        // lon "77.6" gives "lat" → "12.9" and "long" → "77.6", so adapters must
                        // read the key "long".
                        for (i in list_myDates.indices) {
                            val hashMap = HashMap<String, String>()
                            hashMap["location"] = list_myDates[i].location
                            hashMap["meeting_date"] = list_myDates[i].meetingDate
                            hashMap["meeting_time"] = list_myDates[i].meetingTime
                            hashMap["lat"] = list_myDates[i].lat
                            hashMap["user_image"] = list_myDates[i].userImage
                            hashMap["user_name"] = list_myDates[i].userName
                            hashMap["user_id"] = list_myDates[i].userId
                            hashMap["invitation_id"] = list_myDates[i].invitationId
                            hashMap["long"] = list_myDates[i].lon
                            Log.e("TAG", "hashmap---List_myDates:$hashMap")
                            data.add(hashMap)
                        }
                        // The whole accumulated list is passed, not only the new records.
                        myDatesMapAdapter!!.MyDatesMapAdapterUpdate(data)

                        Log.e("TAg", "myDatasize" + list_myDates.size)

                    }
                } else if (s == getString(R.string.my_dates_api1)) {
                    if (response == "status_error") {
                        Log.e("TAG", "status ")
                        controller!!.pdStop()
                        controller!!.snackBarShow(coordinate_layout, context!!.getString(R.string.oops_error_occur))
                    } else if (response == "Api_Error") {
                        controller!!.pdStop()
                        controller!!.snackBarShow(coordinate_layout, context!!.getString(R.string.oops_error_occur))
                    } else if (response == "message_error") {
                        Log.e("TAG", "message ")
                        controller!!.pdStop()
                        controller!!.snackBarShow(coordinate_layout, objects[2] as String)
                        my_dates_list.visibility = View.GONE
                        tvNoDataFound.visibility = View.VISIBLE

                    } else if (response == "Data not found") {
                        Log.e("TAG", "message 1222")
                        controller!!.pdStop()
                        my_dates_list.visibility = View.GONE
                        tvNoDataFound.visibility = View.VISIBLE

                    } else {
                        controller!!.pdStop()
                        my_dates_list.visibility = View.VISIBLE
                        tvNoDataFound.visibility = View.GONE
                        val list_myDates = objects[3] as ArrayList<MyDatesDataModel.Data>

                        for (i in list_myDates.indices) {
                            val hashMap = HashMap<String, String>()
                            hashMap["location"] = list_myDates[i].location
                            hashMap["meeting_date"] = list_myDates[i].meetingDate
                            hashMap["meeting_time"] = list_myDates[i].meetingTime
                            hashMap["lat"] = list_myDates[i].lat
                            hashMap["long"] = list_myDates[i].lon
                            hashMap["user_image"] = list_myDates[i].userImage
                            hashMap["user_name"] = list_myDates[i].userName
                            hashMap["user_id"] = list_myDates[i].userId
                            hashMap["invitation_id"] = list_myDates[i].invitationId
                            Log.e("TAG", "hashmap---List_myDates:$hashMap")
                            // data1 is not cleared before this loop, so a repeated reply appends
                            // after the existing rows.
                            data1.add(hashMap)
                        }
                        myMapsAdapter2!!.MyDatesMapAdapterUpdate(data1)
                        Log.e("TAg", "myDatasize" + list_myDates.size)
                    }
                }
            } catch (e: Exception) {
            }

        }
    }

    /**
     * Starts the progress dialog, then sends the request. The objects array follows the order
     * ApiStartcall is given: context, request name, callback, request map. With type "completed"
     * the map is {session_id, type = "completed"}.
     */
    private fun MyDatesApi() {
        controller!!.pdStarts(context, "")
        try {
            val hashMap = HashMap<String, String>()
            // The session id is read from Controller's stored value under the key "SESSION ID".
            hashMap["session_id"] = controller!!.getStringSP("SESSION ID")
            hashMap["type"] = type
            val objects = arrayOfNulls<Any>(4)

            objects[0] = context
            objects[1] = context!!.getString(R.string.my_dates_api)
            objects[2] = parentApiCallBack
            objects[3] = hashMap
            controller!!.ApiStartcall(*objects)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Same as MyDatesApi but uses the my_dates_api1 name, so its reply fills data1 through the
     * second branch of parentApiCallBack.
     */
    private fun MyDatesApi1() {
        controller!!.pdStarts(context, "")
        try {
            val hashMap = HashMap<String, String>()
            hashMap["session_id"] = controller!!.getStringSP("SESSION ID")
            hashMap["type"] = type
            val objects = arrayOfNulls<Any>(4)
            objects[0] = context
            objects[1] = context!!.getString(R.string.my_dates_api1)
            objects[2] = parentApiCallBack
            objects[3] = hashMap
            controller!!.ApiStartcall(*objects)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}

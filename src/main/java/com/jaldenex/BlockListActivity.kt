/*
 * Shows the user's blocked users in a pull-to-refresh list and lets them unblock one user, block
 * that user again, or unblock everyone at once. On start and on each pull-down, callAPI(0)
 * requests the list with the stored session id. The reply reaches parentApiCallBack, which turns
 * it into row maps in data and joins the ids into allLabels. Row taps reach recyclerViewCallBack,
 * which records blockUserId and blockUserPosition before a block call or before a confirm dialog
 * whose "yes" sends the unblock call. The block and unblock replies flip that row's "status"
 * value, so those two fields must still name the tapped row when the reply arrives.
 */
package com.jaldenex

import DataModel.BlockListDataModel

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import callBacks.DialogCallBack
import callBacks.ParentApiCallback
import callBacks.RecyclerViewCallBack

import cymeRa.CentralizedRecylcerViewAdapter

import valreVik.Controller

import dalroRel.BaseActivity

import org.json.JSONObject

/**
 * Handles clicks for the three header controls wired in uiComponents; list rows report through
 * recyclerViewCallBack instead.
 */
class BlockListActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set to the activity itself in onCreate. Every later use unwraps it with !!, so nothing that
     * reads it may run before onCreate.
     */
    private var context: Context? = null
    /**
     * The application object cast to Controller in onCreate. If the application is of another
     * class, that cast throws and the screen never opens.
     */
    private var controller: Controller? = null
    /**
     * Created in uiOperation over data. The response handler calls updateData on it when the whole
     * list is replaced, and the notify methods when one row's status changes.
     */
    private var centraliseRecyclerViewAdapter: CentralizedRecylcerViewAdapter? = null
    /**
     * One map per row with keys full_name, user_id, user_image and status. Each reload assigns a
     * new list to this field rather than clearing the old one.
     */
    private var data = ArrayList<HashMap<String, String>>()
    /**
     * Ids sent as other_user_ids: one user's id after a row tap, or the whole allLabels string for
     * unblock all. The unblock reply compares it with allLabels to tell these two cases apart.
     */
    private var blockUserId = ""
    /**
     * Index of the last tapped row; the block and unblock replies use it to find the map they
     * update.
     */
    private var blockUserPosition = 0
    // Comma-separated ids of all listed users, sent by "unblock all"
    val allLabels: StringBuilder = StringBuilder()

    /**
     * Sets context and controller before uiComponents, because building the list and starting the
     * first load dereference both.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.blocklist_activity)
        context = this
        controller = context!!.applicationContext as Controller
        changeStatusBarColor(
                context, R.color.colorPrimary,
                R.color.colorPrimary
        )
        uiComponents()
    }

    /**
     * Wires the header clicks and then builds the list. R.id.block_list_layout acts as a drop-down
     * that the three-dot icon toggles and unblock all hides.
     */
    private fun uiComponents() {
        findViewById<View>(R.id.un_block_all).setOnClickListener(this)
        findViewById<View>(R.id.three_dot_icon).setOnClickListener(this)
        findViewById<View>(R.id.img_back).setOnClickListener(this)
        uiOperation()
    }

    private fun uiOperation() {
        val linearLayoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter receives the same data list object, plus recyclerViewCallBack, so row taps
        // come back here as a tag followed by row values.
        centraliseRecyclerViewAdapter = CentralizedRecylcerViewAdapter(context!!, data, getString(R.string.adapter_blocklist), R.layout.blocklist_adapter_view, recyclerViewCallBack)
        findViewById<RecyclerView>(R.id.blocked_user_list).layoutManager =
                linearLayoutManager
        findViewById<RecyclerView>(R.id.blocked_user_list).adapter =
                centraliseRecyclerViewAdapter
        // With network, the pull-down keeps the spinner on and reloads. Without network, it stops
        // the spinner and either shows a snackbar while rows are shown or hides the list when it
        // is empty.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            if (controller!!.isNetWorkStatusAvailable(context)) {
                findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = true
                callAPI(0)
            } else {
                findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
                if (data.size > 0)
                    controller!!.snackBarShow(
                            findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                            getString(R.string.enable_internet)
                    )
                else
                    findViewById<RecyclerView>(R.id.blocked_user_list).visibility = View.GONE
            }
        }
        // First load. The spinner turned on here is turned off by parentApiCallBack when the list
        // reply arrives, in every branch of that reply, or by its catch block.
        if (controller!!.isNetWorkStatusAvailable(context)) {
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = true
            if (data.size > 0) findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = true
            callAPI(0)
        } else findViewById<RecyclerView>(R.id.blocked_user_list).visibility = View.GONE
    }

    // 0: load the block list, 1: block a user, 2: unblock user(s)
    private fun callAPI(typeApiCall: Int) {
        // Type 0 sends the session id as a form map through ApiStartcall, and only when the
        // network is up. Types 1 and 2 build a JSON body and go through DataMaker with no network
        // check here. All three replies come back to parentApiCallBack, told apart by the request
        // string passed as their tag.
        when (typeApiCall) {
            0 -> {
                if (controller!!.isNetWorkStatusAvailable(context)) {
                    val params: MutableMap<String, String> = HashMap()
                    params["session_id"] = controller!!.getStringSP("SESSION ID")
                    // This request string is what parentApiCallBack compares params[0] against to
                    // recognise the list reply.
                    controller!!.ApiStartcall(context, getString(R.string.get_block_user_list), parentApiCallBack, params)
                    Log.e("TAG", "blockUserList  :$params")
                } else {
                    controller!!.snackBarShow(findViewById<View>(R.id.coordinatLayout) as CoordinatorLayout, getString(R.string.enable_internet))
                }
            }
            1 -> {
                val jsonObject = JSONObject()
                // blockUserId must already be set by a row tap; for blocking it always holds a
                // single id.
                jsonObject.put("other_user_ids", blockUserId)
                jsonObject.put("session_id", controller!!.getStringSP("SESSION ID"))
                Log.e("BlockUser", "getBlockUser- $jsonObject")
                controller!!.DataMaker(
                        context, context!!.getString(R.string.getBlockUser),
                        parentApiCallBack, jsonObject)
            }
            2 -> {
                val jsonObject = JSONObject()
                // For a single unblock this holds one id. For unblock all it holds the joined
                // list, for example "12,40,7".
                jsonObject.put("other_user_ids", blockUserId)
                jsonObject.put("session_id", controller!!.getStringSP("SESSION ID"))
                Log.e("BlockUser", "getUnBlockUser- $jsonObject")
                controller!!.DataMaker(
                        context, getString(R.string.getUnBlockUser),
                        parentApiCallBack, jsonObject)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // With rows present, unblock all sends the unblock call straight away, with no confirm
            // dialog; the single-row unblock always goes through one. With no rows it only shows a
            // snackbar.
            R.id.un_block_all -> {
                findViewById<View>(R.id.block_list_layout).visibility = View.GONE
                if (data.size > 0) {
                    blockUserId = ""
                    // Copying allLabels exactly matters, because the unblock reply recognises
                    // unblock all by blockUserId being equal to allLabels.
                    blockUserId = allLabels.toString()
                    callAPI(2)
                } else {
                    controller!!.snackBarShow(
                            findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                            getString(R.string.no_user_to_unblock)
                    )
                }
            }
            R.id.three_dot_icon -> {
                // Toggles the drop-down between shown and hidden on each tap.
                if (findViewById<View>(R.id.block_list_layout).visibility == View.VISIBLE) {
                    findViewById<View>(R.id.block_list_layout).visibility = View.GONE
                } else {
                    findViewById<View>(R.id.block_list_layout).visibility = View.VISIBLE
                }
            }
            R.id.img_back -> {
                onBackPressed()
            }
        }
    }

    /**
     * Row events carry params[0] as a tag matched against string resources, params[1] as the user
     * id String and params[2] as the row index Int. A wrong type throws here, outside the try in
     * parentApiCallBack.
     */
    private val recyclerViewCallBack: RecyclerViewCallBack = object : RecyclerViewCallBack {
        override fun dataGet(vararg params: Any) {
            val tag = params[0] as String
            Log.e("TAG", "recyler$tag")
            // Blocking starts the request at once, with no confirm dialog.
            if (tag == getString(R.string.blocked)) {
                blockUserId = params[1] as String
                blockUserPosition = (params[2] as Int)
                Log.e("TAg", "block$blockUserId")
                callAPI(1)
            } else if (tag == getString(R.string.unblocked)) {
                blockUserId = params[1] as String
                blockUserPosition = (params[2] as Int)
                Log.e("TAg", "unblockblock$blockUserId")
                controller!!.dialogCustomShow(context, R.layout.popup_before_any_action, getString(R.string.pop_up_open_before_any_action_unblock), dialogCallBack)
            }
        }
    }
    private var mDataGetter: Map<String, String> = HashMap()
    /**
     * Reply params: [0] is the request tag and [1] the result kind. For statusError and
     * messageError, [2] is server text to show. For a successful list reply, [3] is the list of
     * BlockListDataModel.
     */
    private val parentApiCallBack: ParentApiCallback = object : ParentApiCallback {
        override fun Data_call_back(vararg params: Any) {
            // Any exception thrown below, such as a failed cast or an out-of-range row index, is
            // caught and logged, and the spinner and progress dialog are stopped.
            try {
                var tag = params[0] as String
                val typeError = params[1] as String
                Log.e("response", "response$tag--$typeError")
                // Every branch of the list reply turns the spinner off. On an error with rows
                // shown, the rows are kept and a snackbar explains the error. With no rows, the
                // list is hidden; the error, statusError and messageError kinds also show
                // no_list_layout, but the three HTTP kinds do not.
                if (tag == getString(R.string.get_block_user_list)) {
                    if (typeError == getString(R.string.error_Http_not_found)) {
                        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
                        if (data.size > 0) {
                            controller!!.snackBarShow(
                                    findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                                    getString(R.string.server_error)
                            )
                        } else findViewById<RecyclerView>(R.id.blocked_user_list).visibility = View.GONE
                    } else if (typeError == getString(R.string.error_Http_internal)) {
                        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
                        if (data.size > 0) {
                            controller!!.snackBarShow(
                                    findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                                    getString(R.string.server_error)
                            )
                        } else findViewById<RecyclerView>(R.id.blocked_user_list).visibility = View.GONE
                    } else if (typeError == getString(R.string.error_Http_other)) {
                        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
                        if (data.size > 0) {
                            controller!!.snackBarShow(
                                    findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                                    getString(R.string.server_error)
                            )
                        } else findViewById<RecyclerView>(R.id.blocked_user_list).visibility = View.GONE
                    } else if (typeError == getString(R.string.error)) {
                        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
                        if (data.size > 0) {
                            controller!!.snackBarShow(
                                    findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                                    getString(R.string.internet_error)
                            )
                        } else {
                            findViewById<RecyclerView>(R.id.blocked_user_list).visibility = View.GONE
                            findViewById<View>(R.id.no_list_layout).visibility = View.VISIBLE
                        }
                    } else if (typeError == "statusError") {
                        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
                        // tag is reused here to hold the server's message text from params[2].
                        tag = params[2] as String
                        if (data.size > 0) {
                            controller!!.snackBarShow(
                                    findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                                    tag
                            )
                        } else {
                            findViewById<RecyclerView>(R.id.blocked_user_list).visibility = View.GONE
                            findViewById<View>(R.id.no_list_layout).visibility = View.VISIBLE
                        }
                    } else if (typeError == "messageError") {
                        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
                        tag = params[2] as String
                        if (data.size > 0) {
                            controller!!.snackBarShow(
                                    findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                                    tag
                            )
                        } else {
                            findViewById<RecyclerView>(R.id.blocked_user_list).visibility = View.GONE
                            findViewById<View>(R.id.no_list_layout).visibility = View.VISIBLE
                        }
                    } else if (typeError == "DataNotFound") {
                        // Both arms end the same way, with the list hidden and the empty layout
                        // shown. With rows present, a snackbar is shown and the rows are dropped.
                        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
                        if (data.size > 0) {
                            controller!!.snackBarShow(
                                    findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                                    getString(R.string.empty_data)
                            )
                            data = ArrayList()
                            allLabels.setLength(0)
                            centraliseRecyclerViewAdapter!!.updateData(data)
                            findViewById<RecyclerView>(R.id.blocked_user_list).visibility = View.GONE
                            findViewById<View>(R.id.no_list_layout).visibility = View.VISIBLE
                        } else {
                            findViewById<RecyclerView>(R.id.blocked_user_list).visibility = View.GONE
                            findViewById<View>(R.id.no_list_layout).visibility = View.VISIBLE
                        }
                    } else {
                        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
                        findViewById<RecyclerView>(R.id.blocked_user_list).visibility = View.VISIBLE
                        findViewById<View>(R.id.no_list_layout).visibility = View.GONE
                        // Success starts a fresh list and empties allLabels, so ids from an
                        // earlier load do not carry over. Example: models with ids 5, 9 and 14
                        // give "5,9,14", since a comma follows every id but the last. An empty
                        // reply leaves both data and allLabels empty.
                        data = ArrayList()
                        allLabels.setLength(0)
                        val blockListDataModel =
                                params[3] as ArrayList<BlockListDataModel>
                        for (i in blockListDataModel.indices) {
                            val model = blockListDataModel[i]
                            val hashMap = HashMap<String, String>()
                            hashMap["full_name"] = model.full_name
                            hashMap["user_id"] = model.user_id
                            hashMap["user_image"] = model.user_image
                            // Every loaded row starts as "false"; a successful unblock reply sets
                            // it to "true", and a successful block reply sets it back to "false".
                            hashMap["status"] = "false"
                            Log.e("TAG", "List-all-labels:$allLabels")
                            allLabels.append(model.user_id)
                            if (i != blockListDataModel.size - 1) {
                                allLabels.append(",")
                            }
                            Log.e("TAG", "hashmap---List:$hashMap")
                            Log.e("TAG", "allLabels---List:$allLabels")
                            data.add(hashMap)
                        }
                        Log.e("DataSIze", "DataSIze" + blockListDataModel.size)
                        // data now refers to a new ArrayList, not the one the adapter was built
                        // with in uiOperation, so it is handed over here.
                        centraliseRecyclerViewAdapter!!.updateData(data)
                    }
                } else if (tag == getString(R.string.getUnBlockUser)) {
                    // For the unblock reply, each error kind stops the progress dialog and shows a
                    // snackbar, and the rows are left unchanged.
                    if (typeError == getString(R.string.error_Http_not_found)) {
                        controller!!.pdStop()
                        controller!!.snackBarShow(
                                findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                                getString(R.string.server_error)
                        )
                    } else if (typeError == getString(R.string.error_Http_internal)) {
                        controller!!.pdStop()
                        controller!!.snackBarShow(
                                findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                                getString(R.string.server_error)
                        )
                    } else if (typeError == getString(R.string.error_Http_other)) {
                        controller!!.pdStop()
                        controller!!.snackBarShow(
                                findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                                getString(R.string.server_error)
                        )
                    } else if (typeError == getString(R.string.error)) {
                        controller!!.pdStop()
                        controller!!.snackBarShow(
                                findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                                getString(R.string.internet_error)
                        )
                    } else if (typeError == "statusError") {
                        controller!!.pdStop()
                        tag = params[2] as String
                        controller!!.snackBarShow(
                                findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                                tag
                        )
                    } else if (typeError == "messageError") {
                        controller!!.pdStop()
                        tag = params[2] as String
                        controller!!.snackBarShow(
                                findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                                tag
                        )
                    } else if (blockUserId == allLabels.toString()) {
                        // Reached on success when blockUserId equals allLabels, that is, after
                        // unblock all. If the list holds only one user, allLabels is that user's
                        // id, so a single unblock also lands here; the result is the same, with
                        // that one row set to "true".
                        controller!!.pdStop()
                        // Unblock all: every row is unblocked.
                        data.forEach { it["status"] = "true" }
                        centraliseRecyclerViewAdapter!!.notifyDataSetChanged()
                    } else {
                        // For a single unblock, only row blockUserPosition is changed and redrawn.
                        // If the list was reloaded between the tap and the reply, the index is
                        // applied to the new list. An index past its end throws, and the catch
                        // below handles it.
                        controller!!.pdStop()
                        Log.e(":TAh", "Unblock$blockUserPosition")
                        val hashMap =
                                data[blockUserPosition]
                        hashMap["status"] = "true"
                        centraliseRecyclerViewAdapter!!.notifyItemChanged(blockUserPosition)
                    }
                } else if (tag == getString(R.string.getBlockUser)) {
                    // The block reply mirrors the unblock reply, except that success sets the row
                    // back to "false". It has no all-rows case, because blocking is only started
                    // from a single row.
                    if (typeError == getString(R.string.error_Http_not_found)) {
                        controller!!.pdStop()
                        controller!!.snackBarShow(
                                findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                                getString(R.string.server_error)
                        )
                    } else if (typeError == getString(R.string.error_Http_internal)) {
                        controller!!.pdStop()
                        controller!!.snackBarShow(
                                findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                                getString(R.string.server_error)
                        )
                    } else if (typeError == getString(R.string.error_Http_other)) {
                        controller!!.pdStop()
                        controller!!.snackBarShow(
                                findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                                getString(R.string.server_error)
                        )
                    } else if (typeError == getString(R.string.error)) {
                        controller!!.pdStop()
                        controller!!.snackBarShow(
                                findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                                getString(R.string.internet_error)
                        )
                    } else if (typeError == "statusError") {
                        controller!!.pdStop()
                        tag = params[2] as String
                        controller!!.snackBarShow(
                                findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                                tag
                        )
                    } else if (typeError == "messageError") {
                        controller!!.pdStop()
                        tag = params[2] as String
                        controller!!.snackBarShow(
                                findViewById<View>(R.id.coordinate_layout) as CoordinatorLayout,
                                tag
                        )
                    } else {
                        controller!!.pdStop()
                        Log.e(":TAh", "block$blockUserPosition")
                        val hashMap =
                                data[blockUserPosition]
                        hashMap["status"] = "false"
                        centraliseRecyclerViewAdapter!!.notifyItemChanged(blockUserPosition)
                    }
                }
            } catch (e: Exception) {
                // Stops both the spinner and the progress dialog, since the failure may come from
                // the list reply or from a block or unblock reply.
                Log.e("response", "response handling failed", e)
                findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
                controller!!.pdStop()
            }
        }
    }

    /**
     * params[0] is the user's choice. Only the yes string sends the unblock, which uses the
     * blockUserId and blockUserPosition set by the row tap. Any other answer sends nothing and
     * leaves both fields as they are.
     */
    private var dialogCallBack: DialogCallBack = object : DialogCallBack {
        override fun dialogDataCallback(vararg params: Any) {
            val responseType = params[0] as String
            if (responseType == getString(R.string.yes)) {
                callAPI(2)
            }
        }
    }
}

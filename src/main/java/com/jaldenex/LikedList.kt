/*
 * Shows the current user's liked list in a RecyclerView. onCreate inflates the layout, takes the
 * Controller from the application context, and wires the click handlers and the adapter. Each
 * onResume asks the Controller to call the like-list API with the stored session id, starting a
 * progress dialog first. The reply arrives in parentApiCallBack, which stops the dialog and then
 * either shows an error snackbar or rebuilds the shared data list, pushes it to the adapter and
 * shows the count. onStart and onStop set a Config flag for the time the screen is visible.
 */
package com.jaldenex

import DataModel.UnmatchList
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callBacks.ParentApiCallback
import callBacks.RecyclerViewCallBack
import cymeRa.CentralizedRecylcerViewAdapter
import valreVik.Config
import valreVik.Controller
import dalroRel.BaseActivity
import kotlinx.android.synthetic.main.activity_liked_list.*

/**
 * Liked users list activity
 */
class LikedList : BaseActivity(), View.OnClickListener {
    /**
     * Initializing controller class
     */
    private var controller: Controller? = null
    /**
     * Initializing context of current activity
     */
    private var context:Context? = null
    /**
     * Initializing coordinator layout
     */
    private var coordinatorLayout: CoordinatorLayout? = null
    /**
     * Initializing tag
     */
    internal var TAG = LikedList::class.java.simpleName

    /**
     * Initializing recyclerView adapter class
     */
    private var centraliseRecyclerViewAdapter: CentralizedRecylcerViewAdapter? = null
    /**
     *  Initializing data array list
     */
    private var data=ArrayList<HashMap<String,String>>()

    /**
     * On create method
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_liked_list)
        context=this@LikedList
        // The cast requires the application class to be Controller, or it throws here. Every later
        // controller!! call relies on this assignment running before initView.
        controller=applicationContext as Controller
        /* change status bar color */
        changeStatusBarColor(context, R.color.colorPrimary, R.color.colorPrimary)
        // initView must run after setContentView, because the synthetic view references resolve
        // against the inflated layout.
        initView()
    }

    /**
     * On resume method
     */
    override fun onResume() {
        super.onResume()
        // Reloading on every resume means the list is refreshed when returning from the upgrade
        // screen.
        LikeList()
    }

    /**
     * On start method
     */
    public override fun onStart() {
        super.onStart()
        // The flag is true only between onStart and onStop of this activity.
        Config.isLikedActive=true
    }

    /**
     * On stop method
     */
    public override fun onStop() {
        super.onStop()
        Config.isLikedActive=false
    }




    /**
     * On click listener
     */
    override fun onClick(v: View?) {
        // The v!! throws if a null view is passed in.
        when (v!!.id) {
            /* Back button*/
            R.id.img_back_like_list -> {

                onBackPressed()

            }
            /* upgrade membership button*/
            R.id.upgrade_mem_layout -> {

                val intent=Intent(context,MemberShipUpgradeActivity::class.java)
                startActivity(intent)

            }
        }
    }

    /**
     * Initializing method for initialize the layout
     */
    private fun initView(){
        img_back_like_list.setOnClickListener(this)
        upgrade_mem_layout.setOnClickListener(this)
        val layoutmanager=LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        // The adapter receives the same data list instance that the callback later clears, refills
        // and passes back through updateData.
        centraliseRecyclerViewAdapter = CentralizedRecylcerViewAdapter(context!!, data,             getString(R.string.unmatch_list),  R.layout.like_list, recyclerViewCallBack)
        like_list.layoutManager=layoutmanager
        like_list.adapter = centraliseRecyclerViewAdapter

        setFonts()


    }

    /**
     * Setting typeface for text view
     */
    private fun setFonts() {
        controller!!.lattoTextView_SemiBold(tv_new_matches,context)
        controller!!.lattoTextView_SemiBold(upgrade_membership,context)
        controller!!.lattoTextView_SemiBold(tv_no,context)
    }

    /**
     * Parent api call back initialization
     */
    private var parentApiCallBack: ParentApiCallback = object : ParentApiCallback {
        override fun Data_call_back(objects: Array<Any>) {
            try {
                // The objects array holds the request name at index 0 and the result marker at
                // index 1. It also holds a server message at index 2 for message_error, and the
                // parsed list at index 3 on success.
                var status=objects[0] as String
                var response=objects[1] as String
                Log.e("response","response"+status+"--"+response)
                // Replies for any other request name are ignored.
                if(status==getString(R.string.like_list_match)){
                    if (response.equals("status_error")){
                        Log.e("TAG","status ")
                        controller!!.pdStop()
                        controller!!.snackBarShow(findViewById(R.id.coordinate_layout),context!!.getString(R.string.oops_error_occur))
                    }else if(response.equals("Api_Error")){
                        controller!!.pdStop()
                        controller!!.snackBarShow(findViewById(R.id.coordinate_layout),context!!.getString(R.string.oops_error_occur))
                    }else if(response.equals("message_error")){
                        Log.e("TAG","message ")
                        controller!!.pdStop()
                        // The server's message at index 2 is shown to the user as-is.
                        var birth=objects[2] as String
                        controller!!.snackBarShow(findViewById(R.id.coordinate_layout),birth)
                    }else{
                        controller!!.pdStop()
                        // Clearing before refilling keeps repeated onResume loads from appending
                        // duplicate rows.
                        data.clear()
                        var like_list=findViewById<RecyclerView>(R.id.like_list)
                        like_list.visibility=View.VISIBLE
                        var list  = objects[3] as ArrayList<UnmatchList.Data>


                        var size = list!!.size
                        // For example, a list of 3 entries maps indices 0..2 into three maps keyed
                        // full_name, user_id and user_image. An empty list gives the range 0..-1,
                        // so the loop body never runs and the count shows 0.
                        for (i in 0..size-1){
                            var dataClass=list.get(i)
                            var item=HashMap<String,String>()
                            item.put("full_name",dataClass.fullName)
                            item.put("user_id",dataClass.userId)
                            item.put("user_image",dataClass.userImage)
                            data.add(item)
                        }
                        centraliseRecyclerViewAdapter!!.updateData(data)
                        // tv_no shows how many entries the server returned.
                        tv_no.text=list!!.size.toString()
                    }
                }
            }catch (e:Exception){

            }

        }
    }

    /**
     * Recycler view call back
     */
    private val recyclerViewCallBack = object : RecyclerViewCallBack {

        override fun dataGet(objects: Array<Any?>) {
            var status =objects[0] as String
            Log.e("TAG","recyler"+status)

            // Both matched statuses are no-ops here, and any other status is only logged above.
            when(status){
            getString(R.string.blocked) -> {

            }

            getString(R.string.unblocked) -> {


            }

            }
        }
    }



    /**
     * Fetching the liked list
     */
    private fun LikeList() {

        // The dialog is started before the request. Every branch of parentApiCallBack for the
        // like_list_match request calls pdStop.
        controller!!.pdStarts(context,"")
        try {
            // This local data shadows the field and serves only as the request body.
            var data=HashMap<String,String>()
            // The session id is read from shared preferences under the key "SESSION ID".
            data.put("session_id",controller!!.getStringSP("SESSION ID"))
            controller!!.ApiStartcall(context,
                context!!.getString(R.string.like_list_match), parentApiCallBack, data)
        }catch (e:Exception){
            e.printStackTrace()
        }

    }
}

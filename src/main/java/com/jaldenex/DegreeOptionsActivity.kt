/*
 * Lets the user pick one degree from five fixed options and saves the choice in a shared map
 * before closing. onCreate builds one row map per option, and initView attaches the adapter and
 * the click listeners. A row tap reaches recyclerViewCallBack, which records selectedOption and
 * marks only the matching row as selected. Next refuses to continue while the "blank" sentinel is
 * still set. Otherwise it writes the choice to HashMapConstants.AllOptionsHashMap["degree"] and
 * finishes.
 */
package com.jaldenex

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import callBacks.DialogCallBack
import callBacks.RecyclerViewCallBack

import cymeRa.CentralizedRecylcerViewAdapter

import valreVik.Controller
import valreVik.HashMapConstants

import dalroRel.BaseActivity

import java.util.ArrayList
import java.util.HashMap

class DegreeOptionsActivity : BaseActivity(), View.OnClickListener {
    private lateinit var context: Context
    private lateinit var controller: Controller
    private lateinit var centralizedRecylcerViewAdapter: CentralizedRecylcerViewAdapter
    private var isClicked: Boolean = false
    private var DegreeArray: ArrayList<String> = ArrayList()
    private var data: ArrayList<HashMap<String, String>> = ArrayList()
    /**
     * "blank" is the sentinel for no choice yet. onClick compares against it.
     */
    private var selectedOption: String? = "blank"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_degree_options)
        context = this
        controller = context.applicationContext as Controller
        changeStatusBarColor(context, R.color.white_color, R.color.white_color)
        DegreeArray = arrayListOf<String>()
        DegreeArray.add("Associates Degree")
        DegreeArray.add("Bachelors")
        DegreeArray.add("Masters")
        DegreeArray.add("Doctorate")
        DegreeArray.add("Other")

        data = ArrayList()
        // Every row starts with option_selected set to "false", so nothing is highlighted until
        // the first tap.
        for (i in 0 until DegreeArray.size) {
            val hashMap = HashMap<String, String>()
            hashMap["option_name"] = DegreeArray[i]
            hashMap["option_selected"] = "false"
            data.add(hashMap)
        }

        initView()
    }

    private fun initView() {
        findViewById<AppCompatTextView>(R.id.next).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.img_back).setOnClickListener(this)

        centralizedRecylcerViewAdapter = CentralizedRecylcerViewAdapter(
            *arrayOf(
                context, data, getString(R.string.options_recycler_view),
                R.layout.listview_options, recyclerViewCallBack
            )
        )
        val InternationalLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.options_list).layoutManager = InternationalLayoutManager
        findViewById<RecyclerView>(R.id.options_list).adapter = centralizedRecylcerViewAdapter
    }

    override fun onClick(v: View?) {
        // The !! throws NullPointerException if the view is null.
        when (v!!.id) {

            R.id.next -> {
                if (selectedOption.equals("blank")) {
                    controller.snackBarShow(
                        findViewById(R.id.coordinate_layout),
                        getString(R.string.empty_degree)
                    )
                } else {
                    HashMapConstants.AllOptionsHashMap["degree"] = selectedOption
                    finish()
                }
            }
            R.id.img_back -> finish()
        }
    }


    override fun onResume() {
        super.onResume()
        // isClicked is cleared each time the screen comes back to the foreground.
        isClicked = false
    }


    private var recyclerViewCallBack: RecyclerViewCallBack = object : RecyclerViewCallBack {
        override fun dataGet(`object`: Array<Any>) {
            val calling = `object`[0] as String
            // selectedOption is assigned before the tag is checked, so it changes even when the
            // tag does not match.
            selectedOption = `object`[1] as String
            if (calling == getString(R.string.options_recycler_view)) {

                for (i in 0 until data.size) {
                    // Matching is by exact string. Tapping "Masters" sets row 2 to "true" and rows
                    // 0, 1, 3 and 4 to "false", which keeps at most one row selected.
                    if (data[i]["option_name"].toString().equals(selectedOption)) {
                        data[i]["option_selected"] = "true"
                    } else {
                        data[i]["option_selected"] = "false"
                    }
                }

                // The adapter is refreshed with the same list after every row has been updated.
                centralizedRecylcerViewAdapter.updateData(data)
            }
        }
    }

    private var dialogCallBack: DialogCallBack = object : DialogCallBack {
        override fun dialogDataCallback(`object`: Array<Any>) {
            // The first element is the dialog's tag string.
            val calling = `object`[0] as String
            Log.e("TAG", "dialog callback : $calling")
            if (calling == context.getString(R.string.custom_alert_dialog)) {
            }
        }
    }

}

/*
 * On each click, starts FullImageViewPagerActivity from the screen's context. It passes all of
 * arrayData as "allImages" and a fixed start index of 4 as "position".
 */
package com.jaldenex

import android.content.Intent
import android.view.View

class OtherUserProfileScreenOpenFullImageListener25(
    private val callBack: OtherUserProfileParentApiCallback,
    private val arrayData: ArrayList<*>)
    : View.OnClickListener {

    override fun onClick(v: View) {
        try {
            val intent1 = Intent(callBack.screen.context,FullImageViewPagerActivity::class.java)
            // The ArrayList uses the Serializable putExtra overload, so every element must be
            // serializable for the launch to succeed.
            intent1.putExtra("allImages",arrayData)
            intent1.putExtra("position",4)
            callBack.screen.context.startActivity(intent1)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}

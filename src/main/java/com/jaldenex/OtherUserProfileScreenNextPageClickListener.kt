/*
 * Advances the pager under R.id.viewPager on the callback's screen by one page per click, and
 * stops at the page index arrayData.size - 1.
 */
package com.jaldenex

import android.util.Log
import android.view.View
import androidx.viewpager.widget.ViewPager

class OtherUserProfileScreenNextPageClickListener(
    private val callBack: OtherUserProfileParentApiCallback,
    private val arrayData: ArrayList<*>) : View.OnClickListener {
    override fun onClick(v: View) {
        try {
            var visiblePos=callBack.screen.findViewById<ViewPager>(R.id.viewPager).currentItem

            Log.e("TAG","visiblePos : "+visiblePos)

            // The limit comes from arrayData, not the pager's adapter. With 3 items, a click on
            // page 1 moves to page 2, and a click on page 2 does nothing.
            if (visiblePos != arrayData.size - 1) {
                callBack.screen.findViewById<ViewPager>(R.id.viewPager).setCurrentItem(visiblePos + 1);

            }

        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}

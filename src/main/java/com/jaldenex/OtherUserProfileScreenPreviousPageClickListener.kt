/*
 * Moves the pager under R.id.viewPager on the callback's screen back one page per click, and does
 * nothing on the first page.
 */
package com.jaldenex

import android.view.View
import androidx.viewpager.widget.ViewPager

class OtherUserProfileScreenPreviousPageClickListener(
    private val callBack: OtherUserProfileParentApiCallback)
    : View.OnClickListener {

    override fun onClick(v: View) {
        try {
            var visiblePos=callBack.screen.findViewById<ViewPager>(R.id.viewPager).currentItem

            // Index 0 is the lower bound, so setCurrentItem is never asked for -1.
            if(visiblePos!= 0){
                callBack.screen.findViewById<ViewPager>(R.id.viewPager).setCurrentItem(visiblePos - 1);
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}

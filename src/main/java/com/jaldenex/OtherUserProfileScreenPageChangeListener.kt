/*
 * Keeps the page indicator in step with the pager. Each time a page is selected, it calls the
 * screen's setIndicator with the item count from arrayData, the R.id.pagesIndicator layout and the
 * selected index. Scroll and scroll-state callbacks are left empty.
 */
package com.jaldenex

import android.util.Log
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

class OtherUserProfileScreenPageChangeListener(
    private val callBack: OtherUserProfileParentApiCallback,
    private val arrayData: ArrayList<*>)
    : ViewPager.OnPageChangeListener {


    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        Log.e("TAG","position : "+position)
        Log.e("TAG","size : "+arrayData.size)

        try {
            // Argument order is total count, indicator container, then selected position. Any
            // exception is printed and the pager keeps the new page.
            callBack.screen.setIndicator(
                    arrayData.size,
                    callBack.screen.findViewById<LinearLayout>(R.id.pagesIndicator),
                    position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}

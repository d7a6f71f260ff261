/*
 * Moves the card's ViewPager back one page, does nothing on page 0, and prints any exception
 * instead of throwing it.
 */
package swipe

import android.view.View

class PreviousPageClickListener(private val holder: CardStackAdapter.ViewHolder) : View.OnClickListener {

    override fun onClick(v: View?) {
        try {
            val currentPosition = holder.viewPager.currentItem

            if (currentPosition != 0) {
                holder.viewPager.currentItem = currentPosition - 1
            }
        } catch (ex: Exception){
            ex.printStackTrace()
        }
    }
}

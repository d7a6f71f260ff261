/*
 * Advances the card's ViewPager by one page unless it is on the last index of the list. The list
 * is read from the Ref on each click, so a replacement of the list is seen.
 */
package swipe

import android.view.View

import kotlin.jvm.internal.Ref

class NextPageClickListener(private val holder: CardStackAdapter.ViewHolder, private val arrayData: Ref.ObjectRef<ArrayList<HashMap<String, String>>>) : View.OnClickListener {

    override fun onClick(v: View?) {
        try {
            val currentPosition = holder.viewPager.currentItem

            if (currentPosition != arrayData.element.size - 1) {
                holder.viewPager.currentItem = currentPosition + 1
            }
        } catch (ex: Exception){
            ex.printStackTrace()
        }
    }
}

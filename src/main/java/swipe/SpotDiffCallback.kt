/*
 * Gives DiffUtil its rule for comparing two SwipeData lists. Rows with the same userId count as
 * the same item, and equals decides whether their contents changed, so an edited entry with the
 * same userId is seen as changed in place rather than moved.
 */
package swipe

import DataModel.SwipeData

import androidx.recyclerview.widget.DiffUtil

class SpotDiffCallback(private val old: ArrayList<SwipeData>, private val new: ArrayList<SwipeData>) : DiffUtil.Callback() {

    override fun getOldListSize() = old.size

    override fun getNewListSize() = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        old[oldItemPosition].userId == new[newItemPosition].userId

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        old[oldItemPosition] == new[newItemPosition]

}

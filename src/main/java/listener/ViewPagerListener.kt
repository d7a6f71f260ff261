/*
 * Passes each selected page position to the lambda and ignores scroll callbacks.
 */
package listener

import androidx.viewpager.widget.ViewPager

class ViewPagerListener(private val closure: (position: Int) -> Unit) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        closure.invoke(position)
    }
}

/*
 * Opens the image viewer for a profile's image list when a view is clicked, passing index 0 as the
 * starting position.
 */
package com.jaldenex

import android.content.Intent
import android.view.View
import kotlin.jvm.internal.Ref

internal class FullImageClickListener16(
    private val screen: OtherUserProfileScreen,
    private val arrayData: Ref.ObjectRef<*>
) : View.OnClickListener {
    override fun onClick(v: View) {
        try {
            val intent = Intent(screen.context, FullImageViewPagerActivity::class.java)
            // arrayData.element is read at click time, so the list it holds then is sent, not the
            // one present at construction; a null element is passed as null.
            intent.putExtra(
                "allImages", arrayData.element as ArrayList<String>?
            )
            intent.putExtra("position", 0)
            screen.context.startActivity(intent)
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }
}

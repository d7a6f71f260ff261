/*
 * Singleton click listener whose onClick ignores every click.
 */
package com.jaldenex

import android.view.View

object OtherUserProfileScreenNoOpClickListener5 : View.OnClickListener {
    override fun onClick(v: View) {
        // No operation
    }
}

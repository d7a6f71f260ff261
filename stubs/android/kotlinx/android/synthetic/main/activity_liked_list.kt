// Stand-in for the kotlinx.android.synthetic accessors of layout activity_liked_list (the Kotlin Android Extensions plugin does not load into kotlin-maven-plugin).
package kotlinx.android.synthetic.main.activity_liked_list

import android.app.Activity
import com.jaldenex.R

val Activity.img_back_like_list: android.widget.ImageView get() = findViewById(R.id.img_back_like_list)
val Activity.like_list: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.like_list)
val Activity.tv_new_matches: android.widget.TextView get() = findViewById(R.id.tv_new_matches)
val Activity.tv_no: android.widget.TextView get() = findViewById(R.id.tv_no)
val Activity.upgrade_mem_layout: android.widget.LinearLayout get() = findViewById(R.id.upgrade_mem_layout)
val Activity.upgrade_membership: android.widget.TextView get() = findViewById(R.id.upgrade_membership)

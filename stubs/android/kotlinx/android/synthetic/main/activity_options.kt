// Stand-in for the kotlinx.android.synthetic accessors of layout activity_options (the Kotlin Android Extensions plugin does not load into kotlin-maven-plugin).
package kotlinx.android.synthetic.main.activity_options

import android.app.Activity
import com.jaldenex.R

/**
 * Every access here calls findViewById again, unlike Kotlin Android Extensions, which caches found
 * views per activity.
 */
val Activity.Height: android.widget.TextView get() = findViewById(R.id.Height)
val Activity.breadcrumbs: breadcrumbs.BreadcrumbsView get() = findViewById(R.id.breadcrumbs)
val Activity.coordinate_layout: androidx.coordinatorlayout.widget.CoordinatorLayout get() = findViewById(R.id.coordinate_layout)
val Activity.imageType: android.widget.ImageView get() = findViewById(R.id.imageType)
val Activity.img_back: android.widget.ImageView get() = findViewById(R.id.img_back)
val Activity.layoutFirst: android.widget.LinearLayout get() = findViewById(R.id.layoutFirst)
val Activity.layoutSecond: android.widget.LinearLayout get() = findViewById(R.id.layoutSecond)
val Activity.next: android.widget.TextView get() = findViewById(R.id.next)
val Activity.options_list: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.options_list)
val Activity.seekBar: android.widget.SeekBar get() = findViewById(R.id.seekBar)
val Activity.textQuestion: android.widget.TextView get() = findViewById(R.id.textQuestion)
val Activity.tv_header: android.widget.TextView get() = findViewById(R.id.tv_header)
val Activity.tv_skip: android.widget.TextView get() = findViewById(R.id.tv_skip)

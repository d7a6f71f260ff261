// Stand-in for the kotlinx.android.synthetic accessors of layout activity_my_dates (the Kotlin Android Extensions plugin does not load into kotlin-maven-plugin).
package kotlinx.android.synthetic.main.activity_my_dates

import android.app.Activity
import com.jaldenex.R

/**
 * Each read looks the view up again, where the plugin caches it; a missing view throws, not giving
 * null.
 */
val Activity.completed: android.widget.TextView get() = findViewById(R.id.completed)
val Activity.completed_thick: android.view.View get() = findViewById(R.id.completed_thick)
val Activity.completed_thin: android.view.View get() = findViewById(R.id.completed_thin)
val Activity.coordinate_layout: androidx.coordinatorlayout.widget.CoordinatorLayout get() = findViewById(R.id.coordinate_layout)
val Activity.img_back_dates: android.widget.ImageView get() = findViewById(R.id.img_back_dates)
val Activity.my_dates_list: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.my_dates_list)
val Activity.tvMyDates: android.widget.TextView get() = findViewById(R.id.tvMyDates)
val Activity.tvNoDataFound: android.widget.TextView get() = findViewById(R.id.tvNoDataFound)
val Activity.upcoming: android.widget.TextView get() = findViewById(R.id.upcoming)
val Activity.upcoming_thick: android.view.View get() = findViewById(R.id.upcoming_thick)
val Activity.upcoming_thin: android.view.View get() = findViewById(R.id.upcoming_thin)

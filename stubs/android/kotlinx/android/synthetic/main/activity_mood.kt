// Stand-in for the kotlinx.android.synthetic accessors of layout activity_mood (the Kotlin Android Extensions plugin does not load into kotlin-maven-plugin).
package kotlinx.android.synthetic.main.activity_mood

import android.app.Activity
import com.jaldenex.R

/**
 * Unlike the plugin, nothing is cached and a missing view throws instead of giving null.
 */
val Activity.coordinatLayout: androidx.coordinatorlayout.widget.CoordinatorLayout get() = findViewById(R.id.coordinatLayout)
val Activity.coordinate_layout: androidx.coordinatorlayout.widget.CoordinatorLayout get() = findViewById(R.id.coordinate_layout)
val Activity.firstDotImageView: android.widget.ImageView get() = findViewById(R.id.firstDotImageView)
val Activity.image: android.widget.ImageView get() = findViewById(R.id.image)
val Activity.img_back: android.widget.ImageView get() = findViewById(R.id.img_back)
val Activity.myViewPager: androidx.viewpager.widget.ViewPager get() = findViewById(R.id.myViewPager)
val Activity.secondDotImageView: android.widget.ImageView get() = findViewById(R.id.secondDotImageView)
val Activity.thirdDotImageView: android.widget.ImageView get() = findViewById(R.id.thirdDotImageView)

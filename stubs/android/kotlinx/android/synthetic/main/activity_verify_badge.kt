// Stand-in for the kotlinx.android.synthetic accessors of layout activity_verify_badge (the Kotlin Android Extensions plugin does not load into kotlin-maven-plugin).
package kotlinx.android.synthetic.main.activity_verify_badge

import android.app.Activity
import com.jaldenex.R

/**
 * Each access here calls findViewById again, unlike Kotlin Android Extensions, which caches found
 * views per activity.
 */
val Activity.Next_View_Txt: android.widget.TextView get() = findViewById(R.id.Next_View_Txt)
val Activity.coordinate_layout: androidx.coordinatorlayout.widget.CoordinatorLayout get() = findViewById(R.id.coordinate_layout)
val Activity.img_back_verify: android.widget.ImageView get() = findViewById(R.id.img_back_verify)
val Activity.submit_layout: android.widget.LinearLayout get() = findViewById(R.id.submit_layout)
val Activity.tvSubmit: android.widget.TextView get() = findViewById(R.id.tvSubmit)
val Activity.upload: android.widget.TextView get() = findViewById(R.id.upload)
val Activity.upload_Image: android.widget.ImageView get() = findViewById(R.id.upload_Image)
val Activity.upload_lyt: android.widget.LinearLayout get() = findViewById(R.id.upload_lyt)
val Activity.uploaded_img: android.widget.ImageView get() = findViewById(R.id.uploaded_img)

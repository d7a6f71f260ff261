// Stand-in for the kotlinx.android.synthetic accessors of layout activity_forget_password (the Kotlin Android Extensions plugin does not load into kotlin-maven-plugin).
package kotlinx.android.synthetic.main.activity_forget_password

import android.app.Activity
import com.jaldenex.R

val Activity.coordinateLayoutForgotPassword: androidx.coordinatorlayout.widget.CoordinatorLayout get() = findViewById(R.id.coordinateLayoutForgotPassword)
val Activity.img_back: android.widget.ImageView get() = findViewById(R.id.img_back)
val Activity.layoutCountry: android.widget.LinearLayout get() = findViewById(R.id.layoutCountry)
val Activity.phone_number: android.widget.EditText get() = findViewById(R.id.phone_number)
val Activity.send_otp: android.widget.TextView get() = findViewById(R.id.send_otp)
val Activity.telceCountryCodeTxt: android.widget.TextView get() = findViewById(R.id.telceCountryCodeTxt)

// Stand-in for the kotlinx.android.synthetic accessors of layout activity_signin (the Kotlin Android Extensions plugin does not load into kotlin-maven-plugin).
package kotlinx.android.synthetic.main.activity_signin

import android.app.Activity
import com.jaldenex.R

/**
 * Each access calls findViewById again, unlike Kotlin Android Extensions, which caches found views
 * per activity.
 */
val Activity.edit_email: android.widget.EditText get() = findViewById(R.id.edit_email)
val Activity.edit_password: android.widget.EditText get() = findViewById(R.id.edit_password)
val Activity.img_back: android.widget.ImageView get() = findViewById(R.id.img_back)
val Activity.login: android.widget.TextView get() = findViewById(R.id.login)
val Activity.showPassword: android.widget.ImageView get() = findViewById(R.id.showPassword)
val Activity.showPasswordLayout: android.widget.LinearLayout get() = findViewById(R.id.showPasswordLayout)
val Activity.signUpTxt: android.widget.TextView get() = findViewById(R.id.signUpTxt)
val Activity.tv_havAcc: android.widget.TextView get() = findViewById(R.id.tv_havAcc)
val Activity.txtForgot: android.widget.TextView get() = findViewById(R.id.txtForgot)

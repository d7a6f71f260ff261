package com.jaldenex

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import dalroRel.BaseActivity

/**
 * One onClick receives taps from every control registered in initView, and it can tell them apart
 * only by view id.
 */
class EditProfileActivity : BaseActivity(), View.OnClickListener {
    // Attaches click listeners to the screen's controls and mirrors each seek bar's progress into its value label.
    private fun initView() {
        // Kotlin's findViewById gives an unchecked platform type. An id missing from the current
        // layout throws NullPointerException here, and a view of another class throws
        // ClassCastException. This method must run after setContentView with a layout that holds
        // all these ids.
        findViewById<FrameLayout>(R.id.LayoutImage).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.LayoutInfo).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.LayoutSurvey).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.LayoutPrompt).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.LayoutValues).setOnClickListener(this)
        findViewById<TextView>(R.id.next_basic).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.next_images).setOnClickListener(this)
        // This text field also takes a click listener. If a field is focusable in touch mode, the
        // first tap only gives it focus, and onClick fires on a later tap, unless the layout makes
        // the field non-focusable.
        findViewById<AppCompatEditText>(R.id.Degree).setOnClickListener(this)
        findViewById<TextView>(R.id.next_survey).setOnClickListener(this)
        findViewById<TextView>(R.id.next_prompt).setOnClickListener(this)
        findViewById<TextView>(R.id.next_valuable).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.img_back).setOnClickListener(this)
        findViewById<TextView>(R.id.text_woman).setOnClickListener(this)
        findViewById<TextView>(R.id.text_man).setOnClickListener(this)
        findViewById<TextView>(R.id.text_both).setOnClickListener(this)
        findViewById<AppCompatEditText>(R.id.Height).setOnClickListener(this)
        findViewById<AppCompatEditText>(R.id.BodyType).setOnClickListener(this)
        findViewById<AppCompatEditText>(R.id.Fitness).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tv_header).setOnClickListener(this)
        findViewById<AppCompatEditText>(R.id.Diet).setOnClickListener(this)
        findViewById<AppCompatEditText>(R.id.Religion).setOnClickListener(this)
        findViewById<AppCompatEditText>(R.id.MusicGenre).setOnClickListener(this)
        findViewById<EditText>(R.id.GeoLocation).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.layout_image1).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.layout_image2).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.layout_image3).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.layout_image4).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.layout_image5).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.layout_image6).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_remove1).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_remove2).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_remove3).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_remove4).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_remove5).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_remove6).setOnClickListener(this)
        // fromUser is ignored, so the label follows setProgress calls as well as drags. The label
        // is written only when progress changes, and setting the same value again fires nothing.
        // Until the first change, the label keeps its text from the layout.
        findViewById<SeekBar>(R.id.seekBarFamily).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val myTextView = findViewById<TextView>(R.id.seekBarFamilyValue)
                // The label shows the raw integer progress with no scaling or unit. For example,
                // progress 7 shows "7".
                myTextView.text = progress.toString()
            }

            // Nothing is done on tracking start and stop, because the label already updates on
            // every change during the drag.
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // The remaining seek bars follow the same pattern, each paired with its own ...Value
        // label. A listener writes only to its own label, so a mismatched id pair would show one
        // bar's progress under another.
        findViewById<SeekBar>(R.id.seekBarSpending).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val myTextView = findViewById<TextView>(R.id.seekBarSpendingValue)
                myTextView.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        findViewById<SeekBar>(R.id.seekBarSex).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val myTextView = findViewById<TextView>(R.id.seekBarSexValue)
                myTextView.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        findViewById<SeekBar>(R.id.seekBarWork).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val myTextView = findViewById<TextView>(R.id.seekBarWorkValue)
                myTextView.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        findViewById<SeekBar>(R.id.seekBarLoyalty).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val myTextView = findViewById<TextView>(R.id.seekBarLoyaltyValue)
                myTextView.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        findViewById<SeekBar>(R.id.seekBarChivalry).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val myTextView = findViewById<TextView>(R.id.seekBarChivalryValue)
                myTextView.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        findViewById<SeekBar>(R.id.seekBarSave).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val myTextView = findViewById<TextView>(R.id.seekBarSaveValue)
                myTextView.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        findViewById<SeekBar>(R.id.seekBarActs).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val myTextView = findViewById<TextView>(R.id.seekBarActsValue)
                myTextView.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        findViewById<SeekBar>(R.id.seekBarBeing).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val myTextView = findViewById<TextView>(R.id.seekBarBeingValue)
                myTextView.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        findViewById<SeekBar>(R.id.seekBarWords).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val myTextView = findViewById<TextView>(R.id.seekBarWordsValue)
                myTextView.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        findViewById<SeekBar>(R.id.seekBarWild).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val myTextView = findViewById<TextView>(R.id.seekBarWildValue)
                myTextView.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // This runs only after every listener is attached, so any seek bar progress set while
        // loading the details also reaches its value label.
        GetUserDetails()
    }

}

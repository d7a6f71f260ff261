/*
 * Runs a four-step profile questionnaire on one screen: basic info, survey questions, prompts and
 * valuable questions, each held in its own layout, with one layout shown at a time. Each step's
 * next button builds a JSON body that holds every profile key. Only that step's keys are filled,
 * the others are sent as empty strings, and section_type names the step. The body is posted
 * through the Controller, and parentApiCallback moves on to the following layout when the reply is
 * not an error. Survey options are refreshed from the shared HashMapConstants.AllOptionsHashMap on
 * every resume. The location text is filled through two permission requests, a location callback
 * and reverse geocoding, while the header text and back arrow switch steps without sending
 * anything.
 */
package com.jaldenex

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.SeekBar

import callBacks.DialogCallBack
import callBacks.LocationCallback
import callBacks.ParentApiCallback
import callBacks.RunTimePermissionCallBack

import valreVik.Controller
import valreVik.HashMapConstants

import dalroRel.BaseActivity
import dalroRel.UpdateAddressFromLatLng

import java.util.Locale

import kotlinx.android.synthetic.main.activity_question.*

import org.json.JSONObject

/**
 * Every registered view reports to onClick through View.OnClickListener, so this one activity
 * handles all taps. Which step is current is never stored in a field; it is read back from the
 * visibility of the four layouts wherever it is needed.
 */
class QuestionActivity : BaseActivity(),View.OnClickListener {
    private lateinit var controller: Controller
    private lateinit var context: Context
    /**
     * Launch mode read from the "actionType" extra; only the exact value "OTP" makes initView
     * force the basic step to show. When the extra is absent, getStringExtra returns null and
     * replaces this default.
     */
    private var actionType: String? = "OTP"
    private var isClicked = false
    /**
     * Sent as intrested_in in the basic-info body. It only changes when text_woman, text_man or
     * text_both is tapped, so "woman" is sent if none of them is.
     */
    private var gender: String = "woman"
    /**
     * Coordinates stored as the decimal text of the Doubles from locationCallback; a latitude of
     * 12.5 becomes "12.5". Both stay empty until a location arrives, and only the survey body
     * sends them.
     */
    var latitude: String = ""
    var lognitude: String = ""

    /**
     * Order matters here: context and controller must be set before initView, which uses both for
     * fonts and listeners. The shared options map must also be replaced before onResume runs
     * setDataFromHash.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_question)
        context = this
        // The application object must be a Controller; any other Application class makes this cast
        // throw ClassCastException and the screen fails to open.
        controller =context.applicationContext as Controller

        changeStatusBarColor(context,R.color.white_color,R.color.white_color)
        // A new map replaces the shared one each time this screen is created, so entries left from
        // an earlier visit are not copied into these fields by setDataFromHash.
        HashMapConstants.AllOptionsHashMap = HashMap()
        HashMapConstants.AllOptionsHashMap.clear()

        try {
            // If reading the extra throws, the exception is only logged and actionType keeps
            // "OTP"; a missing extra does not throw and yields null instead.
            actionType = intent.getStringExtra("actionType")
            Log.e("TAG","actionType ===   $actionType")
        } catch (e: Exception) {
            Log.e("Exception","Exception${e}")
        }

        initView()
    }

    /**
     * Called once from onCreate. It wires every clickable view to onClick, applies fonts, attaches
     * the two text watchers that restyle next buttons, and attaches the eleven seek bar listeners.
     * Calling it again would stack a second watcher on each field.
     */
    private fun initView() {
        // For any other actionType, including null, the four layouts keep the visibility declared
        // in the XML and the header text is not set here.
        if (actionType == "OTP"){
            layoutBasic.visibility=View.VISIBLE
            layoutSurvey.visibility=View.GONE
            layoutPrompt.visibility=View.GONE
            layoutValuable.visibility=View.GONE
            tv_header.text=getString(R.string.basic_info)

        }
        // All these views share this activity as their listener, and onClick tells them apart by
        // view id, so a view added here needs a matching branch there.
        next_basic.setOnClickListener(this)
        Degree.setOnClickListener(this)
        next_survey.setOnClickListener(this)
        next_prompt.setOnClickListener(this)
        next_valuable.setOnClickListener(this)
        tv_skip.setOnClickListener(this)
        img_back.setOnClickListener(this)
        text_woman.setOnClickListener(this)
        text_man.setOnClickListener(this)
        text_both.setOnClickListener(this)
        // Height and the other survey fields below act as buttons that open the option picker;
        // their text is refreshed from the shared map by setDataFromHash when this screen resumes.
        Height.setOnClickListener(this)
        BodyType.setOnClickListener(this)
        Fitness.setOnClickListener(this)
        tv_header.setOnClickListener(this)
        Diet.setOnClickListener(this)
        Religion.setOnClickListener(this)
        MusicGenre.setOnClickListener(this)
        // Tapping the location field starts the permission and location chain instead of editing
        // it directly.
        GeoLocation.setOnClickListener(this)

        controller.robotoEditText_Regular(Tell_users_about_yourself, context)
        controller.robotoEditText_Regular(Living_in, context)
        controller.robotoEditText_Regular(Height, context)
        controller.robotoEditText_Regular(College_Name, context)
        controller.robotoEditText_Regular(Degree, context)
        controller.robotoEditText_Regular(Company_Name, context)
        controller.robotoEditText_Regular(Job_Title, context)
        controller.robotoTextView_Bold(next_basic, context)
        controller.robotoTextView_Bold(interested, context)
        controller.robotoTextView_Bold(tv_header, context)
        controller.robotoTextView_Bold(tv_skip, context)
        controller.robotoTextView_Regular(text_woman, context)
        controller.robotoTextView_Regular(text_both, context)
        controller.robotoTextView_Regular(text_man, context)

        // Restyles next_basic after every edit to the job title. A length of 5 to 15 characters
        // inclusive gives the filled button with white text, and anything shorter or longer gives
        // the blank one. For example, "Dev" (3) is blank and "Engineer" (8) is filled. Only the
        // look changes: the click handler accepts any non-empty title. The hash-code comparison
        // restricts the restyling to the case where the Editable passed in hashes the same as
        // Job_Title's current text.
        Job_Title.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.hashCode() == Job_Title.text.hashCode()) {
                    if (5 > Job_Title.length() || 15 < Job_Title.length()) {
                        next_basic.background = context.getDrawable(R.drawable.rounded_corner_blank)
                        next_basic.setTextColor(context.getColor(R.color.text_color))
                    } else {
                        next_basic.background = context.getDrawable(R.drawable.rounded_corner_btn)
                        next_basic.setTextColor(context.getColor(R.color.white_color))
                    }
                }
            }
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        // Applies the same 5-to-15 rule to next_survey, based on the location text. It also fires
        // when updateMapAndAddress fills the field, where the joining comma counts: a 6-letter
        // city and an 8-letter state give 6 + 1 + 8 = 15, still filled, and one letter more gives
        // the blank style.
        GeoLocation.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.hashCode() == GeoLocation.text.hashCode()) {
                    if (5 > GeoLocation.length() || 15 < GeoLocation.length()) {
                        next_survey.background = context.getDrawable(R.drawable.rounded_corner_blank)
                        next_survey.setTextColor(context.getColor(R.color.text_color))
                    } else {
                        next_survey.background = context.getDrawable(R.drawable.rounded_corner_btn)
                        next_survey.setTextColor(context.getColor(R.color.white_color))
                    }
                }
            }
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        // Only the label text is read when the valuable step is sent, never the SeekBar's own
        // progress, so progress 7 goes out as "7" under valuable_family. A bar that was never
        // moved sends whatever text the layout gave its label.
        seekBarFamily.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Update the TextView with the current SeekBar progress
                seekBarFamilyValue.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Called when the user starts dragging the SeekBar thumb
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Called when the user stops dragging the SeekBar thumb
            }
        })
        // The label filled here is sent as valuable_spending_quality_time.
        seekBarSpending.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Update the TextView with the current SeekBar progress
                seekBarSpendingValue.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Called when the user starts dragging the SeekBar thumb
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Called when the user stops dragging the SeekBar thumb
            }
        })
        // The label filled here is sent as valuable_sex_intimacy.
        seekBarSex.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Update the TextView with the current SeekBar progress
                seekBarSexValue.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Called when the user starts dragging the SeekBar thumb
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Called when the user stops dragging the SeekBar thumb
            }
        })
        // The label filled here is sent as valuable_workethic_drive.
        seekBarWork.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Update the TextView with the current SeekBar progress
                seekBarWorkValue.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Called when the user starts dragging the SeekBar thumb
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Called when the user stops dragging the SeekBar thumb
            }
        })
        // The label filled here is sent as valuable_loyalty.
        seekBarLoyalty.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Update the TextView with the current SeekBar progress
                seekBarLoyaltyValue.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Called when the user starts dragging the SeekBar thumb
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Called when the user stops dragging the SeekBar thumb
            }
        })
        // The label filled here is sent as valuable_chivalry.
        seekBarChivalry.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Update the TextView with the current SeekBar progress
                seekBarChivalryValue.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Called when the user starts dragging the SeekBar thumb
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Called when the user stops dragging the SeekBar thumb
            }
        })
        // The label filled here is sent as valuable_saving_money.
        seekBarSave.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Update the TextView with the current SeekBar progress
                seekBarSaveValue.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Called when the user starts dragging the SeekBar thumb
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Called when the user stops dragging the SeekBar thumb
            }
        })
        // The label filled here is sent as valuable_acts_reciprocation.
        seekBarActs.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Update the TextView with the current SeekBar progress
                seekBarActsValue.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Called when the user starts dragging the SeekBar thumb
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Called when the user stops dragging the SeekBar thumb
            }
        })
        // The label filled here is sent as valuable_being_pampered.
        seekBarBeing.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Update the TextView with the current SeekBar progress
                seekBarBeingValue.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Called when the user starts dragging the SeekBar thumb
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Called when the user stops dragging the SeekBar thumb
            }
        })
        // The label filled here is sent as valuable_words_confidence_security.
        seekBarWords.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Update the TextView with the current SeekBar progress
                seekBarWordsValue.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Called when the user starts dragging the SeekBar thumb
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Called when the user stops dragging the SeekBar thumb
            }
        })
        // The label filled here is sent as valuable_wildnights_fastcars, the last of the eleven
        // values in the valuable body.
        seekBarWild.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Update the TextView with the current SeekBar progress
                seekBarWildValue.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Called when the user starts dragging the SeekBar thumb
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Called when the user stops dragging the SeekBar thumb
            }
        })
    }

    /**
     * Dispatches taps by view id. The step layouts follow the order Basic, Survey, Prompt,
     * Valuable. Each branch that switches steps hides the other three layouts, so one layout is
     * expected to be visible at a time. If the XML ever showed two, the first match in each
     * branch's own check order would decide.
     */
    override fun onClick(view: View) {

        when (view.id) {
            // Back moves one step earlier: Survey to Basic, Prompt to Survey, Valuable to Prompt.
            // From Basic it closes the screen, and with none of the four visible it does nothing.
            // Nothing is sent either way.
            R.id.img_back -> {
                if (layoutSurvey.visibility == View.VISIBLE){
                    layoutBasic.visibility=View.VISIBLE
                    layoutSurvey.visibility=View.GONE
                    layoutPrompt.visibility=View.GONE
                    layoutValuable.visibility=View.GONE
                    tv_header.text=getString(R.string.basic_info)
                }
                else if (layoutPrompt.visibility == View.VISIBLE){
                    layoutBasic.visibility=View.GONE
                    layoutPrompt.visibility=View.GONE
                    layoutValuable.visibility=View.GONE
                    layoutSurvey.visibility=View.VISIBLE
                    tv_header.text=getString(R.string.surver_questions)
                }
                else if (layoutValuable.visibility == View.VISIBLE){
                    layoutBasic.visibility=View.GONE
                    layoutSurvey.visibility=View.GONE
                    layoutValuable.visibility=View.GONE
                    layoutPrompt.visibility=View.VISIBLE
                    tv_header.text=getString(R.string.prompts)
                }
                else if (layoutBasic.visibility == View.VISIBLE){
                    finish()
                }
            }
            // Without a network, only the enable-internet message is shown. Otherwise Living_in is
            // checked before Job_Title, and only the first empty one is reported. College,
            // company, degree and description may be empty.
            R.id.next_basic -> {
                if (controller.isNetWorkStatusAvailable(context)) {
                    if (controller.emptyCheckEditText(Living_in)) {
                        controller.snackBarShow(coordinate_layout, getString(R.string.empty_livingIn))
                    }else if (controller.emptyCheckEditText(Job_Title)) {
                        controller.snackBarShow(coordinate_layout, getString(R.string.empty_job_title))
                    }
                    else {
                        // The progress indicator starts before the body is built. Each branch of
                        // parentApiCallback stops it once a reply for this API arrives.
                        controller.pdStarts(context, "")
                        try {
                            val jsonObject = JSONObject()
                            // Every step sends the session id stored under the preference key
                            // "SESSION ID".
                            jsonObject.put("session_id",controller.getStringSP("SESSION ID"))
                            jsonObject.put("college_name", College_Name.text.toString())
                            jsonObject.put("company_name",Company_Name.text.toString())
                            jsonObject.put("degree", Degree.text.toString())
                            jsonObject.put("intrested_in",gender)
                            jsonObject.put("job_title", Job_Title.text.toString())
                            jsonObject.put("user_description",Tell_users_about_yourself.text.toString())
                            jsonObject.put("living_in", Living_in.text.toString())
                            // Coordinates are always sent empty from this step even after a
                            // location was found; the basic body is also the only one without a
                            // user_location key.
                            jsonObject.put("lat","")
                            jsonObject.put("lon","")
                            jsonObject.put("new_images","")
                            jsonObject.put("prompts_absolute_deal","")
                            jsonObject.put("prompts_favorite_movie","")
                            jsonObject.put("prompts_favorite_superhero","")
                            jsonObject.put("prompts_happiest_when","")
                            // section_type names the step whose keys are filled; the keys of the
                            // other three steps go as empty strings.
                            jsonObject.put("section_type","BASIC_INFO")
                            jsonObject.put("survey_body_type","")
                            jsonObject.put("survey_diet","")
                            jsonObject.put("survey_fitness","")
                            jsonObject.put("survey_height","")
                            jsonObject.put("survey_music_genre","")
                            jsonObject.put("survey_religion","")
                            jsonObject.put("valuable_acts_reciprocation","")
                            jsonObject.put("valuable_being_pampered","")
                            jsonObject.put("valuable_chivalry","")
                            jsonObject.put("valuable_family","")
                            jsonObject.put("valuable_loyalty","")
                            jsonObject.put("valuable_saving_money","")
                            jsonObject.put("valuable_sex_intimacy","")
                            jsonObject.put("valuable_spending_quality_time","")
                            jsonObject.put("valuable_wildnights_fastcars","")
                            jsonObject.put("valuable_words_confidence_security","")
                            jsonObject.put("valuable_workethic_drive","")
                            // The reply comes back through parentApiCallback, which matches it by
                            // this same update_user_detail_api string.
                            controller.ApiStartcall(context, context.getString(R.string.update_user_detail_api), parentApiCallback, jsonObject)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                else{
                    controller.snackBarShow(coordinate_layout, getString(R.string.enable_internet))
                }
            }
            // Each of the three options sets gender and restyles all three choices, so only the
            // tapped one is filled with white text and the other two are blank.
            R.id.text_woman -> {
                gender = "woman"
                text_man.setBackgroundResource(R.drawable.rounded_edit_blank)
                text_man.setTextColor(context.resources.getColor(R.color.text_color))
                text_both.setBackgroundResource(R.drawable.rounded_edit_blank)
                text_both.setTextColor(context.resources.getColor(R.color.text_color))
                text_woman.setBackgroundResource(R.drawable.rounded_edit_fill)
                text_woman.setTextColor(context.resources.getColor(R.color.white_color))
                Log.e("TAG","gender 1: ${gender}")
            }
            R.id.text_man -> {
                gender = "man"

                text_both.setBackgroundResource(R.drawable.rounded_edit_blank)
                text_both.setTextColor(context.resources.getColor(R.color.text_color))
                text_woman.setBackgroundResource(R.drawable.rounded_edit_blank)
                text_woman.setTextColor(context.resources.getColor(R.color.text_color))
                text_man.setBackgroundResource(R.drawable.rounded_edit_fill)
                text_man.setTextColor(context.resources.getColor(R.color.white_color))
                Log.e("TAG","gender 2: ${gender}")
            }
            R.id.text_both -> {
                gender = "both"
                text_woman.setBackgroundResource(R.drawable.rounded_edit_blank)
                text_woman.setTextColor(context.resources.getColor(R.color.text_color))
                text_man.setBackgroundResource(R.drawable.rounded_edit_blank)
                text_man.setTextColor(context.resources.getColor(R.color.text_color))
                text_both.setBackgroundResource(R.drawable.rounded_edit_fill)
                text_both.setTextColor(context.resources.getColor(R.color.white_color))
                Log.e("TAG","gender 3: ${gender}")
            }
            // No field is checked in this step. Options come from the picker fields, and the
            // location comes from the GeoLocation text plus latitude and lognitude, which are
            // empty strings if no fix has arrived.
            R.id.next_survey -> {
                if (controller.isNetWorkStatusAvailable(context)) {
                    controller.pdStarts(context, "")
                    try {
                        val jsonObject = JSONObject()
                        jsonObject.put("session_id",controller.getStringSP("SESSION ID"))
                        jsonObject.put("college_name","")
                        jsonObject.put("company_name","")
                        jsonObject.put("degree", "")
                        jsonObject.put("intrested_in","")
                        jsonObject.put("job_title", "")
                        jsonObject.put("lat",latitude)
                        jsonObject.put("lon",lognitude)
                        jsonObject.put("new_images","")
                        jsonObject.put("prompts_absolute_deal","")
                        jsonObject.put("prompts_favorite_movie","")
                        jsonObject.put("prompts_favorite_superhero","")
                        // The survey body also carries im_happiest_when's text under
                        // prompts_happiest_when, the same key the prompts step fills.
                        jsonObject.put("prompts_happiest_when",im_happiest_when.text.toString())
                        jsonObject.put("section_type","SURVEY_QUESTIONS")
                        jsonObject.put("survey_body_type",BodyType.text.toString())
                        jsonObject.put("survey_diet",Diet.text.toString())
                        jsonObject.put("survey_fitness",Fitness.text.toString())
                        jsonObject.put("survey_height",Height.text.toString())
                        jsonObject.put("survey_music_genre",MusicGenre.text.toString())
                        jsonObject.put("survey_religion",Religion.text.toString())
                        jsonObject.put("user_description","")
                        // user_location is whatever GeoLocation shows, either the geocoded city
                        // and state or text typed by the user.
                        jsonObject.put("user_location",GeoLocation.text.toString())
                        jsonObject.put("valuable_acts_reciprocation","")
                        jsonObject.put("valuable_being_pampered","")
                        jsonObject.put("valuable_chivalry","")
                        jsonObject.put("valuable_family","")
                        jsonObject.put("valuable_loyalty","")
                        jsonObject.put("valuable_saving_money","")
                        jsonObject.put("valuable_sex_intimacy","")
                        jsonObject.put("valuable_spending_quality_time","")
                        jsonObject.put("valuable_wildnights_fastcars","")
                        jsonObject.put("valuable_words_confidence_security","")
                        jsonObject.put("valuable_workethic_drive","")
                        controller.ApiStartcall(context, context.getString(R.string.update_user_detail_api), parentApiCallback, jsonObject)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                else{
                    controller.snackBarShow(coordinate_layout, getString(R.string.enable_internet))
                }
            }
            // The chain starts with coarse location under request code 22.
            // runtimePermissioncallBack then asks for fine location through callRunTime, and the
            // device location is read only after that second result.
            R.id.GeoLocation -> {
                checkPermissions(
                    context,
                    runtimePermissioncallBack,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    getString(R.string.location_permission),
                    22
                )
            }
            // The local actionType shadows the field of the same name, so the launch mode read in
            // onCreate is left untouched. The six survey fields pass step indices "0" (Height)
            // through "5" (MusicGenre) in this order.
            R.id.Height -> {
                var actionType = getString(R.string.height)
                callOptions(actionType, "0")
            }
            R.id.BodyType -> {
                var actionType = getString(R.string.body_type)
                callOptions(actionType, "1")
            }
            R.id.Fitness -> {
                var actionType = getString(R.string.fitness)
                callOptions(actionType, "2")
            }
            R.id.Diet -> {
                var actionType = getString(R.string.diet)
                callOptions(actionType, "3")

            }
            R.id.Religion -> {
                var actionType = getString(R.string.religion)
                callOptions(actionType, "4")

            }
            R.id.MusicGenre -> {
                var actionType = getString(R.string.music_genre)
                callOptions(actionType, "5")
            }
            // Degree opens its own picker with no extras; its text is refreshed from the "degree"
            // key on resume.
            R.id.Degree -> {
                try {
                    // Assigning intent replaces what getIntent returns for this activity. onCreate
                    // has already read actionType, so that read is not affected.
                    intent = Intent(context, DegreeOptionsActivity::class.java)
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The four prompt answers are sent as typed, with none required, under their prompts_
            // keys.
            R.id.next_prompt -> {
                if (controller.isNetWorkStatusAvailable(context)) {
                    controller.pdStarts(context, "")
                    try {
                        val jsonObject = JSONObject()
                        jsonObject.put("session_id",controller.getStringSP("SESSION ID"))
                        jsonObject.put("college_name","")
                        jsonObject.put("company_name","")
                        jsonObject.put("degree", "")
                        jsonObject.put("intrested_in","")
                        jsonObject.put("job_title", "")
                        jsonObject.put("lat", "")
                        jsonObject.put("lon", "")
                        jsonObject.put("new_images","")
                        jsonObject.put("prompts_absolute_deal",absolute_deal_breakers.text.toString())
                        jsonObject.put("prompts_favorite_movie",favorite_movie.text.toString())
                        jsonObject.put("prompts_favorite_superhero",fictional_character.text.toString())
                        jsonObject.put("prompts_happiest_when",im_happiest_when.text.toString())
                        jsonObject.put("section_type","PROMPTS")
                        jsonObject.put("survey_body_type","")
                        jsonObject.put("survey_diet","")
                        jsonObject.put("survey_fitness","")
                        jsonObject.put("survey_height","")
                        jsonObject.put("survey_music_genre","")
                        jsonObject.put("survey_religion","")
                        jsonObject.put("user_description","")
                        jsonObject.put("user_location","")
                        jsonObject.put("valuable_acts_reciprocation","")
                        jsonObject.put("valuable_being_pampered","")
                        jsonObject.put("valuable_chivalry","")
                        jsonObject.put("valuable_family","")
                        jsonObject.put("valuable_loyalty","")
                        jsonObject.put("valuable_saving_money","")
                        jsonObject.put("valuable_sex_intimacy", "")
                        jsonObject.put("valuable_spending_quality_time","")
                        jsonObject.put("valuable_wildnights_fastcars","")
                        jsonObject.put("valuable_words_confidence_security","")
                        jsonObject.put("valuable_workethic_drive","")
                        controller.ApiStartcall(context, context.getString(R.string.update_user_detail_api), parentApiCallback, jsonObject)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                else{
                    controller.snackBarShow(coordinate_layout, getString(R.string.enable_internet))
                }
            }
            // The eleven valuable values are the label texts kept in step with the seek bars, not
            // read from the bars themselves.
            R.id.next_valuable -> {
                if (controller.isNetWorkStatusAvailable(context)) {
                    controller.pdStarts(context, "")
                    try {
                        val jsonObject = JSONObject()
                        jsonObject.put("session_id",controller.getStringSP("SESSION ID"))
                        jsonObject.put("college_name", "")
                        jsonObject.put("company_name","")
                        jsonObject.put("degree", "")
                        jsonObject.put("intrested_in","")
                        jsonObject.put("job_title", "")
                        jsonObject.put("lat", "")
                        jsonObject.put("lon", "")
                        jsonObject.put("new_images","")
                        jsonObject.put("prompts_absolute_deal","")
                        jsonObject.put("prompts_favorite_movie","")
                        jsonObject.put("prompts_favorite_superhero","")
                        jsonObject.put("prompts_happiest_when", "")
                        jsonObject.put("section_type","VALUABLE_QUESTIONS")
                        jsonObject.put("survey_body_type","")
                        jsonObject.put("survey_diet","")
                        jsonObject.put("survey_fitness","")
                        jsonObject.put("survey_height","")
                        jsonObject.put("survey_music_genre","")
                        jsonObject.put("survey_religion","")
                        jsonObject.put("user_description","")
                        jsonObject.put("user_location","")
                        jsonObject.put("valuable_acts_reciprocation",seekBarActsValue.text.toString())
                        jsonObject.put("valuable_being_pampered", seekBarBeingValue.text.toString())
                        jsonObject.put("valuable_chivalry",seekBarChivalryValue.text.toString())
                        jsonObject.put("valuable_family",seekBarFamilyValue.text.toString())
                        jsonObject.put("valuable_loyalty", seekBarLoyaltyValue.text.toString())
                        jsonObject.put("valuable_saving_money",seekBarSaveValue.text.toString())
                        jsonObject.put("valuable_sex_intimacy",seekBarSexValue.text.toString())
                        jsonObject.put("valuable_spending_quality_time",seekBarSpendingValue.text.toString())
                        jsonObject.put("valuable_wildnights_fastcars",seekBarWildValue.text.toString())
                        jsonObject.put("valuable_words_confidence_security",seekBarWordsValue.text.toString())
                        jsonObject.put("valuable_workethic_drive",seekBarWorkValue.text.toString())
                        controller.ApiStartcall(context, context.getString(R.string.update_user_detail_api), parentApiCallback, jsonObject)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                else{
                    controller.snackBarShow(coordinate_layout, getString(R.string.enable_internet))
                }
            }
            // Skip leaves for SettingActivity from any step without sending the current one.
            // finish removes this screen from the back stack.
            R.id.tv_skip ->{
                startActivity(Intent(context, SettingActivity::class.java))
                finish()
            }
            // Tapping the header moves one step forward without saving. From Valuable it opens
            // HomeActivity and closes this screen, while a successful Valuable save stays on the
            // Valuable layout.
            R.id.tv_header ->{
                if (layoutBasic.visibility == View.VISIBLE){
                    layoutBasic.visibility=View.GONE
                    layoutPrompt.visibility=View.GONE
                    layoutValuable.visibility=View.GONE
                    layoutSurvey.visibility=View.VISIBLE
                    tv_header.text=getString(R.string.surver_questions)
                }
                else if (layoutSurvey.visibility == View.VISIBLE){
                    layoutBasic.visibility=View.GONE
                    layoutSurvey.visibility=View.GONE
                    layoutValuable.visibility=View.GONE
                    layoutPrompt.visibility=View.VISIBLE
                    tv_header.text=getString(R.string.prompts)
                }
                else if (layoutPrompt.visibility == View.VISIBLE){
                    layoutBasic.visibility=View.GONE
                    layoutSurvey.visibility=View.GONE
                    layoutPrompt.visibility=View.GONE
                    layoutValuable.visibility=View.VISIBLE
                    tv_header.text=getString(R.string.valuable_questions)
                }
                else if (layoutValuable.visibility == View.VISIBLE){
                    startActivity(Intent(context, HomeActivity::class.java))
                    finish()
                }
            }
        }
    }
    /**
     * This is the second request in the location chain: fine location under request code 25. The
     * callback recognises its result by the location_access_fine_permission string, not by the
     * code.
     */
    private fun callRunTime() {
        checkPermissions(
            context,
            runtimePermissioncallBack,
            Manifest.permission.ACCESS_FINE_LOCATION,
            getString(R.string.location_access_fine_permission),
            25
        )
    }
    /**
     * Opens the option picker for one survey field, with its label as "actionType" and s as
     * "setpsCount". A failure to start the activity is printed and the tap has no effect.
     */
    private fun callOptions(actionType: String, s: String) {
        try {
            intent = Intent(context, OptionsActivity::class.java)
            intent.putExtra("actionType", actionType)
            intent.putExtra("setpsCount", s)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Handles replies to ApiStartcall. objects[0] is the API string used to match this screen's
     * request, and objects[1] is a status. "status_error" and "Api_Error" show a generic message,
     * "message_error" shows the text in objects[2], and any other status counts as success.
     */
    private val parentApiCallback = object : ParentApiCallback {
        override fun Data_call_back(objects: Array<Any?>) {
            // The casts throw ClassCastException unless both entries are Strings, and
            // "message_error" also needs a String in a third slot.
            val url = objects[0] as String
            val errMsg = objects[1] as String
            if (url == context.getString(R.string.update_user_detail_api)) {
                if (errMsg == "status_error") {
                    controller.pdStop()
                    controller.snackBarShow(coordinate_layout, context.getString(R.string.oops_error_occur))
                } else if (errMsg == "Api_Error") {
                    controller.pdStop()
                    controller.snackBarShow(coordinate_layout, context.getString(R.string.oops_error_occur))
                } else if (errMsg == "message_error") {
                    controller.pdStop()
                    val responce = objects[2] as String
                    controller.snackBarShow(coordinate_layout, responce)
                } else {
                    controller.pdStop()
                    // The step to advance is read from visibility when the reply arrives, not when
                    // the request was sent. Example: send from Basic, tap the header to reach
                    // Survey, and on success the screen moves on to Prompt.
                    if (layoutBasic.visibility == View.VISIBLE){
                        layoutBasic.visibility=View.GONE
                        layoutPrompt.visibility=View.GONE
                        layoutValuable.visibility=View.GONE
                        layoutSurvey.visibility=View.VISIBLE
                        controller.snackBarShow(coordinate_layout, "Basic info updated successfully")
                        tv_header.text=getString(R.string.surver_questions)
                    }
                    else if (layoutSurvey.visibility == View.VISIBLE){
                        layoutBasic.visibility=View.GONE
                        layoutSurvey.visibility=View.GONE
                        layoutValuable.visibility=View.GONE
                        layoutPrompt.visibility=View.VISIBLE
                        tv_header.text=getString(R.string.prompts)
                        controller.snackBarShow(coordinate_layout, "Survery questions updated successfully")
                    }
                    else if (layoutPrompt.visibility == View.VISIBLE){
                        layoutBasic.visibility=View.GONE
                        layoutSurvey.visibility=View.GONE
                        layoutPrompt.visibility=View.GONE
                        layoutValuable.visibility=View.VISIBLE
                        tv_header.text=getString(R.string.valuable_questions)
                        controller.snackBarShow(coordinate_layout, "Prompts updated successfully")
                    }
                    else if (layoutValuable.visibility == View.VISIBLE){
                        controller.snackBarShow(coordinate_layout, "Valuable question updated successfully")
                        controller.CloseActivityAfterHold(context, "QuestionActivity")
                    }
                }
            }
        }
    }

    /**
     * Runs on first show and again on return from any picker, so the option fields pick up the
     * shared map's contents each time; isClicked is reset here as well.
     */
    override fun onResume() {
        super.onResume()
        isClicked = false
        setDataFromHash()
    }
    /**
     * Called with a fix after callLocation. It stores both strings for the survey body before
     * updating the text, so the body and the shown place come from the same fix.
     */
    private var locationCallback: LocationCallback = object : LocationCallback {
        override fun getLocation(lat: Double, lon: Double) {
            latitude = "$lat"
            lognitude = "$lon"
            updateMapAndAddress(lat, lon)
        }
    }
    /**
     * Asks for at most one address in the device locale. Any exception falls back to
     * UpdateAddressFromLatLng.getLocationCityName, and that result is shown instead. Such an
     * exception can be an I/O failure from the geocoder or an empty result list hit at
     * addresses[0]. Either way, setting the text fires the GeoLocation watcher, so next_survey is
     * restyled for the new length.
     */
    private fun updateMapAndAddress(lat: Double, lng: Double) {
        val geocoder = Geocoder(this, Locale.getDefault())
        try {
            val addresses: List<Address> = geocoder.getFromLocation(lat, lng, 1)
            val cityName: String? = addresses[0].locality
            val stateName: String? = addresses[0].adminArea
            // The city and state are joined by a comma with no space; a part the address lacks is
            // left out. This text is what the GeoLocation watcher measures and what is sent as
            // "user_location".
            GeoLocation.setText(listOfNotNull(cityName, stateName).joinToString(","))
            Log.e("TAG", "address : ${cityName}")
        } catch (e: Exception) {
            e.printStackTrace()
            val result = UpdateAddressFromLatLng.getLocationCityName(this, lat, lng)
            GeoLocation.setText("${result}")
            Log.e("TAG", "address : ${result}")
        }
    }
    /**
     * objects[0] carries a result string, compared against the two message strings given to
     * checkPermissions. The coarse message leads on to the fine request. The fine message checks
     * GPS first, then the network, and only then calls callLocation. With GPS off, a custom dialog
     * tagged custom_alert_dialog is shown, and any other string does nothing.
     */
    private val runtimePermissioncallBack: RunTimePermissionCallBack =
        object : RunTimePermissionCallBack {
            override fun GetPermissionResult(objects: Array<Any?>) {
                val permissionStatus = objects[0] as String
                Log.e("allow_phone_state", "result: " + permissionStatus)
                if (permissionStatus == getString(R.string.location_permission)) {
                    callRunTime()
                } else if (permissionStatus == getString(R.string.location_access_fine_permission)) {
                    if (controller.isGPSEnable(context)) {
                        if (controller.isNetWorkStatusAvailable(context)) {
                            callLocation(locationCallback)
                        } else {
                            controller.pdStop()
                            controller.snackBarShow(
                                coordinate_layout,
                                getString(R.string.enable_internet)
                            )
                        }
                    } else {
                        controller.pdStop()
                        controller.dialogCustomShow(
                            context,
                            R.layout.centarlized_dialogboxlayout,
                            getString(R.string.custom_alert_dialog),
                            dialogCallBack
                        )
                    }
                }
            }
        }

    /**
     * Copies seven keys from the shared map into their fields, each only when the key is present.
     * A field whose key is missing keeps its current text, typed or from an earlier resume. Values
     * pass through toString, so a null stored under a key shows as "null".
     */
    private fun setDataFromHash() {
        Log.e("TAG","Hashmap : ${HashMapConstants.AllOptionsHashMap}")
        if(HashMapConstants.AllOptionsHashMap.containsKey("survey_height")){
            Height.setText(HashMapConstants.AllOptionsHashMap["survey_height"].toString())
        }
        if(HashMapConstants.AllOptionsHashMap.containsKey("survey_body_type")){
            BodyType.setText(HashMapConstants.AllOptionsHashMap["survey_body_type"].toString())
        }
        if(HashMapConstants.AllOptionsHashMap.containsKey("survey_fitness")){
            Fitness.setText(HashMapConstants.AllOptionsHashMap["survey_fitness"].toString())
        }
        if(HashMapConstants.AllOptionsHashMap.containsKey("survey_diet")){
            Diet.setText(HashMapConstants.AllOptionsHashMap["survey_diet"].toString())
        }
        if(HashMapConstants.AllOptionsHashMap.containsKey("survey_religion")){
            Religion.setText(HashMapConstants.AllOptionsHashMap["survey_religion"].toString())
        }
        if(HashMapConstants.AllOptionsHashMap.containsKey("survey_music_genre")){
            MusicGenre.setText(HashMapConstants.AllOptionsHashMap["survey_music_genre"].toString())
        }
        if(HashMapConstants.AllOptionsHashMap.containsKey("degree")){
            Degree.setText(HashMapConstants.AllOptionsHashMap["degree"].toString())
        }
    }

    /**
     * Passed to dialogCustomShow when GPS is off. It receives the dialog's tag in objects[0] and
     * logs it, and it makes no other change to the screen.
     */
    private var dialogCallBack: DialogCallBack =
        object : DialogCallBack {
            override fun dialogDataCallback(objects: Array<Any?>) {
                val tag_name = objects[0] as String
                Log.e("TAG", "dialog callback : ${tag_name}")
                if (tag_name == context.getString(R.string.custom_alert_dialog)) {
                }
            }
        }

}

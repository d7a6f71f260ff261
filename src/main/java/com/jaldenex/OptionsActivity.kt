/*
 * Runs a six-step survey screen covering height, body type, fitness, diet, religion and music
 * genre, and stores each answer in HashMapConstants.AllOptionsHashMap. The starting step comes
 * from the intent's "actionType" extra. initView wires up clicks, the height slider, the list
 * adapter and the breadcrumb position, and setImageType then shows either the slider or a list of
 * choices for the current step. Row taps come back through recyclerViewCallBack, which sets
 * selectedOption and the row flags; Next saves that value and Skip does not, and both reset it to
 * "blank" and call skipThisType to move one step on.
 */
package com.jaldenex

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.SeekBar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import callBacks.DialogCallBack
import callBacks.RecyclerViewCallBack

import cymeRa.CentralizedRecylcerViewAdapter

import valreVik.Controller
import valreVik.HashMapConstants

import dalroRel.BaseActivity

import kotlinx.android.synthetic.main.activity_options.*

import java.util.ArrayList
import java.util.HashMap

/**
 * The activity is its own click listener, so the next, skip and back views share one onClick that
 * dispatches on view id.
 */
class OptionsActivity : BaseActivity(), View.OnClickListener {

    /**
     * Created in initView and then reused for every step; setImageType and recyclerViewCallBack
     * hand it new rows through updateData, so it must exist before either of them runs.
     */
    private var centralizedRecylcerViewAdapter: CentralizedRecylcerViewAdapter? = null

    // creating all instances
    private var context: Context? = null
    /**
     * The application object is cast to Controller, which supplies fonts and snackbars; if the
     * application class is not a Controller, the cast throws ClassCastException in onCreate.
     */
    private var controller: Controller? = null

    // creating boolean
    private var isClicked = false

    // types of options
    private var actionType: String? = "Height"
    /**
     * Holds the current step index as text: skipThisType sets "1" for body type through "5" for
     * music genre.
     */
    private var setpsCount: String? = "setpsCount"
    /**
     * The current answer. On the height step it is total inches as a string, starting at "24"
     * (2'0''); on list steps it is the tapped option's name; "blank" means nothing has been chosen
     * since the last advance.
     */
    private var selectedOption: String = "24"

    // Initialising array list
    private var BodyTypeArray = ArrayList<String>()
    /**
     * Option labels for each list step, in display order; setImageType turns each label into one
     * row.
     */
    private var FitnessArray = ArrayList<String>()
    private var DietArray = ArrayList<String>()
    private var ReligionArray = ArrayList<String>()
    private var GenreArray = ArrayList<String>()

    /**
     * Rows for the options list, each a map with "option_name" and "option_selected" ("true" or
     * "false"); the list is replaced per step and edited in place when a row is tapped.
     */
    private var data = ArrayList<HashMap<String, String>>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_options)

        //Initialising context
        context = this

        // Initialising controller
        controller = context!!.applicationContext as Controller

        // Changing status bar color
        changeStatusBarColor(context, R.color.white_color, R.color.white_color)

        // Reads the starting step from the intent, logging any exception instead of crashing; a
        // missing extra makes actionType null, and then no step comparison below matches.
        try {
            // receiving all fetched information from previous activity
            actionType = intent.getStringExtra("actionType")
            setpsCount = intent.getStringExtra("setpsCount")
            Log.e("TAG", "actionType ===   $actionType" + "setpsCount : $setpsCount")

        } catch (e: Exception) {
            Log.e("Exception", "Exception$e")
        }


        // Adding options
        BodyTypeArray = ArrayList()
        // The lists must be filled before initView runs, because setImageType builds the rows from
        // them.
        BodyTypeArray!!.add("Slim")
        BodyTypeArray!!.add("Athletic")
        BodyTypeArray!!.add("Average")
        BodyTypeArray!!.add("Muscular")
        BodyTypeArray!!.add("Full Figured")


        // Adding options
        FitnessArray!!.add("Not very Active")
        FitnessArray!!.add("Active")
        FitnessArray!!.add("Runner")
        FitnessArray!!.add("Cross Fit")
        FitnessArray!!.add("Workout Often")
        FitnessArray!!.add("Multi-Day Routine")

        // Adding options
        DietArray!!.add("Vegan")
        DietArray!!.add("Vegetarian")
        DietArray!!.add("Healthy Eater")
        DietArray!!.add("Healthy Sometimes")
        DietArray!!.add("Unrestricted Eater")

        // Adding options
        ReligionArray!!.add("Religious")
        ReligionArray!!.add("Not Religious")
        ReligionArray!!.add("Spiritual")
        ReligionArray!!.add("Believer Religious")
        ReligionArray!!.add("Believer Not Religious")

        // Adding options
        GenreArray!!.add("Rock")
        GenreArray!!.add("Country")
        GenreArray!!.add("Hip Hop")
        GenreArray!!.add("Rap")
        GenreArray!!.add("Pop")
        GenreArray!!.add("EDM")
        GenreArray!!.add("Heavy Metal")


        // Calling view initialising method
        initView()
    }

    // view initialisation
    private fun initView() {

        // Button clicks
        next.setOnClickListener(this)
        // All three views send their clicks to this activity's onClick.
        tv_skip.setOnClickListener(this)
        img_back.setOnClickListener(this)


        // Setting header based on type
        tv_header.text = actionType

        // Setting question based on type
        textQuestion.text = actionType

        // Type face initialisation
        controller?.robotoTextView_Bold(tv_header, context)
        // Safe calls mean no typeface is applied if controller is null.
        controller?.robotoTextView_Bold(tv_skip, context)
        controller?.robotoTextView_Bold(Height, context)
        controller?.robotoTextView_Bold(next, context)
        controller?.robotoTextView_Bold(textQuestion, context)


        // Changing listener for seekbar
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {


            // Progress counts total inches with a floor of 24. For example, progress 70 gives 70 /
            // 12 = 5 feet and 70 % 12 = 10 inches, shown as 5'10'' and stored as "70"; anything
            // below 24 is pushed back to 24 and shown as 2'0''.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (progress < 24) {
                    seekBar.progress = 24
                    Height.text = "2'0''"
                    selectedOption = "24"
                } else {
                    selectedOption = progress.toString()
                    val feet = progress / 12
                    val inches = progress % 12
                    Height.text = "$feet'$inches''"
                }
            }

            // Only progress changes matter, so the start and end of a drag need no handling.
            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }


        })


        // The adapter starts with an empty list, and setImageType fills it for list steps.
        data = ArrayList()


        // The options_recycler_view string acts as a tag. It comes back as dataGet[0] in
        // recyclerViewCallBack, which ignores events carrying any other tag; recyclerViewCallBack
        // is a property initialised at construction, so it is already set here.
        centralizedRecylcerViewAdapter = CentralizedRecylcerViewAdapter(context
                , data
                , context!!.getString(R.string.options_recycler_view)
                , R.layout.listview_options
                , recyclerViewCallBack)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        options_list.layoutManager = layoutManager
        options_list.adapter = centralizedRecylcerViewAdapter


        // Must run after the adapter is assigned, since the list branches call updateData through
        // !!.
        setImageType()




        // Breadcrumb indices 0 to 5 follow the step order; the comparison is case-sensitive, and
        // an unmatched or null actionType leaves the breadcrumb where it is.
        when {
            actionType.equals(getString(R.string.height), ignoreCase = false) -> breadcrumbs.currentStep = 0
            actionType.equals(getString(R.string.body_type), ignoreCase = false) -> breadcrumbs.currentStep = 1
            actionType.equals(getString(R.string.fitness), ignoreCase = false) -> breadcrumbs.currentStep = 2
            actionType.equals(getString(R.string.diet), ignoreCase = false) -> breadcrumbs.currentStep = 3
            actionType.equals(getString(R.string.religion), ignoreCase = false) -> breadcrumbs.currentStep = 4
            actionType.equals(getString(R.string.music_genre), ignoreCase = false) -> breadcrumbs.currentStep = 5
        }

    }

    /**
     * Expects dataGet[0] to be the type tag and dataGet[1] the tapped option name, both Strings.
     * selectedOption is set before the tag check, so any event changes the current answer.
     */
    private var recyclerViewCallBack: RecyclerViewCallBack = object : RecyclerViewCallBack {
        override fun dataGet(vararg dataGet: Any?) {
            val type = dataGet[0] as String
            selectedOption = dataGet[1] as String
            if (type == getString(R.string.options_recycler_view)) {
                // Keeps a single choice: tapping "Runner" on the fitness step marks that row
                // "true" and the other five "false", and any rows with the same name would all be
                // marked.
                for (i in 0 until data.size) {
                    if (data[i]["option_name"].toString() == selectedOption) {
                        data[i]["option_selected"] = "true"

                    } else {
                        data[i]["option_selected"] = "false"

                    }
                }
                // Sends the whole edited list back so the adapter redraws the selection marks.
                centralizedRecylcerViewAdapter!!.updateData(data)
            }

        }
    }

    private var dialogCallBack: DialogCallBack = object : DialogCallBack {
        override fun dialogDataCallback(vararg params: Any?) {
            // The first parameter must be a String, or the cast throws ClassCastException.
            val responder = params[0] as String
            Log.e("TAG", "dialog callback : $responder")
            if (responder == context!!.getString(R.string.custom_alert_dialog)) {

            }
        }
    }

    override fun onClick(v: View?) {
        // A null view makes !! throw NullPointerException.
        when (v!!.id) {

            // Saves the answer under a step-specific key, then always advances, even when a list
            // step showed the "empty" snackbar and saved nothing.
            R.id.next -> {
                if (actionType.equals(getString(R.string.height), ignoreCase = false)) {
                    // Height is saved without the "blank" check, because the slider keeps a
                    // numeric value in selectedOption until the first advance.
                    HashMapConstants.AllOptionsHashMap["survey_height"] = selectedOption
                } else if (actionType.equals(getString(R.string.body_type), ignoreCase = false)) {

                    if (selectedOption?.equals("blank", ignoreCase = false)!!) {
                        controller!!.snackBarShow(coordinate_layout, getString(R.string.empty_body_type))
                    } else {
                        // The answer goes into HashMapConstants.AllOptionsHashMap rather than
                        // activity state, so it stays there after this screen finishes.
                        HashMapConstants.AllOptionsHashMap["survey_body_type"] = selectedOption
                    }
                } else if (actionType.equals(getString(R.string.fitness), ignoreCase = false)) {
                    if (selectedOption?.equals("blank", ignoreCase = false)!!) {
                        controller!!.snackBarShow(coordinate_layout, getString(R.string.empty_fitness))
                    } else {
                        HashMapConstants.AllOptionsHashMap["survey_fitness"] = selectedOption
                    }
                } else if (actionType.equals(getString(R.string.diet), ignoreCase = false)) {
                    if (selectedOption?.equals("blank", ignoreCase = false)!!) {
                        controller!!.snackBarShow(coordinate_layout, getString(R.string.empty_diet))
                    } else {
                        HashMapConstants.AllOptionsHashMap["survey_diet"] = selectedOption
                    }
                } else if (actionType.equals(getString(R.string.religion), ignoreCase = false)) {
                    if (selectedOption?.equals("blank", ignoreCase = false)!!) {
                        controller!!.snackBarShow(coordinate_layout, getString(R.string.empty_religion))
                    } else {
                        HashMapConstants.AllOptionsHashMap["survey_religion"] = selectedOption
                    }
                } else if (actionType.equals(getString(R.string.music_genre), ignoreCase = false)) {
                    if (selectedOption?.equals("blank", ignoreCase = false)!!) {
                        controller!!.snackBarShow(coordinate_layout, getString(R.string.empty_music_genre))
                    } else {
                        HashMapConstants.AllOptionsHashMap["survey_music_genre"] = selectedOption
                    }
                }
                // Resetting to "blank" before advancing means the next list step starts with no
                // answer, so its Next shows the empty message until a row is tapped.
                selectedOption = "blank"
                skipThisType()
                Log.e("TAG", "Hashmap : ${HashMapConstants.AllOptionsHashMap}")
            }
            // Advances the same way as Next but stores nothing for this step.
            R.id.tv_skip -> {
                selectedOption = "blank"
                skipThisType()
            }
            // Steps are states within one activity, so back closes the whole survey rather than
            // returning to the previous step.
            R.id.img_back -> finish()
        }
    }

    /**
     * Chooses the step's icon and which panel is visible: height shows layoutFirst (the slider),
     * and every list step shows layoutSecond. On a list step it builds one unselected row per
     * label, so body type gives 5 rows and music genre gives 7.
     */
    private fun setImageType() {
        if (actionType.equals(getString(R.string.height), ignoreCase = false)) {
            imageType.setImageDrawable(getDrawable(R.drawable.ic_height1))
            layoutFirst!!.visibility = View.VISIBLE
            layoutSecond!!.visibility = View.GONE
        } else if (actionType.equals(getString(R.string.body_type), ignoreCase = false)) {
            imageType.setImageDrawable(getDrawable(R.drawable.ic_body_type1))
            layoutFirst!!.visibility = View.GONE
            layoutSecond!!.visibility = View.VISIBLE
            // Assigning a new list rather than clearing the old one points the data field at the
            // current step's rows, and recyclerViewCallBack works through that field.
            data = ArrayList()
            for (i in BodyTypeArray!!.indices) {
                val maps = HashMap<String, String>()
                maps["option_name"] = BodyTypeArray!![i]
                maps["option_selected"] = "false"
                data.add(maps)
            }
            centralizedRecylcerViewAdapter!!.updateData(data)

        } else if (actionType.equals(getString(R.string.fitness), ignoreCase = false)) {
            imageType.setImageDrawable(getDrawable(R.drawable.ic_fitness1))
            layoutFirst!!.visibility = View.GONE
            layoutSecond!!.visibility = View.VISIBLE
            data = ArrayList()
            for (i in FitnessArray!!.indices) {
                val maps = HashMap<String, String>()
                maps["option_name"] = FitnessArray!![i]
                maps["option_selected"] = "false"
                data.add(maps)
            }
            centralizedRecylcerViewAdapter!!.updateData(data)
        } else if (actionType.equals(getString(R.string.diet), ignoreCase = false)) {
            imageType.setImageDrawable(getDrawable(R.drawable.ic_diet1))
            layoutFirst!!.visibility = View.GONE
            layoutSecond!!.visibility = View.VISIBLE
            data = ArrayList()
            for (i in DietArray!!.indices) {
                val maps = HashMap<String, String>()
                maps["option_name"] = DietArray!![i]
                maps["option_selected"] = "false"
                data.add(maps)
            }
            centralizedRecylcerViewAdapter!!.updateData(data)
        } else if (actionType.equals(getString(R.string.religion), ignoreCase = false)) {
            imageType.setImageDrawable(getDrawable(R.drawable.ic_rellgion1))
            layoutFirst!!.visibility = View.GONE
            layoutSecond!!.visibility = View.VISIBLE
            data = ArrayList()
            for (i in ReligionArray!!.indices) {
                val maps = HashMap<String, String>()
                maps["option_name"] = ReligionArray!![i]
                maps["option_selected"] = "false"
                data.add(maps)
            }
            centralizedRecylcerViewAdapter!!.updateData(data)
        } else if (actionType.equals(getString(R.string.music_genre), ignoreCase = false)) {
            imageType.setImageDrawable(getDrawable(R.drawable.ic_music_genre1))
            layoutFirst!!.visibility = View.GONE
            layoutSecond!!.visibility = View.VISIBLE
            data = ArrayList()
            for (i in GenreArray!!.indices) {
                val maps = HashMap<String, String>()
                maps["option_name"] = GenreArray!![i]
                maps["option_selected"] = "false"
                data.add(maps)
            }
            centralizedRecylcerViewAdapter!!.updateData(data)
        }
    }

    /**
     * Moves forward in a fixed chain: height, body type, fitness, diet, religion, music genre,
     * then finish. actionType changes before setImageType so the new step's content is shown, and
     * the else-if chain stops the changed value from matching the next branch within the same
     * call.
     */
    private fun skipThisType() {
        if (actionType.equals(getString(R.string.height), ignoreCase = false)) {
            actionType = getString(R.string.body_type)
            setpsCount = "1"
            tv_header.text = actionType
            textQuestion.text = getString(R.string.body_type)
            // Moves the breadcrumb one position, matching the step that actionType now names.
            breadcrumbs.nextStep()
            setImageType()
        } else if (actionType.equals(getString(R.string.body_type), ignoreCase = false)) {
            actionType = getString(R.string.fitness)
            setpsCount = "2"
            tv_header.text = actionType
            textQuestion.text = getString(R.string.fitness)
            breadcrumbs.nextStep()
            setImageType()
        } else if (actionType.equals(getString(R.string.fitness), ignoreCase = false)) {
            actionType = getString(R.string.diet)
            setpsCount = "3"
            tv_header.text = actionType
            textQuestion.text = getString(R.string.diet)
            breadcrumbs.nextStep()
            setImageType()
        } else if (actionType.equals(getString(R.string.diet), ignoreCase = false)) {
            actionType = getString(R.string.religion)
            setpsCount = "4"
            tv_header.text = actionType
            textQuestion.text = getString(R.string.religion)
            breadcrumbs.nextStep()
            setImageType()
        } else if (actionType.equals(getString(R.string.religion), ignoreCase = false)) {
            actionType = getString(R.string.music_genre)
            setpsCount = "5"
            tv_header.text = actionType
            textQuestion.text = getString(R.string.music_genre)
            breadcrumbs.nextStep()
            setImageType()
        } else if (actionType.equals(getString(R.string.music_genre), ignoreCase = false)) {

            // Leaving the last step closes the screen; answers saved earlier stay in the shared
            // map.
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Cleared each time the activity returns to the foreground.
        isClicked = false
    }
}

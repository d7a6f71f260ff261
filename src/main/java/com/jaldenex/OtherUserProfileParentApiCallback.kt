/*
 * Turns the results of two API calls made for another user's profile screen into updates on that
 * screen. Data_call_back gets an array whose first two entries name the API and its status. A
 * user-detail result fills the profile sections, hides sections that have no data, builds the
 * photo pager and thumbnail grid, and wires their click listeners. A like/unlike result dismisses
 * the progress dialog for each listed status, then either shows a snackbar or leaves the screen.
 * The views, the controller and the fields entityId, entityType, actionType and viewPagerAdaptor
 * all belong to the OtherUserProfileScreen given to the constructor, so every state change this
 * code makes lands on that screen.
 */
package com.jaldenex

import DataResponse.GetUserDetailsResponse
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager
import callBacks.ParentApiCallback
import cymeRa.ViewPagerAdaptor
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.facebook.drawee.view.SimpleDraweeView
import com.makeramen.roundedimageview.RoundedImageView
import dalroRel.getSplitedData
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * A ParentApiCallback bound to one OtherUserProfileScreen. It keeps no state of its own beyond
 * that reference. Each view it touches is looked up again through findViewById on every callback,
 * so it only works while the screen's layout holds the referenced ids.
 */
class OtherUserProfileParentApiCallback(private val profileScreen: OtherUserProfileScreen) : ParentApiCallback {
    // The screen as the OtherUserProfileScreen*Listener classes reach it.
    val screen: OtherUserProfileScreen get() = profileScreen

    /**
     * Expects os[0] to be the API name and os[1] the status string. os[2] is read only for
     * "message_error" and for a successful detail result. Any exception thrown below is caught
     * at the end, logged, and reported with a generic error message. That includes a failed cast,
     * a missing index, a number that does not parse, or a null hitting a !! operator. The screen
     * then stops updating at whatever step threw.
     */
    override fun Data_call_back(os: Array<Any>) {
        try {
            val api_Name = os[0] as String
            val status = os[1] as String
            Log.e("response", "response$api_Name--$status")
            // The API name is matched against two string resources. A name that matches neither
            // skips both branches, so the progress dialog stays up and nothing is shown.
            if (api_Name == profileScreen.context.getString(R.string.call_user_detail_api)) {
                // pdStop runs before the status is checked. The dialog is therefore dismissed for
                // every detail status, the success branch included, and it stays dismissed even if
                // a later view update throws into the catch below.
                profileScreen.controller!!.pdStop()
                when (status) {
                    "status_error" -> profileScreen.controller!!.snackBarShow(
                        profileScreen.findViewById<View>(R.id.coordinateLayout) as CoordinatorLayout,
                        profileScreen.context.getString(R.string.oops_error_occur)
                    )

                    "message_error" -> {
                        // The message is shown as given. If os[2] is not a String, the cast throws
                        // and the catch block shows the generic error text instead.
                        val message = os[2] as String
                        profileScreen.controller!!.snackBarShow(profileScreen.findViewById<View>(R.id.coordinateLayout) as CoordinatorLayout, message)
                    }

                    "Data not found" -> profileScreen.controller!!.snackBarShow(
                        profileScreen.findViewById<View>(R.id.coordinateLayout) as CoordinatorLayout,
                        "Data not found"
                    )

                    "InvalidUser" -> {
                        // The session-expired text is shown first. Then clearSharedPreference
                        // runs, and then the controller is asked to close the screen under the tag
                        // "OtherUserProfileActivity". This is the only branch here that clears
                        // preferences.
                        profileScreen.controller!!.snackBarShow(
                            profileScreen.findViewById<View>(R.id.coordinateLayout) as CoordinatorLayout,
                            profileScreen.context.getString(R.string.oops_session_expire)
                        )
                        // This line runs only for "InvalidUser" in the detail call. The
                        // like/unlike branch's "InvalidUser" case does not call it.
                        profileScreen.controller!!.clearSharedPreference()
                        profileScreen.controller!!.CloseActivityAfterHold(profileScreen.context, "OtherUserProfileActivity")
                    }

                    "Api_Error" -> profileScreen.controller!!.snackBarShow(
                        profileScreen.findViewById<View>(R.id.coordinateLayout) as CoordinatorLayout,
                        profileScreen.context.getString(R.string.oops_error_occur)
                    )

                    else -> {
                        // Every status string not listed above reaches this branch and is treated
                        // as a success, unknown ones included. os[2] must then be a
                        // GetUserDetailsResponse.Data; anything else throws a ClassCastException,
                        // which the outer catch reports.
                        val getAllProfileResult: GetUserDetailsResponse.Data = os[2] as GetUserDetailsResponse.Data
                        // userId is stored on the screen as entityId, so it stays readable on the
                        // screen after this callback returns.
                        profileScreen.entityId = getAllProfileResult.userId
                        Log.e("USER_DETIAL_DATA", getAllProfileResult.toString())
                        // The comparison ignores case, so "Verify" and "VERIFY" show imgBadge just
                        // as "verify" does. Any other value, including an empty string, hides it.
                        if (getAllProfileResult.verifyBadge.toLowerCase() == "verify") {
                            profileScreen.findViewById<ImageView>(R.id.imgBadge).visibility = View.VISIBLE
                        } else {
                            profileScreen.findViewById<ImageView>(R.id.imgBadge).visibility = View.GONE
                        }
                        // The whole prompts block is hidden only when all four prompt strings are
                        // empty. The check uses exact equality, so a prompt holding a single space
                        // counts as filled.
                        if (getAllProfileResult.promptsFavoriteMovie == "" && getAllProfileResult.promptsAbsoluteDeal == "" && getAllProfileResult.promptsFavoriteSuperhero == "" && getAllProfileResult.promptsHappiestWhen == "") {
                            profileScreen.findViewById<LinearLayout>(R.id.LayoutPrompt).visibility = View.GONE
                        } else {
                            // Each prompt row is shown or hidden on its own. For example, an empty
                            // favorite movie with the other three filled hides
                            // layout_favorite_movie and shows the other three rows. In this path
                            // LayoutPrompt is never set VISIBLE, so it keeps whatever visibility
                            // it already had.
                            if (getAllProfileResult.promptsFavoriteMovie == "") {
                                profileScreen.findViewById<LinearLayout>(R.id.layout_favorite_movie).visibility = View.GONE
                            } else {
                                profileScreen.findViewById<LinearLayout>(R.id.layout_favorite_movie).visibility = View.VISIBLE
                            }
                            if (getAllProfileResult.promptsAbsoluteDeal == "") {
                                profileScreen.findViewById<LinearLayout>(R.id.layout_absolute_deal).visibility = View.GONE
                            } else {
                                profileScreen.findViewById<LinearLayout>(R.id.layout_absolute_deal).visibility = View.VISIBLE
                            }
                            if (getAllProfileResult.promptsFavoriteSuperhero == "") {
                                profileScreen.findViewById<LinearLayout>(R.id.layout_supper_hero).visibility = View.GONE
                            } else {
                                profileScreen.findViewById<LinearLayout>(R.id.layout_supper_hero).visibility = View.VISIBLE
                            }
                            if (getAllProfileResult.promptsHappiestWhen == "") {
                                profileScreen.findViewById<LinearLayout>(R.id.layout_happiest_when).visibility = View.GONE
                            } else {
                                profileScreen.findViewById<LinearLayout>(R.id.layout_happiest_when).visibility = View.VISIBLE
                            }
                        }
                        // "0.00" is the height value treated as absent, next to empty strings for
                        // the other five survey fields. Only that exact text counts, so a height
                        // of "0" or "0.0" is shown as text rather than hidden.
                        if (getAllProfileResult.surveyHeight == "0.00" && getAllProfileResult.surveyBodyType == "" && getAllProfileResult.surveyFitness == "" && getAllProfileResult.surveyDiet == "" && getAllProfileResult.surveyReligion == "" && getAllProfileResult.surveyMusicGenre == "") {
                            profileScreen.findViewById<LinearLayout>(R.id.LayoutInfo).visibility = View.GONE
                        } else {
                            // Unlike the prompt rows, each survey row is only ever hidden here,
                            // never set VISIBLE. A row that has data keeps the visibility it had,
                            // and only its text changes.
                            if (getAllProfileResult.surveyHeight == "0.00") {
                                profileScreen.findViewById<LinearLayout>(R.id.layoutHeight).visibility = View.GONE
                            } else {
                                // The height string is written as received, with no formatting.
                                // "5.80" is displayed as "5.80".
                                profileScreen.findViewById<TextView>(R.id.text_height).text = getAllProfileResult.surveyHeight
                            }
                            if (getAllProfileResult.surveyBodyType == "") {
                                profileScreen.findViewById<LinearLayout>(R.id.layoutBodyType).visibility = View.GONE
                            } else {
                                profileScreen.findViewById<TextView>(R.id.text_BodyType).text = getAllProfileResult.surveyBodyType
                            }
                            if (getAllProfileResult.surveyFitness == "") {
                                profileScreen.findViewById<LinearLayout>(R.id.layoutFitness).visibility = View.GONE
                            } else {
                                profileScreen.findViewById<TextView>(R.id.text_Fitness).text = getAllProfileResult.surveyFitness
                            }
                            if (getAllProfileResult.surveyDiet == "") {
                                profileScreen.findViewById<LinearLayout>(R.id.layoutDiet).visibility = View.GONE
                            } else {
                                profileScreen.findViewById<TextView>(R.id.text_Diet).text = getAllProfileResult.surveyDiet
                            }
                            if (getAllProfileResult.surveyReligion == "") {
                                profileScreen.findViewById<LinearLayout>(R.id.layoutRellgion).visibility = View.GONE
                            } else {
                                profileScreen.findViewById<TextView>(R.id.text_Rellgion).text = getAllProfileResult.surveyReligion
                            }
                            if (getAllProfileResult.surveyMusicGenre == "") {
                                profileScreen.findViewById<LinearLayout>(R.id.layoutMusic).visibility = View.GONE
                            } else {
                                profileScreen.findViewById<TextView>(R.id.text_Music).text = getAllProfileResult.surveyMusicGenre
                            }
                        }
                        // All eleven valuable fields must equal "0" exactly for LayoutValues to be
                        // hidden. A value such as "00" or an empty string counts as non-zero and
                        // keeps the section.
                        if (getAllProfileResult.valuableSpendingQualityTime == "0" && getAllProfileResult.valuableSexIntimacy == "0" && getAllProfileResult.valuableFamily == "0" && getAllProfileResult.valuableWorkethicDrive == "0" && getAllProfileResult.valuableLoyalty == "0" && getAllProfileResult.valuableWordsConfidenceSecurity == "0" && getAllProfileResult.valuableWildnightsFastcars == "0" && getAllProfileResult.valuableActsReciprocation == "0" && getAllProfileResult.valuableBeingPampered == "0" && getAllProfileResult.valuableChivalry == "0" && getAllProfileResult.valuableSavingMoney == "0") {
                            profileScreen.findViewById<LinearLayout>(R.id.LayoutValues).visibility = View.GONE
                        } else {
                            // Each of the eleven value rows is toggled separately. For example,
                            // with valuableLoyalty "0" and valuableFamily "4", layout_Loyalty is
                            // hidden and layout_Family is shown.
                            if (getAllProfileResult.valuableSpendingQualityTime == "0") {
                                profileScreen.findViewById<LinearLayout>(R.id.layout_Quality).visibility = View.GONE
                            } else {
                                profileScreen.findViewById<LinearLayout>(R.id.layout_Quality).visibility = View.VISIBLE
                            }
                            if (getAllProfileResult.valuableFamily == "0") {
                                profileScreen.findViewById<LinearLayout>(R.id.layout_Family).visibility = View.GONE
                            } else {
                                // Family is the one value whose label and seek bar are set only
                                // inside its visible branch. Its label reads like "<family>(4)",
                                // with no space before the bracket.
                                profileScreen.findViewById<LinearLayout>(R.id.layout_Family).visibility = View.VISIBLE
                                profileScreen.findViewById<TextView>(R.id.seekBarFamilyValue).text=profileScreen.context.getString(R.string.family)+"("+""+getAllProfileResult.valuableFamily+")"
                                // The value is parsed as a decimal Int; "4" gives progress 4. A
                                // non-numeric value throws NumberFormatException, the outer catch
                                // takes over, and every update after this point is skipped.
                                profileScreen.findViewById<SeekBar>(R.id.seekBarFamily).setProgress(Integer.parseInt(getAllProfileResult.valuableFamily.toString()))
                            }
                            if (getAllProfileResult.valuableSexIntimacy == "0") {
                                profileScreen.findViewById<LinearLayout>(R.id.layout_Sex).visibility = View.GONE
                            } else {
                                profileScreen.findViewById<LinearLayout>(R.id.layout_Sex).visibility = View.VISIBLE
                            }
                            if (getAllProfileResult.valuableWorkethicDrive == "0") {
                                profileScreen.findViewById<LinearLayout>(R.id.layout_Work).visibility = View.GONE
                            } else {
                                profileScreen.findViewById<LinearLayout>(R.id.layout_Work).visibility = View.VISIBLE
                            }
                            if (getAllProfileResult.valuableLoyalty == "0") {
                                profileScreen.findViewById<LinearLayout>(R.id.layout_Loyalty).visibility = View.GONE
                            } else {
                                profileScreen.findViewById<LinearLayout>(R.id.layout_Loyalty).visibility = View.VISIBLE
                            }
                            if (getAllProfileResult.valuableChivalry == "0") {
                                profileScreen.findViewById<LinearLayout>(R.id.layout_Chivalry).visibility = View.GONE
                            } else {
                                profileScreen.findViewById<LinearLayout>(R.id.layout_Chivalry).visibility = View.VISIBLE
                            }
                            if (getAllProfileResult.valuableSavingMoney == "0") {
                                profileScreen.findViewById<LinearLayout>(R.id.layout_Save).visibility = View.GONE
                            } else {
                                profileScreen.findViewById<LinearLayout>(R.id.layout_Save).visibility = View.VISIBLE
                            }
                            if (getAllProfileResult.valuableActsReciprocation == "0") {
                                profileScreen.findViewById<LinearLayout>(R.id.layout_Acts).visibility = View.GONE
                            } else {
                                profileScreen.findViewById<LinearLayout>(R.id.layout_Acts).visibility = View.VISIBLE
                            }
                            if (getAllProfileResult.valuableBeingPampered == "0") {
                                profileScreen.findViewById<LinearLayout>(R.id.layout_Being).visibility = View.GONE
                            } else {
                                profileScreen.findViewById<LinearLayout>(R.id.layout_Being).visibility = View.VISIBLE
                            }
                            if (getAllProfileResult.valuableWordsConfidenceSecurity == "0") {
                                profileScreen.findViewById<LinearLayout>(R.id.layout_Words).visibility = View.GONE
                            } else {
                                profileScreen.findViewById<LinearLayout>(R.id.layout_Words).visibility = View.VISIBLE
                            }
                            if (getAllProfileResult.valuableWildnightsFastcars == "0") {
                                profileScreen.findViewById<LinearLayout>(R.id.layout_Wild).visibility = View.GONE
                            } else {
                                profileScreen.findViewById<LinearLayout>(R.id.layout_Wild).visibility = View.VISIBLE
                            }
                        }
                        // Names longer than 15 characters are cut to their first 14 characters
                        // before the age is appended. A 16-character name shows its first 14
                        // characters followed by ", " and the age. A name of exactly 15 characters
                        // is kept whole, for example "Alexandra Smith, 29".
                        val userName: String = if (getAllProfileResult.fullName.length > 15) {
                            getAllProfileResult.fullName.substring(0, 14) + ", " + getAllProfileResult.age
                        } else {
                            getAllProfileResult.fullName + ", " + getAllProfileResult.age
                        }
                        // The about heading uses the full, untruncated name, so it can be longer
                        // than the name shown in userName.
                        val aboutName = "About " + getAllProfileResult.fullName
                        // userName gets the possibly shortened name with the age. userName2 gets
                        // the full name without age.
                        profileScreen.findViewById<TextView>(R.id.userName).text = userName
                        profileScreen.findViewById<TextView>(R.id.userName2).text = getAllProfileResult.fullName
                        // jobTitle goes into both title views unchanged, even when it is empty.
                        profileScreen.findViewById<TextView>(R.id.userJobTitle).text = getAllProfileResult.jobTitle
                        profileScreen.findViewById<TextView>(R.id.userJobTitle2).text = getAllProfileResult.jobTitle
                        // An empty description hides both the about header and its text. A
                        // non-empty one shows them and fills the heading and body. The heading
                        // text is not reset when the description is empty.
                        if (getAllProfileResult.userDescription == "") {
                            profileScreen.findViewById<LinearLayout>(R.id.header_about_lyt).visibility = View.GONE
                            profileScreen.findViewById<TextView>(R.id.textAbout).visibility = View.GONE
                        } else {
                            profileScreen.findViewById<LinearLayout>(R.id.header_about_lyt).visibility = View.VISIBLE
                            profileScreen.findViewById<TextView>(R.id.textAbout).visibility = View.VISIBLE
                            // The heading has the form "About " followed by the full name. It is
                            // written only when a description exists.
                            profileScreen.findViewById<TextView>(R.id.textAboutHeading).text = aboutName
                            profileScreen.findViewById<TextView>(R.id.textAbout).text = getAllProfileResult.userDescription
                        }
                        // The four prompt texts are written unconditionally, even into rows hidden
                        // above. Empty strings simply blank those views.
                        profileScreen.findViewById<TextView>(R.id.tv_favorite_movie).text = getAllProfileResult.promptsFavoriteMovie
                        profileScreen.findViewById<TextView>(R.id.tv_absolute_deal).text = getAllProfileResult.promptsAbsoluteDeal
                        profileScreen.findViewById<TextView>(R.id.tv_supper_hero).text = getAllProfileResult.promptsFavoriteSuperhero
                        profileScreen.findViewById<TextView>(R.id.tv_happiest_when).text = getAllProfileResult.promptsHappiestWhen

                        // Location follows the same rule as the description. An empty string hides
                        // the header and the text view; anything else shows both and writes the
                        // text.
                        if (getAllProfileResult.userLocation == "") {
                            profileScreen.findViewById<LinearLayout>(R.id.location_header).visibility = View.GONE
                            profileScreen.findViewById<TextView>(R.id.textLocation).visibility = View.GONE
                        } else {
                            profileScreen.findViewById<LinearLayout>(R.id.location_header).visibility = View.VISIBLE
                            profileScreen.findViewById<TextView>(R.id.textLocation).visibility = View.VISIBLE
                            profileScreen.findViewById<TextView>(R.id.textLocation).text = getAllProfileResult.userLocation
                        }
                        // From here on, ten value labels and seek bars are filled whether or not
                        // their rows or LayoutValues were hidden above. Family is not in this
                        // list. Each label has the form "<label> (value)", for example "<spending
                        // quality time> (3)", and the bar's progress is the parsed value.
                        profileScreen.findViewById<TextView>(R.id.seekBarQualityValue).text =
                            profileScreen.context.getString(R.string.spending_quality_time) + " (" + getAllProfileResult.valuableSpendingQualityTime + ")"
                        // Integer.parseInt runs on each of the ten values even when the section is
                        // hidden. A single non-numeric value among them stops all the remaining
                        // updates, the images included, through the outer catch.
                        profileScreen.findViewById<SeekBar>(R.id.seekBarQuality).setProgress(Integer.parseInt(getAllProfileResult.valuableSpendingQualityTime))

                        profileScreen.findViewById<TextView>(R.id.seekBarSexValue).text =
                            profileScreen.context.getString(R.string.sex_inte) + " (" + getAllProfileResult.valuableSexIntimacy + ")"
                        // SeekBar.setProgress limits the value to the bar's range. A parsed value
                        // above the bar's max therefore shows as the max, while the label still
                        // shows the raw number.
                        profileScreen.findViewById<SeekBar>(R.id.seekBarSex).setProgress(Integer.parseInt(getAllProfileResult.valuableSexIntimacy))

                        profileScreen.findViewById<TextView>(R.id.seekBarWorkValue).text =
                            profileScreen.context.getString(R.string.work_ethic) + " (" + getAllProfileResult.valuableWorkethicDrive + ")"
                        profileScreen.findViewById<SeekBar>(R.id.seekBarWork).setProgress(Integer.parseInt(getAllProfileResult.valuableWorkethicDrive))

                        profileScreen.findViewById<TextView>(R.id.seekBarLoyaltyValue).text =
                            profileScreen.context.getString(R.string.loyalty) + " (" + getAllProfileResult.valuableLoyalty + ")"
                        profileScreen.findViewById<SeekBar>(R.id.seekBarLoyalty).setProgress(Integer.parseInt(getAllProfileResult.valuableLoyalty))

                        profileScreen.findViewById<TextView>(R.id.seekBarChivalryValue).text =
                            profileScreen.context.getString(R.string.chivalry) + " (" + getAllProfileResult.valuableChivalry + ")"
                        profileScreen.findViewById<SeekBar>(R.id.seekBarChivalry).setProgress(Integer.parseInt(getAllProfileResult.valuableChivalry))



                        // Same label and progress pattern as the ones above, for the money-saving
                        // value.
                        profileScreen.findViewById<TextView>(R.id.seekBarSaveValue).text =
                            profileScreen.context.getString(R.string.save_money) + " (" + getAllProfileResult.valuableSavingMoney + ")"
                        profileScreen.findViewById<SeekBar>(R.id.seekBarSave).setProgress(Integer.parseInt(getAllProfileResult.valuableSavingMoney))

                        profileScreen.findViewById<TextView>(R.id.seekBarActsValue).text =
                            profileScreen.context.getString(R.string.acts_of_reciprocation) + " (" + getAllProfileResult.valuableActsReciprocation + ")"
                        profileScreen.findViewById<SeekBar>(R.id.seekBarActs).setProgress(Integer.parseInt(getAllProfileResult.valuableActsReciprocation))

                        profileScreen.findViewById<TextView>(R.id.seekBarBeingValue).text =
                            profileScreen.context.getString(R.string.being_pampered) + " (" + getAllProfileResult.valuableBeingPampered + ")"
                        profileScreen.findViewById<SeekBar>(R.id.seekBarBeing).setProgress(Integer.parseInt(getAllProfileResult.valuableBeingPampered))

                        profileScreen.findViewById<TextView>(R.id.seekBarWordsValue).text =
                            profileScreen.context.getString(R.string.words_of_confidence) + " (" + getAllProfileResult.valuableWordsConfidenceSecurity + ")"
                        profileScreen.findViewById<SeekBar>(R.id.seekBarWords).setProgress(Integer.parseInt(getAllProfileResult.valuableWordsConfidenceSecurity))

                        profileScreen.findViewById<TextView>(R.id.seekBarWildValue).text =
                            profileScreen.context.getString(R.string.wild_nights) + " (" + getAllProfileResult.valuableWildnightsFastcars + ")"
                        profileScreen.findViewById<SeekBar>(R.id.seekBarWild).setProgress(Integer.parseInt(getAllProfileResult.valuableWildnightsFastcars))

                        // The gender check ignores case. "man" and "men" pick the wingman text,
                        // and "women" picks the wingwoman text. Any other value leaves textWing as
                        // the layout or an earlier callback left it.
                        if (getAllProfileResult.gender.toLowerCase() == "man" || getAllProfileResult.gender.toLowerCase() == "men") {
                            profileScreen.findViewById<TextView>(R.id.textWing).text = profileScreen.context.resources.getString(R.string.wingman)
                        } else if (getAllProfileResult.gender.toLowerCase() == "women") {
                            profileScreen.findViewById<TextView>(R.id.textWing).text = profileScreen.context.resources.getString(R.string.wingwoman)
                        }
                        // allImages decides the photo layout. With the "||^||" separator it builds
                        // the pager and the thumbnail grid; without it, userImage fills the single
                        // image view.
                        val productImage = getAllProfileResult.allImages
                        Log.e("productImage", productImage)
                        // Several images are joined with "||^||"; otherwise only a single image is present
                        if (productImage.contains("||^||")) {

                            // In the multi-image branch the pager is shown and the single
                            // item_image view is hidden.
                            profileScreen.findViewById<RelativeLayout>(R.id.layoutPager).visibility = View.VISIBLE
                            profileScreen.findViewById<RoundedImageView>(R.id.item_image).visibility = View.GONE

                            // getSplitedData returns an indexable list whose entries are read by
                            // the key "image_url". Only those values are used here.
                            val List = getSplitedData(productImage)
                            val listImage = java.util.ArrayList<String>()
                            for (i in List.indices) {
                                val align = List[i]["image_url"]
                                // Entries without an "image_url" value are skipped, so listImage
                                // can be shorter than the parsed list. For example, three records
                                // with one missing URL give two images and take the two-thumbnail
                                // branch below.
                                if (align != null) {
                                    listImage.add(align)
                                }
                            }

                            // The adapter is kept on the screen in viewPagerAdaptor and also set
                            // on the pager. A new detail response replaces both with an adapter
                            // over the new list.
                            profileScreen.viewPagerAdaptor = ViewPagerAdaptor(profileScreen.context, listImage)
                            profileScreen.findViewById<ViewPager>(R.id.viewPager).adapter = profileScreen.viewPagerAdaptor
                            // The indicator is built for listImage.size pages, with 0 as the
                            // selected page, which is the page the pager shows after a new adapter
                            // is set.
                            profileScreen.setIndicator(listImage.size, profileScreen.findViewById(R.id.pagesIndicator), 0)

                            // addOnPageChangeListener adds to the pager's existing listeners
                            // rather than replacing them. A second multi-image detail response
                            // leaves both listeners active.
                            profileScreen.findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                                // Only page selection is handled. Scroll progress and scroll-state
                                // changes are ignored.
                                override fun onPageSelected(position: Int) {
                                    // ShowHeaderView is called once per image index, each time
                                    // with the newly selected position and the same indicator
                                    // view. With 4 images and page 2 selected, it runs for (0,2),
                                    // (1,2), (2,2) and (3,2).
                                    for (i in listImage.indices) profileScreen.ShowHeaderView(i, position, profileScreen.findViewById(R.id.pagesIndicator))
                                }

                                override fun onPageScrollStateChanged(state: Int) {}
                            })
                            // The previous-page listener gets this callback object; the next-page
                            // listener also gets listImage. Both are attached only in the
                            // multi-image branch, so a single-image profile gets no listeners on
                            // leftClick or rightClick from this method.
                            profileScreen.findViewById<LinearLayout>(R.id.leftClick).setOnClickListener(OtherUserProfileScreenPreviousPageClickListener(this))
                            // imgSuperLike and imgSuperLike1 get listener objects in this branch
                            // only. The single-image branch leaves whatever listeners they already
                            // had.
                            profileScreen.findViewById<ImageView>(R.id.imgSuperLike).setOnClickListener(OtherUserProfileScreenNoOpClickListener4)
                            profileScreen.findViewById<ImageView>(R.id.imgSuperLike1).setOnClickListener(OtherUserProfileScreenNoOpClickListener5)
                            // The next-page listener holds the same listImage instance that the
                            // pager adapter was built from.
                            profileScreen.findViewById<LinearLayout>(R.id.rightClick).setOnClickListener(OtherUserProfileScreenNextPageClickListener(this, listImage))
                            // Counts 2 to 6 each fill that many thumbnails in order and attach a
                            // click listener to each. Other counts, such as 1, 7 or more, or an
                            // empty list, leave the six thumbnails untouched. Unused slots are
                            // hidden: GONE frees the slot's space, while INVISIBLE keeps it. Three
                            // images make img4 INVISIBLE and five images make img6 INVISIBLE;
                            // every other unused slot is GONE.
                            if (listImage.size == 2) {
                                (profileScreen.findViewById<View>(R.id.img1) as SimpleDraweeView)!!.setImageURI(listImage[0])
                                (profileScreen.findViewById<View>(R.id.img2) as SimpleDraweeView)!!.setImageURI(listImage[1])
                                (profileScreen.findViewById<View>(R.id.img3) as SimpleDraweeView)!!.visibility = View.GONE
                                (profileScreen.findViewById<View>(R.id.img4) as SimpleDraweeView)!!.visibility = View.GONE
                                (profileScreen.findViewById<View>(R.id.img5) as SimpleDraweeView)!!.visibility = View.GONE
                                (profileScreen.findViewById<View>(R.id.img6) as SimpleDraweeView)!!.visibility = View.GONE
                                (profileScreen.findViewById<View>(R.id.img1) as SimpleDraweeView)!!.setOnClickListener(object : View.OnClickListener {
                                    // Each thumbnail click builds a new ImageViewUserProfileScreen
                                    // for that slot's URL and hands it to the screen's
                                    // replaceFragment. The listener reads listImage when clicked,
                                    // using the list captured at setup.
                                    override fun onClick(view: View) {

                                        val fragmentms = ImageViewUserProfileScreen(listImage[0])
                                        profileScreen.replaceFragment(fragmentms)
                                    }
                                })
                                (profileScreen.findViewById<View>(R.id.img2) as SimpleDraweeView)!!.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(view: View) {

                                        val fragmentms = ImageViewUserProfileScreen(listImage[1])
                                        profileScreen.replaceFragment(fragmentms)
                                    }
                                })
                            } else if (listImage.size == 3) {
                                (profileScreen.findViewById<View>(R.id.img1) as SimpleDraweeView)!!.setImageURI(listImage[0])
                                (profileScreen.findViewById<View>(R.id.img2) as SimpleDraweeView)!!.setImageURI(listImage[1])
                                (profileScreen.findViewById<View>(R.id.img3) as SimpleDraweeView)!!.setImageURI(listImage[2])
                                (profileScreen.findViewById<View>(R.id.img4) as SimpleDraweeView)!!.visibility = View.INVISIBLE
                                (profileScreen.findViewById<View>(R.id.img5) as SimpleDraweeView)!!.visibility = View.GONE
                                (profileScreen.findViewById<View>(R.id.img6) as SimpleDraweeView)!!.visibility = View.GONE
                                (profileScreen.findViewById<View>(R.id.img1) as SimpleDraweeView)!!.setOnClickListener(object : View.OnClickListener {
                                    // Same click handling as in the two-image case, here for the
                                    // first of three thumbnails.
                                    override fun onClick(view: View) {

                                        val fragmentms = ImageViewUserProfileScreen(listImage[0])
                                        profileScreen.replaceFragment(fragmentms)
                                    }
                                })
                                (profileScreen.findViewById<View>(R.id.img2) as SimpleDraweeView)!!.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(view: View) {

                                        val fragmentms = ImageViewUserProfileScreen(listImage[1])
                                        profileScreen.replaceFragment(fragmentms)
                                    }
                                })
                                (profileScreen.findViewById<View>(R.id.img3) as SimpleDraweeView)!!.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(view: View) {

                                        val fragmentms = ImageViewUserProfileScreen(listImage[2])
                                        profileScreen.replaceFragment(fragmentms)
                                    }
                                })
                            } else if (listImage.size == 4) {
                                (profileScreen.findViewById<View>(R.id.img1) as SimpleDraweeView)!!.setImageURI(listImage[0])
                                (profileScreen.findViewById<View>(R.id.img2) as SimpleDraweeView)!!.setImageURI(listImage[1])
                                (profileScreen.findViewById<View>(R.id.img3) as SimpleDraweeView)!!.setImageURI(listImage[2])
                                (profileScreen.findViewById<View>(R.id.img4) as SimpleDraweeView)!!.setImageURI(listImage[3])
                                (profileScreen.findViewById<View>(R.id.img1) as SimpleDraweeView)!!.setOnClickListener(object : View.OnClickListener {
                                    // In the four-image case all of img1 to img4 are clickable,
                                    // and img5 and img6 are hidden with GONE after the listeners
                                    // are attached.
                                    override fun onClick(view: View) {

                                        val fragmentms = ImageViewUserProfileScreen(listImage[0])
                                        profileScreen.replaceFragment(fragmentms)
                                    }
                                })
                                (profileScreen.findViewById<View>(R.id.img2) as SimpleDraweeView)!!.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(view: View) {

                                        val fragmentms = ImageViewUserProfileScreen(listImage[1])
                                        profileScreen.replaceFragment(fragmentms)
                                    }
                                })
                                (profileScreen.findViewById<View>(R.id.img3) as SimpleDraweeView)!!.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(view: View) {

                                        val fragmentms = ImageViewUserProfileScreen(listImage[2])
                                        profileScreen.replaceFragment(fragmentms)
                                    }
                                })
                                (profileScreen.findViewById<View>(R.id.img4) as SimpleDraweeView)!!.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(view: View) {

                                        val fragmentms = ImageViewUserProfileScreen(listImage[3])
                                        profileScreen.replaceFragment(fragmentms)
                                    }
                                })
                                (profileScreen.findViewById<View>(R.id.img5) as SimpleDraweeView)!!.visibility = View.GONE
                                (profileScreen.findViewById<View>(R.id.img6) as SimpleDraweeView)!!.visibility = View.GONE
                            } else if (listImage.size == 5) {
                                (profileScreen.findViewById<View>(R.id.img1) as SimpleDraweeView)!!.setImageURI(listImage[0])
                                (profileScreen.findViewById<View>(R.id.img2) as SimpleDraweeView)!!.setImageURI(listImage[1])
                                (profileScreen.findViewById<View>(R.id.img3) as SimpleDraweeView)!!.setImageURI(listImage[2])
                                (profileScreen.findViewById<View>(R.id.img4) as SimpleDraweeView)!!.setImageURI(listImage[3])
                                (profileScreen.findViewById<View>(R.id.img5) as SimpleDraweeView)!!.setImageURI(listImage[4])
                                (profileScreen.findViewById<View>(R.id.img1) as SimpleDraweeView)!!.setOnClickListener(object : View.OnClickListener {
                                    // Five-image case. Index 0 opens the first URL; the last
                                    // listener in this branch opens listImage[4].
                                    override fun onClick(view: View) {
                                        val fragmentms = ImageViewUserProfileScreen(listImage[0])
                                        profileScreen.replaceFragment(fragmentms)
                                    }
                                })
                                (profileScreen.findViewById<View>(R.id.img2) as SimpleDraweeView)!!.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(view: View) {

                                        val fragmentms = ImageViewUserProfileScreen(listImage[1])
                                        profileScreen.replaceFragment(fragmentms)
                                    }
                                })
                                (profileScreen.findViewById<View>(R.id.img3) as SimpleDraweeView)!!.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(view: View) {
                                        val fragmentms = ImageViewUserProfileScreen(listImage[2])
                                        profileScreen.replaceFragment(fragmentms)
                                    }
                                })
                                (profileScreen.findViewById<View>(R.id.img4) as SimpleDraweeView)!!.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(view: View) {
                                        val fragmentms = ImageViewUserProfileScreen(listImage[3])
                                        profileScreen.replaceFragment(fragmentms)
                                    }
                                })
                                (profileScreen.findViewById<View>(R.id.img5) as SimpleDraweeView)!!.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(view: View) {

                                        val fragmentms = ImageViewUserProfileScreen(listImage[4])
                                        profileScreen.replaceFragment(fragmentms)
                                    }
                                })
                                (profileScreen.findViewById<View>(R.id.img6) as SimpleDraweeView)!!.visibility = View.INVISIBLE
                            } else if (listImage.size == 6) {
                                (profileScreen.findViewById<View>(R.id.img1) as SimpleDraweeView)!!.setImageURI(listImage[0])
                                (profileScreen.findViewById<View>(R.id.img2) as SimpleDraweeView)!!.setImageURI(listImage[1])
                                (profileScreen.findViewById<View>(R.id.img3) as SimpleDraweeView)!!.setImageURI(listImage[2])
                                (profileScreen.findViewById<View>(R.id.img4) as SimpleDraweeView)!!.setImageURI(listImage[3])
                                (profileScreen.findViewById<View>(R.id.img5) as SimpleDraweeView)!!.setImageURI(listImage[4])
                                (profileScreen.findViewById<View>(R.id.img6) as SimpleDraweeView)!!.setImageURI(listImage[5])
                                (profileScreen.findViewById<View>(R.id.img1) as SimpleDraweeView)!!.setOnClickListener(object : View.OnClickListener {
                                    // In the six-image case every slot from img1 to img6 is filled
                                    // and clickable, so no slot is hidden.
                                    override fun onClick(view: View) {

                                        val fragmentms = ImageViewUserProfileScreen(listImage[0])
                                        profileScreen.replaceFragment(fragmentms)
                                    }
                                })
                                (profileScreen.findViewById<View>(R.id.img2) as SimpleDraweeView)!!.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(view: View) {

                                        val fragmentms = ImageViewUserProfileScreen(listImage[1])
                                        profileScreen.replaceFragment(fragmentms)
                                    }
                                })
                                (profileScreen.findViewById<View>(R.id.img3) as SimpleDraweeView)!!.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(view: View) {

                                        val fragmentms = ImageViewUserProfileScreen(listImage[2])
                                        profileScreen.replaceFragment(fragmentms)
                                    }
                                })
                                (profileScreen.findViewById<View>(R.id.img4) as SimpleDraweeView)!!.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(view: View) {

                                        val fragmentms = ImageViewUserProfileScreen(listImage[3])
                                        profileScreen.replaceFragment(fragmentms)
                                    }
                                })
                                (profileScreen.findViewById<View>(R.id.img5) as SimpleDraweeView)!!.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(view: View) {

                                        val fragmentms = ImageViewUserProfileScreen(listImage[4])
                                        profileScreen.replaceFragment(fragmentms)
                                    }
                                })
                                (profileScreen.findViewById<View>(R.id.img6) as SimpleDraweeView)!!.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(view: View) {
                                        val fragmentms = ImageViewUserProfileScreen(listImage[5])
                                        profileScreen.replaceFragment(fragmentms)
                                    }
                                })
                            }
                            // listImage[0] is read whatever the list's size is. An empty list, for
                            // example when every record lacked "image_url", throws here, and the
                            // outer catch shows the generic error.
                            val glideUrl = listImage[0]
                            // Only a blurred copy of the first image is loaded, into item_image2,
                            // using BlurTransformation with radius 25 and sampling 10. item_image
                            // stays hidden in this branch.
                            Glide.with(profileScreen.context).load(glideUrl).apply(RequestOptions.bitmapTransform(BlurTransformation(25, 10)))
                                .into(profileScreen.findViewById<View>(R.id.item_image2) as RoundedImageView)
                        } else {
                            // No separator means allImages holds at most one "id|^|url" record;
                            // the thumbnail uses the part after "|^|". The large
                            // picture comes from userImage, not allImages. It is loaded twice:
                            // sharp into item_image and blurred into item_image2.
                            profileScreen.findViewById<RelativeLayout>(R.id.layoutPager).visibility = View.GONE
                            // The single-image branch reverses the pager branch's visibility: the
                            // pager is hidden and item_image is shown.
                            profileScreen.findViewById<RoundedImageView>(R.id.item_image).visibility = View.VISIBLE
                            Log.e("TAG", "productImage : " + getAllProfileResult.allImages)
                            Glide.with(profileScreen.context).load(getAllProfileResult.userImage).into(profileScreen.findViewById<View>(R.id.item_image) as RoundedImageView)
                            Glide.with(profileScreen.context).load(getAllProfileResult.userImage).apply(RequestOptions.bitmapTransform(BlurTransformation(25, 10)))
                                .into(profileScreen.findViewById<View>(R.id.item_image2) as RoundedImageView)
                            // An empty allImages hides all six thumbnails. userImage was still
                            // loaded into both large views above.
                            if (getAllProfileResult.allImages == "") {
                                (profileScreen.findViewById<View>(R.id.img1) as SimpleDraweeView)!!.visibility = View.GONE
                                (profileScreen.findViewById<View>(R.id.img2) as SimpleDraweeView)!!.visibility = View.GONE
                                (profileScreen.findViewById<View>(R.id.img3) as SimpleDraweeView)!!.visibility = View.GONE
                                (profileScreen.findViewById<View>(R.id.img4) as SimpleDraweeView)!!.visibility = View.GONE
                                (profileScreen.findViewById<View>(R.id.img5) as SimpleDraweeView)!!.visibility = View.GONE
                                (profileScreen.findViewById<View>(R.id.img6) as SimpleDraweeView)!!.visibility = View.GONE
                            } else {
                                (profileScreen.findViewById<View>(R.id.img1) as SimpleDraweeView)!!.setImageURI(getAllProfileResult.allImages.substringAfter("|^|"))
                                (profileScreen.findViewById<View>(R.id.img2) as SimpleDraweeView)!!.visibility = View.INVISIBLE
                                (profileScreen.findViewById<View>(R.id.img3) as SimpleDraweeView)!!.visibility = View.GONE
                                (profileScreen.findViewById<View>(R.id.img4) as SimpleDraweeView)!!.visibility = View.GONE
                                (profileScreen.findViewById<View>(R.id.img5) as SimpleDraweeView)!!.visibility = View.GONE
                                (profileScreen.findViewById<View>(R.id.img6) as SimpleDraweeView)!!.visibility = View.GONE
                                // A one-element list mirrors the multi-image click handling, so
                                // the single thumbnail opens the same full-image fragment.
                                // substringAfter returns the whole string when "|^|" is absent;
                                // for example, "7|^|photo.jpg" gives "photo.jpg", and "photo.jpg"
                                // gives "photo.jpg".
                                val listImage = ArrayList<String>()
                                listImage.add(getAllProfileResult.allImages.substringAfter("|^|"))
                                (profileScreen.findViewById<View>(R.id.img1) as SimpleDraweeView)!!.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(view: View) {
                                        // Clicking img1 opens the URL taken from allImages, which
                                        // can differ from userImage, the picture shown in the
                                        // large views.
                                        val fragmentms = ImageViewUserProfileScreen(listImage[0])
                                        profileScreen.replaceFragment(fragmentms)
                                    }
                                })
                            }
                        }
                    }
                }
            } else if (api_Name == profileScreen.context.getString(R.string.like_unlike_api)) {

                // In this call, pdStop is called inside each handled status. Any status not
                // listed leaves the progress dialog as it is.
                when (status) {
                    "status_error" -> {
                        // Unlike the detail call, this branch has no shared pdStop before the
                        // when, so each listed case must dismiss the dialog itself.
                        profileScreen.controller!!.pdStop()
                        profileScreen.controller!!.snackBarShow(
                            profileScreen.findViewById<View>(R.id.coordinateLayout) as CoordinatorLayout,
                            profileScreen.context.getString(R.string.oops_error_occur)
                        )
                    }

                    "message_error" -> {
                        profileScreen.controller!!.pdStop()
                        // A "message_error" during a LIKE or DISLIKE leaves the screen the same
                        // way a success does; os[2] is not read for those. For any other
                        // entityType, the snackbar shows the message text from os[2].
                        if (profileScreen.entityType == "LIKE") {
                            // actionType must be non-null here. A null throws at !! and is
                            // caught by the outer catch, so the screen does not close.
                            if (profileScreen.actionType!!.equals("LikedListScreen")) {
                                // When actionType is "LikedListScreen", the controller closes the
                                // screen under that tag. Otherwise the screen goes back through
                                // onBackPressed.
                                profileScreen.controller!!.CloseActivityAfterHold(profileScreen.context, "LikedListScreen")
                            } else {
                                profileScreen.onBackPressed()
                            }
                        } else if (profileScreen.entityType == "DISLIKE") {
                            // DISLIKE is handled exactly like LIKE, including the !! on
                            // actionType.
                            if (profileScreen.actionType!!.equals("LikedListScreen")) {
                                profileScreen.controller!!.CloseActivityAfterHold(profileScreen.context, "LikedListScreen")
                            } else {
                                profileScreen.onBackPressed()
                            }
                        } else {
                            // For any other entityType, os[2] must be a String. A missing index or
                            // another type ends in the generic error from the catch, after the
                            // dialog was already stopped above.
                            profileScreen.controller!!.snackBarShow(profileScreen.findViewById<View>(R.id.coordinateLayout) as CoordinatorLayout, os[2] as String)
                        }
                    }

                    "Data not found" -> {
                        // Here "Data not found" shows the no_swipe_found text. The detail call
                        // shows the literal "Data not found" for the same status.
                        profileScreen.controller!!.pdStop()
                        profileScreen.controller!!.snackBarShow(
                            profileScreen.findViewById<View>(R.id.coordinateLayout) as CoordinatorLayout,
                            profileScreen.context.getString(R.string.no_swipe_found)
                        )
                    }

                    "InvalidUser" -> {
                        // Session expiry in this call shows the message and closes the screen
                        // under the tag "OtherUserProfileScreen". It does not call
                        // clearSharedPreference, unlike the detail call's "InvalidUser".
                        profileScreen.controller!!.pdStop()
                        profileScreen.controller!!.snackBarShow(
                            profileScreen.findViewById<View>(R.id.coordinateLayout) as CoordinatorLayout,
                            profileScreen.context.getString(R.string.oops_session_expire)
                        )

                        profileScreen.controller!!.CloseActivityAfterHold(profileScreen.context, "OtherUserProfileScreen")
                    }

                    "LikeSuccessfully", "SuperLikeSuccessfully" -> {
                        // Like and super like success share one branch. The screen leaves the same
                        // way as for a LIKE message error: it closes under "LikedListScreen" or
                        // goes back.
                        profileScreen.controller!!.pdStop()
                        if (profileScreen.actionType!!.equals("LikedListScreen")) {
                            profileScreen.controller!!.CloseActivityAfterHold(profileScreen.context, "LikedListScreen")
                        } else {
                            profileScreen.onBackPressed()
                        }
                    }

                    "DisLikeSuccessfully" -> {
                        // Dislike success leaves the screen by the same rule on actionType as a
                        // like success.
                        profileScreen.controller!!.pdStop()
                        if (profileScreen.actionType!!.equals("LikedListScreen")) {
                            profileScreen.controller!!.CloseActivityAfterHold(profileScreen.context, "LikedListScreen")
                        } else {
                            profileScreen.onBackPressed()
                        }
                    }

                    "SwipeLimitExceeded" -> {
                        // Reaching the swipe limit only dismisses the dialog. No message is shown
                        // and the screen stays open.
                        profileScreen.controller!!.pdStop()
                    }

                    "SuperLikeLimitExceeded" -> {
                        // Same as the swipe limit: the dialog is dismissed and nothing else
                        // changes.
                        profileScreen.controller!!.pdStop()
                    }

                    "NoSwipe" -> {
                        // "NoSwipe" shows the same no_swipe_found text as "Data not found" in this
                        // call.
                        profileScreen.controller!!.pdStop()
                        profileScreen.controller!!.snackBarShow(
                            profileScreen.findViewById<View>(R.id.coordinateLayout) as CoordinatorLayout,
                            profileScreen.context.getString(R.string.no_swipe_found)
                        )
                    }

                    "Api_Error" -> {
                        // An API error in this call shows the generic error text and leaves the
                        // screen open.
                        profileScreen.controller!!.pdStop()
                        profileScreen.controller!!.snackBarShow(
                            profileScreen.findViewById<View>(R.id.coordinateLayout) as CoordinatorLayout,
                            profileScreen.context.getString(R.string.oops_error_occur)
                        )
                    }

                    "matchFound" -> {
                        // A match result leaves the screen exactly as a like success does. No
                        // match-specific view is opened from here.
                        profileScreen.controller!!.pdStop()
                        if (profileScreen.actionType!!.equals("LikedListScreen")) {
                            profileScreen.controller!!.CloseActivityAfterHold(profileScreen.context, "LikedListScreen")
                        } else {
                            profileScreen.onBackPressed()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // The exception is logged with its stack trace before the user sees the generic
            // message.
            Log.e("response", "Data_call_back failed", e)
            // The safe call skips pdStop when controller is null, so the handler does not throw a
            // second time. A dialog already stopped in the try block is stopped again here.
            profileScreen.controller?.pdStop()
            // The safe cast yields null when coordinateLayout is missing or is not a
            // CoordinatorLayout. In that case no snackbar is shown, and the failure appears only
            // in the log.
            val layout = profileScreen.findViewById<View>(R.id.coordinateLayout) as? CoordinatorLayout
            if (layout != null) profileScreen.controller?.snackBarShow(layout, profileScreen.context.getString(R.string.oops_error_occur))
        }
    }
}

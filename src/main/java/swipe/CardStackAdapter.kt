/*
 * Binds a RecyclerView stack of swipe cards, each one either a user profile taken from spots or an
 * ad card taken from adds. onCreateViewHolder inflates one shared card layout and records the
 * screen height. onBindViewHolder reads spots at the bound position, chooses ad or profile mode,
 * toggles every section's visibility and wires click listeners on the reused holder. Profiles with
 * several photos drive a ViewPager whose dot row setIndicator rebuilds on each page change, and
 * the swipe buttons only forward fixed action strings to recyclerViewCallBack. spots must be set,
 * through the constructor or setSpots, before RecyclerView asks for the count, and the application
 * object must be a Controller for the init cast to succeed.
 */
package swipe

import DataModel.SwipeData
import DataResponse.AddListApiResponse
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import callBacks.RecyclerViewCallBack
import cymeRa.ViewPagerAdaptor
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.facebook.drawee.view.SimpleDraweeView
import com.jaldenex.BuyTixx
import com.jaldenex.FullImageViewPagerActivity
import com.jaldenex.HomeActivity
import com.jaldenex.MemberShipUpgradeActivity
import com.jaldenex.R
import valreVik.Controller
import dalroRel.ShareLinkAds
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * Binds swipe cards. Each position shows either a profile from spots or, at positions 9, 19, 29
 * and so on while adds is not empty, an ad from adds. Swipe actions are reported to
 * recyclerViewCallBack as strings.
 */
class CardStackAdapter
    (
    internal var context: Context,
    private var spots: ArrayList<SwipeData>? = null,
    private var recyclerViewCallBack: RecyclerViewCallBack,
    private var activity: Activity,
    private var adds: ArrayList<AddListApiResponse.AddData>? = null
) : RecyclerView.Adapter<CardStackAdapter.ViewHolder>() {

    // Photo pager adapter from the most recent multi-photo bind. Each such bind replaces it, and
    // each ViewPager keeps the adapter it was given, so this field refers only to the newest one.
    private var viewPagerAdaptor: ViewPagerAdaptor? = null
    // Set from the parent's context on every onCreateViewHolder call and used there right away to
    // inflate R.layout.item_spot.
    var inflater: LayoutInflater? = null
    // Dot views of the last indicator built by setIndicator. One array is shared by all holders
    // and rebuilt on every call, so it holds the dots of a single card's indicator at a time.
    private var dots: Array<ImageView?>? = null
    // Screen height in pixels, filled in onCreateViewHolder. Binds size both the ad layout and
    // layoutFirst from it, which works because RecyclerView creates a holder before it binds one.
    private var height: Int = 0
    private var width: Int = 0
    // Application-wide object; the bind reads the stored "GENDER" string from it to choose the
    // wing label.
    private lateinit var controller: Controller
    init {
        // If the application class is not a Controller, this cast throws ClassCastException as
        // soon as the adapter is constructed.
        this.controller = context.applicationContext as Controller
    }
    // Every view type gets the same item_spot layout. Ad and profile cards differ only by
    // visibility toggles in onBindViewHolder, so a recycled holder can switch mode on any bind.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        inflater = LayoutInflater.from(parent.context)
        // Display metrics are re-read on each holder creation rather than once in init, so height
        // follows the metrics current at that moment.
        height = context.getResources().getDisplayMetrics().heightPixels
        width = context.getResources().getDisplayMetrics().widthPixels
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // still passed so the root's layout params resolve against it.
        return ViewHolder(inflater!!.inflate(R.layout.item_spot, parent, false))
    }


    // Fills one card from spots[position] or, at ad positions, from adds. Holders are reused, so
    // every branch sets visibility explicitly in both directions; dropping any toggle would leave
    // a section showing from the previous card bound to this holder.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Read before the ad check, so spots needs an entry at every position, ad positions
        // included, or get throws IndexOutOfBoundsException; at ad positions the entry goes
        // unused. Because && short-circuits, adds is dereferenced only at positions ending in 9,
        // and there it must not be null. Example: position 29 with two ads gives 29 / 10 = 2, then
        // 2 % 2 = 0, so adds[0].
        var data1 = spots!!.get(position)
        // Ad placement depends only on position: positions 9, 19 and 29 show adds[0], adds[1] and
        // adds[2], and later positions start again from adds[0]. With no ads they bind as profiles.
        if (position % 10 == 9 && adds!!.size != 0) {
            // Index into adds of the ad shown at this position.
            val addPos = position / 10 % adds!!.size
            // Publishes the ad position.
            HomeActivity.addPosition = position
            // Ad mode shows layoutAdd and hides the profile scroll view; the else branch does the
            // reverse, so a holder arriving from the other mode is reset.
            holder.layoutAdd.visibility = VISIBLE
            holder.scrlView.visibility = GONE
            // Integer arithmetic: a 2000 px screen gives 2000 * 90 / 100 = 1800 px. Multiplying
            // first keeps the value, since 90 / 100 alone would be 0 in integer division.
            holder.layoutAdd.layoutParams.height = height * 90 / 100


            // Text and picture all come from the one adds entry chosen by addPos, so title,
            // description and image belong together.
            holder.addDescription.text = adds!!.get(addPos).description
            holder.addTitle.text = adds!!.get(addPos).title
            // Glide loads the picture asynchronously; a later load into the same ImageView, such
            // as on a rebind, replaces any pending one.
            Glide.with(context).load(adds!!.get(addPos).adsImageUrl).into(holder.imgAdd);


            // The listener captures addPos but reads adds again at tap time, so it uses whatever
            // list the field holds when tapped.
            holder.tvGo.setOnClickListener {
                // adType is compared case-sensitively. Only exactly "INTERNAL" or "EXTERNAL" lead
                // to an action, and any other value makes the tap do nothing.
                if (adds!!.get(addPos).adType.equals("INTERNAL")) {
                    // Internal links are matched by substring. "buytixx" is tested before
                    // "buyplans", so a link containing both opens BuyTixx, and an internal link
                    // containing neither does nothing.
                    if (adds!!.get(addPos).linkUrl.contains("buytixx")) {

                        // startActivity can throw, for example for an activity that is not
                        // declared. The catch only prints the stack trace, so the tap then has no
                        // visible effect.
                        try {
                            val intent = Intent(context, BuyTixx::class.java)
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else if (adds!!.get(addPos).linkUrl.contains("buyplans")) {
                        try {
                            // Links containing "buyplans" open MemberShipUpgradeActivity with no
                            // extras.
                            val intent = Intent(context, MemberShipUpgradeActivity::class.java)
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                } else if (adds!!.get(addPos).adType.equals("EXTERNAL")) {

                    try {
                        // External ads hand linkUrl to whichever app handles ACTION_VIEW for it.
                        // If none does, startActivity throws ActivityNotFoundException, which the
                        // catch below absorbs.
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(adds!!.get(addPos).linkUrl)
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        else {
            // Profile mode hides the ad layer and shows the scrolling profile.
            holder.layoutAdd.visibility = GONE
            holder.scrlView.visibility = VISIBLE
            // Uses the same 90 percent sizing as the ad layout, applied to the profile's first
            // screen.
            holder.layoutFirst.layoutParams.height = height * 90 / 100

            //check verified
            val badge = data1.verifyBadge.toString().toLowerCase()
            // The badge value is lowercased first, so "Verify" and "VERIFY" also show the badge.
            // Any other value, including an empty one, hides it.
            if (badge.equals("verify")) {
                holder.imgBadge.visibility = VISIBLE
            } else {
                holder.imgBadge.visibility = GONE
            }


            // The prompt section hides only when all four answers are empty; otherwise each row is
            // shown or hidden on its own. Each row uses the same test as the section, so a visible
            // section always has at least one visible row, and the survey and values sections
            // below keep the same rule. Example: a profile with only a favourite movie shows the
            // section with that single row.
            if (data1.promptsFavoriteMovie.toString() == "" && data1.promptsAbsoluteDeal.toString() == "" && data1.promptsFavoriteSuperhero.toString() == "" && data1.promptsHappiestWhen.toString() == "") {
                holder.LayoutPrompt.visibility = GONE
            } else {
                holder.LayoutPrompt.visibility = VISIBLE

                // A row counts as empty only when its string is exactly "", so an answer of a
                // single space keeps the row visible.
                if (data1.promptsFavoriteMovie.toString() == "")
                    holder.layout_favorite_movie.visibility = GONE
                else {
                    holder.layout_favorite_movie.visibility = VISIBLE
                }

                if (data1.promptsAbsoluteDeal.toString() == "")
                    holder.layout_absolute_deal.visibility = GONE
                else {
                    holder.layout_absolute_deal.visibility = VISIBLE
                }

                if (data1.promptsFavoriteSuperhero.toString() == "")
                    holder.layout_supper_hero.visibility = GONE
                else {
                    holder.layout_supper_hero.visibility = VISIBLE
                }

                if (data1.promptsHappiestWhen.toString() == "")
                    holder.layout_happiest_when.visibility = GONE
                else {
                    holder.layout_happiest_when.visibility = VISIBLE
                }

            }

            // Height counts as missing when its string form is exactly "0.00", and the other five
            // survey fields count as missing when empty. The info section disappears only when all
            // six are missing.
            if (data1.surveyHeight.toString() == "0.00" && data1.surveyBodyType.toString() == "" && data1.surveyFitness.toString() == "" && data1.surveyDiet.toString() == "" && data1.surveyReligion.toString() == "" && data1.surveyMusicGenre.toString() == "") {
                holder.LayoutInfo.visibility = GONE
            } else {
                holder.LayoutInfo.visibility = VISIBLE

                // The match is on the string, so a height written as "0" or "0.0" still shows the
                // row with that text.
                if (data1.surveyHeight.toString() == "0.00")
                    holder.layoutHeight.visibility = GONE
                else {
                    holder.layoutHeight.visibility = VISIBLE
                    // Text is set only for rows that are shown; a hidden row keeps text from an
                    // earlier bind, which stays out of sight.
                    holder.text_height.text = data1.surveyHeight.toString()
                }
                if (data1.surveyBodyType.toString() == "")
                    holder.layoutBodyType.visibility = GONE
                else {
                    holder.layoutBodyType.visibility = VISIBLE
                    holder.text_BodyType.text = data1.surveyBodyType.toString()
                }
                if (data1.surveyFitness.toString() == "")
                    holder.layoutFitness.visibility = GONE
                else {
                    holder.layoutFitness.visibility = VISIBLE
                    holder.text_Fitness.text = data1.surveyFitness.toString()
                }
                if (data1.surveyDiet.toString() == "")
                    holder.layoutDiet.visibility = GONE
                else {
                    holder.layoutDiet.visibility = VISIBLE
                    holder.text_Diet.text = data1.surveyDiet.toString()
                }
                if (data1.surveyReligion.toString() == "")
                    holder.layoutReligion.visibility = GONE
                else {
                    holder.layoutReligion.visibility = VISIBLE
                    holder.text_Religion.text = data1.surveyReligion.toString()
                }
                if (data1.surveyMusicGenre.toString() == "")
                    holder.layoutMusic.visibility = GONE
                else {
                    holder.layoutMusic.visibility = VISIBLE
                    holder.text_Music.text = data1.surveyMusicGenre.toString()
                }
            }

            // The values section hides only when all eleven scores are "0". A shown score gets a
            // label of the form name (score) and a SeekBar set to the score; for example, a
            // loyalty score of 7 gives the loyalty string followed by " (7)" and progress 7.
            if (data1.valuableSpendingQualityTime.toString() == "0" && data1.valuableSexIntimacy.toString() == "0" && data1.valuableFamily.toString() == "0" && data1.valuableWorkethicDrive.toString() == "0" && data1.valuableLoyalty.toString() == "0" && data1.valuableWordsConfidenceSecurity.toString() == "0" && data1.valuableWildnightsFastcars.toString() == "0" && data1.valuableActsReciprocation.toString() == "0" && data1.valuableBeingPampered.toString() == "0" && data1.valuableChivalry.toString() == "0" && data1.valuableSavingMoney.toString() == "0") {
                holder.LayoutValues.visibility = GONE
            } else {
                holder.LayoutValues.visibility = VISIBLE

                // Each of the eleven rows repeats the section's own test for its single score.
                if (data1.valuableSpendingQualityTime.toString() == "0")
                    holder.layout_Quality.visibility = GONE
                else {
                    holder.layout_Quality.visibility = VISIBLE
                }
                // Family is the only score whose label and SeekBar are filled inside its
                // visibility branch. The other ten are filled further down on every bind, whether
                // their rows are shown or not.
                if (data1.valuableFamily.toString() == "0")
                    holder.layout_Family.visibility = GONE
                else {
                    holder.layout_Family.visibility = VISIBLE
                    holder.seekBarFamilyValue.text = context.getString(R.string.family)+"("+data1.valuableFamily+")"
                    // toInt needs an integer string; a value such as "7.5" or "" throws
                    // NumberFormatException, which ends the bind at that point.
                    holder.seekBarFamily.setProgress(data1.valuableFamily.toString().toInt());
                }
                if (data1.valuableSexIntimacy.toString() == "0")
                    holder.layout_Sex.visibility = GONE
                else {
                    holder.layout_Sex.visibility = VISIBLE
                }
                if (data1.valuableWorkethicDrive.toString() == "0")
                    holder.layout_Work.visibility = GONE
                else {
                    holder.layout_Work.visibility = VISIBLE
                }
                if (data1.valuableLoyalty.toString() == "0")
                    holder.layout_Loyalty.visibility = GONE
                else {
                    holder.layout_Loyalty.visibility = VISIBLE
                }
                if (data1.valuableChivalry.toString() == "0")
                    holder.layout_Chivalry.visibility = GONE
                else {
                    holder.layout_Chivalry.visibility = VISIBLE
                }
                if (data1.valuableSavingMoney.toString() == "0")
                    holder.layout_Save.visibility = GONE
                else {
                    holder.layout_Save.visibility = VISIBLE
                }
                if (data1.valuableActsReciprocation.toString() == "0")
                    holder.layout_Acts.visibility = GONE
                else {
                    holder.layout_Acts.visibility = VISIBLE
                }
                if (data1.valuableBeingPampered.toString() == "0")
                    holder.layout_Being.visibility = GONE
                else {
                    holder.layout_Being.visibility = VISIBLE
                }
                if (data1.valuableWordsConfidenceSecurity.toString() == "0")
                    holder.layout_Words.visibility = GONE
                else {
                    holder.layout_Words.visibility = VISIBLE
                }
                if (data1.valuableWildnightsFastcars.toString() == "0")
                    holder.layout_Wild.visibility = GONE
                else {
                    holder.layout_Wild.visibility = VISIBLE
                }
            }

            // Names longer than 15 characters are cut to their first 14 and are followed by the
            // age in every case. Names of 15 characters or fewer stay whole and get ", age" unless
            // the age is "0". Example: a 20-character name with age 27 becomes its first 14
            // characters plus ", 27".
            var fullname: String = ""
            if (data1.fullName.length > 15) {
                fullname = data1.fullName.substring(0, 14) + ", " + data1.age
            } else {
                if (data1.age == "0")
                    fullname = data1.fullName
                else
                    fullname = data1.fullName + ", " + data1.age
            }
            // Built from the uncut name, so the heading shows the full name even when userName
            // shows it shortened.
            var aboutHeading: String = "About " + data1.fullName


            holder.userName.text = fullname
            // userName2 and userJobTitle2 show the same profile a second time, with the name
            // uncut.
            holder.userName2.text = data1.fullName
            holder.userJobTitle.text = data1.jobTitle
            holder.userJobTitle2.text = data1.jobTitle

            // Header and text hide together when the description is empty, so no heading is left
            // without a body; the heading text is set only when it is shown.
            if (data1.userDescription == "") {
                holder.header_about_lyt.visibility = GONE
                holder.textAbout.visibility = GONE

            } else {
                holder.header_about_lyt.visibility = VISIBLE
                holder.textAbout.visibility = VISIBLE
                holder.textAboutHeading.text = aboutHeading
                holder.textAbout.text = data1.userDescription
            }

            // The location follows the same rule, with its header and text sharing one visibility.
            if (data1.user_location == "") {
                holder.locationHeaderLyt.visibility = GONE
                holder.textLocation.visibility = GONE

            } else {
                holder.locationHeaderLyt.visibility = VISIBLE
                holder.textLocation.visibility = VISIBLE
                holder.textLocation.text = data1.user_location
            }
            // Prompt answers are copied on every bind, even into hidden rows, so a row that
            // becomes visible never keeps another profile's text.
            holder.tv_favorite_movie.setText(data1.promptsFavoriteMovie)
            holder.tv_absolute_deal.setText(data1.promptsAbsoluteDeal)
            holder.tv_supper_hero.setText(data1.promptsFavoriteSuperhero)
            holder.tv_happiest_when.setText(data1.promptsHappiestWhen)

            // From here on the ten remaining scores get their label and progress on every bind.
            // setProgress is held within the SeekBar's range, which the layout sets.
            holder.seekBarQualityValue.text = context.getString(R.string.spending_quality_time)+" ("+data1.valuableSpendingQualityTime+")"
            holder.seekBarQuality.setProgress(data1.valuableSpendingQualityTime.toString().toInt());

            holder.seekBarSexValue.text = context.getString(R.string.sex_inte)+" ("+data1.valuableSexIntimacy+")"
            holder.seekBarSex.setProgress(data1.valuableSexIntimacy.toString().toInt());

            holder.seekBarWorkValue.text = context.getString(R.string.work_ethic)+" ("+ data1.valuableWorkethicDrive+")"
            holder.seekBarWork.setProgress(data1.valuableWorkethicDrive.toString().toInt());

            holder.seekBarLoyaltyValue.text = context.getString(R.string.loyalty)+" ("+data1.valuableLoyalty+")"
            holder.seekBarLoyalty.setProgress(data1.valuableLoyalty.toString().toInt());

            holder.seekBarChivalryValue.text = context.getString(R.string.chivalry)+" ("+data1.valuableChivalry+")"
            holder.seekBarChivalry.setProgress(data1.valuableChivalry.toString().toInt());

            holder.seekBarSaveValue.text = context.getString(R.string.save_money)+" ("+data1.valuableSavingMoney+")"
            holder.seekBarSave.setProgress(data1.valuableSavingMoney.toString().toInt());

            holder.seekBarActsValue.text = context.getString(R.string.acts_of_reciprocation)+" ("+data1.valuableActsReciprocation+")"
            holder.seekBarActs.setProgress(data1.valuableActsReciprocation.toString().toInt());

            holder.seekBarBeingValue.text = context.getString(R.string.being_pampered)+" ("+data1.valuableBeingPampered+")"
            holder.seekBarBeing.setProgress(data1.valuableBeingPampered.toString().toInt());

            holder.seekBarWordsValue.text = context.getString(R.string.words_of_confidence)+" ("+data1.valuableWordsConfidenceSecurity+")"
            holder.seekBarWords.setProgress(data1.valuableWordsConfidenceSecurity.toString().toInt());

            holder.seekBarWildValue.text = context.getString(R.string.wild_nights)+" ("+data1.valuableWildnightsFastcars+")"
            holder.seekBarWild.setProgress(data1.valuableWildnightsFastcars.toString().toInt());

            // The wing label depends on the stored "GENDER" value, not on the card's profile.
            // After lowercasing, "man" and "men" pick wingman and "woman" picks wingwoman; any
            // other value leaves textWing's text as it was, from the layout or an earlier bind.
            var wing = controller.getStringSP("GENDER").toLowerCase()

            if (wing.equals("man")) {
                holder.textWing.setText(context.resources.getString(R.string.wingman))
            } else if (wing.equals("men")) {
                holder.textWing.setText(context.resources.getString(R.string.wingman))
            } else if (wing.equals("woman")) {
                holder.textWing.setText(context.resources.getString(R.string.wingwoman))
            }


            // A comma means allImages is a comma-separated list of several photos, and "a,b,c"
            // takes this branch with three photos. Without a comma there is at most one photo, and
            // the else branch handles it together with userImage.
            if (data1.allImages.contains(",")) {
                // All six thumbnail slots are made visible first, because an earlier bind may have
                // hidden them; the size branches below then hide the slots they do not use.
                holder.layoutPager.visibility = VISIBLE
                holder.image.visibility = GONE
                holder.photosLayout.visibility = VISIBLE
                holder.img1.visibility = VISIBLE
                holder.img2.visibility = VISIBLE
                holder.img3.visibility = VISIBLE
                holder.img4.visibility = VISIBLE
                holder.img5.visibility = VISIBLE
                holder.img6.visibility = VISIBLE
                // split keeps empty pieces, so "a,b," yields three entries with an empty last one,
                // and that entry counts toward the photo total.
                var mountains = data1.allImages.split(",")


                // The pieces are copied into a java.util.ArrayList because putExtra accepts that
                // type as a Serializable, and the List that split returns is not typed as one.
                var img = java.util.ArrayList<String>()


                for (i in mountains.indices) {
                    img.add(mountains[i])
                }


                viewPagerAdaptor = ViewPagerAdaptor(context, img)
                holder.viewPager.setAdapter(viewPagerAdaptor)


                // The indicator starts with page 0 marked; onPageSelected redraws it whenever the
                // page changes.
                setIndicator(img.size, holder.pagesIndicator, 0)

                // A listener is added on every bind. onPageSelected rebuilds the whole dot row for
                // the new page, using the img list captured here.
                holder.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(i: Int, v: Float, i1: Int) {}

                    override fun onPageSelected(i: Int) {
                        try {
                            // Because the row is rebuilt from scratch, it ends up with exactly
                            // img.size dots and one marked, however many dots it held before.
                            setIndicator(img.size, holder.pagesIndicator, i)

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onPageScrollStateChanged(i: Int) {}
                })
                holder.leftClick.setOnClickListener {
                    holder.viewPager.currentItem = holder.viewPager.currentItem - 1
                }

                // userId is captured at bind time. The cast to String runs only when the label is
                // tapped and throws ClassCastException then if the id is another type. The shared
                // link is ApiClient.SERVER, then a fixed path, then the id.
                val userId = data1.userId
                holder.textWing.setOnClickListener {
                    ShareLinkAds.shareItemUpdate("Checkout Sixx", dalroRel.ApiClient.SERVER + "dev_sixx/OpenApp/" + (userId as String), activity)
                }

                // The swipe buttons report only an action string, never the position or the
                // profile, so whoever receives dataGet must know which card is on top. Dislike
                // reports "unlike", and imgSuperLike and imgSuperLike1 both report "superlike".
                holder.imgLike.setOnClickListener {
                    try {
                        recyclerViewCallBack.dataGet("like")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                holder.imgDislike.setOnClickListener {
                    try {
                        recyclerViewCallBack.dataGet("unlike")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                holder.imgSuperLike.setOnClickListener {
                    try {
                        recyclerViewCallBack.dataGet("superlike")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                holder.imgSuperLike1.setOnClickListener {
                    try {
                        recyclerViewCallBack.dataGet("superlike")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                holder.rightClick.setOnClickListener {
                    // Right steps forward only while a later page exists; with 4 photos it stops
                    // at page index 3.
                    if (holder.viewPager.currentItem < img.size - 1) {
                        holder.viewPager.currentItem = holder.viewPager.currentItem + 1
                    }
                }

                // The first img.size slots get photos and open the viewer at their own index, and
                // the rest are hidden. Only counts 2 to 6 have a branch, so with more than six
                // photos the slots stay visible but get no new image or click handler in this
                // bind.
                if (img.size == 2) {
                    // setImageURI with a String parses it as a URI and the Fresco view loads it;
                    // the other images on the card load through Glide.
                    holder.img1.setImageURI(img[0])
                    holder.img2.setImageURI(img[1])
                    holder.img3.visibility = GONE
                    holder.img4.visibility = GONE
                    holder.img5.visibility = GONE
                    holder.img6.visibility = GONE

                    // Each thumbnail passes the whole photo list plus its own index, so the viewer
                    // can open at that photo and page through the rest. Tapping img2, for example,
                    // sends position 1.
                    holder.img1.setOnClickListener {
                        try {
                            val intent = Intent(context, FullImageViewPagerActivity::class.java)
                            intent.putExtra("allImages", img)
                            intent.putExtra("position", 0)
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    holder.img2.setOnClickListener {
                        try {
                            val intent = Intent(context, FullImageViewPagerActivity::class.java)
                            intent.putExtra("allImages", img)
                            intent.putExtra("position", 1)
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                } else if (img.size == 3) {
                    holder.img1.setImageURI(img[0])
                    holder.img2.setImageURI(img[1])
                    holder.img3.setImageURI(img[2])
                    // With three photos the fourth slot is INVISIBLE rather than GONE. INVISIBLE
                    // keeps the slot's space empty, while GONE takes it out of the layout.
                    holder.img4.visibility = INVISIBLE
                    holder.img5.visibility = GONE
                    holder.img6.visibility = GONE

                    holder.img1.setOnClickListener {
                        try {
                            val intent = Intent(context, FullImageViewPagerActivity::class.java)
                            intent.putExtra("allImages", img)
                            intent.putExtra("position", 0)
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    holder.img2.setOnClickListener {
                        try {
                            val intent = Intent(context, FullImageViewPagerActivity::class.java)
                            intent.putExtra("allImages", img)
                            intent.putExtra("position", 1)
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    holder.img3.setOnClickListener {
                        try {
                            val intent = Intent(context, FullImageViewPagerActivity::class.java)
                            intent.putExtra("allImages", img)
                            intent.putExtra("position", 2)
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                } else if (img.size == 4) {
                    // Four photos fill the first four slots; slots five and six are removed from
                    // the layout.
                    holder.img1.setImageURI(img[0])
                    holder.img2.setImageURI(img[1])
                    holder.img3.setImageURI(img[2])
                    holder.img4.setImageURI(img[3])
                    holder.img5.visibility = GONE
                    holder.img6.visibility = GONE

                    holder.img1.setOnClickListener {
                        try {
                            val intent = Intent(context, FullImageViewPagerActivity::class.java)
                            intent.putExtra("allImages", img)
                            intent.putExtra("position", 0)
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    holder.img2.setOnClickListener {
                        try {
                            val intent = Intent(context, FullImageViewPagerActivity::class.java)
                            intent.putExtra("allImages", img)
                            intent.putExtra("position", 1)
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    holder.img3.setOnClickListener {
                        try {
                            val intent = Intent(context, FullImageViewPagerActivity::class.java)
                            intent.putExtra("allImages", img)
                            intent.putExtra("position", 2)
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    holder.img4.setOnClickListener {
                        try {
                            val intent = Intent(context, FullImageViewPagerActivity::class.java)
                            intent.putExtra("allImages", img)
                            intent.putExtra("position", 3)
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                } else if (img.size == 5) {
                    // Five photos fill slots one to five, and img6 is made INVISIBLE so its space
                    // stays.
                    holder.img1.setImageURI(img[0])
                    holder.img2.setImageURI(img[1])
                    holder.img3.setImageURI(img[2])
                    holder.img4.setImageURI(img[3])
                    holder.img5.setImageURI(img[4])
                    holder.img6.visibility = INVISIBLE

                    holder.img1.setOnClickListener {
                        try {
                            val intent = Intent(context, FullImageViewPagerActivity::class.java)
                            intent.putExtra("allImages", img)
                            intent.putExtra("position", 0)
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    holder.img2.setOnClickListener {
                        try {
                            val intent = Intent(context, FullImageViewPagerActivity::class.java)
                            intent.putExtra("allImages", img)
                            intent.putExtra("position", 1)
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    holder.img3.setOnClickListener {
                        try {
                            val intent = Intent(context, FullImageViewPagerActivity::class.java)
                            intent.putExtra("allImages", img)
                            intent.putExtra("position", 2)
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    holder.img4.setOnClickListener {
                        try {
                            val intent = Intent(context, FullImageViewPagerActivity::class.java)
                            intent.putExtra("allImages", img)
                            intent.putExtra("position", 3)
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    holder.img5.setOnClickListener {
                        try {
                            val intent = Intent(context, FullImageViewPagerActivity::class.java)
                            intent.putExtra("allImages", img)
                            intent.putExtra("position", 4)
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                } else if (img.size == 6) {
                    // Six photos use every slot, so nothing is hidden here; all six were set
                    // VISIBLE above.
                    holder.img1.setImageURI(img[0])
                    holder.img2.setImageURI(img[1])
                    holder.img3.setImageURI(img[2])
                    holder.img4.setImageURI(img[3])
                    holder.img5.setImageURI(img[4])
                    holder.img6.setImageURI(img[5])

                    holder.img1.setOnClickListener {
                        try {
                            val intent = Intent(context, FullImageViewPagerActivity::class.java)
                            intent.putExtra("allImages", img)
                            intent.putExtra("position", 0)
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    holder.img2.setOnClickListener {
                        try {
                            val intent = Intent(context, FullImageViewPagerActivity::class.java)
                            intent.putExtra("allImages", img)
                            intent.putExtra("position", 1)
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    holder.img3.setOnClickListener {
                        try {
                            val intent = Intent(context, FullImageViewPagerActivity::class.java)
                            intent.putExtra("allImages", img)
                            intent.putExtra("position", 2)
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    holder.img4.setOnClickListener {
                        try {
                            val intent = Intent(context, FullImageViewPagerActivity::class.java)
                            intent.putExtra("allImages", img)
                            intent.putExtra("position", 3)
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    holder.img5.setOnClickListener {
                        try {
                            val intent = Intent(context, FullImageViewPagerActivity::class.java)
                            intent.putExtra("allImages", img)
                            intent.putExtra("position", 4)
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    holder.img6.setOnClickListener {
                        try {
                            val intent = Intent(context, FullImageViewPagerActivity::class.java)
                            intent.putExtra("allImages", img)
                            intent.putExtra("position", 5)
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }


                // The blurred image2 uses the first photo of the list, whichever pager page is
                // showing.
                Glide.with(context).load(img[0])
                        .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 10)))
                        .into(holder.image2)
            } else {
                // Covers a single photo or no photo. The pager is hidden and userImage is loaded
                // twice, sharp into image and blurred into image2.
                holder.layoutPager.visibility = GONE
                holder.image.visibility = VISIBLE

                Glide.with(context).load(data1.userImage).into(holder.image)
                Glide.with(context).load(data1.userImage)
                        .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 10)))
                        .into(holder.image2)

                // Without a comma, allImages is either empty, which hides the whole thumbnail row,
                // or a single URL used for img1.
                if (data1.allImages == "") {
                    holder.photosLayout.visibility = GONE
                    holder.img1.visibility = GONE
                    holder.img2.visibility = GONE
                    holder.img3.visibility = GONE
                    holder.img4.visibility = GONE
                    holder.img5.visibility = GONE
                    holder.img6.visibility = GONE
                } else {
                    holder.photosLayout.visibility = VISIBLE
                    // The whole string is used as one URL. img2 is INVISIBLE so its space stays,
                    // while slots three to six are removed.
                    holder.img1.setImageURI(data1.allImages)
                    holder.img2.visibility = INVISIBLE
                    holder.img3.visibility = GONE
                    holder.img4.visibility = GONE
                    holder.img5.visibility = GONE
                    holder.img6.visibility = GONE

                    // A one-element list, so the viewer gets extras of the same shape as in the
                    // multi-photo case.
                    var img = java.util.ArrayList<String>()
                    img.add(data1.allImages)



                    holder.img1.setOnClickListener {
                        try {
                            val intent = Intent(context, FullImageViewPagerActivity::class.java)
                            intent.putExtra("allImages", img)
                            intent.putExtra("position", 0)
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }

                // The share label and swipe buttons are wired here the same way as in the
                // multi-photo branch. Each branch sets up its own listeners, so a change to either
                // must be made in both.
                val userId = data1.userId
                holder.textWing.setOnClickListener {
                    ShareLinkAds.shareItemUpdate("Checkout Sixx", dalroRel.ApiClient.SERVER + "dev_sixx/OpenApp/" + (userId as String), activity)
                }

                holder.imgLike.setOnClickListener {
                    try {
                        recyclerViewCallBack.dataGet("like")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                holder.imgDislike.setOnClickListener {
                    try {
                        recyclerViewCallBack.dataGet("unlike")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                holder.imgSuperLike.setOnClickListener {
                    try {
                        recyclerViewCallBack.dataGet("superlike")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                holder.imgSuperLike1.setOnClickListener {
                    try {
                        recyclerViewCallBack.dataGet("superlike")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }


            }
        }

    }

    // Redraws a pager's dot row. It removes the old dots, adds dotscount new ones with 10 px
    // margins all showing R.drawable.active, then switches the dot at pos to R.drawable.inactive.
    // pos must lie in 0 until dotscount. Example: setIndicator(3, row, 1) leaves dots 0 and 2
    // active and dot 1 inactive.
    fun setIndicator(dotscount: Int, layout: LinearLayout, pos: Int) {

        // Clearing first stops the row from growing by dotscount dots on each page change.
        layout.removeAllViews()
        dots = arrayOfNulls(dotscount)

        for (i in 0 until dotscount) {
            dots!![i] = ImageView(context)
            dots!![i]?.setImageResource(R.drawable.active)

            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(10, 10, 10, 10)
            layout.addView(dots!![i], params)
        }
        // The current page is the dot given the inactive drawable; every other dot keeps the
        // active one.
        dots!![pos]?.setImageResource(R.drawable.inactive)
    }

    // The count is the size of spots alone, and ads take positions inside that count rather than
    // adding items. With 25 spots and at least one ad, positions 9 and 19 show ads and 23 cards
    // show profiles.
    override fun getItemCount(): Int {
        return spots!!.size
    }

    // Replaces the list reference without notifying RecyclerView. The caller must call a notify
    // method afterwards, or the count and the shown cards can disagree with the new list.
    fun setSpots(spots: ArrayList<SwipeData>) {
        this.spots = spots
    }

    // Returns the adapter's own list reference, so the caller's changes to it appear in later
    // binds; throws if spots is null.
    fun getSpots(): ArrayList<SwipeData> {
        return spots!!
    }

    // Looks up every card view once, when the holder is created, so binds only read fields. Every
    // id used here must exist in item_spot.
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var layoutPager: RelativeLayout
        var locationHeaderLyt: LinearLayout
        var header_about_lyt: LinearLayout
        var viewPager: ViewPager
        var pagesIndicator: LinearLayout
        var leftClick: LinearLayout
        var rightClick: LinearLayout
        val userName: TextView
        val userJobTitle: TextView
        val userName2: TextView
        val userJobTitle2: TextView
        var imgBadge: ImageView

        /**
         * layoutAdd and scrlView are the card's two modes; after every bind exactly one of them is
         * visible.
         */
        var layoutAdd: FrameLayout
        var layoutFirst: FrameLayout
        var scrlView: ScrollView

        var image: ImageView
        var imgAdd: ImageView
        var addTitle: TextView
        var addDescription: TextView
        var image2: ImageView
        val textAboutHeading: TextView
        val textAbout: TextView
        val textLocation: TextView
        /**
         * Six thumbnail slots; a seventh photo or any later one has no slot.
         */
        val img1: SimpleDraweeView
        val img2: SimpleDraweeView
        val img3: SimpleDraweeView
        val img4: SimpleDraweeView
        val img5: SimpleDraweeView
        val img6: SimpleDraweeView

        /**
         * LayoutInfo, LayoutPrompt and LayoutValues are section containers that hide as a whole;
         * the rows inside them hide one by one.
         */
        val LayoutInfo: LinearLayout
        val layoutInfoData: LinearLayout
        val layoutInfoData1: LinearLayout
        val layoutInfoData2: LinearLayout

        val layoutHeight: LinearLayout
        val layoutBodyType: LinearLayout
        val layoutFitness: LinearLayout
        val layoutDiet: LinearLayout
        val layoutReligion: LinearLayout
        val layoutMusic: LinearLayout

        val text_height: TextView
        val text_BodyType: TextView
        val text_Fitness: TextView
        val text_Diet: TextView
        val text_Religion: TextView
        val text_Music: TextView
        val LayoutPrompt: LinearLayout
        val photosLayout: LinearLayout
        val layout_favorite_movie: LinearLayout
        val tv_favorite_movie: TextView
        val layout_absolute_deal: LinearLayout
        val tv_absolute_deal: TextView
        val layout_happiest_when: LinearLayout
        val tv_happiest_when: TextView
        val layout_supper_hero: LinearLayout
        val tv_supper_hero: TextView
        val tvGo: TextView

        val LayoutValues: LinearLayout
        val layout_Family: LinearLayout
        val seekBarFamilyValue: TextView
        val seekBarFamily: SeekBar
        val layout_Quality: LinearLayout
        val seekBarQualityValue: TextView
        val seekBarQuality: SeekBar
        val layout_Sex: LinearLayout
        val seekBarSexValue: TextView
        val seekBarSex: SeekBar
        val layout_Work: LinearLayout
        val seekBarWorkValue: TextView
        val seekBarWork: SeekBar
        val layout_Loyalty: LinearLayout
        val seekBarLoyaltyValue: TextView
        val seekBarLoyalty: SeekBar
        val layout_Chivalry: LinearLayout
        val seekBarChivalryValue: TextView
        val seekBarChivalry: SeekBar
        val layout_Save: LinearLayout
        val seekBarSaveValue: TextView
        val seekBarSave: SeekBar
        val layout_Acts: LinearLayout
        val seekBarActsValue: TextView
        val seekBarActs: SeekBar
        val layout_Being: LinearLayout
        val seekBarBeingValue: TextView
        val seekBarBeing: SeekBar
        val layout_Words: LinearLayout
        val seekBarWordsValue: TextView
        val seekBarWords: SeekBar
        val layout_Wild: LinearLayout
        val seekBarWildValue: TextView
        val seekBarWild: SeekBar
        /**
         * Swipe buttons; every profile bind sets their listeners again.
         */
        val imgDislike: ImageView
        val imgLike: ImageView
        val imgSuperLike: ImageView
        val imgSuperLike1: ImageView
        /**
         * Shows the wing label and also serves as the share button.
         */
        val textWing: TextView

        init {
            layoutPager = view.findViewById<RelativeLayout>(com.jaldenex.R.id.layoutPager)
            locationHeaderLyt = view.findViewById<LinearLayout>(com.jaldenex.R.id.location_header_lyt)
            header_about_lyt = view.findViewById<LinearLayout>(com.jaldenex.R.id.header_about_lyt)
            viewPager = view.findViewById<ViewPager>(com.jaldenex.R.id.viewPager)
            pagesIndicator = view.findViewById<LinearLayout>(com.jaldenex.R.id.pagesIndicator)
            leftClick = view.findViewById<LinearLayout>(com.jaldenex.R.id.leftClick)
            rightClick = view.findViewById<LinearLayout>(com.jaldenex.R.id.rightClick)
            userName = view.findViewById<TextView>(com.jaldenex.R.id.userName)
            userJobTitle = view.findViewById<TextView>(com.jaldenex.R.id.userJobTitle)
            userName2 = view.findViewById<TextView>(com.jaldenex.R.id.userName2)
            userJobTitle2 = view.findViewById<TextView>(com.jaldenex.R.id.userJobTitle2)
            imgBadge = view.findViewById<ImageView>(com.jaldenex.R.id.imgBadge)

            layoutAdd = view.findViewById<FrameLayout>(com.jaldenex.R.id.layoutAdd)
            layoutFirst = view.findViewById<FrameLayout>(com.jaldenex.R.id.layoutFirst)
            scrlView = view.findViewById<ScrollView>(com.jaldenex.R.id.scrollView)


            image = view.findViewById<ImageView>(com.jaldenex.R.id.item_image)
            imgAdd = view.findViewById<ImageView>(com.jaldenex.R.id.imgAdd)
            addTitle = view.findViewById<TextView>(com.jaldenex.R.id.addTitle)
            addDescription = view.findViewById<TextView>(com.jaldenex.R.id.addDescription)

            image2 = view.findViewById<ImageView>(com.jaldenex.R.id.item_image2)
            textAboutHeading = view.findViewById<TextView>(com.jaldenex.R.id.textAboutHeading)
            textAbout = view.findViewById<TextView>(com.jaldenex.R.id.textAbout)
            textLocation = view.findViewById<TextView>(com.jaldenex.R.id.textLocation)
            img1 = view.findViewById<SimpleDraweeView>(com.jaldenex.R.id.img1)
            img2 = view.findViewById<SimpleDraweeView>(com.jaldenex.R.id.img2)
            img3 = view.findViewById<SimpleDraweeView>(com.jaldenex.R.id.img3)
            img4 = view.findViewById<SimpleDraweeView>(com.jaldenex.R.id.img4)
            img5 = view.findViewById<SimpleDraweeView>(com.jaldenex.R.id.img5)
            img6 = view.findViewById<SimpleDraweeView>(com.jaldenex.R.id.img6)
            LayoutInfo = view.findViewById<LinearLayout>(com.jaldenex.R.id.LayoutInfo)
            layoutInfoData = view.findViewById<LinearLayout>(com.jaldenex.R.id.layoutInfoData)
            layoutInfoData1 = view.findViewById<LinearLayout>(com.jaldenex.R.id.layoutInfoData1)
            layoutInfoData2 = view.findViewById<LinearLayout>(com.jaldenex.R.id.layoutInfoData2)
            layoutHeight = view.findViewById<LinearLayout>(com.jaldenex.R.id.layoutHeight)
            layoutBodyType = view.findViewById<LinearLayout>(com.jaldenex.R.id.layoutBodyType)
            layoutFitness = view.findViewById<LinearLayout>(com.jaldenex.R.id.layoutFitness)
            layoutDiet = view.findViewById<LinearLayout>(com.jaldenex.R.id.layoutDiet)
            layoutReligion = view.findViewById<LinearLayout>(com.jaldenex.R.id.layoutReligion)
            layoutMusic = view.findViewById<LinearLayout>(com.jaldenex.R.id.layoutMusic)
            text_height = view.findViewById<TextView>(com.jaldenex.R.id.text_height)
            text_BodyType = view.findViewById<TextView>(com.jaldenex.R.id.text_BodyType)
            text_Fitness = view.findViewById<TextView>(com.jaldenex.R.id.text_Fitness)
            text_Diet = view.findViewById<TextView>(com.jaldenex.R.id.text_Diet)
            text_Religion = view.findViewById<TextView>(com.jaldenex.R.id.text_Religion)
            text_Music = view.findViewById<TextView>(com.jaldenex.R.id.text_Music)
            LayoutPrompt = view.findViewById<LinearLayout>(com.jaldenex.R.id.LayoutPrompt)
            photosLayout = view.findViewById<LinearLayout>(com.jaldenex.R.id.photosLayout)
            layout_favorite_movie = view.findViewById<LinearLayout>(com.jaldenex.R.id.layout_favorite_movie)
            tv_favorite_movie = view.findViewById<TextView>(com.jaldenex.R.id.tv_favorite_movie)

            layout_absolute_deal = view.findViewById<LinearLayout>(com.jaldenex.R.id.layout_absolute_deal)
            tv_absolute_deal = view.findViewById<TextView>(com.jaldenex.R.id.tv_absolute_deal)
            layout_happiest_when = view.findViewById<LinearLayout>(com.jaldenex.R.id.layout_happiest_when)
            tv_happiest_when = view.findViewById<TextView>(com.jaldenex.R.id.tv_happiest_when)
            layout_supper_hero = view.findViewById<LinearLayout>(com.jaldenex.R.id.layout_supper_hero)
            tv_supper_hero = view.findViewById<TextView>(com.jaldenex.R.id.tv_supper_hero)

            // The imported R and com.jaldenex.R name the same class, so this id resolves like the
            // others.
            tvGo = view.findViewById<TextView>(R.id.tvGo)

            LayoutValues = view.findViewById<LinearLayout>(com.jaldenex.R.id.LayoutValues)
            layout_Family = view.findViewById<LinearLayout>(com.jaldenex.R.id.layout_Family)
            seekBarFamilyValue = view.findViewById<TextView>(com.jaldenex.R.id.seekBarFamilyValue)
            seekBarFamily = view.findViewById<SeekBar>(com.jaldenex.R.id.seekBarFamily)
            layout_Quality = view.findViewById<LinearLayout>(com.jaldenex.R.id.layout_Quality)
            seekBarQualityValue = view.findViewById<TextView>(com.jaldenex.R.id.seekBarQualityValue)
            seekBarQuality = view.findViewById<SeekBar>(com.jaldenex.R.id.seekBarQuality)
            layout_Sex = view.findViewById<LinearLayout>(com.jaldenex.R.id.layout_Sex)
            seekBarSexValue = view.findViewById<TextView>(com.jaldenex.R.id.seekBarSexValue)
            seekBarSex = view.findViewById<SeekBar>(com.jaldenex.R.id.seekBarSex)
            layout_Work = view.findViewById<LinearLayout>(com.jaldenex.R.id.layout_Work)
            seekBarWorkValue = view.findViewById<TextView>(com.jaldenex.R.id.seekBarWorkValue)
            seekBarWork = view.findViewById<SeekBar>(com.jaldenex.R.id.seekBarWork)
            layout_Loyalty = view.findViewById<LinearLayout>(com.jaldenex.R.id.layout_Loyalty)
            seekBarLoyaltyValue = view.findViewById<TextView>(com.jaldenex.R.id.seekBarLoyaltyValue)
            seekBarLoyalty = view.findViewById<SeekBar>(com.jaldenex.R.id.seekBarLoyalty)
            layout_Chivalry = view.findViewById<LinearLayout>(com.jaldenex.R.id.layout_Chivalry)
            seekBarChivalryValue = view.findViewById<TextView>(com.jaldenex.R.id.seekBarChivalryValue)
            seekBarChivalry = view.findViewById<SeekBar>(com.jaldenex.R.id.seekBarChivalry)
            layout_Save = view.findViewById<LinearLayout>(com.jaldenex.R.id.layout_Save)
            seekBarSaveValue = view.findViewById<TextView>(com.jaldenex.R.id.seekBarSaveValue)
            seekBarSave = view.findViewById<SeekBar>(com.jaldenex.R.id.seekBarSave)
            layout_Acts = view.findViewById<LinearLayout>(com.jaldenex.R.id.layout_Acts)
            seekBarActsValue = view.findViewById<TextView>(com.jaldenex.R.id.seekBarActsValue)
            seekBarActs = view.findViewById<SeekBar>(com.jaldenex.R.id.seekBarActs)
            layout_Being = view.findViewById<LinearLayout>(com.jaldenex.R.id.layout_Being)
            seekBarBeingValue = view.findViewById<TextView>(com.jaldenex.R.id.seekBarBeingValue)
            seekBarBeing = view.findViewById<SeekBar>(com.jaldenex.R.id.seekBarBeing)
            layout_Words = view.findViewById<LinearLayout>(com.jaldenex.R.id.layout_Words)
            seekBarWordsValue = view.findViewById<TextView>(com.jaldenex.R.id.seekBarWordsValue)
            seekBarWords = view.findViewById<SeekBar>(com.jaldenex.R.id.seekBarWords)
            layout_Wild = view.findViewById<LinearLayout>(com.jaldenex.R.id.layout_Wild)
            seekBarWildValue = view.findViewById<TextView>(com.jaldenex.R.id.seekBarWildValue)
            seekBarWild = view.findViewById<SeekBar>(com.jaldenex.R.id.seekBarWild)
            imgDislike = view.findViewById<ImageView>(com.jaldenex.R.id.imgDislike)
            imgLike = view.findViewById<ImageView>(com.jaldenex.R.id.imgLike)
            imgSuperLike = view.findViewById<ImageView>(com.jaldenex.R.id.imgSuperLike)
            imgSuperLike1 = view.findViewById<ImageView>(com.jaldenex.R.id.imgSuperLike1)
            textWing = view.findViewById<TextView>(com.jaldenex.R.id.textWing)
        }
    }


}

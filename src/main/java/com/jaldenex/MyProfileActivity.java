/*
 * Shows a user's profile screen. The data is fetched again on every resume and fills a header, a
 * horizontal image strip and three tabbed sections: info, prompts and values. initView picks the
 * target id. It keeps the "user_id" extra only when ActionType is "OtherProfile", and otherwise
 * swaps in the stored "USER ID" and shows the edit icon. The reply comes back through
 * parentApiCallback. It fills the views and copies each field into a String field, which onClick
 * later reads to choose between a tab's layout and the no-data text. The parsed image list sits in
 * static arrayData, which the image tap callback reads to build the full-screen list.
 */
package com.jaldenex;

import DataResponse.GetUserDetailsResponse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callBacks.ParentApiCallback;
import callBacks.RecyclerViewCallBack;

import cymeRa.CentralizedRecylcerViewAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import valreVik.Controller;

import dalroRel.BaseActivity;
import dalroRel.CatchResponse;
import dalroRel.GetImageSplitedKt;
import dalroRel.SliderProductImages;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * MyProfile Activity
 */
public class MyProfileActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Made visible only when the response's verify badge equals "verified", and hidden for any
     * other value.
     */
    ImageView imgBadge;
    /**
     * All three icons get this activity as click listener in initView. The edit icon is hidden
     * when the screen shows another user's profile.
     */
    ImageView imgBackIcon, imgEditProfile, imgSettings;
    /**
     * Holds this activity. It is used for strings, colors and intents, and is passed to every
     * controller call.
     */
    private Context context;
    /**
     * The application object cast to Controller. It serves the stored preferences, the progress
     * calls, the API call and the font helpers used here.
     */
    private Controller controller;
    /**
     * Anchor view for every snackbar shown by the API callback.
     */
    private CoordinatorLayout coordinateLayout;
    private SimpleDraweeView imgUserProfile;
    /**
     * Label and value views come in pairs. Value views ("...Value") get text from the response,
     * while label views only get fonts in customFonts. tvNoDataFound replaces a tab body when that
     * tab has nothing to show.
     */
    private TextView tvMyInfo, tvValues, tvPrompts, tvUserName, tvUserRole, tvLivingInValue, tvCollegeNameValue, tvJobTitleValue, tvDegreeValue,
            tvCompanyNameValue, tvHeightValue, tvBodyTypeValue, tvFitnessValue, tvDietValue, tvReligionValue, tvMusicGenreValue, tvGeoLocationValue,
            tvLivingIn, tvCollegeName, tvJobTitle, tvDegree, tvCompanyName, tvHeight, tvBodyType, tvFitness, tvDiet, tvReligion, tvMusicGenre, tvGeoLocation, tvAboutMe, tvAboutMeValue,
            tvFanMovie, tvFanMovieValue, tvAbsoluteDeal, tvAbsoluteDealValue, tvHappyWhen, tvHappyWhenValue, tvFavSuperHero, tvSuperHeroValue,tvNoDataFound;
    /**
     * Value-section labels are rewritten to the string resource plus the score in parentheses.
     * tvTixCount shows the remaining count from the response.
     */
    private TextView tvFamily, tvLoyalty, tvSavingMoney, tvQualityTime, tvIntimacy, tvWorkEthic, tvChivarly, tvReciprocation, tvBeingPampered, tvSecurity, tvWildNights,
            tvTixCount;
    /**
     * The "...Lyt" rows are hidden one by one when their field is empty or "0". valuesLayout,
     * promptsLayout and myInfoLayout are the three tab bodies, and at most one is visible at a
     * time.
     */
    private LinearLayout hapyWhenLyt, favSuperHeroLyt, fanMovieLyt, absoluteDealLyt, familyLyt, loyaltyLyt, savingMoneyLyt, qualityTimeLyt, intimacyLyt,
            workEthicLyt, chivalryLyt, reciprocationLyt, beingPamperedLyt, securityLyt, wildNightsLyt, valuesLayout, promptsLayout, myInfoLayout, tvLivingInLyt, tvCollegeNameLyt, tvJobTitleLyt,
            tvDegreeLyt, tvCompanyNameLyt, tvHeightLyt, tvBodyTypeLyt, tvFitnessLyt, tvDietLyt, tvReligionLyt, tvMusicGenreLyt, tvGeoLocationLyt, tvAboutLyt;
    /**
     * Hidden until a successful response makes it visible; tapping it opens BuyTixx.
     */
    private RelativeLayout remainig_tikk_lyt;

    /**
     * Underline indicators under the three tabs; each tab tap leaves exactly one of them visible.
     */
    private View viewInfo, viewPrompts, viewValues;
    /**
     * Horizontal image list; its adapter and layout manager are replaced on each successful
     * response.
     */
    private RecyclerView rvImages;
    private CentralizedRecylcerViewAdapter centralizedRecylcerViewAdapter;
    /**
     * Both callbacks are created in callBack, which onCreate runs before onResume can start the
     * API call that needs parentApiCallback.
     */
    private ParentApiCallback parentApiCallback;
    private RecyclerViewCallBack recyclerViewCallBack;
    /**
     * All are disabled in initView, so they only display scores and cannot be dragged.
     */
    private SeekBar familySeekBar, loyaltySeekBar, savingMoneySeekBar, qualityTimeSeekBar, intimacySeekBar, workEthicSeekBar, chivarlySeekBar, reciprocationSeekBar,
            beingPamperedSeekBar, securitySeekBar, wildNightsSeekBar;
    /**
     * Main profile photo, loaded from the URI string in the response.
     */
    private SimpleDraweeView userImage;

    private ArrayList<SliderProductImages> sliderItems = new ArrayList<>();

    /**
     * initialize variables
     */
    private String otherUserId = "";
    /**
     * Compared with "OtherProfile" in initView to decide whose profile is fetched and whether
     * editing is offered.
     */
    private String actionType = "";
    /**
     * Prompt answers copied from the last response. An empty string counts as unanswered in both
     * the row hiding and the prompts tab check.
     */
    private String favMovie = "";
    private String absoluteDeal = "";
    private String favSuperHero = "";
    private String happyWhen = "";
    /**
     * Value scores as text from the last response; "0" counts as unset. Before any response these
     * hold "", which does not equal "0", so the values tab then shows valuesLayout rather than the
     * no-data text.
     */
    private String family = "";
    private String loyality = "";
    private String savingMoney = "";
    private String qualityTime = "";
    private String intimacy = "";
    private String workEthic = "";
    private String chalivoury = "";
    private String reciprocation = "";
    private String beingPampered = "";
    private String security = "";
    private String wildNights = "";

    /**
     * Info fields copied from the last response; the info tab shows no-data only when every one of
     * them is "". They start as "", so before a response arrives the info tab shows the no-data
     * text.
     */
    private String aboutMe = "";
    private String livingIn = "";
    private String collegeName = "";
    private String jobTitle = "";
    private String degree = "";
    private String companyName = "";
    private String height = "";
    private String bodyType = "";
    private String fitness = "";
    private String diet = "";
    private String religion = "";
    private String musicGenre = "";
    private String location = "";

    /**
     * Static, so it outlives this instance and is shared with any other. It is replaced wholesale
     * on each successful response and read by recyclerViewCallBack when an image is tapped.
     */
    public static ArrayList<HashMap<String, String>> arrayData = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> arrayImageData = new ArrayList<>();

    /**
     * Runs the setup in this order: layout, context and controller, intent extras, callbacks, then
     * views. initView needs the views inflated and actionType already read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        context = this;
        // Assumes the application class is a Controller; any other application class would make
        // this cast throw.
        controller = (Controller) context.getApplicationContext();
        changeStatusBarColor(context, R.color.white_color, R.color.white_color);

        // The extras must be read before initView, which branches on actionType and may keep or
        // replace otherUserId.
        if (getIntent() != null) {
            otherUserId = getIntent().getStringExtra("user_id");
            actionType = getIntent().getStringExtra("ActionType");
        }


        /**
         * call function for api callback
         * call function for initialize
         */
        callBack();
        // Called after callBack so both callbacks exist before views are wired and before onResume
        // fires the request.
        initView();

        // FLAG_LAYOUT_NO_LIMITS lets the window draw past the screen edges, including behind the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Fetching on every resume, not only on create, makes changes show when the user returns, for
     * example from EditProfileActivity or BuyTixx.
     */
    @Override
    public void onResume() {
        super.onResume();
        callUserDetailApi();
    }

    /**
     * inisilize function
     */
    private void initView() {
        // Looks up every view, wires the click handlers, fixes whose profile is loaded, applies
        // fonts and opens the info tab. Each findViewById must match an id in activity_my_profile,
        // or later calls on that field fail.
        valuesLayout = findViewById(R.id.values_lyt);
        promptsLayout = findViewById(R.id.prompts_lyt);
        myInfoLayout = findViewById(R.id.my_info_lyt);
        remainig_tikk_lyt = findViewById(R.id.remainig_tikk_lyt);
        // This activity handles all clicks through onClick, which switches on the clicked view's
        // id.
        remainig_tikk_lyt.setOnClickListener(this);
        tvTixCount = findViewById(R.id.tvTixCount);
        imgBadge = findViewById(R.id.imgBadge);
        tvMyInfo = findViewById(R.id.tv_my_info);
        tvValues = findViewById(R.id.tv_values);
        tvPrompts = findViewById(R.id.tv_prompts);
        imgBackIcon = findViewById(R.id.imgBackIcon);
        imgBackIcon.setOnClickListener(this);
        imgSettings = findViewById(R.id.img_settings);
        imgEditProfile = findViewById(R.id.img_edit_profile);
        imgEditProfile.setOnClickListener(this);
        imgSettings.setOnClickListener(this);
        tvMyInfo.setOnClickListener(this);
        tvValues.setOnClickListener(this);
        tvPrompts.setOnClickListener(this);

        // My Profile
        tvUserName = findViewById(R.id.tv_user_name);
        tvUserRole = findViewById(R.id.tv_user_job_title);

        tvAboutMeValue = findViewById(R.id.tv_abt_me_value);
        tvLivingInValue = findViewById(R.id.tv_living_in_value);
        tvCollegeNameValue = findViewById(R.id.tv_college_nmae_value);
        tvJobTitleValue = findViewById(R.id.tv_job_title_value);
        tvDegreeValue = findViewById(R.id.tv_degree_value);
        tvCompanyNameValue = findViewById(R.id.tv_company_name_value);
        tvHeightValue = findViewById(R.id.tv_height_value);
        tvBodyTypeValue = findViewById(R.id.tv_body_type_value);
        tvFitnessValue = findViewById(R.id.tv_fitness_value);
        tvDietValue = findViewById(R.id.tv_diet_value);
        tvReligionValue = findViewById(R.id.tv_religion_value);
        tvMusicGenreValue = findViewById(R.id.tv_music_genre_value);
        tvGeoLocationValue = findViewById(R.id.tv_location_value);

        tvAboutLyt = findViewById(R.id.abt_lyt);
        tvLivingInLyt = findViewById(R.id.living_lyt);
        tvCollegeNameLyt = findViewById(R.id.college_name_lyt);
        tvJobTitleLyt = findViewById(R.id.job_title_lyt);
        tvDegreeLyt = findViewById(R.id.degree_lyt);
        tvCompanyNameLyt = findViewById(R.id.company_name_lyt);
        tvHeightLyt = findViewById(R.id.height_lyt);
        tvBodyTypeLyt = findViewById(R.id.body_type_lyt);
        tvFitnessLyt = findViewById(R.id.fitness_lyt);
        tvDietLyt = findViewById(R.id.diet_lyt);
        tvReligionLyt = findViewById(R.id.religion_lyt);
        tvMusicGenreLyt = findViewById(R.id.music_genre_lyt);
        tvGeoLocationLyt = findViewById(R.id.location_lyt);

        tvNoDataFound = findViewById(R.id.tv_no_data_found);
        tvAboutMe = findViewById(R.id.tv_abt_me);
        tvLivingIn = findViewById(R.id.tv_living_in);
        tvCollegeName = findViewById(R.id.tv_college_name);
        tvJobTitle = findViewById(R.id.tv_job_title);
        tvDegree = findViewById(R.id.tv_degree);
        tvCompanyName = findViewById(R.id.tv_company_name);
        tvHeight = findViewById(R.id.tv_height);
        tvBodyType = findViewById(R.id.tv_body_type);
        tvFitness = findViewById(R.id.tv_fitness);
        tvDiet = findViewById(R.id.tv_diet);
        tvReligion = findViewById(R.id.tv_religion);
        tvMusicGenre = findViewById(R.id.tv_music_genre);
        tvGeoLocation = findViewById(R.id.tv_location);

        fanMovieLyt = findViewById(R.id.fav_movie_lyt);
        absoluteDealLyt = findViewById(R.id.absolute_deal_lyt);
        hapyWhenLyt = findViewById(R.id.happy_when_lyt);
        favSuperHeroLyt = findViewById(R.id.fav_super_hero_lyt);

        tvFanMovieValue = findViewById(R.id.tv_fav_movie_value);
        tvAbsoluteDealValue = findViewById(R.id.tv_absolute_deal_value);
        tvHappyWhenValue = findViewById(R.id.tv_happy_when_value);
        tvSuperHeroValue = findViewById(R.id.tv_super_hero_value);

        tvFanMovie = findViewById(R.id.tv_fav_movie);
        tvAbsoluteDeal = findViewById(R.id.tv_absolute_deal);
        tvHappyWhen = findViewById(R.id.tv_happy_when);
        tvFavSuperHero = findViewById(R.id.tv_super_hero);

        familyLyt = findViewById(R.id.family_lyt);
        loyaltyLyt = findViewById(R.id.loyalty_lyt);
        savingMoneyLyt = findViewById(R.id.saving_money_lyt);
        qualityTimeLyt = findViewById(R.id.quality_time_lyt);
        intimacyLyt = findViewById(R.id.intimacy_lyt);
        workEthicLyt = findViewById(R.id.work_ethic_lyt);
        chivalryLyt = findViewById(R.id.chivalry_lyt);
        reciprocationLyt = findViewById(R.id.reciprocation_lyt);
        beingPamperedLyt = findViewById(R.id.being_pampered_lyt);

        securityLyt = findViewById(R.id.security_lyt);
        wildNightsLyt = findViewById(R.id.wild_nights_lyt);

        tvFamily = findViewById(R.id.tv_family);
        tvLoyalty = findViewById(R.id.tv_loyalty);
        tvSavingMoney = findViewById(R.id.tv_saving_money);
        tvQualityTime = findViewById(R.id.tv_quality_time);
        tvIntimacy = findViewById(R.id.tv_intimacy);
        tvWorkEthic = findViewById(R.id.tv_work_ethic);
        tvChivarly = findViewById(R.id.tv_chivalry);
        tvReciprocation = findViewById(R.id.tv_reciprocation);
        tvBeingPampered = findViewById(R.id.tv_being_pampered);
        tvSecurity = findViewById(R.id.tv_security);
        tvWildNights = findViewById(R.id.tv_wild_nights);

        rvImages = findViewById(R.id.rvImageList);


        familySeekBar = findViewById(R.id.family_seekBar);
        // Each seek bar is disabled straight after lookup, so its progress only changes when the
        // response is applied.
        familySeekBar.setEnabled(false);
        loyaltySeekBar = findViewById(R.id.loyalty_seekBar);
        loyaltySeekBar.setEnabled(false);
        savingMoneySeekBar = findViewById(R.id.saving_money_seekBar);
        savingMoneySeekBar.setEnabled(false);
        qualityTimeSeekBar = findViewById(R.id.quality_time_seekBar);
        qualityTimeSeekBar.setEnabled(false);
        intimacySeekBar = findViewById(R.id.intimacy_seekBar);
        intimacySeekBar.setEnabled(false);
        workEthicSeekBar = findViewById(R.id.work_ethic_seekBar);
        workEthicSeekBar.setEnabled(false);
        chivarlySeekBar = findViewById(R.id.chivalry_seekBar);
        chivarlySeekBar.setEnabled(false);
        reciprocationSeekBar = findViewById(R.id.reciprocation_seekBar);
        reciprocationSeekBar.setEnabled(false);
        beingPamperedSeekBar = findViewById(R.id.being_pampered_seekBar);
        beingPamperedSeekBar.setEnabled(false);
        securitySeekBar = findViewById(R.id.security_seekBar);
        securitySeekBar.setEnabled(false);
        wildNightsSeekBar = findViewById(R.id.wild_nights_seekBar);
        wildNightsSeekBar.setEnabled(false);


        viewInfo = findViewById(R.id.viewInfo);
        viewPrompts = findViewById(R.id.viewPrompts);
        viewValues = findViewById(R.id.viewValues);
        userImage = findViewById(R.id.user_image);

        coordinateLayout = findViewById(R.id.coordinateLayout);

        // For "OtherProfile" the id from the "user_id" extra is kept and editing is hidden. Any
        // other ActionType means the user's own profile.
        if (actionType.equals("OtherProfile")) {
            imgEditProfile.setVisibility(View.GONE);
        } else {
            imgEditProfile.setVisibility(View.VISIBLE);
            // Overrides any "user_id" extra with the stored own id, so the request always targets
            // the signed-in user in this branch.
            otherUserId = controller.getStringSP("USER ID");
        }

        /**
         * call function for apply custom Font
         * Other Side layout Visibility
         */
        customFonts();
        // Opens on the info tab. Tab text colors and indicators are left as the layout defines
        // them until a tab is tapped.
        myInfoLayout.setVisibility(View.VISIBLE);
        promptsLayout.setVisibility(View.GONE);
        valuesLayout.setVisibility(View.GONE);
    }

    /**
     * Builds the two lambdas this screen reacts to. One handles image taps from the adapter and
     * the other handles API results; neither runs until invoked elsewhere.
     */
    private void callBack() {
        // object[0] is an action tag and object[2] the tapped position; object[1] is not read
        // here.
        recyclerViewCallBack = (object) -> {

            // Only the full_layout tag is handled, and any other tag from the adapter is ignored.
            if (((String) object[0]).equals(context.getString(R.string.full_layout))) {
                int position = ((int) object[2]);

                ArrayList<String> allImages = new ArrayList<>();

                // Collects "image_url" from each map in arrayData in list order. The adapter was
                // built from the same list, so the tapped position indexes the same image here: a
                // tap on the third item sends position 2 and the pager opens on the third URL.
                for (int i = 0; i < arrayData.size(); i++) {
                    allImages.add(arrayData.get(i).get("image_url").toString());
                }

                // Passes the whole URL list plus the start index, so the pager can swipe through
                // every image starting at the tapped one.
                Intent intent = new Intent(context, FullImageViewPagerActivity.class);
                intent.putExtra("allImages", allImages);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        };


        /**
         * Api callBack
         */
        parentApiCallback = (object) -> {
            // Everything runs inside one try. A bad cast, a null field or a parse failure stops
            // the update at that point, leaving the earlier views filled, and goes to
            // CatchResponse.Report.
            try {
                // object[0] names which API answered and object[1] is its result code. object[2]
                // is a message for "message_error" and the Data object on success.
                String control = (String) object[0];
                String result = (String) object[1];
                //userdetail
                if (control.equals(context.getString(R.string.call_user_detail_api))) {
                    // Stopped before the switch so every result branch, error or success, ends the
                    // progress started in callUserDetailApi.
                    controller.pdStop();
                    switch (result) {
                        // Both error codes fall through to one generic message.
                        case "status_error":
                        case "Api_Error":
                            controller.snackBarShow(coordinateLayout, context.getString(R.string.oops_error_occur));
                            break;
                        case "Data not found":
                            controller.snackBarShow(coordinateLayout, "Data not found");
                            break;
                        case "message_error":
                            // For this code the display text travels in object[2] rather than in
                            // the result string.
                            String msg = (String) object[2];
                            controller.snackBarShow(coordinateLayout, msg);
                            break;

                        // Shows the session message, clears all shared preferences and has the
                        // controller close this activity after a hold.
                        case "InvalidUser":
                            controller.snackBarShow(coordinateLayout, context.getString(R.string.oops_session_expire));
                            controller.clearSharedPreference();
                            controller.CloseActivityAfterHold(context, "MyProfileActivity");
                            break;
                        // Any result string not matched above is treated as success, and object[2]
                        // must then be a GetUserDetailsResponse.Data.
                        default:
                            GetUserDetailsResponse.Data data = (GetUserDetailsResponse.Data) object[2];


                            Log.e("USER_DETIAL_DATA", data.toString());
                            // These copies feed the empty checks in onClick, so a tab's no-data
                            // decision always reflects the latest response.
                            aboutMe = data.getUserDescription();
                            livingIn = data.getLivingIn();
                            collegeName = data.getCollegeName();
                            jobTitle = data.getJobTitle();
                            degree = data.getDegree();
                            companyName = data.getCompanyName();
                            height = data.getSurveyHeight();
                            bodyType = data.getSurveyBodyType();
                            fitness = data.getSurveyFitness();
                            diet = data.getSurveyDiet();
                            religion = data.getSurveyReligion();
                            musicGenre = data.getSurveyMusicGenre();
                            location = data.getUserLocation();
                            // Stores the age under "USER AGE" on every success, including when the
                            // profile shown belongs to another user.
                            controller.setStringSP("USER AGE", data.getAge());

                            //Prompts
                            favMovie = data.getPromptsFavoriteMovie();
                            absoluteDeal = data.getPromptsAbsoluteDeal();
                            happyWhen = data.getPromptsHappiestWhen();
                            favSuperHero = data.getPromptsFavoriteSuperhero();
                            //Values
                            family = data.getValuableFamily();
                            loyality = data.getValuableLoyalty();
                            savingMoney = data.getValuableSavingMoney();
                            qualityTime = data.getValuableSpendingQualityTime();
                            intimacy = data.getValuableSexIntimacy();
                            workEthic = data.getValuableWorkethicDrive();
                            chalivoury = data.getValuableChivalry();
                            reciprocation = data.getValuableActsReciprocation();
                            beingPampered = data.getValuableBeingPampered();
                            security = data.getValuableWordsConfidenceSecurity();
                            wildNights = data.getValuableWildnightsFastcars();


                            /**
                             * My Profile Details
                             */

                            if (data.getAge().equals("0")) {
                                // An age of "0" shows the name alone. Otherwise name and age are
                                // joined with a comma, so age "25" gives the name followed by ",
                                // 25".
                                tvUserName.setText(data.getFullName());

                            } else {
                                tvUserName.setText(data.getFullName() + ", " + data.getAge());
                            }
                            if (data.getVerifyBadge().equals("verified")) {
                                imgBadge.setVisibility(View.VISIBLE);
                            } else {
                                imgBadge.setVisibility(View.GONE);
                            }

                            // The count row stays hidden until a response arrives, then shows the
                            // count as text.
                            remainig_tikk_lyt.setVisibility(View.VISIBLE);
                            tvTixCount.setText(data.getRemainingTikk());

                            tvUserRole.setText(data.getJobTitle());

                            Log.e("User Images", data.getUserImage());
                            userImage.setImageURI(data.getUserImage());

                            // Replaces the static list with maps parsed from the all-images
                            // string; recyclerViewCallBack later reads key "image_url" from each
                            // map.
                            arrayData = GetImageSplitedKt.getSplitedData(data.getAllImages());
                            Log.e("ArrayData", "ArrayData:- " + arrayData);

                            // A fresh adapter per response, tagged all_images_list, inflating
                            // item_image_view for each item. Taps are routed back to
                            // recyclerViewCallBack.
                            centralizedRecylcerViewAdapter = new CentralizedRecylcerViewAdapter(context, arrayData, context.getString(R.string.all_images_list), R.layout.item_image_view, recyclerViewCallBack);

                            // Horizontal and not reversed, so images run left to right in list
                            // order.
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                            rvImages.setLayoutManager(mLayoutManager);
                            rvImages.setAdapter(centralizedRecylcerViewAdapter);

                            centralizedRecylcerViewAdapter.updateData(arrayData);

                            // Each info and prompt row follows one rule: an empty string hides the
                            // row, and any other text shows the row and sets the value. Rows are
                            // re-evaluated on every response, so a field cleared since the last
                            // load is hidden again.
                            if (data.getUserDescription().equals("")) {
                                tvAboutLyt.setVisibility(View.GONE);
                            } else {
                                tvAboutLyt.setVisibility(View.VISIBLE);
                                tvAboutMeValue.setText(data.getUserDescription());
                            }
                            if (data.getLivingIn().equals("")) {
                                tvLivingInLyt.setVisibility(View.GONE);
                            } else {
                                tvLivingInLyt.setVisibility(View.VISIBLE);
                                tvLivingInValue.setText(data.getLivingIn());
                            }

                            if (data.getCollegeName().equals("")) {
                                tvCollegeNameLyt.setVisibility(View.GONE);
                            } else {
                                tvCollegeNameLyt.setVisibility(View.VISIBLE);
                                tvCollegeNameValue.setText(data.getCollegeName());
                            }
                            if (data.getJobTitle().equals("")) {
                                tvJobTitleLyt.setVisibility(View.GONE);
                            } else {
                                tvJobTitleLyt.setVisibility(View.VISIBLE);
                                tvJobTitleValue.setText(data.getJobTitle());
                            }
                            if (data.getDegree().equals("")) {
                                tvDegreeLyt.setVisibility(View.GONE);
                            } else {
                                tvDegreeLyt.setVisibility(View.VISIBLE);
                                tvDegreeValue.setText(data.getDegree());
                            }
                            if (data.getCompanyName().equals("")) {
                                tvCompanyNameLyt.setVisibility(View.GONE);
                            } else {
                                tvCompanyNameLyt.setVisibility(View.VISIBLE);
                                tvCompanyNameValue.setText(data.getCompanyName());
                            }

                            // height is given in inches and shown as feet and inches
                            if(data.getSurveyHeight().equals("")) {
                                tvHeightLyt.setVisibility(View.GONE);
                            } else {
                                // Height arrives as inches. The local float shadows the String
                                // field of the same name, which keeps the raw text. Example: "70"
                                // gives 70 / 12 = 5.83, cast to 5, and 70 % 12 = 10, giving
                                // 5'10''. A fractional "70.5" also shows 5'10'' because the
                                // remainder 10.5 is truncated. Text that is not numeric throws, so
                                // the outer catch skips every row after this one.
                                float height = Float.parseFloat(data.getSurveyHeight());
                                tvHeightLyt.setVisibility(View.VISIBLE);
                                tvHeightValue.setText((int) (height / 12) + "'" + (int) (height % 12) + "''");
                            }

                            if (data.getSurveyBodyType().equals("")) {
                                tvBodyTypeLyt.setVisibility(View.GONE);
                            } else {
                                tvBodyTypeLyt.setVisibility(View.VISIBLE);
                                tvBodyTypeValue.setText(data.getSurveyBodyType());
                            }
                            if (data.getSurveyFitness().equals("")) {
                                tvFitnessLyt.setVisibility(View.GONE);
                            } else {
                                tvFitnessLyt.setVisibility(View.VISIBLE);
                                tvFitnessValue.setText(data.getSurveyFitness());
                            }
                            if (data.getSurveyDiet().equals("")) {
                                tvDietLyt.setVisibility(View.GONE);
                            } else {
                                tvDietLyt.setVisibility(View.VISIBLE);
                                tvDietValue.setText(data.getSurveyDiet());
                            }
                            if (data.getSurveyReligion().equals("")) {
                                tvReligionLyt.setVisibility(View.GONE);
                            } else {
                                tvReligionLyt.setVisibility(View.VISIBLE);
                                tvReligionValue.setText(data.getSurveyReligion());
                            }
                            if (data.getSurveyMusicGenre().equals("")) {
                                tvMusicGenreLyt.setVisibility(View.GONE);
                            } else {
                                tvMusicGenreLyt.setVisibility(View.VISIBLE);
                                tvMusicGenreValue.setText(data.getSurveyMusicGenre());
                            }
                            if (data.getUserLocation().equals("")) {
                                tvGeoLocationLyt.setVisibility(View.GONE);
                            } else {
                                tvGeoLocationLyt.setVisibility(View.VISIBLE);
                                tvGeoLocationValue.setText(data.getUserLocation());
                            }
                            // Prompt rows use the same empty-string rule as the info rows above.
                            if (data.getPromptsFavoriteMovie().equals("")) {
                                fanMovieLyt.setVisibility(View.GONE);
                            } else {
                                fanMovieLyt.setVisibility(View.VISIBLE);
                                tvFanMovieValue.setText(data.getPromptsFavoriteMovie());
                            }
                            if (data.getPromptsAbsoluteDeal().equals("")) {
                                absoluteDealLyt.setVisibility(View.GONE);
                            } else {
                                absoluteDealLyt.setVisibility(View.VISIBLE);
                                tvAbsoluteDealValue.setText(data.getPromptsAbsoluteDeal());
                            }
                            if (data.getPromptsHappiestWhen().equals("")) {
                                hapyWhenLyt.setVisibility(View.GONE);
                            } else {
                                hapyWhenLyt.setVisibility(View.VISIBLE);
                                tvHappyWhenValue.setText(data.getPromptsHappiestWhen());
                            }
                            if (data.getPromptsFavoriteSuperhero().equals("")) {
                                favSuperHeroLyt.setVisibility(View.GONE);
                            } else {
                                favSuperHeroLyt.setVisibility(View.VISIBLE);
                                tvSuperHeroValue.setText(data.getPromptsFavoriteSuperhero());
                            }
                            // Value rows use "0", not "", as the hide marker. Otherwise the score
                            // becomes the seek bar progress and is appended to the label, so "7"
                            // gives the family label plus "(7)". A non-integer score throws and
                            // ends the update through the outer catch.
                            if (data.getValuableFamily().equals("0")) {
                                familyLyt.setVisibility(View.GONE);
                            } else {
                                familyLyt.setVisibility(View.VISIBLE);
                                familySeekBar.setProgress(Integer.parseInt(data.getValuableFamily()));
                                tvFamily.setText(context.getString(R.string.family) + "(" + data.getValuableFamily() + ")");
                            }
                            if (data.getValuableLoyalty().equals("0")) {
                                loyaltyLyt.setVisibility(View.GONE);
                            } else {
                                loyaltyLyt.setVisibility(View.VISIBLE);
                                loyaltySeekBar.setProgress(Integer.parseInt(data.getValuableLoyalty()));
                                tvLoyalty.setText(context.getString(R.string.loyalty) + "(" + data.getValuableLoyalty() + ")");
                            }
                            if (data.getValuableSavingMoney().equals("0")) {
                                savingMoneyLyt.setVisibility(View.GONE);
                            } else {
                                savingMoneyLyt.setVisibility(View.VISIBLE);
                                savingMoneySeekBar.setProgress(Integer.parseInt(data.getValuableSavingMoney()));
                                tvSavingMoney.setText(context.getString(R.string.save_money) + "(" + data.getValuableSavingMoney() + ")");
                            }
                            if (data.getValuableSpendingQualityTime().equals("0")) {
                                qualityTimeLyt.setVisibility(View.GONE);
                            } else {
                                qualityTimeLyt.setVisibility(View.VISIBLE);
                                qualityTimeSeekBar.setProgress(Integer.parseInt(data.getValuableSpendingQualityTime()));
                                tvQualityTime.setText(context.getString(R.string.spending_quality_time) + "(" + data.getValuableSpendingQualityTime() + ")");
                            }
                            if (data.getValuableSexIntimacy().equals("0")) {
                                intimacyLyt.setVisibility(View.GONE);
                            } else {
                                intimacyLyt.setVisibility(View.VISIBLE);
                                intimacySeekBar.setProgress(Integer.parseInt(data.getValuableSexIntimacy()));
                                tvIntimacy.setText(context.getString(R.string.sex_inte) + "(" + data.getValuableSexIntimacy() + ")");
                            }
                            if (data.getValuableSexIntimacy().equals("0")) {
                                intimacyLyt.setVisibility(View.GONE);
                            } else {
                                intimacyLyt.setVisibility(View.VISIBLE);
                                intimacySeekBar.setProgress(Integer.parseInt(data.getValuableSexIntimacy()));
                                tvIntimacy.setText(context.getString(R.string.sex_inte) + "(" + data.getValuableSexIntimacy() + ")");
                            }
                            if (data.getValuableWorkethicDrive().equals("0")) {
                                workEthicLyt.setVisibility(View.GONE);
                            } else {
                                workEthicLyt.setVisibility(View.VISIBLE);
                                workEthicSeekBar.setProgress(Integer.parseInt(data.getValuableWorkethicDrive()));
                                tvWorkEthic.setText(context.getString(R.string.work_ethic) + "(" + data.getValuableWorkethicDrive() + ")");
                            }
                            if (data.getValuableChivalry().equals("0")) {
                                chivalryLyt.setVisibility(View.GONE);
                            } else {
                                chivalryLyt.setVisibility(View.VISIBLE);
                                chivarlySeekBar.setProgress(Integer.parseInt(data.getValuableChivalry()));
                                tvChivarly.setText(context.getString(R.string.chivalry) + "(" + data.getValuableChivalry() + ")");
                            }
                            if (data.getValuableActsReciprocation().equals("0")) {
                                reciprocationLyt.setVisibility(View.GONE);
                            } else {
                                reciprocationLyt.setVisibility(View.VISIBLE);
                                reciprocationSeekBar.setProgress(Integer.parseInt(data.getValuableActsReciprocation()));
                                tvReciprocation.setText(context.getString(R.string.acts_of_reciprocation) + "(" + data.getValuableActsReciprocation() + ")");
                            }
                            if (data.getValuableBeingPampered().equals("0")) {
                                beingPamperedLyt.setVisibility(View.GONE);
                            } else {
                                beingPamperedLyt.setVisibility(View.VISIBLE);
                                beingPamperedSeekBar.setProgress(Integer.parseInt(data.getValuableBeingPampered()));
                                tvBeingPampered.setText(context.getString(R.string.being_pampered) + "(" + data.getValuableBeingPampered() + ")");
                            }
                            if (data.getValuableWordsConfidenceSecurity().equals("0")) {
                                securityLyt.setVisibility(View.GONE);
                            } else {
                                securityLyt.setVisibility(View.VISIBLE);
                                securitySeekBar.setProgress(Integer.parseInt(data.getValuableWordsConfidenceSecurity()));
                                tvSecurity.setText(context.getString(R.string.words_of_confidence) + "(" + data.getValuableWordsConfidenceSecurity() + ")");
                            }

                            // Last value row; the same "0" rule and label format as the rows
                            // above.
                            if (data.getValuableWildnightsFastcars().equals("0")) {
                                wildNightsLyt.setVisibility(View.GONE);
                            } else {
                                wildNightsLyt.setVisibility(View.VISIBLE);
                                wildNightsSeekBar.setProgress(Integer.parseInt(data.getValuableWildnightsFastcars()));
                                tvWildNights.setText(context.getString(R.string.wild_nights) + "(" + data.getValuableWildnightsFastcars() + ")");
                            }


                            break;
                    }
                }

            } catch (Exception e) {
                // Prints the trace locally and also hands the exception to CatchResponse.Report.
                e.printStackTrace();
                CatchResponse.Report(e);
            }

        };
    }

    /**
     * Button Click Function call in this function
     *
     * @param view clicked view
     */
    @Override
    public void onClick(View view) {
        // Dispatches on the view id. The three tab cases each recolor the tab texts, pick a tab
        // body or the no-data text, and move the indicator under the tapped tab.
        switch (view.getId()) {
            case R.id.remainig_tikk_lyt:
                // Opens BuyTixx. On return onResume reloads the profile, which refreshes the
                // count.
                startActivity(new Intent(context, BuyTixx.class));
                break;
            case R.id.imgBackIcon:
                onBackPressed();
                break;
            case R.id.img_edit_profile:
                // Opens the editor; the refetch in onResume makes saved edits show on return.
                startActivity(new Intent(context, EditProfileActivity.class));
                break;
            case R.id.img_settings:
                startActivity(new Intent(context, SettingActivity.class));
                break;
            case R.id.tv_my_info:
                // The tapped tab gets btn_color and the other two get color_with_opacity. The same
                // pattern marks the selected tab in the prompts and values cases.
                tvValues.setTextColor(context.getColor(R.color.color_with_opacity));
                tvMyInfo.setTextColor(context.getColor(R.color.btn_color));
                tvPrompts.setTextColor(context.getColor(R.color.color_with_opacity));
                // No-data is shown only if all thirteen info fields are empty. One filled field,
                // for example only a location, shows myInfoLayout, whose empty rows were already
                // hidden when the response was applied.
                if (aboutMe.equals("") && livingIn.equals("") && jobTitle.equals("") && degree.equals("") && companyName.equals("")
                        && height.equals("") && fitness.equals("") && bodyType.equals("") && diet.equals("") && religion.equals("")
                        && musicGenre.equals("") && location.equals("") && collegeName.equals("")) {
                    myInfoLayout.setVisibility(View.GONE);
                    promptsLayout.setVisibility(View.GONE);
                    valuesLayout.setVisibility(View.GONE);
                    tvNoDataFound.setVisibility(View.VISIBLE);
                    tvNoDataFound.setText("No My Info Found Yet!");
                } else {
                    myInfoLayout.setVisibility(View.VISIBLE);
                    promptsLayout.setVisibility(View.GONE);
                    valuesLayout.setVisibility(View.GONE);
                    tvNoDataFound.setVisibility(View.GONE);
                }

                // The indicator follows the tapped tab even when the no-data text replaces the tab
                // body.
                viewInfo.setVisibility(View.VISIBLE);
                viewValues.setVisibility(View.GONE);
                viewPrompts.setVisibility(View.GONE);
                break;

            case R.id.tv_prompts:
                tvValues.setTextColor(context.getColor(R.color.color_with_opacity));
                tvMyInfo.setTextColor(context.getColor(R.color.color_with_opacity));
                tvPrompts.setTextColor(context.getColor(R.color.btn_color));

                // Prompts count as missing only when all four answers are empty strings.
                if (favMovie.equals("") && absoluteDeal.equals("") && favSuperHero.equals("") &&
                        happyWhen.equals("")) {
                    myInfoLayout.setVisibility(View.GONE);
                    promptsLayout.setVisibility(View.GONE);
                    valuesLayout.setVisibility(View.GONE);
                    tvNoDataFound.setVisibility(View.VISIBLE);
                    tvNoDataFound.setText("No Prompts Found Yet!");
                } else {
                    myInfoLayout.setVisibility(View.GONE);
                    promptsLayout.setVisibility(View.VISIBLE);
                    valuesLayout.setVisibility(View.GONE);
                    tvNoDataFound.setVisibility(View.GONE);
                }


                viewInfo.setVisibility(View.GONE);
                viewValues.setVisibility(View.GONE);
                viewPrompts.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_values:
                tvValues.setTextColor(context.getColor(R.color.btn_color));
                tvMyInfo.setTextColor(context.getColor(R.color.color_with_opacity));
                tvPrompts.setTextColor(context.getColor(R.color.color_with_opacity));

                // Values count as missing only when all eleven scores are exactly "0". Any
                // non-zero score, or the initial "" before a response, shows valuesLayout.
                if (family.equals("0") && loyality.equals("0") && savingMoney.equals("0") && qualityTime.equals("0") &&
                        intimacy.equals("0") && workEthic.equals("0") && chalivoury.equals("0") && reciprocation.equals("0") &&
                        beingPampered.equals("0") && security.equals("0") && wildNights.equals("0")) {
                    myInfoLayout.setVisibility(View.GONE);
                    promptsLayout.setVisibility(View.GONE);
                    valuesLayout.setVisibility(View.GONE);
                    tvNoDataFound.setVisibility(View.VISIBLE);
                    tvNoDataFound.setText("No Values Found Yet!");
                } else {
                    myInfoLayout.setVisibility(View.GONE);
                    promptsLayout.setVisibility(View.GONE);
                    valuesLayout.setVisibility(View.VISIBLE);
                    tvNoDataFound.setVisibility(View.GONE);
                }


                viewInfo.setVisibility(View.GONE);
                viewValues.setVisibility(View.VISIBLE);
                viewPrompts.setVisibility(View.GONE);
                break;


        }
    }

    /**
     * call the user detail api
     */
    private void callUserDetailApi() {
        // Starts the progress that parentApiCallback stops when the user-detail result arrives.
        controller.pdStarts(context, "");
        try {
            HashMap<String, String> param = new HashMap<>();
            // Sends the stored session id and the target user id chosen in initView; the "user_id"
            // extra is used only for other users' profiles.
            param.put("SESSION_ID", controller.getStringSP("SESSION ID"));
            param.put("OTHER_USER_ID", otherUserId);

            Log.e("TAG", "prams callUserDetailApi : OTHER_USER_ID=" + otherUserId);
            // The user-detail tag passed here is the same string parentApiCallback compares
            // against object[0] to route the result back to this screen.
            controller.ApiStartcall(context, context.getString(R.string.call_user_detail_api), parentApiCallback, param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Apply Custom Fonts
     */
    private void customFonts() {
        // Labels and section titles get the bold face, while the value views below get the
        // semibold face.
        controller.lattoTextView_Bold(tvAboutMe, context);
        controller.lattoTextView_Bold(tvMyInfo, context);
        controller.lattoTextView_Bold(tvValues, context);
        controller.lattoTextView_Bold(tvPrompts, context);
        controller.lattoTextView_Bold(tvLivingIn, context);
        controller.lattoTextView_Bold(tvJobTitle, context);
        controller.lattoTextView_Bold(tvCollegeName, context);
        controller.lattoTextView_Bold(tvDegree, context);
        controller.lattoTextView_Bold(tvCompanyName, context);
        controller.lattoTextView_Bold(tvHeight, context);
        controller.lattoTextView_Bold(tvHeight, context);
        controller.lattoTextView_Bold(tvBodyType, context);
        controller.lattoTextView_Bold(tvFitness, context);
        controller.lattoTextView_Bold(tvDiet, context);
        controller.lattoTextView_Bold(tvReligion, context);
        controller.lattoTextView_Bold(tvMusicGenre, context);
        controller.lattoTextView_Bold(tvGeoLocation, context);
        controller.lattoTextView_Bold(tvTixCount, context);

        // Values shown from the response use semibold, which sets them apart from their bold
        // labels.
        controller.lattoTextView_SemiBold(tvAboutMeValue, context);
        controller.lattoTextView_SemiBold(tvLivingInValue, context);
        controller.lattoTextView_SemiBold(tvJobTitleValue, context);
        controller.lattoTextView_SemiBold(tvCollegeNameValue, context);
        controller.lattoTextView_SemiBold(tvDegreeValue, context);
        controller.lattoTextView_SemiBold(tvCompanyNameValue, context);
        controller.lattoTextView_SemiBold(tvHeightValue, context);
        controller.lattoTextView_SemiBold(tvHeightValue, context);
        controller.lattoTextView_SemiBold(tvBodyTypeValue, context);
        controller.lattoTextView_SemiBold(tvFitnessValue, context);
        controller.lattoTextView_SemiBold(tvDietValue, context);
        controller.lattoTextView_SemiBold(tvReligionValue, context);
        controller.lattoTextView_SemiBold(tvMusicGenreValue, context);
        controller.lattoTextView_SemiBold(tvGeoLocationValue, context);


        // Prompt titles are bold, matching the info labels above.
        controller.lattoTextView_Bold(tvFanMovie, context);
        controller.lattoTextView_Bold(tvAbsoluteDeal, context);
        controller.lattoTextView_Bold(tvHappyWhen, context);
        controller.lattoTextView_Bold(tvFavSuperHero, context);

        controller.lattoTextView_SemiBold(tvFanMovieValue, context);
        controller.lattoTextView_SemiBold(tvAbsoluteDealValue, context);
        controller.lattoTextView_SemiBold(tvHappyWhenValue, context);
        controller.lattoTextView_SemiBold(tvSuperHeroValue, context);

        // Value-section labels are bold; their text is replaced with the label plus a score on
        // each successful response.
        controller.lattoTextView_Bold(tvFamily, context);
        controller.lattoTextView_Bold(tvLoyalty, context);
        controller.lattoTextView_Bold(tvSavingMoney, context);
        controller.lattoTextView_Bold(tvQualityTime, context);
        controller.lattoTextView_Bold(tvIntimacy, context);
        controller.lattoTextView_Bold(tvWorkEthic, context);
        controller.lattoTextView_Bold(tvChivarly, context);
        controller.lattoTextView_Bold(tvReciprocation, context);
        controller.lattoTextView_Bold(tvBeingPampered, context);
        controller.lattoTextView_Bold(tvSecurity, context);
        controller.lattoTextView_Bold(tvWildNights, context);

        // The no-data text shares the bold face used for section labels.
        controller.lattoTextView_Bold(tvNoDataFound, context);
    }


}

/*
 * Describes the shape of a user-detail JSON reply for Gson: a top-level object holding a "data"
 * profile object and a "meta" status object, each bound to a nested data class. Every value
 * arrives as a String, so callers parse numbers, coordinates or flags themselves. The classes only
 * carry what deserialization fills in.
 */
package DataModel

import com.google.gson.annotations.SerializedName

data class UserDetailApiResponse(
    @SerializedName("data") val userDetailData: UserDetailData,
    @SerializedName("meta") val meta: Meta
) {


    data class UserDetailData(
        @SerializedName("age") val age: String,
        @SerializedName("all_images") val allImages: String,
        @SerializedName("college_name") val collegeName: String,
        @SerializedName("company_name") val companyName: String,
        @SerializedName("degree") val degree: String,
        @SerializedName("full_name") val fullName: String,
        @SerializedName("gender") val gender: String,
        @SerializedName("intrested_in") val intrestedIn: String,
        @SerializedName("job_title") val jobTitle: String,
        @SerializedName("lat") val lat: String,
        @SerializedName("lon") val lon: String,
        @SerializedName("prompts_absolute_deal") val promptsAbsoluteDeal: String,
        @SerializedName("prompts_favorite_movie") val promptsFavoriteMovie: String,
        @SerializedName("prompts_favorite_superhero") val promptsFavoriteSuperhero: String,
        @SerializedName("prompts_happiest_when") val promptsHappiestWhen: String,
        @SerializedName("survey_body_type") val surveyBodyType: String,
        @SerializedName("survey_diet") val surveyDiet: String,
        @SerializedName("survey_fitness") val surveyFitness: String,
        @SerializedName("survey_height") val surveyHeight: String,
        @SerializedName("survey_music_genre") val surveyMusicGenre: String,
        @SerializedName("survey_religion") val surveyReligion: String,
        @SerializedName("user_description") val userDescription: String,
        @SerializedName("user_email") val userEmail: String,
        @SerializedName("user_id") val userId: String,
        @SerializedName("user_image") val userImage: String,
        @SerializedName("user_location") val userLocation: String,
        @SerializedName("user_phone") val userPhone: String,
        @SerializedName("user_role") val userRole: String,
        @SerializedName("user_tele_code") val userTeleCode: String,
        @SerializedName("valuable_acts_reciprocation") val valuableActsReciprocation: String,
        @SerializedName("valuable_being_pampered") val valuableBeingPampered: String,
        @SerializedName("valuable_chivalry") val valuableChivalry: String,
        @SerializedName("valuable_family") val valuableFamily: String,
        @SerializedName("valuable_loyalty") val valuableLoyalty: String,
        @SerializedName("valuable_saving_money") val valuableSavingMoney: String,
        @SerializedName("valuable_sex_intimacy") val valuableSexIntimacy: String,
        @SerializedName("valuable_spending_quality_time") val valuableSpendingQualityTime: String,
        @SerializedName("valuable_wildnights_fastcars") val valuableWildnightsFastcars: String,
        @SerializedName("valuable_words_confidence_security") val valuableWordsConfidenceSecurity: String,
        @SerializedName("valuable_workethic_drive") val valuableWorkethicDrive: String,
        @SerializedName("verify_badge") val verifyBadge: String,
        @SerializedName("living_in") val livingIn: String
    )

    /**
     * Carries the reply's status details; status is a String, so checks compare text, not a number
     * or Boolean.
     */
    data class Meta(
        @SerializedName("message") val message: String,
        @SerializedName("message_key") val messageKey: String,
        @SerializedName("status") val status: String,
        @SerializedName("user_id") val userId: String
    )
}

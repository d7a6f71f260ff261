/*
 * Describes the JSON body of a user-details reply as nested Kotlin data classes that Gson fills by
 * matching each @SerializedName key. The top-level object splits the reply into two parts: a
 * profile record under "data" and a status record under "meta", each decoded into its own nested
 * class. The classes hold values only and run no logic. The annotated keys, not the Kotlin
 * property names, must match the server's JSON, so renaming a property is harmless but editing a
 * key string changes what gets read.
 */
package DataResponse

import com.google.gson.annotations.SerializedName

/**
 * Both parts are declared non-null, so code that reads the reply assumes it carried both the
 * "data" and "meta" objects. Being data classes, these types get equals, hashCode, copy and
 * toString built from their constructor properties.
 */
data class GetUserDetailsResponse(
    @SerializedName("data")
    val data: Data,
    @SerializedName("meta")
    val meta: Meta
) {
    /**
     * Every field is a String, even numeric-looking ones such as age, lat, lon and remaining_tikk,
     * so callers must parse them before comparing or doing arithmetic. Each property name is its
     * key in camel case and keeps the key's spelling.
     */
    data class Data(
        @SerializedName("age")
        val age: String,
        @SerializedName("all_images")
        val allImages: String,
        @SerializedName("college_name")
        val collegeName: String,
        @SerializedName("company_name")
        val companyName: String,
        @SerializedName("degree")
        val degree: String,
        @SerializedName("full_name")
        val fullName: String,
        @SerializedName("gender")
        val gender: String,
        @SerializedName("intrested_in")
        val intrestedIn: String,
        @SerializedName("job_title")
        val jobTitle: String,
        @SerializedName("lat")
        val lat: String,
        @SerializedName("lon")
        val lon: String,
        @SerializedName("prompts_absolute_deal")
        val promptsAbsoluteDeal: String,
        @SerializedName("prompts_favorite_movie")
        val promptsFavoriteMovie: String,
        @SerializedName("prompts_favorite_superhero")
        val promptsFavoriteSuperhero: String,
        @SerializedName("prompts_happiest_when")
        val promptsHappiestWhen: String,
        @SerializedName("remaining_tikk")
        val remainingTikk: String,
        @SerializedName("survey_body_type")
        val surveyBodyType: String,
        @SerializedName("survey_diet")
        val surveyDiet: String,
        @SerializedName("survey_fitness")
        val surveyFitness: String,
        @SerializedName("survey_height")
        val surveyHeight: String,
        @SerializedName("survey_music_genre")
        val surveyMusicGenre: String,
        @SerializedName("survey_religion")
        val surveyReligion: String,
        @SerializedName("user_description")
        val userDescription: String,
        @SerializedName("user_email")
        val userEmail: String,
        @SerializedName("user_id")
        val userId: String,
        @SerializedName("user_image")
        val userImage: String,
        @SerializedName("user_location")
        val userLocation: String,
        @SerializedName("living_in")
        val livingIn:String,
        @SerializedName("user_phone")
        val userPhone: String,
        @SerializedName("user_role")
        val userRole: String,
        @SerializedName("user_tele_code")
        val userTeleCode: String,
        @SerializedName("valuable_acts_reciprocation")
        val valuableActsReciprocation: String,
        @SerializedName("valuable_being_pampered")
        val valuableBeingPampered: String,
        @SerializedName("valuable_chivalry")
        val valuableChivalry: String,
        @SerializedName("valuable_family")
        val valuableFamily: String,
        @SerializedName("valuable_loyalty")
        val valuableLoyalty: String,
        @SerializedName("valuable_saving_money")
        val valuableSavingMoney: String,
        @SerializedName("valuable_sex_intimacy")
        val valuableSexIntimacy: String,
        @SerializedName("valuable_spending_quality_time")
        val valuableSpendingQualityTime: String,
        @SerializedName("valuable_wildnights_fastcars")
        val valuableWildnightsFastcars: String,
        @SerializedName("valuable_words_confidence_security")
        val valuableWordsConfidenceSecurity: String,
        @SerializedName("valuable_workethic_drive")
        val valuableWorkethicDrive: String,
        @SerializedName("verify_badge")
        val verifyBadge: String
    )

    /**
     * Carries the reply's outcome rather than profile content. Status and message_key are strings,
     * so any check against them is a string comparison. This user_id is a separate field from the
     * one inside Data, and nothing here makes them agree.
     */
    data class Meta(
        @SerializedName("message")
        val message: String,
        @SerializedName("message_key")
        val messageKey: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("user_id")
        val userId: String
    )
}

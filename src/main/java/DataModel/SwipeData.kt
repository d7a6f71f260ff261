package DataModel

import com.google.gson.annotations.SerializedName

/**
 * One profile of the swipe deck. all_images is a comma-separated list of image URLs.
 */
data class SwipeData(
    @SerializedName("age") val age: String,
    @SerializedName("all_images") val allImages: String,
    @SerializedName("full_name") val fullName: String,
    @SerializedName("job_title") val jobTitle: String,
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
    @SerializedName("user_id") val userId: String,
    @SerializedName("user_image") val userImage: String,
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
    @SerializedName("user_location") val user_location: String
)

/*
 * Holds fixed strings in a companion object, which Kotlin compiles to static final fields, so Java
 * code reads them as Constants.NAME. They include resource type names, a preferences file name,
 * preference keys and other keys and identifiers. Nothing here reads or writes them.
 */
package net.pelnoria.midheaven.utils

class Constants {
    /**
     * The RES_TYPE_ values are resource type names in the form Resources.getIdentifier takes as
     * defType, which UiHelper.getResourceId passes through unchanged.
     */
    companion object{
        //res file types
        const val RES_TYPE_STRING = "string"
        const val RES_TYPE_DRAWABLE = "drawable"
        const val RES_TYPE_COLOR = "color"

        //percentage
        const val PERCENTAGE_TYPE = "percentage"
        const val ZODIAC_SYSTEM ="zodiac_system"
        const val ZODIAC_SYSTEM_WEST_1 ="zodiac_system_west_1"
        const val ZODIAC_SYSTEM_WEST_2 ="zodiac_system_west_2"

        const val PREF_APP_SHARED = "app_shared_pref"
        const val PREF_KEY_ONBOARDING_COMPLETE = "pref_key_onboarding_complete"
        const val PREF_KEY_NOTIFICATIONS = "pref_key_notifications"
        const val PREF_KEY_BIRTH_DAY_AND_TIME = "pref_key_birth_day_and_time"
        const val PREF_KEY_SIGN = "pref_key_sign"
        const val PREF_KEY_LOCATION = "pref_key_location"
        const val PREF_KEY_NAME = "pref_key_name"
        /**
         * Unlike the other PREF_KEY_ values this one is camel case with no prefix, so it matches
         * only the exact string SwitchState.
         */
        const val PREF_KEY_SWITCH_STATE = "SwitchState"


        const val NATAL_CHART_IMAGE_CLICKED = "natal_chart_image_clicked"
        const val IMAGES_DIR= "images"
        const val FIRST_TIME_COMPATIBILITY_DESCRIPTION="first_time_compatibility_description"
        const val FREE_TRIAL_CHECK = "free_trial_check"
        const val SKIPPED_TEXT_TOKEN = "skipped_text_token"
        const val RATE_US_SHOWN = "rate_us_shown"
        const val SKIPPED_BIRTH_TIME = "skipped_birth_time"
        const val LOCALE = "locale"
        const val EDIT_PROFILE= "edit_profile"

        const val PLUS_MONTH = "plus_month"
        const val PLUS_SIX_MONTHS= "plus_sixmonths"
        const val PLUS_YEAR = "plus_year"
        const val PLUS_LIFETIME = "plus_lifetime"

        const val CLIENT_ID="YOUR_CLIENT_ID"
        const val UUID_KEY = "uuid"
        const val FULL_TIME = "full_time"
        const val AVATAR_FILE_NAME = "avatar.png"

    }
}

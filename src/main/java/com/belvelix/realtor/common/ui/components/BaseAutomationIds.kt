/*
 * Holds string constants used to build test tags. Base names are meant to be combined with the
 * underscore-led postfixes, and there is one standalone checkbox id. The pet-filter ids are built
 * from a shared prefix. Since every member is a const val, those interpolated ids are still
 * compile-time constants usable in annotations and when branches.
 */
package com.belvelix.realtor.common.ui.components

/**
 * Base automation identifiers and postfixes used for test tags
 */
object BaseAutomationIds {
    
    // Base patterns
    const val AUTOMATION_ID_TEXT_BASE = "textView"
    /**
     * Base name for toggle tags, paired with a postfix below to form the full id.
     */
    const val AUTOMATION_ID_TOGGLE_BASE = "toggle"
    
    // Suffix patterns
    const val AUTOMATION_ID_SWITCH_CHECKED_POSTFIX = "_switchChecked"
    /**
     * Checked and unchecked postfixes let a test read a switch's state from its tag alone.
     */
    const val AUTOMATION_ID_SWITCH_UNCHECKED_POSTFIX = "_switchUnchecked"
    const val AUTOMATION_ID_TEXT_POSTFIX = "_text"
    const val AUTOMATION_ID_ACCOUNT_POSTFIX = "_account"
    const val AUTOMATION_ID_APPLICATION_POSTFIX = "_application"
    const val AUTOMATION_ID_REPORTS_POSTFIX = "_reports"
    const val AUTOMATION_ID_SEEKBAR_POSTFIX = "_seekBar"
    const val AUTOMATION_ID_CARD_POSTFIX = "_card"
    const val AUTOMATION_ID_SEE_MORE_DATES_POSTFIX = "_see_more_dates"
    const val AUTOMATION_ID_PARENT_POSTFIX = "_parent"
    const val AUTOMATION_ID_LABEL_POSTFIX = "_label"
    const val AUTOMATION_ID_TITLE_POSTFIX = "_title"
    const val AUTOMATION_ID_IMAGE_POSTFIX = "_image"
    const val AUTOMATION_ID_CONTINUE_POSTFIX = "_continue"
    /**
     * The name says calendar but the value is "_datePicker"; tests must match the value.
     */
    const val AUTOMATION_ID_CALENDAR_POSTFIX = "_datePicker"
    const val AUTOMATION_ID_CALENDAR_DATE_TEXT_POSTFIX = "_dateText"
    const val AUTOMATION_ID_CALENDAR_ICON_POSTFIX = "_calendarIcon"
    const val AUTOMATION_ID_CALENDAR_CLEAR_BUTTON_POSTFIX = "_clearButton"
    const val AUTOMATION_ID_CALENDAR_CANCEL_BUTTON_POSTFIX = "_cancelButton"
    const val AUTOMATION_ID_CALENDAR_OK_BUTTON_POSTFIX = "_okButton"
    const val AUTOMATION_ID_SELECTED_POSTFIX = "_selected"
    const val AUTOMATION_ID_ADD_DATE_POSTFIX = "_add_date"
    const val AUTOMATION_ID_CLOSE_BUTTON_POSTFIX = "_closeButton"
    const val AUTOMATION_ID_ERROR_TEXT_POSTFIX = "_errorText"
    const val AUTOMATION_ID_ERROR_ICON_POSTFIX = "_errorIcon"
    const val AUTOMATION_ID_LOADING_POSTFIX = "_loading"
    const val AUTOMATION_ID_DATE_POSTFIX = "_date"
    const val AUTOMATION_ID_DAY_POSTFIX = "_day"
    
    // Specific control IDs
    const val AUTOMATION_ID_CHECKBOX = "checkBox"
    
    // Pet-related automation IDs
    const val BASE_AUTOMATION_ID_PETS_FRIENDLY = "search_filters_petFriendly_"
    /**
     * The prefix already ends in an underscore, so for example this resolves to
     * "search_filters_petFriendly_dogsOk_toggle" with no extra separator.
     */
    const val AUTOMATION_ID_DOGS_TOGGLE = "${BASE_AUTOMATION_ID_PETS_FRIENDLY}dogsOk_toggle"
    const val AUTOMATION_ID_DOGS_TEXT = "${BASE_AUTOMATION_ID_PETS_FRIENDLY}dogsOk_text"
    const val AUTOMATION_ID_CATS_TOGGLE = "${BASE_AUTOMATION_ID_PETS_FRIENDLY}catsOk_toggle"
    const val AUTOMATION_ID_CATS_TEXT = "${BASE_AUTOMATION_ID_PETS_FRIENDLY}catsOk_text"
    /**
     * Header id for the pet-friendly section, sharing the same prefix as the dog and cat ids.
     */
    const val AUTOMATION_ID_PET_FRIENDLY = "${BASE_AUTOMATION_ID_PETS_FRIENDLY}header_text"
}

/*
 * Holds fixed string identifiers for elements of the rent specials modal: its close button,
 * property price, details, address, image, leasing contact info, form fields, submit button and
 * legal text.
 */
package com.belvelix.realtor.common.ui.components

/**
 * Each value carries the "rent_specials_" prefix and is distinct, so a lookup by one identifier
 * matches a single kind of element.
 */
object RentSpecialsAutomationIds {
    const val CLOSE_BUTTON = "rent_specials_close_button"
    const val MODAL = "rent_specials_modal"
    const val PROPERTY_PRICE = "rent_specials_property_price"
    const val PROPERTY_DETAILS = "rent_specials_property_details"
    const val PROPERTY_ADDRESS = "rent_specials_property_address"
    const val LEASING_PHONE = "rent_specials_leasing_phone"
    const val LEASING_OFFICE = "rent_specials_leasing_office"
    const val OPEN_HOURS = "rent_specials_open_hours"
    const val PROPERTY_IMAGE = "rent_specials_property_image"
    /**
     * The five form-input identifiers share the "_field" suffix, which sets them apart from the
     * display and button identifiers.
     */
    const val FULL_NAME_FIELD = "rent_specials_full_name_field"
    const val EMAIL_FIELD = "rent_specials_email_field"
    const val PHONE_FIELD = "rent_specials_phone_field"
    const val MOVE_IN_DATE_FIELD = "rent_specials_move_in_date_field"
    const val MESSAGE_FIELD = "rent_specials_message_field"
    const val SUBMIT_BUTTON = "rent_specials_submit_button"
    const val DISCLAIMER_TEXT = "rent_specials_disclaimer_text"
    const val TERMS_TEXT = "rent_specials_terms_text"
}

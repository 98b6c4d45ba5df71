package com.belvelix.feedback.data.enums

/**
 * Roles offered on the feedback form: the text shown in the dropdown and the value sent as the
 * feedback's role.
 */
enum class Roles(val userFacingText: String, val value: String) {
    HomeBuyer("Home buyer", "HOME_BUYER"),
    HomeSeller("Home seller", "HOME_SELLER"),
    HomeBuyerSeller("Home buyer and seller", "HOME_BUYER_SELLER"),
    Renter(FeedbackDuplicateStrings.RENTER.text, "RENTER"),
    LandlordOwner("Landlord or owner", "LANDLORD_OWNER"),
    Investor(FeedbackDuplicateStrings.INVESTOR.text, "INVESTOR"),
    RealEstateAgent("Real estate agent", "REAL_ESTATE_AGENT"),
    RealEstateBroker("Real estate broker", "REAL_ESTATE_BROKER"),
    LenderTitleOfficer("Lender or title officer", "LENDER_TITLE_OFFICER"),
    Builder("Builder", "BUILDER"),
    Other(FeedbackDuplicateStrings.OTHER.text, "OTHER"),
    ;

    companion object {
        fun fromUserFacingText(text: String): Roles? = values().firstOrNull { it.userFacingText == text }
    }
}

package com.belvelix.feedback.data.enums

/**
 * Topics offered on the feedback form: the text shown in the dropdown and the value sent as the
 * feedback's topic.
 */
enum class Topics(val userFacingText: String, val value: String) {
    Search(FeedbackDuplicateStrings.SEARCH.text, "SEARCH"),
    Property(FeedbackDuplicateStrings.PROPERTY.text, "PROPERTY"),
    RentalProperty("Rental property", "RENTAL_PROPERTY"),
    SellingAProperty("Selling a property", "SELLING_A_PROPERTY"),
    MyHome("My home", "MY_HOME"),
    Mortgage(FeedbackDuplicateStrings.MORTGAGE.text, "MORTGAGE"),
    FindARealtor("Find a realtor", "FIND_A_REALTOR"),
    MyAccount("My account", "MY_ACCOUNT"),
    CollaborationFeatures("Collaboration features", "COLLABORATION_FEATURES"),
    NewsInsights("News and insights", "NEWS_INSIGHTS"),
    NewFeature("New feature", "NEW_FEATURE"),
    Experience(FeedbackDuplicateStrings.EXPERIENCE.text, "EXPERIENCE"),
    ;

    companion object {
        fun fromUserFacingText(text: String): Topics? = values().firstOrNull { it.userFacingText == text }
    }
}

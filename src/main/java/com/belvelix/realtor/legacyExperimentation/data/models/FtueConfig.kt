/*
 * Groups the question screens with the value-prop settings, and its companion holds shared
 * option-key strings and two factory getters. defaultValuePropConfig and notificationPrimer are
 * computed properties, so every read builds a new object rather than returning one shared
 * instance. Because of this, changing a returned object never affects later reads. The primer is
 * built from private text constants and the NOTIFICATION_PRIMER question type.
 */
package com.belvelix.realtor.legacyExperimentation.data.models

/**
 * Both properties are non-null and have no defaults, so building a config always needs a screen
 * list and a value-prop config.
 */
data class FtueConfig(
    val screens: List<FtueQuestionScreen>,
    val valuePropConfig: ValuePropConfig,
) {
    /**
     * Companion members are reached as FtueConfig.NAME without needing an instance.
     */
    companion object {
        // Option keys
        const val BUY_OPTION_KEY = "buy"
        const val RENT_OPTION_KEY = "rent"
        const val SELL_OPTION_KEY = "sell"
        const val BUY_AND_SELL_OPTION_KEY = "buy_and_sell"
        const val BROWSE_OPTION_KEY = "browse"
        const val CO_OP_OPTION_KEY = "co_op"
        const val CONDO_OPTION_KEY = "condo"
        const val APARTMENT_OPTION_KEY = "apartment"
        /**
         * CONDOP differs from CONDO_OPTION_KEY by one letter, so keep the two values distinct when
         * editing either.
         */
        const val CONDOP_OPTION_KEY = "condop"
        const val FARM_OPTION_KEY = "farm"
        const val LAND_OPTION_KEY = "land"
        const val MOBILE_OPTION_KEY = "mobile"
        const val MULTI_FAMILY_OPTION_KEY = "multi_family"
        const val SINGLE_FAMILY_OPTION_KEY = "single_family"
        const val TOWNHOME_OPTION_KEY = "townhome"

        // Default value props config
        val defaultValuePropConfig: ValuePropConfig
            get() = ValuePropConfig(
                variation = ValuePropVariation.CONTROL,
                getStartedText = "Get started",
                isFtueAfterValuePropLoginEnabled = false,
                isSignupSkippable = true,
                isGoogleButtonFilled = false,
                isFacebookButtonFilled = false,
                isEmailButtonFilled = false,
            )

        // Notification primer
        val notificationPrimer
            get() = run {
                // Int.MAX_VALUE as sortOrder means sorting by order puts the primer last.
                val config = FtueQuestionScreenConfig(
                    isShown = true,
                    sortOrder = Int.MAX_VALUE,
                    title = NOTIFICATION_TITLE_TEXT,
                    subtitle = NOTIFICATION_SUBTITLE_TEXT,
                    continueButtonText = NOTIFICATION_CONTINUE_BUTTON_TEXT,
                    isSkippable = true,
                    skipButtonText = NOTIFICATION_SKIP_BUTTON_TEXT,
                    analyticsKeyName = "",
                    cpsValueName = "",
                    questionType = FtueQuestionType.NOTIFICATION_PRIMER
                )
                // Built in a getter, so each read yields a fresh screen, placed at the end.
                NotificationPrimerScreen(config = config, posBeginning = false)
            }

        /**
         * These texts are private, so other code can reach them only through the screen that
         * notificationPrimer builds.
         */
        private const val NOTIFICATION_TITLE_TEXT = "See new homes first"
        /**
         * The apostrophe in "we’ll" is a typographic one, so replacing it changes the displayed
         * string.
         */
        private const val NOTIFICATION_SUBTITLE_TEXT =
            "Turn on alerts and we’ll let you know as soon as new homes hit the market."
        private const val NOTIFICATION_CONTINUE_BUTTON_TEXT = "Get notifications"
        private const val NOTIFICATION_SKIP_BUTTON_TEXT = "Skip"
    }
}

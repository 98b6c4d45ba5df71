/*
 * Enumerates tracking actions as constants, each holding one free-text description that
 * getDescription hands back unchanged. An Action crosses component or process boundaries by
 * writing only its ordinal into a Parcel, and CREATOR rebuilds it by indexing values() with that
 * int, so both ends must agree on the declaration list. The deprecated getAlternativeLabel turns
 * nine specific ordinals into fixed label strings and yields null for all others. Two nested
 * enums, Extras and Globals, declare bare constants with no fields or methods and take no part in
 * parceling. Nothing changes after class initialization, since each description is fixed by its
 * constructor.
 */
package com.belvelix.realtor_core.network.tracking.enums;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Catalogue of tracking actions. Each constant carries one description string, the text in its
 * parentheses. Declaration order sets ordinal() and the order of values(). Inserting, removing or
 * moving a constant renumbers every constant after it, so add new ones at the end if anything
 * might hold an ordinal. The line comments only group constants for reading and have no effect at
 * runtime. As a Parcelable, an Action can travel in an Intent or Bundle. Parcel data is for
 * passing between components, not for storage that must survive an app update.
 *
 * A constant's ordinal is its whole parcel form and also the key in getAlternativeLabel.
 * Inserting, removing or reordering constants changes what an ordinal means. Appending at the end
 * keeps the existing ordinals.
 */
public enum Action implements TrackingEnum, Parcelable {
    /**
     * Being declared first, NONE holds ordinal 0, so createFromParcel turns a parcel whose int is
     * 0 into NONE, and values()[0] is this constant. Moving any other constant above it would hand
     * 0 to that constant instead.
     */
    NONE("Do nothing, is not consumed"),
    /**
     * Descriptions follow no single format: this one is a joined word, most are sentences, and
     * many further down are snake_case tokens. Nothing should parse a description to learn which
     * constant it came from.
     */
    MESSAGE_READ("MessagesRead"),
    APP_LAUNCH("App launch"),
    /**
     * APP_LAUNCH (ordinal 2) and AF_APP_LAUNCH (ordinal 3) are separate constants with no link
     * between them in this enum, so a check meant to catch any launch has to test both.
     */
    AF_APP_LAUNCH("App launch triggered via AppsFlyer callback in SplashActivity"),
    AF_OPEN_DEEPLINK_FAILURE("AppsFlyer failed to resolve deeplink"),
    DEEP_LINK_EVENT("The app has received a deep link"),
    APPSFLYER_LOG_FAILURE("AppsFlyer failed to log event"),
    /**
     * APP_INSTALL, APP_FIRST_LAUNCH and APP_UPDATED take ordinals 7, 8 and 9. Each is a distinct
     * value, and the enum holds nothing that says which one applies to a given start.
     */
    APP_INSTALL("App install"),
    APP_FIRST_LAUNCH("App first launch - no previous install"),
    APP_UPDATED("App updated"),
    MENU_SELECTED("Menu selected"),
    /**
     * SRP_LOAD and SRP_PAGE_VIEW (ordinals 11 and 12) are distinct actions. Neither maps to a
     * label in getAlternativeLabel, whose lowest case is 16.
     */
    SRP_LOAD("SRP Page Load"),
    SRP_PAGE_VIEW("SRP Page View"),
    LDP_LOAD("LDP Page Load"),
    // braze in app events
    BRAZE_LDP_VIEW("LDP View"),

    /**
     * BDP_LOAD sits at ordinal 15, directly before SRP_IMPRESSION. A constant inserted between
     * them would take ordinal 16. It would then receive the label "srp_impression", while
     * SRP_IMPRESSION itself would get null.
     */
    BDP_LOAD("NY Building Page Load"),

    /**
     * Sixteen constants precede this one, counting the one under the comment above, so it holds
     * ordinal 16. That is the value getAlternativeLabel's first case tests, so this constant
     * yields "srp_impression".
     */
    SRP_IMPRESSION("An impression on the SRP page"),
    /**
     * Each module and Discover impression or click is its own constant. Ordinals 17 through 31
     * appear nowhere in getAlternativeLabel, so every one of them falls to its null default.
     */
    MODULE_IMPRESSION("Module impression"),
    DISCOVER_MODULE_IMPRESSION("Discover Module impression"),
    DISCOVER_COMPONENT_IMPRESSION("Discover Component impression"),
    DISCOVER_LISTING_IMPRESSION("Discover Listing impression"),
    DISCOVER_LISTING_CLICK("Discover Listing click"),
    DISCOVER_CLICK_EVENT("Discover click event"),
    DISCOVER_CARD_CLICK_EVENT("Discover card click event"),
    DISCOVER_CARD_IMPRESSION_EVENT("Discover card impression event"),
    DISCOVER_SEARCH_EVENT("Discover search event"),
    DISCOVER_PAGE_VIEW_EVENT("Discover Page View"),
    DISCOVER_FEED_LOW_RESULTS("Discover feed response received with low results"),
    SPOT_OFFER_MODULE_IMPRESSION("Spot offer module impression"),
    /**
     * SRP_PROMOTED_IMPRESSION (29) and PROMOTED_LISTING_CARD_CLICK (30) keep impressions and
     * clicks on promoted cards apart. The TAP_ON_PROMOTED_* constants further down are further
     * separate values for map pins, map cards and list cards.
     */
    SRP_PROMOTED_IMPRESSION("An impression of a promoted listing"),
    PROMOTED_LISTING_CARD_CLICK("User taps on a promoted listing card"),
    /**
     * CONSENT_CHECKBOX_MODULE_IMPRESSION ends this run at ordinal 31, so the two listing-selection
     * constants after the blank line take 32 and 33.
     */
    CONSENT_CHECKBOX_MODULE_IMPRESSION("An impression of consent checkbox section in lead forms"),

    /**
     * Ordinal 32 maps to "selectedSrpShowcaseListing", and SELECTED_SRP_BASIC_LISTING at 33 maps
     * to "selectedSrpBasicListing". These two are the only camelCase labels among the nine cases
     * in getAlternativeLabel. The rest are snake_case.
     */
    SELECTED_SRP_SHOWCASE_LISTING("Loaded a LDP for a Showcase Listing"),
    SELECTED_SRP_BASIC_LISTING("Loaded a LDP for a Basic Listing"),

    /**
     * LDP_SAVE_LISTING holds ordinal 34, the case that returns "saved_listing". That label belongs
     * to this constant and not to SAVED_LISTING below at 38, which gets null.
     */
    LDP_SAVE_LISTING("Save a Listing"),
    /**
     * Promoted saves (35) and icon clicks (36) are kept apart from plain LDP saves. A count of all
     * LDP saves has to add these constants itself.
     */
    PROMOTED_LDP_SAVE_LISTING("Save a Promoted Listing"),
    LDP_SAVE_LISTING_CLICK("Save a listing icon on LDP clicked"),

    /**
     * SRP_SAVE_LISTING through SRP_SAVE_LISTING_CLICK take ordinals 37 to 40. None of them is a
     * case in getAlternativeLabel.
     */
    SRP_SAVE_LISTING("Save a Listing on the SRP"),
    SAVED_LISTING("Save a Listing on the SRP Rewrite"),
    PROMOTED_SRP_SAVE_LISTING("Save a Promoted Listing on the SRP"),
    SRP_SAVE_LISTING_CLICK("Save a listing icon on SRP clicked"),

    /**
     * Ordinals 41 and 42 give "shared_listing_via_email" and "shared_listing" respectively. The
     * labels say "shared" where the constant names say SHARE.
     */
    SHARE_LISTING_VIA_EMAIL("Share a listing via EMail"),
    SHARE_LISTING("User tapped a share button"),
    /**
     * SHARE_LISTING_IMPRESSION carries the same description text as SHARE_LISTING, so a
     * description can't be mapped back to a single constant. Compare the constants, not their
     * text.
     */
    SHARE_LISTING_IMPRESSION("User tapped a share button"),
    /**
     * SELECT_SHARE_TARGET and its _CANCEL partner are separate values. A share sheet closed
     * without a choice is reported through the second constant rather than by a flag.
     */
    SELECT_SHARE_TARGET("Select the target app to share"),
    SELECT_SHARE_TARGET_CANCEL("Cancel the sharesheet flow"),
    PROMOTED_LDP_SHARE("Promoted LDP share"),
    /**
     * APP_OPEN (47), CONTACT_PROPERTY (48) and SEARCH (49) close the range getAlternativeLabel
     * covers. Ordinal 49 is the highest case in that switch, so every constant from
     * SEARCH_BY_ID_TEMP onward returns null there.
     */
    APP_OPEN("Open the APP"),
    CONTACT_PROPERTY("Contact a Property"),
    SEARCH("Performed a search"),
    /**
     * SEARCH_BY_ID_TEMP is ordinal 50, the first constant beyond getAlternativeLabel's reach.
     * Reordering from here down leaves the nine labels untouched, though it still renumbers parcel
     * values.
     */
    SEARCH_BY_ID_TEMP("Performed a search by ID _temp"),
    SEARCH_BY_ADDRESS("Performed a search by address"),
    SEARCH_BY_MLS_ID_TEMP("Performed a search by MLS ID _temp"),
    LISTING_IMPRESSION("An impression via the SRP List"),
    PHOTO("Viewed a photo"),
    PHOTO_SWIPE("Swiped a photo"),
    TRANSFER("When clicking the ViewAdvertiserProfile button"),
    GET_DIRECTIONS("Get direction to an address"),
    /**
     * The single quotes inside this description are ordinary characters in a Java string literal
     * and need no escaping.
     */
    PAGE_IMPRESSION("When a 'Page' is loaded, E.g. when the SRP loads a new result set"),
    VIEW_OPEN_HOUSE_DETAILS("Viewing the details of a open house"),
    TEXT_FRIEND("Text a friend"),
    EMAIL_FRIEND("Email a friend"),
    EMAIL_AGENT("Email an agent"),
    EMAIL_OPT_IN("User opt-ins to emails"),
    /**
     * The flood-details group gives each tappable element of that screen its own constant, eight
     * in all from the impression through the feedback link. Tracking another link on that screen
     * means adding another constant.
     */
    FLOOD_DETAILS_IMPRESSION("An impression when Flood Details screen is Launched"),
    FLOOD_DETAILS_INSURANCE_CLICK("User taps on any insurance quote present on flood details screen"),
    FLOOD_DETAILS_FIRST_STREET_LINK_CLICK("User taps on first street url link on flood details screen"),
    FLOOD_DETAILS_COVERAGE_DROPDOWN_CLICK("User changes dropdown coverage option on flood details screen"),
    FLOOD_DETAILS_LEARN_MORE_FEMA_LINK_CLICK("User taps on learn more fema link on flood details screen"),
    FLOOD_DETAILS_LEARN_DIFFERENCE_AND_HOW_TO_PROTECT_PROPERTY_LINK_CLICK("User taps learn difference and how to protect on flood details screen"),
    FLOOD_DETAILS_QUESTION_CONCERNS_LINK_CLICK("User taps questions or concerns on flood details screen"),
    FLOOD_DETAILS_SUBMIT_FEEDBACK_LINK_CLICK("User taps submit your question or feedback on flood details screen"),
    /**
     * Lead channels are split by medium: email, phone and text each have a constant. Buy,
     * high-value buy and agent-profile email leads are further separate values.
     */
    LEAD_EMAIL("Lead via Email"),
    BUY_LEAD("Lead buy action related"),
    HIGH_VALUE_BUY_LEAD("High value lead buy action related"),
    AGENT_PROFILE_LEAD_EMAIL("Lead via Agent profile consumer intent form"),
    LEAD_PHONE("Lead via Phone"),
    LEAD_TEXT("Lead via Text"),
    /**
     * Description length has no limit in this enum, and nothing here shortens or trims a
     * description before getDescription returns it.
     */
    PROMOTED_LDP_TOUR_REQUEST("User has clicked the 'Request tour' button in the 'Schedule a tour' screen from the LDP and it was a promoted listing"),
    TABLET_TOP_SECTION_CONTACT_AGENT_BUTTON("Click on tablet top section call-to-action button"),
    SHARE_SOCIAL_MEDIA("Share a listing on social media"),

    /**
     * SAVE_SEARCH and SEARCH_SAVED are distinct ordinals (81 and 82) despite the similar wording.
     * SAVED_SEARCH_LOAD_STARTED takes 83, and SAVE_SEARCH_REWRITE after the next comment follows
     * at 84.
     */
    SAVE_SEARCH("User saved a search"),
    SEARCH_SAVED("Search was saved"),
    SAVED_SEARCH_LOAD_STARTED("Saved search load started"),

    //refined search save flow
    SAVE_SEARCH_REWRITE("User saved a search rewrite"),

    /**
     * SAVED_SEARCHES (85) is the menu button. SAVED_SEARCH_CLICK and DELETE_SAVED_SEARCH further
     * down are separate values for the screen it opens.
     */
    SAVED_SEARCHES("User tapped the Saved Searches button in menu"),
    REGISTRATION("Registered a new user"),
    SOCIAL_REGISTRATION("User signed in or signed out using social media"),
    /**
     * SIGN_IN and SIGN_OUT pair up, but sign-out also has forced, legacy and provider-specific
     * variants just below. SIGN_OUT and one of those variants have word-for-word the same
     * description, so only the constant tells them apart.
     */
    SIGN_IN("User signed in"),
    SIGN_OUT("User signed out"),
    FORCED_SIGN_OUT("User forcefully signed out"),
    AUTH_LEGACY_SIGN_OUT("User sign out"),
    AUTH_AUTH0_SIGN_OUT("User signed out"),
    /**
     * Password reset is spread across three constants: this button press, LOADED_FORGOT_PASSWORD
     * in rentals onboarding, and AUTH_RESET_PASSWORD_ERROR among the auth failures.
     */
    FORGOT_PASSWORD("User has pressed the forgot password button"),
    /**
     * AUTH_SCREEN_VIEWED and AUTH_CANCEL bracket a visit to the auth screen. A cancel is its own
     * action rather than the absence of a sign-in.
     */
    AUTH_SCREEN_VIEWED("User viewed auth screen"),
    AUTH_CANCEL("User closed auth screen without logging in or signing up"),
    /**
     * The reset and quick-filter clicks here are separate from TAP_QUICK_FILTER in the SRP filter
     * group below. The two quick-filter constants hold different ordinals.
     */
    SEARCH_FILTERS_RESET_CLICK("User clicks Reset button in Filters screen"),
    QUICK_FILTER_CLICK("User clicks Quick Filters buttons in SRP screen"),
    SIGNUP_SKIP_BUTTON("User taps on skip button on sign up screen"),
    //Contacted Listings
    CONTACTED_LISTINGS_VIEW_LISTING("User tapped a contacted listing in Contacted Listings"),
    /**
     * openScreen events
     */
    MENU_TAP_RECENT_LISTINGS("User tapped recent listings option in the menu"),
    /**
     * Each menu entry gets its own MENU_TAP_* constant, counting up from MENU_TAP_RECENT_LISTINGS
     * at ordinal 100. The generic MENU_TAP after the closing doc block is a distinct value at 118.
     */
    MENU_TAP_ASSIGNED_AGENT("User tapped your assigned agent option in the menu"),
    MENU_TAP_HIDDEN_LISTINGS("User tapped hidden listings option in the menu"),
    MENU_TAP_SAVED_LISTINGS("User tapped saved listings option in the menu"),
    MENU_TAP_SAVED_SEARCHES("User tapped saved searches option in the menu"),
    MENU_TAP_NOTIFICATION("User tapped notification option in the menu"),
    MENU_TAP_CONTACTED_LISTINGS("User tapped contacted listings option in the menu"),
    /**
     * Screen impressions for contacted, recent and saved listings are separate from the menu taps
     * that open those screens. One visit through the menu can therefore yield both a tap and an
     * impression constant.
     */
    CONTACTED_LISTINGS_SCREEN_IMPRESSION("Load SRP for contacted listings"),
    /**
     * The two *_RETRIEVAL_WITH_MAPI constants mark which source a list came from, not which screen
     * showed it. Like every constant here, they are plain values with no behaviour attached.
     */
    CONTACTED_LISTINGS_RETRIEVAL_WITH_MAPI("Retrieved contacted listings from mapi fallback code"),
    SAVED_LISTINGS_RETRIEVAL_WITH_MAPI("Retrieved saved listings from mapi fallback code"),

    MENU_TAP_START_NEW_SEARCH("User tapped the start new search button in menu"),
    MENU_TAP_FOR_RENT("User tapped the for-rent button in menu"),
    MENU_TAP_FOR_SALE("User tapped the for-sale button in menu"),
    MENU_TAP_RECENTLY_SOLD("User tapped the recently sold button in menu"),
    RECENT_LISTINGS_SCREEN_IMPRESSION("Load SRP for recent listings"),
    /**
     * SETTINGS_PAGE_LOAD and NOTIFICATION_SETTINGS_PAGE_LOAD are separate values. CLICKED_SETTINGS
     * further down is a third constant for reaching settings.
     */
    SETTINGS_PAGE_LOAD("User loaded the settings menu page in menu"),
    NOTIFICATION_SETTINGS_PAGE_LOAD("User loaded the notification settings screen"),
    /**
     * The javadoc tool attaches the doc block after this constant to MENU_TAP, the constant that
     * follows it, not to this one.
     */
    SAVED_LISTINGS_SCREEN_IMPRESSION("Load SRP for saved listings"),
    /**
     * End of openScreen events generic menu tap event
     */
    MENU_TAP("User tapped a menu"),
    /**
     * RECENT_SEARCHES_CLICK is ordinal 119, the first constant after MENU_TAP.
     */
    RECENT_SEARCHES_CLICK("User tapped a recent search in their Recent Searches"),
    /**
     * Each SRP control here has its own constant: drawing a polygon, sorting, and widening the
     * radius. SRP_CLEAR_POLYGON and SEARCH_REDUCE_RADIUS further down are the matching opposite
     * actions, at unrelated ordinals.
     */
    SRP_SELECT_DRAW_SEARCH("User wants to draw a search polygon"),
    SRP_TAP_SORT("User is selecting a Sort option"),
    SRP_TAP_INCREASE_RADIUS_BUTTON("Increase the search radius on the SRP"),

    /**
     * The "once" in LDP_EDIT_MORTGAGE_RATES_ONCE lives in its name only. Nothing in this enum
     * limits how often any constant is sent.
     */
    LDP_EDIT_MORTGAGE_RATES_ONCE("User has edited the Mortgage rates"),
    LDP_TAP_MORTGAGE_RATES("User wanted to get Mortgage rates"),
    LDP_CONTACT_PROPERTY("User contacted a property from the LDP"),
    LDP_WEBLINK_CLICK("User clicks on a weblink in the LDP"),
    AGENT_PROFILE_OR_BROKER_WEBLINK_CLICK("User clicks on the agent profile or broker weblink in the LDP"),
    LDP_ADDITIONAL_INFO_DISPLAYED("Additonal Info Displayed"),
    LDP_LEAD_FORM_VIEWED("Lead Form Viewed"),
    LEAD_FORM_EMPTY_LEAD_GUID_VU("lead form empty lead guid vu"),
    /**
     * LDP map entry points get one constant per entry (view map, noise, schools, static image),
     * plus one for the options button. The MAP_OPTIONS_* constants near the end cover the options
     * flow itself.
     */
    LDP_VIEW_MAP_ENTRY_POINT("User clicked View Map entry point on LDP"),
    LDP_NOISE_MAP_ENTRY_POINT("User clicked Noise Map entry point on LDP"),
    LDP_SCHOOL_MAP_ENTRY_POINT("User clicked See All Schools entry point on LDP"),
    LDP_MAP_STATIC_IMAGE_ENTRY_POINT("User clicked Map Static Image entry point on LDP"),
    LDP_MAP_OPTIONS_CLICK("User clicked Options button on LDP map"),
    /**
     * Whether a filter change found results is encoded as two constants rather than a field. The
     * code that ran the search has to pick one from its own result check.
     */
    FILTERS_CHANGE_CRITERIA_SEARCH_RETURNS_RESULTS("User changed filters and got results"),
    FILTERS_CHANGE_CRITERIA_SEARCH_RETURNS_NO_RESULTS("User changed the filters and got no results"),
    FOR_SALE_LDP_LISTING_PROVIDER_IMPRESSION("User viewed the listing provider module in the LDP"),

    LISTING_NOTIFICATION_DISPLAYED("A push notification has been sent"),

    //Filter actions on SRP
    TAP_FILTER("User tapped on Filter in SRP"),
    /**
     * TAP_FILTER, TAP_QUICK_FILTER and TAP_NAVIGATION share the SRP but are separate values.
     * FILTERS_BUTTON_CLICK near the end is yet another constant for a filters button.
     */
    TAP_QUICK_FILTER("User tapped on quick filter in SRP"),
    TAP_NAVIGATION("User tapped on navigation item in SRP"),

    // MOBOTO event
    FILTER_SEARCH_BAR_CLICK("User tapped on the search bar at the top of the filters page"),

    /**
     * The three VIEW_*_SRP_RESULTS constants differ only in which view holds the results (map,
     * list or hybrid). The caller picks the constant from its current view.
     */
    VIEW_MAP_SRP_RESULTS("User tapped View Results from Filter and search results are on map"),
    VIEW_LIST_SRP_RESULTS("User tapped View Results from Filter and search results are on list"),
    VIEW_HYBRID_SRP_RESULTS("User tapped View Results from Filter and search results are on hybrid view"),


    CHROMECAST_VIEW_IMAGE("Viewed a image via ChromeCast"),
    /**
     * CAROUSEL_AD_CLICK and TIER1_AD_CLICK are separate ad clicks. The AD_LOADING, AD_IMPRESSION
     * and AD_FAILING constants near the end have no tie to them in this enum.
     */
    CAROUSEL_AD_CLICK("Clicked on the Ad in the Photo Carousel"),
    TIER1_AD_CLICK("Clicked on the tier1 Ad in the LDP"),
    LAUNCH_STREETVIEW("Launch Streetview"),
    PIN_CLICK("Clicked on a map pin"),
    /**
     * CLICKED_FOR_RENT and CLICKED_RECENTLY_SOLD are apart from MENU_TAP_FOR_RENT and
     * MENU_TAP_RECENTLY_SOLD above, so each of these pairs spans two ordinals.
     */
    CLICKED_FOR_RENT("Clicked the for rent button"),
    CLICKED_RECENTLY_SOLD("Clicked the Recently Sold"),
    /**
     * This constant is for a tap on a notification outside the app's own screens.
     * NOTIFICATION_ON_CLICK under the next comment is a separate value for the in-app
     * notifications screen.
     */
    NOTIFICATION_CARD_SELECTED("User tapped on the notification from notifications drawer/locked screen"),
    //Notifications screen and smart notification[Notifications screen is accessed from bell icon]
    NOTIFICATION_ON_CLICK("User tapped on the notification"),
    /**
     * Delete and undo-delete are two constants. An undone delete therefore shows up as one of each
     * rather than as a withdrawn event.
     */
    NOTIFICATION_DELETE("User slides to delete notification"),
    NOTIFICATION_UNDO_DELETE("User tapped on Undo button on Snackbar"),
    SMART_NOTIFICATION_SEARCH_ITEM_CLICK("User tapped on recommended notification search item in notification history screen"),
    /**
     * The notifications screen has separate constants for its impression, its settings button and
     * its scroll depth. The depth value itself is not held by Action.
     */
    NOTIF_SCREEN_IMPRESSION("Screen impression notification"),
    NOTIF_SCREEN_SETTINGS_CLICK("Notifications screen settings click"),

    NOTIFICATION_SCREEN_SCROLL_DEPTH("Notification screen scroll depth tracking"),
    /**
     * Recommended and saved searches each have a click constant and a delete constant, four values
     * in all.
     */
    DELETE_RECOMMENDED_SEARCH("User deletes/unsaves recommended search"),
    DELETE_SAVED_SEARCH("User deletes/unsaves saved search"),
    RECOMMENDED_SEARCH_CLICK("User clicked recommended search from recommended searches screen"),
    SAVED_SEARCH_CLICK("User clicked saved search from saved searches screen"),

    /**
     * SLIDE_PANEL_CLOSE and SLIDE_PANEL_OPEN are not neighbours. OPEN comes eighteen ordinals
     * after CLOSE, so neither can be derived from the other by adding or subtracting one.
     */
    HYBRID_VIEW_CLICK("The hybrid view has been chosen"),
    SLIDE_PANEL_CLOSE("The slide panel has been closed"),

    /**
     * View Results from the search editor and from the quick filter are two constants. Opening the
     * editor and expanding the radius are two more, all distinct from the SRP_TAP_* controls
     * above.
     */
    SEARCH_EDITOR_VIEW_RESULTS("View Results has been clicked from the Search Editor"),
    QUICK_FILTER_VIEW_RESULTS("View Results has been clicked from the Quick Filter"),
    SEARCH_EXPAND_RADIUS("Expand Search Radius has been clicked"),
    SEARCH_EDITOR_OPENED("Search Editor (filter dialog) has been opened"),
    BUTTON_NEARBY_SEARCH("Search Nearby"),
    SRP_CLEAR_POLYGON("Clear the search polygon"),
    SEARCH_NO_RESULTS("No results found from search"),
    /**
     * Rental and for-sale searches have separate PERFORM_* constants, and PERFORM_SEARCH_BY_TYPE
     * below is a third. The generic SEARCH at ordinal 49 is yet another value.
     */
    PERFORM_RENTAL_SEARCH("A rental search has been performed"),
    PERFORM_FOR_SALE_SEARCH("A for sale search has been performed"),
    SHARE_EMAIL("Share via Email"),
    SUBMIT_LEAD("Submit a Lead"),
    CHROMECAST_CONNECT("Connect to a Chromecast device"),
    MAP_ZOOM("Zoom the map"),
    /**
     * CLICKED_LOGOUT adds to the several sign-out constants above. The enum gives no rule for
     * which of them a given logout uses.
     */
    CLICKED_LOGOUT("User logged out"),
    /**
     * Promoted taps are split by surface: map pin, map card and list card. Each has its own
     * constant, separate from PROMOTED_LISTING_CARD_CLICK near the top.
     */
    TAP_ON_PROMOTED_MAP_PIN("Tapped on a promoted map pin"),
    TAP_ON_PROMOTED_MAP_CARD("Tapped on a promoted map card"),
    TAP_ON_PROMOTED_LIST_SRP_CARD("Tapped on a promoted list srp card"),
    SLIDE_PANEL_OPEN("Open the slip panel"),
    PERFORM_SEARCH_BY_TYPE("Perform a search by type"),
    /**
     * EMAIL_LEAD and LEAD_EMAIL in the lead group above are different constants with different
     * ordinals despite the swapped words.
     */
    EMAIL_LEAD("An email lead"),
    AREA_HOMES_CLICKED("LDP Area Homes Clicked"),

    /**
     * Tour scheduling errors are split into two back ends plus a lead-submission failure, three
     * constants with no shared field.
     */
    SCHEDULE_TOUR_UNITY_ERROR("Schedule tour unity error"),
    SCHEDULE_TOUR_JEPSEN_ERROR("Schedule tour jepsen error"),
    SCHEDULE_TOUR_UNITY_LEAD_SUBMISSION_ERROR("Schedule tour unity lead submission error"),

    SIMILAR_HOMES_CLICKED("LDP Similar Homes Clicked"),

    /**
     * UNSAVE_LISTING is a single value with no surface. The save constants above are split by LDP,
     * SRP and promoted, so saves and unsaves don't pair one to one.
     */
    UNSAVE_LISTING("Unfavorite a listing"),
    /**
     * Each CLICKED_* menu action here has its own constant, apart from the ACCOUNT_MENU_*
     * constants further down that name similar destinations.
     */
    CLICKED_ACCESSIBILITY("User clicked the accessibility menu"),
    CLICKED_LIST_A_RENTAL("User clicked the list a renal in the menu"),
    CLICKED_SUBMIT_FEEDBACK("User requested to submit feedback"),
    CLICKED_RATE_APP("User went to rate application"),
    CLICKED_SETTINGS("User clicked the settings menu"),
    SEARCH_REDUCE_RADIUS("User reduced search radius"),


     //Onboarding Tracking
     LOADED_ONBOARDING_SIGNIN("Started the Onboarding Signin screen"),
     /**
      * The extra indentation on this onboarding run has no effect. These constants number on from
      * SEARCH_REDUCE_RADIUS like any others.
      */
     CLICKED_SEARCH_RESULTS("Clicked the Search Results button"),
     ONBOARDING_SKIP("Skip the Onboarding Section"),
     LOADED_BEDS_PAGE("Loaded the Beds Page (Onboarding)"),

     //Rentals Onboarding
     ONBOARDING_STARTED("Rentals Onboarding Started"),
     /**
      * Rentals onboarding loads get one constant per step. LOADED_SELECT_NONE, LOADED_CONFIRM_NONE
      * and LOADED_SELECT_BOTH put the notification choice into the constant itself rather than
      * into a value.
      */
     LOADED_CREATE_ACCOUNT("Loaded the Create Account section (Rentals Onboarding)"),
     LOADED_FORGOT_PASSWORD("Loaded the Forgot Password section (Rentals Onboarding)"),
     LOADED_SELECT_LOCATION("Loaded the Select Location section (Rentals Onboarding)"),
     LOADED_LOCATION("Loaded the Location section (Rentals Onboarding)"),
     LOADED_PRICE_RANGE("Loaded Price Range section (Rentals Onboarding)"),
     LOADED_CONFIRM_NONE("User confirmed no notifications (Rentals Onboarding)"),
     LOADED_NOTIFICATION_PAGE("Notification Selection (Rentals Onboarding)"),
     LOADED_SELECT_NONE("Selected no notifications (Rentals Onboarding)"),
     LOADED_SELECT_BOTH("Full notifications (Rentals Onboarding)"),
     LOADED_PETS_PAGE("Loaded the pets selection (Rentals Onboarding)"),

    /**
     * ACTIVITY_OPEN is a single constant for any activity launch. Which activity it was is not
     * part of Action.
     */
    ACTIVITY_OPEN("A RealtorActivity has been launched"),
    /**
     * Legacy, current, boundary and refined searches each have a separate completion constant.
     * REFINED_SEARCH_PERFORMED_NOT_SAVED splits the refined case by whether the search was saved.
     */
    LEGACY_SEARCH_PERFORMED("A search was performed in legacy search"),
    SEARCH_PERFORMED("A search has been performed"),
    SEARCH_BOUNDARY_EVENT("A search boundary event has been performed"),
    MAP_PINS_RENDERED_COMPLETE_EVENT("The map pins has been rendered"),
    REFINED_SEARCH_PERFORMED("Refined Search Performed"),
    REFINED_SEARCH_PERFORMED_NOT_SAVED("Refined Search not yet saved Performed"),

    // Performance tracking
    PERFORMANCE_INITIAL_LAUNCH("Time from launch to first search being populated"),
    /**
     * These performance constants name a timed span, but Action holds only a description. The
     * measured duration has to travel outside the constant.
     */
    PERFORMANCE_SEARCH("Time from starting a search to search being populated"),
    PERFORMANCE_LISTING_DETAIL_LAUNCH("Time from tapping a listing in SRP until loaded in LDP"),

    //Location Services tracking
    USER_WITHOUT_LOCATION_SERVICES("User has no location services"),
    /**
     * Location services are reported as two constants, without and with. The enum has no third
     * value for an unknown state.
     */
    USER_WITH_LOCATION_SERVICES("User has location services enabled"),

    // May also like tracking
    MAY_ALSO_LIKE_IMPRESSION("An impression of May also like screen"),
    /**
     * This is a separate value from MAY_ALSO_LIKE_IMPRESSION for the same kind of screen when it
     * follows a new-home-plan lead, so a count of all such impressions must add both.
     */
    YMAL_NEW_HOME_PLAN_IMPRESSION("An impression of May also like screen shown after new home plan lead submission"),

    //Installable Appips
    INSTALL_PROMPT_FROM_FAVORITE_ICON("Install Prompt is shown after user tapped the favorite icon"),

    /**
     * Heat-map toggles get one constant per surface, layer and state. SRP has crime, noise, flood
     * and wildfire, each with on, off and off-from-legend. LDP has crime, noise and flood only, so
     * code that builds a constant from surface and layer can't assume every combination exists.
     */
    TURN_ON_SRP_CRIME_HEAT_MAP("Turn on srp crimes heat map"),
    TURN_OFF_SRP_CRIME_HEAT_MAP("Turn off srp crimes heat map"),
    TURN_OFF_SRP_CRIME_HEAT_MAP_FROM_LEGEND("Turn off srp crimes heat map from legend"),
    TURN_ON_LDP_CRIME_HEAT_MAP("Turn on ldp crime heat map"),
    TURN_OFF_LDP_CRIME_HEAT_MAP("Turn off ldp crime heat map"),
    TURN_OFF_LDP_CRIME_HEAT_MAP_FROM_LEGEND("Turn off ldp crime heat map from legend"),

    /**
     * The SRP noise, flood and wildfire triples follow the crime pattern: 4 layers × 3 states
     * gives the 12 SRP heat-map constants, though crime's triple is declared apart from the other
     * three.
     */
    TURN_ON_SRP_NOISE_HEAT_MAP("Turn on srp noise heat map"),
    TURN_OFF_SRP_NOISE_HEAT_MAP("Turn off srp noise heat map"),
    TURN_OFF_SRP_NOISE_HEAT_MAP_FROM_LEGEND("Turn off srp noise heat map from legend"),
    TURN_ON_SRP_FLOOD_HEAT_MAP("Turn on srp flood heat map"),
    TURN_OFF_SRP_FLOOD_HEAT_MAP("Turn off srp flood heat map"),
    TURN_OFF_SRP_FLOOD_HEAT_MAP_FROM_LEGEND("Turn off srp flood heat map from legend"),
    TURN_ON_SRP_WILDFIRE_HEAT_MAP("Turn on srp wildfire heat map"),
    TURN_OFF_SRP_WILDFIRE_HEAT_MAP("Turn off srp wildfire heat map"),
    TURN_OFF_SRP_WILDFIRE_HEAT_MAP_FROM_LEGEND("Turn off srp wildfire heat map from legend"),

    /**
     * The LDP noise and flood triples join the LDP crime triple above for 3 layers × 3 states = 9
     * LDP heat-map constants.
     */
    TURN_ON_LDP_NOISE_HEAT_MAP("Turn on ldp noise heat map"),
    TURN_OFF_LDP_NOISE_HEAT_MAP("Turn off ldp noise heat map"),
    TURN_OFF_LDP_NOISE_HEAT_MAP_FROM_LEGEND("Turn off ldp noise heat map from legend"),
    TURN_ON_LDP_FLOOD_HEAT_MAP("Turn on ldp flood heat map"),
    TURN_OFF_LDP_FLOOD_HEAT_MAP("Turn off ldp flood heat map"),
    TURN_OFF_LDP_FLOOD_HEAT_MAP_FROM_LEGEND("Turn off ldp flood heat map from legend"),

    /**
     * Schools and satellite layers have only on and off, with no from-legend variant, on both SRP
     * and LDP: 2 layers × 2 surfaces × 2 states = 8 constants.
     */
    TURN_ON_SRP_SCHOOLS_MAP_LAYER("Turn on srp schools map layer"),
    TURN_OFF_SRP_SCHOOLS_MAP_LAYER("Turn off srp schools map layer"),
    TURN_ON_LDP_SCHOOLS_MAP_LAYER("Turn on ldp schools map layer"),
    TURN_OFF_LDP_SCHOOLS_MAP_LAYER("Turn off ldp schools map layer"),

    TURN_ON_SRP_SATELLITE_MAP_LAYER("Turn on srp satellite map layer"),
    TURN_OFF_SRP_SATELLITE_MAP_LAYER("Turn off srp satellite map layer"),
    TURN_ON_LDP_SATELLITE_MAP_LAYER("Turn on ldp satellite map layer"),
    TURN_OFF_LDP_SATELLITE_MAP_LAYER("Turn off ldp satellite map layer"),
    // User EMAIL and Notification[InApp and Push] preferences
    EMAIL_SETTINGS_FREQ_PREFERENCE("Email preference on Notification settings"),
    INAPP_NOTIFICATION_SETTING_PREFERENCE("InApp preference on Notification settings"),
    PUSH_NOTIFICATION_SETTINGS_FREQ_PREFERENCE("Push notification preference on Notification settings"),

    //Privacy and Data Settings
    SETTINGS_PRIVACY_DATA_OPT_OUT_ON("Toggle opt out to true"),
    SETTINGS_PRIVACY_DATA_OPT_OUT_OFF("Toggle opt out to false"),
    SETTINGS_DO_NOT_SELL_OPT_OUT_ON("Confirm opt out in confirmation activity"),
    SETTINGS_DO_NOT_SELL_OPT_OUT_OFF("Cancel opt out in confirmation activity"),
    SETTINGS_DO_NOT_SELL_MODAL_IMPRESSION("When the user navigates to the opt out confirmation screen"),

    //Commute
    COMMUTE_BUTTON_TAP("Tapped Commute link"),
    COMMUTE_USE_CURR_LOCATION_TAP("Tapped Use My Current Location in the commute time dialog"),
    COMMUTE_CALCULATE("Auto Calculate triggered in the commute time dialog when user selected address"),
    COMMUTE_CALCULATE_APPLY("Tapped Apply in the commute time dialog"),
    COMMUTE_CALCULATE_CANCEL("Tapped Cancel in the commute time dialog"),
    /**
     * Calculated commute times form a grid of four travel modes (driving, transit, walking,
     * bicycling) by two flags (with traffic, using current location): 4 × 2 × 2 = 16 constants.
     * For example, walking with traffic from the current location is
     * COMMUTE_CALC_WALKING_WITH_TRAFFIC_CURR_LOCATION, and each of the 16 holds its own ordinal.
     */
    COMMUTE_CALC_DRIVING("Calculated commute time in driving mode"),
    COMMUTE_CALC_TRANSIT("Calculated commute time in transit mode"),
    COMMUTE_CALC_WALKING("Calculated commute time in walking mode"),
    COMMUTE_CALC_BICYCLING("Calculated commute time in bicycling mode"),

    COMMUTE_CALC_DRIVING_WITH_TRAFFIC("Calculated commute time with traffic in driving mode"),
    COMMUTE_CALC_TRANSIT_WITH_TRAFFIC("Calculated commute time with traffic in transit mode"),
    COMMUTE_CALC_WALKING_WITH_TRAFFIC("Calculated commute time with traffic in walking mode"),
    COMMUTE_CALC_BICYCLING_WITH_TRAFFIC("Calculated commute time with traffic in bicycling mode"),

    /**
     * Every block of four in this grid lists the modes in the same order: driving, transit,
     * walking, bicycling. A mode's position within a block therefore matches across all four
     * blocks.
     */
    COMMUTE_CALC_DRIVING_CURR_LOCATION("Calculated commute time in driving mode using current location"),
    COMMUTE_CALC_TRANSIT_CURR_LOCATION("Calculated commute time in transit mode using current location"),
    COMMUTE_CALC_WALKING_CURR_LOCATION("Calculated commute time in walking mode using current location"),
    COMMUTE_CALC_BICYCLING_CURR_LOCATION("Calculated commute time in bicycling mode using current location"),

    COMMUTE_CALC_DRIVING_WITH_TRAFFIC_CURR_LOCATION("Calculated commute time with traffic in driving mode using current location"),
    COMMUTE_CALC_TRANSIT_WITH_TRAFFIC_CURR_LOCATION("Calculated commute time with traffic in transit mode using current location"),
    COMMUTE_CALC_WALKING_WITH_TRAFFIC_CURR_LOCATION("Calculated commute time with traffic in walking mode using current location"),
    COMMUTE_CALC_BICYCLING_WITH_TRAFFIC_CURR_LOCATION("Calculated commute time with traffic in bicycling mode using current location"),

    /**
     * The commute search panel is a separate flow from the dialog above. Extras has keys named
     * COMMUTE_SEARCH_TRAVEL_TIME_VALUE and COMMUTE_SEARCH_TRAFFIC_SWITCH_VALUE beside these, and
     * the constants themselves carry no value.
     */
    COMMUTE_SEARCH_SEARCH_BY_COMMUTE_TIME("Tapped Search By Commute Time on Search Panel"),
    COMMUTE_SEARCH_TRAVEL_TIME("Tapped travel time option between 10-60 on Commute Search Panel"),
    COMMUTE_SEARCH_TRAFFIC_SWITCH("Switched With Traffic on Commute Search Panel"),
    COMMUTE_SEARCH_CANCEL("Tapped Cancel/Up/Back on Commute Search Panel"),
    COMMUTE_SEARCH_GO("Tapped Go on Commute Search Panel"),
    // Start Instant App tracking events
    LDP_INSTALL_BUTTON_CLICK("User has clicked on the Install button in Instant App"),
    /**
     * Install prompts are split by what triggered them: the button, a favorite attempt, or a hide
     * attempt on the LDP. A matching set for the SRP list follows.
     */
    LDP_INSTALL_FROM_FAVORITE("User tried to favorite listing in Instant App"),
    LDP_INSTALL_FROM_HIDDEN_LISTING("User tried to hide listing in Instant App"),
    LDP_MY_HOME("User has clicked on Track My Home Value button on the LDP"),
    //SRP LIST tracking
    SRP_LIST_EXPLICIT_INSTALL_BUTTON_CLICK("User has clicked on explicit Install button on SRP List"),
    /**
     * The SRP list has install constants for the explicit button and for three blocked actions
     * (favorite, search bar, save search). SRP_LIST_SEARCH_BAR_CLICK is a plain search-bar tap.
     */
    SRP_LIST_INSTALL_FROM_FAVORITE("User tried to favorite listing in SRP List and clicked on Install btn"),
    SRP_LIST_INSTALL_FROM_SEARCH_BAR("User tried to search location on SRP List and clicked on Install btn"),
    SRP_LIST_INSTALL_FROM_SAVE_SEARCH("User tried to save search on SRP List and clicked on Install btn"),
    SRP_LIST_SEARCH_BAR_CLICK("User tried to search location(click on top toolbar) on SRP List"),

    //srp List Lead submission
    SRP_LEAD_FORM_CLOSE_BUTTON_CLICK("User has clicked on SRP lead form close button"),
    SRP_LIST_CARD_LEAD_BUTTON_CLICK("User has clicked on SRP list card lead button"),
    SRP_MAP_CARD_LEAD_BUTTON_CLICK("User has clicked on SRP map card lead button"),

    FIREBASE_INIT_ERROR("An error initializing FireBase (Expected on IA 7.X releases)"),
    /**
     * These two share their names with constants in Extras. Outside Action they must be written
     * Action.SEARCH_RECOGNIZED_PATH_SEGMENTS and Action.Extras.SEARCH_RECOGNIZED_PATH_SEGMENTS,
     * which are different types and never equal.
     */
    SEARCH_RECOGNIZED_PATH_SEGMENTS("SRP search deep links recognized path segments"),
    SEARCH_UNRECOGNIZED_PATH_SEGMENTS("SRP search deep links unrecognized path segments"),

    LDP_SIMILAR_HOMES_CARD_CLICK("User has clicked on LDP similar homes module card"),
    DEFAULT_URL_LAUNCHED("Srp is launched via 'default url' method, so probably resort to last search"),
    /**
     * The _PROP variant is a second constant for the same click. The count its description
     * mentions is not held by Action.
     */
    YMAL_REQ_MORE_DETAILS_BTN_CLICK("User has clicked on LDP you might also like request more details button"),
    YMAL_REQ_MORE_DETAILS_BTN_CLICK_PROP("User has clicked on LDP you might also like request more details button with included count"),
    GET_PREAPPROVED_BUTTON_YMAL_CLICK("User has clicked the Get Pre-Approved button in YMAL page"),

    /**
     * Photo-gallery lead and add-agent buttons are separate values from the PHOTO_GALLERY_*
     * navigation constants further down.
     */
    LDP_PHOTO_GALLERY_LEAD_BUTTON_CLICK("User has clicked on LDP photo gallery lead button"),
    LDP_PHOTO_GALLERY_RMN_ADD_AGENT_BUTTON_CLICK("User has clicked on LDP photo gallery Add as my agent button"),

    /**
     * The monthly-cost card has separate constants for edit, calculator open, pre-approval, rate
     * check and recalculation. MONTHLY_COST_CALC_* further down adds two more from the calculator
     * itself.
     */
    MONTHLY_COST_EDIT_BUTTON_CLICK("User has clicked the Edit button in Monthly Cost card"),
    MORTGAGE_CALCULATOR_MODAL("User has opened Mortgage Calculator"),
    GET_PREAPPROVED_BUTTON_CLICK("User has clicked the Get Pre-Approved button in Monthly Cost card"),
    CHECK_RATES_BUTTON_CLICK("User has clicked the Check Rates button in Monthly Cost card"),
    MONTHLY_COST_RECALCULATED("Whenever a field is modified, a recalculation will happen"),

    // Journey Experience Launch
    FHA_MODULE_IMPRESSION("FHA card module impression"),
    USDA_MODULE_IMPRESSION("USDA card module impression"),
    VETERANS_MODULE_IMPRESSION("Veterans card module impression"),
    FHA_CARD_CTA_CLICK("FHA card cta click"),
    USDA_CARD_CTA_CLICK("USDA card cta click"),
    DPA_MODULE_IMPRESSION("DPA card module impression"),
    DPA_CARD_CTA_CLICK("DPA card cta click"),
    GET_PRE_APPROVED_CTA_CLICK("Top section get pre approved button click"),
    VETERANS_BOTTOM_CARD_IMPRESSION("Veteran and Military homebuyers card impression"),
    VETERANS_BOTTOM_CARD_LEARN_MORE_CLICK("Veterans card learn more cta click"),
    VETERANS_BOTTOM_CARD_CTA_CLICK("Veterans bottom card cta click"),
    VETERANS_CARD_VU_CTA_CLICK("Veterans card vu cta click"),

    //Instant App Landing Page
    IA_LANDING_PAGE_LOAD("Instant App landing page opened"),
    /**
     * Instant-app landing constants split the page load from two navigation buttons on the LDP:
     * see more homes and up to SRP.
     */
    IA_LDP_SEE_MORE_HOMES_BUTTON_CLICK("User clicked See More Homes button on IA LDP"),
    IA_LDP_UP_TO_SRP_BUTTON_CLICK("User clicked Up Navigation button on IA LDP after directly landing on LDP"),

    SIMILAR_HOMES_SHOWN("Similar homes shown for a listing"),
    LDP_LEAD_CTA_EMAIL("Clicked on LDP Email"),
    //floorplan and key facts details
    FLOORPLAN_DETAILS_VIEW_LEAD_CTA_EMAIL("Clicked on Floorplan Contact or Check availability button"),
    FEATURE_DETAILS_VIEW_LEAD_CTA_EMAIL("Clicked on key facts details Ask a question button"),
    LDP_PHOTO_CAROUSEL_LEAD_CTA_EMAIL("Clicked on photo carousel email cta button"),
    LDP_PHOTO_CAROUSEL_LEAD_CTA_PHONE("Clicked on photo carousel phone cta button"),
    LDP_ADDITIONAL_INFO_SECTION_LEAD_CTA_PHONE("Clicked on Addition info phone number"),
    LDP_NEIGHBORHOOD_SECTION_LEAD_CTA_EMAIL("Clicked on Neighborhood card contact a local agent button"),

    /**
     * Open-house and office-hours constants separate the module impression from two
     * schedule-showing clicks, one inline and one in the bottom footer.
     */
    LDP_OPEN_HOUSE_INFO_SECTION_MODULE_IMPRESSION("Open house info section module impression"),
    LDP_OPEN_HOUSE_INFO_SECTION_LEAD_CTA_EMAIL("Clicked on schedule a private showing button"),
    LDP_OPEN_HOUSE_BOTTOM_FOOTER("Clicked on schedule a private showing button on bottom footer"),
    LDP_OFFICE_HOURS_LEAD_CTA_EMAIL("Clicked on CTA from Office Hours LDP card"),
    SCHOOL_DETAILS_VIEW_LEAD_CTA_EMAIL("Clicked on school details ask a question button"),
    //MAL/LDP inline lead submission
    LDP_INLINE_LEAD_FORM_SEND_REQ("Clicked on LDP inline email button"),
    LDP_INLINE_LEAD_FORM_CALL("Clicked on LDP inline call button"),
    MAL_LEAD_FORM_VIEW_SEND_REQ("Clicked on mal lead form request more details button"),

    /**
     * Device token and device ID pushes each have a success and a failure constant, four values in
     * all. Their outcome is carried by which constant is used, not by its description.
     */
    DEVICE_TOKEN_REFRESHED("FCM token is refreshed/initially generated"),
    DEVICE_TOKEN_PUSH_TO_SERVER_SUCCESSFUL("FCM token is pushed to app server successfully"),
    DEVICE_ID_PUSH_TO_SERVER_SUCCESSFUL("Braze DeviceId is pushed to app server successfully"),
    DEVICE_ID_PUSH_TO_SERVER_FAILED("Braze DeviceId is pushed to app server successfully"),
    DEVICE_TOKEN_PUSH_TO_SERVER_FAILED("FCM token push attempt to server failed"),
    /**
     * The notification ping, reduction failure and push-token registration outcomes are separate
     * constants. INVALID_BRAZE_NOTIFICATION covers a payload missing either of two ids, as one
     * value.
     */
    BRAZE_NOTIF_PING_RECEIVED("Braze notification ping received"),
    BRAZE_NOTIFICATION_REDUCTION_FAILURE("Braze notification reduction failed"),
    BRAZE_PUSH_TOKEN_REGISTRATION_FAILED("Braze push token registration failed"),
    BRAZE_PUSH_TOKEN_REGISTRATION_SUCCESSFUL("Braze push token registration successful"),
    INVALID_BRAZE_NOTIFICATION("Braze notification payload contains either empty property id or empty property type"),

    /**
     * Properties-collection constants split four errors (fetch, no search data, parse, navigate)
     * from six user actions (single tap, card tap, save, unsave, contact, close).
     */
    PROPERTIES_COLLECTION_FETCH_PROPERTY_CARDS_ERROR("Failed to fetch property cards"),
    PROPERTIES_COLLECTION_NO_SEARCH_DATA("No search data available for properties collection"),
    PROPERTIES_COLLECTION_PARSE_PIDS_JSON_ERROR("Failed to parse pids JSON"),
    PROPERTIES_COLLECTION_NAVIGATE_TO_LDP_ERROR("Failed to navigate to LDP"),
    PROPERTIES_COLLECTION_SINGLE_PID_CLICK("User tapped a single property in the properties collection"),
    PROPERTIES_COLLECTION_CARD_CLICK("User tapped a property card in the properties collection"),
    PROPERTIES_COLLECTION_SAVED_ITEM("User saved a property in the properties collection"),
    PROPERTIES_COLLECTION_UNSAVED_ITEM("User unsaved a property in the properties collection"),
    PROPERTIES_COLLECTION_CONTACT_AGENT_CLICK("User tapped contact agent on a property in the properties collection"),
    PROPERTIES_COLLECTION_CLOSE("User closed the properties collection"),

    /**
     * The braces and path inside this description are literal characters. getDescription returns
     * them unchanged, and nothing here substitutes a member id.
     */
    NO_NOTIFICATIONS_FOUND("No notifications found! searchNotifications(/api/v1/users/{member_id}/alerts) returned 0 results"),

    //LDP cards collapsed and expanded
    TAX_HISTORY_CARD_COLLAPSED("User has collapsed Tax History card"),
    TAX_HISTORY_CARD_EXPANDED("User has expanded Tax History card"),
    MONTHLY_COST_CARD_COLLAPSED("User has collapsed Monthly Cost card"),
    MONTHLY_COST_CARD_EXPANDED("User has expanded Monthly Cost card"),

    /**
     * Veterans-benefit toggles exist in two places, the calculator and the cost-of-ownership card,
     * each with on, off and learn-more. Only cost of ownership has a get-a-quote constant here.
     * The calculator's quote action is MONTHLY_COST_CALC_VETERANS_GET_A_QUOTE further down.
     */
    MONTHLY_COST_CALCULATOR_VETERANS_TOGGLE_ON("User has toggled on Apply veteran benefits in the Monthly Cost Calculator"),
    MONTHLY_COST_CALCULATOR_VETERANS_TOGGLE_OFF("User has toggled off Apply veteran benefits in the Monthly Cost Calculator"),
    MONTHLY_COST_CALCULATOR_VETERANS_LEARN_MORE("User has clicked learn more in the Monthly Cost Calculator"),
    COST_OF_OWNERSHIP_VETERANS_TOGGLE_ON("User has toggled on Apply veteran benefits in the Cost of Ownership card"),
    COST_OF_OWNERSHIP_VETERANS_TOGGLE_OFF("User has toggled off Apply veteran benefits in the Cost of Ownership card"),
    COST_OF_OWNERSHIP_VETERANS_LEARN_MORE("User has clicked learn more in the Cost of Ownership card"),
    COST_OF_OWNERSHIP_VETERANS_GET_A_QUOTE("User has clicked veterans get a quote in the Cost of Ownership card"),
    TOP_MORTGAGE_ESTIMATE_TAPPED("User has tapped on Mortgage Estimate in Top Section card"),

    /**
     * Each LDP card has its own collapse/expand pair. Adding a card means adding two constants,
     * and nothing in Action ties the two together.
     */
    DESCRIPTION_CARD_COLLAPSED("User has collapsed Description card"),
    DESCRIPTION_CARD_EXPANDED("User has expanded Description card"),
    FLOOR_PLAN_CARD_EXPANDED("User has expanded Floor Plan card"),
    FLOOR_PLAN_CARD_COLLAPSED("User has collapsed Floor Plan card"),
    NEIGHBOURHOOD_CARD_COLLAPSED("User has collapsed Neighbourhood card"),
    NEIGHBOURHOOD_CARD_EXPANDED("User has expanded Neighbourhood card"),
    OPEN_HOUSE_CARD_COLLAPSED("User has collapsed Open house card"),
    OPEN_HOUSE_CARD_EXPANDED("User has expanded Open House card"),
    REQUEST_TOUR_CARD_COLLAPSED("User has collapsed Request a Private Tour card"),
    REQUEST_TOUR_CARD_EXPANDED("User has expanded Request a Private Tour card"),
    /**
     * Property history has a card-level pair plus separate SEE MORE/SEE LESS pairs for its price
     * and tax sections and an info pair. These are distinct from the standalone PRICE_HISTORY_CARD
     * and TAX_HISTORY_CARD pairs.
     */
    PROPERTY_HISTORY_CARD_COLLAPSED("User has collapsed Property History card (Price + Tax History)"),
    PROPERTY_HISTORY_CARD_EXPANDED("User has expanded Property History card (Price + Tax History)"),
    PROPERTY_HISTORY_PRICE_COLLAPSED("User has clicked on SEE LESS to collapse Price History"),
    PROPERTY_HISTORY_PRICE_EXPANDED("User has clicked on SEE MORE to expand Price History"),
    PROPERTY_HISTORY_TAX_COLLAPSED("User has clicked on SEE LESS to collapse Tax History"),
    PROPERTY_HISTORY_TAX_EXPANDED("User has clicked on SEE MORE to expand Tax History"),
    PROPERTY_HISTORY_TAX_INFO_COLLAPSED("User has opened Tax History Info"),
    PROPERTY_HISTORY_TAX_INFO_EXPANDED("User has closed Tax History Info"),
    PRICE_HISTORY_CARD_COLLAPSED("User has collapsed Price History card"),
    PRICE_HISTORY_CARD_EXPANDED("User has expanded Price History card"),
    SCHOOLS_CARD_COLLAPSED("User has collapsed Schools card"),
    SCHOOLS_CARD_EXPANDED("User has expanded Schools card"),
    VETERANS_BENEFIT_CARD_COLLAPSED("User has collapsed Veterans Benefit card"),
    VETERANS_BENEFIT_CARD_EXPANDED("User has expanded Veterans Benefit card"),
    SIMILAR_HOMES_COLLAPSED("User has collapsed Similar Homes card"),
    SIMILAR_HOMES_EXPANDED("User has expanded Similar Homes card"),
    OFFICE_HOURS_CARD_COLLAPSED("User has collapsed Office Hours card"),
    OFFICE_HOURS_CARD_EXPANDED("User has expanded Office Hours card"),
    COMMUNITY_OVERVIEW_CARD_COLLAPSED("User has collapsed Community Overview card"),
    COMMUNITY_OVERVIEW_CARD_EXPANDED("User has expanded Community Overview card"),

    //Building page
    BDP_FOR_SALE_UNITS_LDP_CLICKED("Clicked on units for sale browse module card on building page, launches LDP"),
    BDP_FOR_SALE_UNITS_SRP_CLICKED("Clicked on units for sale browse module label on building page, launches SRP"),

    BDP_FOR_RENT_UNITS_LDP_CLICKED("Clicked on units for rent browse module card on building page, launches LDP"),
    BDP_FOR_RENT_UNITS_SRP_CLICKED("Clicked on units for rent browse module label on building page, launches SRP"),

    BDP_RECENTLY_SOLD_UNITS_LDP_CLICKED("Clicked on recently sold browse module card on building page, launches LDP"),
    BDP_RECENTLY_SOLD_UNITS_SRP_CLICKED("Clicked on recently sold browse module label on building page, launches SRP"),

    BDP_OFF_MARKET_UNITS_LDP_CLICKED("Clicked on off market browse module card on building page, launches LDP"),
    BDP_OFF_MARKET_UNITS_SRP_CLICKED("Clicked on off market browse module label on building page, launches SRP"),
    /**
     * The building page has its own contact and inline email/call constants, separate from the
     * LDP_INLINE_* pair above.
     */
    BDP_CONTACT_AGENT_CTA_CLICKED("Clicked on NY building page contact agent button click"),
    BDP_INLINE_LEAD_FORM_SEND_REQ("Clicked on BDP inline email button"),
    BDP_INLINE_LEAD_FORM_CALL("Clicked on BDP inline call button"),

    // Migrations
    DATABASE_MIGRATION_FALLBACK_TRIGGERED("A catastrophic failure occurred on a device during database migration; triggering fallback resetting the database"),

    /**
     * SRP_LIST and SRP_MAP name which view the user is on, as two constants rather than a field.
     */
    SRP_LIST("User is on the SRP List"),
    SRP_MAP("User is on the SRP Map"),
    LEAD_ABANDONMENT("Lead submission abandoned/cancelled on pop up lead dialog"),

    /**
     * Hiding is split by surface and outcome: a limit-reached constant, LDP hide, unhide and undo,
     * and an SRP unhide. There is no SRP hide constant in this group.
     */
    HIDDEN_LISTINGS_MAXIMUM_COUNT_REACHED("The maximum number of hidden listings has been reached"),
    LDP_HIDE_LISTING("Hide a listing in LDP"),
    LDP_UNHIDE_LISTING("Unhide a listing in LDP"),
    LDP_UNDO_HIDE_HOME("Undo hide a home in LDP"),
    SRP_UNHIDE_LISTING("UnHide a listing in SRP"),

    DONOT_FETCH_NOTIFICATION_USER_SIGNED_OUT("Don't fetch notifications if user is neither guest nor active user"),

    // Text lead events
    LDP_LEAD_CTA_TEXT("User has clicked on LDP TEXT lead CTA"),
    TEXT_LEAD_FORM_TEXT_ME("User has clicked on TEXT lead form TEXT ME button"),
    MODULAR_LEAD_FORM_CTA("User has used a cta that opens the modular lead form"),
    EMAIL_SUBMIT_BUTTON_CLICK("User click the submit button in email lead form"),
    TEXT_LEAD_MODAL_IMPRESSION("Submit text lead modal impression on TEXT ME button click"),
    EMAIL_LEAD_MODAL_IMPRESSION("Submit email lead modal impression on EMAIL AGENT/CHECK AVAILABILITY"),
    /**
     * Card clicks from the hidden, recent and saved listing screens are separate values.
     * HIDDEN_LISTINGS_SCREEN_IMPRESSION pairs with the other *_SCREEN_IMPRESSION constants above.
     */
    HIDDEN_LISTINGS_SCREEN_IMPRESSION("Load SRP for hidden listings"),
    HIDDEN_LISTINGS_CARD_CLICK("User has clicked a listing from the hidden listing menu"),
    RECENT_LISTINGS_CARD_CLICK("User has clicked on a card in the Recently Viewed Listings"),
    SAVED_LISTINGS_CARD_CLICK("User has clicked on a card in the Saved Listings"),
    /**
     * Closing the LDP from the top and pressing its back button are two different constants.
     */
    LDP_CLOSE_BUTTON("User has clicked on the top to close LDP screen"),
    LDP_BACK_BUTTON("User clicked on back button on top of LDP screen"),

    // Feeds events
    FEED_CARD_CLICK("User has clicked feed card on SRP"),
    FEED_CARD_DISMISSED("User has dismissed feed card on SRP"),
    FEED_ITEM_CLICK(""),
    FEED_CARD_VIEW_ALL_CLICK("User has clicked VIEW ALL on the feed SRP card"),
    FEED_CARD_SIDE_NAV_CLICK("User has clicked Updated on the slide menu"),
    FEED_CARD_IMPRESSION("Feed card is shown on SRP"),
    FEED_IMPRESSION("Feed is shown"),
    /**
     * The scroll run has six constants and the view run has eleven, and status change scrolls with
     * no status-change view. The two runs don't line up one to one.
     */
    FEED_OPEN_HOUSE_SECTION_SCROLLED("Feed open house section scrolled horizontally"),
    FEED_STATUS_CHANGE_SECTION_SCROLLED("Feed status change section scrolled horizontally"),
    FEED_PRICE_DROPPED_SECTION_SCROLLED("Feed price dropped section scrolled horizontally"),
    FEED_SEARCHES_SECTION_SCROLLED("Feed searches section scrolled horizontally"),
    FEED_RECOMMENDED_SECTION_SCROLLED("Feed recommended section scrolled horizontally"),
    FEED_HOMES_AROUND_YOU_SCROLLED("Feed homes around you section scrolled horizontally"),
    FEED_OPEN_HOUSE_SECTION_VIEWED("Feed open house section viewed"),
    FEED_NOW_SOLD_VIEWED("Feed now sold section viewed"),
    FEED_NOW_PENDING_CONTINGENT_SECTION_VIEWED("Feed now pending or contingent section viewed"),
    FEED_PRICE_DROPPED_SECTION_VIEWED("Feed price dropped section viewed"),
    KASADA_PRELOAD_FAILURE("Kasada preloader failed to initialize"),
    FEED_SEARCHES_SECTION_VIEWED("Feed searches section viewed"),
    FEED_RECOMMENDED_SECTION_VIEWED("Feed recommended section viewed"),
    FEED_PRICE_FILTER_SECTION_VIEWED("Feed price filter section viewed"),
    FEED_NEIGHBORHOOD_SECTION_VIEWED("Feed neighborhood section viewed"),
    FEED_HOMES_AROUND_YOU_SECTION_VIEWED("Feed homes around you section viewed"),
    FEED_HOMES_IN_CITIES_SECTION_VIEWED("Feed homes in cities section viewed"),
    FEED_HOMES_IN_BUDGET_SECTION_VIEWED("Feed homes in budget section viewed"),

    // Feed click events
    FEED_NOW_SOLD_CLICK("Feed now sold listing card clicked"),
    FEED_PRICE_REDUCED_LISTING_CLICK("Feed price reduced listing card clicked"),
    FEED_HOME_AROUND_YOU_LISTING_CLICK("Feed homes around you listing card clicked"),
    FEED_NOW_PENDING_CONTINGENT("Feed now pending or contingent listing card clicked"),
    FEED_OPEN_HOUSE_LISTING_CLICK("Feed open house listing card clicked"),
    FEED_RECOMMENDED_HOMES_LISTING_CLICK("Feed recommended homes listing card clicked"),
    FEED_NEIGHBORHOODS_LISTING_CLICK("Feed neighborhoods listing card clicked"),
    FEED_LAST_SEARCH_LISTING_CLICK("Feed last saved or recent search listing card clicked"),
    FEED_SEARCH_CARD_CLICK("Feed search card clicked"),
    FEED_SEARCH_LISTING_CARD_CLICK("Feed search listing card clicked"),
    FEED_RED_DOT_SHOWN("A red dot has been shown to the user that there has been a new update in the sliding panel"),
    /**
     * The feed search bar and its filter button are two constants, apart from
     * SRP_LIST_SEARCH_BAR_CLICK and FILTER_SEARCH_BAR_CLICK elsewhere.
     */
    FEED_SEARCH_BAR_CLICK("Feed search bar clicked"),
    FEED_SEARCH_BAR_FILTER_CLICK("Feed search bar filter button clicked"),
    FEED_BUDGET_SEARCH_CLICK("Feed budget search button clicked"),
    FEED_MINI_SRP_MAP_PIN_CLICK("Feed Mini SRP Map Pin Click"),

    //Updates SRP events
    FEED_SRP_IMPRESSION("An impression is shown on the updates SRP card page"),
    FEED_SRP_MAPVIEW_IMPRESSION("An impression is shown on the updates SRP mapView"),
    FEED_SRP_LISTVIEW_IMPRESSION("An impression is shown on the updates SPR listView"),
    /**
     * Extras has FAILED_NETWORK_REQUEST_IDENTIFIER, NETWORK_REQUEST_FAILURE_CODE and
     * NETWORK_REQUEST_FAILURE_MESSAGE keys named for this failure. The constant itself holds no
     * code or message.
     */
    NETWORK_REQUEST_FAILURE("Network request failed to respond as expected"),

    /**
     * RealtorHotLdpActivity Specific Analytics
     */
    HOT_NOT_SAVED_LDP_LOAD("When hot ldp that is not saved is loaded, this event will be fired"),
    /**
     * View counts stop at four: two, three and four views each have a constant, and none exists
     * for five or more. A caller mapping a count to a constant has nothing to pick above four.
     */
    HOT_LDP_TWO_VIEWS("When hot ldp that is viewed twice, this event will be fired"),
    HOT_LDP_THREE_VIEWS("When hot ldp that is viewed thrice, this event will be fired"),
    HOT_LDP_FOUR_VIEWS("When hot ldp that is viewed four times, this event will be fired"),

    // Keys Facts - School Details
    LDP_SCHOOL_DETAILS_VIEW_SEE_HOMES("See homes in attendance zone clicked"),

    /**
     * LDP Full Screen Map & Mortgage Calculator
     */
    LDP_FULL_SCREEN_MAP_IMPRESSION("LDP full screen map viewed"),
    /**
     * The space before the opening parenthesis on this and the next two constants is legal Java
     * and changes nothing.
     */
    MONTHLY_COST_CALC_GET_PRE_APPROVED ("Get pre approved link is clicked on monthly cost calc"),
    MONTHLY_COST_CALC_VETERANS_GET_A_QUOTE ("Veterans get a quote is clicked on monthly cost calc"),
    SLIDE_MENU_MORTGAGE_LINKS_TOGGLE ("Mortgage option is selected from slide menu"),
    /**
     * Guest-account creation is logged as three steps in order: requested by the client, created
     * on the server, then accepted by the client.
     */
    AMAU_USER_CREATION_REQUESTED("AMAU/Guest user account creation request fired from client"),
    AMAU_USER_CREATION_SUCCESSFUL("AMAU/Guest user account created successfully"),
    AMAU_USER_CREATION_ACCEPTED_ON_CLIENT("AMAU/Guest user account creation response is accepted by client and preference store is updated with guest member id"),

    //Flutter
    FLUTTER_UNSUPPORTED("Fired if flutter is unsupported under this architecture"),
    /**
     * Unsupported and calculator-opened are two separate outcomes. Opening the calculator through
     * other paths uses MORTGAGE_CALCULATOR_MODAL above.
     */
    FLUTTER_MORTGAGE_CALC_OPENED("Fired if flutter mortgage calculator is opened"),

    //Photo Gallery
    PHOTO_GALLERY_LAUNCH("Photo gallery launched from tapping LDP photo carousel"),
    VERTICAL_GALLERY_MODULE_IMPRESSION("Enter Vertical Gallery from LDP"),
    PHOTO_GALLERY_IMAGE_CLICK("Photo gallery image tapped to open full-screen photo carousel"),
    CAROUSEL_RETURN_TO_PHOTO_GALLERY("Exit from full-screen photo carousel to return to photo gallery"),

    //PDP Additional Info Card
    PDP_ADDITIONAL_INFO_SELLER_AGENT("Seller agent name on PDP additional info card is clicked"),
    PDP_ADDITIONAL_INFO_SELLER_OFFICE("Seller office name on PDP additional info card is clicked"),
    PDP_ADDITIONAL_INFO_SELLER_PHONE_NUMBER("Seller phone number on PDP additional info card is clicked"),
    PDP_ADDITIONAL_INFO_BUYER_AGENT("Buyer agent name on PDP additional info card is clicked"),
    PDP_ADDITIONAL_INFO_BUYER_OFFICE("Buyer office name on PDP additional info card is clicked"),
    PDP_ADDITIONAL_INFO_BUYER_PHONE_NUMBER("Buyer phone number on PDP additional info card is clicked"),

    //Photo Gallery Grid/List View
    PHOTO_GALLERY_GRID_TAPPED("Photo Gallery Grid icon tapped"),
    PHOTO_GALLERY_LIST_TAPPED("Photo Gallery List icon tapped"),
    NEW_HOMES_PHOTO_GALLERY_STICKY_FOOTER_CLICK("New Homes Photo Gallery Sticky Footer Click"),
    NEW_HOMES_PHOTO_GALLERY_STICKY_FOOTER_MODAL_IMPRESSION("New Homes Photo Gallery Sticky Footer Modal Impression"),

    //New Homes CDP Events
    NEW_HOMES_COMMUNITY_HOMES_AVAILABLE_CDP_CLICK("New Homes CDP Homes available click"),
    NEW_HOMES_COMMUNITY_HOMES_AVAILABLE_CDP_MODAL_IMPRESSION("New Homes CDP homes available model impression"),
    NEW_HOMES_COMMUNITY_HOMES_AVAILABLE_CARD_IMPRESSION("New Homes CDP homes available card impression"),
    NEW_HOMES_CDP_OFFICE_HOURS_LEAD_CTA_EMAIL("Clicked on CTA from Office Hours CDP card"),

    //Post Connection Experience Events
    SRP_LIST_PCX_BUTTON_CLICK("Contact My Agent button clicked on SRP list for post connection experience"),
    LDP_PCX_BUTTON_CLICK("Contact My Agent button clicked on LDP for post connection experience"),
    SRP_LIST_PCX_MODAL_IMPRESSION("Show post connection experience bottom sheet on SRP List"),
    LDP_PCX_MODAL_IMPRESSION("Show post connection experience bottom sheet on LDP"),
    MENU_PCX_MODAL_IMPRESSION("Show post connection experience from menu"),
    PCX_FOR_SALE_CONVERSION_EVENT("Click on Text/Call/Meet buttons in the bottom sheet for post connection experience"),
    CONNECTED_AGENT_FLAG_EVENT("When user is connected to an Agent through the H2 post connection or when connected user is disconnected from an agent and is assigned none"),
    /**
     * PCX_SCHEDULE_TOUR, PCX_SCHEDULE_TOUR_OR_MEET_CLICK and SCHEDULED_TOUR_CLICK further down are
     * three separate values for scheduling from the modal.
     */
    PCX_SCHEDULE_TOUR("When user taps on 'schedule tour' on the modal, since there is one additional step in agent conversion"),
    /**
     * Request-tour clicks are split by entry path: the plain phase-two screen, after the SRP list,
     * and after the LDP. PCX_FOR_SALE_SCHEDULE_TOUR_EVENT below repeats the first one's
     * description as a different constant.
     */
    PCX_FOR_SALE_REQUEST_TOUR("Click on 'Request Tour' on Schedule a Tour screen as part of the post connection experience phase 2"),
    PCX_SRP_LIST_FOR_SALE_REQUEST_TOUR("Click on 'Request Tour' from flutter after user has passed through the SRP list"),
    PCX_LDP_FOR_SALE_REQUEST_TOUR("Click on 'Request tour' from flutter after the user has passed through the LDP list"),
    PCX_POST_CONNECTED_ABANDONMENT("When the user closes the post connection schedule tour screen without submitting anything (Flutter)"),
    PCX_SHARE_CLICK("Share with agent clicked from share screen"),

    SRP_LIST_TEXT_PCX_BUTTON_CLICK("Click on Text button in the bottom sheet(SRP LIST) for PCX to send message to agent"),
    SRP_LIST_CALL_PCX_BUTTON_CLICK("Click on Call button in the bottom sheet(SRP LIST) for PCX to send message to agent"),
    SRP_LIST_MEET_PCX_BUTTON_CLICK("Click on Meet button in the bottom sheet(SRP LIST) for PCX to send message to agent"),
    SRP_LIST_SCHEDULED_TOUR_CLICK("Click on Schedule tour button in the bottom sheet(SRP LIST) for PCX"),
    PCX_SCHEDULE_TOUR_OR_MEET_CLICK("Click on Schedule tour button OR meet in the bottom sheet for PCX"),
    SRP_LIST_PCX_FOR_SALE_CONVERSION_EVENT("Click on Text/Call/Meet buttons in the bottom sheet(SRP LIST) for PCX"),
    LDP_TEXT_PCX_BUTTON_CLICK("Click on Text button in the bottom sheet(LDP) for PCX to send message to agent"),
    MENU_TEXT_PCX_BUTTON_CLICK("Click on Text button in the bottom sheet(LDP) for PCX to send message to agent"),
    LDP_CALL_PCX_BUTTON_CLICK("Click on Call button in the bottom sheet(LDP) for PCX to send message to agent"),
    MENU_CALL_PCX_BUTTON_CLICK("When user opens up full screen agent profile from drawer menu and then click on Call button "),
    LDP_MEET_PCX_BUTTON_CLICK("Click on Meet button in the bottom sheet(LDP) for PCX to send message to agent"),
    LDP_SCHEDULED_TOUR_CLICK("Click on Schedule tour button in the bottom sheet(LDP) for PCX"),
    LDP_PCX_FOR_SALE_CONVERSION_EVENT("Click on Text/Call/Meet buttons in the bottom sheet for post connection experience"),
    MENU_PCX_FOR_SALE_CONVERSION_EVENT("Click on Text/Call/Meet buttons in the full screen agenr profile for post connection experience from drawer menu"),
    MENU_PCX_ABANDONMENT("When the user opens full screen agent profile from drawer menu but exit bottom sheet without clicking on any CTA"),
    PCX_FOR_SALE_SCHEDULE_TOUR_EVENT("Click on 'Request Tour' on Schedule a Tour screen as part of the post connection experience phase 2"),
    /**
     * Pre-connection tour constants separate the request tap, the screen impression and one other
     * screen's request click.
     */
    PCX_LDP_PRE_REQUEST_TOUR("User taps on 'Schedule Tour' on bottom of LDP for the preconnected experience, OR in tour and: select date OR select Time OR schedule tour selected"),
    PCX_LDP_PRE_MODAL_IMPRESSION("User sees the 'Request Tour screen"),
    PCX_LDP_UNITY_SAT_REQUEST_TOUR_CLICK("User click on'Request tour' cta on unity SAT screen"),
    PCX_MY_AGENT_PAGE_LOAD("When user lands on My agent full screen page"),
    PCX_ASK_MY_AGENT_MODAL_IMPRESSION("When user opens full size ask my agent bottom sheet"),
    PCX_ASK_MY_AGENT_BUTTON_CLICK("User clicks on ask my agent CTA from ldp"),
    /**
     * Change-agent constants split page loads by where the screen opened from (LDP sheet or
     * settings full screen) and clicks by button (close, call coordinator, cancel).
     */
    PCX_CHANGE_AGENT_FROM_BOTTOM_SHEET_BUTTON_CLICK("User clicks on change agent from ask my agent bottom sheet (LDP)"),
    PCX_CHANGE_AGENT_FROM_FULLSCREEN_BUTTON_CLICK("User clicks on change agent from my agent full screen (settings)"),
    PCX_CHANGE_AGENT_FROM_LDP_PAGE_LOAD("When user lands on change agent screen from ask my agent bottom sheet (LDP)"),
    PCX_CHANGE_AGENT_FROM_SETTINGS_PAGE_LOAD("When user lands on change agent screen from my agent full screen (settings)"),
    PCX_CHANGE_AGENT_CLOSE_BUTTON_CLICK("User clicks on close button on change agent screen"),
    PCX_CHANGE_AGENT_CALL_RDC_COORDINATOR_BUTTON_CLICK("User clicks on call homes.example coordinator on change agent screen"),
    PCX_CHANGE_AGENT_CANCEL_CLICK("User clicks on cancel on change agent screen"),

    //BX My Listings Events
    MY_LISTINGS_OPEN("User opens BX My Listings from the side drawer menu"),
    /**
     * My-listings constants repeat actions across four lists: saved, contacted, hidden and
     * recently viewed. Recently viewed has only four (contact, share, map share, map impression),
     * so not every list has every action.
     */
    BX_MY_LISTINGS_SAVED_LISTINGS_CONTACT_AGENT("User taps contact my agent in saved listings in my listings page as part of the BX experience"),
    BX_MY_LISTINGS_SAVED_LISTINGS_MAP_CONTACT_AGENT("User taps contact my agent in saved listings in my listings map as part of the BX experience"),
    BX_MY_LISTINGS_SAVED_LISTINGS_SHARE("User taps share in saved listings in my listings page as part of the BX experience"),
    BX_MY_LISTINGS_SAVED_LISTINGS_MAP_SHARE("User taps share in saved listings in my listings map page as part of the BX experience"),
    BX_MY_LISTINGS_SAVED_LISTINGS_VIEW_LISTING("User taps and launches the LDP from favorite listings as part of the BX experience"),
    BX_MY_LISTINGS_SAVED_LISTINGS_VIEW_LISTING_MAP("User taps and launches the LDP from favorite listings map as part of the BX experience"),
    BX_MY_LISTINGS_SAVED_LISTINGS_MAP_SCREEN_IMPRESSION("User taps on the my listings saved listings page and ends up viewing the map"),
    BX_MY_LISTINGS_SAVED_LISTINGS_UNSAVE("User unsaves listing from the my listings saved listings screen as part of the BX experience"),
    BX_MY_LISTINGS_SAVED_LISTINGS_GO_TO_SEARCHES("User taps on the 'Search Homes' button in my listings saved listings when they have no results as part of the BX experience"),
    /**
     * The property-notes button and its impression share one description. Only the constant
     * separates them.
     */
    SAVED_LISTINGS_GO_TO_PROPERTY_NOTES("User taps on the 'Property Notes' button"),
    SAVED_LISTINGS_GO_TO_PROPERTY_NOTES_IMPRESSION("User taps on the 'Property Notes' button"),
    BX_MY_LISTINGS_SAVED_FILTER_CLICK("User taps on the filter spinner in favorite listings as part of the BX experience"),
    BX_MY_LISTINGS_SAVED_FILTER_PENDING_TOOLTIP_SELECTED("User taps on a tooltip in saved listings as part of the BX experience"),
    BX_MY_LISTINGS_SAVED_FILTER_CLEAR("User taps on clear all filters button as a result of adding too many filters"),
    /**
     * This fetch failure sits inside the contacted-listings group but is a query error, not a user
     * action.
     */
    GET_CONTACTED_LISTING_QUERY_FAILURE("Fetch contacted listing query failed"),
    BX_MY_LISTINGS_CONTACTED_LISTINGS_CONTACT_AGENT("User taps contact my agent in contacted listings in my listings page as part of the BX experience"),
    BX_MY_LISTINGS_CONTACTED_LISTINGS_MAP_CONTACT_AGENT("User taps contact my agent in contacted listings in my listings map as part of the BX experience"),
    BX_MY_LISTINGS_CONTACTED_LISTINGS_SHARE("User taps share in contacted listings in my listings page as part of the BX experience"),
    BX_MY_LISTINGS_CONTACTED_LISTINGS_MAP_SHARE("User taps share in contacted listings in my listings map page as part of the BX experience"),
    BX_MY_LISTINGS_CONTACTED_LISTINGS_VIEW_LISTING("User taps and launches the LDP from contacted listings as part of the BX experience"),
    BX_MY_LISTINGS_CONTACTED_LISTINGS_VIEW_LISTING_MAP("User taps and launches the LDP from contacted listings map as part of the BX experience"),
    BX_MY_LISTINGS_CONTACTED_LISTINGS_MAP_SCREEN_IMPRESSION("User taps on the my listings contacted listings page and ends up viewing the map"),
    BX_MY_LISTINGS_CONTACTED_LISTINGS_GO_TO_SEARCHES("User taps on the 'Search Homes' button in my listings contacted listings when they have no results as part of the BX experience"),
    BX_MY_LISTINGS_CONTACTED_LISTINGS_UNSAVE("User unsaves listing from the my listings contacted listings screen as part of the BX experience"),
    CONTACTED_LISTINGS_GO_TO_PROPERTY_NOTES("User taps on the 'Property Notes' button in my listings contacted listings"),
    BX_MY_LISTINGS_CONTACTED_FILTER_CLICK("User taps on the filter spinner in contacted listings as part of the BX experience"),
    BX_MY_LISTINGS_CONTACTED_FILTER_PENDING_TOOLTIP_SELECTED("User taps on a tooltip in contacted listings as part of the BX experience"),
    BX_MY_LISTINGS_CONTACTED_FILTER_CLEAR("User taps on clear all filters button as a result of adding too many filters"),
    /**
     * A failed contacted-property delete is its own constant, next to the
     * BX_MY_LISTINGS_CONTACTED_LISTINGS_UNSAVE action it may follow.
     */
    BX_MY_LISTINGS_FAILED_DELETING_CONTACTED_PROPERTY("Failed to delete contacted property"),
    BX_MY_LISTINGS_RECENTLY_VIEWED_LISTINGS_CONTACT_AGENT("User taps contact my agent in recently viewed listings in my listings page as part of the BX experience"),
    BX_MY_LISTINGS_RECENTLY_VIEWED_LISTINGS_SHARE("User taps share in recently viewed listings in my listings page as part of the BX experience"),
    BX_MY_LISTINGS_RECENTLY_VIEWED_LISTINGS_MAP_SHARE("User taps share in recently viewed listings in my listings map page as part of the BX experience"),
    BX_MY_LISTINGS_RECENTLY_VIEWED_LISTINGS_MAP_SCREEN_IMPRESSION("User taps on the my listings recent listings page and ends up viewing the map"),
    BX_MY_LISTINGS_HIDDEN_LISTINGS_CONTACT_AGENT("User taps contact my agent in hidden listings in my listings page as part of the BX experience"),
    BX_MY_LISTINGS_HIDDEN_LISTINGS_MAP_CONTACT_AGENT("User taps contact my agent in hidden listings in my listings map as part of the BX experience"),
    BX_MY_LISTINGS_HIDDEN_LISTINGS_SHARE("User taps share in hidden listings in my listings page as part of the BX experience"),
    BX_MY_LISTINGS_HIDDEN_LISTINGS_MAP_SHARE("User taps share in hidden listings in my listings map page as part of the BX experience"),
    BX_MY_LISTINGS_HIDDEN_LISTINGS_VIEW_LISTING("User taps and launches the LDP from recently viewed listings as part of the BX experience"),
    BX_MY_LISTINGS_HIDDEN_LISTINGS_VIEW_LISTING_MAP("User taps and launches the LDP from recently viewed listings map as part of the BX experience"),
    BX_MY_LISTINGS_HIDDEN_LISTINGS_MAP_SCREEN_IMPRESSION("User taps on the my listings hidden listings page and ends up viewing the map"),
    BX_MY_LISTINGS_HIDDEN_LISTINGS_UNSAVE("User unsaves listing from the my listings contacted listings screen as part of the BX experience"),
    BX_MY_LISTINGS_HIDDEN_LISTINGS_GO_TO_SEARCHES("User taps on the 'Search Homes' button in my listings hidden listings when they have no results as part of the BX experience"),
    HIDDEN_LISTINGS_GO_TO_PROPERTY_NOTES("User taps on the 'Property Notes' button in my listings hidden listings"),

    /**
     * Most notes and tours error constants use the lower-cased constant name as their description.
     * The description is still only text and is not looked up by name here.
     */
    FAILED_FETCHING_PROPERTY_NOTES("Network call fails retrieving property notes"),
    RMN_NOTES_FETCH_EXCEPTION("rmn_notes_fetch_exception"),
    RMN_NOTES_UPDATE_EXCEPTION("rmn_notes_update_exception"),
    RMN_NOTES_DELETE_EXCEPTION("rmn_notes_delete_exception"),
    RMN_NOTES_CREATE_EXCEPTION("rmn_notes_create_exception"),
    RMN_TOURS_CANCEL_REQUEST_EXCEPTION("rmn_tours_cancel_request_exception"),
    /**
     * Note actions get one constant per button (tooltip, save, discard, edit, delete), and the
     * create failure has its own.
     */
    BX_MY_LISTINGS_SAVED_SEARCHES_GO_TO_SEARCHES("User taps on the 'Search Homes' button in my listings saved searches when they have no searches as part of the BX experience"),
    BX_MY_LISTINGS_FILTER_SORT_SELECTED("User taps on a filter sort in my listings as part of the BX experience"),
    BX_MY_LISTINGS_FILTER_FILTER_SELECTED("User taps on a filter filter in my listings as part of the BX experience"),
    BX_MY_LISTINGS_NOTE_TOOLTIP_CLICKED("User taps on tooltip in property notes"),
    BX_MY_LISTINGS_NOTE_SAVED_CLICKED("User taps on comment or save in property notes"),
    BX_MY_LISTINGS_NOTE_DISCARD_CLICKED("User taps on discard in property notes"),
    BX_MY_LISTINGS_NOTE_EDIT_CLICKED("User taps on edit in property notes"),
    BX_MY_LISTINGS_NOTE_DELETE_CLICKED("User taps on delete in property notes"),
    BX_MY_LISTINGS_CREATE_PROPERTY_NOTE_FAILURE("Create property note failure"),

    // LDP Notes events
    LDP_NOTES_ICON_CLICK("User clicked notes icon at top of LDP"),
    /**
     * LDP notes split clicks from successes: add and edit each have a click and a success
     * constant, delete has a click and an undo, and no delete success exists.
     */
    LDP_NOTES_ADD_NOTE_CLICK("User clicked Add note button"),
    LDP_NOTES_ADD_NOTE_SUCCESS("User saved a new note successfully"),
    LDP_NOTES_EDIT_CLICK("User clicked edit button on a note"),
    LDP_NOTES_DELETE_CLICK("User clicked delete button on a note"),
    LDP_NOTES_EDIT_SUCCESS("User saved an edited note successfully"),
    LDP_NOTES_DELETE_UNDO_CLICK("User clicked Undo after deleting a note"),

    //Alternatives to Crashlytics logging for Hestia information
    HESTIA_SOCKET_TIMEOUT("Alternative to Crashlytics logging, we log the count of # of Hestia induced timeouts"),
    /**
     * These constants record auth, member-id and timeout conditions as values. Any count their
     * descriptions mention is not held by Action.
     */
    AUTH_TOKEN_UNAVAILABLE("Alternative to Crashlytics logging, we log if auth token is unavailable"),
    PARSER_SEARCH_TOKEN_CHECK("Parser search api call went through an expired token check"),
    MEMBER_ID_UNAVAILABLE("Alternative to Crashlytics logging, we log if memberId is unavailable"),
    UNKNOWN_HESTIA_EXCEPTION("Alternative to Crashlytics logging, we log if we don't know why it failed"),
    SRP_MAP_SEARCH_HERE_BUTTON_CLICK("Click on the search this area buttoon in srp map"),
    /**
     * SCHEDULED_TOUR_CLICK repeats PCX_SCHEDULE_TOUR's description as a different constant with a
     * different ordinal.
     */
    SCHEDULED_TOUR_CLICK("When user taps on 'schedule tour' on the modal, since there is one additional step in agent conversion"),

    /**
     * The hero image, category tab, and tab-info open and close are separate gallery constants.
     * View-more on additional info is one more.
     */
    PHOTO_GALLERY_HERO_IMAGE("Click on hero image on LDP"),
    PHOTO_GALLERY_CAT_TAB("Click on category tab"),
    PHOTO_GALLERY_CAT_TAB_INFO_OPEN("Click on info inside category tab to expand"),
    PHOTO_GALLERY_CAT_TAB_INFO_CLOSE("Click on close on info inside category tab to collapse"),
    LDP_ADDITIONAL_INFO_CAT_VIEW_MORE("Click on view more image a category on additional info screen"),

    //Value prop page
    VALUE_PROP_PAGE_LOAD("When user lands on Value Prop page"),
    /**
     * Slides two to four each have a load constant. VALUE_PROP_PAGE_LOAD is the only other load
     * constant in this group, and get-started and log-in are clicks.
     */
    VALUE_PROP_SLIDE_TWO_LOAD("When user swipes to slide 2 on Value Prop page"),
    VALUE_PROP_SLIDE_THREE_LOAD("When user swipes to slide 3 on Value Prop page"),
    VALUE_PROP_SLIDE_FOUR_LOAD("When user swipes to slide 4 on Value Prop page"),
    VALUE_PROP_GET_STARTED_BUTTON_CLICK("Get Started button clicked on Value Prop Page"),
    VALUE_PROP_LOG_IN_TEXT_CLICK("Login text clicked on Value Prop Page"),

    //Questionnaire One Page
    QUESTIONNAIRE_ONE_PAGE_LOAD("When user lands on Questionnaire One page"),
    /**
     * The questionnaire-one continue, selections and skip constants are separate. What was
     * selected is not part of Action.
     */
    QUESTIONNAIRE_ONE_CONTINUE_BUTTON_CLICK("When user clicks on continue button on Questionnaire One Fragment"),
    QUESTIONNAIRE_ONE_SELECTIONS("When user selects questionnaire one options"),
    QUESTIONNAIRE_ONE_SKIP_BUTTON_CLICK("When user clicks on skip button on Questionnaire One Fragment"),

    //Sell Interstitial Page
    SELL_INTERSTITIAL_PAGE_LOAD("When user lands on Sell Interstitial page"),

    //Questionnaire Claim Home Page
    FTUE_QUESTIONNAIRE_CLAIM_HOME_FOR_SALE_PAGE_LOAD("Claim home from ftue page load - for sale"),
    /**
     * Claim-home page loads come in for-sale and not-for-sale pairs for three pages (claim home,
     * address search, confirmation). The combo page loads add for-sale and for-rent. Next and Skip
     * clicks have one constant each, whatever the sale state.
     */
    FTUE_QUESTIONNAIRE_CLAIM_HOME_NOT_FOR_SALE_PAGE_LOAD("Claim home from ftue page load - not for sale"),
    FTUE_QUESTIONNAIRE_CLAIM_HOME_ADDRESS_SEARCH_FOR_SALE_PAGE_LOAD("Claim home address search from ftue page load - for sale"),
    FTUE_QUESTIONNAIRE_CLAIM_HOME_ADDRESS_SEARCH_NOT_FOR_SALE_PAGE_LOAD("Claim home address search from ftue page load - not for sale"),
    FTUE_QUESTIONNAIRE_CLAIM_HOME_CONFIRMATION_FOR_SALE_PAGE_LOAD("Claim home confirmation from ftue page load - for sale"),
    FTUE_QUESTIONNAIRE_CLAIM_HOME_CONFIRMATION_NOT_FOR_SALE_PAGE_LOAD("Claim home confirmation from ftue page load - not for sale"),
    FTUE_QUESTIONNAIRE_HOME_PROPERTIES_FOR_SALE_PAGE_LOAD("Combo Home properties from ftue page load - for sale"),
    FTUE_QUESTIONNAIRE_HOME_PROPERTIES_FOR_RENT_PAGE_LOAD("Combo Home properties from ftue page load - for rent"),
    FTUE_QUESTIONNAIRE_CLAIM_HOME_EVENT("Event to show the home was successfully claimed"),
    /**
     * A config read failure is its own constant, distinct from the claim-home success event just
     * above.
     */
    FTUE_QUESTIONNAIRE_ERROR_LOADING_FTUE_CONFIG("Ftue config couldn't be read"),
    FTUE_QUESTIONNAIRE_CLAIM_HOME_NEXT_BUTTON_CLICK("User clicked Next button on FTUE ClaimHome question page"),
    FTUE_QUESTIONNAIRE_CLAIM_HOME_SKIP_BUTTON_CLICK("User clicked Skip button on FTUE ClaimHome question page"),

    //Questionnaire No Claim Home Page
    FTUE_QUESTIONNAIRE_LOCATION_FOR_SALE_PAGE_LOAD("When user lands on Search Questionnaire page - for sale"),
    /**
     * Location page loads split by sale state, with separate loads for the claim-home variants and
     * the input page. Back has one constant for the input page only.
     */
    FTUE_QUESTIONNAIRE_LOCATION_FOR_RENT_PAGE_LOAD("When user lands on Search Questionnaire page - for rent"),
    FTUE_QUESTIONNAIRE_LOCATION_FOR_SALE_OR_RENT_CLAIM_HOME_PAGE_LOAD("When user lands on Location Claim Home Questionnaire page - for sale or rent"),
    FTUE_QUESTIONNAIRE_SEARCH_INPUT_FOR_SALE_OR_RENT_CLAIM_HOME_PAGE_LOAD("When user lands on Search Input Claim Home Questionnaire page - for sale or rent"),
    FTUE_QUESTIONNAIRE_LOCATION_INPUT_FOR_SALE_PAGE_LOAD("When user lands on FTUE Input Location page - for sale"),
    FTUE_QUESTIONNAIRE_LOCATION_INPUT_FOR_RENT_PAGE_LOAD("When user lands on FTUE Input Location page  - for rent"),
    FTUE_QUESTIONNAIRE_LOCATION_INPUT_BACK_BUTTON_CLICK("User clicked Back button on FTUE Input Location page"),
    //Search Questionnaire Fragment
    SEARCH_QUESTIONNAIRE_SEARCH_BAR_CLICK("When user clicks on search bar on Questionnaire Search Fragment"),
    /**
     * Suggestion, current-location, continue and skip-to-all-homes clicks are separate values in
     * the search questionnaire.
     */
    SEARCH_QUESTIONNAIRE_SEARCH_SUGGESTION_CLICK("When user clicks on search suggestion on Input Location page"),
    SEARCH_QUESTIONNAIRE_USE_CURRENT_LOCATION_CLICK("When user clicks on use current location Questionnaire Search Fragment"),
    FTUE_QUESTIONNAIRE_LOCATION_CONTINUE_BUTTON_CLICK("User clicked Continue button on Search Questionnaire page"),
    SEARCH_QUESTIONNAIRE_SKIP_AND_SEE_ALL_HOMES_CLICK("When user clicks on Skip and See all homes button on Questionnaire Search Fragment"),

    //Claim home
    CLAIM_HOME_ERROR("When the claim home API does not return any data"),
    /**
     * Claim home and claim home facts each have an empty-data error constant.
     */
    CLAIM_HOME_FACTS_ERROR("When the claim home facts API does not return any data"),

    //OnBoarding Page
    ON_BOARDING_PAGE_LOAD("Fresh installation on-boarding Page Load"),
    /**
     * On-boarding page constants split the load from four clicks: two tabs and two floating
     * buttons.
     */
    ON_BOARDING_PAGE_FOR_SALE_TAB_CLICK("Click for sale tab in on-boarding page"),
    ON_BOARDING_PAGE_FOR_RENT_TAB_CLICK("Click for rent tab in on-boarding page"),
    ON_BOARDING_PAGE_CURRENT_LOCATION_FAB_CLICK("Click the current location button in on-boarding page"),
    ON_BOARDING_PAGE_COMMUTE_FAB_CLICK("Click the commute button in on-boarding page"),
    ASK_ABOUT_THIS_PROPERTY_CLICK("Tap on 'Ask about this property' phone number on LDP"),
    SIMILAR_HOMES_FAVORITE_CLICK("User taps the favorite icon on a similar home card on LDP"),

    /**
     * POST_CONNECTION_ABANDONMENT is separate from PCX_POST_CONNECTED_ABANDONMENT and
     * MENU_PCX_ABANDONMENT above, three distinct abandonment values.
     */
    POST_CONNECTION_ABANDONMENT("When the user opens bottom sheet but exit bottom sheet without clicking on any CTA"),

    //Preference Questionnaire Fragments
    FTUE_QUESTIONNAIRE_PROPERTY_TYPE_FOR_SALE_PAGE_LOAD("FTUE Property Type question page loaded - for sale"),
    /**
     * Preference pages share a pattern of loads per sale state, continue and skip. Property type
     * has selections but no back constant. Beds/baths has both, and price range has back plus a
     * combo load but no selections constant.
     */
    FTUE_QUESTIONNAIRE_PROPERTY_TYPE_FOR_RENT_PAGE_LOAD("FTUE Property Type question page loaded - for rent"),
    FTUE_QUESTIONNAIRE_PROPERTY_TYPE_CONTINUE_BUTTON_CLICK("User clicked Continue button on FTUE Property Type question page"),
    FTUE_QUESTIONNAIRE_PROPERTY_TYPE_SKIP_BUTTON_CLICK("User clicked Skip button on FTUE Property Type question page"),
    FTUE_QUESTIONNAIRE_PROPERTY_TYPE_SELECTIONS("FTUE Property Type selections have been made"),

    FTUE_QUESTIONNAIRE_BEDS_BATHS_FOR_SALE_PAGE_LOAD("FTUE Beds Baths question page loaded - for sale"),
    FTUE_QUESTIONNAIRE_BEDS_BATHS_FOR_RENT_PAGE_LOAD("FTUE Beds Baths question page loaded - for rent"),
    FTUE_QUESTIONNAIRE_BEDS_BATHS_CONTINUE_BUTTON_CLICK("User clicked Continue button on FTUE Beds Baths question page"),
    FTUE_QUESTIONNAIRE_BEDS_BATHS_SKIP_BUTTON_CLICK("User clicked Skip button on FTUE Beds Baths question page"),
    FTUE_QUESTIONNAIRE_BEDS_BATHS_BACK_BUTTON_CLICK("User clicked Back button on FTUE Beds Baths question page"),
    FTUE_QUESTIONNAIRE_BEDS_BATHS_SELECTIONS("FTUE Beds Baths selections have been made"),

    FTUE_QUESTIONNAIRE_PRICE_RANGE_COMBO_PAGE_LOAD("FTUE Price Range Combo question page loaded"),
    FTUE_QUESTIONNAIRE_PRICE_RANGE_FOR_SALE_PAGE_LOAD("FTUE Price Range question page loaded - for sale"),
    FTUE_QUESTIONNAIRE_PRICE_RANGE_FOR_RENT_PAGE_LOAD("FTUE Price Range question page loaded - for rent"),
    FTUE_QUESTIONNAIRE_PRICE_RANGE_CONTINUE_BUTTON_CLICK("User clicked Continue button on FTUE Price Range question page"),
    FTUE_QUESTIONNAIRE_PRICE_RANGE_SKIP_BUTTON_CLICK("User clicked Skip button on FTUE Price Range question page"),
    FTUE_QUESTIONNAIRE_PRICE_RANGE_BACK_BUTTON_CLICK("User clicked Back button on FTUE Price Range question page"),

    @Deprecated AUTH_EMAIL_PWD_GRANT_LOGIN_FAILED("When password grant type request fails for email sign in"),
    @Deprecated AUTH_DEVICE_GRANT_LOGIN_FAILED("When device grant type request fails for device identifier authentication"),
    @Deprecated AUTH_GOOGLE_GRANT_LOGIN_FAILED("When provider Google id token grant type request fails for Google sign in/sign up"),
    @Deprecated AUTH_FACEBOOK_GRANT_LOGIN_FAILED("When provider Facebook id token grant type request fails for Facebook sign in/sign up"),


    /**
     * AUTH_GET_PREFERENCE_ERROR below carries this deprecated constant's description without the
     * annotation. Using that one draws no deprecation warning.
     */
    @Deprecated AUTH_GET_PREFERENCE_FAILED("Fetching of user preferences/settings using access token failed"),
    /**
     * Migration outcomes are split per sign-in kind (email, device, and two social providers).
     * Email and both social kinds have a logout-user constant, but the device kind has only failed
     * and successful.
     */
    AUTH_EMAIL_PWD_MIGRATION_FAILED("Migration of existing user to new auth system fails for email sign in"),
    AUTH_EMAIL_PWD_MIGRATION_LOGOUT_USER("Logout user when email migration fails"),
    AUTH_EMAIL_PWD_MIGRATION_SUCCESSFUL("Migration of existing user to new auth system succeeds for email sign in"),
    /**
     * Token expiry and refresh failure lead to separate logout constants. Refresh failure is
     * further split by regular or guest user.
     */
    AUTH_TOKEN_EXPIRED_LOGOUT_USER("Refresh token is expired, logout the user and take to login screen"),
    AUTH_REFRESH_FAIL_LOGOUT_REGULAR_USER("Auth token refresh failed, logout the user and take to login screen"),
    AUTH_REFRESH_FAIL_LOGOUT_GUEST_USER("Auth token refresh failed, logout the user"),
    AUTH_GET_PREFERENCE_EMPTY_RESPONSE("Fetching of user preferences/settings using access token returned empty response"),

    AUTH_DEVICE_GRANT_MIGRATION_FAILED("Migration of existing guest user to new auth system fails for device identifier authentication"),
    AUTH_DEVICE_GRANT_MIGRATION_SUCCESSFUL("Migration of existing guest user to new auth system succeeds for device identifier authentication"),

    AUTH_GOOGLE_MIGRATION_FAILED("Migration of existing Google signed in user to new auth system fails"),
    AUTH_GOOGLE_MIGRATION_SUCCESSFUL("Migration of existing Google signed in user to new auth system succeeds"),
    AUTH_GOOGLE_SILENT_SIGN_IN_SUCCESSFUL("Silently sign in Google logged in user before migrating to new auth system to get the fresh/latest id token"),
    AUTH_GOOGLE_SILENT_SIGN_IN_FAILED("Silent sign in Google logged in user failed"),
    AUTH_GET_PREFERENCE_SUCCESSFUL("Fetching of user preferences/settings using access token succeeded"),
    AUTH_GET_PREFERENCE_ERROR("Fetching of user preferences/settings using access token failed"),
    AUTH_GOOGLE_MIGRATION_LOGOUT_USER("Logout user when Google migration fails"),

    AUTH_FACEBOOK_MIGRATION_FAILED("Migration of existing Facebook signed in user to new auth system fails"),
    AUTH_FACEBOOK_MIGRATION_SUCCESSFUL("Migration of existing Facebook signed in user to new auth system succeeds"),
    AUTH_FACEBOOK_MIGRATION_LOGOUT_USER("Logout user when Facebook migration fails"),

    /**
     * Unidentifiable users, invalid sign-in responses and launch-time refresh are four separate
     * diagnostic constants in the auth group.
     */
    AUTH_UNIDENTIFIABLE_SIGNED_USER("Previously signed/registered in user(via mostly social login), token is expired or not active any more"),
    AUTH_UNIDENTIFIABLE_USER_TYPE("Old user where we are unable to identify whether they are active/guest user"),
    AUTH_INVALID_SIGN_IN_RESPONSE("Sign in or Sign up response doesn't contain member id"),
    AUTH_DATA_REFRESH_ON_LAUNCH("Data refresh on launch of app with authentication tokens"),

    /**
     * Grant logins have a success constant per kind. The matching failures are the deprecated
     * *_GRANT_LOGIN_FAILED constants above and the *_ERROR constants below, which reuse several of
     * the same descriptions.
     */
    AUTH_EMAIL_PWD_GRANT_LOGIN_SUCCESSFUL("When password grant type request succeeds with email sign in"),
    AUTH_DEVICE_GRANT_LOGIN_SUCCESSFUL("When device grant type request succeeds for device identifier authentication"),
    AUTH_GOOGLE_GRANT_LOGIN_SUCCESSFUL("When provider Google id token grant type request succeeds for Google sign in/sign up"),
    AUTH_FACEBOOK_GRANT_LOGIN_SUCCESSFUL("When provider Facebook id token grant type request succeeds for Facebook sign in/sign up"),
    AUTH_SIGN_UP_SUCCESS("When user successfully signs up"),
    AUTH_AUTH0_SIGN_IN_SUCCESS("When user successfully log in via Auth0"),
    AUTH_AUTH0_SIGN_UP_SUCCESS("When user successfully sign up via Auth0"),
    AUTH_AUTH0_RENEW_SUCCESS("When Auth0 token renewal success"),
    AUTH_DEVICE_ERROR("Migration of existing guest user to new auth system fails for device identifier authentication"),
    AUTH_GOOGLE_ERROR("When provider Google id token grant type request fails for Google sign in/sign up"),
    AUTH_FACEBOOK_ERROR("When provider Facebook id token grant type request fails for Facebook sign in/sign up"),
    AUTH_EMAIL_SIGN_IN_ERROR("When password grant type request fails for email sign in"),
    AUTH_EMAIL_SIGN_UP_ERROR("When password grant type request fails for email sign up"),
    /**
     * Authorization, renewal and credential retrieval failures are three constants, beside the
     * success constants just above.
     */
    AUTH_AUTH0_AUTHORIZATION_ERROR("When user can't login/signup via Auth0"),
    AUTH_AUTH0_RENEW_ERROR("When Auth0 token renewal fails"),
    AUTH_AUTH0_CREDENTIALS_RETRIEVAL_ERROR("When Auth0 SecureCredentialsManager fails to retrieve stored credentials"),
    /**
     * This refresh error and AUTH_TOKEN_REFRESH_START/SUCCESS further down together describe the
     * refresh flow across three ordinals far apart.
     */
    AUTH_TOKEN_REFRESH_ERROR("Refresh token is not present"),
    AUTH_RESET_PASSWORD_ERROR("Error generated when trying to reset password"),

    LDP_COMMUNITY_VIDEO_TOUR_CLICK("User clicked on Community Details card video tour button on a New Home Plan LDP"),
    REORDER_FILTER("Reorder Filter in the Filter Screen"),

    DEEP_LINK_REDIRECTION_FAILED("Failed to redirect marketing emails"),

    /**
     * The v2 sheet has one impression per sheet state: peek, half and full. The button click is a
     * single constant whatever the state.
     */
    PCX_V2_PEEK_MODAL_IMPRESSION("Show post connection experience on PCX v2 bottom sheet peek"),
    PCX_V2_HALF_MODAL_IMPRESSION("Show post connection experience on PCX v2 bottom sheet half"),
    PCX_V2_FULL_MODAL_IMPRESSION("Show post connection experience on PCX v2 bottom sheet full"),
    PCX_BUTTON_CLICK("Button clicked on for post connection experience"),

    LDP_PHOTO_FIRST_3D_TOUR("Click on hero image 3d tour button on LDP Photo First"),
    LDP_PHOTO_FIRST_VIRTUAL_TOUR("Click on hero image virtual tour button on LDP Photo First"),
    MINIMUM_SCHOOL_RATING("set the minimum school rating"),

    /**
     * Public school rating on and off are a pair, while MINIMUM_SCHOOL_RATING just above is a
     * single value. The rating chosen is not held by Action.
     */
    TURN_ON_SCHOOL_RATING("Turn on public school rating"),
    TURN_OFF_SCHOOL_RATING("Turn off public school rating"),

    /**
     * Opened, dismissed and received are three separate notification outcomes.
     * NOTIFICATION_DIRECT_OPEN, NOTIFICATION_RECEIVED and NOTIFICATION_DISMISSED near the end are
     * another three distinct values.
     */
    BRAZE_NOTIF_OPENED("When a push notification is clicked by the user"),
    BRAZE_NOTIF_DISMISSED("When a push notification is dismissed (swiped away) by the user"),
    BRAZE_NOTIF_RECEIVED("when a push notification arrives"),
    FLOOD_FACTOR_LEARN_MORE("Click on Learn More on the listing flood card"),

    //Account Menu events
    ACCOUNT_MENU_NOTIFICATIONS("Notifications selected from account menu"),
    /**
     * Each account-menu entry has its own constant, so a new entry needs a new constant rather
     * than a parameter.
     */
    ACCOUNT_MENU_GIVE_US_FEEDBACK("Send Us Feedback selected from account menu"),
    ACCOUNT_MENU_MONTHLY_COST_CALCULATOR("Monthly cost calculator selected from account menu"),
    ACCOUNT_MENU_HOW_MUCH_CAN_I_AFFORD("Affordability calculator selected from account menu"),
    ACCOUNT_MENU_GET_PRE_APPROVED("Get Pre-Approved selected from account menu"),
    ACCOUNT_MENU_CHECK_MORTGAGE_RATES("Check Mortgage Rates selected from account menu"),
    ACCOUNT_MENU_CHECK_VETERANS_BENEFITS("Check Veterans Benefits selected from account menu"),
    ACCOUNT_MENU_CHECK_HOME_EQUITY_RATES("Check Home Equity Rates selected from account menu"),
    ACCOUNT_MENU_LIST_A_RENTAL("List a Rental selected from account menu"),
    ACCOUNT_MENU_MANAGE_RENTALS("Manage Rentals selected from account menu"),
    ACCOUNT_MENU_PRIVACY_AND_DATA("Privacy & Data selected from account menu"),
    ACCOUNT_MENU_TERMS_OF_USE("Terms of Use selected from account menu"),
    ACCOUNT_MENU_UPDATES("Updates selected from account menu"),
    ACCOUNT_MENU_RATE_THIS_APP("Rate This App selected from account menu"),
    ACCOUNT_MENU_ABOUT("About homes.example selected from account menu"),
    ACCOUNT_MENU_ACCESSIBILITY("Accessibility selected from account menu"),
    ACCOUNT_MENU_THIRD_PARTY_LICENSES("Third Party Licenses selected from account menu"),
    ACCOUNT_FIND_A_REALTOR("Find a realtor link clicked"),
    ACCOUNT_MENU_SELL_MY_HOME("Sell My Home clicked from account menu"),
    ACCOUNT_RENT_OR_BUY_CALCULATOR("Rent or Buy Calculator from account menu"),
    ACCOUNT_MENU_ESTIMATE_MY_HOME_VALUE("Estimate My Home Value clicked from account menu"),
    ACCOUNT_MENU_COMPARE_AGENTS("Compare agents clicked from more menu"),
    ACCOUNT_MENU_HOME_BUYING_CHECKLIST("Showing the home buying checklist selected from account menu"),
    /**
     * BOTTOM_NAVIGATION_TAP sits among the account-menu constants but is one generic value for any
     * bottom tab. The RMN_BOTTOM_NAV_* constants near the end are per-tab values.
     */
    BOTTOM_NAVIGATION_TAP("User tapped a bottom navigation item"),
    ACCOUNT_MENU_SIGN_IN("User clicks login on more menu"),
    ACCOUNT_MENU_SIGN_UP("User clicks signup on more menu"),
    /**
     * Delete account has a click constant and separate success and failure outcomes, three values
     * in all.
     */
    ACCOUNT_MENU_DELETE_ACCOUNT("User clicks delete account on more menu"),
    DELETE_ACCOUNT_SUCCESS("Delete account success"),
    DELETE_ACCOUNT_FAILURE("Delete account fails"),

    // App launch
    APP_LAUNCH_DELAY("App launch delayed and triggered based on timer"),


    // Co-buyer connections provider
    CO_BUYER_ADD_COLLABORATOR_SAVED_HOMES("Add Collaborator CTA click in Saved Homes tab"),
    /**
     * Accept, decline, withdraw and disconnect each have an action constant and a matching
     * _FAILURE constant. Get and update have only failure constants.
     */
    CO_BUYER_ADD_COLLABORATOR_ACCOUNT("Add Collaborator CTA click in Account screen"),
    CO_BUYER_ACCEPT_CONNECTION("Cobuyer accept connection"),
    CO_BUYER_DECLINE_CONNECTION("Cobuyer decline connection"),
    CO_BUYER_WITHDRAW_CONNECTION("Cobuyer withdraw connection"),
    CO_BUYER_DISCONNECT_CONNECTION("Cobuyer disconnect connection"),
    CO_BUYER_GET_CONNECTION_FAILURE("CoBuyer get connection failure"),
    CO_BUYER_UPDATE_CONNECTION_FAILURE("CoBuyer update connection failure"),
    CO_BUYER_ACCEPT_CONNECTION_FAILURE("Cobuyer accept connection failure"),
    CO_BUYER_DECLINE_CONNECTION_FAILURE("Cobuyer decline connection failure"),
    CO_BUYER_WITHDRAW_CONNECTION_FAILURE("Cobuyer withdraw connection failure"),
    CO_BUYER_DISCONNECT_CONNECTION_FAILURE("Cobuyer disconnect connection failure"),
    CO_BUYER_INVITE_COLLABORATOR_FAILURE("Cobuyer invite collaborator failure"),
    CO_BUYER_DISMISS_CARD("Dismiss cobuyer card/panel from saved homes tab"),
    /**
     * Invite click, invite impression and the invite failure above are three values for one flow.
     */
    CO_BUYER_INVITE_CLICK("User has clicked the send invite button"),
    CO_BUYER_INVITE_IMPRESSION("User has viewed the invite cobuyer screen"),

    // MoveInDatePicker
    DATE_PICKER_CANCEL_CLICK("User has clicked cancel on the move in date picker"),
    DATE_PICKER_SELECTED_CLICK("User has clicked on the move in date picker"),
    DATE_PICKER_CLEARED_CLICK("User has clicked on clear the move in date picker"),
    DATE_PICKER_IMPRESSION("User has viewed the move in date picker"),

    //Off Market Pdp
    LDP_OFF_MARKET_LEAD_CTA_CLICK_ACTION("Free analysis lead button clicked on off market pdp"),
    /**
     * Report-a-problem and the off-market lead CTA are separate LDP constants.
     */
    LDP_MORE_REPORT_A_PROBLEM_BUTTON_CLICKED("More/Report a problem button clicked in LDP"),

    //recently rented Pdp
    FOR_RENT_LDP_QUICKVIEW("User has clicked on rental LDP from search"),
    LDP_RENT_SPECIAL_LINK_CLICKED("Rent Special link clicked in LDP"),
    LDP_RENT_SPECIAL_BOTTOM_SHEET_IMPRESSION("User has viewed the Rent Special bottom sheet in LDP"),
    SRP_FILTERS_3D_TOURS_CLICK("User has clicked the 3D tours only toggle on Filters page"),

    LDP_ILS_SOURCE_LINK_CLICK("User has clicked ILS source link"),
    LDP_FOR_RENT_THREE_D_TOUR_SELECTION("User has clicked on view 3d tour"),
    LDP_FOR_RENT_THREE_D_TOUR_SELECTION_VIEW_TOUR("User has selected 3d tour to view from selection page"),

    /**
     * The My Listings banner has sign-up, log-in and dismiss constants, one per button.
     */
    MY_LISTINGS_CTA_SIGN_UP("The sign up button is pressed on the banner pop up on the My Listings page."),
    MY_LISTINGS_CTA_LOG_IN("The log in button is pressed on the banner pop up on the My Listings page."),
    MY_LISTINGS_CTA_DISMISS("The dismiss button is pressed on the banner pop up on the My Listings page."),

    //Spot Offer
    SPOT_OFFER_CTA_CLICK("Cta button in spot offer section view"),

    AF_DEEP_LINK_SUCCESS("Appsflyer returned a successful response"),
    AF_DEEP_LINK_FAILURE("Appsflyer returned a failure response"),

    YMAL_DISMISS_CLICK("User has clicked to dismiss YMAL screen"),

    //Rent Verified
    LDP_FOR_RENT_VERIFIED_BADGE_CLICKED("User has clicked the Rent Verified Badge in LDP"),
    LDP_FOR_RENT_VERIFIED_BOTTOM_SHEET_IMPRESSION("User has viewed the Rent Verified bottom sheet in LDP"),
    LDP_FOR_RENT_VERIFIED_BOTTOM_SHEET_DISMISSED("User has dismissed the Rent Verified bottom sheet in LDP"),

    // Authentication
    AUTH_TOKEN_REFRESH_START("Auth token refresh starts"),
    AUTH_TOKEN_REFRESH_SUCCESS("Auth token refresh succeeds"),

    /**
     * In-app receipt and push preference updates each have success and failure constants. Device
     * preference updates have only a failure constant.
     */
    IN_APP_NOTIFICATION_RECEIVED_SUCCESS("Notification received success"),
    IN_APP_NOTIFICATION_RECEIVED_FAILED("Notification received failed"),
    PUSH_NOTIFICATION_PREFERENCE_UPDATE_SUCCESS("Push notification preference update success"),
    PUSH_NOTIFICATION_PREFERENCE_UPDATE_FAILED("Push notification preference update failed"),
    PUSH_NOTIFICATION_DEVICE_PREFERENCE_UPDATE_FAILED("Push notification device preference update failed"),
    USER_CHANGES_PUSH_NOTIFICATION_FREQ("User Changes Push Notification Frequency"),
    /**
     * Opted in, opted out and denied are three separate push outcomes. NOTIFICATION_OPT_IN and
     * NOTIFICATION_OPT_OUT near the end are two more values for the settings screen.
     */
    PUSH_NOTIFICATION_OPTED_IN("User opted-in to push notifications"),
    PUSH_NOTIFICATION_OPTED_OUT("User opted-out from push notifications"),
    PUSH_NOTIFICATION_DENIED("User denied push notifications permission"),
    EMAIL_NOTIFICATION_PREFERENCE_UPDATE_SUCCESS("Email notification preference update success"),
    EMAIL_NOTIFICATION_PREFERENCE_UPDATE_FAILED("Email notification preference update failed"),
    USER_CHANGES_EMAIL_NOTIFICATION_FREQ("User Changes Email Notification Frequency"),
    MARKETING_EMAIL_PREFERENCE_UPDATE_FAILED("Marketing email preference settings update failed"),
    USER_CHANGES_MARKETING_EMAIL_NOTIFICATION_FREQUENCY("User Changes Marketing Email Notification Frequency"),
    NOTIFICATION_FETCH_ERROR("Notification fetch error"),
    NOTIFICATION_HISTORY_FETCH_ERROR("Notification history fetch error"),
    BRAZE_NOTIFICATION_OPEN_ERROR("Braze notification open error"),
    SHOW_NOTIFICATIONS_SETTINGS_SCREEN("Show Notifications Settings Screen"),
    /**
     * Device-ID and device-token sends each have success and failure constants. The token pair's
     * descriptions match the ID pair's, so only the constant names separate the four.
     */
    REGISTER_FOR_PUSH_NOTIFICATIONS_SUCCESS("Register for push notifications success"),
    REGISTER_FOR_PUSH_NOTIFICATIONS_FAILED("Register for push notifications failed"),
    SEND_DEVICE_ID_TO_HESTIA_FOR_PUSH_NOTIFICATIONS_SUCCESS("Send Braze device ID to hestia for push notification success"),
    SEND_DEVICE_ID_TO_HESTIA_FOR_PUSH_NOTIFICATIONS_FAILED("Send Braze device ID to hestia for push notification failed"),
    SEND_DEVICE_TOKEN_TO_HESTIA_FOR_PUSH_NOTIFICATIONS_SUCCESS("Send Braze device ID to hestia for push notification success"),
    SEND_DEVICE_TOKEN_TO_HESTIA_FOR_PUSH_NOTIFICATIONS_FAILED("Send Braze device ID to hestia for push notification failed"),
    PUSH_NOTIFICATIONS_RECEIVED("Push notifications received"),
    SILENT_PUSH_NOTIFICATIONS_RECEIVED("Silent push notifications received"),

    // Request more details
    GRAPHQL_SUBMIT_LEAD_MUTATION_SUCCESS("Home lead submission success"),
    GRAPHQL_SUBMIT_LEAD_MUTATION_FAILURE("Home lead submission failure"),
    GRAPHQL_SUBMIT_INQUIRY_CONSENT_MUTATION_FAILURE("Inquiry consent submission failure"),
    GRAPHQL_SUBMIT_INQUIRY_CONSENT_MUTATION_SUCCESS("Inquiry consent submission success"),
    GRAPHQL_GET_SAVED_SEARCHES_QUERY_FAILURE("Get saved searches query failure"),
    GRAPHQL_DELETE_SAVED_SEARCHES_MUTATION_FAILURE("Delete saved searches mutation failure"),
    GRAPHQL_REFRESH_SAVED_SEARCHES_BACKEND_FAILURE("Backend refresh saved searches failure"),
    NEIGHBORHOOD_SEARCH_ERROR("Neighborhood search error"),

    // Home Move Lead Form (V2)
    HOME_LEAD_SUBMIT_CLICK("Lead submit button clicked"),

    // YMAL lead form
    YMAL_REQUEST_DETAILS_CLICK("Lead submit button clicked"),

    /**
     * Moving-lead success and failure are separate from the home-lead pair above. The lead
     * exception below is a third outcome.
     */
    GRAPHQL_SUBMIT_MOVING_LEAD_MUTATION_SUCCESS("Home moving lead submission success"),
    GRAPHQL_SUBMIT_MOVING_LEAD_MUTATION_FAILURE("Home moving lead submission failure"),

    // Lead Submission.
    GRAPHQL_SUBMIT_LEAD_MUTATION_EXCEPTION("Network call returns unsuccessful response"),

    // Check Up Nest
    CHECK_UP_NEST_ELIGIBILITY_ERROR("Check Up nest Eligibility"),

    /**
     * Listing-detail queries have success, failure and exception constants. The get-home query has
     * a failure constant only.
     */
    GRAPHQL_GET_LISTING_DETAIL_QUERY_FAILURE("Get listing detail query failed"),
    GRAPHQL_GET_LISTING_DETAIL_QUERY_SUCCESS("Get listing detail query success"),
    GRAPHQL_GET_LISTING_DETAIL_QUERY_EXCEPTION("Get listing detail query exception"),
    GRAPHQL_GET_HOME_FAILURE("Get home query failed"),

    /**
     * These error constants carry only the operation's name as description. That the call failed
     * is stated by the constant name alone.
     */
    GET_SIMILAR_HOMES_ERROR("Get Similar Homes"),
    GET_COMMUTE_TIME_ERROR("Get Commute Time"),
    CALCULATE_MORTGAGE_ERROR("Calculate Mortgage"),
    GET_MORTGAGE_RATE_ERROR("Get Mortgage Rate"),
    GET_SPOT_OF_OFFER_DATA_ERROR("Get Spot Offer Data"),
    GET_SPOT_OFFER_EVALUATION_DATA_ERROR("Get Spot Offer Evaluation Data"),
    GET_CONSENTING_PARTIES_DATA_ERROR("Get Consenting Parties Data"),
    GET_AGENT_PROFILES_EXCEPTION("Get Agent Profiles has thrown an exception"),
    GET_DPA_DATA_ERROR("Get DPA Data"),
    FIREBASE_CUSTOM_KEY("Legacy Firebase Custom Key -- Deprecated"),
    PDP_LEAD_SUBMISSION_FAILED("PDP lead submission failed"),

    /**
     * The consumer-intent dropdown click is a single value. The option chosen is not held by
     * Action.
     */
    CONSUMER_INTENT_DROPDOWN_CLICK("Consumer intent dropdown click"),

    GALLERY_LISTING_MODEL_CACHE_LOAD("Gallery is loading listing model from cache"),

    /**
     * Rental floor-plan constants split the tab, show-more, thumbnail and email CTA.
     */
    RENTAL_FLOOR_PLAN_TAB_SELECTED("Floor plans tab selected"),
    RENTAL_FLOOR_PLAN_SHOW_MORE_FLOOR_PLANS_CLICK("Show more floor plans click"),
    RENTAL_FLOOR_PLAN_IMAGE_THUMB_NAIL_CLICK("Thumb nail image click"),
    RENTAL_FLOOR_PLAN_LEAD_CTA_EMAIL("Email lead CTA clicked"),

    /**
     * Sellers MVP has page view, CTA click, claim, modal impression and search constants.
     */
    SELLERS_MVP_PAGE_VIEW("Sellers MVP page view"),
    SELLERS_MVP_CTA_CLICK("Sellers MVP CTA clicked"),
    SELLERS_MVP_CLAIM_HOME_EVENT("Sellers MVP user succesfully claimed home"),
    SELLERS_MVP_MODAL_IMPRESSION("Sellers MVP modal impression"),
    SELLERS_MVP_SEARCH("Sellers MVP search"),

    // Demographic Insights
    GET_GEO_STATISTICS_SUCCESS("Get geo statistics succeeded"),
    /**
     * Geo statistics and reverse geocode each have a success/failure pair.
     */
    GET_GEO_STATISTICS_FAILED("Get geo statistics failed"),

    // Reverse Geocode
    REVERSE_GEOCODE_SUCCESS("Reverse geocode succeeded"),
    REVERSE_GEOCODE_FAILED("Reverse geocode failed"),

    // Token encryption
    SET_ENCRYPTED_TOKEN("Set encrypted token"),
    GET_DECRYPTED_TOKEN("Get decrypted token"),
    MIGRATE_TOKENS_TO_ENCRYPTED("Migrate tokens to encrypted"),
    CACHE_TOKEN_EXPIRATION_DATES_FAILED("Cache token expiration dates failed"),

    /**
     * This is a value only. The enum does no thread check itself.
     */
    ILLEGAL_MAIN_THREAD_USAGE("A piece of code intended to run on a background thread is being called on the Android main thread"),

    // Network
    NETWORK_INTERCEPTOR("Network interceptor"),

    // Identity Graph
    IDENTITY_GRAPH_ADD_CLIENT_VISITOR_ID("Add client visitor id"),

    // Agent Profile LeadForm Events
    AGENT_PROFILE_VIEW_PROPOSAL_CLICK("View proposal button click on agent profile card"),
    /**
     * Agent-profile lead constants split the proposal click, CTA click, modal impression and modal
     * close.
     */
    AGENT_PROFILE_LEAD_FORM_CTA_CLICK_ACTION("Connect lead button clicked on agent profile lead form"),
    AGENT_PROFILE_EMAIL_LEAD_MODAL_IMPRESSION("Submit email lead modal impression on Agent profile view proposal"),
    AGENT_PROFILE_LEAD_FORM_MODAL_CLOSE("Close agent profile lead form modal"),

    //OneTapLeadform Events
    ONE_TAP_LEAD_FORM_SAVE_LISTING("favorite a listing on one tap lead form card"),
    /**
     * One-tap lead constants split save, send, card click, modal and module impressions, and
     * rental leads.
     */
    ONE_TAP_LEAD_FORM_SEND_CLICK_ACTION("send button clicked on one tap lead form card"),
    ONE_TAP_LEAD_FORM_LISTING_CLICK("Card clicked on one tap lead form card"),
    ONE_TAP_LEAD_FORM_MODAL_IMPRESSION("Submit lead modal impression on one tap lead screen"),
    ONE_TAP_LEAD_FORM_MODULE_IMPRESSION("Submit lead module impression on one tap lead form card"),
    ONE_TAP_LEAD_FORM_RENTAL_LEAD ("rental lead on one tap lead form card"),

    //Mass Lead submission on Sale property
    MASS_LEAD_RENTAL_LEAD("rental lead on mass lead submission"),
    /**
     * Mass-lead constants cover send, checkbox, property link and the empty-state view-homes
     * button. The rental lead is the constant just above.
     */
    MASS_LEAD_SEND_BUTTON_CLICK("send button clicked on mass lead submission"),
    MASS_LEAD_CHECKBOX_CLICK("checkbox clicked on mass lead submission"),
    MASS_LEAD_PROPERTY_LINK_CLICK("property link clicked on mass lead success modal"),
    MASS_LEAD_VIEW_HOMES_CLICK("view homes button clicked on mass lead empty state"),

    /**
     * The for-sale email form has only a load-error constant here.
     */
    LOAD_FOR_SALE_EMAIL_LEAD_FORM_ERROR("Error loading for sale email lead form data"),

    NOTIFICATION_PRIMER_IMPRESSION ("User sees notification primer screen"),
    /**
     * The primer screen and the OS permission dialog each have impression, accept and decline
     * constants. Their two impression constants share a description.
     */
    NOTIFICATION_PRIMER_NOTIFY_ME_CLICKED ("User clicks on notify me cta"),
    NOTIFICATION_PRIMER_SKIP_NOTIFY_CLICKED ("User clicks on skip notification cta"),
    OS_NOTIFICATION_PERMISSION_DIALOG_IMPRESSION ("User sees notification primer screen"),
    OS_NOTIFICATION_PERMISSION_DIALOG_ALLOW_CLICKED ("User clicks on allow on notification permission dialog"),
    OS_NOTIFICATION_PERMISSION_DIALOG_DONT_ALLOW_CLICKED ("User clicks on don't allow on notification permission dialog"),

    // Post-login Push Primer (Android)
    POST_LOGIN_PUSH_PRIMER_MODAL_IMPRESSION("Post-login push primer modal impression"),
    /**
     * The post-login primer has modal impression, enable, maybe-later, swipe close, OS dialog
     * shown and permission result, six values. The permission result itself is not held by Action.
     */
    POST_LOGIN_PUSH_PRIMER_ENABLE_CLICKED("Post-login push primer enable notifications tapped"),
    POST_LOGIN_PUSH_PRIMER_MAYBE_LATER_CLICKED("Post-login push primer maybe later tapped"),
    POST_LOGIN_PUSH_PRIMER_MODAL_CLOSE("Post-login push primer modal swipe dismissed"),
    POST_LOGIN_PUSH_PRIMER_COMPONENT_IMPRESSION("Post-login push primer OS permission dialog shown"),
    POST_LOGIN_PUSH_PRIMER_SET_PERMISSIONS("Post-login push primer OS permission result"),

    // Encrypted shared preferences
    INITIALIZE_ENCRYPTED_SHARED_PREFERENCES("Initialize encrypted shared preferences"),
    /**
     * Encrypted and token preference initialization are two separate constants.
     */
    INITIALIZE_TOKEN_SHARED_PREFERENCES("Initialize token shared preferences"),

    //Recent Listing Store store
    LEGACY_RECENT_LISTING_STORE_ERROR("The legacy class RecentListingsStore has thrown an exception"),

    //Map Opations Fab
    MAP_OPTIONS_FAB_CLICK("Map options fab clicked"),
    /**
     * Map-options constants split the floating button, apply, legend source, legend close and a
     * manager error.
     */
    MAP_OPTIONS_APPLY_CTA_CLICK("Map options apply cta clicked"),
    MAP_OPTIONS_LEGEND_SOURCE_CLICK("Map options legend source clicked"),
    MAP_OPTIONS_LEGEND_CLOSE_CLICK("Map options legend close button clicked"),
    MAP_OPTIONS_MANAGER_ERROR("MapOptionsManager has thrown an exception"),

    // TOP HAP SDK ERRORS Errors
    TOP_HAP_SDK_ERROR("Errors returned by the TorsaZo SDK"),
    /**
     * The legend error and empty-layer data are separate from the general SDK error above.
     */
    TORSAZO_LEGEND_ERROR("TorsaZo legend error occurred"),
    TORSAZO_LAYER_EMPTY_DATA("No data available for TorsaZo layer"),

    //TOP HAP SDK METRICS
    TOP_HAP_SDK_TILE_METRIC("Custom Event representing the metrics for tile performance returned by TorsaZo SDK"),

    // TorsaZo Promotion
    TOP_HAP_PROMOTION_IMPRESSION("TorsaZo promotion impression"),
    /**
     * The promotion CTA and dismiss are separate values, apart from the promotion impression just
     * above.
     */
    TOP_HAP_PROMOTION_CTA_CLICK("TorsaZo promotion CTA button tapped"),
    TOP_HAP_PROMOTION_DISMISSED_CLICK("TorsaZo promotion dismissed"),
    /**
     * A legend subselection click is one constant, whatever the heat-map layer.
     */
    MAP_LEGEND_SUBSELECTION_CLICK("User clicks on a subselection from a heat map legend dropdown"),

    // Market Insights
    MARKET_HOTNESS_ERROR("MarketHotness error occurred"),
    /**
     * Market insights has a generic error and, per topic, an error or click with modal impression.
     * Housing forecast adds search-homes and full-report clicks and has no error constant.
     */
    MARKET_INSIGHTS_GENERIC_ERROR("Market insights generic error occurred"),
    MARKET_HOTNESS_CLICK("User clicks on MarketHotness"),
    MARKET_HOTNESS_MODAL_IMPRESSION("MarketHotness modal impression"),
    NEIGHBORHOOD_ERROR("A Neighborhood error has occurred"),
    NEIGHBORHOOD_CLICK("User clicks on a Neighborhood"),
    NEIGHBORHOOD_MODAL_IMPRESSION("Neighborhood modal impression"),
    NEIGHBORHOOD_HOMES_CLICK("User clicks on Neighborhood homes"),
    HOUSING_FORECAST_CLICK("User clicks on Housing Forecast"),
    HOUSING_FORECAST_MODAL_IMPRESSION("Housing Forecast modal impression"),
    HOUSING_FORECAST_SEARCH_HOMES_CLICK("User clicks on Housing Forecast search homes"),
    HOUSING_FORECAST_FULL_REPORT_CLICK("User clicks on Housing Forecast full report"),

    // Map Static Image Layer
    MAP_OPTIONS_CONFIGURATION_QUERY_ERROR("Map Options Configuration query error occurred"),
    /**
     * The map static-image layer has three error constants for the configuration query, URL
     * signing and image load.
     */
    SIGN_MAP_IMAGE_URL_API_ERROR("SignMapImageUrl api error occurred"),
    MAP_STATIC_IMAGE_LOAD_ERROR("Map Static Image load error occurred"),

    // Find on the Commute
    FOTC_NAVIGATION_ERROR("FOTC Navigation error occurred"),

    // Notification Settings Error
    NOTIFICATION_SETTINGS_STATUS("Notification Status - OS level and app level"),
    /**
     * An empty messaging token is a separate constant from the notification status just above.
     */
    EMPTY_FIREBASE_MESSAGING_TOKEN("Empty Firebase Messaging Token"),

    PARCEL_PIN_CLICK_PROPERTY_CARD_SHOWN("User clicks on a parcel (either centroid or pin) and property card is shown"),
    /**
     * The property card click and the SRP listing card click are distinct from the parcel-pin
     * click that shows a card.
     */
    PROPERTY_CARD_CLICK("User clicks on a property card"),
    CLICK_LISTING_CARD("User clicks on a srp listing card either in list view or map view"),

    // Search Navigation
    SEARCH_UI_EVENT("A Search UI has occurred on SRP"),
    /**
     * Search manager event and error are two constants. DISCOVER_FAILED and
     * DISCOVER_LOW_OR_ZERO_RESULTS are separate from DISCOVER_FEED_LOW_RESULTS near the top.
     */
    SEARCH_MANAGER_EVENT("A Search has occurred on Search Manager"),
    SEARCH_MANAGER_ERROR_EVENT("Error occurred on Search Manager"),
    DISCOVER_FAILED("Error occurred while fetching data for Discover"),
    DISCOVER_LOW_OR_ZERO_RESULTS("Discover Feed API returning zero or low results"),
    /**
     * Consumer preference sending has a success and failure pair.
     */
    CONSUMER_PREF_DATA_SENT_SUCCESS("Consumer Prefs data sent successfully"),
    CONSUMER_PREF_DATA_SENT_FAILURE("Consumer Prefs data sending failure"),

    //Refactoring DB and API Reads
    CONTACTED_PROPERTIES_REPOSITORY_ERROR("Error occurred on Contacted Property Repository"),
    /**
     * Contacted-property and saved-listings repositories each have a single error constant.
     */
    SAVED_LISTINGS_REPOSITORY_ERROR("Error occurred on Saved Listings Repository"),

    EXPERIMENT_PROVIDER_INIT_TIMEOUT("Experiment Provider initialization timeout"),
    /**
     * Experiment-provider timeout and error are separate. The six config deserialization failures
     * get one constant per config.
     */
    EXPERIMENT_PROVIDER_INIT_ERROR("Experiment Provider initialization error"),
    EXPERIMENT_UNKNOWN_FEATURE_FLAG("Unknown Feature Flag"),
    EXPERIMENT_VARIABLES_DESERIALIZATION_FAILED("Experiment Variables Deserialization Failed"),
    OPTIMIZELY_FTUE_SCREEN_CONFIG_JSON_DESERIALIZATION_FAILED("Optimizely FTUE screen config JSON deserialization failed"),
    OPTIMIZELY_VALUE_PROP_CONFIG_JSON_DESERIALIZATION_FAILED("Optimizely value prop config JSON deserialization failed"),
    OPTIMIZELY_SRP_TOOLTIP_CONFIG_JSON_DESERIALIZATION_FAILED("Optimizely SRP tooltip config JSON deserialization failed"),
    OPTIMIZELY_LDP_TOOLTIP_CONFIG_JSON_DESERIALIZATION_FAILED("Optimizely LDP tooltip config JSON deserialization failed"),
    OPTIMIZELY_HOME_CLAIM_TOOLTIP_CONFIG_JSON_DESERIALIZATION_FAILED("Optimizely home claim tooltip config JSON deserialization failed"),
    OPTIMIZELY_REGISTRATION_GATE_SCREEN_CONFIG_JSON_DESERIALIZATION_FAILED("Optimizely registration gate screen config JSON deserialization failed"),

    GENERIC_EXP_EXPOSURE_EVENT("Generic Experiment Exposure Event"),

    // Rental Application (From Avail)
    RENTAL_APPLICATION_LISTING_IMPRESSION_MODULE("Rental application impression on LDP"),
    /**
     * Rental application constants split the impression and click from six distinct failures.
     */
    RENTAL_APPLICATION_LISTING_CLICK("Rental application clicked on LDP"),
    RENTAL_APPLICATION_OPEN_RENTAL_BEAST_URL_FAILED("Rental application open rental beast url failed"),
    RENTAL_APPLICATION_DATE_SELECTED_FOR_OPT_IN_ERROR("Rental application date selected for opt in error"),
    RENTAL_APPLICATION_OPT_IN_LEAD_SUBMISSION_FAILED("Rental application opt in lead submission failed"),
    RENTAL_APPLICATION_PROPERTY_INDEX_NULL("Rental application property index null"),
    RENTAL_APPLICATION_LEAD_SUBMISSION_FAILED("Rental application lead submission failed"),
    RENTAL_APPLICATION_SAVE_LISTING_TO_CONTACTED_FAILED("Rental application save listing to contacted failed"),


    /**
     * Rental application lead steps run impression, close or continue, then success impression and
     * submission.
     */
    RENTAL_APPLICATION_LEAD_IMPRESSION("Rental application lead impression"),
    RENTAL_APPLICATION_LEAD_CLOSE_CLICK("Rental application lead close click"),
    RENTAL_APPLICATION_LEAD_CONTINUE_CLICK("Rental application lead continue click"),
    RENTAL_APPLICATION_SUCCESS_IMPRESSION("Rental application success impression"),
    RENTAL_APPLICATION_SUCCESS_SUBMISSION("Rental application submission"),
    RENTAL_AVAIL_APPLICATION_LAUNCH_BROWSER_FAILED("Rental Avail application browser launch failed"),
    RENTAL_AVAIL_APPLICATION_INVALID_URL("Rental Avail application URL is not valid"),

    // Rental Jepsen post connection
    RENTAL_JEPSEN_ONE_TAP_NO_SEARCH_RESULTS("Rental Jepsen One Tap no search results"),
    /**
     * The no-results and missing-property-id cases are separate constants for the same one-tap
     * flow.
     */
    RENTAL_JEPSEN_ONE_TAP_SEARCH_MISSING_PROPERTY_ID("Rental Jepsen One Tap missing property ID"),

    // Rental RAT events
    RENTAL_RAT_MISSING_PROPERTY_ID("Rental RAT missing property ID"),
    /**
     * Rental RAT constants split lead success and failure from the date card, entry impression,
     * form impression and submit click.
     */
    RENTAL_RAT_LEAD_SUBMISSION_SUCCESS("Rental RAT lead submission success"),
    RENTAL_RAT_LEAD_SUBMISSION_FAILED("Rental RAT lead submission failed"),
    RENTAL_RAT_DATE_CARD_CLICKED("Rental RAT date card clicked"),
    RENTAL_RAT_ENTRY_POINT_IMPRESSION("Rental RAT entry point impression"),
    RENTAL_RAT_LEAD_FORM_IMPRESSION("Rental RAT lead form impression"),
    RENTAL_RAT_LEAD_SUBMISSION_CLICK("Rental RAT lead submission click"),
    /**
     * A failure of both send paths and a failure of the direct path alone are two separate
     * constants.
     */
    SEGMENT_AND_DIRECT_SEND_FAILURE("Segment and direct send failure"),
    DIRECT_SEND_TRACKING_FAILURE("Failed to send to directSend"),

    // Registration gate
    REGISTRATION_GATE_CLICK_EVENT("Registration gate click event"),
    /**
     * The registration gate has a click and a modal impression constant.
     */
    REGISTRATION_GATE_MODAL_IMPRESSION("Registration gate modal impression"),

    // Popular Filter
    POPULAR_FILTER_CLICK("User clicked popular filter on search filters"),
    /**
     * The popular filter has a click and a module impression constant.
     */
    POPULAR_FILTER_MODULE_IMPRESSION("Popular filter module impression on SRP"),

    // Sponsored Deep Link
    SPONSORED_DEEP_LINK_FAILED("Failed to handle sponsored deeplink"),

    // Redirect Deep Link (Marketing Email)
    REDIRECT_DEEPLINK_PARSE_ERROR("Redirect deeplink parse error"),
    /**
     * Redirect deep links have parse and follow errors as two constants.
     */
    REDIRECT_DEEPLINK_FOLLOW_ERROR("Redirect deeplink follow error"),

    // Rental Avail Application Card
    RENTAL_AVAIL_APPLICATION_CARD_LISTING_IMPRESSION_MODULE("Rental avail application module card impression on LDP"),
    /**
     * The avail application card has impression and click constants. The modal pair follows.
     */
    RENTAL_AVAIL_APPLICATION_CARD_CLICK("Rental avail application card clicked on LDP"),

    // Rental Avail Application Modal
    RENTAL_AVAIL_APPLICATION_IMPRESSION_MODAL("Rental avail application modal impression"),
    /**
     * The modal impression and continue are separate from the card constants just above.
     */
    RENTAL_AVAIL_APPLICATION_CONTINUE_CLICK("Rental avail application continue clicked"),

    // Rental Zillow Fees and Terms
    RENTAL_ZILLOW_FEES_TERMS_CLICK("Rental zillow fees and terms clicked"),
    RENTAL_ZILLOW_FEES_TERMS_IMPRESSION_MODAL("Rental zillow fees and terms modal impression"),

    // Rental leads apigee
    RENTAL_MULTI_FAMILY_HOME_SEARCH_FAILED("Rental multi family home search failed"),
    /**
     * This failure and the multi-family search failure just above are two separate values.
     */
    RENT_SPECIALS_LEAD_SUBMISSION_FAILED("Rent specials lead submission failed"),

    // New Homes RAT/Jepsen
    NEW_HOMES_JEPSEN("New Homes Jepsen"),

    // New Homes RAT
    NEW_HOMES_RAT_ENTRY_POINT_IMPRESSION("New Homes RAT entry point impression"),
    /**
     * The new-homes promotions error and two tag impressions are separate constants.
     */
    NEW_HOMES_GET_GRANULAR_PROMOTIONS_ERROR("New Homes Get Granular Promotions Error"),
    NEW_HOMES_PROPERTY_HIGHLIGHT_TAGS_IMPRESSION("New Homes Property Highlight Tags Impression"),
    NEW_HOMES_BUILDER_PROMOTIONS_TAGS_IMPRESSION("New Homes Builder Promotions Tags Impression"),

    /**
     * Community-promotions query outcomes are four constants: success, failure, a client-library
     * exception and any other exception.
     */
    GRAPHQL_GET_COMMUNITY_PROMOTIONS_QUERY_SUCCESS("Get community promotions query success"),
    GRAPHQL_GET_COMMUNITY_PROMOTIONS_QUERY_FAILURE("Get community promotions query failure"),
    GRAPHQL_GET_COMMUNITY_PROMOTIONS_QUERY_APOLLO_EXCEPTION("Get community promotions query Apollo exception"),
    GRAPHQL_GET_COMMUNITY_PROMOTIONS_QUERY_EXCEPTION("Get community promotions query exception"),
    /**
     * New-homes RAT constants run card impression, form impression, submit click, success, close
     * and add-date.
     */
    NEW_HOMES_RAT_CARD_IMPRESSION("New Homes RAT card impression"),
    NEW_HOMES_RAT_LEAD_FORM_IMPRESSION("New Homes RAT lead form impression"),
    NEW_HOMES_RAT_LEAD_SUBMISSION_CLICK("New Homes RAT lead submission click"),
    NEW_HOMES_RAT_LEAD_SUBMISSION_SUCCESS("New Homes RAT lead submission success"),
    NEW_HOMES_RAT_CLOSE_LEAD_FORM_CLICK("New Homes RAT close lead form click"),
    NEW_HOMES_RAT_ADD_DATE_CLICK("New Homes RAT add date click"),

    //New Homes SGT
    NEW_HOMES_SGT_TOUR_WITH_BUILDER_CLICK("New Homes SGT tour with builder click"),
    /**
     * Self-guided tour, lead form impression, success and the phone lead are separate from the
     * builder-tour click just above.
     */
    NEW_HOMES_SGT_SELF_GUIDED_TOUR_CLICK("New Homes SGT self guided tour click"),
    NEW_HOMES_SGT_LEAD_FORM_IMPRESSION("New Homes SGT lead form impression"),
    NEW_HOMES_SGT_LEAD_SUBMISSION_SUCCESS("New Homes SGT lead submission success"),
    NEW_HOMES_TFN_PHONE_LEAD("New Homes TFN phone lead click"),
    // New Homes Map Screen
    NEW_HOMES_MAP_PIN_GROUP_TAP("New Homes map pin group tap"),

    // RMN Notes
    RMN_NOTES_CONSUMER_PROPERTY_MAPPING_ERROR("rmn_notes_consumer_property_mapping_error"),

    // RMN Agent
    RMN_AGENT_CONSUMER_ERROR("rmn_agent_consumer_error"),
    /**
     * Agent consumer mapping and profile mapping errors are separate from the general consumer
     * error just above.
     */
    RMN_AGENT_CONSUMER_MAPPING_ERROR("rmn_agent_consumer_mapping_error"),
    RMN_AGENT_CONSUMER_PROFILE_MAPPING_ERROR("rmn_agent_consumer_profile_mapping_error"),

    // RMN Agent GraphQL
    GRAPHQL_GET_RMN_CONSUMER_SUCCESS("graphql_get_rmn_consumer_success"),
    /**
     * Connections and profile fetches each have failure, exception and attempt constants. Success
     * has a single constant for both.
     */
    RMN_AGENT_CONSUMER_CONNECTIONS_GRAPHQL_FAILURE("rmn_agent_consumer_connections_graphql_failure"),
    RMN_AGENT_CONSUMER_PROFILE_GRAPHQL_FAILURE("rmn_agent_consumer_profile_graphql_failure"),
    RMN_AGENT_CONSUMER_CONNECTIONS_GRAPHQL_EXCEPTION("rmn_agent_consumer_connections_graphql_exception"),
    RMN_AGENT_CONSUMER_PROFILE_GRAPHQL_EXCEPTION("rmn_agent_consumer_profile_graphql_exception"),
    GRAPHQL_GET_RMN_CONSUMER_CONNECTIONS_ATTEMPT("RMN Consumer connections data fetch attempt"),
    GRAPHQL_GET_RMN_CONSUMER_PROFILE_ATTEMPT("RMN Consumer data fetch attempt"),

    // RMN ZL regional agent chat GraphQL
    GRAPHQL_SEND_CHAT_MESSAGE_EXCEPTION("graphql_rmn_zl_send_message_failure"),

    // RMN ZL regional agent request tour GraphQL
    GRAPHQL_REQUEST_TOUR_EXCEPTION("graphql_rmn_zl_request_tour_failure"),

    // RMN
    RMN_AGENT_EXPERIENCE_OBSERVER_EXCEPTION("rmn_agent_experience_observer_exception"),
    /**
     * Each RMN agent operation has one exception constant, whose description repeats its name in
     * lower case. A few earlier ones, such as the chat-message and request-tour constants, use a
     * different token, so a name can't be rebuilt from its description.
     */
    RMN_AGENT_CONNECT_EXCEPTION("rmn_agent_connect_exception"),
    RMN_AGENT_DISCONNECT_EXCEPTION("rmn_agent_disconnect_exception"),
    RMN_AGENT_UPDATE_CONNECTION_EXCEPTION("rmn_agent_update_connection_exception"),
    RMN_AGENT_FETCH_INFO_EXCEPTION("rmn_agent_fetch_info_exception"),
    RMN_AGENT_VALIDATE_INVITE_EXCEPTION("rmn_agent_validate_invite_exception"),
    RMN_AGENT_DECLINE_EXCEPTION("rmn_agent_decline_exception"),
    RMN_AGENT_GET_PROFILE_EXCEPTION("rmn_agent_get_profile_exception"),
    RMN_AGENT_GET_CONNECTION_EXCEPTION("rmn_agent_get_connection_exception"),
    RMN_AGENT_GET_CONSUMER_CONNECTIONS_EXCEPTION("rmn_agent_get_consumer_connections_exception"),

    // RMN WebView SSO
    RMN_WEBVIEW_LOAD_ERROR("rmn_webview_load_error"),
    /**
     * WebView load and initialization errors are two constants.
     */
    RMN_WEBVIEW_INITIALIZATION_ERROR("rmn_webview_initialization_error"),

    // RMN Tours
    RMN_TOURS_SUBMIT_EXCEPTION("rmn_tours_submit_exception"),
    /**
     * Each tours step has its own exception constant: submit, requested properties, view handling
     * and load.
     */
    RMN_TOURS_GET_REQUESTED_PROPERTIES_EXCEPTION("rmn_tours_get_requested_properties_exception"),
    RMN_TOURS_HANDLE_VIEW_EXCEPTION("rmn_tours_handle_view_exception"),
    RMN_TOURS_LOAD_EXCEPTION("rmn_tours_load_exception"),

    // RMN Chat
    RMN_CHAT_BADGE_EXCEPTION("rmn_chat_badge_exception"),
    /**
     * Chat has one exception constant per component: badge, new-message handling, last-viewed,
     * websocket and badge repository.
     */
    RMN_CHAT_HANDLE_NEW_EXCEPTION("rmn_chat_handle_new_exception"),
    RMN_CHAT_UPDATE_LAST_VIEWED_EXCEPTION("rmn_chat_update_last_viewed_exception"),
    RMN_CHAT_WEBSOCKET_EXCEPTION("rmn_chat_websocket_exception"),
    RMN_CHAT_BADGE_REPOSITORY_EXCEPTION("rmn_chat_badge_repository_exception"),

    // RMN Agent Data Refresh
    RMN_AGENT_DATA_REFRESH_EXCEPTION("rmn_agent_data_refresh_exception"),

    // RMN Hub & My Listings
    RMN_HUB_MY_LISTINGS_EXCEPTION("rmn_hub_my_listings_exception"),
    /**
     * Hub load and hub listings exceptions are two constants.
     */
    RMN_HUB_LOAD_EXCEPTION("rmn_hub_load_exception"),

    // RMN Notes (expanded)
    RMN_NOTES_SECTION_EXCEPTION("rmn_notes_section_exception"),
    /**
     * The notes section and notes list exceptions add to the notes exceptions declared earlier.
     */
    RMN_NOTES_LIST_EXCEPTION("rmn_notes_list_exception"),

    // RMN Renovate
    RMN_RENOVATE_GET_TOKEN_EXCEPTION("rmn_renovate_get_token_exception"),
    /**
     * Consumer profile updates have attempt, failure and exception constants. Agent branding has
     * success, exception and failure.
     */
    GRAPHQL_UPDATE_CONSUMER_PROFILE_ATTEMPT("RMN Consumer Profile update attempt"),
    GRAPHQL_UPDATE_CONSUMER_PROFILE_FAILURE("RMN Consumer Profile update failure"),
    GRAPHQL_UPDATE_CONSUMER_PROFILE_EXCEPTION("RMN Consumer Profile update exception"),
    GRAPHQL_GET_AGENT_BRANDING_SUCCESS("Get agent branding success"),
    GRAPHQL_GET_AGENT_BRANDING_EXCEPTION("Get agent branding exception"),
    GRAPHQL_GET_AGENT_BRANDING_FAILURE("Get agent branding failure"),

    // Promoted listings
    LDP_PROMOTED_LISTINGS_VIEW_PROFILE_CLICK("View profile button click"),

    //Consenting Parties
    GRAPHQL_GET_CONSENTING_PARTIES_SUCCESS("Get Consenting Parties Success"),
    /**
     * Consenting-parties queries have a success and an error constant.
     */
    GRAPHQL_GET_CONSENTING_PARTIES_ERROR("Get Consenting Parties Error"),

    // LTK Teams branding
    LTK_TEAMS_BRANDING_VIEW_PROPOSAL_CTA_CLICKED("Ltk teams branding view proposal cta clicked"),
    /**
     * The automatch query has success, error and exception constants, apart from the view-proposal
     * click above.
     */
    LTK_TEAMS_BRANDING_UPNEST_AUTOMATCH_AGENTS_QUERY_LOG_SUCCESS("Ltk teams branding upnest automatch agents query log success"),
    LTK_TEAMS_BRANDING_UPNEST_AUTOMATCH_AGENTS_QUERY_LOG_ERROR("Ltk teams branding upnest automatch agents query log error"),
    LTK_TEAMS_BRANDING_UPNEST_AUTOMATCH_AGENTS_QUERY_LOG_EXCEPTION("Ltk teams branding upnest automatch agents query log exception"),

    // New Search
    SEARCH_INITIALIZED("Search initialized successfully or failed"),
    /**
     * SEARCH_INITIALIZED and SEARCH_COMPLETE each cover both success and failure in one constant.
     * Whether the search failed is not held by Action.
     */
    SEARCH_COMPLETE("Search completed successfully or failed"),
    SEARCH_CANCELED("Search canceled successfully"),
    SEARCH_PAGINATION_FAILED("SRP list pagination request failed"),
    SEARCH_LIST_CARD_TAPPED("Search List Card from SRP Tapped"),
    /**
     * The card tap and the lead CTA tap on the SRP are separate values.
     */
    SEARCH_LIST_LEAD_C_T_A_TAPPED("Contact Agent Button from SRP Tapped"),
    /**
     * A list-date parse exception is its own constant.
     */
    GRAPHQL_LIST_DATE_PARSE_EXCEPTION("An exception occurred parsing the list_date from the Search Query"),

    // Ads
    AD_LOADING("Ad is loading"),
    /**
     * Ads have three states, loading, shown and failed, as separate constants.
     */
    AD_IMPRESSION("Ad showed successfully"),
    AD_FAILING("Ad failed to load"),

    //RCS
    GRAPHQL_PERFORM_FEEDBACK_MUTATION_ERROR("Perform Feedback Mutation Error"),
    /**
     * Seller-choice constants split the proposal click, form and profile modal impressions, close,
     * connect and submit.
     */
    RCS_USER_CLICKS_A_VIEW_PROPOSAL("Real Choice Selling User Clicks a View Proposal"),
    RCS_CONTACT_FORM_MODAL_APPEARS("Real Choice Selling Contact Form Modal Appears"),
    RCS_USER_CLOSE_MODAL("Real Choice Selling User Closes Modal"),
    RCS_USER_CLICKS_ON_CONNECT_BUTTON("Real Choice Selling User Clicks on Connect Button"),
    RCS_AGENT_PROFILES_MODAL_APPEARS("Real Choice Selling Agent Profiles Modal Appears"),
    RCS_SUBMITS_LEAD_FORM("Real Choice Selling Submits Lead Form"),

    //Permit History
    PERMIT_HISTORY_MODAL_IMPRESSION("Modal impression"),
    /**
     * Permit history has a module impression and a show-more/less click.
     */
    PERMIT_HISTORY_MODULE_IMPRESSION("Permit history module impression"),
    PERMIT_HISTORY_SHOW_MORE_LESS_CLICK("Show more or less click"),

    //surroundings

    LDP_SURROUNDING_CARD_IMPRESSION("LDP SURROUNDING CARD IMPRESSION"),

    //Sellers VU Lead Form
    SELLERS_VU_LEAD_FORM_CHECKBOX_CLICK("SELLERS VU Lead Form CheckBox Click"),
    /**
     * Seller VU constants split the checkbox, the component click, the modal impression and the
     * not-for-sale lead.
     */
    SELLERS_VU_RCS_COMPONENT_CLICK("SELLERS VU RCS Component Click"),
    SELLERS_VU_LEAD_FORM_MODAL_IMPRESSION("SELLERS VU Lead Form Modal Impression"),
    SELLERS_VU_LEAD_FORM_NOT_FOR_SALE_LEAD("SELLERS VU Lead Form Not For Sale Lead"),
    /**
     * Chat and request-tour clicks are split by surface. The LDP has only a request-tour constant
     * here.
     */
    CLICKED_ON_CHAT_IN_SRP("On clicking the Chat button in the listing card"),
    CLICKED_ON_REQUEST_TOUR_IN_SRP("On clicking the Request Tour button in the listing card"),
    CLICKED_ON_REQUEST_TOUR_IN_LDP("On clicking the Request Tour button on LDP persistent footer"),

    CHAT_MODAL_IMPRESSION("Chat modal impression"),

    /**
     * Sending a tour request and sending a chat message are two constants. The chat modal
     * impression above is a third.
     */
    SEND_RMN_REQUEST_TOUR("On sending the RMN request tour form"),
    SEND_CHAT_MESSAGE_SUCCESS("On sending the chat message form"),

    //Sellers Claim Home Parity
    SELLERS_CLAIM_HOME_PARITY_CLICK("SELLERS Claim Home Parity Click"),
    /**
     * Claim-home parity has a click and a claim constant.
     */
    SELLERS_CLAIM_HOME_PARITY_CLAIM_HOME("SELLERS Claim Home Parity Claim Home"),

    // Email Std exposure
    EMAIL_STD_EXPOSURE_TRACKING_FAILED("Failed to track email stand exposure"),

    //leadForm Cta Copy
    LEAD_FORM_CTA_COPY("Failed to track leadForm cta copy exposure"),

    /**
     * AA connections, TCPA link click and for-sale VU continue are three independent constants.
     */
    AA_CONNECTIONS_EXPOSURE("Failed to track AA connections exposure"),

    LEAD_FORM_TCPA_LINKS_CLICK("track leadForm tcpa links click"),

    FOR_SALE_VU_CONTINUE_CLICK("track for sale vu continue click"),

    // FlyAround Modal
    FLY_AROUND_CLICK("User clicked Fly Around button"),
    /**
     * The fly-around modal has click, open, close and error constants.
     */
    FLY_AROUND_OPEN("FlyAround modal opened successfully"),
    FLY_AROUND_CLOSE("User closed FlyAround modal"),
    FLY_AROUND_ERROR("Fly Around modal failed to load"),

    /**
     * Removing one applied filter is a separate value from the filters button below.
     */
    APPLIED_FILTERS_X_BUTTON_CLICK("User clicked X button to remove an applied filter"),

    // Filters Button
    FILTERS_BUTTON_CLICK("User clicks on the filters button for apply/remove filters"),

    //Search Analytics handler
    SEARCH_ANALYTICS_HANDLER_FAILURE("A search analytics handler has failed to process an analytic event"),

    // RMN LDP
    RMN_LDP_CHAT_CLICK("User clicked chat button on Protected LDP persistent footer"),
    /**
     * Protected-LDP contact points get one constant each: chat, top phone, agent-card phone and
     * open-house tour request.
     */
    RMN_LDP_PHONE_TOP_CLICK("User clicked phone button on Protected LDP top toolbar"),
    RMN_LDP_PHONE_AGENT_CARD_CLICK("User clicked phone number on agent card in Protected LDP"),
    RMN_LDP_OPEN_HOUSE_REQUEST_TOUR_CLICK("User clicked request tour on open house section in Protected LDP"),
    REQUEST_TOUR_MODAL_IMPRESSION("Request tour modal impression"),

    RMN_PDP_RSP_CHAT_CLICK("User clicked chat button on PDP or RSP landing view"),
    /**
     * The RMN registration gate has an impression plus email and sign-up clicks. The social
     * sign-on click is a separate registration constant.
     */
    RMN_REGISTRATION_GATE_IMPRESSION("Registration gate modal shown for RMN agent connection"),
    RMN_REGISTRATION_GATE_EMAIL_CLICK("User clicked continue with email in RMN registration gate"),
    RMN_REGISTRATION_GATE_SIGN_UP_CLICK("User clicked sign up in RMN registration gate"),
    REGISTRATION_SIGN_IN_SOCIAL_SIGN_ON_CLICK("User clicked social sign-on button on welcome screen"),
    /**
     * Agent connect constants split accept and decline, continue after success or error, and the
     * redirect for a bad invite.
     */
    RMN_AGENT_CONNECT_ACCEPT_CLICK("User clicked accept on RMN agent connect form"),
    RMN_AGENT_CONNECT_DECLINE_CLICK("User clicked decline on RMN agent connect form"),
    RMN_AGENT_CONNECT_SUCCESS_CONTINUE_CLICK("User clicked continue after successful agent connection"),
    RMN_AGENT_CONNECT_ERROR_CONTINUE_CLICK("User clicked continue from agent connection error state"),
    RMN_AGENT_CONNECT_INVALID_EXPIRED_INVITE_REDIRECT("User redirected from invalid/expired invite to SRP"),
    /**
     * Contact-builder clicks get one constant per placement (footer, property detail, office
     * hours, local market), plus submit.
     */
    RMN_CONTACT_BUILDER_PERSISTENT_FOOTER_CLICK("User clicked Contact Builder button in persistent footer"),
    RMN_CONTACT_BUILDER_PROPERTY_DETAIL_CLICK("User clicked Contact Builder for Details in property detail section"),
    RMN_CONTACT_BUILDER_OFFICE_HOURS_CLICK("User clicked Contact Builder for Details in office hours section"),
    RMN_CONTACT_BUILDER_LOCAL_MARKET_CLICK("User clicked Contact Builder in local market trends section"),
    RMN_CONTACT_BUILDER_SUBMIT("User submitted Contact Builder lead form"),
    /**
     * A webview click and the modal impression are two constants.
     */
    RMN_ZEN_CLICK("User clicked a webview element, triggering a Zen click event"),
    RMN_ZEN_MODAL_IMPRESSION("Zen modal impression"),

    //In App Notifications
    NON_GROUPED_IN_APP_NOTIFICATIONS_ERROR("An error getting (non-grouped) in app notifications occurred"),

    // SRP
    AI_SEARCH_BOX_CLICK("User clicks on search box"),
    /**
     * AI search constants cover dismiss, autocomplete, clear and exposure, after the box click
     * just above.
     */
    AI_SEARCH_BOX_DISMISS("User starts typing and selects out of AI"),
    AI_SEARCH_AUTOCOMPLETE("User Search with Autocomplete"),
    AI_SEARCH_CLEAR_CLICK("User clears AI search filters"),
    AI_SEARCH_EXPOSURE("User is exposed to AI search"),

    //In App Messaging
    IAM_BODY_CLICK("User has clicked on IAM body"),
    /**
     * In-app messages have body click, button click, dismiss and impression constants.
     */
    IAM_BUTTON_CLICK("User has clicked on IAM button"),
    IAM_DISMISSED("User has clicked on IAM dismiss button"),
    IAM_IMPRESSION("User has received IAM"),

    /**
     * Opt-in and opt-out are the settings choices. Direct open, received and dismissed are the
     * delivery outcomes.
     */
    NOTIFICATION_OPT_IN("User selected Immediately/Daily in the push notifications setting"),
    NOTIFICATION_OPT_OUT("User selected Off in the push notifications setting"),
    NOTIFICATION_DIRECT_OPEN("Notification direct open"),
    NOTIFICATION_RECEIVED("Notification received"),
    NOTIFICATION_DISMISSED("Notification dismissed"),

    // Backend push payload validation
    PUSH_NOTIFICATIONS_RECEIVED_WITH_MALFORMED_PAYLOAD("Push notification received with malformed payload"),

    // RMN More Menu Notification Settings
    RMN_MORE_MENU_NOTIFICATION_SETTINGS_CLICK("User clicked notification settings in more menu"),

    // RMN More Menu My Agent screen
    RMN_MORE_MENU_MY_AGENT_CLICK("User clicked my agent in more menu"),
    /**
     * The My Agent screen has phone, remove and back-to-search clicks. Removal is split into
     * confirm and cancel.
     */
    RMN_MORE_MENU_MY_AGENT_PHONE_CLICK("User clicked phone on my agent screen"),
    RMN_MORE_MENU_MY_AGENT_REMOVE_AGENT_CLICK("User clicked remove agent button"),
    RMN_MORE_MENU_MY_AGENT_REMOVE_SUCCESS("User confirmed agent removal"),
    RMN_MORE_MENU_MY_AGENT_REMOVE_CANCEL("User cancelled agent removal"),
    RMN_MORE_MENU_MY_AGENT_BACK_TO_SEARCH("User clicked back to search after agent removal"),

    // RMN Bottom Navigation
    RMN_BOTTOM_NAV_MY_LISTINGS_CLICK("User tapped My Listings in bottom navigation"),
    /**
     * Bottom-nav taps get one constant per tab: My Listings, Chat and My Hub.
     */
    RMN_BOTTOM_NAV_CHAT_CLICK("User tapped Chat in bottom navigation"),
    RMN_BOTTOM_NAV_MY_HUB_CLICK("User tapped My Hub in bottom navigation"),

    // My Hub Upcoming Tours
    RMN_MY_HUB_UPCOMING_TOURS_VIEW_ALL_CLICK("User tapped View All on upcoming tours in My Hub"),
    /**
     * Upcoming tours have a view-all click and a single-tour click.
     */
    RMN_MY_HUB_UPCOMING_TOUR_CLICK("User tapped an upcoming tour in My Hub"),

    /**
     * This config exception stands alone.
     */
    RMN_CREATE_CTA_CONFIG_EXCEPTION("rmn_create_cta_config_exception"),

    // RealAnswers AI Chat
    REALANSWERS_FAB_TAPPED("User tapped RealAnswers FAB"),
    /**
     * The assistant chat constants cover drawer open and close, message sent, webview error and
     * refresh, after the FAB tap just above.
     */
    REALANSWERS_DRAWER_OPENED("RealAnswers drawer opened"),
    REALANSWERS_DRAWER_CLOSED("RealAnswers drawer closed"),
    REALANSWERS_MESSAGE_SENT("User sent message in RealAnswers chat"),
    REALANSWERS_WEBVIEW_ERROR("RealAnswers WebView error occurred"),
    REALANSWERS_CONVERSATION_REFRESHED("User refreshed RealAnswers conversation"),

    // Braze
    BRAZE_CONFIGURATION_FAILURE("Braze configuration failed"),
    /**
     * Analytics-service failures are split by step: start, log event, map property and map content
     * cards.
     */
    BRAZE_ANALYTICS_SERVICE_START_FAILED("Braze analytics service failed to start collectors"),
    BRAZE_ANALYTICS_LOG_EVENT_FAILED("Braze analytics service failed to log event"),
    BRAZE_ANALYTICS_MAP_PROPERTY_FAILED("Braze analytics service failed to map event property"),
    BRAZE_ANALYTICS_CONTENT_CARD_MAPPING_FAILED("Braze analytics service failed to map content cards"),

    // User Ratings Request
    USER_RATING_REQUEST_ERROR("User rating request error"),

    // Sticky Footer Experiment
    STICKY_FOOTER_EXPERIMENT_CLICK("User clicks \u201cClaim my home\u201d or \u201cview as owner\u201d in sticky footer"),


    //Search Algo Experiment
    SEARCH_ALGO_EXPOSURE_EVENT_FAILURE("Exposure event failed to fire for Search Algo Experiment"),

    // Crab Walk SRP
    CRAB_WALK_SWIPE_LISTING_IMPRESSION("User swipes property cards in Crab Walk"),
    /**
     * The crab-walk card tap and the swipe impression just above are separate values.
     */
    CRAB_WALK_CLICK_CARD_EVENT("User taps on a crab walk listing card"),

    // RealAnswers Enhanced Analytics
    REALANSWERS_CHAT_CLICK("click"),
    /**
     * REALANSWERS_CHAT_CLICK and this constant use short camelCase tokens ("click", "chatStart")
     * as descriptions instead of sentences.
     */
    REALANSWERS_CHAT_START("chatStart"),
    /**
     * Each bridge, auth, session, identity, storage and dispatch failure gets its own constant.
     */
    REALANSWERS_BRIDGE_PARSE_ERROR("RealAnswers JS bridge failed to parse event args"),
    REALANSWERS_BRIDGE_RATE_LIMIT("RealAnswers JS bridge rate limit exceeded"),
    REALANSWERS_AUTH_FAILURE("RealAnswers auth header construction failed"),
    REALANSWERS_SESSION_CLEAR_FAILURE("RealAnswers session clear failed"),
    REALANSWERS_IDENTITY_REFRESH_FAILURE("RealAnswers identity refresh failed"),
    REALANSWERS_WEBVIEW_STORAGE_CLEAR_FAILURE("RealAnswers WebView storage clear failed"),
    REALANSWERS_BRIDGE_DISPATCH_ERROR("RealAnswers bridge event dispatch failed"),
    REALANSWERS_BRIDGE_BLOCKED_SCHEME("RealAnswers JS bridge dropped URL with disallowed scheme"),
    REALANSWERS_SRP_PAYLOAD_ERROR("RealAnswers SRP mapper threw a non-cancellation exception"),
    REALANSWERS_CHAT_START_TRACKER_FAILURE("RealAnswers chat-start tracker op failed"),

    // hWebLdp
    H_WEB_LDP_LOAD_TIME_CONTENT_LOADED("Meridian LDP content loaded performance event"),
    /**
     * Hybrid LDP constants separate webview errors, bridge traffic and caching failures, one
     * constant per failure point.
     */
    H_WEB_LDP_RECEIVED_ERROR("Meridian LDP WebView resource error"),
    H_WEB_LDP_BRIDGE_UNAVAILABLE("Meridian LDP WebView bridge unavailable"),
    H_WEB_LDP_WEBVIEW_INPUTS_CREATION_ERROR("Meridian LDP WebView inputs creation error"),
    H_WEB_LDP_KASADA_BLOCKED("Meridian LDP WebView Kasada bot block detected"),
    H_WEB_LDP_UNSAFE_URL_BLOCKED("Meridian LDP WebView unsafe URL blocked"),
    H_WEB_LDP_PAGE_FINISHED("Meridian LDP WebView page finished"),
    H_WEB_LDP_SAVE_LISTING_FAILED("Meridian LDP WebView save listing failed"),
    H_WEB_LDP_URL_PARSE_FAILED("Meridian LDP WebView URL parse failed"),
    H_WEB_LDP_UNHANDLED_WEB_EVENT("Meridian LDP WebView unhandled web event"),
    H_WEB_LDP_COOKIE_SETUP_FAILURE("Meridian LDP WebView cookie setup failure"),
    H_WEB_LDP_BRIDGE_MESSAGE_DROPPED("Meridian LDP WebView bridge message dropped"),
    H_WEB_LDP_RESOLVED_PROPERTY_INDEX_NULL("Meridian LDP WebView resolved property index null"),
    H_WEB_LDP_CACHE_PROPERTY_FAILED("Meridian LDP WebView cache property failed"),
    H_WEB_LDP_DETAILS_FETCH_ERROR("Meridian LDP WebView details fetch error"),
    H_WEB_LDP_LISTING_DETAIL_DATA_MISSING("Meridian LDP WebView listing detail data missing"),
    H_WEB_LDP_HOME_HREF_MISSING("Meridian LDP WebView home href missing"),
    H_WEB_LDP_REPORT_CACHE_PROPERTY_ERROR("Meridian LDP WebView report cache property error"),
    H_WEB_LDP_MAP_CACHE_PROPERTY_ERROR("Meridian LDP WebView map cache property error"),
    H_WEB_LDP_ANALYTICS_SIDE_EFFECT_ERROR("Meridian LDP WebView analytics side effect error"),
    H_WEB_LDP_SHARE_CACHE_PROPERTY_ERROR("Meridian LDP WebView share cache property error"),
    H_WEB_LDP_BRIDGE_EVENT_PROCESSED("Meridian LDP WebView bridge event processed"),
    H_WEB_LDP_BRIDGE_EVENT_FAILED("Meridian LDP WebView bridge event failed"),
    H_WEB_LDP_BRIDGE_ACK_SENT("Meridian LDP WebView bridge ack sent"),
    H_WEB_LDP_PORT_REPLY_FAILED("Meridian LDP WebView port reply failed"),
    /**
     * Routing failures are split into resolving and starting the target activity.
     */
    HYBRID_LDP_ROUTING_ERROR("Hybrid LDP router failed to resolve target activity"),
    HYBRID_LDP_START_ACTIVITY_ERROR("Hybrid LDP router failed to start target activity"),
    /**
     * The milestone constants follow one LDP open in order: listing tapped, getHome completed,
     * host view appeared, content loaded. Flow failed ends a run that didn't finish.
     */
    H_WEB_LDP_MILESTONE_LISTING_TAPPED("LDP milestone - listing tapped"),
    H_WEB_LDP_MILESTONE_GET_HOME_COMPLETED("LDP milestone - getHome completed"),
    H_WEB_LDP_MILESTONE_HOST_VIEW_APPEARED("LDP milestone - host view appeared"),
    H_WEB_LDP_MILESTONE_CONTENT_LOADED("LDP milestone - content loaded"),
    H_WEB_LDP_MILESTONE_FLOW_FAILED("LDP milestone - flow failed"),
    LDP_DEEPLINK_UNRECOGNIZED_URI_SHAPE("LDP deeplink URI has no recognised LDP path segment"),
    LDP_DEEPLINK_PROPERTY_ID_NULL("LDP deeplink property ID null \u2014 navigation dropped"),
    LDP_CTA_CALL_AGENT("Clicked on LDP suppressed Call agent"),
    /**
     * Search-to-LDP conversion, load error, back button and page view are separate values. The
     * last two use camelCase descriptions.
     */
    SEARCH_TO_LDP_CONVERSION("Search to LDP conversion"),
    SEARCH_TO_LDP_LOAD_ERROR("Search to LDP load error"),
    SEARCH_TO_LDP_BACK_BUTTON_TAPPED("searchToLDPBackButtonTapped"),
    SEARCH_TO_LDP_PAGE_VIEW("searchToLDPPageView"),
    SEARCH_TO_LEAD_CONVERSION("Search to lead conversion"),
    /**
     * LDP lead success and failure are a pair, distinct from the other lead outcome constants
     * above.
     */
    H_WEB_LDP_LEAD_SUBMISSION_SUCCESS("Meridian LDP lead submission success"),
    H_WEB_LDP_LEAD_SUBMISSION_FAILURE("Meridian LDP lead submission failure"),


    // Gated AVM
    GATED_AVM_CLICK("User clicked on gated AVM sign up to unlock"),

    SEE_MORE_RESULTS_CLICK("User clicked on See More Results"),
    /**
     * The semicolon after the last constant ends the constant list and is required because fields
     * and methods follow. A constant appended after this one takes the next ordinal and needs the
     * semicolon moved to it.
     */
    END_OF_RESULTS_IMPRESSION("User reached the End of Results card");

    /**
     * The Parcelable framework finds this field by the name CREATOR, so it must stay public,
     * static and named exactly that. The anonymous class holds no state and is shared by all
     * constants.
     */
    public static final Parcelable.Creator<Action> CREATOR = new Parcelable.Creator<Action>() {
        @Override
        public Action createFromParcel(Parcel source) {
            // values() returns a fresh copy of the constant array on every call, so each unparcel
            // allocates one array. An int outside 0 to values().length - 1, such as -1, makes the
            // index throw ArrayIndexOutOfBoundsException.
            return Action.values()[source.readInt()];

        }

        @Override
        public Action[] newArray(int size) {
            // Returns an array of the requested length with every slot null. Nothing here fills
            // it.
            return new Action[size];
        }
    };

    /**
     * Package-private and final: code in the same package can read it directly as well as through
     * getDescription, but nothing can reassign it after the constructor runs.
     */
    final String description;

    Action(String description) {
        // Enum constructors are implicitly private and run once per constant during class
        // initialization, so each description is fixed for the life of the process.
        this.description = description;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel form carries no file descriptors. writeToParcel writes a
        // single int and nothing else.
        return 0;
    }

    /**
     * Uses of this method draw a compiler warning, but the method still returns its labels.
     */
    @Deprecated
    public String getAlternativeLabel() {
        // Cases are ordinals of the constants declared at the top of this enum.
        switch(ordinal()) {
            // 16 is SRP_IMPRESSION: counting from NONE at 0, BDP_LOAD reaches 15 and
            // SRP_IMPRESSION follows.
            case 16:
                return "srp_impression";
            // 49 is SEARCH, the last of the APP_OPEN, CONTACT_PROPERTY and SEARCH run at 47 to 49.
            case 49:
                return "search";
            // 33 is SELECTED_SRP_BASIC_LISTING. The cases are not in ordinal order, which makes no
            // difference to a switch.
            case 33:
                return "selectedSrpBasicListing";
            // 32 is SELECTED_SRP_SHOWCASE_LISTING, one below the basic listing.
            case 32:
                return "selectedSrpShowcaseListing";
            // 47 is APP_OPEN.
            case 47:
                return "app_open";
            // 34 is LDP_SAVE_LISTING, the first constant after the two listing-selection ones.
            // SAVED_LISTING at 38 falls to the default.
            case 34:
                return "saved_listing";
            // 48 is CONTACT_PROPERTY. The label spells it "contacted_property".
            case 48:
                return "contacted_property";
            // 42 is SHARE_LISTING. SHARE_LISTING_IMPRESSION at 43, with the same description,
            // falls to the default.
            case 42:
                return "shared_listing";
            // 41 is SHARE_LISTING_VIA_EMAIL.
            case 41:
                return "shared_listing_via_email";
            // Every ordinal outside the nine cases returns null, so callers must handle null. For
            // example, APP_LAUNCH at ordinal 2 gets null.
            default:
                return null;
        }
    }

    /**
     * Returns the constructor's string as stored. It is never null, because every constant passes
     * a string literal.
     */
    public String getDescription() {
        return description;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the ordinal, one int, and ignores flags. The description isn't written
        // because CREATOR recovers it from the constant itself.
        dest.writeInt(this.ordinal());
    }

    /**
     * The suppression only silences an IDE inspection about repeated string literals and changes
     * nothing at compile or run time. As a nested enum, Extras is implicitly static and needs no
     * Action instance.
     */
    @SuppressWarnings("DuplicateStringLiteralInspection")
    public enum Extras {
        /**
         * Extras constants hold no values of their own. Each is only a name, reachable through
         * name() and ordinal(), and Extras is not Parcelable.
         */
        FEATURE_KEY,
        AB_TEST_ID,
        SOURCE,
        SOURCE_ID,
        ZOOM_LEVEL,
        TYPE,
        LABEL,
        RADIUS,
        SEARCH_CRITERIA,
        SEARCH_METHOD,
        SHOWCASE,
        FOR_SALE,
        LISTING_DETAIL,
        ENV,
        AD_TYPE,
        LEAD_TYPE,
        PAGE_NAME,
        URL,
        RESULT_COUNT,
        EXPAND_SEARCH_RESULT_COUNT,
        EMAIL_SENDER,
        EMAIL_RECIPIENT,
        EMAIL_BODY,
        AGENT_ID,
        ADVERTISERS,
        MOBILE_TRACKER_EVENT_ID,
        ID_ITEM,
        IS_SAVED,
        PROPERTY_STATUS,
        SEARCH_NAME,
        SORT_ORDER,
        BOUNDS,
        SEARCH_PROPERTY_STATUS,
        ADVERTISER_ID,
        VALUE,
        ORIENTATION,
        ACTIVITY,
        FRESH_LAUNCH,
        INTENT_EXTRAS,
        MAPI_TRACKING,
        SEARCH_ID,
        PAGE_NUMBER,
        RANK,
        LINK_TYPE,
        LINK_NAME,
        LEAD_PLACEMENT,
        NOT_FOR_SALE_LEADS,
        DYNAMIC_MODULES,
        DYNAMIC_ELEMENTS,
        LINK_PLACEMENT,
        LDP_LAUNCH_SOURCE,
        CURRENT_VIEW,
        INTENT_STRING,
        GEO_TYPE,
        SRP_SEARCH_SOURCE,
        SRP_MAP_OVERLAY,
        SWIPE_DIRECTION,
        SWIPE_SOURCE,
        PPAGE,
        TIME_SECONDS,
        BUTTON_TYPE,
        SECTION,
        REFERRER_ID,
        ORIGINAL_REFERRER,
        SOURCE_TYPE,
        SUB_SOURCE_TYPE,
        SOURCE_LOCATION,
        MENU_SELECTION,
        ELEMENT,
        MESSAGE,
        EXCEPTION,
        COUNT,
        GCL_ID,
        SEARCH_RECOGNIZED_PATH_SEGMENTS,
        SEARCH_UNRECOGNIZED_PATH_SEGMENTS,
        APP_LAUNCH_URL,
        SHARE_TYPE,
        SHARE_TARGET,
        SHARE_METHOD,
        TEMP_LDP_OPEN_SECTIONS,
        LDP_SIMILAR_HOMES_MODULE_SIZE,
        REALTY_ENTITY,
        SEARCH_RESULTS,
        LEAD_FORM_NAME,
        LEAD_LISTING_TYPE,
        LEAD_EVENT,
        SEARCH_CITY,
        SEARCH_STATE,
        SEARCH_ZIP_CODE,
        SEARCH_STRING,
        SEARCH_BEDS,
        /**
         * hoa_filter and hoa_not_known are lower case, so name() returns them as written. valueOf
         * is case-sensitive, so valueOf("HOA_FILTER") throws IllegalArgumentException.
         */
        hoa_filter,
        hoa_not_known,
        SEARCH_BATHS,
        NOTIFICATION_OPT_IN_STATUS,
        NOTIFICATION_OPT_IN_DETAIL,
        NOTIFICATION_OPT_IN_FREQUENCY,
        MODAL_TRIGGER,
        TRACKING_PARAMS,
        LEAD_DATA,
        LEAD_GUID,
        LEAD_FLOW,
        CREDIT_SCORE,
        VETERANS_LEAD,
        MOVE_IN_DATE,
        MAL_POSITION,
        LEAD_DELIVERY,
        SITE_SECTION,
        IS_UNITY,
        PAGE_ID,
        POSITION,
        SAVE_ITEM,
        PAGE_TYPE,
        CLICK_ACTION,
        EMAIL_PREFERENCE,
        MATCH_RESULT,
        MATCH_MESSAGE,
        REALTY_ENTITY_LIST,
        MPR_ID,
        LISTING_ID,
        /**
         * SEARCH_FILTER, SEARCH_FILTERS and SEARCH_FILTER_ONE are three separate keys, as are
         * CITY_STATE and SEARCH_CITY_STATE, and COUNTY and SEARCH_COUNTY. Near names never alias
         * each other.
         */
        SEARCH_FILTER,
        FEED_RESOURCE_TYPE,
        FEED_UPDATE_TYPE,
        FEED_CARD_TYPE,
        MENU_ITEM,
        /**
         * These three keys carry names matching Action.NETWORK_REQUEST_FAILURE. Nothing in this
         * enum links a key to an action.
         */
        FAILED_NETWORK_REQUEST_IDENTIFIER,
        NETWORK_REQUEST_FAILURE_CODE,
        NETWORK_REQUEST_FAILURE_MESSAGE,
        PARITY_ID,
        CONVERSION_TYPE,
        BRAND_EXPERIENCE,
        AGENT_ASSIGNMENT_FULFILLMENT_ID,
        CONNECTED_AGENT_FLAG,
        COMMUTE_SEARCH_TRAVEL_TIME_VALUE,
        COMMUTE_SEARCH_TRAFFIC_SWITCH_VALUE,
        PCX_BOOKING_DATE_CURRENT_DATE,
        LISTING_ACTIVITY,
        MODAL_NAME,
        CONTACT_TYPE,
        AGENT_PROFILE_DETAILS,
        /**
         * ASSIGNMENT_ID also appears in Globals. Extras.ASSIGNMENT_ID and Globals.ASSIGNMENT_ID
         * are different types and never equal, though their name() strings match.
         */
        ASSIGNMENT_ID,
        CHAT_ENABLED,
        FLUTTER,
        MESSAGE_COUNT,
        MESSAGE_READ_TIME_UNIX,
        IS_BUILDER_PROMOTION,
        IS_SELF_GUIDED_TOUR_AVAILABLE,
        GRANULAR_PROMOTION_TYPE,
        COMMUNICATION_DIRECTION,
        /**
         * MINIMUM_SCHOOL_RATING also names an Action constant. In Action's own code outside Extras
         * the bare name resolves to Action.MINIMUM_SCHOOL_RATING, so this key has to be written
         * Extras.MINIMUM_SCHOOL_RATING there.
         */
        MINIMUM_SCHOOL_RATING,
        OPCITY_RENTAL,
        ADDRESS,
        IMAGE_URL,
        IN_TEXT_MODE,
        PAGE_STATE,
        SELECTION_LIST,
        END_OF_LIST_REACHED,
        ASSET_ID,
        AF_ORIGINAL_DEEP_LINK,
        AF_RESOLVED_DEEP_LINK,
        AF_DEEP_LINK_STATUS,
        SEARCH_USER_ENTERED_TEXT,
        REGISTERED_USER_ACTIVITY,
        SEARCH_CATEGORY,
        SEARCH_QUERY,
        SEARCH_TYPE,
        SEARCH_BOX,
        SEARCH_SUGGESTION,
        SEARCH_SUGGESTION_RANK,
        OMITTED_TERMS,
        OPEN_TEXT_KEYWORDS,
        AI_EVENT,
        CLICK,
        LABEL_NAME,
        NOTIFICATION_OS_LEVEL_STATUS,
        NOTIFICATION_PUSH_FREQ,
        PROPERTY_TYPE,
        IS_NH_MLS_LINK,
        LEAD_PLACEMENT_SUFFIX,
        ADDITIONAL_DATA,
        PROPERTY_ID,
        SELLER_MARKET_PLACE_PARTNERS,
        MAP_LAYERS,
        SEARCH_CITY_STATE,
        SEARCH_COUNTY,
        SEARCH_MIN_PRICE,
        SEARCH_MAX_PRICE,
        SRP_VIEW_TYPE,
        SRP_PROPERTY_STATUS,
        SEARCH_RANK,
        REFERRAL_MARKET,
        LOADED_COMPONENTS,
        SAVE_ACTION,
        SEARCH_FILTERS,
        SEARCH_FILTER_ONE,
        SEARCH_INITIATOR,
        LDP_PROPERTY_STATUS,
        COMPONENT_NAME,
        NUM_EXPANDED_SEARCH_RESULTS,
        COMPONENT_LOAD,
        CITY_STATE,
        COUNTY,
        FILTERS,
        CARD_NAME,
        EXPANDED_SEARCH_RESULTS,
        FILTER_REMOVE,
        SORT_BY,
        CONTEXT,
        SIGN_OUT_METHOD,
        PROPERTY_BADGE_TYPES,
        /**
         * The semicolon after the last constant is optional here, since Extras has nothing after
         * its constants.
         */
        PROPERTY_STATUS_SUB;
    }

    /**
     * Carries the same inspection suppression as Extras. Globals is likewise implicitly static and
     * holds names only.
     */
    @SuppressWarnings("DuplicateStringLiteralInspection")
    public enum Globals {
        /**
         * Globals keys name device, app and session values, but the enum stores none of them. Each
         * constant is only a name and an ordinal.
         */
        OS_VERSION,
        ENVIRONMENT,
        TRACKING_VISITOR_ID,
        APP_NAME,
        APP_VERSION_NAME,
        APP_VERSION_CODE,
        DEVICE_ID,
        DEVICE_MANUFACTURER,
        DEVICE_MODEL,
        REMOTE_CONFIG,
        MEMBER_ID,
        NETWORK_NAME,
        EDW_SESSION_ID,
        PACKAGE_NAME,
        DISPLAY_RESOLUTION,
        GOOGLE_ADVERTISING_ID,
        LOGGED_IN,
        /**
         * ASSIGNMENT_ID here matches the Extras key of the same name by name() only. The two
         * constants are of different enum types.
         */
        ASSIGNMENT_ID;
    }
}

/*
 * Declares string test tags for sign-on, login, claim-home, real estimate, lead form and agent
 * profile screens, grouped by screen. The values are plain constants with no logic. A few end in
 * an underscore, unlike the rest, and three hold position digits as strings.
 */
package com.belvelix.realtor.common.ui.utils

const val AGENT_PROFILES_VUMODAL_LOGO = "agentProfiles_vuModal_logo"
const val AGENT_PROFILES_VUMODAL_TITLE = "agentProfiles_vuModal_title"
const val AGENT_PROFILES_VUMODAL_SUBTITLE = "agentProfiles_vuModal_subtitle"
const val AGENT_PROFILES_VUMODAL_CTA = "agentProfiles_vuModal_cta"
const val AGENT_PROFILE_CARD_TITLE = "agentProfileCard_title"
const val AGENT_PROFILE_CARD_SUBTITLE = "agentProfileCard_subtitle"
/**
 * Both bullet tags end in an underscore, unlike the title and subtitle tags above.
 */
const val AGENT_PROFILE_CARD_BULLET_LOGO = "agentProfileCard_bulletLogo_"
const val AGENT_PROFILE_CARD_BULLET_TEXT = "agentProfileCard_bulletText_"
const val SIGN_UP_LINK = "sign_up_link"
const val LOGIN_LINK = "login_link"
const val FORGOT_YOUR_PASSWORD_LINK = "forgot_your_password_link"
const val SIGN_UP_BUTTON = "sign_up_button"
const val LOGIN_BUTTON = "login_button"
const val EMAIL_ADDRESS_TEXT = "email_address_text"
const val EMAIL_ADDRESS_FIELD = "email_address_field"
const val PASSWORD_FIELD = "password_field"
const val PASSWORD_TEXT = "password_text"
/**
 * These two values carry a homes_pdp prefix, although they sit among login and claim tags, and
 * both end in an underscore.
 */
const val HOMES_PDP_AGENT_PROFILE_CARD_BROKER_NAME_AND_ID = "homes_pdp_agentProfileCard_brokerNameAndId_"
const val HOMES_PDP_AGENT_PROFILE_CARD_AGENT_NAME = "homes_pdp_agentProfileCard_agentName_"
const val SPOT_CLAIM_HOME_CARD = "spotClaim_HomeCard"
const val SPOT_CLAIM_HOME_ICON = "spotClaim_HomeIcon"
const val SPOT_CLAIM_HOME_CARD_TITLE = "spotClaim_HomeCardTitle"
const val SPOT_CLAIM_HOME_CARD_SUBTITLE = "spotClaim_HomeCardSubtitle"
const val SPOT_CLAIM_HOME_RIGHT_CHEVRON = "spotClaim_HomeRightChevron"
const val TV_FACEBOOK_SIGN_ON = "tv_facebook_sign_on"
const val TV_GOOGLE_SIGN_ON = "tv_google_sign_on"
const val TERMS_AND_PRIVACY = "terms_and_privacy"
const val CLAIM_HOME_ENTRY_POINT_EDIT_PROPERTY_DETAILS_BUTTON = "claimHome_EntryPointEditProperty_DetailsButton"
/**
 * Positions are strings, not Ints, and only "1" to "3" exist, so no fourth position has a
 * constant.
 */
const val POSITION_1 = "1"
const val POSITION_2 = "2"
const val POSITION_3 = "3"

// Real Estimate Is This Your Home Card - Test Tags
const val REAL_ESTIMATE_IS_THIS_YOUR_HOME_CARD_TITLE = "realEstimate_IsThisYourHome_CardTitle"
const val REAL_ESTIMATE_IS_THIS_YOUR_HOME_CARD_SUBTITLE = "realEstimate_IsThisYourHome_CardSubtitle"
const val REAL_ESTIMATE_IS_THIS_YOUR_HOME_INFO_BUTTON = "realEstimate_IsThisYourHome_InfoButton"
/**
 * Unlike its two siblings, this value is camelCase with no underscores, so a search for the
 * realEstimate_IsThisYourHome stem will not find it.
 */
const val REAL_ESTIMATE_IS_THIS_YOUR_HOME_I_OWN_THIS_HOME_LINK = "realEstimateIsThisYourHomeIOwnThisHomeLink"

// LeadForm Claim Modal - Test Tags
const val LEADFORM_CLAIM_MODAL_TITLE = "leadform_claimModal_title"
const val LEADFORM_CLAIM_MODAL_INFO = "leadform_claimModal_info"
const val LEADFORM_CLAIM_MODAL_PRICE = "leadform_claimModal_price"
const val LEADFORM_CLAIM_MODAL_ADDRESS = "leadform_claimModal_address"

// AgentProfile LTK Teams Modal - Test Tags
const val CLAIMHOME_AGENTPROFILE_LTKTEAMS_HEADER_BULLETLOGO = "agentProfiles_ltkTeams_bulletLogo_"
/**
 * The names use a CLAIMHOME_AGENTPROFILE prefix, but every value in this group starts with
 * agentProfiles_ltkTeams. The two bullet tags and the agent logo tag end in an underscore.
 */
const val CLAIMHOME_AGENTPROFILE_LTKTEAMS_HEADER_BULLETTEXT = "agentProfiles_ltkTeams_bulletText_"
const val CLAIMHOME_AGENTPROFILE_LTKTEAMS_HEADER_TITLE = "agentProfiles_ltkTeams_brandTitle"
const val CLAIMHOME_AGENTPROFILE_LTKTEAMS_CARDS_AGENTLOGO = "agentProfiles_ltkTeams_agentLogo_"
/**
 * The four agent card tags have no trailing underscore, unlike the agent logo tag just above.
 */
const val CLAIMHOME_AGENTPROFILE_LTKTEAMS_AGENT_PHOTO = "agentProfiles_ltkTeams_agentCard_agentPhoto"
const val CLAIMHOME_AGENTPROFILE_LTKTEAMS_AGENT_NAME = "agentProfiles_ltkTeams_agentCard_agentName"
const val CLAIMHOME_AGENTPROFILE_LTKTEAMS_AGENT_ADDRESS = "agentProfiles_ltkTeams_agentCard_address"
const val CLAIMHOME_AGENTPROFILE_LTKTEAMS_AGENT_HOMESSOLD = "agentProfiles_ltkTeams_agentCard_homesSold"

// LEADFORM_CLAIM_MODAL Veteran things
const val LEADFORM_VETERAN_UNITED_CHECKBOX = "leadform_veteran_united_checkbox"
const val LEADFORM_VETERAN_UNITED_CHECKBOX_TEXT = "leadform_veteran_united_checkbox_text"

// LEADFORM_CLAIM_MODAL Veteran things
const val LEADFORM_VUMODAL_LOGO = "leadform_vuModal_logo"
const val LEADFORM_VUMODAL_TITLE = "leadform_vuModal_title"
const val LEADFORM_VUMODAL_SUBTITLE = "leadform_vuModal_subtitle"
/**
 * Lead form bullet tags use bullet_logo_ and bullet_text_, while the agent profile card versions
 * use camelCase bulletLogo_ and bulletText_.
 */
const val LEADFORM_VUMODAL_BULLET_LOGO = "leadform_vuModal_bullet_logo_"
const val LEADFORM_VUMODAL_BULLET_TEXT = "leadform_vuModal_bullet_text_"

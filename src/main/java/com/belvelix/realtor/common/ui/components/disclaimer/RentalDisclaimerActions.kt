/*
 * Bundles two String-taking click callbacks for a rental disclaimer; each defaults to doing
 * nothing, so callers supply only the handlers they need.
 */
package com.belvelix.realtor.common.ui.components.disclaimer

data class RentalDisclaimerActions(
    val onTermsOfUseClick: (String) -> Unit = {},
    val onPrivacyPolicyClick: (String) -> Unit = {},
)

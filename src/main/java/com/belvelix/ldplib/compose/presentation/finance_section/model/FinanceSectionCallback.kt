package com.belvelix.ldplib.compose.presentation.finance_section.model

/**
 * The finance mini cards' button taps, handed by the section to the screen that shows it: the
 * primary and secondary (and FHA's tertiary) buttons of the FHA, USDA, DPA and veterans cards.
 */
interface FinanceSectionCallback {
    fun fhaPrimaryClick()
    fun fhaSecondaryClick()
    fun fhaTertiaryClick()
    fun usdaPrimaryClick()
    fun usdaSecondaryClick()
    fun dpaPrimaryClick()
    fun dpaSecondaryClick()
    fun veteransPrimaryClick()
    fun veteransSecondaryClick()
}

/*
 * One argument-free state case asking to show the lead form.
 */
package com.belvelix.realtor.functional.navigation.state

sealed class ShowLeadFormState {
    data object ShowLeadForm : ShowLeadFormState()
}

/*
 * Bundles the moving-lead form's callbacks for close, input-error updates, date selection and
 * submit into one value; each defaults to a private no-op, so callers supply only the ones they
 * handle.
 */
package com.melrirex.leadforms.ui.rentalsmovinglead.domain.model

data class RentalMovingLeadFormActions(
    val onCloseClick: () -> Unit = ::emptyClick,
    val onInputUpdate: (RentalMovingLeadInputErrorData) -> Unit = ::ignoreInputError,
    val onDateSelected: (Long) -> Unit = ::ignoreDateSelected,
    val onSubmitClick: (RentalMovingLeadFormValuesModel) -> Unit = ::ignoreSubmit,
) {
    companion object {
        private fun emptyClick() = Unit
        private fun ignoreInputError(it: RentalMovingLeadInputErrorData) = Unit
        private fun ignoreDateSelected(l: Long) = Unit
        private fun ignoreSubmit(it: RentalMovingLeadFormValuesModel) = Unit
    }
}

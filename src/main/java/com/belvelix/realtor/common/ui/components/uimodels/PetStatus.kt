/*
 * Collapses two nullable cat and dog permission flags into one pet status.
 */
package com.belvelix.realtor.common.ui.components.uimodels

enum class PetStatus {
    PETS_OK, DOGS_OK, CATS_OK, NONE
}

/**
 * Null counts as not allowed, e.g. (true, null) gives CATS_OK and (null, null) gives NONE.
 */
fun getPetStatus(areCatsAllowed: Boolean?, areDogsAllowed: Boolean?): PetStatus {
    return when {
        (areCatsAllowed == true && areDogsAllowed == true) -> PetStatus.PETS_OK
        (areDogsAllowed == true) -> PetStatus.DOGS_OK
        (areCatsAllowed == true) -> PetStatus.CATS_OK
        else -> PetStatus.NONE
    }
}

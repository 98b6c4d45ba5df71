/*
 * Declares one method for handing a listing photo File to implementers.
 */
package com.belvelix.realtor.assignedagent.modalV2

import java.io.File

interface IBottomSheetViewModel {

    fun setListingPhotoFile(file: File)
}

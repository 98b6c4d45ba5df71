package com.belvelix.realtor.common.ui.components.uimodels

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * The parts of a naming line: firstText, the "real" string (red when useRedReal), name, an
 * optional mark named by superScript, then appendedString.
 */
data class RealNamingTextModel(
    val firstText: String,
    val useRedReal: Boolean,
    val name: String,
    val superScript: String,
    val appendedString: String,
) : Serializable, Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstText)
        dest.writeInt(if (useRedReal) 1 else 0)
        dest.writeString(name)
        dest.writeString(superScript)
        dest.writeString(appendedString)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RealNamingTextModel> = object : Parcelable.Creator<RealNamingTextModel> {
            override fun createFromParcel(parcel: Parcel): RealNamingTextModel = RealNamingTextModel(parcel)

            override fun newArray(size: Int): Array<RealNamingTextModel?> = arrayOfNulls(size)
        }

        val emptyData = RealNamingTextModel("", false, "", "", "")

        /**
         * Only the leading text varies; the "real" string is red outside the list bottom sheet.
         */
        fun generateMockData(realNamingText: String, isListBottomSheet: Boolean): RealNamingTextModel =
            RealNamingTextModel(realNamingText, !isListBottomSheet, "", "", "")
    }
}

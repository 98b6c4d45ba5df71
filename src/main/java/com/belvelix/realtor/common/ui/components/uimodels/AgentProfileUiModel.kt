/*
 * Holds the display data for one agent profile and makes it Parcelable so it can travel through
 * Android Parcels. writeToParcel and the Parcel constructor must handle the fields in the same
 * order and encoding. The companion builds sample instances with fixed values and exposes the
 * CREATOR that Android uses to rebuild instances.
 */
package com.belvelix.realtor.common.ui.components.uimodels

import android.os.Parcel
import android.os.Parcelable

data class AgentProfileUiModel(
    val agentId: String,
    val agentName: String,
    val agentPhotoUrl: String,
    val isFeatured: Boolean,
    val brokerName: String,
    val license: String,
    val homesSoldNearby: Int,
    val shouldIncludeLtkBranding: Boolean,
    val yearOfExperience: Int,
    val isRpsBadging: Boolean
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, and any nonzero int becomes
     * true. A null string makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(agentId)
        dest.writeString(agentName)
        dest.writeString(agentPhotoUrl)
        // Each boolean is written as 1 or 0 with writeInt, which the constructor reads back as an
        // int.
        dest.writeInt(if (isFeatured) 1 else 0)
        dest.writeString(brokerName)
        dest.writeString(license)
        dest.writeInt(homesSoldNearby)
        dest.writeInt(if (shouldIncludeLtkBranding) 1 else 0)
        dest.writeInt(yearOfExperience)
        dest.writeInt(if (isRpsBadging) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Builds a sample profile from the given id, name and flags and fills every other field
         * with the fixed constants below.
         */
        fun generateMockData(
            id: String,
            name: String,
            isFeatured: Boolean,
            isRpsBadging: Boolean
        ): AgentProfileUiModel {
            return AgentProfileUiModel(
                id,
                name,
                imageUrl,
                isFeatured,
                brokerageName,
                "123445",
                homesSoldNearby,
                shouldShowLtkBranding,
                experienceYear,
                isRpsBadging
            )
        }

        private const val imageUrl = ""
        private const val brokerageName = "Example Brokerage"
        private const val homesSoldNearby = 30
        private const val shouldShowLtkBranding = false
        private const val experienceYear = 9

        @JvmField
        val CREATOR: Parcelable.Creator<AgentProfileUiModel> = object : Parcelable.Creator<AgentProfileUiModel> {
            override fun createFromParcel(parcel: Parcel): AgentProfileUiModel {
                return AgentProfileUiModel(parcel)
            }

            override fun newArray(size: Int): Array<AgentProfileUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

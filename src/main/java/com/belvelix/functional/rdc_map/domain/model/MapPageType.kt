/*
 * Makes the two page types Parcelable by writing only the constant's name, which the Creator reads
 * back through valueOf to restore the same constant.
 */
package com.belvelix.functional.rdc_map.domain.model

import android.os.Parcel
import android.os.Parcelable

enum class MapPageType : Parcelable {
    SRP,
    LDP;

    class Creator : Parcelable.Creator<MapPageType> {
        override fun createFromParcel(parcel: Parcel): MapPageType {
            // A null string fails the !! check, and a name matching no constant makes valueOf
            // throw IllegalArgumentException.
            return MapPageType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MapPageType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapPageType> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}

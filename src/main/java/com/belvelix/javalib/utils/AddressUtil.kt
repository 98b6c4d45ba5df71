/*
 * Builds one display string for a property address from whichever source is present.
 * getDisplayAddress prefers the listing's client display text (via getListingAddress), then the
 * listing's structured address (via formatAddress), then the realty entity's own address, and
 * returns an empty string when none is available. formatAddress joins a street part, city, state
 * and postal code with ", " separators. For the street and state it picks one of several
 * alternative fields in a fixed order of precedence.
 */
package com.belvelix.javalib.utils

import com.belvelix.javalib.model.ListingDetail
import com.belvelix.realtor_core.javalib.model.domain.Address
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.utils.Strings

class AddressUtil {

  companion object {

    /**
     * Once clientDisplayText is non-null, its result is returned even if it is empty, so the
     * structured address and the entity are not tried.
     */
    fun getDisplayAddress(listingDetail: ListingDetail?, realtyEntity: RealtyEntity?): String {
      return if (listingDetail != null && listingDetail.clientDisplayText != null) {
        getListingAddress(listingDetail)
      } else if (listingDetail != null && listingDetail.address != null) {
        formatAddress(listingDetail.address)
      } else if (realtyEntity != null) {
        realtyEntity.address
      } else {
        ""
      }
    }

    fun getListingAddress(listingDetail: ListingDetail): String {
      val clientDisplayText = listingDetail.clientDisplayText
      // addressWithNeighborhood is preferred, and addressLong is used only when Strings.isNonEmpty
      // rejects it. Either missing value becomes "".
      var address = clientDisplayText?.addressWithNeighborhood ?: ""
      if (!Strings.isNonEmpty(address)) {
        address = clientDisplayText?.addressLong ?: ""
      }
      return address
    }

    fun formatAddress(address: Address?): String {
      if (address == null) {
        return ""
      }
      val builder = StringBuilder()
      // A non-null line is used as the whole street part, so unit, number, name, street and suffix
      // are all ignored.
      if (address.line != null) {
        builder.append(address.line)
      } else if (address.street_name != null || address.street_number != null || address.street_suffix != null || address.unit != null) {
        // Example: unit "4", street_number "12", street_name "Oak", suffix "St", city "Austin",
        // state_code "TX", postal_code "78701" gives "4 12 Oak St, Austin, TX, 78701".
        if (address.unit != null) {
          builder.append(address.unit)
        }
        if (address.street_number != null) {
          builder.append(" ").append(address.street_number)
        }
        if (address.street_name != null) {
          builder.append(" ").append(address.street_name)
          if (address.street_suffix != null) {
            builder.append(" ").append(address.street_suffix)
          }
        } else if (address.street != null) {
          builder.append(" ").append(address.street)
          if (address.street_suffix != null) {
            builder.append(" ").append(address.street_suffix)
          }
        }
      }
      if (address.city != null) {
        builder.append(", ").append(address.city)
      }
      // Only one state value is written, chosen in the order state_code, stateCode, state.
      if (address.state_code != null || address.stateCode != null || address.state != null) {
        builder.append(", ")
        if (address.state_code != null) {
          builder.append(address.state_code)
        } else if (address.stateCode != null) {
          builder.append(address.stateCode)
        } else if (address.state != null) {
          builder.append(address.state)
        }
      }
      if (address.postal_code != null) {
        builder.append(", ").append(address.postal_code)
      }
      return builder.toString()
    }

  }
}

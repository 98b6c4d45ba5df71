package com.belvelix.realtor.type

/**
 * A partner whose offer the spot offer evaluation asks for, sent by its raw value. No caller in
 * the tree names a partner, so only Apollo's UNKNOWN__ value is declared.
 */
enum class PartnerProduct(val rawValue: String) {
  UNKNOWN__("UNKNOWN__")
}

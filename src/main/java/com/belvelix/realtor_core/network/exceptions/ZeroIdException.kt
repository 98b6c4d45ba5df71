package com.belvelix.realtor_core.network.exceptions

/**
 * The failure of a call on a property whose id is missing (zero): the network is not asked.
 */
class ZeroIdException : Exception()

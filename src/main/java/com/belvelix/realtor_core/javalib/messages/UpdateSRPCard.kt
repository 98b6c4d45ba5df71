/*
 * A class with no fields or methods, so instances carry no state.
 */
package com.belvelix.realtor_core.javalib.messages

class UpdateSRPCard

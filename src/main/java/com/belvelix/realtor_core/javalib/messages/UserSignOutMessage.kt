package com.belvelix.realtor_core.javalib.messages

/**
 * Posted (sticky) when a member signs out, with the id of the member who signed out.
 */
class UserSignOutMessage(val memberId: String?)

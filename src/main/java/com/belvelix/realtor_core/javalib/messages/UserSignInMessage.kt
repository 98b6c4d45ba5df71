package com.belvelix.realtor_core.javalib.messages

/**
 * Posted (sticky) when a member signs in: the member id held before and the one signed in.
 */
class UserSignInMessage(val currentMemberId: String?, val memberId: String?)

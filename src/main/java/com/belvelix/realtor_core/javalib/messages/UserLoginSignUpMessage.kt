package com.belvelix.realtor_core.javalib.messages

import com.belvelix.realtor_core.javalib.model.AuthLaunchSource

/**
 * Posted (sticky) when an action needs a signed-in member: the screen starts registration from
 * the given launch source, or tells an active member the action failed.
 */
class UserLoginSignUpMessage(val authLaunchSource: AuthLaunchSource)

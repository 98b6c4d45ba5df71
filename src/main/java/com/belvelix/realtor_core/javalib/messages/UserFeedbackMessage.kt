package com.belvelix.realtor_core.javalib.messages

/**
 * Posted (sticky) to hand the device's details to the Flutter feedback form that submits them.
 */
class UserFeedbackMessage(val deviceInfo: Map<String, String>?)

/*
 * Message class holding one integer, which defaults to zero when omitted.
 */
package com.belvelix.realtor_core.javalib.messages

class ShowLoginAgainMessage(val subtitleText: Int = 0)

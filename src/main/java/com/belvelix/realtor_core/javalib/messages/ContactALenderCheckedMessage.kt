/*
 * Message class holding one boolean flag, set at construction and read-only.
 */
package com.belvelix.realtor_core.javalib.messages

class ContactALenderCheckedMessage(val contactALender: Boolean)

/*
 * Serializable holder of six nullable field descriptors for a form. As a plain class, instances
 * compare by identity, not by content.
 */
package com.belvelix.realtor_core.javalib.model

import java.io.Serializable

class LeadFormPropertiesViewModel(
  val email: LeadFormPropertyViewModel?,
  val firstName: LeadFormPropertyViewModel?,
  val lastName: LeadFormPropertyViewModel?,
  val fromZip: LeadFormPropertyViewModel?,
  val phone: LeadFormPropertyViewModel?,
  val movingSize: LeadFormPropertyViewModel?
) : Serializable

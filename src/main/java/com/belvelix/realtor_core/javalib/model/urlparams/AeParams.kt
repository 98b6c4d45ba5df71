/*
 * Holds three optional, mutable string parameters, each null unless set, and serializable.
 */
package com.belvelix.realtor_core.javalib.model.urlparams

import java.io.Serializable

class AeParams(var cid: String? = null, var aeId: String? = null, var adSrc: String? = null) : Serializable

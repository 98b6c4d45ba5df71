/*
 * Holds four optional, mutable parameters, one an Int and three strings, each defaulting to null.
 */
package com.belvelix.realtor_core.javalib.model.urlparams

import java.io.Serializable

class LexParams(var cid: String? = null, var lexAdvertiserId: Int? = null, var lexAssetId: String? = null, var lexId: String? = null) : Serializable

/*
 * Maps a JSON reply whose lowercase status and data keys both hold strings.
 */
package com.belvelix.realtor_core.javalib.model.requests

import com.google.gson.annotations.SerializedName

data class FeedbackResponse(
	@SerializedName("status")
	val status: String,

	@SerializedName("data")
	val data: String
)

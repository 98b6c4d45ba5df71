/*
 * Carries a feedback submission as eleven required strings, which Gson writes under the
 * capitalized JSON keys given by each SerializedName annotation.
 */
package com.belvelix.realtor_core.javalib.model.requests

import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null with no default, so callers must supply all eleven values when
 * constructing it.
 */
data class FeedbackRequest(
	@SerializedName("Role")
	val role: String,

	@SerializedName("Email")
	val email: String,

	@SerializedName("Name")
	val name: String,

	@SerializedName("Topic")
	val topic: String,

	@SerializedName("SubTopic")
	val subTopic: String,

	@SerializedName("Description")
	val description: String,

	@SerializedName("Origin")
	val origin: String,

	@SerializedName("CurrentUrl")
	val currentUrl: String,

	@SerializedName("UserAgent")
	val userAgent: String,

	@SerializedName("Browser")
	val browser: String,

	@SerializedName("OS")
	val os: String
)

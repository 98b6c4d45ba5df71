package com.obdato.component.realanswers.domain.usecase

/**
 * Auth headers for RealAnswers requests, together with the access token they carry.
 */
data class RealAnswersAuthHeaders(
    val headers: Map<String, String>,
    val accessToken: String
)

package com.obdato.functional.agent.domain.internal

import com.belvelix.realtor.tokenmanagement.domain.usecase.GetValidAccessTokenUseCase
import com.obdato.functional.agent.domain.model.RenovateUrlWithHeaders
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The renovate page opens at the property's URL with the user's bearer token, and not at all without a token. */
class BuildAuthenticatedRenovateUrlUseCaseImplTest {

    /** The token service: it answers "tok", or fails when signed out. */
    private fun tokens(signedIn: Boolean) = object : GetValidAccessTokenUseCase {
        override suspend fun invoke(): String = if (signedIn) "tok" else throw IllegalStateException("signed out")
    }

    @Test
    fun theRenovateUrlCarriesThePropertyAndPhotoAndTheBearerToken() = runBlocking {
        val signedIn = BuildAuthenticatedRenovateUrlUseCaseImpl(BuildRenovateUrlUseCaseImpl(), tokens(signedIn = true))
        assertEquals(
            Result.success(
                RenovateUrlWithHeaders(
                    url = "https://www.listings.example/rmn/renovate?property_id=123&fromWebView=true&selected_photo=p1.jpg",
                    headers = mapOf("Authorization" to "Bearer tok"),
                )
            ),
            signedIn("123", "p1.jpg").single(),
        )

        val signedOut = BuildAuthenticatedRenovateUrlUseCaseImpl(BuildRenovateUrlUseCaseImpl(), tokens(signedIn = false))
        assertTrue(signedOut(null, null).single().isFailure)
    }
}

package com.obdato.component.listing_detail_webview.domain.usecase.hide

import android.app.Application
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Error
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.mutations.HideListingMutation
import com.belvelix.realtor.type.HiddenPropertyInput
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.repositories.hidelisting.HideListingRepository
import java.lang.reflect.Proxy
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.unused

/** Job 28: hiding a listing sends it to the server and keeps it hidden; a refusal puts it back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HideListingUseCaseImplTest {

    private val sent = mutableListOf<HiddenPropertyInput>()

    /** The hide mutation's answer: with [errors] when the server refuses. */
    private fun repositoryAnswering(errors: List<Error>?) = HideListingRepository(
        Proxy.newProxyInstance(RDCNetworking::class.java.classLoader, arrayOf(RDCNetworking::class.java)) { _, method, args ->
            if (method.name == "hideProperty") {
                val input = args[0] as HiddenPropertyInput
                sent += input
                ApolloResponse.Builder(HideListingMutation(input), UUID.randomUUID(), null).errors(errors).build()
            } else {
                null
            }
        } as RDCNetworking,
        unused<IUserStore>(),
    )

    @Test
    fun aHiddenListingStaysHiddenAndARefusedOneComesBack() = runBlocking {
        val home = PropertyIndex("5550001", "L1")

        val accepted = repositoryAnswering(null)
        assertTrue(HideListingUseCaseImpl(accepted).hide(home).isSuccess)
        assertEquals(1, sent.size)
        assertTrue(accepted.isListingHidden(home))

        val refused = repositoryAnswering(listOf(Error("not allowed", null, null, null, null)))
        val result = HideListingUseCaseImpl(refused).hide(home)
        assertTrue(result.exceptionOrNull() is HideListingException)
        assertFalse(refused.isListingHidden(home))
    }
}

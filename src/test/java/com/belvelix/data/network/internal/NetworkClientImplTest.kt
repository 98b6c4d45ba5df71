/*
 * Sends one clickstream event through the network client and checks that the stub server recorded
 * it under the expected stream name. The context is pointed at the stub server first, then the
 * client is built and initialised with an environment, and only after that is sendBatch called.
 * The server's record of what it took is read back with a plain OkHttp request to the same
 * endpoint the context names.
 */
package com.belvelix.data.network.internal

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.belvelix.domain.rdcdirectsend.model.Environment
import com.belvelix.utils.logger.internal.LoggerImpl
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.endpoint
import testsupport.useStubServer

/** The clickstream batches go to the ingestion host that the environment setting names: on QA, the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkClientImplTest {

    @Test
    fun aBatchGoesToTheHostTheEnvironmentSettingNames() = runBlocking {
        // useStubServer runs on the context before the client is built, so whatever the client
        // reads from the context already names the stub server.
        val context = ApplicationProvider.getApplicationContext<Application>().also { useStubServer(it) }
        // The release build initialises direct send for production.
        val client = NetworkClientImpl(context, LoggerImpl(), Gson()).apply { initialize(Environment.PRODUCTION) }
        val batch = JsonArray().apply { add(JsonObject().apply { addProperty("event", "srpView") }) }

        // getOrThrow rethrows a failed send with its own exception, so a transport error fails the
        // test directly instead of showing up as an assertion mismatch.
        assertEquals(200, client.sendBatch(batch).getOrThrow())
        // The stub's /ingested route answers with its recorded batches as text; the check below
        // searches that text rather than parsing it.
        val records = OkHttpClient().newCall(Request.Builder().url("${endpoint(context)}/ingested").build()).execute().body!!.string()
        // The first argument to assertTrue is the failure message, so a mismatch prints the whole
        // recorded text.
        assertTrue(records, records.contains("\"stream\":\"clickstream-directsend-web\"") && records.contains("srpView"))
    }
}

package com.belvelix.data.network.internal

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.belvelix.data.network.NetworkClient
import com.belvelix.data.network.NetworkInitializer
import com.belvelix.domain.rdcdirectsend.model.Environment
import com.belvelix.network.R
import com.belvelix.realtor_core.config.EnvironmentManager
import com.belvelix.utils.logger.Logger
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.hilt.android.qualifiers.ApplicationContext
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import java.net.URL
import javax.inject.Inject
import javax.inject.Singleton

/**
 * NetworkClientImpl is a client that sends a batch of JSON data to a specified URL using Ktor.
 * It uses the Android engine for Ktor.
 *
 * @param context The application context, whose environment setting may name the host.
 * @param logger The logger used for logging messages.
 * @param gson The Gson instance used for JSON serialization.
 */
@Instrumented
@Singleton
internal class NetworkClientImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val logger: Logger,
    private val gson: Gson,
) : NetworkClient, NetworkInitializer {

    private var client: HttpClient? = null
    /**
     * Stays QA until initialize supplies another environment.
     */
    private var environment: Environment = Environment.QA
    private var prismUrl: String = ""

    /**
     * Either a null client or an empty URL counts as uninitialized; the thrown exception is caught
     * in sendBatch.
     */
    private fun ensureInitialized() {
        if (client == null || prismUrl.isEmpty()) {
            logger.d(message = "Ktor client is not initialized || Prism URL is not set")
            throw IllegalStateException("Ktor client is not initialized || Prism URL is not set")
        }
    }

    private fun createHttpClient() {
        client = HttpClient(Android) {
            install(ContentNegotiation) {
                // No converter is registered; the body is serialized with Gson before sending
                gson
            }
            install(HttpTimeout) {
                // Caps the whole request at 15000 ms.
                requestTimeoutMillis = 15000 // 15 seconds
            }
            // Development mode follows the logger being enabled.
            developmentMode = logger.isEnabled()
        }
    }

    private fun selectPrismUrl() {
        // STAGING and QA share the same non-production endpoint.
        prismUrl = when (environment) {
            Environment.PRODUCTION -> {
                "https://api.example/prism-ingestion-api/global/clickstream-directsend-web/v1/ingestion/streaming?client_id=YOUR_CLIENT_ID"
            }

            Environment.STAGING,
            Environment.QA,
            -> {
                "https://api.qa.example/prism-ingestion-api/global/clickstream-directsend-web/v1/ingestion/streaming?client_id=YOUR_CLIENT_ID"
            }
        }
        // An environment chosen in the hidden settings names the gateway that takes the ingestion
        // streams (as for the consumer preferences one); the path stays.
        val gateway = EnvironmentManager.resolveEnvironmentValue(context, "", R.array.frontdoor_api_gateway_url)
        if (gateway.isNotEmpty()) prismUrl = gateway + URL(prismUrl).file
    }

    /**
     * Initializes the client for the provided environment.
     *
     * @param environment Prod / Stage / Qa environment
     */
    override fun initialize(environment: Environment) {
        logger.d(message = "Initializing Ktor client")
        // The environment must be assigned before selectPrismUrl reads it.
        this.environment = environment
        selectPrismUrl()
        createHttpClient()
        logger.d(message = "Ktor client is initialized")
    }

    /**
     * Api call to submit event log to specified endpoint path
     *
     * @param bodyData : A JSON Array to send.
     * @return A Result with the HTTP status code if the request succeeded
     */
    override suspend fun sendBatch(bodyData: JsonArray): Result<Int> {
        // Every exception here, including the uninitialized state and network errors, becomes
        // Result.failure instead of escaping to the caller.
        try {
            ensureInitialized()

            val client = client ?: return Result.failure(Exception("Ktor client is not initialized"))
            // Serialized to a String by Gson, then sent with a JSON content type.
            val json = gson.toJson(bodyData)
            val statement = client.prepareRequest {
                url(prismUrl)
                contentType(ContentType.Application.Json)
                setBody(json)
                method = HttpMethod.Post
            }
            val response = statement.execute()
            val status = response.status.value

            // Only 2xx counts as success, carrying the code, e.g. 204 gives Result.success(204);
            // anything else, such as 500, becomes a failure.
            return if (status in 200..299) {
                Result.success(status)
            } else {
                val errorMessage = "Failed to send event batch\nresponse: $status"
                logger.d(message = errorMessage)
                Result.failure(Exception(errorMessage))
            }
        } catch (e: Exception) {
            logger.e(message = "Failed to send batch\nmessage: ${e.message}")
            return Result.failure(e)
        }
    }

    companion object
}

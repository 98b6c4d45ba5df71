/*
 * Downloads one tile with OkHttp through Firebase Performance instrumentation, logs how long the
 * request took, and parses a successful body into labels through the polygon index. An empty body,
 * a non-2xx code or a caught exception is reported to ErrorBus rather than thrown. In those cases
 * the caller gets the list as it stands, empty if parsing never ran.
 */
package com.torsazo.sdk.internal

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.newrelic.agent.android.instrumentation.Instrumented
import com.torsazo.sdk.TorsaZoError
import okhttp3.Request
import okhttp3.Response
import java.net.MalformedURLException

@Instrumented
class TileFetcher(
    private val source: TileLayer,
    private val tile: TileZXY,
    private val repository: TileLoader2
) {
    suspend fun fetch(): List<DataLabel> {
        val startTime = System.currentTimeMillis()
        val labels = mutableListOf<DataLabel>()
        val urlItem = source.tileUrl(tile)
        var response: Response? = null
        try {
            val request = Request.Builder()
                .get().url(urlItem)
                .build()
            val call = repository.httpClient!!.newCall(request)
            response = FirebasePerfOkHttpClient.execute(call)
            // The duration covers building and executing the request but not parsing the body.
            val duration = System.currentTimeMillis() - startTime
            TileRequestLogger.logTileRequest(source.name, tile.withPrefix(source.config.type), duration)
            if (response.isSuccessful) {
                val stream = response.body?.byteStream()
                if (stream != null) {
                    stream.use { s ->
                        labels += repository.polygonIndex.loadPolygons(s, source, tile, repository.threshold)
                    }
                } else
                    ErrorBus.reportError(TorsaZoError.EmptyTileResponse(urlItem))
            } else ErrorBus.reportError(
                TorsaZoError.ServerError(urlItem, "Code ${response.code}")
            )
        } catch (e: Exception) {
            // A MalformedURLException maps to InvalidTileURL; every other caught exception becomes
            // a ServerError that carries its message.
            val error = if (e is MalformedURLException) TorsaZoError.InvalidTileURL(urlItem)
                        else TorsaZoError.ServerError(urlItem, e.message ?: "Unknown error")
            ErrorBus.reportError(error)
        } finally {
            // Closes the body even when parsing or reporting threw.
            response?.body?.close()
        }
        return labels
    }
}

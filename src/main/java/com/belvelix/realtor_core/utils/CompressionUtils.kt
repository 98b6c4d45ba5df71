package com.belvelix.realtor_core.utils

import java.io.ByteArrayOutputStream
import java.nio.charset.StandardCharsets
import java.util.Base64
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.Inflater

object CompressionUtils {
    /**
     * Compresses a string using DEFLATE algorithm with no headers (nowrap mode).
     * Input string is converted to UTF-8 bytes before compression.
     *
     * @param data The string to compress
     * @return Compressed data as ByteArray
     * @throws CompressionException if compression fails
     */
    fun compressDeflate(data: String): ByteArray =
        try {
            // With nowrap set to true, the output is raw DEFLATE with no zlib header or checksum,
            // so readers must also use nowrap mode.
            Deflater(Deflater.BEST_COMPRESSION, true).apply {
                setInput(data.toByteArray(StandardCharsets.UTF_8))
                // finish() must come before the loop, or finished() never becomes true.
                finish()
            }.let { deflater ->
                val buffer = ByteArray(BYTE_ARRAY_SIZE)
                ByteArrayOutputStream().use { outputStream ->
                    while (!deflater.finished()) {
                        // Output is drained in chunks of BYTE_ARRAY_SIZE bytes until the stream
                        // ends.
                        val count = deflater.deflate(buffer)
                        outputStream.write(buffer, 0, count)
                    }
                    // Releases the deflater's native resources.
                    deflater.end()
                    outputStream.toByteArray()
                }
            }
        } catch (e: Exception) {
            throw CompressionException("Failed to compress data using raw DEFLATE", e)
        }

    /**
     * Encodes binary data using Base64URL encoding without padding.
     * Base64URL encoding is URL-safe and replaces '+' with '-' and '/' with '_'.
     * Padding is removed according to RFC 4648.
     *
     * @param data The binary data to encode
     * @return URL-safe Base64 string without padding
     */
    fun encodeBase64Url(data: ByteArray): String = Base64.getUrlEncoder().withoutPadding().encodeToString(data)

    /**
     * Decompresses DEFLATE-compressed data that was created without headers.
     *
     * @param compressedData The DEFLATE-compressed binary data
     * @return Decompressed string
     * @throws DecompressionException if decompression fails
     */
    fun decompressDeflate(compressedData: ByteArray): String =
        try {
            // Must match the nowrap mode of compressDeflate, or headerless input is rejected.
            Inflater(true).apply {
                setInput(compressedData)
            }.let { inflater ->
                val outputStream = ByteArrayOutputStream()
                val buffer = ByteArray(BYTE_ARRAY_SIZE)

                try {
                    while (!inflater.finished()) {
                        val count = inflater.inflate(buffer)
                        // Truncated input would otherwise never finish
                        if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                            throw DataFormatException("Incomplete DEFLATE data")
                        }
                        outputStream.write(buffer, 0, count)
                    }
                } finally {
                    inflater.end()
                }
                // Bytes are read as UTF-8, the same charset compressDeflate encodes with.
                outputStream.toString(StandardCharsets.UTF_8.name())
            }
        } catch (e: Exception) {
            // Every failure, including the DataFormatException above, surfaces as
            // DecompressionException.
            throw DecompressionException("Failed to decompress raw DEFLATE data: ${e.message}", e)
        }

    /**
     * Decodes a Base64URL encoded string into binary data.
     * Handles strings without padding as specified in RFC 4648.
     *
     * @param base64Url Base64URL encoded string
     * @return Decoded binary data
     * @throws Base64DecodingException if the input string is not valid Base64URL
     */
    fun decodeBase64Url(base64Url: String): ByteArray {
        try {
            // Empty input returns an empty array without calling the decoder.
            if (base64Url.isEmpty()) {
                return ByteArray(0)
            }
            // The URL decoder accepts input with or without padding but rejects '+' and '/'.
            return Base64.getUrlDecoder().decode(base64Url)
        } catch (e: Exception) {
            throw Base64DecodingException("Failed to decode Base64URL data: ${e.message}", e)
        }
    }
}

/**
 * Chunk size for both loops. Longer data only takes more iterations.
 */
private const val BYTE_ARRAY_SIZE = 1024

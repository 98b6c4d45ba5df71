/*
 * Decides whether a URL may be loaded. It runs ordered checks, returns Unsafe with the first
 * rejection reason, and returns Safe when no check fires. Structural checks run first, then
 * payload patterns, then a host allowlist lookup. Rejections carry only a scheme-and-host form of
 * the URL. Any exception thrown during checking becomes an Unsafe result with the reason
 * validation_exception.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.security

import com.belvelix.realtor.logger.RealtorLog
import com.obdato.component.listing_detail_webview.domain.model.WebViewAllowedDomains

import java.net.URI
import java.util.Locale
import javax.inject.Inject

internal class ValidateUrlSecurityUseCaseImpl @Inject constructor() : ValidateUrlSecurityUseCase {
    override fun invoke(url: String): UrlValidationResult {
        return try {
            validateUrl(url)
        } catch (e: Exception) {
            RealtorLog.w(TAG, "URL validation failed with exception for url=${sanitizeUrl(url)}", e)
            unsafeResult(reason = "validation_exception", sanitizedUrl = "malformed")
        }
    }

    private fun validateUrl(url: String): UrlValidationResult {
        val rejectionReason = checkUrlRejection(url)
        return if (rejectionReason != null) {
            unsafeResult(reason = rejectionReason, sanitizedUrl = sanitizeUrl(url))
        } else {
            UrlValidationResult.Safe
        }
    }

    private fun unsafeResult(reason: String, sanitizedUrl: String): UrlValidationResult.Unsafe =
        UrlValidationResult.Unsafe(reason = reason, sanitizedUrl = sanitizedUrl)

    /**
     * Returns the reason [url] is rejected, or null if it passes all checks.
     */
    private fun checkUrlRejection(url: String): String? = when {
        url.isBlank() -> "empty_url"
        !url.startsWith("https://", ignoreCase = true) -> "not_https"
        dangerousSchemePattern.containsMatchIn(url) -> "dangerous_scheme"
        traversalPattern.containsMatchIn(url) -> "path_traversal"
        else -> checkPayloadPatterns(url) ?: checkDomainRejection(url)
    }

    private fun checkPayloadPatterns(url: String): String? = when {
        // Ten or more consecutive percent escapes count as excessive, for example "%41" repeated
        // ten times; nine in a row do not match.
        excessiveEncodingPattern.containsMatchIn(url) -> "excessive_encoding"
        sqlInjectionPattern.containsMatchIn(url) -> "sql_injection"
        xssPattern.containsMatchIn(url) -> "xss"
        openRedirectPattern.containsMatchIn(url) -> "open_redirect"
        else -> null
    }

    private fun checkDomainRejection(url: String): String? =
        if (isAllowedHost(url)) null else "disallowed_domain"

    /**
     * Checks that the URL host is one of the allowed hosts or matches the CI/CD host pattern.
     */
    private fun isAllowedHost(url: String): Boolean {
        // A host that URI cannot parse, such as one with an underscore, gives null and is
        // rejected. Lowercasing uses Locale.ROOT so that the result does not depend on the device
        // locale.
        val host = URI(url).host?.lowercase(Locale.ROOT) ?: return false
        return host in WebViewAllowedDomains.allowedHosts ||
            host.matches(WebViewAllowedDomains.cicdHostPattern)
    }

    /**
     * Strips URL to scheme + host only, removing port, path and query parameters.
     *
     * Examples:
     * - "https://host.example/auth?token=abc" → "https://host.example"
     * - "javascript:alert('xss')" → "malformed"
     */
    private fun sanitizeUrl(url: String): String {
        return try {
            val u = URI(url)
            // Build sanitized URL with only scheme and host
            val scheme = u.scheme ?: return "malformed"
            // A URL whose host is null gives "malformed" here instead of a partial value.
            val authority = u.host ?: return "malformed"
            "$scheme://$authority"
        } catch (e: Exception) {
            RealtorLog.w(TAG, "Failed to sanitize URL", e)
            "malformed"
        }
    }

    /**
     * The patterns are compiled once and shared by all instances.
     */
    companion object {
        private const val TAG: String = "ValidateUrlSecurity"
        private val dangerousSchemePattern: Regex =
            Regex("^(javascript|data|file|blob|intent|vbscript):", RegexOption.IGNORE_CASE)
        private val traversalPattern: Regex =
            Regex("\\.\\.[\\\\/]|%2e%2e[\\\\/]|\\.\\.%2f|\\.\\.%5c", RegexOption.IGNORE_CASE)
        private val excessiveEncodingPattern: Regex = Regex("(%\\p{XDigit}{2}){10,}")
        private val sqlInjectionPattern: Regex =
            Regex("(union.*select|insert.*into|delete.*from|drop.*table)", RegexOption.IGNORE_CASE)
        private val xssPattern: Regex =
            Regex("<script|onerror=|onload=|javascript:", RegexOption.IGNORE_CASE)
        private val openRedirectPattern: Regex =
            Regex(
                "[?&](redirect|return|url|next|continue)=https?://(?!.*listings\\.example)",
                RegexOption.IGNORE_CASE,
            )
    }
}

package com.obdato.functional.deeplink

/**
 * Marker interface for deep link handlers that accept opaque URIs.
 *
 * When the incoming URI is opaque, only handlers implementing this interface
 * are evaluated by the parser.
 */
interface OpaqueUriHandler : DeepLinkHandler

/*
 * Turns a JSON array into Config objects and checks them, reporting problems as a returned value
 * instead of throwing. parseConfigs decodes the text, then runs validateZIndexes on the whole list
 * and validateConfig on each entry in list order, stopping at the first error. The order of checks
 * inside validateConfig decides which message a config with several faults gets.
 */
package com.torsazo.sdk.internal

import com.torsazo.sdk.TorsaZoError
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

internal object ConfigParser {
    fun parseConfigs(jsonConfigs: String): Pair<List<Config>?, TorsaZoError.InvalidConfig?> {
        return try {
            // Keys in the JSON that Config does not declare are skipped instead of failing the
            // decode. Malformed JSON or missing required fields still throw and end in the catch
            // below.
            val json = Json {
                ignoreUnknownKeys = true
            }
            val configs = json.decodeFromString(
                ListSerializer(Config.serializer()),
                jsonConfigs
            )

            // A zIndex clash returns no configs at all. A per-config failure below still returns
            // the decoded list together with the first error.
            validateZIndexes(configs)?.let {
                return Pair(null, it)
            }

            for (config in configs) {
                validateConfig(config)?.let {
                    return Pair(configs, it)
                }
            }

            Pair(configs, null)
        } catch (e: Exception) {
            Pair(null, TorsaZoError.InvalidConfig("Invalid configuration"))
        }
    }

    fun validateZIndexes(configs: List<Config>): TorsaZoError.InvalidConfig? {
        val indexes = configs.map { it.zIndex }
        // Duplicates make the set smaller than the list: zIndexes [1, 2, 2] give a set of size 2
        // against 3 configs, so the error is returned. An empty list passes.
        return if (indexes.toSet().size != configs.size) {
            TorsaZoError.InvalidConfig("Invalid zIndexes")
        } else {
            null
        }
    }

    fun validateConfig(config: Config): TorsaZoError.InvalidConfig? {
        val hardStops = config.layer.hardStops
        // Hard stops are only checked when present. Then every color must parse and there must be
        // one more color than stops, so 2 stops need exactly 3 colors. With no stops, any color
        // strings pass this step.
        if (!hardStops.isNullOrEmpty()) {
            val colors = config.layer.colors.mapNotNull { ColorParser.parseColor(it) }
            if (colors.size != config.layer.colors.size || colors.size != hardStops.size + 1) {
                return TorsaZoError.InvalidConfig("Invalid colors and/or color hard stops")
            }
        }

        // Optional border colors fail only when they are given and ColorParser.parseColor returns
        // null for them.
        config.layer.style?.let { style ->
            style.borderColor?.let {
                if (ColorParser.parseColor(it) == null) {
                    return TorsaZoError.InvalidConfig("Invalid layer style borderColor")
                }
            }
            style.borderColorNoData?.let {
                if (ColorParser.parseColor(it) == null) {
                    return TorsaZoError.InvalidConfig("Invalid layer style borderColorNoData")
                }
            }
        }

        config.layer.selectedStyle?.let { selectedStyle ->
            selectedStyle.borderColor?.let {
                if (ColorParser.parseColor(it) == null) {
                    return TorsaZoError.InvalidConfig("Invalid layer selected style borderColor")
                }
            }
            selectedStyle.borderColorNoData?.let {
                if (ColorParser.parseColor(it) == null) {
                    return TorsaZoError.InvalidConfig("Invalid layer selected style borderColorNoData")
                }
            }
        }

        // Inside a label style the text color is always parsed, so it must be valid. The stroke,
        // background and border colors are checked only when set. The selected style follows the
        // same rules.
        config.label?.let { label ->
            label.style?.let { style ->
                if (ColorParser.parseColor(style.color) == null) {
                    return TorsaZoError.InvalidConfig("Invalid label style color")
                }
                style.textStrokeColor?.let {
                    if (ColorParser.parseColor(it) == null) {
                        return TorsaZoError.InvalidConfig("Invalid label style textStrokeColor")
                    }
                }
                style.backgroundColor?.let {
                    if (ColorParser.parseColor(it) == null) {
                        return TorsaZoError.InvalidConfig("Invalid label style backgroundColor")
                    }
                }
                style.borderColor?.let {
                    if (ColorParser.parseColor(it) == null) {
                        return TorsaZoError.InvalidConfig("Invalid label style borderColor")
                    }
                }
            }
            label.selectedStyle?.let { style ->
                if (ColorParser.parseColor(style.color) == null) {
                    return TorsaZoError.InvalidConfig("Invalid label selected style color")
                }
                style.textStrokeColor?.let {
                    if (ColorParser.parseColor(it) == null) {
                        return TorsaZoError.InvalidConfig("Invalid label selected style textStrokeColor")
                    }
                }
                style.backgroundColor?.let {
                    if (ColorParser.parseColor(it) == null) {
                        return TorsaZoError.InvalidConfig("Invalid label selected style backgroundColor")
                    }
                }
                style.borderColor?.let {
                    if (ColorParser.parseColor(it) == null) {
                        return TorsaZoError.InvalidConfig("Invalid label selected style borderColor")
                    }
                }
            }
        }

        // A single color is rejected even without hard stops. This check runs last, so any style
        // color error above is reported first.
        if (config.layer.colors.size == 1) {
            return TorsaZoError.InvalidConfig("Invalid colors")
        }

        return null
    }
}

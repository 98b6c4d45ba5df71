/*
 * Keeps a persisted environment override in private shared preferences and maps it to raw
 * resources, base URLs and per-service environment names. Every resolver first calls
 * getCurrentEnvironment, so a value written by setEnvironment takes effect on the next lookup;
 * DEFAULT means no override and takes each resolver's own fallback. Array lookups rely on enum
 * ordinals, tying resource array order to the enum order.
 */
package com.belvelix.realtor_core.config

import android.content.Context
import android.content.SharedPreferences
import com.belvelix.realtor_core.javalib.model.domain.enums.SelectorEnum
import com.obdato.android.realtor_core.R
import java.util.Locale

object EnvironmentManager {

    /**
     * Ordinals run DEFAULT 0, QA 1, STAGING 2, PRODUCTION 3; string arrays are indexed by ordinal
     * minus one, so they must list QA, STAGING, PRODUCTION in that order, and adding or reordering
     * constants shifts every lookup.
     */
    public enum class Environment : SelectorEnum {
        DEFAULT,
        QA,
        STAGING,
        PRODUCTION
    }

    private fun getPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(
            "${context.packageName}.network_environment_settings", Context.MODE_PRIVATE
        )
    }

    /**
     * @return environment as string, if it exists (if the override is set this will differ
     * from the build config setting)
     */
    fun resolveBaseUrl(context: Context): String {
        // For STAGING the index is 2 - 1 = 1, the second entry.
        val urls = context.resources
            .getStringArray(R.array.c)

        val overrideEnv = getCurrentEnvironment(context)

        if (overrideEnv == Environment.DEFAULT) {
            return context.packageName
        } else {
            return urls.get(overrideEnv.ordinal - 1)
        }
    }

    fun getEnvironmentResId(context: Context): Int {
        val environment = getCurrentEnvironment(context)
        // Keyed by build type
        val enviroResMap = mapOf(
            "DEBUG".lowercase(Locale.ROOT)
                to R.raw.b,
            "AUTOMATION".lowercase(Locale.ROOT)
                to R.raw.a,
            "PRODDEBUG".lowercase(Locale.ROOT)
                to R.raw.a,
            "STAGING".lowercase(Locale.ROOT)
                to R.raw.c,
            "RELEASE".lowercase(Locale.ROOT)
                to R.raw.a,
        )
        val environmentMap = mapOf(
            Environment.QA to R.raw.b,
            Environment.STAGING to R.raw.c,
            Environment.PRODUCTION to R.raw.a,
        )
        // With no override the release entry is used; the final fallback applies only if an
        // environment is absent from environmentMap.
        val envResId =
            if (environment == Environment.DEFAULT) enviroResMap.get("release")
            else environmentMap.get(environment)
        return envResId ?: R.raw.b
    }

    public fun getCurrentEnvironment(context: Context): Environment {
        // A stored name no longer in the enum makes valueOf throw IllegalArgumentException; a
        // missing or blank entry maps to DEFAULT.
        val envStr = getPrefs(context).getString("network_environment", "")
        return Environment.valueOf(if (envStr.isNullOrBlank()) "DEFAULT" else envStr)
    }

    public fun describeEnvironments(context: Context): String {
        val environments = StringBuilder()

        val generalServices = listOf(
            "Hestia", "Referral Client ID", "Frontdoor", "Upnest", "Auth0"
        )

        val environmentOverride: Environment = getCurrentEnvironment(context)
        environments.append("Build Type: release\n")
        // The override line appears only when one is set, and each listed service then gets a line
        // from resolveServiceEnvironment.
        if (environmentOverride != Environment.DEFAULT) {
            environments.append(
                "Environment Override: " +
                    "${environmentOverride.name.lowercase(Locale.ROOT)}\n"
            )
        }

        environments.append("Environments:\n")
        generalServices.forEach { serviceName ->
            environments.append(
                "$serviceName: ${resolveServiceEnvironment(context, serviceName)}\n"
            )
        }
        return environments.toString()
    }

    fun resolveEnvironmentValue(context: Context, defaultEnvironment: String, id: Int): String {
        val env = getCurrentEnvironment(context)

        return if (env == Environment.DEFAULT) {
            defaultEnvironment
        } else {
            context.resources
                .getStringArray(id)[env.ordinal - 1]
        }
    }

    fun resolveServiceEnvironment(context: Context, resource: String): String {
        val env = getCurrentEnvironment(context)

        // With no override the fixed release build type selects production.
        val buildType = if (env == Environment.DEFAULT) {
            when ("release".lowercase(Locale.ROOT)) {
                "DEBUG".lowercase(Locale.ROOT) -> "qa"
                "AUTOMATION".lowercase(Locale.ROOT) -> "automation"
                "PRODDEBUG".lowercase(Locale.ROOT) -> "production"
                "STAGING".lowercase(Locale.ROOT) -> "staging"
                "RELEASE".lowercase(Locale.ROOT) -> "production"
                else -> "qa"
            }
        } else {
            env.name.lowercase(Locale.ROOT)
        }

        // A staging override keeps only "Referral Client ID" on staging; QA gives qa, automation
        // and production give production, so STAGING with any other service yields production.
        return when (buildType) {

            "staging" -> {
                if (listOf("Referral Client ID").contains(resource)) {
                    "staging"
                } else {
                    "production"
                }
            }

            "automation" -> "production"
            "production" -> "production"

            else -> "qa"
        }
    }

    fun setEnvironment(context: Context, environment: Environment) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next getCurrentEnvironment call already sees the new name.
        getPrefs(context).edit().putString("network_environment", environment.name).apply()
    }

}

/*
 * Looks up a string resource through the application context and fills its format placeholders
 * with the given arguments.
 */
package com.belvelix.rentalszillowfeesandterms.domain.usecase.impl

import android.content.Context
import androidx.annotation.StringRes
import com.belvelix.rentalszillowfeesandterms.domain.usecase.GetStringResourcesUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

internal class GetStringResourcesUseCaseImpl @Inject constructor(
    @ApplicationContext private val ctx: Context
) : GetStringResourcesUseCase {
    override fun getString(@StringRes id: Int, vararg formatArgs: Any): String {
        // The spread operator passes each vararg separately; without it the whole array would be
        // handed over as one placeholder value.
        return ctx.getString(id, *formatArgs)
    }
}

/*
 * Resolves a plural string resource for a count through the application context, returning the
 * localized quantity text.
 */
package com.belvelix.rentalszillowfeesandterms.domain.usecase.impl

import android.content.Context
import androidx.annotation.PluralsRes
import com.belvelix.rentalszillowfeesandterms.domain.usecase.GetPluralsResourcesUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

internal class GetPluralsResourcesUseCaseImpl @Inject constructor(
    @ApplicationContext private val ctx: Context
) : GetPluralsResourcesUseCase {
    override fun getPlurals(@PluralsRes id: Int, count: Int): String {
        // The count is passed twice: once to pick the quantity form and once as the format
        // argument, so a plural "%d units" with count 3 yields "3 units".
        return ctx.resources.getQuantityString(id, count, count)
    }
}

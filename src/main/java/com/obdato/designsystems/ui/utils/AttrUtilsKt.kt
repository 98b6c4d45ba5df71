package com.obdato.designsystems.ui.utils

import android.content.res.TypedArray
import com.belvelix.realtor.logger.RealtorLog

/**
 * TypedArray extension to ensure that styleable attribute arrays are recycled,
 * and any exceptions are logged.
 * @param handleStyle the block that will handle all the configured styles
 * @param className the name of the class. Used to create the log
 */
inline fun TypedArray.handleStyledAttributes(
    handleStyle: () -> Unit,
    className: String?
) {
    try {
        // Any Exception from handleStyle is logged under className and not rethrown.
        handleStyle()
    } catch (e: Exception) {
        RealtorLog.e(className, "The declared style attributes has an error.", e)
    } finally {
        // Always recycles, so the TypedArray must not be read after this call.
        recycle()
    }
}

/** [handleStyledAttributes] under the name the icon text field and lead form input call. */
inline fun TypedArray.resolveAttributes(
    handleStyle: () -> Unit,
    className: String?
) = handleStyledAttributes(handleStyle, className)

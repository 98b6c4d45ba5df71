/*
 * Default delegate: every call returns WorkManager.getInstance for the Context given at
 * construction.
 */
package com.belvelix.realtor_core.work

import android.content.Context
import androidx.work.WorkManager

class WorkManagerDelegateImpl(
    private val context: Context,
) : WorkManagerDelegate {
    override fun getWorkManager(): WorkManager = WorkManager.getInstance(context)
}

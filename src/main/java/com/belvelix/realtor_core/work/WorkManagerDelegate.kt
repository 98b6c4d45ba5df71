/*
 * Interface that hands out a WorkManager instance through a single method.
 */
package com.belvelix.realtor_core.work

import androidx.work.WorkManager

interface WorkManagerDelegate {

    fun getWorkManager(): WorkManager
}

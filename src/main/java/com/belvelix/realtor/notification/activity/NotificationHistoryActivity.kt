/*
 * Hosts notification history in a standalone activity whose layout resource is handed to the
 * Hilt-generated base class; callers launch it with the intent from createIntent.
 */
package com.belvelix.realtor.notification.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.belvelix.realtor.R
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationHistoryActivity :
    Hilt_NotificationHistoryActivity(R.layout.notification_history_activity) {

    companion object {
        fun createIntent(context: Context) =
            Intent(context, NotificationHistoryActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge setup runs after the base onCreate and uses the window's decor view with a
        // white color resource.
        EdgeToEdgeHelper.applyOnAppCompatActivity(this, window.decorView, R.color.white)
    }
}

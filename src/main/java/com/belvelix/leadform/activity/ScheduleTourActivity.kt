/*
 * Shows the schedule-tour dialog as a standalone screen. createIntent stores a PropertyIndex under
 * the "LDP_PROPERTY_INDEX" extra. onCreate reads it back and shows ScheduleTourUnityDialogFragment
 * with fixed LDP tracking values, or finishes at once if the extra is missing or is not a
 * PropertyIndex. A fragment lifecycle callback is registered in onCreate and removed in onDestroy.
 * It finishes the activity when the dialog is detached or destroyed, so the activity lasts only as
 * long as the dialog.
 */
package com.belvelix.leadform.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belvelix.leadform.scheduletour.unity.presentation.ui.ScheduleTourUnityDialogFragment
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.network.tracking.enums.PageName
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScheduleTourActivity : Hilt_ScheduleTourActivity() {

    /**
     * On API 33 and above it uses the typed getSerializable, and below that the untyped call with
     * a safe cast. Either way it returns null when there are no extras or no PropertyIndex under
     * the key.
     */
    private fun getPropertyIndex(): PropertyIndex? {
        val extras = intent.extras ?: return null
        return if (Build.VERSION.SDK_INT >= 33) {
            extras.getSerializable("LDP_PROPERTY_INDEX", PropertyIndex::class.java)
        } else {
            extras.getSerializable("LDP_PROPERTY_INDEX") as? PropertyIndex
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is registered before the dialog is shown so that its detach is seen.
        // Passing false keeps it to this manager and leaves out child fragment managers.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false)

        getPropertyIndex()?.let { propertyIndex ->
            ScheduleTourUnityDialogFragment.newInstance(
                propertyIndex = propertyIndex,
                launchSource = "NewDeepLinking",
                lexParams = null,
                pageName = PageName.LDP,
                formName = "schedule_tour"
            ).apply {
                show(supportFragmentManager, this.tag)
            }
            // Runs the pending show transaction at once instead of on a later main-loop pass.
            supportFragmentManager.executePendingTransactions()
        } ?: finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
    }

    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            super.onFragmentDetached(fm, f)
            if (f is ScheduleTourUnityDialogFragment) {
                finish()
            }
        }

        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            super.onFragmentDestroyed(fm, f)
            if (f is ScheduleTourUnityDialogFragment) {
                finish()
            }
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            propertyIndex: PropertyIndex,
        ) =
            Intent(context, ScheduleTourActivity::class.java).apply {
                val properties = propertyIndex
                // This key must match the one read in getPropertyIndex.
                putExtra("LDP_PROPERTY_INDEX", properties)
            }
    }
}

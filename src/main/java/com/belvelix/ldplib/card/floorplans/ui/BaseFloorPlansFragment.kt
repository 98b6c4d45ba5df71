/*
 * Base fragment for floor-plan content that acts as the row callback. It forwards
 * check-availability taps to an outer callback, or without one finishes the host activity with a
 * result. Its factory builds a FloorPlanTabsFragment and commits it into a container later on a
 * handler. The returned instance can take setup calls at once but is not yet attached.
 */
package com.belvelix.ldplib.card.floorplans.ui

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belvelix.realtor_core.extensions.orDefault
import com.belvelix.realtor_core.javalib.model.activity.ActivityResultEnum
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
abstract class BaseFloorPlansFragment : Fragment(), BaseFloorPlanRow.IFloorPlanRowCallback {

    private var callback: BaseFloorPlanRow.IFloorPlanRowCallback? = null
    protected open val floorPlanViewAllLauncher = registerFloorPlanViewAllLauncher()

    open fun getTabIndex(): Int? = null

    protected fun getFloorPlanRowCallback(): BaseFloorPlanRow.IFloorPlanRowCallback? = callback

    fun setFloorPlanRowCallback(callback: BaseFloorPlanRow.IFloorPlanRowCallback?) {
        this.callback = callback
    }

    override fun checkAvailability(
        propertyIndex: PropertyIndex?,
        floorPlanId: String?,
        tabIndex: Int?,
        isFromThumbnail: Boolean,
    ) {
        // An outer callback takes precedence, and the return skips the fallback below.
        callback?.let {
            it.checkAvailability(propertyIndex, floorPlanId, tabIndex, isFromThumbnail)
            return
        }

        val data = Intent()
        // The fallback result carries only the property index, not the floor plan id or tab index.
        data.putExtra("LDP_PROPERTY_INDEX", propertyIndex)
        activity?.setResult(ActivityResultEnum.CHECK_AVAILABILITY_CLICK.code, data)
        activity?.finish()
    }

    override fun onSeeFeesTermsClick(propertyIndex: PropertyIndex?) {
    }

    companion object {
        fun createFloorPlansFragment(
            supportFragmentManager: FragmentManager?,
            containerId: Int,
            maxNum: Int? = null,
            tabIndex: Int? = null,
            handler: Handler = Handler(Looper.getMainLooper())
        ): BaseFloorPlansFragment {
            val fragment = FloorPlanTabsFragment.newInstance(tabIndex.orDefault(), maxNum)

            // The fragment is returned right away; it is placed into the container on the handler's thread
            handler.post {
                commitFloorPlanTabs(
                    supportFragmentManager,
                    containerId,
                    fragment
                )
            }

            return fragment
        }

        private fun commitFloorPlanTabs(
            supportFragmentManager: FragmentManager?,
            containerId: Int,
            it: FloorPlanTabsFragment
        ) {
            // A null fragment manager commits nothing. Because the task is posted, commit throws
            // if it runs after the activity has saved its state.
            supportFragmentManager
                ?.beginTransaction()
                ?.replace(containerId, it)
                ?.commit()
        }
    }
}

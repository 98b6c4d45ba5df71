package com.belvelix.leadform.scheduletour

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.belvelix.leadform.R

/**
 * The schedule-tour view model of the dialog this step is shown in, so every step shares one.
 */
fun Fragment.parentFragmentScheduleTourViewModel(): Lazy<ScheduleTourViewModel> =
    viewModels(ownerProducer = { requireParentFragment() })

/**
 * Shows [child] as the dialog's current step, in place of the step shown before.
 */
fun addChildFragment(parent: Fragment, child: Fragment) {
    parent.childFragmentManager.beginTransaction()
        .replace(R.id.schedule_tour_host_fragment_container, child)
        .commit()
}

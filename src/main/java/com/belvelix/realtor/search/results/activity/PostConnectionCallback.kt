/*
 * Shows the post-connection bottom sheet for a property on the search results screen. Each call
 * with a non-null property builds a fresh AssignedAgentViewModel from the activity, authentication
 * settings and both repositories. It attaches that view model to a new
 * PostConnectionBottomSheetDialogFragment and shows it through the activity's support fragment
 * manager. Search criteria can be stored beforehand through the setter.
 */
package com.belvelix.realtor.search.results.activity

import androidx.fragment.app.FragmentActivity
import com.belvelix.androidlib.delegation.IPostConnectionCallback
import com.belvelix.androidlib.repository.IBottomSheetRepository
import com.belvelix.androidlib.repository.IPostConnectionRepository
import com.belvelix.realtor.assignedagent.fragment.PostConnectionBottomSheetDialogFragment
import com.belvelix.realtor.assignedagent.modalV2.ui.PcxPhotoDelegate
import com.belvelix.realtor.assignedagent.pcxScheduleTour.AssignedAgentPromptSource
import com.belvelix.realtor.assignedagent.viewmodel.AssignedAgentViewModel
import com.belvelix.realtor.authenticator.AuthenticationSettings
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria
import com.belvelix.realtor_core.javalib.model.SimpleAnalyticData
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity

class PostConnectionCallback(
    private val activity: FragmentActivity,
    private val authenticationSettings: AuthenticationSettings,
    private val postConnectionRepository: IPostConnectionRepository,
    private val bottomSheetRepository: IBottomSheetRepository
) : IPostConnectionCallback {

    /**
     * Null until setAbstractSearchCriteria is called, and callers may set it back to null.
     */
    private var abstractSearchCriteria: AbstractSearchCriteria? = null

    fun setAbstractSearchCriteria(abstractSearchCriteria: AbstractSearchCriteria?) {
        this.abstractSearchCriteria = abstractSearchCriteria
    }
    override fun showPostConnectionBottomSheet(
        realtyEntity: RealtyEntity?,
        simpleAnalyticData: SimpleAnalyticData
    ) {
        abstractSearchCriteria?.searchGuid
        authenticationSettings.memberId

        // A null property shows nothing, because the whole body is skipped.
        realtyEntity?.let {
            // A new view model is built on every call with the SRP prompt source, and the lambda
            // argument always yields true.
            val viewModel =
                AssignedAgentViewModel(
                    it,
                    AssignedAgentPromptSource.SRP,
                    postConnectionRepository,
                    bottomSheetRepository,
                    { true },
                    PcxPhotoDelegate(activity),
                    authenticationSettings,
                )

            val fragmentManager = activity.supportFragmentManager
            val modal = PostConnectionBottomSheetDialogFragment()
            // The view model is attached before show, so the fragment already holds it when
            // displayed.
            modal.setViewModel(viewModel)
            // The tag is the fragment's simple class name, so every sheet shown here uses the same
            // tag.
            modal.show(
                fragmentManager,
                PostConnectionBottomSheetDialogFragment::class.java.simpleName
            )
        }
    }
}

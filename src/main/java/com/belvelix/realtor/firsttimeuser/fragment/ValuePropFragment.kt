/*
 * Shows a single slide. newInstance puts the slide index into the arguments bundle, and
 * onCreateView looks up the background, title and message for that index in ValuePropSlide.
 * Because the index lives in the arguments, the system can re-create the fragment with the same
 * slide.
 */
package com.belvelix.realtor.firsttimeuser.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.belvelix.realtor.firsttimeuser.ValuePropSlide
import com.belvelix.realtor.library_projects.ftue.databinding.FragmentValuePropBinding
import com.belvelix.realtor_core.settings.IUserStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * One value proposition slide: its picture, title and message, chosen by the slide index.
 */
@AndroidEntryPoint
class ValuePropFragment : Hilt_ValuePropFragment() {

    @Inject
    lateinit var userStore: IUserStore

    /**
     * requireArguments() throws if the fragment was created without newInstance.
     */
    private val slide: Int
        get() = requireArguments().getInt(ARG_SLIDE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentValuePropBinding.inflate(inflater, container, false)
        binding.ivBackground.setImageResource(ValuePropSlide.getBackgroundDrawable(slide))
        // The Int overload of setText takes a string resource id.
        binding.tvTitle.setText(ValuePropSlide.getTitle(slide))
        binding.tvMessage.setText(ValuePropSlide.getMessage(slide))
        return binding.root
    }

    companion object {
        private const val ARG_SLIDE = "value_prop_slide"

        fun newInstance(slide: Int) = ValuePropFragment().apply {
            arguments = bundleOf(ARG_SLIDE to slide)
        }
    }
}

/*
 * Runs the onboarding pager, with one ValuePropFragment page per slide, and offers two ways off
 * the screen. Page changes, the get-started button and the log-in link all report to
 * ValuePropViewModel for tracking. A tap on get-started and a successful log-in both end in
 * openSearch. openSearch records the first run as seen, starts the buy search and finishes this
 * activity.
 */
package com.belvelix.realtor.firsttimeuser.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.belvelix.androidlib.ZalbetiaManager
import com.belvelix.androidlib.delegation.IFtueSearchIntent
import com.belvelix.realtor.account.loginsignup.RegistrationActivity
import com.belvelix.realtor.firsttimeuser.ValuePropSlide
import com.belvelix.realtor.firsttimeuser.fragment.ValuePropFragment
import com.belvelix.realtor.firsttimeuser.viewmodel.ValuePropViewModel
import com.belvelix.realtor.usermanagement.databinding.ActivityValuePropBinding
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The first-run value proposition: swipeable slides, then "get started" or log in. Either way the
 * first run counts as seen and the search opens.
 */
@AndroidEntryPoint
class ValuePropActivity : Hilt_ValuePropActivity() {

    /**
     * Supplies the intent that openSearch starts.
     */
    @Inject
    lateinit var searchIntents: IFtueSearchIntent

    @Inject
    lateinit var userStore: IUserStore

    /**
     * openSearch writes the first-run flag through this.
     */
    @Inject
    lateinit var settings: ISettings

    @Inject
    lateinit var zalbetiaManager: ZalbetiaManager

    private val viewModel: ValuePropViewModel by viewModels()

    /**
     * Registered while the activity is being constructed, because the result API requires
     * registration before the activity starts. Only RESULT_OK moves on to search, so leaving
     * registration any other way keeps the user on the slides.
     */
    private val logInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            openSearch()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityValuePropBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each page is a new fragment built from its position; the page count comes from
        // ValuePropSlide.count().
        binding.vpValueProp.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = ValuePropSlide.count()

            override fun createFragment(position: Int): Fragment = ValuePropFragment.newInstance(position)
        }
        // The empty configure lambda leaves the tabs without text, so the tab layout only marks
        // the current page. attach() must come after the adapter is set, because the mediator
        // reads it.
        TabLayoutMediator(binding.tabLayout, binding.vpValueProp) { _, _ -> }.attach()
        binding.vpValueProp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.trackSlideShown(position)
            }
        })

        binding.bGetStarted.setOnClickListener {
            viewModel.trackGetStartedClick()
            openSearch()
        }
        // Evaluated once, here, so the link reflects the sign-in state as it was when the activity
        // was created.
        binding.llLoginText.visibility = if (viewModel.isUserLoggedIn) View.GONE else View.VISIBLE
        binding.llLoginText.setOnClickListener {
            viewModel.trackLogInClick()
            // The outcome of registration comes back through logInLauncher.
            logInLauncher.launch(RegistrationActivity.createIntent(this, showLoginScreen = true))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from registration, so the feedback page is
        // set again each time.
        viewModel.onScreenShown()
    }

    private fun openSearch() {
        // The flag is stored before leaving. finish() then takes this screen off the back stack,
        // so pressing Back in search does not return to the slides.
        settings.setHasSeenFtue(true)
        startActivity(searchIntents.intentForSearch(isRenting = false, isBuying = true))
        finish()
    }
}

/*
 * Shows the assigned agent's full-screen profile (name, brokerage, photo or initials) with call,
 * text and change-agent buttons. onCreate sets the layout and applies edge-to-edge insets, then
 * initUI finds the custom view, sets up the toolbar, builds the view model and wires the buttons
 * before observing the view model's LiveData. Hilt injects the @Inject fields during
 * super.onCreate, so they are ready when setupViewModel passes them to the view model. The view
 * model only exists after initUI, so previousScreen and the page-load event are set afterwards.
 */
package com.belvelix.realtor.pcx

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.belvelix.androidlib.repository.IPostConnectionRepository
import com.belvelix.androidlib.util.circleCropBitmap
import com.belvelix.realtor.R
import com.belvelix.realtor.assignedagent.PostConnectionConstants
import com.belvelix.realtor.assignedagent.fragment.ChangeAgentFragment
import com.belvelix.realtor.assignedagent.modalV2.ModalBehavior
import com.belvelix.realtor.assignedagent.modalV2.ui.PcxPhotoDelegate
import com.belvelix.realtor.assignedagent.pcxScheduleTour.AssignedAgentPromptSource
import com.belvelix.realtor.assignedagent.view.PostConnectionAgentInfoView
import com.belvelix.realtor.assignedagent.viewmodel.AssignedAgentViewModel
import com.belvelix.realtor.authenticator.AuthenticationSettings
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import com.belvelix.realtor_core.extensions.hide
import com.belvelix.realtor_core.extensions.show
import com.belvelix.realtor_core.extensions.toInitials
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.repositories.pcx.BottomSheetRepository
import com.belvelix.rximageloader.presentation.ui.RxImageLoader
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PostConnectionActivity : Hilt_PostConnectionActivity() {

    /**
     * Assigned in initUI. Every setup method and observer reaches into its child views, so reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var agentInfoCustomView: PostConnectionAgentInfoView
    private lateinit var assignedAgentViewModel: AssignedAgentViewModel

    /**
     * Fixed to MENU and passed to the view model as its prompt source.
     */
    private val promptSource = AssignedAgentPromptSource.MENU

    @Inject
    lateinit var settings: ISettings

    @Inject
    lateinit var bottomSheetRepository: BottomSheetRepository

    @Inject
    lateinit var repository: IPostConnectionRepository

    @Inject
    lateinit var authenticationSettings: AuthenticationSettings

    private fun initUI() {
        // The custom view must be found first because the toolbar, button and observer setup all
        // use it.
        agentInfoCustomView = findViewById<PostConnectionAgentInfoView>(R.id.post_connection_agent_info_view)
        setupToolbar()
        setupViewModel()
        setupChangeAgentButton()
        setupTextButton()

        observeData()
    }

    private fun observeData() {
        assignedAgentViewModel.assignedAgentFullName.observe(this) { fullName ->
            agentInfoCustomView.agentNameTextView.text = fullName
        }

        assignedAgentViewModel.brokerageName.observe(this) { brokerageName ->
            val hideBrokerage = brokerageName.isNullOrEmpty()
            agentInfoCustomView.agentBrokerageTextView.isVisible = !hideBrokerage
            agentInfoCustomView.agentBrokerageTextView.text = brokerageName
        }

        assignedAgentViewModel.photoUrl.observe(this) { photoUrl ->
            if (photoUrl.isNullOrEmpty()) {
                // Initials come from the name currently shown in the text view. They therefore
                // depend on the fullName observer having already set it, and otherwise use
                // whatever text the view holds.
                val agentNameText = agentInfoCustomView.agentNameTextView.text.toString()
                val agentInitials = agentNameText.toInitials()
                agentInfoCustomView.agentProfilePhotoImageView.hide()
                agentInfoCustomView.agentProfilePhotoTextView.show()
                agentInfoCustomView.agentProfilePhotoTextView.text = agentInitials
            } else {
                agentInfoCustomView.agentProfilePhotoImageView.show()
                agentInfoCustomView.agentProfilePhotoTextView.hide()
                RxImageLoader.load(photoUrl)
                    .context(this@PostConnectionActivity)
                    .transform { bitmap ->
                        val width: Int =
                            Math.max(PostConnectionConstants.AGENT_PROFILE_PICTURE_DIAMETER.toInt(), bitmap.width)
                        val height: Int =
                            Math.max(PostConnectionConstants.AGENT_PROFILE_PICTURE_DIAMETER.toInt(), bitmap.height)
                        // The shorter side becomes the square output size. In the 300x200 example
                        // that is 200, giving a 200x200 ARGB_8888 bitmap that the canvas draws
                        // into.
                        val diameter: Int = Math.min(width, height)
                        val output: Bitmap = Bitmap.createBitmap(
                            diameter,
                            diameter,
                            Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(output)
                        canvas.circleCropBitmap(bitmap!!, width, height)
                        return@transform output
                    }
                    .onError { _ ->
                        agentInfoCustomView.agentProfilePhotoImageView.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.assigned_agent_placeholder_image,
                                null
                            )
                        )
                    }
                    .into(agentInfoCustomView.agentProfilePhotoImageView, false, true)
            }
        }

        // Each chat-readiness emission sets the text button's click listener again.
        assignedAgentViewModel.chatReady().observe(this) {
            setupTextButton()
        }

        // Each phone-number emission replaces the call listener, so a click uses the latest
        // number. A null number is passed as "".
        assignedAgentViewModel.phoneNumber.observe(this) { phoneNumber ->
            agentInfoCustomView.callButton.setOnClickListener {
                assignedAgentViewModel.onCallClick(this@PostConnectionActivity, phoneNumber ?: "")
            }
        }
    }

    private fun setModalBehavior() {
        assignedAgentViewModel.setModalBehavior(ModalBehavior.FULL)
    }

    private fun setupChangeAgentButton() {
        agentInfoCustomView.changeAgentButton.setOnClickListener {
            // Read at click time, so it picks up the value set in onCreate after initUI.
            val previousScreen = assignedAgentViewModel.previousScreen
            val changeAgentFragment = ChangeAgentFragment.newInstance(previousScreen)
            assignedAgentViewModel.trackLinkNameEvent(
                Action.PCX_CHANGE_AGENT_FROM_FULLSCREEN_BUTTON_CLICK,
                ":sliding_menu:connect_agent_full_profile:connect_agent_cta_change_agent"
            )
            changeAgentFragment.show(
                supportFragmentManager,
                ChangeAgentFragment::class.java.simpleName
            )
        }
    }

    private fun setupTextButton() {
        agentInfoCustomView.textOrMessageButton.setOnClickListener {
            assignedAgentViewModel.onTextClick(this@PostConnectionActivity)
        }
    }

    private fun setupToolbar() {
        val topToolbar = findViewById<Toolbar>(R.id.top_toolbar)
        topToolbar.navigationContentDescription = getString(R.string.back_to_app_title)
        topToolbar.setNavigationOnClickListener {
            // The view model is notified before the back press is dispatched.
            assignedAgentViewModel.onCloseClicked()
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupViewModel() {
        // Constructed directly rather than through a provider, so every onCreate, including after
        // recreation, builds a new instance and re-registers observers on it.
        assignedAgentViewModel = AssignedAgentViewModel(
            promptSource,
            repository,
            bottomSheetRepository,
            { true },
            PcxPhotoDelegate(this@PostConnectionActivity),
            authenticationSettings
        ).also {
            it.setModalBehavior(ModalBehavior.FULL)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_post_connection)

        // Runs after setContentView because it needs the content view found by
        // android.R.id.content.
        EdgeToEdgeHelper
            .applyOnAppCompatActivity(
                this,
                findViewById(android.R.id.content),
                R.color.white,
            )

        initUI()
        setModalBehavior()

        // Set here because the view model only exists once initUI has run.
        assignedAgentViewModel.previousScreen = "from_settings_my_agent_activity"

        assignedAgentViewModel.trackPageEvent(Action.PCX_MY_AGENT_PAGE_LOAD)
    }

    companion object {
        const val SEARCH_GUID: String = "search_guid"
    }
}

/*
 * Shows an assigned agent's profile and contact actions in a draggable sheet that switches between
 * a peek layout and an expanded layout. init inflates the layout, caches its views and sizes the
 * scroll area for the partial screen. The host then sets assignedAgentViewModel, calls observeData
 * to bind LiveData to views and buttons, and calls setBehavior to attach the sheet behavior and
 * restore a previous state. Slide and state callbacks swap the peek and expanded views and report
 * FULL or PERSISTENT modal behavior to the view model, while a MENU or SRP prompt source switches
 * the sheet to full screen. Without an Activity context, heights fall back to a resource ratio or
 * are left unchanged.
 */
package com.belvelix.realtor.assignedagent.modalV2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.belvelix.androidlib.presentation.ui.util.Display
import com.belvelix.androidlib.util.getCapitalizedFirstLetter
import com.belvelix.androidlib.util.gone
import com.belvelix.androidlib.util.visible
import com.belvelix.androidlib.view.SelectiveBottomSheetBehavior
import com.belvelix.flutterlib.embedded.feature.pcx.enums.AssignedAgentPromptSource
import com.belvelix.rximageloader.presentation.ui.RxImageLoader
import com.belvelix.realtor.assignedagent.R
import com.belvelix.realtor.assignedagent.tooltip.ui.PostConnectionTooltip
import com.belvelix.realtor.assignedagent.viewmodel.AssignedAgentViewModel
import com.belvelix.realtor.authenticator.AuthenticationSettings

class PostConnectionBottomSheetV2 : CoordinatorLayout {
    private lateinit var bottomSheetView: View
    private lateinit var bottomSheetPeek: ConstraintLayout
    private lateinit var bottomSheetLinearLayout: LinearLayout
    internal lateinit var bottomSheetNameTextView: TextView
    internal lateinit var bottomSheetAgentProfilePhoto: ImageView
    internal lateinit var bottomSheetAgentProfilePhotoTextView: TextView
    private lateinit var bottomSheetCardView: MaterialCardView

    /**
     * Setting the model first points the tooltip at the model's repository, or null, and then
     * observes promptSource with the context as lifecycle owner, so the context must implement
     * LifecycleOwner. MENU opens the full-menu layout and SRP the full layout. Any other value,
     * including null, leaves the sheet as it is.
     */
    var assignedAgentViewModel: AssignedAgentViewModel? = null
        set(value) {
            bottomSheetTooltip.setRepository(value?.postConnectionRepository)
            field = value
            value?.promptSource?.observe(
                context as LifecycleOwner,
                object : Observer<AssignedAgentPromptSource> {
                    override fun onChanged(t: AssignedAgentPromptSource?) {
                        if (t == AssignedAgentPromptSource.MENU) {
                            setFullScreen(ScreenType.FULL_MENU)
                        } else if (t == AssignedAgentPromptSource.SRP) {
                            setFullScreen(ScreenType.FULL)
                        }
                    }
                })
        }

    private lateinit var bottomSheetBrokerageTitleTextView: TextView
    private lateinit var bottomSheetBrokerageTextView: TextView
    private lateinit var bottomSheetAreasServedTitleTextView: TextView
    private lateinit var bottomSheetAreasServedTextView: TextView
    private lateinit var bottomSheetBioTitleTextView: TextView
    private lateinit var bottomSheetBioTextView: TextView
    private lateinit var bottomSheetCloseButton: ImageView
    private lateinit var bottomSheetScrollView: NestedScrollView
    private lateinit var bottomSheetTransparentView: View
    private lateinit var bottomSheetDraggingIndicator: View
    private lateinit var bottomSheetContactButton: MaterialButton
    private lateinit var bottomSheetMoreLink: TextView
    private lateinit var bottomSheetMoreRightImageView: ImageView
    private lateinit var bottomSheetMoreTextView: TextView
    private lateinit var bottomSheetTooltip: PostConnectionTooltip

    private lateinit var bottomSheetYourAssignedAgentDescription: TextView
    private lateinit var bottomSheetThreeButtonsLayout: ConstraintLayout
    private lateinit var bottomSheetTextButton: TextView
    private lateinit var bottomSheetScheduleTourButton: MaterialButton
    private lateinit var bottomSheetCallButton: MaterialButton

    /**
     * Read only by the close button after a FULL switch; while it is null that click just reports
     * the close to the view model.
     */
    var bottomSheetFullScreenController: BottomSheetController? = null

    /**
     * All three constructors run init, so the views exist before any other member is used.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(context, attributeSet, i) {
        init(context)
    }

    /**
     * Read once on first use; getDimension returns pixels already scaled for the display density.
     */
    private val bottomSheetPeekHeight: Float by lazy {
        resources.getDimension(R.dimen.post_connection_peek_height)
    }

    private val bottomSheetHalfHeight: Float by lazy {
        resources.getDimension(R.dimen.post_content_half_height)
    }

    /**
     * Computed on first access and then fixed for this instance. It serves both as the slide
     * threshold in onSlide and as the value given to the behavior in setBehavior.
     */
    val halfExpandedRatio: Float by lazy { calculateHalfExpandedRatio() }

    /**
     * Status bar plus action bar height in pixels, set by updateBottomSheetContentHeight. It stays
     * 0 without an Activity context, and setBehavior adds it to the peek height.
     */
    private var combinedTopTransparentViewSize = 0

    private var bottomSheetBehavior: SelectiveBottomSheetBehavior<PostConnectionBottomSheetV2>? = null

    private var bottomSheetContent: ConstraintLayout? = null
    private var bottomSheetContentExpanded: ConstraintLayout? = null

    /**
     * onSlide compares the slide offset with halfExpandedRatio, so the expanded views appear once
     * the sheet passes that point: with a ratio of 0.45, an offset of 0.5 shows the expanded views
     * and 0.4 the peek views. It runs on every slide frame, so these view updates repeat
     * throughout a drag.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, offset: Float) {
            if (offset > halfExpandedRatio) {
                updateViewsForExpandedState()
            } else {
                updateViewsForPeekState()
            }
        }

        // Only the settled EXPANDED and COLLAPSED states are reported. Dragging, settling,
        // half-expanded and hidden states make no view model call.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                assignedAgentViewModel?.apply {
                    setModalBehavior(ModalBehavior.FULL)
                    doOnFinishedDragging(newState)
                    onExpanded()
                }
            } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                assignedAgentViewModel?.apply {
                    setModalBehavior(ModalBehavior.PERSISTENT)
                    doOnFinishedDragging(newState)
                    onCollapsed()
                }
            }
        }
    }

    /**
     * The ratio is peek height plus half height plus two action bars, divided by the display
     * height. For example, a 120 px peek, a 400 px half height, a 168 px action bar and a 2400 px
     * display give (120 + 400 + 336) / 2400 ≈ 0.357.
     */
    private fun calculateHalfExpandedRatio(): Float {
        return if (context !is Activity) {

            // Context must be an Activity to calculate height
            // Fall back to the default ratio from resources
            val typedValue = TypedValue()
            val id = R.dimen.post_connection_default_half_expanded_ratio
            // Passing true for resolveRefs follows resource references, so typedValue holds the
            // final value, which is then read as a float.
            resources.getValue(id, typedValue, true)

            // Return default value
            typedValue.float
        } else {

            // Calculate half expanded ratio from peek, half and action bar height
            val activity = context as Activity

            val actionBarSize = Display.getActionBarSize(context)

            // Metrics will calculate available space
            val metrics = DisplayMetrics()
            (activity.windowManager).apply {
                // getMetrics reports the app's display area, which can be smaller than the real
                // height used in updateBottomSheetContentHeight.
                defaultDisplay.getMetrics(metrics)
            }

            // Return the half expanded ratio for the bottom sheet
            (bottomSheetPeekHeight + bottomSheetHalfHeight + 2 * actionBarSize) / metrics.heightPixels.toFloat()
        }
    }

    /**
     * The lint suppression covers overriding onTouchEvent without calling performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // Returning false without calling super means this layout never consumes touches that
        // reach it directly and skips CoordinatorLayout's own touch handling, so such events go
        // back to the parent.
        return false
    }

    /**
     * Both FULL and FULL_MENU size the scroll view to the screen below the status and action bars,
     * set a zero card radius, and rebind the close and info listeners. FULL_MENU also hides the
     * middle button and leaves the close button's visibility unchanged. For every type, including
     * PARTIAL, which skips the sizing block, the transparent top view, drag indicator and more
     * link are hidden.
     */
    private fun setFullScreen(type: ScreenType) {

        // Context must be an Activity to expand height to full
        if (context !is Activity) {
            // Without an Activity nothing changes, not even the views hidden further down.
            return
        }

        // Middle call to action button
        val middleButton = bottomSheetView.findViewById<MaterialButton>(
            R.id.post_connection_middle_cta
        )
        val params = middleButton.layoutParams as ConstraintLayout.LayoutParams

        // Update the height and the card corners
        if (type == ScreenType.FULL || type == ScreenType.FULL_MENU) {
            // FULL_MENU is sized as FULL; only PARTIAL uses the reduced-height formula.
            updateBottomSheetContentHeight(ScreenType.FULL)

            val radius: Float = 0F
            val builder = bottomSheetCardView.shapeAppearanceModel.v()
            builder.o(radius)
            bottomSheetCardView.shapeAppearanceModel = builder.m()

            // Update the onClickListeners based on the type parameter
            updateBottomSheetOnClickListeners(type)

            if (type == ScreenType.FULL_MENU) {
                // This is the same view as bottomSheetScheduleTourButton, so hiding and disabling
                // it keeps the schedule-tour listener from observeData from firing.
                middleButton.visibility = View.GONE
                middleButton.isEnabled = false

                // Center the remaining buttons horizontally
                ConstraintSet().apply {
                    e(bottomSheetThreeButtonsLayout)
                    i(R.id.b_text_or_message, ConstraintSet.PARENT_ID)
                    i(R.id.b_call, ConstraintSet.PARENT_ID)
                    a(bottomSheetThreeButtonsLayout)
                }
            } else {
                // FULL shows the middle button again in case an earlier FULL_MENU call hid it.
                middleButton.visibility = View.VISIBLE
                middleButton.isEnabled = true
            }
        }
        // Re-apply the middle button's layout params
        middleButton.layoutParams = params

        // Hide views that are not needed for full screen
        bottomSheetTransparentView.visibility = View.GONE
        // Setting isEnabled to false, as well as GONE, keeps these views from taking clicks even
        // if another path shows them again.
        bottomSheetTransparentView.isEnabled = false

        bottomSheetDraggingIndicator.visibility = View.GONE
        bottomSheetDraggingIndicator.isEnabled = false

        bottomSheetMoreLink.visibility = View.GONE
        bottomSheetMoreLink.isEnabled = false

        // Only FULL_MENU suppresses the close button; FULL and PARTIAL pass true.
        val showCloseButton = type != ScreenType.FULL_MENU
        updateViewsForExpandedState(showCloseButton)
        // Expansion is reported here directly, because this path sets no state on
        // bottomSheetBehavior.
        assignedAgentViewModel?.onExpanded()
    }

    /**
     * Sizes the top transparent view to the status bar plus the action bar, and the scroll view to
     * what remains of the real screen height. With a 2400 px real height, a 96 px status bar and a
     * 168 px action bar, FULL gives 2400 − 264 = 2136 px. PARTIAL, with a 120 px peek and a 400 px
     * half height, gives 2400 − (120 + 400 + 96 + 336) = 1448 px.
     */
    private fun updateBottomSheetContentHeight(type: ScreenType) {
        // Context must be an Activity to expand height to full
        if (context !is Activity) {
            return
        }
        // Metrics will calculate available space
        val metrics = DisplayMetrics()
        val activity = context as Activity
        (activity.windowManager).apply {
            // getRealMetrics includes system decoration such as the navigation bar, unlike the
            // getMetrics call used for the ratio.
            defaultDisplay.getRealMetrics(metrics)
        }

        // Define heights to be used in height calculation
        val statusBarSize = Display.getStatusBarSize(activity)
        val totalHeight = metrics.heightPixels
        val actionBarSize = Display.getActionBarSize(context)
        // Stored so that setBehavior can add it to the peek height.
        combinedTopTransparentViewSize = statusBarSize + actionBarSize

        // Update the top transparent view layout params w.r.t the action and status bar height
        val transparentViewParams = bottomSheetTransparentView.layoutParams
        // New LinearLayout params replace the old ones and keep only the width, so any margins or
        // weight on the previous params are dropped.
        bottomSheetTransparentView.layoutParams = LinearLayout.LayoutParams(
            transparentViewParams.width, combinedTopTransparentViewSize
        )

        // The PARTIAL formula mixes Float dimensions with Int bar sizes, so toInt truncates the
        // result toward zero.
        val scrollViewHeight = if (type == ScreenType.PARTIAL) {
            // Calculate height of the scroll view from the bottom sheet sizing
            (totalHeight - (bottomSheetPeekHeight + bottomSheetHalfHeight + statusBarSize + 2 * actionBarSize)).toInt()
        } else {
            // Calculate height of expanded view using action and status bar sizing
            totalHeight - combinedTopTransparentViewSize
        }

        // Update the height w.r.t the bottom sheet measurements
        val scrollViewParams = bottomSheetScrollView.layoutParams
        // Width falls back to 0 when the scroll view has no params yet. The new RelativeLayout
        // params carry no earlier rules or margins, so BELOW is added again.
        val updatedScrollViewParams = RelativeLayout.LayoutParams(
            scrollViewParams?.width ?: 0, scrollViewHeight
        )
        // This anchor is the call and message button row, the same view as
        // bottomSheetThreeButtonsLayout and bottomSheetContent.
        updatedScrollViewParams.addRule(RelativeLayout.BELOW, R.id.post_connection_call_message_ctas)
        bottomSheetScrollView.layoutParams = updatedScrollViewParams
    }

    /**
     * The screen type is captured when this runs. The close button calls the controller's dismiss
     * only after a FULL switch; for PARTIAL and FULL_MENU it passes STATE_COLLAPSED to j0 on the
     * behavior. The listeners bound by init stay in place until setFullScreen rebinds them.
     */
    private fun updateBottomSheetOnClickListeners(screenType: ScreenType) {
        bottomSheetCloseButton.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                if (screenType == ScreenType.FULL) {
                    bottomSheetFullScreenController?.dismiss()
                } else {
                    bottomSheetBehavior?.j0(BottomSheetBehavior.STATE_COLLAPSED)
                }
                // The close is reported even when no controller or behavior is set.
                assignedAgentViewModel?.onCloseClicked()
            }
        })
        bottomSheetMoreRightImageView.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View?) {
                // Shows the tooltip on every tap, independently of the view model's decision in
                // updateViewsForExpandedState.
                bottomSheetTooltip.visibility = View.VISIBLE
                assignedAgentViewModel?.onTooltipClicked()
            }
        })
    }

    /**
     * Swaps the peek actions for the close button and an info icon with side padding, then asks
     * the view model whether to show the tooltip, passing the show action as a callback. When
     * showCloseButton is false, the close button keeps whatever visibility it had.
     */
    private fun updateViewsForExpandedState(showCloseButton: Boolean = true) {
        if (showCloseButton) {
            bottomSheetCloseButton.visibility = View.VISIBLE
        }
        bottomSheetContactButton.visibility = View.GONE
        bottomSheetMoreLink.visibility = View.GONE
        bottomSheetMoreRightImageView.setImageDrawable(
            ContextCompat.f(context, R.drawable.ic_info_outline_grey_24dp)
        )
        bottomSheetMoreRightImageView.setPadding(
            resources.getDimension(R.dimen.post_connection_half_margin).toInt(), 0,
            resources.getDimension(R.dimen.post_connection_half_margin).toInt(), 0
        )
        // This is reached on every onSlide frame past the threshold, so the view model is asked
        // again and again during a drag.
        assignedAgentViewModel?.showPcxV2Tooltip({
            bottomSheetTooltip.visibility = View.VISIBLE
        })
        // The close listener is replaced on each call. It marks the tooltip as shown in the view
        // model before reporting the close click.
        bottomSheetTooltip.setOnCloseListener {
            assignedAgentViewModel?.apply {
                setPcxV2BottomSheetTooltipShown()
                onTooltipCloseClicked()
            }
        }
    }

    /**
     * Reverses the expanded changes: the close button is hidden, the contact button and more link
     * are shown, and the info icon becomes a dropdown arrow with no padding. The tooltip's
     * visibility is not touched.
     */
    internal fun updateViewsForPeekState() {
        bottomSheetCloseButton.visibility = View.GONE
        bottomSheetContactButton.visibility = View.VISIBLE
        bottomSheetMoreLink.visibility = View.VISIBLE
        bottomSheetMoreRightImageView.setImageDrawable(
            ContextCompat.f(context, R.drawable.ic_arrow_drop_down_blue_24dp)
        )
        bottomSheetMoreRightImageView.setPadding(0, 0, 0, 0)
    }

    /**
     * Call this after assignedAgentViewModel is set, because every LiveData binding is skipped
     * while the model is null. Each call registers new observers and listeners.
     */
    fun observeData(authenticationSettings: AuthenticationSettings) {
        val context = context ?: return
        // The cast throws ClassCastException if the context does not implement LifecycleOwner.
        val lifecycleOwner = context as LifecycleOwner
        // Assigned Agent full name
        assignedAgentViewModel?.assignedAgentFullName?.observe(
            lifecycleOwner,
            object : Observer<String> {
                override fun onChanged(t: String?) {
                    bottomSheetNameTextView.text = t
                }
            })

        // Brokerage name
        assignedAgentViewModel?.brokerageName?.observe(lifecycleOwner, object : Observer<String> {
            override fun onChanged(t: String?) {
                // Null and empty both hide the title along with its value, so no heading shows
                // over blank text; the areas served and bio observers below follow the same rule.
                val isEmpty = t.isNullOrEmpty()

                bottomSheetBrokerageTextView.visibility = if (isEmpty) View.GONE else View.VISIBLE
                bottomSheetBrokerageTitleTextView.visibility =
                    if (isEmpty) View.GONE else View.VISIBLE
                bottomSheetBrokerageTextView.text = t
            }
        })

        // Areas served
        assignedAgentViewModel?.areasServed?.observe(lifecycleOwner, object : Observer<String> {
            override fun onChanged(t: String?) {
                val isEmpty = t.isNullOrEmpty()
                bottomSheetAreasServedTitleTextView.visibility =
                    if (isEmpty) View.GONE else View.VISIBLE
                bottomSheetAreasServedTextView.visibility = if (isEmpty) View.GONE else View.VISIBLE
                bottomSheetAreasServedTextView.text = t
            }
        })

        // Bio/About
        assignedAgentViewModel?.bio?.observe(lifecycleOwner, object : Observer<String> {
            override fun onChanged(t: String?) {
                val isEmpty = t.isNullOrEmpty()
                bottomSheetBioTitleTextView.visibility = if (isEmpty) View.GONE else View.VISIBLE
                bottomSheetBioTextView.visibility = if (isEmpty) View.GONE else View.VISIBLE
                bottomSheetBioTextView.text = t
            }
        })

        // Profile photo
        assignedAgentViewModel?.photoUrl?.observe(lifecycleOwner, object : Observer<String> {
            override fun onChanged(t: String?) {
                // Falls back to the initial when the URL is null or empty. The initial is read
                // from the name view's current text, so it reflects the last name delivered; a
                // name that arrives later does not update it.
                if (t.isNullOrEmpty()) {
                    // Show the default profile view
                    bottomSheetAgentProfilePhoto.gone()
                    bottomSheetAgentProfilePhotoTextView.visible()

                    // Set agent initial
                    bottomSheetAgentProfilePhotoTextView.setText(getCapitalizedFirstLetter(bottomSheetNameTextView.text.toString()))
                } else {
                    // The photo view is shown before the load starts, and onFailure hides it again
                    // and shows the initial instead.
                    bottomSheetAgentProfilePhoto.visible()
                    bottomSheetAgentProfilePhotoTextView.gone()
                    RxImageLoader.load(t)
                        .with(context)
                        .onFailure {
                            // Fall back to the agent initial
                            bottomSheetAgentProfilePhoto.gone()
                            bottomSheetAgentProfilePhotoTextView.visible()
                            bottomSheetAgentProfilePhotoTextView.setText(getCapitalizedFirstLetter(bottomSheetNameTextView.text.toString()))
                        }
                        .into(bottomSheetAgentProfilePhoto)
                }
            }
        })

        // Text button
        bottomSheetTextButton.setOnClickListener(object : OnClickListener {
            // Default listener until chat readiness is known; the chatReady observer replaces it.
            override fun onClick(v: View?) {
                assignedAgentViewModel?.onTextClick(context)
            }
        })

        // Message button (If chat enabled)
        assignedAgentViewModel?.chatReady()?.observe(lifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(chatReady: Boolean) {
                // Chat needs both the settings flag and the ready value. For example,
                // shouldShowChat true with chatReady false gives the Text label and onTextClick.
                val shouldDisplayChat = authenticationSettings.shouldShowChat() && chatReady

                bottomSheetTextButton.setText(if (shouldDisplayChat) R.string.assigned_agent_message else R.string.assigned_agent_text)

                // shouldDisplayChat is captured for each emission, so the label and the listener
                // are rebuilt every time readiness changes.
                bottomSheetTextButton.setOnClickListener(object : OnClickListener {
                    override fun onClick(v: View?) {
                        if (shouldDisplayChat) {
                            assignedAgentViewModel?.onMessageClick(context)
                        } else {
                            assignedAgentViewModel?.onTextClick(context)
                        }
                    }
                })
            }
        })

        // Phone number
        assignedAgentViewModel?.phoneNumber?.observe(lifecycleOwner, Observer<String> { phoneNumber ->
            bottomSheetCallButton.setOnClickListener(
                PhoneNumberCallClickListener(this, context, phoneNumber)
            )
            // Both phone listeners are rebuilt on each number emission. They read
            // sheet.assignedAgentViewModel at click time, so a model assigned later still receives
            // the click.
            bottomSheetScheduleTourButton.setOnClickListener(
                PhoneNumberScheduleTourClickListener(this, context, phoneNumber)
            )
        })
    }

    /**
     * Runs on every layout pass. It calls t0 on the behavior with the transparent view, decides
     * whether the bio needs a more/less toggle, and places the tooltip and its arrow;
     * super.onLayout runs last.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        bottomSheetBehavior?.t0(bottomSheetTransparentView)

        // Show a more/less toggle when the bio reaches the max line count
        val maxLines = resources.getInteger(R.integer.post_connection_max_lines)
        // lineCount is 0 until the bio has a text layout, and it is checked again on every pass.
        if (bottomSheetBioTextView.lineCount >= maxLines) {
            bottomSheetMoreTextView.visibility = View.VISIBLE
            // The listener is replaced on every pass that reaches this branch, but its logic stays
            // the same.
            bottomSheetMoreTextView.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    // A maxLines of Int.MAX_VALUE is taken as the expanded bio, so the tap
                    // collapses it back to maxLines with an end ellipsis; any other value expands
                    // it.
                    if (bottomSheetBioTextView.maxLines >= Int.MAX_VALUE) {
                        bottomSheetMoreTextView.text = resources.getString(R.string.more)
                        bottomSheetBioTextView.maxLines = maxLines
                        bottomSheetBioTextView.ellipsize = TextUtils.TruncateAt.END
                    } else {
                        bottomSheetMoreTextView.text = resources.getString(R.string.less)
                        bottomSheetBioTextView.maxLines = Int.MAX_VALUE
                        bottomSheetBioTextView.ellipsize = null
                    }
                }
            })
        } else {
            bottomSheetMoreTextView.visibility = View.GONE
        }

        // Available layout spacing to account for tooltip placement
        // Insert new margins
        val params = bottomSheetTooltip.layoutParams as RelativeLayout.LayoutParams
        // The top margin places the tooltip below the profile photo and drag indicator, plus half
        // a margin; for example, 64 + 8 + 8 px gives 80. The sum is truncated to Int once.
        params.topMargin = (resources.getDimension(R.dimen.post_connection_profile_diameter) +
                resources.getDimension(R.dimen.post_connection_dragging_indicator_height) +
                resources.getDimension(R.dimen.post_connection_half_margin)).toInt()
        // Set updated layout params for tooltip
        bottomSheetTooltip.layoutParams = params

        // Calculate position for tooltip on x-axis
        val xPos =
            bottomSheetYourAssignedAgentDescription.x + bottomSheetYourAssignedAgentDescription.width +
                    (resources.getDimension(R.dimen.post_connection_tooltip_icon_size) / 2) -
                    resources.getDimension(R.dimen.post_connection_tooltip_icon_size_double)

        // Update tooltip arrow with x-position
        bottomSheetTooltip.setArrowXAxis(xPos)

        // The arrow x is computed before super.onLayout, from the description's position and width
        // as left by the previous pass. For example, x 32, width 200, half icon 12 and double icon
        // 48 give 32 + 200 + 12 − 48 = 196.
        super.onLayout(changed, l, t, r, b)
    }

    /**
     * Takes the behavior for the given sheet and configures it with the view model,
     * halfExpandedRatio, true, and the top bar sizes plus the peek height, then passes
     * bottomSheetCallback to X and K. The cast throws if that behavior is not a
     * SelectiveBottomSheetBehavior. Both content views are then shown, and the view model picks
     * one of two callbacks: restore prevState, or start collapsed.
     */
    fun setBehavior(
        @Suppress("GenericWildcardType") bottomSheet: PostConnectionBottomSheetV2, prevState: Int
    ) {
        // Configure the bottom sheet's behavior and register the state callback
        val behavior = BottomSheetBehavior.S(bottomSheet) as SelectiveBottomSheetBehavior<PostConnectionBottomSheetV2>
        behavior.apply {
            s0(assignedAgentViewModel)
            d0(this@PostConnectionBottomSheetV2.halfExpandedRatio)
            c0(true)
            // For example, 96 + 168 = 264 px of bars plus a 120 px peek gives 384. Without an
            // Activity context, combinedTopTransparentViewSize is 0 and only the peek height is
            // added.
            f0(combinedTopTransparentViewSize + bottomSheetPeekHeight.toInt())
            X(bottomSheetCallback)
            K(bottomSheetCallback)
        }
        bottomSheetBehavior = behavior

        bottomSheetContent?.visibility = View.VISIBLE
        bottomSheetContentExpanded?.visibility = View.VISIBLE
        // The first lambda passes prevState to j0 and updates the views only for EXPANDED or
        // COLLAPSED; any other state gets no view update. The second passes COLLAPSED, saves
        // prevState in the view model, and shows the contact button with the close button hidden.
        assignedAgentViewModel?.doOnPcxBottomSheetV2Shown({
            behavior.j0(prevState)
            when (prevState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    updateViewsForExpandedState()
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    updateViewsForPeekState()
                }
            }
        }, {
            behavior.j0(BottomSheetBehavior.STATE_COLLAPSED)
            assignedAgentViewModel?.setPrevState(prevState)
            bottomSheetContactButton.visibility = View.VISIBLE
            bottomSheetCloseButton.visibility = View.GONE
        })

        // Set a click listener on bottom sheet contact button.
        // This will trigger the bottom sheet to expand.
        bottomSheetContactButton.setOnClickListener {
            val state = BottomSheetBehavior.STATE_EXPANDED
            behavior.j0(state)
            // The click is reported right after STATE_EXPANDED is passed to j0, without waiting
            // for onStateChanged.
            assignedAgentViewModel?.onContactClicked()
        }

        // Set a click listener on the more link, expanding the bottom sheet
        bottomSheetMoreLink.setOnClickListener {
            val state = BottomSheetBehavior.STATE_EXPANDED
            behavior.j0(state)
            assignedAgentViewModel?.onMoreClicked()
        }
    }

    /**
     * Initializes the bottom sheet.
     */
    private fun init(context: Context) {
        // Initialize layout
        bottomSheetView = LayoutInflater.from(context).inflate(
            R.layout.post_connection_bottom_sheet_v2, this, true
        )

        // Find views
        bottomSheetLinearLayout = bottomSheetView.findViewById<LinearLayout>(R.id.bottom_sheet_v2)

        bottomSheetNameTextView = bottomSheetView.findViewById(R.id.tv_agent_name)
        bottomSheetAgentProfilePhoto = bottomSheetView.findViewById(R.id.iv_agent_photo)
        bottomSheetAgentProfilePhotoTextView = bottomSheetView.findViewById(R.id.tv_agent_initial)
        bottomSheetBrokerageTitleTextView =
            bottomSheetView.findViewById(R.id.post_connection_brokerage_title)
        bottomSheetBrokerageTextView = bottomSheetView.findViewById(R.id.tv_agent_brokerage)
        bottomSheetAreasServedTitleTextView = bottomSheetView.findViewById(R.id.tv_areas_served_title)
        bottomSheetAreasServedTextView =
            bottomSheetView.findViewById(R.id.post_connection_areas_served_description)
        bottomSheetBioTitleTextView = bottomSheetView.findViewById(R.id.tv_about_title)
        bottomSheetBioTextView = bottomSheetView.findViewById(R.id.tv_about_description)
        bottomSheetCardView = bottomSheetView.findViewById(R.id.post_connection_cardview)
        bottomSheetTransparentView =
            bottomSheetView.findViewById(R.id.post_connection_bottom_sheet_v2_top_transparent_view)
        bottomSheetDraggingIndicator =
            bottomSheetView.findViewById(R.id.post_connection_dragging_indicator)
        bottomSheetPeek =
            bottomSheetView.findViewById(R.id.post_connection_bottom_sheet_v2_peek)


        // Bottom sheet content
        bottomSheetContent = bottomSheetView.findViewById(R.id.post_connection_call_message_ctas)
        bottomSheetContentExpanded =
            bottomSheetView.findViewById(R.id.post_connection_bottom_sheet_v2_expanded)
        bottomSheetContactButton = bottomSheetView.findViewById(R.id.post_connection_contact_button)
        bottomSheetMoreLink = bottomSheetView.findViewById(R.id.post_connection_more_link)
        bottomSheetMoreRightImageView = bottomSheetView.findViewById(
            R.id.post_connection_more_right_imageview
        )
        bottomSheetCloseButton = bottomSheetView.findViewById(R.id.post_connection_close_button)

        bottomSheetMoreTextView = bottomSheetView.findViewById(R.id.post_connection_expand_bio_textview)
        bottomSheetTooltip =
            bottomSheetView.findViewById(R.id.assigned_agent_user_guide_overlay_layout)
        bottomSheetScrollView = bottomSheetView.findViewById(
            R.id.post_connection_bottom_sheet_v2_scrollview
        )
        bottomSheetYourAssignedAgentDescription = bottomSheetView.findViewById(
            R.id.post_connection_your_assigned_agent_description
        )

        // This is the same view as bottomSheetContent. This reference is used for the constraint
        // changes in setFullScreen, and the other for visibility in setBehavior.
        bottomSheetThreeButtonsLayout = bottomSheetView.findViewById<ConstraintLayout>(
            R.id.post_connection_call_message_ctas
        )

        bottomSheetTextButton = bottomSheetView.findViewById(R.id.b_text_or_message)
        bottomSheetScheduleTourButton = bottomSheetView.findViewById(R.id.post_connection_middle_cta)
        bottomSheetCallButton = bottomSheetView.findViewById(R.id.b_call)

        // Update the height of the bottom sheet
        val type = ScreenType.PARTIAL
        // Runs in the constructor, so the partial height and combinedTopTransparentViewSize are
        // set before any setBehavior call. Without an Activity context it changes nothing.
        updateBottomSheetContentHeight(type)
        // Binds the PARTIAL close action, which passes STATE_COLLAPSED to the behavior instead of
        // dismissing, until setFullScreen rebinds it.
        updateBottomSheetOnClickListeners(type)
        bottomSheetDraggingIndicator.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View?) {
                assignedAgentViewModel?.onDraggingIndicatorClicked()
            }
        })
    }
}

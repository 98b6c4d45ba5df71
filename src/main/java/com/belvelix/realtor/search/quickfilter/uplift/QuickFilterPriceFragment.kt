/*
 * Lets the user edit a minimum and maximum price and a builder-promotion checkbox on a
 * quick-filter screen, keeping the values in params. fromSearchCriteria copies the criteria into
 * params and sets isBuyFormValid, which inflate reads, so it must run first for the promotion row
 * to appear. inflate binds the views, shows params and attaches listeners. Typing (debounced),
 * focus changes and the Done key lead to onPriceChanged, which validates, commits to params and
 * refreshes the preview count. toSearchCriteria writes params back into a criteria object.
 */
package com.belvelix.realtor.search.quickfilter.uplift

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.belvelix.androidlib.util.RealtorInfoButton
import com.belvelix.realtor.R
import com.belvelix.realtor.search.criteria.BuySearchCriteria
import com.belvelix.realtor.search.criteria.FormSearchCriteria
import com.belvelix.realtor.search.criteria.RentSearchCriteria
import com.belvelix.realtor.search.quickfilter.QuickFilter
import com.belvelix.realtor.search.quickfilter.QuickFilterTracking
import com.belvelix.realtor.settings.InfoDialogFragment
import com.belvelix.realtor_core.utils.Strings
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QuickFilterPriceFragment : Hilt_QuickFilterPriceFragment() {

    private lateinit var mViewPriceMax: AppCompatEditText
    private lateinit var mViewPriceMin: AppCompatEditText
    private lateinit var mMinError: View
    private lateinit var mMaxError: View
    private lateinit var builderPromotionTitle: TextView
    private lateinit var builderPromotionCheckBox: AppCompatCheckBox
    private lateinit var builderPromotionContainer: ConstraintLayout
    /**
     * True only for criteria that are not rent and have isSoldSearch false; it decides whether the
     * promotion row shows and whether params keep promotionPresent.
     */
    private var isBuyFormValid = false

    /**
     * Any non-null criteria that is not rent is cast to BuySearchCriteria, so the cast assumes
     * every other subclass is a buy search.
     */
    private fun xSetIsPromotionPresent(fsc: FormSearchCriteria?) {
        // only buys use promotion
        if (fsc != null && fsc !is RentSearchCriteria) {
            val bsc = fsc as BuySearchCriteria
            bsc.isPromotionPresent = params.promotionPresent
        }
    }

    /**
     * Null or rent criteria give false, so only buy criteria can carry a promotion flag into
     * params.
     */
    private fun xVerifyIsPromotionPresent(fsc: FormSearchCriteria?): Boolean {
        if (fsc != null && fsc !is RentSearchCriteria) {
            val bsc = fsc as BuySearchCriteria
            return bsc.isPromotionPresent
        }
        return false
    }

    /**
     * Builds the spoken text from params, not from the edit boxes, and sends it as an announcement
     * only while accessibility is enabled. For example, min 200000 and max 0 gives "Minimum price
     * 200000". Min 0 and max 500 gives " Maximum price 500". Both below 1 gives "Any price".
     */
    private fun announcePriceAccessibility(contentView: View?) {
        val accessibilityManager = contentView
            ?.context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        if (accessibilityManager.isEnabled) {
            val stringBuilder = StringBuilder()
            if (params!!.minPrice < 1 && params!!
                    .maxPrice < 1
            ) {
                stringBuilder.append("Any price")
            } else {
                if (params!!.minPrice > 0) {
                    stringBuilder.append("Minimum price ").append(
                        params!!
                            .minPrice
                    )
                }
                if (params!!.maxPrice > 0) {
                    stringBuilder.append(" Maximum price ").append(
                        params!!
                            .maxPrice
                    )
                }
            }
            val accessibilityEvent = AccessibilityEvent.obtain()
            accessibilityEvent.eventType =
                AccessibilityEvent.TYPE_ANNOUNCEMENT
            accessibilityEvent.className =
                QuickFilterPriceFragment::class.java.name
            accessibilityEvent.packageName = contentView?.context?.packageName
            accessibilityEvent.text.add(stringBuilder.toString())
            accessibilityManager.sendAccessibilityEvent(accessibilityEvent)
        }
    }

    override fun getQuickFilter(): QuickFilter = QuickFilter.PRICE

    override fun getLayoutId(): Int = R.layout.quick_filter_fragment_price_uplift

    /**
     * Commas are stripped before parsing, so "1,250,000" gives 1250000. Empty text, a decimal such
     * as "12.5" and digits beyond the Long range all give 0, which the rest of the class treats as
     * no limit.
     */
    private fun getPrice(priceView: AppCompatEditText): Long {
        val editable = priceView.text
            ?: return 0
        val editStr = editable.toString()
        if (Strings.isNullOrEmpty(editStr)) {
            return 0
        }
        var price: Long = 0
        try {
            price = editStr.replace(",", "").toLong()
        } catch (e: NumberFormatException) {
            // Do Nothing
        }
        return price
    }

    override fun getSectionName(): String {
        return "Price"
    }

    /**
     * Each view is looked up before its first use, because the fields are lateinit. The checked
     * listener is attached after the checkbox state is set, so the initial state does not trigger
     * a preview. The text watcher is attached before updatePriceViews, so the setText calls there
     * start one debounced onPriceChanged.
     */
    override fun inflate(contentView: View?) {
        if (contentView == null) {
            return
        }
        announcePriceAccessibility(contentView)
        mViewPriceMin = contentView.findViewById(R.id.quick_filter_min_price)
        mViewPriceMax = contentView.findViewById(R.id.quick_filter_max_price)
        setEditBoxAccessibilityDelegates()
        mMinError = contentView.findViewById(R.id.quick_filter_min_price_error)
        mMaxError = contentView.findViewById(R.id.quick_filter_max_price_error)
        hidePriceErrors()
        builderPromotionTitle =
            contentView.findViewById(R.id.quickFilterBuilderPromotionsTitleTextView)
        builderPromotionCheckBox =
            contentView.findViewById(R.id.quickFilterBuilderPromotionsCheckbox)
        builderPromotionContainer =
            contentView.findViewById(R.id.quickFilterBuilderPromotionsRow)
        setBuilderPromotionFilterVisibility()
        setCheckBoxesChecked()
        // Writes the new state to params and refreshes the preview straight away, without the
        // debounce used for typing.
        builderPromotionCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            params!!.promotionPresent = isChecked
            getPreviewCount()
        }
        val explainPromos =
            contentView.findViewById<RealtorInfoButton>(R.id.explainBuilderPromotionFilterButton)
        explainPromos?.setOnClickListener {
            InfoDialogFragment.newInstance(
                getString(R.string.builder_promotions_title),
                getString(R.string.builder_promotions_help_details)
            ).show(childFragmentManager, null)
        }
        // setup listeners
        mViewPriceMin.onFocusChangeListener =
            PriceFocusChangeListener { onPriceChanged() }
        mViewPriceMax.onFocusChangeListener =
            PriceFocusChangeListener { onPriceChanged() }
        mViewPriceMin.addTextChangedListener(mTextWatcher)
        mViewPriceMax.addTextChangedListener(mTextWatcher)
        // Both boxes share one handler, which acts only on the Done action.
        mViewPriceMin.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            onPriceEditorAction(
                v,
                actionId
            )
        }
        mViewPriceMax.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            onPriceEditorAction(
                v,
                actionId
            )
        }
        updatePriceViews()
        mViewPriceMin.requestFocus()
    }

    /**
     * Outside a valid buy form, the flag is also cleared in params, so toSearchCriteria cannot
     * carry a hidden promotion filter.
     */
    private fun setCheckBoxesChecked() {
        if (isBuyFormValid) {
            builderPromotionCheckBox.isChecked = params!!.promotionPresent
        } else {
            builderPromotionCheckBox.isChecked = false
            params!!.promotionPresent = false
        }
    }

    private fun setBuilderPromotionFilterVisibility() {
        val visibility = if (isBuyFormValid) {
            View.VISIBLE
        } else {
            View.GONE
        }
        builderPromotionContainer.visibility = visibility
    }

    /**
     * The text is read from params when node info is built, so it reports the last committed value
     * rather than what is being typed. Values below 1 read as 0.
     */
    private fun setEditBoxAccessibilityDelegates() {
        mViewPriceMin.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                val minPrice = if (params!!.minPrice < 1) 0L else params!!.minPrice
                info.text = "Minimum Price $minPrice"
            }
        }
        mViewPriceMax.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                val maxPrice = if (params!!.maxPrice < 1) 0L else params!!.maxPrice
                info.text = "Maximum Price $maxPrice"
            }
        }
    }

    override fun initializeValues() {}

    private val mTextWatcher: TextWatcher = object : TextWatcher {
        @Volatile
        private var thread: Thread? = null
        @Volatile
        private var after: Long = 0
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
            // Do Nothing
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Do Nothing
        }

        // Every edit moves the timestamp forward, but a worker starts only when none is running,
        // so a burst of typing uses one thread.
        override fun afterTextChanged(s: Editable) {
            after = System.currentTimeMillis()
            if (thread == null) {
                thread = Thread(runnable)
                thread!!.start()
            }
        }

        // Debounces typing: waits until 500 ms passed since the last change, then updates the price
        private val runnable = Runnable {
            // For example, edits at t=0 and t=300 ms end the loop just after t=800 ms. The loop
            // spins rather than sleeps.
            while (System.currentTimeMillis() - after <= 500) {
                // Wait
            }
            // Cleared before posting, so a later edit either starts a new worker or is read by the
            // posted update.
            thread = null
            val activity = activity
            // Skips the post when the activity is gone or finishing, or the fragment is detached,
            // so onPriceChanged never touches views that are no longer attached.
            if (activity != null && !activity.isFinishing && this@QuickFilterPriceFragment.isAdded) {
                activity.runOnUiThread(Runnable { onPriceChanged() })
            }
        }
    }

    /**
     * A positive max below min is rejected, while max 0 means no upper bound and equal values
     * pass. For example, min 300000 and max 200000 falls in 1 until 300000 and fails. An error
     * shows only on a box whose value differs from params, meaning the box that was just edited.
     * When both differ, showPriceErrorMin runs last and hides the max label. On rejection params
     * stay unchanged and view results is disabled.
     */
    private fun onPriceChanged(updatePreview: Boolean = true) {
        if (activity == null || requireActivity().isFinishing) {
            return
        }
        hidePriceErrors()
        val minimumPrice = getPrice(mViewPriceMin)
        val maximumPrice = getPrice(mViewPriceMax)
        if (maximumPrice in 1 until minimumPrice) {
            // Show error
            if (maximumPrice != params!!.maxPrice) {
                showPriceErrorMax()
            }
            if (minimumPrice != params!!.minPrice) {
                showPriceErrorMin()
            }
            viewResults?.isEnabled = false
            return
        }
        viewResults?.isEnabled = true
        params!!.minPrice = minimumPrice
        params!!.maxPrice = maximumPrice
        if (updatePreview) {
            getPreviewCount()
        }
    }

    /**
     * Commits the typed prices without a preview refresh before the base class handles the click.
     * If the values are invalid, params keep their earlier values.
     */
    override fun onClickViewResults() {
        onPriceChanged(false)
        super.onClickViewResults()
    }

    /**
     * Hides the other label but leaves the other box's background as it was. hidePriceErrors is
     * what resets both boxes.
     */
    private fun showPriceErrorMin() {
        mMinError.visibility = View.VISIBLE
        mMaxError.visibility = View.GONE
        mViewPriceMin.background =
            ResourcesCompat.getDrawable(requireActivity().resources, R.drawable.text_box_background_red, null)
    }

    private fun showPriceErrorMax() {
        mMaxError.visibility = View.VISIBLE
        mMinError.visibility = View.GONE
        mViewPriceMax.background =
            ResourcesCompat.getDrawable(requireActivity().resources, R.drawable.text_box_background_red, null)
    }

    private fun hidePriceErrors() {
        mMinError.visibility = View.GONE
        mMaxError.visibility = View.GONE
        mViewPriceMin.background =
            ResourcesCompat.getDrawable(requireActivity().resources, R.drawable.text_box_background, null)
        mViewPriceMax.background =
            ResourcesCompat.getDrawable(requireActivity().resources, R.drawable.text_box_background, null)
    }

    /**
     * Returns false so the action is not consumed and default editor handling still runs.
     */
    private fun onPriceEditorAction(v: TextView, actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            v.clearFocus()
            getPreviewCount()
        }
        return false
    }

    /**
     * A price of 0 shows as an empty field, but the content description keeps the number, for
     * example "Minimum Price $0".
     */
    private fun updatePriceViews() {
        if (activity == null || requireActivity().isFinishing) {
            return
        }
        val headerMinPrice = "Minimum Price $"
        setPriceText(mViewPriceMin, params!!.minPrice, headerMinPrice)
        val headerMaxPrice = "Maximum Price $"
        setPriceText(mViewPriceMax, params!!.maxPrice, headerMaxPrice)
    }

    private fun setPriceText(priceView: AppCompatEditText, number: Long, prefixLabel: String) {
        if (number == 0L) {
            priceView.setText("")
        } else {
            priceView.setText(number.toString() + "")
        }
        priceView.contentDescription = prefixLabel + number
    }

    /**
     * The reset is tracked every time. Prices are cleared, and the preview refreshed, only when a
     * bound was set. promotionPresent is left untouched.
     */
    override fun onClickReset() {
        QuickFilterTracking.sendQuickFilterScreenReset(quickFilter, pageType)
        if (params!!.minPrice != 0L || params!!.maxPrice != 0L) {
            params!!.minPrice = 0
            params!!.maxPrice = 0
            updatePriceViews()
            getPreviewCount()
        }
    }

    /**
     * Null criteria leave both prices at 0 and the promotion flag false. The row qualifies only
     * when the criteria is not rent and isSoldSearch is false.
     */
    override fun fromSearchCriteria(criteria: FormSearchCriteria?) {
        var minP: Long = 0
        var maxP: Long = 0
        var hasPromotion = false
        minP = criteria?.minPrice?.toLong() ?: 0
        maxP = criteria?.maxPrice?.toLong() ?: 0
        hasPromotion = criteria != null && xVerifyIsPromotionPresent(criteria)
        params!!.minPrice = minP
        params!!.maxPrice = maxP
        params!!.promotionPresent = hasPromotion
        isBuyFormValid = criteria != null && criteria !is RentSearchCriteria && criteria.isSoldSearch == false
    }

    /**
     * Null criteria receive nothing. Prices are narrowed from Long to Int on the way back.
     */
    override fun toSearchCriteria(criteria: FormSearchCriteria?) {
        criteria?.minPrice = params!!.minPrice.toInt()
        criteria?.maxPrice = params!!.maxPrice.toInt()
        criteria?.let { xSetIsPromotionPresent(criteria) }
    }
}

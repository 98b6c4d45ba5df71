/*
 * Shows a bottom sheet whose texts come from the fragment arguments and whose callbacks are held
 * in fields. The factory functions build the bundle and set the fields. onViewCreated fills the
 * views and wires the buttons from the bundle, and onDismiss runs each dismiss callback that was
 * set. A sheet the system recreates after a configuration change or process death has none of
 * these callbacks, because they are fields rather than arguments.
 */
package com.obdato.designsystems

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The design system's info sheet: a title, a description, a close button and, when a link text is
 * given, a link button that closes the sheet and reports the click. The fullest newInstance also
 * takes dismiss callbacks and an accessibility id that the sheet's view carries as its content
 * description.
 */
class InfoBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * A fun interface, so Kotlin callers can pass a lambda where a LinkClickListener is expected.
     */
    fun interface LinkClickListener {
        fun onLinkClick()
    }

    fun interface DismissListener {
        fun onDismiss()
    }

    private var linkClickListener: LinkClickListener? = null
    private var onDismissCallback: (() -> Unit)? = null
    private var dismissListener: DismissListener? = null
    private var onDismissListener: DialogInterface.OnDismissListener? = null

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_DESCRIPTION = "arg_description"
        private const val ARG_LINK = "arg_link"
        private const val ARG_ACCESSIBILITY_ID = "arg_accessibility_id"

        /**
         * There is no link text, so the link button stays hidden.
         */
        fun newInstance(title: String, description: String): InfoBottomSheetDialogFragment =
            newInstanceWithLink(title, description, null, null)

        fun newInstanceWithLink(
            title: String,
            description: String,
            link: String?,
            listener: LinkClickListener?,
        ): InfoBottomSheetDialogFragment = InfoBottomSheetDialogFragment().apply {
            // A null link is stored as a null entry, which onViewCreated reads back as null and
            // then hides the button.
            arguments = bundleOf(ARG_TITLE to title, ARG_DESCRIPTION to description, ARG_LINK to link)
            linkClickListener = listener
        }

        /**
         * The subtitle is stored under the description key, so it fills the same text view that
         * description fills in the two-argument newInstance.
         */
        fun newInstance(
            title: String,
            subtitle: String,
            link: String? = null,
            listener: LinkClickListener? = null,
            onDismiss: (() -> Unit)? = null,
            dismissListener: DismissListener? = null,
            onDismissListener: DialogInterface.OnDismissListener? = null,
            accessibilityId: String? = null,
        ): InfoBottomSheetDialogFragment = newInstanceWithLink(title, subtitle, link, listener).apply {
            // arguments was just set by newInstanceWithLink, so this put always runs; a null id
            // leaves the content description null.
            arguments?.putString(ARG_ACCESSIBILITY_ID, accessibilityId)
            onDismissCallback = onDismiss
            this.dismissListener = dismissListener
            this.onDismissListener = onDismissListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.InfoBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_info_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvTitle).text = arguments?.getString(ARG_TITLE)
        view.findViewById<TextView>(R.id.tvDescription).text = arguments?.getString(ARG_DESCRIPTION)
        val link = arguments?.getString(ARG_LINK)
        view.findViewById<Button>(R.id.vButton).apply {
            // The button is hidden for a null or empty link. For example, link = "" gives a gone
            // button even if a listener was passed.
            isVisible = !link.isNullOrEmpty()
            text = link
            setOnClickListener {
                dismiss()
                linkClickListener?.onLinkClick()
            }
        }
        view.findViewById<View>(R.id.ivCross).setOnClickListener { dismiss() }
        view.contentDescription = arguments?.getString(ARG_ACCESSIBILITY_ID)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
        dismissListener?.onDismiss()
        onDismissListener?.onDismiss(dialog)
    }
}

/*
 * Shows a bottom sheet with a title, a description and, when button text is given, one extra
 * action button. The companion factories pack the strings into the fragment's arguments, and
 * onViewCreated reads them back into the inflated layout. The click listener is passed through the
 * constructor and kept in a field, so it never travels in the Bundle.
 */
package com.belvelix.mortgagecalculator.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvelix.androidlib.util.visible
import com.belvelix.mortgagecalculator.R

class InfoBottomSheetDialogFragment(
    val listener: ButtonClickListener? = null
) : BottomSheetDialogFragment() {

    /**
     * The argument keys are instance members, so the companion reads them through the newly built
     * fragment before it attaches the arguments.
     */
    private val titleKey = "arg_title"
    private val descriptionKey = "arg_description"
    private val buttonKey = "arg_button"

    interface ButtonClickListener {
        fun onButtonClick()
    }

    companion object {
        fun newInstance(
            title: String,
            description: String
        ): InfoBottomSheetDialogFragment {
           // With no button text, the button key is never stored, so onViewCreated leaves the
           // button untouched.
           return newInstanceWithButton(title, description, null, null)
        }

        fun newInstanceWithButton(
            title: String,
            description: String,
            buttonText: String?,
            listener: ButtonClickListener?
        ): InfoBottomSheetDialogFragment {
            val fragment = InfoBottomSheetDialogFragment(listener)
            val args = Bundle()

            args.putString(fragment.titleKey, title)
            args.putString(fragment.descriptionKey, description)
            // Null or empty text stores no key. For example, buttonText "" with a listener still
            // gives a sheet whose button is never wired or shown.
            if (!buttonText.isNullOrEmpty()) {
                args.putString(fragment.buttonKey, buttonText)
            }

            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set the theme for the bottom sheet fragment
        setStyle(STYLE_NORMAL, R.style.InfoBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_info_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fill the title, description and optional button from the arguments
        arguments?.let { bundle ->
            if (bundle.containsKey(titleKey)) {
                view.findViewById<TextView>(R.id.tvTitle).text = bundle.getString(titleKey)
            }
            if (bundle.containsKey(descriptionKey)) {
                view.findViewById<TextView>(R.id.tvDescription).text = bundle.getString(descriptionKey)
            }
            // The button gets its text, click handler and visibility only when its key was stored
            // by newInstanceWithButton.
            if (bundle.containsKey(buttonKey)) {
                val button = view.findViewById<Button>(R.id.vButton)
                button.text = bundle.getString(buttonKey)
                button.setOnClickListener {
                    // Dismisses first and then notifies the listener; with a null listener the tap
                    // just closes the sheet.
                    dismiss()
                    listener?.onButtonClick()
                }
                button.visible()
            }
        }

        // Setup close button action
        view.findViewById<ImageView>(R.id.ivCross).setOnClickListener {
            // The cross icon only dismisses and never calls the listener.
            dismiss()
        }
    }
}

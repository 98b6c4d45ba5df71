/*
 * A fragment whose whole view is a button built in code, with no layout file, that shows a message
 * when clicked.
 */
package com.belvelix.realtor.main.flutter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment

import com.belvelix.androidlib.presentation.ui.util.Toast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RedAndroidFragment: Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The button is returned directly as the root view, so no inflation or container
        // attachment happens here.
        return Button(requireContext()).apply {
            text = "/button"
            setOnClickListener {
                // requireContext is read when the click happens and throws if the fragment is
                // detached by then.
                Toast.makeText(requireContext(), "Clicked the Android button", 0).show()
            }
        }
    }
}

package com.belvelix.androidlib.util

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import com.belvelix.androidlib.R

/**
 * The small "i" button placed beside a label; its owner sets the click that explains the label.
 * Shows the info icon unless the layout gives another image.
 */
class RealtorInfoButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.imageButtonStyle
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    init {
        if (drawable == null) {
            setImageResource(R.drawable.ic_info)
        }
        background = null
    }
}

/*
 * A ConstraintLayout row that inflates account_row into itself and keeps references to its title
 * TextView and arrow ImageView. It offers setters for the title text, the title color and whether
 * the arrow shows. All three constructors go through initialize, which also takes the title from
 * XML attributes when there are any.
 */
package com.belvelix.realtor.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.belvelix.realtor.R

class AccountsRowView : ConstraintLayout {

    /**
     * These are nullable because they are assigned only in initialize. If the layout lacks either
     * id, every setter becomes a no-op rather than a crash.
     */
    private var title: TextView? = null
    private var rightArrow: ImageView? = null

    constructor(context: Context) : super(context) {
        initialize(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initialize(attrs)
    }

    private fun initialize(attrs: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with this as the parent attaches the layout's children to this view. That is
        // why the findViewById calls below can find them.
        inflater.inflate(R.layout.account_row, this)

        title = findViewById(R.id.account_row_title)
        rightArrow = findViewById(R.id.account_row_arrow)

        // When the view is built from code, attrs is null, and the title keeps whatever text the
        // layout gives it.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                R.styleable.AccountsRowView
            )
            // First attribute of the AccountsRowView styleable holds the row title
            setTitle(typedArray.getString(0).orEmpty())
            // The TypedArray must be recycled once its values have been read.
            typedArray.recycle()
        }
    }

    /**
     * This takes a color resource id, not an ARGB int. ContextCompat.getColor resolves the id and
     * throws if no such resource exists.
     */
    fun setTextColor(colorResId: Int) {
        title?.setTextColor(ContextCompat.getColor(context, colorResId))
    }

    fun setTitle(titleString: String) {
        title?.text = titleString
    }

    fun updateArrowVisibility(isVisible: Boolean) {
        // GONE removes the arrow from layout, unlike INVISIBLE, so constraints that point at it
        // collapse.
        rightArrow?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

}

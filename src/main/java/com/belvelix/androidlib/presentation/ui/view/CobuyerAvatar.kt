/*
 * Composite avatar view that inflates its own layout into itself and shows either a picture or a
 * single initial letter, with a heart icon made visible next to whichever is set. Callers supply
 * content through the setters, which also switch the affected child views to VISIBLE; nothing in
 * this class hides them again.
 */
package com.belvelix.androidlib.presentation.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.obdato.android.lib.R

class CobuyerAvatar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private var initialsView: TextView? = null
    private var avatarImageView: ImageView? = null
    private var heartView: ImageView? = null

    init {
        initViews()
    }

    private fun initViews() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this as the root attaches the layout's children to this RelativeLayout, which
        // the findViewById lookups below depend on.
        inflater.inflate(R.layout.cobuyer_avatar, this)
        initialsView = findViewById(R.id.cobuyer_avatar_initials)
        avatarImageView = findViewById(R.id.cobuyer_avatar_image)
        heartView = findViewById(R.id.cobuyer_avatar_heart)
    }

    fun showViews() {
        avatarImageView?.visibility = View.VISIBLE
        heartView?.visibility = View.VISIBLE
    }

    fun setAvatarBackground(drawable: Drawable) {
        avatarImageView?.setImageDrawable(drawable)
        avatarImageView?.visibility = View.VISIBLE
        heartView?.visibility = View.VISIBLE
    }

    fun setInitials(initials: String) {
        // Only the first character is kept, so "Ann" shows "A"; an empty string makes
        // subSequence(0, 1) throw IndexOutOfBoundsException.
        initialsView?.text = initials.subSequence(0, 1)
        initialsView?.visibility = View.VISIBLE
        heartView?.visibility = View.VISIBLE
    }
}

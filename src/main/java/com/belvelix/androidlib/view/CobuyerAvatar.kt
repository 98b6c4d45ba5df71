/*
 * Builds an avatar from an inflated layout with an initials text, an image and a heart image, and
 * looks up all three once in init. Each public method only makes views VISIBLE and never hides
 * any. Every method shows the heart, while the initials and the image are shown separately.
 */
package com.belvelix.androidlib.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.obdato.android.lib.R

class CobuyerAvatar @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private var initialsView: TextView? = null
    private var avatarImage: ImageView? = null
    private var heartImage: ImageView? = null


    init {
        initViews()
    }

    private fun initViews() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // The two-argument inflate attaches the layout to this view, so the lookups below search
        // its children.
        inflater.inflate(R.layout.cobuyer_avatar, this)
        initialsView = findViewById(R.id.cobuyer_avatar_initials)
        avatarImage = findViewById(R.id.cobuyer_avatar_image)
        heartImage = findViewById(R.id.cobuyer_avatar_heart)
    }

    fun showAvatar() {
        avatarImage?.visibility = View.VISIBLE
        heartImage?.visibility = View.VISIBLE
    }

    // Sets the drawable and shows it, along with the heart, in one call.
    fun setAvatarBackground(drawable: Drawable) {
        avatarImage?.setImageDrawable(drawable)
        avatarImage?.visibility = View.VISIBLE
        heartImage?.visibility = View.VISIBLE
    }

    // Only the first character is shown, so "JD" shows "J". The string must not be empty, because
    // subSequence(0, 1) throws on an empty string.
    fun setInitials(initials: String) {
        initialsView?.text = initials.subSequence(0, 1)
        initialsView?.visibility = View.VISIBLE
        heartImage?.visibility = View.VISIBLE
    }

}

/*
 * Adds read-state styling on top of the first item view. After the inherited binding, a viewed
 * notification gets a white foreground and a regular, lighter time stamp. An unviewed one gets a
 * tinted background and a semibold, darker time stamp. Both branches set the background, text
 * appearance and colour, so nothing from an earlier binding in the other state remains.
 */
package com.belvelix.realtor.notification.view

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.belvelix.realtor.R
import com.belvelix.realtor.notification.viewmodel.AbstractNotificationViewModel

class NotificationItemV2(context: Context) : NotificationItemV1(context) {
    override fun setDataFromViewModel(context: Context, viewModel: AbstractNotificationViewModel) {
        super.setDataFromViewModel(context, viewModel)
        if (viewModel.isViewed()) {
            foregroundView.setBackgroundColor(Color.WHITE)
            TextViewCompat.setTextAppearance(notificationTimeStampTextView,
                    R.style.title_12_regular_90)
            // The colour is set after the appearance so that it overrides any colour the style
            // defines.
            notificationTimeStampTextView.setTextColor(ContextCompat.getColor(
                    context, R.color.text_color_light_dark))
        } else {
            foregroundView.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.lavender_fog))
            TextViewCompat.setTextAppearance(notificationTimeStampTextView,
                    R.style.title_12_semibold)
            notificationTimeStampTextView.setTextColor(ContextCompat.getColor(
                    context, R.color.text_color_dark))
        }
    }
}

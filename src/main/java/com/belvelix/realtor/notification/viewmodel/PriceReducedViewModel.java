/*
 * Notification view model for price reduction rows that relies on the shared stacked row kept by
 * the base class. getType reports PRICE_DECREASE, and getTitle picks the single title or a stacked
 * title that is formatted with the row count.
 */
package com.belvelix.realtor.notification.viewmodel;

import android.content.Context;

import com.belvelix.database.table.querymodel.IStackedNotificationRow;
import com.belvelix.realtor.R;
import com.belvelix.realtor_core.javalib.model.domain.notification.PropertyNotifications;

public class PriceReducedViewModel extends AbstractNotificationViewModel {

    public PriceReducedViewModel(IStackedNotificationRow galleryNotification) {
        super(galleryNotification);
    }

    @Override
    public PropertyNotifications.Notification.Type getType() {
        return PropertyNotifications.Notification.Type.PRICE_DECREASE;
    }

    @Override
    public String getTitle(Context context) {
        if (isSingleNotification()) {
            return context.getResources().getString(R.string.price_reduced_title);
        } else {
            // With a count of 4, the value 4 is passed as the format argument of
            // price_reduced_stacked_title.
            return context.getResources().getString(R.string.price_reduced_stacked_title, stackedNotification.getCount());
        }
    }
}

/*
 * Home-screen widget receiver that passes each update to RealtorService, starting it once per
 * widget id with an intent from RealtorService.onUpdateIntent; deletions are only logged.
 */
package com.belvelix.realtor.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.belvelix.realtor.service.RealtorService;
import com.belvelix.realtor.util.RealtorLog;

public class RealtorAppWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int widgetId: appWidgetIds) {
            RealtorLog.d(getClass().getSimpleName(), "Update widget id: " + widgetId);
            Intent intent = RealtorService.onUpdateIntent(context, widgetId);
            // Each id gets its own start request, so three widgets mean three service starts, and
            // an empty id array starts none.
            context.startService(intent);
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        for (int widgetId: appWidgetIds) {
            RealtorLog.d(getClass().getSimpleName(), "Widget " + widgetId + " deleted");
        }
        // Hands control back to the base AppWidgetProvider after logging.
        super.onDeleted(context, appWidgetIds);
    }
}

/*
 * Responds to home-screen widget updates by starting RealtorService once per widget id. Deletions
 * are only logged.
 */
package com.belvelix.realtorlib.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.belvelix.realtorlib.service.RealtorService;
import com.belvelix.realtorlib.util.RealtorLog;

public class RealtorAppWidgetProvider extends AppWidgetProvider {

  @Override
  public void onUpdate(Context context, AppWidgetManager appWidgetManager,
      int[] appWidgetIds) {
    // Each id gets its own service start with an intent built for that id.
    for(int nWidgetId : appWidgetIds) {
      RealtorLog.d(getClass().getSimpleName(), "Update widget id: " + nWidgetId);
      context.startService(RealtorService.onUpdateIntent(context, nWidgetId));
    }
  }

  @Override
  public void onDeleted(Context context, int[] appWidgetIds) {
    for(int nWidgetId : appWidgetIds) {
      RealtorLog.d(getClass().getSimpleName(), "Widget " + nWidgetId + " deleted");
    }

    // The base class is still called after the ids are logged.
    super.onDeleted(context, appWidgetIds);
  }
}

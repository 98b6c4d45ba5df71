/*
 * Concrete menu handler that uses the base class behavior unchanged.
 */
package com.belvelix.realtor.listingdetail.activity.floorplanviewer;

import android.content.Context;

public class ActionMenuHandler extends AbstractActionMenuHandler
{
    public ActionMenuHandler(Context context)
    {
        super(context);
    }
}

/*
 * Click listener that also reports which lead form and page a click belongs to.
 */
package com.belvelix.realtorlib.search;

import android.view.View;

import com.belvelix.realtorlib.tracking.Lead;

public interface LeadViewOnClickListener extends View.OnClickListener {
    public Lead.Form getLeadForm();
    public Lead.Page getLeadPage();
}

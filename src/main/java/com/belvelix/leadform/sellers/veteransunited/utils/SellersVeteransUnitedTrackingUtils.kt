/*
 * Builds veterans-united lead form analytics strings from a page name's string form. For a page
 * printing as P, the strings are P:upnest_agent_profiles:vu and P:yes_veteran.
 */
package com.belvelix.leadform.sellers.veteransunited.utils

import com.belvelix.realtor_core.network.tracking.enums.PageName
import javax.inject.Inject

class SellersVeteransUnitedTrackingUtils @Inject constructor() {

    fun getSellersVeteransUnitedLeadFormModalName(pageName: PageName): String {
        return ("$pageName:upnest_agent_profiles:vu")
    }

    fun getSellersVeteransUnitedLeadFormModalTrigger(pageName: PageName): String {
        return ("$pageName:yes_veteran")
    }

    fun getSellersVeteransUnitedLeadFormLinkName(pageName: PageName): String {
        // Built from the modal name, so for page P it is P:upnest_agent_profiles:vu:continue.
        return "${getSellersVeteransUnitedLeadFormModalName(pageName)}:continue"
    }
}

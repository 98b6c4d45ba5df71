/*
 * Pairs each share target with the link element and pattern id used to track a sent email. UNKNOWN
 * carries nulls and is the default until a share sets it.
 */
package com.belvelix.realtor.listingdetail.dialog.email;

import com.belvelix.network.mapitracking.enums.EdwPatternId;
import com.belvelix.realtor_core.network.tracking.enums.LinkElement;

public enum EmailRecipient
{
    FRIEND(LinkElement.SEND_FRIEND, EdwPatternId.SHARE_EMAIL_FRIEND),
    AGENT(LinkElement.SEND_AGENT, EdwPatternId.FORM_AGENT),
    UNKNOWN(null, null);

    final LinkElement linkElement;
    final EdwPatternId patternId;

    EmailRecipient(LinkElement linkElement, EdwPatternId patternId) {
        this.linkElement = linkElement;
        this.patternId = patternId;
    }
}

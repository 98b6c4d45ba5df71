/*
 * Names who a listing is sent to and pairs each recipient with the tracking link element and
 * form-submit pattern id used for it; UNKNOWN carries null for both.
 */
package com.belvelix.realtorlib.listing;

import com.belvelix.realtorlib.tracking.Edw;
import com.belvelix.realtorlib.tracking.EdwPatternId;

public enum Recipient {

    FRIEND(Edw.LinkElement.SEND_FRIEND, EdwPatternId.SEND_FRIEND_FORM_SUBMIT), AGENT(
            Edw.LinkElement.SEND_AGENT, EdwPatternId.SEND_AGENT_FORM_SUBMIT), UNKNOWN(null, null);

    final Edw.LinkElement edwLinkElement;
    /**
     * Form submission pattern id
     */
    final EdwPatternId edwSubmitPatternId;

    Recipient(Edw.LinkElement linkElement, EdwPatternId edwSubmitPatternId) {
        edwLinkElement = linkElement;
        this.edwSubmitPatternId = edwSubmitPatternId;
    }

}

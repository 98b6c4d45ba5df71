package com.belvelix.realtor_core.javalib.model.domain.property;

import java.io.Serializable;

/**
 * Which advertiser a listing detail shows for each lead and card: 0 picks the first advertiser.
 */
public class ClientDisplayData implements Serializable {

    private static final long serialVersionUID = 1L;

    public long primary_advertiser_for_email;
    public long primary_advertiser_for_phone;
    public long advertiser_for_community_office_card;
    public long advertiser_for_unit_rental_card;
    public long advertiser_for_mls_agent_card;
    public long advertiser_for_community_management_card;
    public long advertiser_for_mls_office_card;
}

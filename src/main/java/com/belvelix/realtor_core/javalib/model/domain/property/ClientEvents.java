package com.belvelix.realtor_core.javalib.model.domain.property;

import java.io.Serializable;

/**
 * The client event data (client_event_data) of a listing detail.
 */
public class ClientEvents implements Serializable {

    private static final long serialVersionUID = 1L;
}

package com.belvelix.realtorlib.model;

/**
 * Implementations derive fields after Gson has filled the raw ones from the server response.
 */
public interface Normalizable
{

    /**
     * Normalize model by deriving values from raw data received from server.
     * 
     */
    void normalize();
}

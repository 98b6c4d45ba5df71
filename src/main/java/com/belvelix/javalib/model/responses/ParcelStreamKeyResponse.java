/*
 * Holds a key, a parcel URL and an expiry time as public strings, all unparsed.
 */
package com.belvelix.javalib.model.responses;

import java.io.Serializable;

@SuppressWarnings("unused")
public class ParcelStreamKeyResponse  implements Serializable {

    public String key;
    public String parcel_url;
    public String expires_at;
}

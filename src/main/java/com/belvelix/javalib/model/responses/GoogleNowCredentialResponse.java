/*
 * Holds a credential check result read through isValidCredential.
 */
package com.belvelix.javalib.model.responses;

import java.io.Serializable;

public class GoogleNowCredentialResponse implements Serializable {

    /**
     * A primitive, so it reads false when never set.
     */
    private boolean valid_credential;

    public boolean isValidCredential() {
        return valid_credential;
    }
}

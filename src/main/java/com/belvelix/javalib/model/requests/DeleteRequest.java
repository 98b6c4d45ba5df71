/*
 * Wraps a single member id fixed at construction; the class is marked deprecated.
 */
package com.belvelix.javalib.model.requests;

@Deprecated
public class DeleteRequest {
    
    final String memberId;

    public DeleteRequest(String memberId) {
        this.memberId = memberId;
    }
}

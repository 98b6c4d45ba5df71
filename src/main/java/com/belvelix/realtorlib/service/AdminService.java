/*
 * Lazily created singleton that sends a masquerade request through the command ApiGateway,
 * building it from a user email and admin password and wrapping the caller's callbacks in
 * MasqueradeAsUserResponseCallbacks.
 */
package com.belvelix.realtorlib.service;

import com.belvelix.realtorlib.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.net.Callbacks;

/**
 * AdminService performs administrative tasks.
 *
 */
public class AdminService {
    static final String LOG_TAG = AdminService.class.getSimpleName();
    ApiGateway apiGateway = ApiGateway.getInstance(ApiGateway.Type.COMMAND);

    private static AdminService gInstance = null;

    /**
     * Synchronized so concurrent first calls still create a single instance.
     */
    public static synchronized AdminService getInstance() {
        if (gInstance == null) {
            gInstance = new AdminService();
        }

        return gInstance;
    }

    public void masqueradeAsUser(String userEmail, String adminPassword, Callbacks<String, ApiResponse> callbacks) {
        apiGateway.makeRequest(new MasqueradeAsUserRequestBuilder(userEmail, adminPassword),
                new MasqueradeAsUserResponseCallbacks(callbacks));
    }
}

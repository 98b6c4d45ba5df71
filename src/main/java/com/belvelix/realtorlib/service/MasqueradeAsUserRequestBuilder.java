/*
 * Builds the SSL request that lets an administrator act as another member. The member's email and
 * the admin password are appended as query parameters to the inherited ones.
 */
package com.belvelix.realtorlib.service;

import com.belvelix.realtorlib.command.MapiServiceRequestBuilder;
import com.belvelix.realtor.util.Pair;

import java.util.List;

class MasqueradeAsUserRequestBuilder extends MapiServiceRequestBuilder {

    private String userEmail;
    private String adminPassword;

    public MasqueradeAsUserRequestBuilder(String userEmail, String adminPassword) {

        this.userEmail = userEmail;
        this.adminPassword = adminPassword;
    }

    @Override
    protected List<Pair<String, String>> getQueryParams() {
        List<Pair<String, String>> params = super.getQueryParams();
        // Neither value is checked here; both are added to the parameter list exactly as given to
        // the constructor.
        params.add(new Pair("member_email", userEmail));
        params.add(new Pair("admin_pwd", adminPassword));
        return params;
    }

    @Override
    protected String getBasePath() {
        return super.getBasePath() + "/administration/v1/usermasquerading/";
    }

    @Override
    protected boolean isSsl() {
        return true;
    }
}

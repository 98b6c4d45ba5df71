/*
 * Reuses the create-member body for /members/show_or_create. The default setting is turned off, so
 * real_time_alert is left out unless setDefaultSetting(true) is called afterwards.
 */
package com.belvelix.realtorlib.command.connect;

public class GetOrCreateMemberRequestBuilder extends CreateMemberRequestBuilder {

    public GetOrCreateMemberRequestBuilder(final String memberId,
                                           final String email,
                                           final String deviceToken) {
        super(memberId, email, deviceToken);
        setDefaultSetting(false);
    }

    @Override
    protected String getSubPath() {
        return "/members/show_or_create";
    }

}

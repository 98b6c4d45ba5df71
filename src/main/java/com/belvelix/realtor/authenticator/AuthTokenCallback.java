/*
 * Implements IAuthToken on top of an IUserStore and an Android Context. Token reads come from the
 * user store, the client id and version from an AppConfig built once in the constructor, and the
 * visitor id from Settings. Token writes and clears go through AuthTokenCacheUtil with the same
 * context and store.
 */
package com.belvelix.realtor.authenticator;

import android.content.Context;

import com.belvelix.androidlib.config.AppConfig;
import com.belvelix.realtor.account.AuthTokenCacheUtil;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.realtor_core.settings.Settings;

public class AuthTokenCallback implements IAuthToken {
    private final Context mContext;
    private final AppConfig mAppConfig;
    private final IUserStore mUserStore;

    public AuthTokenCallback(Context context, IUserStore userStore) {
        mContext = context;
        mAppConfig = new AppConfig(context);
        mUserStore = userStore;
    }

    @Override
    public void cacheAuthenticationTokens(String newAccessToken, String newRefreshToken) {
        AuthTokenCacheUtil.cacheAuthenticationTokens(mContext, mUserStore, newAccessToken, newRefreshToken);
    }

    @Override
    public void clearAuthenticationTokens() {
        AuthTokenCacheUtil.clearAuthenticationTokens(mContext, mUserStore);
    }

    @Override
    public String getAccessToken() {
        return mUserStore.getAccessToken();
    }

    @Override
    public String getAppVersionName() {
        return mAppConfig.getAppVersion();
    }

    @Override
    public String getClientIdWithoutVersionName() {
        return mAppConfig.getClientIdWithoutVersionName();
    }

    @Override
    public String getRefreshToken() {
        return mUserStore.getRefreshToken();
    }

    @Override
    public String getTrackingVisitorId() {
        return Settings.getTrackingVisitorId(mContext);
    }

    /**
     * Decodes the current access token on every call, so the result follows whatever token is
     * cached at that moment; refresh-token expiry below uses a static JwtDecoder method instead.
     */
    @Override
    public boolean isAccessTokenExpired() {
        JwtDecoder jwtDecoder = new JwtDecoder();
        return jwtDecoder.isAccessTokenExpired(getAccessToken());
    }

    @Override
    public boolean isRefreshTokenExpired() {
        return JwtDecoder.isRefreshTokenExpired(getRefreshToken());
    }
}

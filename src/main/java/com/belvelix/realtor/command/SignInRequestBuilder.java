/*
 * Builds a member sign-in request with the email and password as path parameters, and sends the
 * password encrypted whenever encryption yields a non-blank result.
 */
package com.belvelix.realtor.command;

import com.belvelix.realtor.util.AppInfo;
import com.belvelix.realtor.util.Pair;
import com.belvelix.realtor.util.StringEncryption;
import com.belvelix.realtor.util.Strings;

import java.util.List;

import static com.belvelix.realtor.util.Lists.newArrayList;

public class SignInRequestBuilder extends ApiRequestBuilder {
    private String email;
    private String password;
    /**
     * Records which path key the password goes under: "encp" for the encrypted form and "password"
     * for plain text.
     */
    private boolean passwordEncrypted = true;

    public SignInRequestBuilder(AppInfo appInfo, String email, String password) {
        super(appInfo);
        this.email = email;
        String strEncryptedPassword = StringEncryption.encrypt(password);
        // A blank result from encrypt means encryption gave nothing usable, so the plain password
        // is kept and the flag is cleared.
        if (Strings.isEmptyOrWhiteSpace(strEncryptedPassword)) {
            passwordEncrypted = false;
            this.password = password;
        } else {
            passwordEncrypted = true;
            this.password = strEncryptedPassword;
        }
    }

    @Override protected String getBasePath() {
        return "http://services.listings.example/nsi/member.svc/json";
    }

    @Override
    protected List<Pair<String,String>> getPathParams() {
        // Replaces the parent's path parameters with just the email and password pairs.
        return newArrayList(
                Pair.of("email"   ,email),
                Pair.of(passwordEncrypted ? "encp":"password",password)
        );
    }
}

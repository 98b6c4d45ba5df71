/*
 * Holds the three collaborators used for problem reports: the MAPI gateway, the Appboy instance
 * and the settings wrapper. They are given at construction, and the class exposes no methods that
 * use them.
 */
package com.belvelix.ldplib;

import com.appboy.Appboy;
import com.belvelix.androidlib.delegation.SettingsWrapper;
import com.belvelix.network.gateways.IAwsMapiGateway;

public class ProblemReportRepository {

    private final IAwsMapiGateway gateway;
    private final Appboy appboy;
    private final SettingsWrapper settings;

    public ProblemReportRepository(
            IAwsMapiGateway gateway,
            Appboy appboy,
            SettingsWrapper settings
    ) {
        this.gateway = gateway;
        this.appboy = appboy;
        this.settings = settings;
    }
}

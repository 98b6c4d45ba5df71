/*
 * Runs the same request flow as ApiGateway, but on the executor named "track" in place of
 * "command".
 */
package com.belvelix.realtor.command;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.google.inject.name.Named;

import java.util.concurrent.ExecutorService;

@Singleton
public class TrackingApiGateway extends ApiGateway {

    @Inject @Named("track") private ExecutorService remoteService;

    /**
     * Submitter reaches its executor through this method, so every request from this gateway runs
     * on the tracking pool.
     */
    @Override
    protected ExecutorService getRemoteService() {
        return remoteService;
    }
}

/*
 * Holds server status values as public strings: version, environment, host and uptime.
 */
package com.belvelix.javalib.model.responses;

@SuppressWarnings("unused")
public class MapiStatusResponse {
    public String version;
    public String environment;
    public String server_host;
    public String server_uptime;

    @Override
    public String toString() {
        // Each value is printed in quotes; a null field prints as 'null' in quotes.
        return "MapiStatusResponse{" +
                "version='" + version + '\'' +
                ", environment='" + environment + '\'' +
                ", server_host='" + server_host + '\'' +
                ", server_uptime='" + server_uptime + '\'' +
                '}';
    }
}

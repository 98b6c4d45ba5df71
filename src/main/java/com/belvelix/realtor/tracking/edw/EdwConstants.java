package com.belvelix.realtor.tracking.edw;

import com.belvelix.realtor.prefs.EnvironmentStore;
import com.obdato.android.lib.R;

/**
 * Each value is read once, when the class is first loaded, from the environment current at that
 * time. Later environment changes are not seen.
 */
public class EdwConstants {

    /**
     * Gates the constant dump and the request logging in EdwDelegate.
     */
    static boolean debugEnabled = EnvironmentStore.getInstance().getBooleanForEnvironment(R.xml.mapi_config_runtime_edw_logging);

    static String batchServiceUrl = EnvironmentStore.getInstance().getStringForEnvironment(R.xml.mdctrails_debatch_service);

    /**
     * how often to try to make a post, in seconds
     */
    static double postInterval = EnvironmentStore.getInstance().getDoubleForEnvironment(R.xml.mapi_config_runtime_edw_post_interval);

    /**
     * inactive time before a new session can be created, in minutes
     */
    static double silenceSessionInterval = EnvironmentStore.getInstance().getDoubleForEnvironment(R.xml.mapi_config_runtime_edw_event_silence_session_interval);

    /**
     * time after which it is okay to create a new sessionId, in hours
     */
    static double sessionInterval = EnvironmentStore.getInstance().getDoubleForEnvironment(R.xml.mapi_config_runtime_edw_session_interval);

    /**
     * how long an untransmitted record is considered stale, in days
     */
    static double staleEventInterval = EnvironmentStore.getInstance().getDoubleForEnvironment(R.xml.mapi_config_runtime_edw_stale_event_interval);

    /**
     * Public, unlike the other values, which are package-private.
     */
    public static int pageRecordCount = EnvironmentStore.getInstance().getIntForEnvironment(R.xml.mapi_config_runtime_edw_page_record_count);

    // how many events to send per batch
    static int maxEvents = EnvironmentStore.getInstance().getIntForEnvironment(R.xml.mapi_config_runtime_edw_max_events);

}

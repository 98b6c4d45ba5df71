/*
 * Provides static queries over a list of recorded AnalyticEvent objects, plus loaders that read
 * recordings from JSON files under analytics_data/, a path resolved against the working directory.
 * The loaders parse each file with Gson into a RecordingAnalyticsConsumer. The query methods scan
 * that consumer's event list linearly and match events to an Action by identity (==). GenerateDocs
 * and GenerateTestCode use these helpers to report which consumers and extras each action
 * produced.
 */
package com.belvelix.legacyAnalytics.documentation;

import com.google.gson.Gson;
import com.belvelix.legacyAnalytics.AnalyticEvent;
import com.belvelix.legacyAnalytics.RecordingAnalyticsConsumer;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Instrumented
public class AnalyticsHelpers {
    /**
     * Stops at the first event whose action matches; an empty list yields false.
     */
    public static boolean isActionInEventList(Action action, List<AnalyticEvent> eventList) {
        for (AnalyticEvent evt : eventList) {
            if (evt.getAction() == action) return true;
        }
        return false;
    }

    public static int getActionCount(Action action, List<AnalyticEvent> eventList) {
        int count = 0;
        for (AnalyticEvent evt : eventList) {
            if (evt.getAction() == action) count++;
        }
        return count;
    }

    /**
     * Union of the consumers of every matching event, so duplicates collapse, and iteration order
     * is whatever the HashSet gives.
     */
    public static Set<String> getConsumersForAction(Action action, List<AnalyticEvent> eventList) {
        Set<String> consumerSet = new HashSet<>();
        for (AnalyticEvent evt : eventList) {
            if (evt.getAction() == action) consumerSet.addAll(evt.consumers);
        }
        return consumerSet;
    }

    /**
     * Collects only the extra keys seen on matching events, not their values; for example, two
     * events with keys {A} and {A, B} give {A, B}.
     */
    public static Set<Action.Extras> getDetectedExtrasForAction(Action action, List<AnalyticEvent> eventList) {
        Set<Action.Extras> extrasSet = new HashSet<>();
        for (AnalyticEvent evt : eventList) {
            if (evt.getAction() == action) extrasSet.addAll(evt.mExtras.keySet());
        }
        return extrasSet;
    }

    /**
     * Reads only the smoke-suite file, and throws IllegalStateException rather than IOException
     * when that file is absent.
     */
    public static RecordingAnalyticsConsumer getSmokeRecorder() throws IOException {
        File analyticsSuite = new File("analytics_data/analytics_SmokeSuite.json");
        if (!analyticsSuite.exists()) throw new IllegalStateException("Please place a robust analytics JSON file in root of project called analytics_report.json");

        String json = readFile(analyticsSuite);
        return GsonInstrumentation.fromJson(new Gson(), json, RecordingAnalyticsConsumer.class);
    }

    /**
     * Events with no action are skipped, so the set never contains null.
     */
    public static Set<Action> getActions(List<AnalyticEvent> eventList) {
        Set<Action> actions = new HashSet<>();
        for (AnalyticEvent evt: eventList) {
            if (evt.getAction() != null) actions.add(evt.getAction());
        }
        return actions;
    }

    /**
     * Merges the events of every analytics_ file whose name does not contain "suite" in any letter
     * case; for example, analytics_Login.json is included and analytics_SmokeSuite.json is not.
     */
    public static RecordingAnalyticsConsumer getAggregateRecorder() throws IOException {

        RecordingAnalyticsConsumer aggregateRecorder = new RecordingAnalyticsConsumer();
        File[] dataFiles = new File("analytics_data/").listFiles();
        // listFiles returns null when the path is not a readable directory, so without this check
        // the loop below would throw a NullPointerException.
        if (dataFiles == null) throw new IllegalStateException("Could not list the analytics_data directory; run from the project root");
        for (File file: dataFiles) {
            if (file.getName().startsWith("analytics_") && !file.getName().toLowerCase().contains("suite")) {

                RecordingAnalyticsConsumer testDataRecorder = GsonInstrumentation.fromJson(new Gson(), readFile(file), RecordingAnalyticsConsumer.class);
                aggregateRecorder.getAnalyticEventList().addAll(testDataRecorder.getAnalyticEventList());
            }
        }
        return aggregateRecorder;
    }

    /**
     * Returns the text with each line ending replaced by the platform separator, including one
     * after the last line; for example, lines a and b give a, separator, b, separator.
     */
    public static String readFile(File file) throws IOException {
        BufferedReader br = new BufferedReader(new FileReader(file));

        StringBuilder sb = new StringBuilder();
        String line;
        String newLine = System.getProperty("line.separator");

        try {
            while (true){
                if ((!((line = br.readLine()) != null))) break;
                sb.append(line);
                sb.append(newLine);
            }

            return sb.toString();
        }
        finally {
            // Closing in finally releases the reader even when readLine throws partway through.
            br.close();
        }
    }
}

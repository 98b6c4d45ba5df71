package com.belvelix.hammerlytics.documentation;

import com.google.gson.Gson;
import com.belvelix.hammerlytics.AnalyticEvent;
import com.belvelix.hammerlytics.RecordingAnalyticsConsumer;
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
     * Reads the contents of a file and returns its representation as a String
     *
     * @param file The file to parse
     * @return The File Contents
     * @throws IOException If the file cannot be read
     */
    public static String readFile(File file) throws IOException {
        // The file is closed even when reading fails, because close sits in the finally block.
        BufferedReader reader = new BufferedReader(new FileReader(file));
        String line = null;
        StringBuilder stringBuilder = new StringBuilder();
        String ls = System.getProperty("line.separator");
        try {
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
                // The separator is appended after every line, including the last. The output
                // therefore ends with one even if the file did not, and an empty file gives "".
                stringBuilder.append(ls);
            }
        } finally {
            reader.close();
        }

        return stringBuilder.toString();
    }

    /**
     * Loads and returns a recorder with the
     * analytics_data/analytics_SmokeSuite.json file data
     *
     * @return A RecordingConsumer wrapping the smoke suite JSON data
     * @throws IOException If the smoke suite file cannot be read
     */
    public static RecordingAnalyticsConsumer getSmokeRecorder() throws IOException {
        // Relative path, resolved against the working directory of the process.
        File smokeFile = new File("analytics_data/analytics_SmokeSuite.json");
        if (!smokeFile.exists()) {
            throw new IllegalStateException("Please place a robust analytics JSON file in root of project called analytics_report.json");
        }

        String smokeTestJson = readFile(smokeFile);
        return GsonInstrumentation.fromJson(new Gson(), smokeTestJson, RecordingAnalyticsConsumer.class);
    }

    /**
     * Returns an aggregated analytics recorder with the
     * the data gathered from all tests
     * @return A RecordingConsumer wrapping the aggregated JSON data
     * @throws IOException If one of the analytics files cannot be read
     */
    public static RecordingAnalyticsConsumer getAggregateRecorder() throws IOException {
        // Merges every per-test recording in analytics_data/ into one event list.
        final RecordingAnalyticsConsumer aggregatedRecorder = new RecordingAnalyticsConsumer();

        // File order is not specified, so the merged list order can vary between runs.
        File[] dataFiles = new File("analytics_data/").listFiles();
        if (dataFiles == null) {
            throw new IllegalStateException("Could not list the analytics_data directory; run from the project root");
        }
        for (File file : dataFiles) {
            // Suite is a greatest hits file that contains all analytics combined
            // to avoid duplication just skip that file
            if (file.getName().startsWith("analytics_") && !file.getName().toLowerCase().contains("suite")) {
                String json = readFile(file);
                RecordingAnalyticsConsumer recorder = GsonInstrumentation.fromJson(new Gson(), json, RecordingAnalyticsConsumer.class);
                // Events are added straight into the list that getAnalyticEventList returns.
                aggregatedRecorder.getAnalyticEventList().addAll(recorder.getAnalyticEventList());
            }
        }

        return aggregatedRecorder;
    }

    /**
     * Actions are enum constants, so == is the comparison. Returns 0 for an empty list or an
     * action that never occurs.
     */
    public static int getActionCount(Action action, List<AnalyticEvent> eventList) {
        int count = 0;
        for (AnalyticEvent v : eventList) {
            if (v.getAction() == action) {
                count++;
            }
        }

        return count;
    }

    public static boolean isActionInEventList(Action action, List<AnalyticEvent> eventList) {
        for (AnalyticEvent v : eventList) {
            if (v.getAction() == action) {
                return true;
            }
        }

        return false;
    }

    /**
     * The set merges consumer names across all matching events, so each name appears once.
     */
    public static Set<String> getConsumersForAction(Action action, List<AnalyticEvent> eventList) {
        Set<String> consumerSet = new HashSet<>();
        for (AnalyticEvent v : eventList) {
            if (v.getAction() == action) {
                consumerSet.addAll(v.consumers);
            }
        }

        return consumerSet;
    }


    public static Set<Action.Extras> getDetectedExtrasForAction(Action action, List<AnalyticEvent> eventList) {
        Set<Action.Extras> extraSet = new HashSet<>();
        for (AnalyticEvent v : eventList) {
            if (v.getAction() == action) {
                extraSet.addAll(v.mExtras.keySet());
            }
        }

        return extraSet;
    }

    /**
     * Events with a null action are skipped. Iteration order of the result is not stable.
     */
    public static Set<Action> getActions(List<AnalyticEvent> eventList) {
        Set<Action> actions = new HashSet<>();
        for (AnalyticEvent v : eventList) {
            if (v.getAction() != null) {
                actions.add(v.getAction());
            }
        }

        return actions;
    }
}

/*
 * Command-line tool that prints draft test assertions for each recorded analytics file under
 * analytics_data/. Constructing CodeGenerator first merges every non-suite recording into
 * aggregateRecorder. start then walks each analytics_ file. processFile derives a test name from
 * the file name and skips suites, and processJson prints the raw JSON followed by a template that
 * registers a RecordingAnalyticsConsumer, asserts action counts and asserts extras. Counts come
 * from the single file, but extras come from the aggregate, so each extras assertion lists every
 * key seen for that action across all recordings.
 */
package com.belvelix.legacyAnalytics.documentation;

import com.google.gson.Gson;
import com.belvelix.legacyAnalytics.AnalyticEvent;
import com.belvelix.legacyAnalytics.RecordingAnalyticsConsumer;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class GenerateTestCode {

    public static void main(String[] args) throws IOException {
        new CodeGenerator().start();
    }

    @Instrumented
    static class CodeGenerator{
        /**
         * The field initializer runs as part of construction, so an IOException from loading the
         * aggregate escapes the constructor, which therefore declares throws IOException.
         */
        RecordingAnalyticsConsumer aggregateRecorder =  AnalyticsHelpers.getAggregateRecorder();

        CodeGenerator() throws IOException {
        }

        private void processFile(File analyticsFile) {
            System.out.println("-------------------------------------------------------------------");
            // For example, analytics_Login.json gives the name Login.
            String testFunction = analyticsFile.getName().replace("analytics_", "").replace(".json","");
            System.out.println("Test Function: " + testFunction);

            // Suites are skipped here, after their banner has already printed, and they are also
            // left out of the aggregate.
            if (testFunction.toLowerCase().contains("suite")) {
                System.out.println("This is a suite, not generating code");
                return;
            }

            try {
                processJson(AnalyticsHelpers.readFile(analyticsFile).toString());
            } catch (IOException e) {
                // A read failure is logged and only this file is skipped; the loop in start moves
                // on to the next file.
                RealtorLog.e(e);
            }
        }

        private void processJson(String json) {
            RecordingAnalyticsConsumer recorder = GsonInstrumentation.fromJson(new Gson(), json, RecordingAnalyticsConsumer.class);
            System.out.println(json);

            System.out.println("------ START ANALYTICS CODE TEMPLATE ----->");
            System.out.println("RecordingAnalyticsConsumer recorder = new RecordingAnalyticsConsumer();");
            System.out.println("LegacyAnalytics.get().registerConsumer(\"TestLogger\", recorder);");
            System.out.println("//..... REST OF TEST");
            System.out.println("LegacyAnalytics.get().unregisterConsumer(\"TestLogger\");");


            List<AnalyticEvent> mEventList = recorder.getAnalyticEventList();
            Set<Action> actions =  AnalyticsHelpers.getActions(mEventList);
            for (Action action: actions) {
                // For example, an action recorded twice in this file prints
                // assertExistsWithCount(2,Action.<name>);
                System.out.println("recorder.assertExistsWithCount(" + AnalyticsHelpers.getActionCount(action, mEventList)+ ",Action." + action.name() + ");");

            }
            for (Action action: actions) {

                Set<Action.Extras> set =  AnalyticsHelpers.getDetectedExtrasForAction(action, aggregateRecorder.getAnalyticEventList());
                // Actions with no extra keys get no extras assertion.
                if (set.size() == 0) continue;

                Iterator<Action.Extras> it = set.iterator();
                String str = "\n";
                while (it.hasNext()) {
                    // Each extra becomes its own argument line, so extras A and B produce
                    // assertActionHasExtras(Action.<name> followed by lines ", Action.Extras.A"
                    // and ", Action.Extras.B".
                    str += ", Action.Extras." + it.next().name() + "\n";
                }
                System.out.println("recorder.assertActionHasExtras(Action." + action.name() + str + ");");
            }


            System.out.println("------ END ANALYTICS CODE TEMPLATE ----->");
        }

        public void start() {
            File[] dataFiles = new File("analytics_data/").listFiles();
            if (dataFiles == null) throw new IllegalStateException("Could not list the analytics_data directory; run from the project root");
            for (File analyticsFile : dataFiles) {
                // Suite files pass this prefix filter and are turned away later in processFile.
                if (analyticsFile.getName().startsWith("analytics_")) {
                    processFile(analyticsFile);
                }
            }
        }
    }



}

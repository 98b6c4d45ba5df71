/*
 * Prints, for each recorded analytics file, a block of test code for a test that registers a
 * recording consumer. The constructor first aggregates every non-suite file. start then walks
 * analytics_data; for each file, processFile derives a test name and processJson prints the raw
 * JSON followed by the template. Counts come from that single file, but expected extras come from
 * the aggregate of all files.
 */
package com.belvelix.hammerlytics.documentation;

import com.google.gson.Gson;
import com.belvelix.hammerlytics.AnalyticEvent;
import com.belvelix.hammerlytics.RecordingAnalyticsConsumer;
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
        CodeGenerator codeGen = new CodeGenerator();
        codeGen.start();
    }

    @Instrumented
    static class CodeGenerator {
        /**
         * Loaded once at construction and shared by every processJson call as the source of
         * extras.
         */
        RecordingAnalyticsConsumer aggregateRecorder;

        CodeGenerator() throws IOException {
            aggregateRecorder = AnalyticsHelpers.getAggregateRecorder();
        }

        private void processFile(File file) {
            System.out.println("-------------------------------------------------------------------");
            // "analytics_SearchFlow.json" becomes "SearchFlow"; every occurrence of either
            // fragment is removed.
            String functionName = file.getName().replace("analytics_", "").replace(".json", "");
            System.out.println("Test Function: " + functionName);
            // Suite files, matched without regard to case, are skipped because they combine other
            // files' data.
            if (functionName.toLowerCase().contains("suite")) {
                System.out.println("This is a suite, not generating code");
                return;
            }
            try {
                String json = AnalyticsHelpers.readFile(file);
                //Process
                processJson(json.toString());
            } catch (IOException e) {
                // A read failure is logged, and the loop in start moves on to the next file.
                RealtorLog.e(e);
            }
        }

        private void processJson(String json) {
            RecordingAnalyticsConsumer recorder = GsonInstrumentation.fromJson(new Gson(), json, RecordingAnalyticsConsumer.class);
            System.out.println(json);
            System.out.println("------ START ANALYTICS CODE TEMPLATE ----->");

            System.out.println("RecordingAnalyticsConsumer recorder = new RecordingAnalyticsConsumer();");
            System.out.println("Hammerlytics.get().registerConsumer(\"TestLogger\", recorder);");
            System.out.println("//..... REST OF TEST");
            System.out.println("Hammerlytics.get().unregisterConsumer(\"TestLogger\");");
            List<AnalyticEvent> eventList = recorder.getAnalyticEventList();

            // getActions leaves out null actions, and its HashSet makes the assertion order vary
            // between runs.
            Set<Action> actions = AnalyticsHelpers.getActions(eventList);
            for (Action action : actions) {
                int actionCount = AnalyticsHelpers.getActionCount(action, eventList);
                // One count assertion per distinct action; three events with action X give
                // assertExistsWithCount(3,Action.X).
                System.out.println("recorder.assertExistsWithCount(" + actionCount + ",Action." + action.name() + ");");
            }

            //Check for extras
            for (Action action : actions) {
                // Extras come from all files' events for that action, so a generated assertion can
                // list extras that this file's recording never had.
                Set<Action.Extras> extrasSet = AnalyticsHelpers.getDetectedExtrasForAction(action, aggregateRecorder.getAnalyticEventList());
                // Actions with no extras in any file get no extras assertion.
                if(extrasSet.size() == 0){
                    continue;
                }
                // Each extra is appended as ", Action.Extras.NAME" plus a newline, so extras A and
                // B print "Action.X", ", Action.Extras.A", ", Action.Extras.B" and ");" on
                // separate lines.
                String extrasNames = "\n";
                Iterator<Action.Extras> iter = extrasSet.iterator();
                while (iter.hasNext()){
                    extrasNames += ", Action.Extras." + iter.next().name()+"\n";
                }
                System.out.println("recorder.assertActionHasExtras(Action." + action.name() + extrasNames + ");");
            }

            System.out.println("------ END ANALYTICS CODE TEMPLATE ----->");
        }

        public void start() {
            File[] dataFiles = new File("analytics_data/").listFiles();
            // Fails fast when the directory cannot be listed, since listFiles returns null in that
            // case.
            if (dataFiles == null) throw new IllegalStateException("Could not list the analytics_data directory; run from the project root");
            for (File file : dataFiles) {
                // Only files prefixed analytics_ are processed, in the unspecified order of the
                // directory listing.
                if (file.getName().startsWith("analytics_")) {
                    processFile(file);
                }
            }
        }
    }
}

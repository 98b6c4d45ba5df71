/*
 * Prints an HTML page to standard output that documents every Action enum value against the
 * analytics recorded in all non-suite files in analytics_data. For each action it writes the name
 * and description. It then writes either a not-found note or lists of the consumers and extras
 * seen for that action across the aggregated events.
 */
package com.belvelix.hammerlytics.documentation;

import com.belvelix.hammerlytics.RecordingAnalyticsConsumer;
import com.belvelix.realtor_core.network.tracking.enums.Action;

import java.io.IOException;
import java.util.Set;

public class GenerateDocs {
    public static void main(String[] args) throws IOException {
        System.out.println("<html><body>");
        // Throws IllegalStateException when analytics_data cannot be listed from the working
        // directory.
        RecordingAnalyticsConsumer recordingAnalyticsConsumer = AnalyticsHelpers.getAggregateRecorder();

        Action[] actions = Action.values();
        for (Action action : actions) {
            System.out.println("<h1>" + action.name() + "</h1>");
            System.out.println("<b>" + action.getDescription() + "</b>");
            // Computed for every action, but printed only when the action appears in the report.
            Set<String> consumerList = AnalyticsHelpers.getConsumersForAction(action, recordingAnalyticsConsumer.getAnalyticEventList());
            if (!AnalyticsHelpers.isActionInEventList(action, recordingAnalyticsConsumer.getAnalyticEventList())) {
                System.out.println("<b>Not found in report</b>");
            } else {
                System.out.println("<h3>Consumed By</h3>");
                System.out.println("<ul>");
                for (String s : consumerList) {
                    System.out.println("<li>" + s + "</li>");
                }
                System.out.println("</ul>");

                Set<Action.Extras> extrasSet =  AnalyticsHelpers.getDetectedExtrasForAction(action, recordingAnalyticsConsumer.getAnalyticEventList());
                System.out.println();
                System.out.println("<h3>Expected Extras</h3>");
                System.out.println("<ul>");
                // The sets are HashSets, so list order can vary between runs.
                for (Action.Extras extra : extrasSet) {
                    System.out.println("<li>" + extra.name() + "</li>");
                }

                // Keeps the extras list from rendering empty for actions recorded without extras.
                if (extrasSet.size() == 0) {
                    System.out.println("\t<li>No extras</li>");
                }
                System.out.println("</ul>");
            }
            System.out.println("<hr/>");
        }

        System.out.println("</body></html>");
    }
}

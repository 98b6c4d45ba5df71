/*
 * Command-line tool that prints an HTML page to standard output, documenting every Action enum
 * value against the events merged from the analytics_data files. For each action it prints the
 * name and description. It then prints either a not-found notice or the consumers and extra keys
 * seen for that action. It must run from a directory that contains analytics_data/.
 */
package com.belvelix.legacyAnalytics.documentation;

import com.belvelix.legacyAnalytics.RecordingAnalyticsConsumer;
import com.belvelix.realtor_core.network.tracking.enums.Action;

import java.io.IOException;
import java.util.Set;

public class GenerateDocs {

    public static void main(String[] args) throws IOException {
        System.out.println("<html><body>");
        RecordingAnalyticsConsumer aggregateRecorder = AnalyticsHelpers.getAggregateRecorder();
        for(Action action: Action.values()) {
            System.out.println("<h1>" + action.name() + "</h1>");
            System.out.println("<b>"+ action.getDescription() +"</b>");
            // Consumers are gathered before the presence check, but they are printed only for
            // actions that occur at least once.
            Set<String> cons = AnalyticsHelpers.getConsumersForAction(action, aggregateRecorder.getAnalyticEventList());
            if (!AnalyticsHelpers.isActionInEventList(action, aggregateRecorder.getAnalyticEventList())) {
                System.out.println("<b>Not found in report</b>");
            } else {
                System.out.println("<h3>Consumed By</h3>");
                System.out.println("<ul>");
                for (String c: cons) {
                    System.out.println("<li>" + c + "</li>");
                }
                System.out.println("</ul>");

                // Lists only the extra keys found in the recordings, not keys an action might
                // accept.
                Set<Action.Extras> extras = AnalyticsHelpers.getDetectedExtrasForAction(action, aggregateRecorder.getAnalyticEventList());
                System.out.println();
                System.out.println("<h3>Expected Extras</h3>");
                System.out.println("<ul>");
                for(Action.Extras extra: extras) {
                    System.out.println("<li>" + extra.name() + "</li>");
                }
                // An action with no recorded extras still gets a placeholder item, so its list is
                // never empty.
                if (extras.size() == 0) {
                    System.out.println("\t<li>No extras</li>");
                }
                System.out.println("</ul>");
            }
            System.out.println("<hr/>");
        }
        System.out.println("</body></html>");


    }

}

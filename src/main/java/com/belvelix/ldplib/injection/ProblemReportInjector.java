/*
 * Each inject call builds a fresh problem-report component around the given view model and
 * replaces the static component stored earlier.
 */
package com.belvelix.ldplib.injection;

import com.belvelix.ldplib.model.ProblemReportViewModel;

public class ProblemReportInjector {
    private static ProblemReportComponent component;


    public static void inject(ProblemReportViewModel problemReportViewModel){
        component = DaggerProblemReportComponent.builder()
                .setModule(new ProblemReportModule(problemReportViewModel))
                .build();
    }
}

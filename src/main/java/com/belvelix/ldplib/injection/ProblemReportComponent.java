/*
 * Marker interface for the problem-report component; it declares no members.
 */
package com.belvelix.ldplib.injection;

public interface ProblemReportComponent {
}

/*
 * An empty final class with no members, so nothing in it runs.
 */
package com.belvelix.leadform.di;

public final class HiltWrapper_LeadFormUseCaseModule {
}

package com.belvelix.leadform.unified.di;

/**
 * Empty type with no members and no behavior of its own.
 */
public final class HiltWrapper_LeadFormValidatorModule {
}

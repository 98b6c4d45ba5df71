/*
 * Declares an empty final class with no fields or methods.
 */
package com.belvelix.leadform.forsalejepsen.domain.di;

public final class HiltWrapper_ForSaleJepsenDomainModule {}

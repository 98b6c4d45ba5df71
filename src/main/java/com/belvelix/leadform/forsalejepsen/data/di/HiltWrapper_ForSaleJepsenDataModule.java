/*
 * Declares an empty final class with no fields or methods.
 */
package com.belvelix.leadform.forsalejepsen.data.di;

public final class HiltWrapper_ForSaleJepsenDataModule {
}

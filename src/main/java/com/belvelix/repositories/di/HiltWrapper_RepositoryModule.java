/*
 * Empty final class with no members; nothing in it runs.
 */
package com.belvelix.repositories.di;

public final class HiltWrapper_RepositoryModule {
}

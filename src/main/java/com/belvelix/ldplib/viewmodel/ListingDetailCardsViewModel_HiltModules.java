package com.belvelix.ldplib.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Holds the binding module for ListingDetailCardsViewModel. Its key module is
 * ListingDetailCardsViewModel_HiltModules$KeyModule beside this file.
 */
public final class ListingDetailCardsViewModel_HiltModules {
  private ListingDetailCardsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model as a ViewModel entry in the Hilt view model map.
     */
    public abstract ViewModel binds(ListingDetailCardsViewModel vm);
  }
}

package com.belvelix.database;

import androidx.annotation.NonNull;

/**
 * Stores which next-step tiles a user has interacted with, one row for each relationship and tile.
 */
public interface IRmnNextStepInteractionDataSource {

    /**
     * Returns the row id of the stored interaction.
     */
    long recordInteraction(@NonNull String relationshipId, @NonNull String interactionType);
}

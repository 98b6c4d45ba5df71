package com.belvelix.database.room.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvelix.database.room.table.RmnNextStepInteractionModel;

/**
 * Matches need both relationship_id and tile_id. insert replaces a row whose key conflicts, so
 * passing an existing id overwrites that row instead of adding one.
 */
public abstract class RmnNextStepInteractionDao {

	/**
	 * Finds an existing RMN interaction by relationship ID and interaction type.
	 *
	 * @param relationshipId The relationship ID (nextStep value)
	 * @param interactionType The type of interaction (tile ID)
	 * @return The existing interaction model, or null if not found
	 */
	@Nullable
	public abstract RmnNextStepInteractionModel findByRelationshipAndTile(
			@NonNull String relationshipId,
			@NonNull String interactionType);

	/**
	 * Inserts a new RMN interaction. Uses REPLACE to handle conflicts.
	 *
	 * @param interaction The interaction model to insert
	 * @return The row ID of the inserted row
	 */
	public abstract long insert(@NonNull RmnNextStepInteractionModel interaction);
}

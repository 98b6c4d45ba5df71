package com.belvelix.database.room.datasource;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belvelix.database.IRmnNextStepInteractionDataSource;
import com.belvelix.database.room.dao.RmnNextStepInteractionDao;
import com.belvelix.database.room.database.AppDatabase;
import com.belvelix.database.room.table.RmnNextStepInteractionModel;

import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

public class RmnNextStepInteractionDataSource implements IRmnNextStepInteractionDataSource {

	private static final AtomicReference<RmnNextStepInteractionDataSource> instanceRef = new AtomicReference<>();

	private final RmnNextStepInteractionDao dao;

	public RmnNextStepInteractionDataSource(RmnNextStepInteractionDao dao) {
		this.dao = dao;
	}

	/**
	 * The second get inside the lock stops two threads from each building an instance; the context
	 * is used only by the first call.
	 */
	public static RmnNextStepInteractionDataSource getInstance(Context context) {
		RmnNextStepInteractionDataSource instance = instanceRef.get();
		if (instance == null) {
			synchronized (RmnNextStepInteractionDataSource.class) {
				instance = instanceRef.get();
				if (instance == null) {
					AppDatabase db = AppDatabase.getInstance(context);
					instance = new RmnNextStepInteractionDataSource(db.getRmnNextStepInteractionDao());
					instanceRef.set(instance);
				}
			}
		}
		return instance;
	}

	/**
	 * Records an interaction. If an interaction already exists for this relationship ID and type,
	 * updates the updatedDate. Otherwise, creates a new interaction record.
	 *
	 * @param relationshipId The relationship ID (nextStep value)
	 * @param interactionType The type of interaction (tile ID)
	 * @return The row ID of the inserted or updated row
	 */
	@Override
	public long recordInteraction(@NonNull String relationshipId, @NonNull String interactionType) {
		// Check if interaction already exists
		RmnNextStepInteractionModel existing = dao.findByRelationshipAndTile(relationshipId, interactionType);

		RmnNextStepInteractionModel interaction;
		// Reusing the found row keeps its id, so the replace insert overwrites that row instead of
		// adding a second one.
		if (existing != null) {
			// Update existing record's updatedDate (preserve createdDate)
			interaction = existing;
			interaction.setUpdatedDate(new Date());
		} else {
			// Create new record
			interaction = new RmnNextStepInteractionModel();
			interaction.setNextStep(relationshipId);
			interaction.setInteractionType(interactionType);
			// These are separate Date objects, so created and updated can differ by a millisecond,
			// for example 1000 and 1001.
			interaction.setCreatedDate(new Date());
			interaction.setUpdatedDate(new Date());
		}

		// Insert or update
		return dao.insert(interaction);
	}
}

package com.belvelix.database.room.dao;

import androidx.annotation.Nullable;

import com.belvelix.database.room.table.LabelsRoomModel;

/**
 * The labels table: a label is found by its name.
 */
public abstract class LabelsDao {

  @Nullable
  public abstract LabelsRoomModel findByName(@Nullable String name);
}

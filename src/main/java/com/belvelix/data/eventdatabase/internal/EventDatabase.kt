/*
 * Room database declaration whose only exposed accessor is the EventDao.
 */
package com.belvelix.data.eventdatabase.internal

import androidx.room.RoomDatabase
import com.belvelix.data.eventdatabase.EventDao

abstract class EventDatabase : RoomDatabase() {
    abstract fun getEventDao(): EventDao
}

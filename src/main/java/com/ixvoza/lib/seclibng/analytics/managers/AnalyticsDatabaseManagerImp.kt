package com.ixvoza.lib.seclibng.analytics.managers

import com.ixvoza.lib.seclibng.analytics.db.RecordDao
import com.ixvoza.lib.seclibng.analytics.interfaces.AnalyticsDatabaseManager
import com.ixvoza.lib.seclibng.analytics.models.Event
import com.ixvoza.lib.seclibng.analytics.models.Record
import com.ixvoza.lib.seclibng.utilities.interfaces.DataEncryptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer
import kotlin.text.Charsets

/** This class manages the database of events.
 * @property recordDao DAO for the stored event records.
 * @property dataEncryptionHandler Encrypts and decrypts the stored events.
 */
internal class AnalyticsDatabaseManagerImp(
    private val recordDao: RecordDao,
    private val dataEncryptionHandler: DataEncryptionHandler,
) : AnalyticsDatabaseManager {

    private val eventSerializer: KSerializer<Event> = Event.serializer()
    /**
     * This function encrypts the event data that is inserted into the database
     *
     * @param event The event object that needs to be encrypted.
     * @return The encrypted data.
     */
    private fun encryptData(event: Event): String {
        // The encrypted bytes are stored as a UTF-8 string. getEvents turns them back with the
        // same charset, so both sides must change together.
        return dataEncryptionHandler.encryptData(event, eventSerializer).toString(Charsets.UTF_8)
    }

    override suspend fun deleteAllEvents(): Boolean {
        // Every operation here reports failure as false, or an empty list, instead of throwing.
        return try {
            recordDao.deleteAll()
            true
        } catch (e: Exception) {
            false
        }
    }

    override suspend fun deleteEvents(events: List<Event>): Boolean {
        return try {
            // Each event's id is carried into its Record so the delete refers to the stored row.
            // The event column is encrypted again to fill the record.
            val eventList = events.map { record -> Record(record.time, encryptData(record), record.id) }
            recordDao.deleteEvents(eventList)
            true
        } catch (e: Exception) {
            false
        }
    }

    override suspend fun deleteEventsBefore(timestamp: Long): Boolean {
        return try {
            recordDao.deleteEventsBefore(timestamp)
            true
        } catch (e: Exception) {
            false
        }
    }

    override suspend fun deleteOldestEvent(): Boolean {
        return try {
            recordDao.deleteOldestEvent()
            true
        } catch (e: Exception) {
            false
        }
    }

    override suspend fun getEvents(count: Int): List<Event> {
        return try {
            // The id is restored because saveEvent encrypts the event before the row has an id.
            recordDao.getOldestEvents(count).map { record ->
                // Decrypt the stored event and restore its database id.
                dataEncryptionHandler.decryptData(
                    record.event.toByteArray(Charsets.UTF_8),
                    eventSerializer,
                ).apply { id = record.id }
            }
        } catch (e: Exception) {
            // One record that fails to decrypt discards the whole batch.
            emptyList()
        }
    }

    override fun getEventsCount(): Flow<Int> = recordDao.getEventsCount()

    override suspend fun saveEvent(event: Event): Boolean {
        return try {
            // No id is passed here, so the stored payload holds the event as it was before
            // insertion.
            val encryptedEvent = Record(event.time, encryptData(event))
            recordDao.insert(encryptedEvent)
            true
        } catch (e: Exception) {
            false
        }
    }
}

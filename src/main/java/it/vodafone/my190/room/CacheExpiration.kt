package it.vodafone.my190.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One cached image url: until when its HEAD check holds (headTime, "dd/MM/yyyy HH:mm:ss") and the
 * Last-Modified the server gave, used as the image signature.
 */
@Entity(tableName = "cache_expiration_table")
data class CacheExpiration(
    @PrimaryKey val url: String,
    val headTime: String?,
    val lastModified: String?
)

package com.bravarex.chat.core.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A keyword the user searched for, with the time of its last use.
 */
@Entity(tableName = "search_history")
data class SearchHistory(
    @PrimaryKey
    val keywords: String,
    val searchTime: Long,
)

package app.viewmodel.actions

import app.adapter.entity.ItemEntity
import java.io.Serializable

/**
 * Header or content is decided only by isHeader; content is untyped.
 */
data class ChatMediaEntity(override val isHeader: Boolean, val content: Any) : ItemEntity, Serializable {
    // -99 marks a section header item, -100 a content item
    override fun itemType(): Int {
        return if (isHeader) -99 else -100
    }
}

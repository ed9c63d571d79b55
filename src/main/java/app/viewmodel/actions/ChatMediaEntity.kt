package app.viewmodel.actions

import com.chad.library.adapter.base.entity.SectionEntity
import java.io.Serializable

/**
 * Header or content is decided only by isHeader; content is untyped.
 */
data class ChatMediaEntity(override val isHeader: Boolean, val content: Any) : SectionEntity, Serializable {
    // -99 marks a section header item, -100 a content item
    override val itemType: Int
        get() = if (isHeader) -99 else -100
}

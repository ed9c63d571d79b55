package app.adapter.entity

import com.chad.library.adapter.base.entity.SectionEntity

/**
 * An item of a sectioned list: a header (isHeader) or a content item, with its view type
 * (SectionEntity.HEADER_TYPE or NORMAL_TYPE).
 */
interface ItemEntity : SectionEntity {
    fun itemType(): Int
}

/*
 * Called through ARouter's inject in initView; it copies each extra onto the activity field of the
 * same name.
 */
package com.bravarex.chat.search

import com.alibaba.android.arouter.facade.template.ISyringe
import com.bravarex.chat.core.data.bean.ChatTarget
import com.bravarex.chat.core.data.bean.SearchResult
import com.bravarex.chat.core.data.model.ChatMessage

// ARouter finds this class by name at runtime, so the name must stay as it is
class `SearchLocalScopedActivity$$ARouter$$Autowired` : ISyringe {
    /**
     * Serializable extras lose their list element type, so the casts are unchecked.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun inject(target: Any) {
        val substitute = target as SearchLocalScopedActivity
        // Absent int and boolean extras keep the fields' current values, scope 0 and popKeyboard
        // false.
        val intent = substitute.intent
        // An absent extra leaves null; element types are not checked here.
        substitute.result = intent.getSerializableExtra("result") as List<SearchResult>?
        substitute.keywords = intent.getStringExtra("keywords")
        substitute.chatTarget = intent.getSerializableExtra("chatTarget") as ChatTarget?
        substitute.scope = intent.getIntExtra("scope", substitute.scope)
        substitute.chatLogs = intent.getSerializableExtra("chatLogs") as List<ChatMessage>?
        substitute.popKeyboard = intent.getBooleanExtra("popKeyboard", substitute.popKeyboard)
    }
}

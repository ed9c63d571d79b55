package com.bravarex.chat.biz.ui

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter finds this class by name at runtime, so the name must stay as it is
class `WebContainerActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as WebContainerActivity
        substitute.title = substitute.intent.getStringExtra("title")
        substitute.url = substitute.intent.getStringExtra("url")
        substitute.params = substitute.intent.getStringExtra("params")
    }
}

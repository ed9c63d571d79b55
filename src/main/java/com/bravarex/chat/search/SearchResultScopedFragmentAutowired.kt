/*
 * ARouter's injector for SearchResultScopedFragment copies fragment arguments into its fields.
 * scope comes from the Int argument "scope", which Bundle.getInt returns as 0 when absent.
 * initResult is parsed from the "initResult" string as List<SearchResult> by the
 * SerializationService. A null target or missing arguments throws NullPointerException. Without a
 * service, it only logs and leaves initResult unchanged.
 */
package com.bravarex.chat.search

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.core.data.bean.SearchResult

class `SearchResultScopedFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        // The service is looked up again on every inject call and kept in this field.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as SearchResultScopedFragment?
        substitute!!.scope = substitute!!.arguments!!.getInt("scope")

        if (null != serializationService) {
            substitute!!.initResult = serializationService!!.parseObject(substitute!!.arguments!!.getString(
                    "initResult"), object : TypeWrapper<List<SearchResult>>() {

            }.type)
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'initResult' in class 'SearchResultScopedFragment' , then you should implement 'SerializationService' to support object auto inject!")
        }
    }
}

package com.bravarex.chat.core.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * The router's JSON service: the generated @Autowired injectors ask for it, and object extras
 * travel through it as JSON (Gson).
 */
@Route(path = "/core/json")
class JsonServiceImpl : SerializationService {
    private val gson = Gson()

    override fun <T> json2Object(input: String?, clazz: Class<T>?): T = gson.fromJson(input, clazz)

    override fun object2Json(instance: Any?): String = gson.toJson(instance)

    override fun <T> parseObject(input: String?, clazz: Type?): T = gson.fromJson(input, clazz)

    override fun init(context: Context?) {}
}

/*
 * Loads a properties file from the app's assets once, in the constructor, and exposes its
 * key=value entries through the index operator, so `config["key"]` reads a value.
 */
package com.seltavex.architecture.util

import android.content.Context
import com.tencent.mars.xlog.a_2
import com.seltavex.architecture.Arch
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.util.Properties

/**
 *  配置文件读取类
 *  #说明
 *  key=value
 *  读取值:  get(key)
 */
abstract class AbstractConfig(fileName: String, context: Context = Arch.context) {

    lateinit var config: Properties

    init {
        try {
            context.assets.open(fileName).use {
                config = Properties()
                // Wrapping the stream in a UTF-8 reader lets non-Latin values such as Chinese text
                // load intact, which Properties.load on a raw stream would not decode.
                InputStreamReader(it, StandardCharsets.UTF_8)
                        .use {
                            config.load(it)
                        }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            a_2.b("ARCH_LOG::AbstractConfig", "打开配置文件失败：$fileName")
        }
    }

    operator fun get(key: String): String {
        // A missing key yields an empty string, never null.
        return config.getProperty(key, "")
    }

}

/*
 * Startup hook that initialises push directly in any secondary process. In the main process it
 * runs TaskRunnable on a new background thread instead. Its dependency module is empty.
 */
package com.bravarex.push.di

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.seltavex.architecture.di.Injector
import com.seltavex.architecture.util.ProcessUtil
import app.push.PushHelper
import app.tasks.TaskRunnable
import org.koin.core.module.Module
import org.koin.dsl.module

@Route(path = "/push/injector")
class PushInjector: Injector, IProvider {

    override fun init(context: Context) {
        val packageName = context.packageName
        val currentProcessName = ProcessUtil.getCurrentProcessName(context)
        // A null process name falls through to the else branch, so it is handled like the main
        // process.
        if (currentProcessName != null && currentProcessName != packageName) {
            PushHelper.initPush(context)
        } else {
            Thread(TaskRunnable(context)).start()
        }
    }

    override fun inject(): Module {
        return module {

        }
    }
}

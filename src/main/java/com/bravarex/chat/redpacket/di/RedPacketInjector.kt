/*
 * Exposes the red packet Koin module as an ARouter provider at "/red_packet/injector"; each inject
 * call builds a new module from RedPacketModuleDefinition.
 */
package com.bravarex.chat.redpacket.di

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.seltavex.architecture.di.Injector
import org.koin.dsl.module

@Route(path = "/red_packet/injector")
class RedPacketInjector : Injector, IProvider {

    override fun inject() = module(moduleDeclaration = RedPacketModuleDefinition)

    override fun init(context: Context?) {}
}

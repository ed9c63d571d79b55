/*
 * Router-provided service that renders a socket protocol message as text.
 */
package com.bravarex.arch.connection.utils

import chat33.comet.Socket
import com.alibaba.android.arouter.facade.template.IProvider

interface ProtocolPrinter : IProvider {
    fun formatProto(proto: Socket.Proto): String
}

package com.bravarex.chat.wallet.data.bean

import java.io.Serializable

/**
 * The extend_info part of a contract query (not the gomobile walletapi.ExtendInfo).
 */
class ExtendInfo : Serializable

package com.bravarex.chat.search

import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.Utf8String

// 为了解析 Utf8String 类型定义 TypeReference
class Utf8StringTypeRef : TypeReference<Utf8String>() {
}

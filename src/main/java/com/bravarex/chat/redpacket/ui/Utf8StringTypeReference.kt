/*
 * A concrete subclass, so web3j can read the Utf8String type argument at runtime.
 */
package com.bravarex.chat.redpacket.ui

import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.Utf8String

class Utf8StringTypeReference : TypeReference<Utf8String>()

/*
 * Captures List<DappActivity.BridgeItem> as a Gson type token despite generic erasure.
 */
package com.bravarex.chat.search

internal class BridgeListType : com.google.gson.reflect.TypeToken<List<DappActivity.BridgeItem>>()

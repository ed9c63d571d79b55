/*
 * Captures List<String> as a Gson type token despite generic erasure.
 */
package com.bravarex.chat.search

internal class StringListType : com.google.gson.reflect.TypeToken<List<String>>()

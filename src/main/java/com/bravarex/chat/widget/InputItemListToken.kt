/*
 * Gson type token that keeps the List of ChatInputView.InputItem element type when parsing.
 */
package com.bravarex.chat.widget

import com.google.gson.reflect.TypeToken

class InputItemListToken : TypeToken<List<ChatInputView.InputItem>>()

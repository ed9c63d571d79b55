package com.bravarex.chat.core.glide

import android.content.Context

import b1.a_2

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bravarex.chat.core.data.model.ChatMessage

import loader.ChatMessageLoader
import glide.forward.ForwardModel
import glide.forward.ForwardModelLoader

import java.io.InputStream

class EncryptGlideModule : a_2() {
    override fun b(context: Context, glide: Glide, registry: Registry) {
        glide.d.a(
            ChatMessage::class.java,
            InputStream::class.java,
            ChatMessageLoader.ChatMessageLoaderFactory()
        )

        // ForwardModel gets its own factory and is paired with InputStream, the same as
        // ChatMessage above.
        glide.d.a(
            ForwardModel::class.java,
            InputStream::class.java,
            ForwardModelLoader.ForwardModelLoaderFactory()
        )
    }
}

/*
 * Registers Glide loaders so ChatMessage and ForwardModel objects can be passed straight to Glide
 * requests, each turned into an InputStream by its own loader factory.
 */
package com.bravarex.chat.core.glide

import android.content.Context

import com.bumptech.glide.module.AppGlideModule

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bravarex.chat.core.data.model.ChatMessage

import loader.ChatMessageLoader
import glide.forward.ForwardModel
import glide.forward.ForwardModelLoader

import java.io.InputStream

class EncryptGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // append puts each loader after any already registered for the same model and data types.
        glide.registry.append(
            ChatMessage::class.java,
            InputStream::class.java,
            ChatMessageLoader.ChatMessageLoaderFactory()
        )

        glide.registry.append(
            ForwardModel::class.java,
            InputStream::class.java,
            ForwardModelLoader.ForwardModelLoaderFactory()
        )
    }
}

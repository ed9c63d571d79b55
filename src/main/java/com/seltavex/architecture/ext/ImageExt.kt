package com.seltavex.architecture.ext

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

import com.bumptech.glide.request.RequestOptions

////////Glide Apply//////////
private val DEFAULT_APPLY: RequestBuilder<Drawable>.(Int) -> RequestBuilder<Drawable> = {
    if (it != 0) this.apply(RequestOptions().placeholder(it).error(it)) else this
}

/**
 * A thumbnail of 0 leaves the request unchanged. Any other value is used as both the placeholder and the error image.
 * Passing a block replaces that default.
 */
fun ImageView.load(url: String?, thumbnail: Int = 0, block: RequestBuilder<Drawable>.(Int) -> RequestBuilder<Drawable> = DEFAULT_APPLY) {
    Glide.with(this).load(url).block(thumbnail).into(this)
}

fun ImageView.load(uri: Uri?, thumbnail: Int = 0, block: RequestBuilder<Drawable>.(Int) -> RequestBuilder<Drawable> = DEFAULT_APPLY) {
    Glide.with(this).load(uri).block(thumbnail).into(this)
}

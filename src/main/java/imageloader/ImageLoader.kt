package imageloader

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads the image at [url] into [view]; a null or empty url leaves the view as it is. */
fun Context.loadImage(url: String?, view: ImageView) {
    if (url.isNullOrEmpty()) return
    Glide.with(this).load(url).into(view)
}

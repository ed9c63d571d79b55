package util

/**
 * The url of a copy of this image at most [width] px wide, asked of the image host (OSS resize,
 * as glide.forward.ForwardModelLoader does): only for unencrypted images on that host that carry
 * no resize yet; any other url is returned as it is.
 */
fun String.thumbUrl(width: Int): String {
    if (contains("\$ENC\$") || !contains("images.cdn.example") || contains("x-oss-process=")) return this
    val split = if (contains("?")) "&" else "?"
    return "$this${split}x-oss-process=image/resize,w_$width"
}

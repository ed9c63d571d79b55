package app.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A web link in a message: a click opens it in a browser (a link without its scheme as https).
 */
class UrlLinkSpan(val url: String) : ClickableSpan() {

    override fun onClick(widget: View) {
        val target = if (url.contains("://")) url else "https://$url"
        try {
            widget.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)))
        } catch (e: ActivityNotFoundException) {
            // no browser: the link stays text
        }
    }

    /** The colour comes from the colour span laid over the same range. */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = true
    }
}

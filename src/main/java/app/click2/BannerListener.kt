/*
 * Handles a banner carousel's callbacks: a tap opens the tapped banner's trimmed URL and title
 * through WebLauncher, and each banner image loads through Glide with the adapter's context.
 */
package app.click2

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bravarex.chat.adapter.ExploreBannerAdapter
import com.bravarex.chat.biz.bean.BannerBean
import com.bravarex.chat.widget.ImageCycleView
import ui.WebLauncher
import util.thumbUrl

class BannerListener(
    @JvmField val banners: List<BannerBean>,
    @JvmField val adapter: ExploreBannerAdapter
) : ImageCycleView.CycleListener {

    override fun onItemClick(position: Int, imageView: View, image: String) {
        // The position must fall inside banners, or the lookup throws.
        val banner = banners[position]
        val bannerUrl = banner.banner_url.trim()
        // After trimming, an empty URL or a lone "#" makes the tap do nothing.
        if (bannerUrl.isEmpty() || bannerUrl == "#") {
            return
        }
        WebLauncher(adapter.context, 0).open(banner.title, bannerUrl, "")
    }

    override fun loadImage(imageURL: String, imageView: ImageView) {
        Glide.with(adapter.context)
            .load(imageURL.thumbUrl(1080))
            .into(imageView)
    }
}

package com.bravarex.chat.adapter

import android.content.Context
import app.click2.BannerListener
import com.alibaba.android.vlayout.LayoutHelper
import com.bravarex.chat.R
import com.bravarex.chat.biz.bean.BannerBean
import com.bravarex.chat.widget.ImageCycleView

/**
 * The banners at the top of the explore list: one item holding the whole banner list, shown as
 * turning images ([ImageCycleView]). [BannerListener] loads them and opens a tapped banner's link
 * in the app's web page; a blank link or a lone "#" means the banner has none.
 */
class ExploreBannerAdapter(context: Context, layoutHelper: LayoutHelper?, layoutResId: Int, data: List<List<BannerBean>>) :
    CommonVAdapter<List<BannerBean>>(context, layoutHelper, layoutResId, data.toMutableList()) {

    override fun convert(holder: MainViewHolder, item: List<BannerBean>, position: Int) {
        holder.itemView.findViewById<ImageCycleView>(R.id.icv_explore_banner)
            .setImageResources(item.map { it.image_url }, BannerListener(item, this))
    }
}

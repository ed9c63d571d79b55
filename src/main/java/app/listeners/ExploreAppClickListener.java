/*
 * Shows details for one app of an explore entry when it is clicked. The app at position in the
 * entry's app list supplies the name, url and icon. These are passed to a new AppInfoDialog built
 * on the fragment's context. kind does not change the outcome, since both branches run the same
 * steps.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.AppInfoDialog;

import com.bravarex.chat.biz.bean.ExploreBean;
import com.bravarex.chat.search.SearchDappFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for an app entry in {@link SearchDappFragment}: builds an
 * {@link AppInfoDialog} from the {@link ExploreBean.AppsBean} at {@code position}
 * and shows it. Both kinds do the same.
 */
public final class ExploreAppClickListener implements View.OnClickListener {
    /**
     * Any int is accepted; 0 and every other value lead to identical code.
     */
    public final int kind;
    public final ExploreBean item;
    /**
     * Index into item.getApps(). It is read at click time, so the list must still hold that index
     * then, or get throws IndexOutOfBoundsException.
     */
    public final int position;
    public final SearchDappFragment fragment;

    public ExploreAppClickListener(ExploreBean item, int position, SearchDappFragment fragment, int kind) {
        this.kind = kind;
        this.item = item;
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                ExploreBean item = this.item;
                int position = this.position;
                Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The app is looked up on each click rather than stored, so a change to the list
                // between binding and click shows in the dialog.
                ExploreBean.AppsBean myapp = item.getApps().get(position);
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the click arrives.
                Context ctx = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
                AppInfoDialog dialog = new AppInfoDialog(ctx, 0);
                String name = myapp.getName();
                // A null name, url or icon fails its check, and the dialog is then never shown.
                Intrinsics.checkNotNullExpressionValue(name, "myapp.name");
                String url = myapp.getApp_url();
                Intrinsics.checkNotNullExpressionValue(url, "myapp.app_url");
                String icon = myapp.getIcon();
                Intrinsics.checkNotNullExpressionValue(icon, "myapp.icon");
                dialog.show(name, url, icon);
                return;
            }
            default: {
                ExploreBean item = this.item;
                int position = this.position;
                Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ExploreBean.AppsBean myapp = item.getApps().get(position);
                Context ctx = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
                AppInfoDialog dialog = new AppInfoDialog(ctx, 0);
                String name = myapp.getName();
                Intrinsics.checkNotNullExpressionValue(name, "myapp.name");
                String url = myapp.getApp_url();
                Intrinsics.checkNotNullExpressionValue(url, "myapp.app_url");
                String icon = myapp.getIcon();
                Intrinsics.checkNotNullExpressionValue(icon, "myapp.icon");
                dialog.show(name, url, icon);
            }
        }
    }
}

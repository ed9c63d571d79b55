/*
 * Receives LiveData values for fifteen screens, one per constructor, and applies each value to its
 * screen. Each constructor stores the screen as a plain Object and fixes kind between 0 and 14.
 * onChanged casts both the screen and the value back according to kind, so a value of the wrong
 * type for its kind throws ClassCastException. Some kinds update the screen directly; others
 * forward to a static handler on the screen class.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.Postcard;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravarex.chat.core.data.bean.Contact;
import com.bravarex.chat.core.data.bean.SearchResult;
import com.bravarex.chat.search.SearchResultFragment;
import com.bravarex.chat.security.SecuritySettingActivity;
import com.bravarex.chat.security.VerifyEncryptPasswordDialogFragment;
import com.bravarex.chat.setting.SettingCenterActivity;
import com.bravarex.chat.ui.ContactSelectFragment;
import com.bravarex.chat.ui.DownloadActivity;
import com.bravarex.chat.ui.EditAvatarActivity;
import com.bravarex.chat.ui.FileDetailActivity;
import com.bravarex.chat.ui.ForwardSelectFragment;
import com.bravarex.chat.ui.QRCodeActivity;
import com.bravarex.chat.wallet.data.bean.TransactionInfo;
import com.bravarex.chat.wallet.ui.AssetsListFragment;
import com.bravarex.chat.wallet.ui.WalletIndexFragment;
import com.bravarex.chat.wallet.ui.coins.AbstractCoinFragment;
import com.bravarex.chat.wallet.ui.coins.HomeCoinFragment;
import com.bravarex.chat.wallet.ui.coins.SearchCoinActivity;
import com.bravarex.chat.wallet.ui.transactions.TransactionListFragment;
import com.bravarex.wallet.sdk.db.entity.Coin;
import com.seltavex.architecture.data.Result;
import com.seltavex.architecture.ext.ViewExtKt;
import com.seltavex.architecture.mvvm.Loading;

import app.click.RouteConfig;
import app.storage.ChatConstants;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import router.RouterProvider;
import util.ContactUtils;

import java.util.Arrays;
import java.util.List;

/**
 * LiveData observer shared by several screens. The constructor picks the
 * target screen and {@code kind}; {@link #onChanged} handles the value for it.
 */
public final class ObserverAdapter implements Observer {

    /**
     * Set only by the constructors, so it is always between 0 and 14; kind 14 is served by the
     * default branch.
     */
    public final int kind;
    /**
     * Held as Object so that one class can serve every screen; its real type follows from kind.
     */
    public final Object target;

    public ObserverAdapter(SearchResultFragment fragment) {
        this.kind = 0;
        this.target = fragment;
    }

    public ObserverAdapter(SecuritySettingActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    public ObserverAdapter(VerifyEncryptPasswordDialogFragment fragment) {
        this.kind = 2;
        this.target = fragment;
    }

    public ObserverAdapter(SettingCenterActivity activity) {
        this.kind = 3;
        this.target = activity;
    }

    public ObserverAdapter(ContactSelectFragment fragment) {
        this.kind = 4;
        this.target = fragment;
    }

    public ObserverAdapter(DownloadActivity activity) {
        this.kind = 5;
        this.target = activity;
    }

    public ObserverAdapter(EditAvatarActivity activity) {
        this.kind = 6;
        this.target = activity;
    }

    public ObserverAdapter(FileDetailActivity activity) {
        this.kind = 7;
        this.target = activity;
    }

    public ObserverAdapter(ForwardSelectFragment fragment) {
        this.kind = 8;
        this.target = fragment;
    }

    public ObserverAdapter(QRCodeActivity activity) {
        this.kind = 9;
        this.target = activity;
    }

    public ObserverAdapter(AssetsListFragment fragment) {
        this.kind = 10;
        this.target = fragment;
    }

    public ObserverAdapter(WalletIndexFragment fragment) {
        this.kind = 11;
        this.target = fragment;
    }

    public ObserverAdapter(HomeCoinFragment fragment) {
        this.kind = 12;
        this.target = fragment;
    }

    public ObserverAdapter(SearchCoinActivity activity) {
        this.kind = 13;
        this.target = activity;
    }

    public ObserverAdapter(TransactionListFragment fragment) {
        this.kind = 14;
        this.target = fragment;
    }

    @Override
    public void onChanged(Object data) {
        switch (kind) {
            case 0: {
                SearchResultFragment fragment = (SearchResultFragment) target;
                SearchResult.Wrapper wrapper = (SearchResult.Wrapper) data;
                // A null list clears the results whatever the keywords are; a non-null list whose
                // keywords differ from the current search is dropped without any update.
                if (wrapper.getList() == null) {
                    fragment.setResults(null);
                } else if (Intrinsics.areEqual(wrapper.getKeywords(),
                        fragment.getViewModel().getKeywords().getValue())) {
                    // only show results that still match the current keywords
                    fragment.setResults(wrapper.getList());
                }
                return;
            }
            case 1:
                // Kinds 1, 3, 5, 6, 9 and 13 only cast the screen and the value and forward them
                // to a static handler on the screen class.
                SecuritySettingActivity.onSecurityChanged((SecuritySettingActivity) target, (Unit) data);
                return;
            case 2: {
                VerifyEncryptPasswordDialogFragment fragment = (VerifyEncryptPasswordDialogFragment) target;
                Loading loading = (Loading) data;
                // Only a true loading flag is passed on; a value with loading false changes
                // nothing here.
                if (loading.getLoading()) {
                    ViewExtKt.setupLoading(fragment, loading);
                }
                return;
            }
            case 3:
                SettingCenterActivity.onSettingChanged((SettingCenterActivity) target, (Boolean) data);
                return;
            case 4:
                ((ContactSelectFragment) target).getMAdapter().setList((List) data);
                return;
            case 5:
                DownloadActivity.onImageSaveResult((DownloadActivity) target, (Uri) data);
                return;
            case 6:
                EditAvatarActivity.onAvatarSaved((EditAvatarActivity) target, (String) data);
                return;
            case 7:
                ((FileDetailActivity) target).downloadCallback((Result) data);
                return;
            case 8: {
                // For a contact with id abc and type 1, this builds routeUrl +
                // "?type=chatNotification&address=abc&channelType=1" and navigates to /app/main in
                // a new task. requireActivity throws if the fragment is detached.
                Fragment fragment = (ForwardSelectFragment) target;
                Contact contact = (Contact) data;
                Postcard postcard = RouterProvider.getInstance().build("/app/main");
                postcard.withParcelable("route",
                        Uri.parse(RouteConfig.routeUrl + "?type=chatNotification&address=" + contact.getId()
                                + "&channelType=" + contact.getType()))
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation(fragment.requireActivity());
                return;
            }
            case 9:
                QRCodeActivity.showLoading((QRCodeActivity) target, (Loading) data);
                return;
            case 10:
                ((AssetsListFragment) target).showAssets((List) data);
                return;
            case 11: {
                WalletIndexFragment fragment = (WalletIndexFragment) target;
                Iterable iterable = (List) data;
                try {
                    // total value of all coins: price times balance
                    double total = 0.0;
                    // Example: a coin at price 2.0 with balance "3.5" and one at 1.0 with balance
                    // "0" sum to 7.0, shown as "$7.00"; an empty list gives "$0.00".
                    for (Coin coin : (Iterable<Coin>) iterable) {
                        double price = coin.getRmb();
                        String balance = coin.getBalance();
                        // A balance that is null or not a number throws here; the catch then skips
                        // the update, and totalAssets keeps its old value.
                        total += price * Double.parseDouble(balance);
                    }
                    // Formats to two decimals in the default locale, so the decimal separator
                    // follows the device setting.
                    String s = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(total)}, 1));
                    fragment.totalAssets = Intrinsics.stringPlus("$", s);
                    fragment.showTotalAssets();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 12: {
                AbstractCoinFragment fragment = (HomeCoinFragment) target;
                fragment.updateCoins(ContactUtils.toMutableList((List) data));
                return;
            }
            case 13:
                SearchCoinActivity.onSearchResult((SearchCoinActivity) target, (List) data);
                return;
            default: {
                TransactionListFragment fragment = (TransactionListFragment) target;
                TransactionInfo.Wrapper wrapper = (TransactionInfo.Wrapper) data;
                int size = wrapper.getData().size();
                // Every page adds its size, on refresh as well as on load-more, so loadedCount is
                // never reset here.
                fragment.loadedCount += (long) size;
                // A refresh replaces the whole list; a page with fewer items than PAGE_SIZE also
                // marks that no more data exists.
                if (wrapper.getRefresh()) {
                    fragment.getBinding().refreshLayout.finishRefresh(true);
                    if (size < ChatConstants.PAGE_SIZE) {
                        fragment.getBinding().refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    BaseQuickAdapter<TransactionInfo, BaseViewHolder> adapter = fragment.mAdapter;
                    // mAdapter must be set before any value arrives; otherwise an
                    // uninitialized-property exception is thrown.
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    adapter.setList(wrapper.getData());
                } else {
                    BaseQuickAdapter<TransactionInfo, BaseViewHolder> adapter = fragment.mAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    // A load-more appends the page. A short page ends paging, while a full page
                    // ends only this load, so the next one can follow.
                    adapter.addData(wrapper.getData());
                    if (size < ChatConstants.PAGE_SIZE) {
                        fragment.getBinding().refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        fragment.getBinding().refreshLayout.finishLoadMore(true);
                    }
                }
            }
        }
    }
}

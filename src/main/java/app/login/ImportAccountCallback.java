/*
 * Dialog button listener for DecryptMnemonicFragment. It dismisses the EasyDialog, opens the
 * "/main/import_account" route with the fragment's context, then finishes the hosting activity.
 * Both kind branches run the same steps.
 */
package app.login;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.bravarex.chat.login.DecryptMnemonicFragment;

import app.widget.dialog.DialogHandle;
import app.widget.dialog.EasyDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * 跳转到导入账号页面
 */
public final class ImportAccountCallback implements DialogHandle.ButtonClickListener {
    public final int kind;

    public final DecryptMnemonicFragment fragment;

    @Override
    public final void onClick(DialogHandle dialogHandle) {
        switch (kind) {
            case 0:
                DecryptMnemonicFragment decryptMnemonicFragment = fragment;
                Intrinsics.checkNotNullParameter(decryptMnemonicFragment, "this$0");
                ((EasyDialog) dialogHandle).dismiss();
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // the click must arrive while it still is. The finish that follows is skipped when
                // getActivity returns null.
                ARouter.getInstance().build("/main/import_account").navigation(decryptMnemonicFragment.requireContext());
                Activity activity = decryptMnemonicFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            default:
                DecryptMnemonicFragment decryptMnemonicFragment2 = fragment;
                Intrinsics.checkNotNullParameter(decryptMnemonicFragment2, "this$0");
                ((EasyDialog) dialogHandle).dismiss();
                ARouter.getInstance().build("/main/import_account").navigation(decryptMnemonicFragment2.requireContext());
                Activity activity2 = decryptMnemonicFragment2.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                }
        }
    }

    public ImportAccountCallback(DecryptMnemonicFragment decryptMnemonicFragment, int i) {
        this.kind = i;
        this.fragment = decryptMnemonicFragment;
    }
}

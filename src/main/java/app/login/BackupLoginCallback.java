/*
 * Handles a button click on an EasyDialog shown by DecryptMnemonicFragment and picks one of two
 * actions by kind. Kind 0 dismisses the dialog and asks the fragment's BackupViewModel to run
 * autoCreateAndImport for the fragment's account. Any other kind dismisses the dialog, opens the
 * "/main/login" route and finishes the hosting activity. The handle passed in must be an
 * EasyDialog, or the cast throws ClassCastException.
 */
package app.login;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.bravarex.chat.login.DecryptMnemonicFragment;
import com.bravarex.chat.vm.BackupViewModel;

import app.widget.dialog.DialogHandle;
import app.widget.dialog.EasyDialog;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * 在 BackupViewModel 中为当前账号启动任务，或跳转到登录页面
 */
public final class BackupLoginCallback implements DialogHandle.ButtonClickListener {
    /**
     * Picks the branch in onClick: 0 runs the import for the account, and any other value goes to
     * the login route.
     */
    public final int kind;

    public final DecryptMnemonicFragment fragment;

    @Override
    public final void onClick(DialogHandle dialogHandle) {
        switch (kind) {
            case 0:
                DecryptMnemonicFragment decryptMnemonicFragment = fragment;
                Intrinsics.checkNotNullParameter(decryptMnemonicFragment, "this$0");
                ((EasyDialog) dialogHandle).dismiss();
                BackupViewModel backupViewModel = decryptMnemonicFragment.getBackupViewModel();
                String str = decryptMnemonicFragment.account;
                // The fragment's account must already be set, because a null account throws here
                // before the view model is reached.
                Intrinsics.checkNotNull(str);
                Objects.requireNonNull(backupViewModel);
                backupViewModel.autoCreateAndImport(str);
                return;
            default:
                DecryptMnemonicFragment decryptMnemonicFragment2 = fragment;
                Intrinsics.checkNotNullParameter(decryptMnemonicFragment2, "this$0");
                ((EasyDialog) dialogHandle).dismiss();
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached, so the route is opened first, while the fragment still has a context.
                ARouter.getInstance().build("/main/login").navigation(decryptMnemonicFragment2.requireContext());
                Activity activity = decryptMnemonicFragment2.getActivity();
                // getActivity returns null for a detached fragment, and the finish is then
                // skipped.
                if (activity != null) {
                    activity.finish();
                    return;
                }
        }
    }

    public BackupLoginCallback(DecryptMnemonicFragment decryptMnemonicFragment, int i) {
        this.kind = i;
        this.fragment = decryptMnemonicFragment;
    }
}

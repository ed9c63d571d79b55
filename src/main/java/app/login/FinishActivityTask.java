/*
 * Runnable that finishes the activity hosting a DecryptMnemonicFragment. Both values of kind run
 * the same steps, so the kind given to the constructor does not change the result.
 */
package app.login;

import android.app.Activity;

import com.bravarex.chat.login.DecryptMnemonicFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * 关闭当前页面
 */
public final class FinishActivityTask implements Runnable {

    /**
     * Picks a branch in run, and 0 behaves the same as any other value.
     */
    public final int kind;

    public final DecryptMnemonicFragment fragment;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                DecryptMnemonicFragment decryptMnemonicFragment = fragment;
                Intrinsics.checkNotNullParameter(decryptMnemonicFragment, "this$0");
                // getActivity returns null once the fragment is detached, and the task then does
                // nothing instead of throwing.
                Activity activity = decryptMnemonicFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            default:
                DecryptMnemonicFragment decryptMnemonicFragment2 = fragment;
                Intrinsics.checkNotNullParameter(decryptMnemonicFragment2, "this$0");
                Activity activity2 = decryptMnemonicFragment2.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                }
        }
    }

    public FinishActivityTask(DecryptMnemonicFragment decryptMnemonicFragment, int i) {
        this.kind = i;
        this.fragment = decryptMnemonicFragment;
    }
}

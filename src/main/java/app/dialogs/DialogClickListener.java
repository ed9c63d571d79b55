/*
 * Serves as one click listener for several screens and dialogs. Each constructor stores its
 * argument and fixes a mode by that argument's type, and onClick switches on the mode to cast the
 * target back and act on it. Modes 1, 3 and 4 dismiss the target. Modes 0, 2, 5, 6 and 7 pass the
 * target and the clicked view to a static handler on a screen class. Modes 8 and 9 go through
 * TaskRunnable.callLibrary.
 */
package app.dialogs;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

import com.bravarex.chat.wallet.ui.coins.AddCoinActivity;
import com.bravarex.chat.widget.BottomListDialog;
import com.bravarex.chat.widget.ExportWordsDialog;
import com.bravarex.chat.widget.SelectPhotoDialog;
import com.bravarex.update.UpdateDialogFragment;
import com.bravarex.widget.CustomTitleBar;
import com.bravarex.widget.verify.VerifyCodeDialog;
import com.bravarex.widget.verify.VerifyCodeView;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.camera.CustomCameraView;

import kotlin.jvm.functions.Function1;

import app.tasks.TaskRunnable;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Always 0 to 9, and each value must match the type stored in target, because onClick casts by
     * mode. A mismatched pair would throw ClassCastException on the first click.
     */
    public final int mode;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AddCoinActivity.onSearchClick((AddCoinActivity) this.target, view);
                return;
            case 1:
                {
                    AppCompatDialog dialog = (BottomListDialog) this.target;
                    dialog.dismiss();
                    return;
                }
            case 2:
                ExportWordsDialog.onViewClick((ExportWordsDialog) this.target, view);
                return;
            case 3:
                {
                    AppCompatDialog dialog = (SelectPhotoDialog) this.target;
                    dialog.dismiss();
                    return;
                }
            case 4:
                {
                    DialogFragment dialogFragment = (UpdateDialogFragment) this.target;
                    dialogFragment.dismiss();
                    return;
                }
            case 5:
                CustomTitleBar.onViewClick((Function1) this.target, view);
                return;
            case 6:
                VerifyCodeDialog.onViewClick((VerifyCodeDialog) this.target, view);
                return;
            case 7:
                VerifyCodeView.onViewClick((VerifyCodeView) this.target, view);
                return;
            case 8:
                // Passes the class, the method name, the receiver, the parameter types and the
                // view. The method is named only in a string, so the compiler does not check that
                // it exists or matches View.class.
                TaskRunnable.callLibrary(PictureExternalPreviewActivity.SimpleFragmentAdapter.class, "lambda$instantiateItem$1", this.target, new Class<?>[]{View.class}, view);
                return;
            // Only mode 9 reaches here, since the constructors set modes 0 to 9 and modes 0 to 8
            // each have their own case.
            default:
                TaskRunnable.callLibrary(CustomCameraView.class, "lambda$initView$0", (CustomCameraView) this.target, new Class<?>[]{View.class}, view);
                return;
        }
    }

    public DialogClickListener(AddCoinActivity target) {
        this.mode = 0;
        this.target = target;
    }

    public DialogClickListener(BottomListDialog target) {
        this.mode = 1;
        this.target = target;
    }

    public DialogClickListener(ExportWordsDialog target) {
        this.mode = 2;
        this.target = target;
    }

    public DialogClickListener(SelectPhotoDialog target) {
        this.mode = 3;
        this.target = target;
    }

    public DialogClickListener(UpdateDialogFragment target) {
        this.mode = 4;
        this.target = target;
    }

    public DialogClickListener(VerifyCodeDialog target) {
        this.mode = 6;
        this.target = target;
    }

    public DialogClickListener(VerifyCodeView target) {
        this.mode = 7;
        this.target = target;
    }

    public DialogClickListener(PictureExternalPreviewActivity.SimpleFragmentAdapter target) {
        this.mode = 8;
        this.target = target;
    }

    public DialogClickListener(CustomCameraView target) {
        this.mode = 9;
        this.target = target;
    }

    /**
     * The Function1 constructor gives mode 5, so its clicks pass this function and the view to
     * CustomTitleBar.onViewClick.
     */
    public DialogClickListener(Function1 target) {
        this.mode = 5;
        this.target = target;
    }
}

/*
 * Click listener for a SelectPhotoDialog. Mode 0 calls onTakePhoto on the stored listener, and any
 * other mode calls onAction; in both cases the dialog is dismissed afterwards.
 */
package app.listener;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.bravarex.chat.widget.SelectPhotoDialog;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoDialogClickListener implements View.OnClickListener {

    public final int mode;

    public final PhotoActionListener listener;

    public final SelectPhotoDialog dialog;

    public PhotoDialogClickListener(PhotoActionListener photoActionListener, SelectPhotoDialog selectPhotoDialog, int i) {
        this.mode = i;
        this.listener = photoActionListener;
        this.dialog = selectPhotoDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                PhotoActionListener photoActionListener = listener;
                AppCompatDialog appCompatDialog = dialog;
                // Both fields are null-checked before anything runs, so a null listener or dialog
                // throws without calling either.
                Intrinsics.checkNotNullParameter(photoActionListener, "$listener");
                Intrinsics.checkNotNullParameter(appCompatDialog, "$dialog");
                // The callback runs while the dialog is still showing; an exception from it skips
                // the dismiss on the next line.
                photoActionListener.onTakePhoto();
                appCompatDialog.dismiss();
                return;
            default:
                PhotoActionListener photoActionListener2 = listener;
                AppCompatDialog appCompatDialog2 = dialog;
                Intrinsics.checkNotNullParameter(photoActionListener2, "$listener");
                Intrinsics.checkNotNullParameter(appCompatDialog2, "$dialog");
                photoActionListener2.onAction();
                appCompatDialog2.dismiss();
                return;
        }
    }
}

/*
 * On a long press of the photo view, opens a bottom-sheet menu for an ImageGalleryFragment. It
 * gives haptic feedback and cancels any dialog the fragment still holds. It then builds a
 * BottomListDialog from the fragment's menu items at 360 dp, stores it in the fragment and routes
 * item clicks to a GalleryMenuClickListener.
 */
package chat.listeners;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bravarex.chat.media.ImageGalleryFragment;
import com.bravarex.chat.widget.BottomListDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.seltavex.architecture.ext.ScreenExtKt;

import gallery.GalleryMenuClickListener;

public final class PhotoLongClickListener implements View.OnLongClickListener {
    public final ImageView photoView;
    public final ImageGalleryFragment fragment;

    @Override
    public final boolean onLongClick(View view) {
        View photoView = this.photoView;
        ImageGalleryFragment fragment = this.fragment;
        // 0 is the value of HapticFeedbackConstants.LONG_PRESS.
        photoView.performHapticFeedback(0);
        BottomSheetDialog previous = fragment.bottomDialog;
        // The earlier dialog is cancelled before the field is overwritten, so at most one menu
        // stays open.
        if (previous != null) {
            previous.cancel();
        }
        Context context = fragment.requireContext();
        BottomListDialog dialog = BottomListDialog.Companion.create(context, fragment.getMenuItems(), ScreenExtKt.getDp(360));
        fragment.bottomDialog = dialog;
        dialog.setCancelVisible(true);
        dialog.setOnItemClickListener(new GalleryMenuClickListener(fragment));
        dialog.show();
        // Returning false marks the long click as not consumed, so other handling of the event can
        // still run.
        return false;
    }

    public PhotoLongClickListener(ImageView imageView, ImageGalleryFragment imageGalleryFragment) {
        this.photoView = imageView;
        this.fragment = imageGalleryFragment;
    }
}

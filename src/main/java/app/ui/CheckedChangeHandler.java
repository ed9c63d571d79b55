/*
 * Routes a CompoundButton's checked change to one of three targets, chosen by constructor. A
 * String target is used as a key for LinkSettings.setChecked with the new state. An activity
 * target has the button and state passed to that activity class's static helper.
 */
package app.ui;

import android.widget.CompoundButton;

import com.luck.picture.lib.PicturePreviewActivity;
import com.luck.picture.lib.PictureSelectorActivity;

import link.LinkSettings;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    /**
     * Set to 0 for a String, 1 for a PicturePreviewActivity and 2 for a PictureSelectorActivity;
     * every value other than 0 and 1 takes the selector branch.
     */
    public final int kind;
    public final Object target;

    public CheckedChangeHandler(PicturePreviewActivity target) {
        this.kind = 1;
        this.target = target;
    }

    public CheckedChangeHandler(PictureSelectorActivity target) {
        this.kind = 2;
        this.target = target;
    }

    public CheckedChangeHandler(String target) {
        this.kind = 0;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (kind) {
            case 0: {
                String normalizedUrl = (String) this.target;
                LinkSettings.setChecked(normalizedUrl, isChecked);
                return;
            }
            case 1:
                PicturePreviewActivity.g((PicturePreviewActivity) this.target, compoundButton, isChecked);
                return;
            default:
                PictureSelectorActivity.j((PictureSelectorActivity) this.target, compoundButton, isChecked);
                return;
        }
    }
}

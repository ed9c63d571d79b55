/*
 * Ties a checkbox in the import-old-account dialog to its etMsg field. Checking it enables the
 * field and shows the keyboard on it; unchecking it disables the field and hides the keyboard.
 */
package app.chat.listeners;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.bravarex.chat.app.databinding.LayoutDialogImportOldAccountBinding;
import com.seltavex.architecture.util.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

public final class OldAccountCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final LayoutDialogImportOldAccountBinding binding;

    public OldAccountCheckListener(LayoutDialogImportOldAccountBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The enabled state is set before either keyboard call, so the field is already editable
        // when the keyboard opens. The not-null checks fail fast if the binding lacks the field.
        binding.etMsg.setEnabled(isChecked);
        if (isChecked) {
            EditText editText = binding.etMsg;
            Intrinsics.checkNotNullExpressionValue(editText, "etMsg");
            KeyboardUtils.INSTANCE.showKeyboard(editText);
            return;
        }
        EditText editText2 = binding.etMsg;
        Intrinsics.checkNotNullExpressionValue(editText2, "etMsg");
        KeyboardUtils.INSTANCE.hideKeyboard(editText2);
    }
}

/*
 * Declares a dialog handle type and a button callback that receives the handle of the clicked
 * dialog.
 */
package app.widget.dialog;

public interface DialogHandle {
    public interface ButtonClickListener {
        void onClick(DialogHandle dialogHandle);
    }
}

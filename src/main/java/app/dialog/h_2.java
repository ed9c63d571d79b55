/*
 * Shows a view in its own window over an activity and removes it again. b wraps the view in a new
 * full-size FrameLayout and adds that layout through the activity's WindowManager. The window is
 * an attached-dialog type with translucent bars, fullscreen, resizing for the keyboard and, on
 * Android P and later, layout into short-edge cutouts. a removes the view's parent through the
 * WindowManager of dialog.m(), where dialog is the BaseDialog held in the view's tag. So a needs b
 * to have run and that tag to be set.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.i_2;

public class h_2 {

    public static void a(final View view) {
        // A non-null tag of another type fails this cast; a null tag or a null dialog.m() makes
        // the call do nothing.
        BaseDialog dialog = (BaseDialog) view.getTag();
        if (dialog == null) return;
        if (dialog.m() == null) return;
        WindowManager windowManager = (WindowManager) dialog.m().getSystemService(Context.WINDOW_SERVICE);
        // The window root is the parent FrameLayout created in b, not the view itself.
        windowManager.removeViewImmediate((View) view.getParent());
    }

    public static void b(Activity activity, View view, boolean cancelable) {
        com.kongzue.dialogx.interfaces.f_2 globalConfig = a9.a_2.a;
        FrameLayout frameLayout = new FrameLayout(activity);
        // A view can have only one parent, so addView below would throw if it were not detached
        // first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        frameLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.format = PixelFormat.TRANSPARENT;
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        lp.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        if (!cancelable) {
            // forward touches to the activity of the topmost matching dialog
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Walks BaseDialog.q() from its end. The first entry that is not an i_2 and
                    // whose m() is this activity gets the event, unless its k() is null, which
                    // leaves the event unhandled. With no match the activity receives it.
                    int i = BaseDialog.q().size() - 1;
                    while (i >= 0) {
                        BaseDialog baseDialog = (BaseDialog) BaseDialog.q().get(i);
                        if (!(baseDialog instanceof i_2) && baseDialog.m() == activity) {
                            if (baseDialog.k() == null) {
                                return false;
                            }
                            return baseDialog.m().dispatchTouchEvent(event);
                        }
                        i--;
                    }
                    return activity.dispatchTouchEvent(event);
                }
            });
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        windowManager.addView(frameLayout, lp);
    }
}

/*
 * Drag handling for a FullScreenDialog. A touch listener on holder.f moves holder.e with the
 * finger, never above dialog.C.d(). On release it animates holder.e to dialog.C.d(), animates it
 * to holder.d(), or calls holder.e(). The fields carry the drag flag and the finger and body Y
 * from ACTION_DOWN across the events of one gesture. Calling a again with dialog.y false removes
 * the listener.
 */
package app.dialog;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

import com.kongzue.dialogx.dialogs.FullScreenDialog;

public class d_2 {
    // whether a drag is in progress
    public boolean a = false;
    // touch Y at ACTION_DOWN
    public float b;
    // dialog body Y at ACTION_DOWN
    public float c;

    public d_2(FullScreenDialog dialog, FullScreenDialog.a_2 holder) {
        a(dialog, holder);
    }

    /**
     * Returns early when dialog, holder or holder.e is null, keeping whatever listener holder.f
     * already has.
     */
    public void a(FullScreenDialog dialog, FullScreenDialog.a_2 holder) {
        if (dialog == null || holder == null) {
            return;
        }
        if (holder.e == null) {
            return;
        }
        if (dialog.y) {
            holder.f.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            b = event.getY();
                            a = true;
                            c = holder.e.getY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            if (a) {
                                // The body may move both up and down but is clamped at
                                // dialog.C.d(). Example: body 400, b 200 and finger 150 give 350.
                                float y = holder.e.getY() + event.getY() - b;
                                if (y < dialog.C.d()) {
                                    y = dialog.C.d();
                                }
                                holder.e.setY(y);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            a = false;
                            // When the drag started at dialog.C.d(), a final Y less than a9.a_2.d
                            // snaps back to dialog.C.d(). A Y beyond holder.d() + a9.a_2.d calls
                            // holder.e(), and anything in between settles at holder.d().
                            if (c == dialog.C.d()) {
                                if (holder.e.getY() < a9.a_2.d) {
                                    ObjectAnimator anim = ObjectAnimator.ofFloat(holder.e, "y", holder.e.getY(), dialog.C.d());
                                    anim.setDuration(300);
                                    anim.start();
                                } else {
                                    if (holder.e.getY() > holder.d() + a9.a_2.d) {
                                        holder.e();
                                    } else {
                                        ObjectAnimator anim = ObjectAnimator.ofFloat(holder.e, "y", holder.e.getY(), holder.d());
                                        anim.setDuration(300);
                                        anim.start();
                                    }
                                }
                            } else {
                                // From any other start, moving up by more than a9.a_2.d snaps to
                                // dialog.C.d(), and moving down by more calls holder.e(). Example:
                                // c 600, offset 100, release at 450 snaps to dialog.C.d().
                                if (holder.e.getY() < c - a9.a_2.d) {
                                    ObjectAnimator anim = ObjectAnimator.ofFloat(holder.e, "y", holder.e.getY(), dialog.C.d());
                                    anim.setDuration(300);
                                    anim.start();
                                } else {
                                    if (holder.e.getY() > c + a9.a_2.d) {
                                        holder.e();
                                    } else {
                                        ObjectAnimator anim = ObjectAnimator.ofFloat(holder.e, "y", holder.e.getY(), holder.d());
                                        anim.setDuration(300);
                                        anim.start();
                                    }
                                }
                            }
                            break;
                    }
                    // This listener never consumes an event, so holder.f still handles every touch
                    // itself.
                    return false;
                }
            });
        } else {
            holder.f.setOnTouchListener(null);
        }
    }
}

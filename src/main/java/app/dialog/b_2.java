/*
 * Lets the user drag a BottomDialog's body with a finger, then either calls holder.c() or animates
 * the body back. Calling a installs or clears a touch listener on holder.d, depending on
 * dialog.N(). The listener stores the finger Y and body Y in the fields on ACTION_DOWN. On
 * ACTION_MOVE it moves holder.c by the finger's travel, never above the unsafe-place top. On
 * release it compares the distance moved against offsets built from a9.a_2.d. When holder.g can
 * scroll, the body follows the finger only while holder.g reports zero scroll distance.
 */
package app.dialog;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.BottomDialog$c;
import com.kongzue.dialogx.interfaces.BottomDialogSlideEventLifecycleCallback;
import com.kongzue.dialogx.interfaces.o_2;

public class b_2 {
    // whether a drag is in progress
    public boolean a = false;
    // touch Y at ACTION_DOWN
    public float b;
    // dialog body Y at ACTION_DOWN
    public float c;

    public b_2(BottomDialog dialog, BottomDialog.d_2 holder) {
        a(dialog, holder);
    }

    /**
     * Can be called again, since each call replaces or removes the listener on holder.d. It
     * returns silently when dialog, holder, holder.d or holder.g is null, which leaves any earlier
     * listener in place.
     */
    public void a(BottomDialog dialog, BottomDialog.d_2 holder) {
        if (dialog == null || holder == null) {
            return;
        }
        if (holder.d == null || holder.g == null) {
            return;
        }
        if (dialog.N()) {
            holder.d.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    BottomDialogSlideEventLifecycleCallback callback = null;
                    if ((Object) new BottomDialog$c(dialog) instanceof BottomDialogSlideEventLifecycleCallback)
                        callback = (BottomDialogSlideEventLifecycleCallback) (Object) new BottomDialog$c(dialog);
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            b = event.getY();
                            a = true;
                            c = holder.c.getY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            if (a) {
                                // Example: body Y 100, b 50 and event Y 70 give y 120, moving the
                                // body 20 px down.
                                float y = holder.c.getY() + event.getY() - b;
                                if (holder.g.isCanScroll()) {//内容列表为 scrollView 或列表容器时
                                    if (y > holder.b.getUnsafePlace().top) {
                                        // The body moves only while holder.g reports zero scroll
                                        // distance, and holder.g scrolling is then locked so both
                                        // don't move together. Otherwise b is reset to the current
                                        // finger Y, so the drag later measures from here and not
                                        // from the first touch.
                                        if (holder.g.getScrollDistance() == 0) {
                                            if (holder.g instanceof o_2) {
                                                ((o_2) holder.g).lockScroll(true);
                                            }
                                            holder.c.setY(y);
                                        } else {
                                            b = event.getY();
                                        }
                                    } else {
                                        if (holder.g instanceof o_2) {
                                            ((o_2) holder.g).lockScroll(false);
                                        }
                                        // Past the top limit the body is pinned there and holder.g
                                        // scrolling is unlocked again.
                                        holder.c.setY(holder.b.getUnsafePlace().top);
                                    }
                                } else {
                                    if (y > holder.b.getUnsafePlace().top) {
                                        holder.c.setY(y);
                                        // Returning true consumes this move, so holder.d's own
                                        // touch handling does not also receive it.
                                        return true;
                                    } else {
                                        holder.c.setY(holder.b.getUnsafePlace().top);
                                    }
                                }
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            holder.g.getScrollDistance();
                            a = false;
                            // If the drag began at the top limit, the body must pass top +
                            // holder.s + a9.a_2.d to call holder.c(), or it animates to holder.s.
                            // Example: top 0, s 300, offset 150, release at 500 calls holder.c().
                            if (c == holder.b.getUnsafePlace().top) {
                                if (holder.c.getY() > (holder.b.getUnsafePlace().top + holder.s + a9.a_2.d)) {
                                    holder.c();
                                } else {
                                    // With no movement since ACTION_DOWN there is nothing to
                                    // animate, and returning false leaves the event unconsumed.
                                    if (holder.c.getY() == c) {
                                        return false;
                                    }
                                    ObjectAnimator anim = ObjectAnimator.ofFloat(holder.c, "y", holder.c.getY(), holder.s);
                                    anim.setDuration(300);
                                    anim.start();
                                }
                            } else {
                                // From any other start, the body must pass c + a9.a_2.d to call
                                // holder.c(); a smaller move animates it up to the top limit over
                                // 300 ms.
                                if (holder.c.getY() > (c + a9.a_2.d)) {
                                    holder.c();
                                } else {
                                    if (holder.c.getY() == c) {
                                        return false;
                                    }
                                    ObjectAnimator anim = ObjectAnimator.ofFloat(holder.c, "y", holder.c.getY(), holder.b.getUnsafePlace().top);
                                    anim.setDuration(300);
                                    anim.start();
                                }
                            }
                            break;
                    }
                    return false;
                }
            });
        } else {
            if (holder.g instanceof o_2) {
                ((o_2) holder.g).lockScroll(false);
            }
            holder.d.setOnTouchListener(null);
        }
    }
}

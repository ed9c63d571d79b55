package chat.holder;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class TextGestureTouchListener implements View.OnTouchListener {

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        BaseChatProvider provider = owner;
        GestureDetector textDetector = detector;
        Intrinsics.checkNotNullParameter(provider, "this$0");
        Intrinsics.checkNotNullParameter(textDetector, "$textDetector");
        int action = motionEvent.getAction();
        // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL. While skipRelease is set, one such event
        // is consumed without reaching the detector, and clearing the flag limits this to one.
        if (action == 1 || action == 3) {
            if (provider.skipRelease) {
                provider.skipRelease = false;
                return true;
            }
            textDetector.onTouchEvent(motionEvent);
        } else {
            textDetector.onTouchEvent(motionEvent);
        }
        // Returning false leaves the event to the view's own handling as well.
        return false;
    }

    public final BaseChatProvider owner;
    public final GestureDetector detector;

    public TextGestureTouchListener(BaseChatProvider baseChatProvider, GestureDetector gestureDetector) {
        this.owner = baseChatProvider;
        this.detector = gestureDetector;
    }
}

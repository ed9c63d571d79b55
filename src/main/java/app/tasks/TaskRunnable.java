/*
 * Wraps one of six kinds of target in a single Runnable, then dispatches on the kind code when it
 * runs. Each constructor pairs a fixed kind number with its target, so run can cast target back to
 * the type that kind implies. Kinds 0 to 2 call public entry points directly. Kinds 3, 4 and 5 go
 * through callLibrary, which reaches private methods by reflection.
 */
package app.tasks;

import android.content.Context;

import com.bravarex.update.service.DownloadService;
import com.bravarex.widget.verify.VerifyCodeDialog;
import com.luck.picture.lib.PicturePlayAudioActivity;
import com.luck.picture.lib.PictureSelectorActivity;

import push.BackupDefinition;

import java.util.concurrent.ScheduledExecutorService;

import kotlin.jvm.internal.Intrinsics;

import org.web3j.utils.Async;

public final class TaskRunnable implements Runnable {

    /**
     * Held as Object so one field can carry any of the six targets; kind decides which cast in run
     * is valid.
     */
    public final Object target;
    public final int kind;

    public TaskRunnable(Context context) {
        kind = 0;
        target = context;
    }

    public TaskRunnable(DownloadService downloadService) {
        kind = 1;
        target = downloadService;
    }

    public TaskRunnable(VerifyCodeDialog verifyCodeDialog) {
        kind = 2;
        target = verifyCodeDialog;
    }

    public TaskRunnable(PicturePlayAudioActivity picturePlayAudioActivity) {
        kind = 3;
        target = picturePlayAudioActivity;
    }

    public TaskRunnable(PictureSelectorActivity.onAudioOnClick OnAudioOnClick) {
        kind = 4;
        target = OnAudioOnClick;
    }

    public TaskRunnable(ScheduledExecutorService scheduledExecutorService) {
        kind = 5;
        target = scheduledExecutorService;
    }

    @Override
    public final void run() {
        // Any kind outside 0 to 4 falls to default, which casts target to
        // ScheduledExecutorService; only the kind 5 constructor stores one there.
        switch (kind) {
            case 0 -> {
                Context context = (Context) target;
                Intrinsics.checkNotNullParameter(context, "$context");

                BackupDefinition.INSTANCE.start(context);
            }
            case 1 -> DownloadService.runPendingTask((DownloadService) target);
            case 2 -> VerifyCodeDialog.runDelayedTask((VerifyCodeDialog) target);
            case 3 -> callLibrary(PicturePlayAudioActivity.class, "lambda$onClick$1", target, new Class<?>[0]);
            case 4 -> callLibrary(PictureSelectorActivity.onAudioOnClick.class, "lambda$onClick$0", target, new Class<?>[0]);
            // The parameter types are given as ExecutorService so getDeclaredMethod matches the
            // static shutdown overload by that signature, and the receiver is null because the
            // method is static.
            default -> callLibrary(Async.class, "shutdown", null, new Class<?>[]{java.util.concurrent.ExecutorService.class}, (ScheduledExecutorService) target);
        }
    }

    /** Runs a library's own private task method, which this library version keeps under its real name. */
    public static void callLibrary(Class<?> owner, String name, Object receiver, Class<?>[] types, Object... args) {
        // A missing method, a denied access or an exception thrown inside the invoked method all
        // arrive as ReflectiveOperationException and are rethrown wrapped in an unchecked
        // IllegalStateException.
        try {
            java.lang.reflect.Method method = owner.getDeclaredMethod(name, types);
            method.setAccessible(true);
            method.invoke(receiver, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

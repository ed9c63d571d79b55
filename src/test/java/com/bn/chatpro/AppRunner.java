package com.bn.chatpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import app.camera.HostCamera;
import app.keystore.AndroidKeyStoreProvider;
import app.media.MediaStoreProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * Starts the app's launcher Activity in a Robolectric sandbox and prints what the screen shows (and the toasts shown).
 * A started screen outside the app (no class named: the system installer, settings) is printed as its intent.
 * Not a test: surefire does not pick it up (name), it is run by `mvn -q test-compile exec:exec@run-app`.
 * Arguments (or -Dapp.steps="step;step") are steps run one after another, each followed by a print of the screen:
 *   click:ID   performClick() on the view with that id name (follows a started Activity)
 *   longclick:ID   performLongClick() on that view ("TEXT" as for click)
 *   type:ID=TEXT   setText on an EditText
 *   enter:ID   the keyboard's action key on that input (its editor action, e.g. search)
 *   back       closes the showing dialog or popup, else finishes the top Activity
 *   finger     passes the showing biometric prompt
 * Each service the app starts is created and started here, as Android would (Robolectric only records the start).
 * The screen is a phone's (360x800 dp) under native graphics; before each print it draws 30 frames of 16 ms, as a
 * phone does between taps, so a drawer or pager ends its move. With -Dapp.png=DIR each screen is also drawn into
 * DIR/NN-step.png. With -Dapp.album=DIR each picture of DIR is in the device's album (the media store) at the start.
 */
public class AppRunner {
  public static void main(String[] args) {
    // the sandbox loads Screen in its own class loader: hand the steps over in a system property
    System.setProperty("apprunner.steps", String.join("\n", args));
    // the servers the app talks to, from stubs/, on 127.0.0.1 at any free port; the settings point the app at them
    stubserver.StubServers servers;
    try {
      servers = stubserver.StubServers.start(0, 0, 0, false);
    } catch (Exception e) {
      throw new IllegalStateException("stub servers did not start", e);
    }
    System.setProperty("chat.serverUrl", servers.chat.url());
    System.setProperty("wallet.goUrl", servers.chain.url());
    // the block explorer and its RPC nodes (BSC: eth_call, nonces, raw transactions, gas, history) and the market data
    System.setProperty("wallet.explorerUrl", servers.bsc.url());
    System.setProperty("wallet.quotesUrl", servers.bsc.url());
    // The WALLET domain (the Wallet.* JSON-RPC of the wallet SDK) is the chain node, not the chat server.
    System.setProperty("chat.walletUrl", servers.chain.url());
    System.setProperty("redpacket.bscRpcUrl", servers.bsc.url());
    System.setProperty("dapp.bubRpcUrl", servers.bub.url());
    System.setProperty("chat.ossUrl", servers.oss.url());
    Result r = new JUnitCore().run(Screen.class);
    for (Failure f : r.getFailures()) System.err.println(f.getTrace());
    servers.stop();
    System.exit(r.wasSuccessful() ? 0 : 1);
  }

  @RunWith(RobolectricTestRunner.class)
  @org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp")
  @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
  public static class Screen {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final java.util.Map<ComponentName, ServiceController<? extends Service>> services = new java.util.HashMap<>();
    private final java.util.Set<ServiceConnection> served = new java.util.HashSet<>();
    /** The intents of screens started for a result (startActivityForResult), by identity. */
    private final java.util.Set<Intent> forResult = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    private int shot;
    /** How many of the shown toasts are printed already. */
    private int toasts;
    private int startId;

    @Test
    public void run() throws Exception {
      Application app = RuntimeEnvironment.getApplication();
      // the device's key store (stubs/app/keystore), as the system puts it in place
      AndroidKeyStoreProvider.install();
      // the device's camera and its media store (stubs/app/camera, stubs/app/media), as the system has them
      HostCamera.install();
      org.robolectric.Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
      // the pictures the phone's gallery holds
      String album = System.getProperty("apprunner.album", "");
      File[] pictures = album.isEmpty() ? new File[0] : new File(album).listFiles(File::isFile);
      if (pictures == null) throw new IllegalArgumentException("no folder " + album);
      java.util.Arrays.sort(pictures);
      for (File picture : pictures) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, picture.getName());
        values.put(android.provider.MediaStore.MediaColumns.MIME_TYPE, java.net.URLConnection.guessContentTypeFromName(picture.getName()));
        android.net.Uri row = app.getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (java.io.OutputStream out = app.getContentResolver().openOutputStream(row)) {
          java.nio.file.Files.copy(picture.toPath(), out);
        }
      }
      // the user allows the permissions the app asks for (camera, storage, ...), as on a device
      String[] asked = app.getPackageManager()
          .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
      if (asked != null) shadowOf(app).grantPermissions(asked);
      Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
      if (launch == null) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
      start(launch);
      print("start " + launch.getComponent().getClassName());
      // screens that move on by themselves (the splash after its check) are followed
      followStarted("after start");
      String steps = System.getProperty("apprunner.steps", "");
      for (String step : steps.split("[\n;]")) {
        step = step.strip();
        if (step.isEmpty()) continue;
        Activity top = stack.peek().get();
        if (step.startsWith("click:")) {
          View v = find(top, step.substring(6));
          v.performClick();
        } else if (step.startsWith("longclick:")) {
          find(top, step.substring(10)).performLongClick();
        } else if (step.startsWith("type:")) {
          String[] kv = step.substring(5).split("=", 2);
          ((EditText) find(top, kv[0])).setText(kv[1]);
        } else if (step.startsWith("enter:")) {
          TextView input = (TextView) find(top, step.substring(6));
          input.onEditorAction(input.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
        } else if (step.equals("back")) {
          // as on a phone, back closes the showing dialog or popup first
          android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
          android.widget.PopupWindow p = shadowOf(app).getLatestPopupWindow();
          if (d != null && d.isShowing()) d.onBackPressed();
          else if (p != null && p.isShowing()) p.dismiss();
          else top.onBackPressed();
        } else if (step.equals("finger")) {
          // a finger on the sensor: the showing biometric prompt succeeds
          org.robolectric.shadows.ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        } else {
          throw new IllegalArgumentException("unknown step " + step);
        }
        Intent next = awaitStarted(top, 0);
        if (next != null) start(next);
        runServices();
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
          Activity done = stack.pop().pause().stop().destroy().get();
          // the host hands a screen started for a result its result back, as Android does, to the screen
          // below that stays (the album that opened the crop has closed meanwhile)
          Activity asker = stack.stream().map(ActivityController::get).filter(screen -> !screen.isFinishing()).findFirst().orElse(null);
          if (forResult.remove(done.getIntent()) && asker != null) {
            shadowOf(asker).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            shadowOf(Looper.getMainLooper()).idle();
            // a screen the result starts (the avatar's photo goes on to the crop) is followed
            Intent then = awaitStarted(asker, 0);
            if (then != null) start(then);
          }
        }
        if (stack.isEmpty()) {
          System.out.println("== " + step + ": app closed");
          return;
        }
        print(step);
      }
    }

    /** Lets delayed work run (up to 3 s at a time) and follows each Activity it starts. */
    private void followStarted(String title) throws Exception {
      for (int i = 0; i < 5; i++) {
        Intent next = awaitStarted(stack.peek().get(), 3000);
        if (next == null || next.getComponent() == null) return;
        start(next);
        print(title + " -> " + next.getComponent().getClassName());
      }
    }

    /**
     * Lets [first] ms of delayed work run, then waits for a start: the router's login check runs on
     * its own threads and posts the start back to the main thread. It waits while the app's own
     * work (its coroutines, HTTP calls, router and pool threads) still runs, and gives up after 2 s
     * without a start once that work is done.
     */
    private Intent awaitStarted(Activity top, long first) throws Exception {
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(first));
      long end = System.currentTimeMillis() + 120_000;
      for (int quiet = 0; quiet < 40 && System.currentTimeMillis() < end; ) {
        runServices();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(top).getNextStartedActivity();
        if (next != null) {
          org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(top).peekNextStartedActivityForResult();
          if (asked != null && asked.intent == next) forResult.add(shadowOf(top).getNextStartedActivityForResult().intent);
          return next;
        }
        quiet = appBusy() ? 0 : quiet + 1;
        Thread.sleep(50);
      }
      return null;
    }

    /** A thread of the app's pools is running (not parked); a WebSocket's read loop waits for frames, not work. */
    private static boolean appBusy() {
      for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
        String name = e.getKey().getName();
        if (e.getKey().getState() != Thread.State.RUNNABLE || e.getKey() == Thread.currentThread()) continue;
        if (!(name.startsWith("DefaultDispatcher-worker") || name.startsWith("OkHttp")
            || name.startsWith("ARouter") || name.startsWith("pool-"))) continue;
        if (!java.util.Arrays.toString(e.getValue()).contains("loopReader")) return true;
      }
      return false;
    }

    /**
     * The host's part for services: each service the app started (Robolectric only records
     * startService/startForegroundService) is created once and given each start command. Its binder
     * answers later bindService calls; a connection bound before the service was made (the update
     * dialog binds right after its start) gets it as well. bindService records its intent as a
     * start too: that record, the same intent as the start just run, starts nothing.
     */
    @SuppressWarnings("unchecked")
    private void runServices() throws ClassNotFoundException {
      Application app = RuntimeEnvironment.getApplication();
      Intent last = null;
      for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; last = intent) {
        ComponentName c = intent.getComponent();
        ServiceController<? extends Service> s = services.get(c);
        if (s == null) {
          s = Robolectric.buildService((Class<? extends Service>) Class.forName(c.getClassName()), intent).create();
          services.put(c, s);
          IBinder binder = s.get().onBind(intent);
          shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(c), c, binder);
          for (ServiceConnection bound : shadowOf(app).getBoundServiceConnections()) {
            if (served.add(bound)) bound.onServiceConnected(c, binder);
          }
        }
        if (intent != last) {
          s.withIntent(intent).startCommand(0, ++startId);
          System.out.println("   (service " + c.getClassName() + " started)");
        }
      }
      served.addAll(shadowOf(app).getBoundServiceConnections());
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws ClassNotFoundException {
      if (intent.getComponent() == null) {
        // a screen outside the app (the system installer, settings, ...): shown, and the run goes on
        System.out.println("   (outside screen: action=" + intent.getAction() + " data=" + intent.getData() + " type=" + intent.getType() + ")");
        return;
      }
      Class<? extends Activity> cls =
          (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
      stack.push(Robolectric.buildActivity(cls, intent).setup());
      shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view of the showing dialog, else of the screen: by id, or for "TEXT" the clickable view around that text. */
    private static View find(Activity a, String key) {
      for (View root : roots(a)) {
        View v;
        if (key.startsWith("\"")) {
          v = withText(root, key.replace("\"", ""));
          while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        } else {
          int id = a.getResources().getIdentifier(key, "id", a.getPackageName());
          v = id == 0 ? null : withId(root, id);
        }
        if (v != null) return v;
      }
      throw new IllegalArgumentException("no view " + key + " on " + a);
    }

    private static java.util.List<View> roots(Activity a) {
      java.util.List<View> roots = new java.util.ArrayList<>();
      android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
      if (d != null && d.isShowing()) roots.add(d.getWindow().getDecorView());
      android.widget.PopupWindow p = shadowOf(a.getApplication()).getLatestPopupWindow();
      if (p != null && p.isShowing()) roots.add(p.getContentView());
      roots.add(a.getWindow().getDecorView());
      return roots;
    }

    /** The view with [id] that is shown (a hidden tab's view may carry the same id). */
    private static View withId(View v, int id) {
      if (!v.isShown()) return null;
      if (v.getId() == id) return v;
      if (v instanceof ViewGroup) {
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
          View found = withId(((ViewGroup) v).getChildAt(i), id);
          if (found != null) return found;
        }
      }
      return null;
    }

    private static View withText(View v, String text) {
      if (v.getVisibility() == View.GONE) return null;
      if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
      if (v instanceof ViewGroup) {
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
          View found = withText(((ViewGroup) v).getChildAt(i), text);
          if (found != null) return found;
        }
      }
      return null;
    }

    /** Draws [root] as the screen shows it. */
    private static Bitmap draw(View root) {
      Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bmp));
      return bmp;
    }

    private void print(String title) throws InterruptedException {
      Activity a = stack.peek().get();
      // the frames a phone draws before a person looks (pictures loading meanwhile): each advances the clock
      // and draws what shows
      for (int frame = 0; frame < 30; frame++) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        for (View root : roots(a)) if (root.getWidth() > 0 && root.getHeight() > 0) draw(root);
        Thread.sleep(16);
      }
      System.out.println("== " + title + " -> " + a.getClass().getSimpleName() + " \"" + a.getTitle() + "\"");
      for (View root : roots(a)) {
        if (root != a.getWindow().getDecorView()) System.out.println("  (dialog)");
        dump(root, 0, a.getResources());
      }
      // the toasts shown since the last print
      java.util.List<android.widget.Toast> shown = shadowOf(a.getApplication()).getShownToasts();
      for (; toasts < shown.size(); toasts++) {
        System.out.println("  (toast) \"" + org.robolectric.util.ReflectionHelpers.getField(
            org.robolectric.shadow.api.Shadow.extract(shown.get(toasts)), "text") + "\"");
      }
      String dir = System.getProperty("apprunner.png", "");
      if (!dir.isEmpty()) {
        Bitmap bmp = draw(a.getWindow().getDecorView());
        File f = new File(dir, String.format("%02d-%s.png", shot++, title.replaceAll("[^A-Za-z0-9]+", "_")));
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
          bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
          throw new RuntimeException(e);
        }
        System.out.println("   (drawn: " + f + ", " + bmp.getWidth() + "x" + bmp.getHeight() + ")");
      }
    }

    private static void dump(View v, int depth, Resources res) {
      if (v.getVisibility() == View.GONE) return;
      StringBuilder sb = new StringBuilder("  ".repeat(depth)).append(v.getClass().getSimpleName());
      if (v.getId() != View.NO_ID) {
        try {
          sb.append(" #").append(res.getResourceEntryName(v.getId()));
        } catch (Resources.NotFoundException e) {
          sb.append(" #0x").append(Integer.toHexString(v.getId()));
        }
      }
      if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
        sb.append(" \"").append(((TextView) v).getText()).append('"');
      }
      if (v.getVisibility() == View.INVISIBLE) sb.append(" (invisible)");
      if (v.isClickable()) sb.append(" [clickable]");
      System.out.println(sb);
      if (v instanceof ViewGroup) {
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, res);
      }
    }
  }
}

package com.bn.chatpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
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

/**
 * Starts the app's launcher Activity in a Robolectric sandbox and prints what the screen shows.
 * Not a test: surefire does not pick it up (name), it is run by `mvn -q test-compile exec:exec@run-app`.
 * Arguments (or -Dapp.steps="step;step") are steps run one after another, each followed by a print of the screen:
 *   click:ID   performClick() on the view with that id name (follows a started Activity)
 *   type:ID=TEXT   setText on an EditText
 *   back       finishes the top Activity
 * With -Dapp.png=DIR (and so -Drobolectric.graphicsMode=NATIVE) each screen is also drawn into DIR/NN-step.png.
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
    System.setProperty("chat.ossUrl", servers.oss.url());
    Result r = new JUnitCore().run(Screen.class);
    for (Failure f : r.getFailures()) System.err.println(f.getTrace());
    servers.stop();
    System.exit(r.wasSuccessful() ? 0 : 1);
  }

  @RunWith(RobolectricTestRunner.class)
  public static class Screen {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int shot;

    @Test
    public void run() throws Exception {
      Application app = RuntimeEnvironment.getApplication();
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
        } else if (step.startsWith("type:")) {
          String[] kv = step.substring(5).split("=", 2);
          ((EditText) find(top, kv[0])).setText(kv[1]);
        } else if (step.equals("back")) {
          top.onBackPressed();
        } else {
          throw new IllegalArgumentException("unknown step " + step);
        }
        Intent next = awaitStarted(top, 0);
        if (next != null) start(next);
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) stack.pop().pause().stop().destroy();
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
     * Lets [first] ms of delayed work run, then waits up to 2 s for a start: the router's login
     * check runs on its own threads and posts the start back to the main thread.
     */
    private static Intent awaitStarted(Activity top, long first) throws InterruptedException {
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(first));
      for (int w = 0; w < 40; w++) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(top).getNextStartedActivity();
        if (next != null) return next;
        Thread.sleep(50);
      }
      return null;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws ClassNotFoundException {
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

    private void print(String title) {
      Activity a = stack.peek().get();
      System.out.println("== " + title + " -> " + a.getClass().getSimpleName() + " \"" + a.getTitle() + "\"");
      for (View root : roots(a)) {
        if (root != a.getWindow().getDecorView()) System.out.println("  (dialog)");
        dump(root, 0, a.getResources());
      }
      String dir = System.getProperty("apprunner.png", "");
      if (!dir.isEmpty()) {
        View root = a.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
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

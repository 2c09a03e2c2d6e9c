package cn.dratator.gtb.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import cn.dratator.gtb.android.main.InitActivity;
import cn.dratator.gtb.android.main.MainActivity;

/**
 * The app's host here: Robolectric runs the launcher on a phone-size screen as a device would, this
 * class starts each activity the app starts (pausing and stopping the one below, and resuming it
 * when the top one finishes) and plays the steps of the file named by the property "steps", or of
 * standard input when it is "-", one line at a time as they come (see start.sh). Run through JUnit
 * by start.sh; it is no test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    private static final String END = "\u0000end";

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /** The servers are up, as set, before the app starts. */
    @BeforeClass
    public static void startServers() {
        System.out.println("backend stand-in: " + TestBackend.server().url());
        TestBackend.server().setVerbose(Boolean.getBoolean("verbose"));
        TestBackend.server().state().setReview(Boolean.getBoolean("review"));
        String update = System.getProperty("update", "");
        if (!update.isEmpty()) {
            TestBackend.server().state().updateVersion = update;
        }
    }

    @Test
    public void run() throws Exception {
        // The user of this device allows what the app asks for.
        Application app = RuntimeEnvironment.getApplication();
        String[] permissions = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        Shadows.shadowOf(app).grantPermissions(permissions);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        stack.add(Robolectric.buildActivity(InitActivity.class, launcher).setup());
        String steps = System.getProperty("steps", "");
        if (steps.isEmpty()) {
            for (int i = 0; i < 100 && !(current() instanceof MainActivity); i++) {
                waitFor(100);
            }
            waitFor(2000);
            show();
            return;
        }
        BlockingQueue<String> lines = read(steps.equals("-") ? System.in : new FileInputStream(steps));
        String line;
        // The app runs on while the next step is awaited.
        while ((line = lines.poll()) != END) {
            if (line == null) {
                waitFor(100);
                continue;
            }
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) {
                System.out.println("> " + line);
                step(line);
            }
        }
    }

    /** The lines of the steps, as they come, then END. */
    private static BlockingQueue<String> read(InputStream in) {
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                for (String line; (line = r.readLine()) != null; ) {
                    lines.add(line);
                }
            } catch (Exception e) {
                System.out.println("cannot read steps: " + e);
            }
            lines.add(END);
        }, "steps");
        reader.setDaemon(true);
        reader.start();
        return lines;
    }

    private void step(String line) throws Exception {
        String[] parts = line.split(" ", 2);
        // The target: a "quoted text" or a word; rest: what follows it.
        String args = parts.length > 1 ? parts[1].trim() : "";
        int end = args.startsWith("\"") ? args.indexOf('"', 1) + 1 : args.indexOf(' ');
        String target = end <= 0 ? args : args.substring(0, end);
        String rest = end <= 0 ? "" : args.substring(end).trim();
        switch (parts[0]) {
            case "tap":
                View view = find(target, rest.isEmpty() ? 1 : Integer.parseInt(rest));
                if (view == null) {
                    System.out.println("no view " + args);
                } else {
                    view.performClick();
                }
                waitFor(300);
                break;
            case "type":
                View field = find(target, 1);
                if (field instanceof EditText) {
                    ((EditText) field).setText(rest);
                } else {
                    System.out.println("no text field " + target);
                }
                waitFor(100);
                break;
            case "back":
                // The back key, down and up, to the top window, as a device sends it.
                View top = roots().get(0);
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                waitFor(300);
                break;
            case "start":
                // As an intent from outside the app would.
                Application app = RuntimeEnvironment.getApplication();
                String type = target.startsWith(".") ? app.getPackageName() + target : target;
                app.startActivity(new Intent().setClassName(app, type).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                waitFor(300);
                break;
            case "wait":
                waitFor(Long.parseLong(target));
                break;
            case "show":
                show();
                break;
            case "shot":
                shot(target);
                break;
            default:
                System.out.println("unknown step: " + line);
        }
    }

    /** Runs the app for ms of its time: the main looper, the clock, and the answers of the network. */
    private void waitFor(long ms) throws Exception {
        for (long done = 0; done < ms; done += 50) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            follow();
        }
    }

    /**
     * Starts the activities the app started, pausing and stopping the one below, and drops the
     * finished ones; when the top one finishes, the one below is started and resumed again. A
     * singleTask activity that runs already (or one started with FLAG_ACTIVITY_CLEAR_TOP) has the
     * ones above it finished and gets the intent.
     */
    private void follow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = Shadows.shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                System.out.println("no app here for " + next.getAction() + " " + next.getDataString() + " (" + next.getType() + ")");
                continue;
            }
            try {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                boolean clearTop = app.getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                        || (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
                ActivityController<? extends Activity> running = null;
                for (ActivityController<? extends Activity> c : stack) {
                    running = clearTop && type.isInstance(c.get()) && !c.get().isFinishing() ? c : running;
                }
                if (running != null) {
                    for (int i = stack.size() - 1; stack.get(i) != running; i--) {
                        stack.get(i).get().finish();
                    }
                    if (!dropFinished(next)) {
                        running.pause().newIntent(next).resume();
                    }
                    System.out.println("back to " + type.getSimpleName());
                    continue;
                }
                ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
                if (below != null) {
                    below.pause();
                }
                stack.add(Robolectric.buildActivity(type, next).setup());
                if (below != null) {
                    below.stop();
                }
                System.out.println("started " + type.getSimpleName());
            } catch (Exception e) {
                System.out.println("cannot start " + next + ": " + e);
            }
        }
        dropFinished(null);
    }

    /**
     * Drops the finished activities; when the top one was among them, the new top one is started
     * again, gets the intent if one is given, and is resumed. Tells whether the top one finished.
     */
    private boolean dropFinished(Intent intent) {
        boolean topFinished = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                ActivityController<? extends Activity> gone = stack.remove(i);
                if (i == stack.size() && !topFinished) {
                    // the top one, the only one that is resumed
                    gone.pause().stop();
                    topFinished = true;
                }
                gone.destroy();
            }
        }
        if (topFinished && !stack.isEmpty()) {
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1).restart();
            if (intent != null) {
                top.newIntent(intent);
            }
            top.resume();
        }
        return topFinished;
    }

    private Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * The shown windows of the top activity, topmost first: its popups and dialogs (the windows
     * on its token, or on the token of one of its windows), then its own.
     */
    private List<View> roots() {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        View bottom = current() == null ? null : current().getWindow().getDecorView();
        List<View> roots = new ArrayList<>();
        if (bottom == null) {
            return roots;
        }
        Set<IBinder> tokens = new HashSet<>(Arrays.asList(current().getActivityToken(), bottom.getWindowToken()));
        for (int i = windows.indexOf(bottom); i >= 0 && i < windows.size(); i++) {
            View root = windows.get(i);
            if (root == bottom || tokens.contains(((WindowManager.LayoutParams) root.getLayoutParams()).token)) {
                tokens.add(root.getWindowToken());
                if (root.isShown()) {
                    roots.add(0, root);
                }
            }
        }
        return roots;
    }

    /** The n-th shown view, topmost window first, with this id name or "text" (an editor's hint too). */
    private View find(String target, int n) {
        Activity activity = current();
        boolean byText = target.startsWith("\"");
        String text = byText ? target.substring(1, target.length() - 1) : null;
        int id = byText ? 0 : activity.getResources().getIdentifier(target, "id", activity.getPackageName());
        for (View root : roots()) {
            for (View view : views(root)) {
                if (!view.isShown() || (byText ? !shows(view, text) : view.getId() != id) || --n > 0) {
                    continue;
                }
                if (!byText || view instanceof EditText) {
                    return view;
                }
                View clickable = view;
                while (!clickable.isClickable() && clickable.getParent() instanceof View) {
                    clickable = (View) clickable.getParent();
                }
                return clickable.isClickable() ? clickable : view;
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (!(view instanceof TextView)) {
            return false;
        }
        TextView t = (TextView) view;
        return text.equals(t.getText().toString())
                || view instanceof EditText && t.getText().length() == 0 && t.getHint() != null && text.equals(t.getHint().toString());
    }

    private static List<View> views(View root) {
        List<View> all = new ArrayList<>(Collections.singletonList(root));
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.addAll(views(group.getChildAt(i)));
            }
        }
        return all;
    }

    private void show() {
        System.out.println("activity: " + (current() == null ? "none" : current().getClass().getName()));
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            StringBuilder texts = new StringBuilder();
            for (View view : views(root)) {
                if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
                    texts.append(" [").append(((TextView) view).getText()).append(']');
                }
            }
            int type = ((WindowManager.LayoutParams) root.getLayoutParams()).type;
            String kind = i == roots.size() - 1 ? "texts" : type == WindowManager.LayoutParams.TYPE_APPLICATION ? "dialog" : "popup";
            System.out.println(kind + ":" + texts);
        }
        System.out.println("last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** The windows drawn one over the other, each at its place on the screen. */
    private void shot(String file) throws Exception {
        List<View> roots = roots();
        View bottom = roots.get(roots.size() - 1);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, bottom.getWidth()), Math.max(1, bottom.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect screen = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Rect at = new Rect();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawARGB((int) (params.dimAmount * 255), 0, 0, 0);
            }
            Gravity.apply(params.gravity, root.getWidth(), root.getHeight(), screen, params.x, params.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }
}

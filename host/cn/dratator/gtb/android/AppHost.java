package cn.dratator.gtb.android;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.dratator.gtb.android.main.InitActivity;
import cn.dratator.gtb.android.main.MainActivity;

/**
 * The app's host here: Robolectric runs the launcher as a device would, this class starts each
 * activity the app starts and plays the steps of the file named by the property "steps" (see
 * start.sh). Run through JUnit by start.sh; it is no test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /** The servers are up, as set, before the app starts. */
    @BeforeClass
    public static void startServers() {
        System.out.println("backend stand-in: " + TestBackend.server().url());
        TestBackend.server().setVerbose(Boolean.getBoolean("verbose"));
        TestBackend.server().state().setReview(Boolean.getBoolean("review"));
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
        for (String line : Files.readAllLines(Paths.get(steps), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) {
                System.out.println("> " + line);
                step(line);
            }
        }
    }

    private void step(String line) throws Exception {
        String[] parts = line.split(" ", 3);
        switch (parts[0]) {
            case "tap":
                String target = line.substring(4).trim();
                View view = target.startsWith("\"") ? findText(target.substring(1, target.length() - 1)) : findId(target);
                if (view == null) {
                    System.out.println("no view " + target);
                } else {
                    view.performClick();
                }
                waitFor(300);
                break;
            case "type":
                View field = findId(parts[1]);
                if (field instanceof EditText) {
                    ((EditText) field).setText(parts.length > 2 ? parts[2] : "");
                } else {
                    System.out.println("no text field " + parts[1]);
                }
                waitFor(100);
                break;
            case "back":
                current().onBackPressed();
                waitFor(300);
                break;
            case "wait":
                waitFor(Long.parseLong(parts[1]));
                break;
            case "show":
                show();
                break;
            case "shot":
                shot(parts[1]);
                break;
            default:
                System.out.println("unknown step: " + line);
        }
    }

    /** Runs the app for ms of its time: the main looper, the clock, and the answers of the network. */
    private void waitFor(long ms) throws InterruptedException {
        for (long done = 0; done < ms; done += 50) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            follow();
        }
    }

    /** Starts the activities the app started, and drops the finished ones. */
    private void follow() {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = Shadows.shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                continue;
            }
            try {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                stack.add(Robolectric.buildActivity(type, next).setup());
                System.out.println("started " + type.getSimpleName());
            } catch (Exception e) {
                System.out.println("cannot start " + next + ": " + e);
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                stack.remove(i).pause().stop().destroy();
            }
        }
    }

    private Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        if (current() != null) {
            roots.add(current().getWindow().getDecorView());
        }
        return roots;
    }

    private View findId(String name) {
        Activity activity = current();
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        for (View root : roots()) {
            View view = root.findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    private View findText(String text) {
        for (View root : roots()) {
            for (View view : views(root)) {
                if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
                    View clickable = view;
                    while (!clickable.isClickable() && clickable.getParent() instanceof View) {
                        clickable = (View) clickable.getParent();
                    }
                    return clickable.isClickable() ? clickable : view;
                }
            }
        }
        return null;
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
            StringBuilder texts = new StringBuilder();
            for (View view : views(roots.get(i))) {
                if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
                    texts.append(" [").append(((TextView) view).getText()).append(']');
                }
            }
            System.out.println((i == 0 && roots.size() > 1 ? "dialog:" : "texts:") + texts);
        }
        System.out.println("last toast: " + ShadowToast.getTextOfLatestToast());
    }

    private void shot(String file) throws Exception {
        View root = roots().get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }
}

/*
 * Runs the whole app in Robolectric as a scripted session and records each screen it reaches.
 * `start` opens the launcher activity and calls `settle` and `show`, then repeats `act`, `settle`
 * and `show` for each step of app.do. Two parallel lists model the back stack. `stack` holds one
 * controller per open screen. `callers` holds, at the same index, the screen that was on top when
 * it opened. `open` pushes onto both lists. `settle` opens newly started screens, pops finished
 * ones and returns their results to the screen below. `find` and `act` always work on the top
 * screen, or on its dialog when one shows.
 */
package com.solderex.needlyadmin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The README's start (not a test: surefire's default includes don't match it). Starts the
 * replacement server on a free port (app.server points the app at it), opens the app in Robolectric at
 * the activity the manifest declares MAIN/LAUNCHER, follows the screens it opens, and prints the
 * screen that shows with its visible texts; each screen is saved as target/app-start/NN-Screen.png.
 * -Dapp.do="tap:btn_change; type:etMobileNumber=9876543210; ..." drives it: tap:<id or text>,
 * type:<id>=<text> ({code} is the one-time code the server printed last), back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Controllers in the order their screens opened; the last entry is the top screen.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Kept the same length as `stack`, so `settle` can remove both entries at one index and still
     * know which screen should get the result; null for the launcher screen.
     */
    private final List<Activity> callers = new ArrayList<>();
    private StubServer server;
    /**
     * Numbers the PNGs, so they sort in the order they were taken.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        // Server reset to its seed by `TestSupport`, so each run starts from the same data.
        server = TestSupport.server().verbose(true);
        System.out.println("Replacement server: " + System.getProperty("app.server"));
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("Launcher (from the manifest): " + launch.getComponent().getClassName());
        open(launch);
        settle();
        show();
        // With no app.do the default "" splits into one blank step, which is skipped, so only the
        // launcher screen is shown. "tap:btn_change; back" gives two steps, each trimmed.
        for (String step : System.getProperty("app.do", "").split(";")) {
            if (step.isBlank()) continue;
            System.out.println("\n> " + step.trim());
            act(step.trim());
            settle();
            show();
        }
        server.stop();
    }

    /**
     * Throws on an empty stack; `settle` refuses to return in that state.
     */
    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws ClassNotFoundException {
        // Needs an intent with an explicit component, because the class is loaded by its name.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // Read before the push, so the caller is the screen that was on top until now.
        callers.add(stack.isEmpty() ? null : top());
        stack.add(Robolectric.buildActivity(screen, intent));
        // `setup` takes the new screen through create, start and resume, so it is visible before
        // `settle` runs.
        stack.get(stack.size() - 1).setup();
    }

    /** Runs the app until its screens stop changing: replies arrive, screens open and finish. */
    private void settle() throws Exception {
        // Any change, an opened or a finished screen, resets `quietSince`. The loop therefore ends
        // only after 1500 ms in which nothing changed.
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 1500) {
            // Advances the main looper's clock by 50 ms and runs whatever falls due in that time,
            // replies posted from network threads included.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // animations run too
            // Taking the intent also removes it from the queue, so each started screen is opened
            // once.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                open(next);
                quietSince = System.currentTimeMillis();
                // Restarts the pass, so a burst of starts is opened one screen per pass before any
                // finished screen is handled.
                continue;
            }
            // Scans from the top down and removes at most one finishing screen per pass. The
            // `break` leaves the rest to later passes, so indexes never shift during the scan.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i).get();
                if (!a.isFinishing()) continue;
                Activity caller = callers.get(i);
                // Walks the finished screen's own lifecycle to its end before it leaves the model.
                stack.remove(i).pause().stop().destroy();
                callers.remove(i);
                if (caller != null && !caller.isFinishing()) {
                    try {
                        // Hands the finished screen's code and data to its caller as
                        // `onActivityResult` would. The shadow throws when the caller never
                        // started that intent for a result.
                        shadowOf(caller).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                    } catch (RuntimeException notForResult) {
                        // started without a result
                    }
                }
                quietSince = System.currentTimeMillis();
                break;
            }
            // Real time for network threads to answer between looper passes.
            Thread.sleep(20);
        }
        // `top()`, `find` and `show` all need a screen, so stopping here gives a clear message.
        if (stack.isEmpty()) throw new IllegalStateException("The app closed its last screen");
    }

    private View find(String what) {
        Activity a = top();
        // Resolves the step's word as an id name in the app's package; this gives 0 when no id has
        // that name.
        int id = a.getResources().getIdentifier(what, "id", a.getPackageName());
        View root = a.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // While a dialog shows, it takes the taps and typing, so its window becomes the root
        // searched.
        if (dialog != null && dialog.isShowing()) root = dialog.getWindow().getDecorView();
        View v = id != 0 ? root.findViewById(id) : null;
        // Falls back to visible text, so "tap:Login" works where no id "Login" exists.
        if (v == null) v = byText(root, what);
        if (v == null) throw new IllegalArgumentException("No view " + what + " on " + a.getClass().getSimpleName());
        return v;
    }

    private static View byText(View v, String text) {
        // Depth first, in child order; the label is trimmed and compared ignoring case, so "login"
        // matches "Login ". The first match wins.
        if (v instanceof TextView && text.equalsIgnoreCase(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = byText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private void act(String step) {
        if (step.equals("back")) {
            top().onBackPressed();
        } else if (step.startsWith("tap:")) {
            View v = find(step.substring(4).trim());
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
        } else if (step.startsWith("type:") && step.contains("=")) {
            // The text is what follows the first '='. For "type:etMobileNumber=9876543210", the id
            // is "etMobileNumber" and the text is "9876543210".
            String text = step.substring(step.indexOf('=') + 1).trim();
            if (text.equals("{code}")) text = server.lastCode();
            ((TextView) find(step.substring(5, step.indexOf('=')).trim())).setText(text);
        } else {
            throw new IllegalArgumentException("Unknown step " + step + " (tap:, type:, back)");
        }
    }

    private void show() throws Exception {
        Activity a = top();
        System.out.println("Screen: " + a.getClass().getSimpleName() + " (" + a.getClass().getName() + ")");
        DisplayMetrics m = a.getResources().getDisplayMetrics();
        // The PNG is the size of the emulated display.
        Bitmap bitmap = Bitmap.createBitmap(m.widthPixels, m.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        View decor = a.getWindow().getDecorView();
        // Drawing first also finishes a drawer's slide, so the texts below are those on the PNG.
        draw(decor, canvas, m.widthPixels, m.heightPixels, View.MeasureSpec.EXACTLY);
        texts(decor, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  Dialog:");
            // Half-transparent black over the screen, so the dialog stands out on the PNG.
            canvas.drawColor(0x80000000);
            // `AT_MOST` lets the dialog take its own size, and `draw` centres it.
            draw(dialog.getWindow().getDecorView(), canvas, m.widthPixels, m.heightPixels, View.MeasureSpec.AT_MOST);
            texts(dialog.getWindow().getDecorView(), "    ");
        }
        // This is the latest toast of the whole run, so it may come from an earlier step.
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) System.out.println("  Last toast: " + toast);

        File dir = new File("target/app-start");
        dir.mkdirs();
        // For example, the third PNG, taken on ActivityLogin, is "03-ActivityLogin.png".
        File png = new File(dir, String.format("%02d-%s.png", ++shots, a.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  PNG: " + png.getAbsolutePath());
    }

    /** Lays the window's view out in the screen (centred when smaller) and draws it. */
    private static void draw(View v, Canvas canvas, int width, int height, int mode) {
        // Measures and lays out the view itself before drawing, so the result does not wait for a
        // layout pass on the looper.
        v.measure(View.MeasureSpec.makeMeasureSpec(width, mode), View.MeasureSpec.makeMeasureSpec(height, mode));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        int save = canvas.save();
        // Centres the view. A 1080×1920 screen with an 800×600 dialog shifts the drawing by (140,
        // 660); a full-size window shifts by 0.
        canvas.translate((width - v.getWidth()) / 2f, (height - v.getHeight()) / 2f);
        v.draw(canvas);
        // Undoes the shift, so the dialog drawn afterwards starts from the canvas origin.
        canvas.restoreToCount(save);
    }

    private static void texts(View v, String indent) {
        // A hidden view hides its whole subtree, so none of its texts is printed.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String text = t.getText().toString().trim();
            // An empty field shows its hint in brackets, so fields that have not been filled still
            // appear.
            if (text.isEmpty() && t.getHint() != null) text = "(" + t.getHint() + ")";
            // Each character becomes '*', so "admin123" prints as "********": the length shows but
            // the content does not.
            if (t.getTransformationMethod() instanceof PasswordTransformationMethod) text = text.replaceAll(".", "*");
            if (t instanceof CompoundButton) text += ((CompoundButton) t).isChecked() ? " [x]" : " [ ]";
            String id = "";
            try {
                // Only ids above 0 are looked up, and an id with no resource name throws here.
                if (v.getId() > 0) id = v.getResources().getResourceEntryName(v.getId()) + ": ";
            } catch (RuntimeException unnamed) {
                // an id made at run time
            }
            // Views with neither text nor hint print nothing.
            if (!text.isEmpty()) System.out.println(indent + id + text);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), indent);
        }
    }
}

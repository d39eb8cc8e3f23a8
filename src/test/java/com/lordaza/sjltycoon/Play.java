/*
 * Drives the real screens from a text console. main runs the single JUnit test through JUnitCore
 * so that Robolectric can set up Android, and play keeps its own stack of activity controllers as
 * the back stack. Each input line is resolved against the top screen and the looper is drained. A
 * started Intent then pushes a new screen and a finishing one is popped. Finally the top screen's
 * named views, and any dialog it owns, are printed.
 */
package com.lordaza.sjltycoon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: runs the game under Robolectric from Activity1, as Android launches it. Each line of
 * standard input names the id of a view to tap, or "ok" for the open dialog's button; after each
 * line the current screen is printed. End of input ends the program.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

    public static void main(String[] args) {
        // The exit code is 0 when play passed and 1 when it threw or failed, so a shell can tell
        // the two apart.
        int failed = 0;
        for (Failure failure : new JUnitCore().run(Play.class).getFailures()) {
            System.out.println(failure.getTrace());
            failed++;
        }
        // Robolectric leaves threads running.
        System.exit(failed == 0 ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
        screens.push(Robolectric.buildActivity(Activity1.class).setup());
        print(screens.peek().get());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // The loop ends when readLine returns null at end of input; trimming lets a line with
        // stray spaces or a carriage return still match an id.
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            Activity top = screens.peek().get();
            AlertDialog dialog = openDialog(top);
            // getIdentifier returns 0 for a name that is not an id, and the lookup is skipped
            // then. The name ok is looked up too, so on a screen with no open dialog a view with
            // that id is tapped.
            int id = top.getResources().getIdentifier(line, "id", top.getPackageName());
            View view = id == 0 ? null : top.findViewById(id);
            if (line.equals("ok") && dialog != null) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            } else if (view == null) {
                System.out.println("no view here: " + line);
            } else {
                view.performClick();
            }
            // Idling runs posted work, such as ad callbacks and dialog dismissals, before the
            // started Intent and the finishing flag are read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next != null) {
                // The covered screen is paused and stopped, and the started class is built from
                // the same Intent so that it sees any extras.
                screens.peek().pause().stop();
                Class<? extends Activity> screen =
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screens.push(Robolectric.buildActivity(screen, next).setup());
            }
            // A finishing screen is popped only if another lies below it, so a finishing first
            // screen stays on top and is printed again.
            if (screens.peek().get().isFinishing() && screens.size() > 1) {
                screens.pop().pause().stop().destroy();
                screens.peek().restart().resume();
            }
            print(screens.peek().get());
        }
    }

    private static AlertDialog openDialog(Activity top) {
        // Only the latest dialog is considered, and it counts only while it is showing and owned
        // by the top screen, so an alert left by a covered or destroyed screen is ignored.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        Context owner = dialog.getContext();
        // A dialog's context may wrap the activity, so base contexts are unwound until the chain
        // reaches top or stops being a ContextWrapper.
        while (owner instanceof ContextWrapper && owner != top) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        return owner == top ? dialog : null;
    }

    private static void print(Activity top) {
        System.out.println("== " + top.getClass().getSimpleName());
        printViews(top, top.findViewById(android.R.id.content));
        AlertDialog dialog = openDialog(top);
        if (dialog != null) {
            System.out.println("dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
        }
    }

    private static void printViews(Activity top, View view) {
        // Only ids from the app's own package are printed, which skips framework views such as the
        // content frame itself.
        if (view.getId() != View.NO_ID
                && top.getPackageName().equals(top.getResources().getResourcePackageName(view.getId()))) {
            String name = top.getResources().getResourceEntryName(view.getId());
            if (view instanceof TextView) {
                System.out.println(name + ": " + ((TextView) view).getText() + (view.isEnabled() ? "" : " (disabled)"));
            } else if (view instanceof ImageView) {
                System.out.println(name + ": " + (((ImageView) view).getDrawable() != null ? "(image)" : "(no image)"));
            }
        }
        // Recursion enters every ViewGroup, printed or not, so named views inside unnamed layouts
        // still appear.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printViews(top, ((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

package com.lordaza.sjltycoon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests share: the game state, its save file, and a screen opened and tapped. */
class Screens {

    static gameDB app() {
        return (gameDB) RuntimeEnvironment.getApplication();
    }

    static SharedPreferences saved() {
        return app().getSharedPreferences("com.lordaza.sjltycoom.SharedPreferences", Context.MODE_PRIVATE);
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Taps a view, lets the main looper run, and returns the screen the tap started, if any. */
    static String tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

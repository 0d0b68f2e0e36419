/*
 * Launches MainActivity, drains the main looper, then prints the text of each visible TextView
 * depth-first, followed by the toolbar's menu titles; it asserts nothing, so it fails only on an
 * exception.
 */
package brabetro.androidmusic.leisurestream;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import brabetro.androidmusic.leisurestream.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its launcher does and prints what the screen shows (left out of the test run;
 * README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        print(activity.getWindow().getDecorView());
        Menu menu = ((Toolbar) activity.findViewById(R.id.setting_toolbar)).getMenu();
        for (int i = 0; i < menu.size(); i++) System.out.println("[menu] " + menu.getItem(i).getTitle());
    }

    private static void print(View view) {
        // A view that is not VISIBLE returns at once, so children of an INVISIBLE or GONE group
        // are never printed, even if they are visible themselves.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}

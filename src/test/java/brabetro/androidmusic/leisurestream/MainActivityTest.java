/*
 * Starts MainActivity under Robolectric and checks the Recently played row's label. It then clicks
 * three menu items and reads the intent each one starts: genres and top pass a "type_name" extra,
 * and about opens AboutusActivity.
 */
package brabetro.androidmusic.leisurestream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import brabetro.androidmusic.leisurestream.activity.AboutusActivity;
import brabetro.androidmusic.leisurestream.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheLibraryAndTheMenuOpensScreens() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewGroup recently = activity.findViewById(R.id.rl_recently);
        // The label is the row's first child view.
        assertEquals("Recently played", ((TextView) recently.getChildAt(0)).getText().toString());

        // Each click is checked right after it, so the intent read is the one that click started.
        shadowOf(activity).clickMenuItem(R.id.action_genres);
        assertEquals("Genres", shadowOf(activity).getNextStartedActivity().getStringExtra("type_name"));
        shadowOf(activity).clickMenuItem(R.id.action_top);
        assertEquals("Top World", shadowOf(activity).getNextStartedActivity().getStringExtra("type_name"));
        shadowOf(activity).clickMenuItem(R.id.action_about);
        assertEquals(AboutusActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Builds the launcher screen: a toolbar titled with the app name over a frame that holds
 * MyFragment, plus an options menu. Menu taps either start another activity or show the sleep or
 * rate dialog through the support fragment manager. GenresAllActivity gets a type_name extra that
 * picks which list it shows. Any item this class does not match goes to BaseActivity, which closes
 * the screen on the Up arrow.
 */
package brabetro.androidmusic.leisurestream.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import brabetro.androidmusic.leisurestream.R;
import brabetro.androidmusic.leisurestream.dialog.RateDialog;
import brabetro.androidmusic.leisurestream.dialog.SleepDialog;
import brabetro.androidmusic.leisurestream.fragment.MyFragment;

/**
 * The launcher: the library screen, and a menu for the screens that nothing else opens.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel);
        Toolbar toolbar = findViewById(R.id.setting_toolbar);
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);
        // After a configuration change or a process restore, the fragment manager brings back the
        // old fragment by itself. Adding only when the frame is empty keeps a second MyFragment
        // from being stacked on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.frame_layout) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, MyFragment.newInstance()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        // Returning true marks the tap as consumed, so only ids that no case matches reach the
        // superclass.
        switch (menuItem.getItemId()) {
            case R.id.action_genres:
                startActivity(new Intent(this, GenresAllActivity.class).putExtra("type_name", "Genres"));
                return true;
            case R.id.action_top:
                startActivity(new Intent(this, GenresAllActivity.class).putExtra("type_name", "Top World"));
                return true;
            case R.id.action_sleep:
                new SleepDialog().show(getSupportFragmentManager(), "sleep");
                return true;
            case R.id.action_rate:
                new RateDialog().show(getSupportFragmentManager(), "rate");
                return true;
            case R.id.action_about:
                startActivity(new Intent(this, AboutusActivity.class));
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

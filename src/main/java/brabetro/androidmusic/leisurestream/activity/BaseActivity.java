package brabetro.androidmusic.leisurestream.activity;

import android.view.MenuItem;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import brabetro.androidmusic.leisurestream.R;

/**
 * Every screen's base: the Up arrow closes it.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Shows a list screen: a Toolbar with this title and the Up arrow over a list, which it returns.
     */
    protected ListView setListContentView(int title) {
        setContentView(R.layout.activity_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        return findViewById(R.id.list);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

/*
 * Shows an about screen. It binds its views with ButterKnife, installs the toolbar as the action
 * bar with a back arrow, and writes the app version, prefixed with "V", into the version label.
 * Pressing up closes the screen.
 */
package brabetro.androidmusic.leisurestream.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import brabetro.androidmusic.leisurestream.R;
import brabetro.androidmusic.leisurestream.util.Utils;

public class AboutusActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mAboutToolbar;
    @BindView(R.id.version)
    TextView mVersion;

    @BindView(R.id.ll_progress)
    LinearLayout mLlProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        // Binding must come after setContentView, because it looks up the annotated views in the
        // inflated layout.
        ButterKnife.bind(this);

        mAboutToolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(mAboutToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // If Utils.getVersion returns "1.2", the label reads "V1.2".
        mVersion.setText("V"+Utils.getVersion(this));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

/*
 * Lists the regular files in the app's external Downloads folder, sorted by path, and plays a
 * tapped file with a single MediaPlayer. Each new play releases the previous player first, and
 * onDestroy releases the last one.
 */
package brabetro.androidmusic.leisurestream.download;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import brabetro.androidmusic.leisurestream.R;
import brabetro.androidmusic.leisurestream.activity.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The files in the app's downloads folder; tapping one plays it.
 */
public class DownloadActivity extends BaseActivity {
    MediaPlayer mMediaPlayer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = setListContentView(R.string.downloads);
        // listFiles returns null when the folder cannot be read, which leaves the list empty.
        File[] found = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).listFiles();
        final List<File> files = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (found != null) {
            // File compares by abstract pathname, so entries sort lexicographically by path.
            Arrays.sort(found);
            for (File file : found) {
                // Subfolders are skipped. files and names grow together, so a row position indexes
                // files directly.
                if (!file.isFile()) continue;
                files.add(file);
                names.add(file.getName());
            }
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                play(files.get(position));
            }
        });
    }

    private void play(File file) {
        // Releasing first stops any song already playing, so only one plays at a time.
        if (mMediaPlayer != null) mMediaPlayer.release();
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(file.getPath());
            // prepare is synchronous: it blocks until the file is ready, and an unreadable file
            // throws IOException, which shows a toast.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (IOException e) {
            Toast.makeText(this, R.string.play_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        if (mMediaPlayer != null) mMediaPlayer.release();
        super.onDestroy();
    }
}

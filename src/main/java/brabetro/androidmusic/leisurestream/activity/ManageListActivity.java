/*
 * Lists the folders returned by DBHelper.getFoldersToManage by name and deletes one after a
 * confirm dialog. That query leaves out History and favorites, so they never appear here and
 * cannot be deleted from this screen. After a delete, loadFolders runs again and rebuilds the
 * adapter from a fresh query rather than removing one row in place.
 */
package brabetro.androidmusic.leisurestream.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import brabetro.androidmusic.leisurestream.R;
import brabetro.androidmusic.leisurestream.database.local.DBHelper;
import brabetro.androidmusic.leisurestream.database.local.bean.Folder;

import java.util.ArrayList;
import java.util.List;

/**
 * Edit folders: tapping a folder asks, then deletes it with its songs.
 */
public class ManageListActivity extends BaseActivity {
    ListView mListView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mListView = setListContentView(R.string.edit);
        loadFolders();
    }

    /**
     * The names list is built in the same order as folders, so a row's position indexes straight
     * into folders in the click handler. Each reload replaces both the adapter and the click
     * listener.
     */
    private void loadFolders() {
        final List<Folder> folders = DBHelper.getFoldersToManage();
        List<String> names = new ArrayList<>();
        for (Folder folder : folders) names.add(folder.getFolder_name());
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final Folder folder = folders.get(position);
                new AlertDialog.Builder(ManageListActivity.this)
                        .setMessage(getString(R.string.delete_folder, folder.getFolder_name()))
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // deleteFolder removes the folder's songs before its own row, and
                                // reloading afterwards keeps the list in step with the table.
                                DBHelper.deleteFolder(folder);
                                loadFolders();
                            }
                        }).show();
            }
        });
    }
}

/*
 * Shows a song's action sheet as a DialogFragment built from the arguments that newInstance sets:
 * the song, whether the delete row shows, and the folder the song is in. Play now starts YTService
 * with the song. Delete removes the song from that folder and tells a parent fragment that
 * implements Listener. Add opens a picker of favorites plus user folders and stores the song in
 * the chosen one. Each action dismisses the sheet afterwards.
 */
package brabetro.androidmusic.leisurestream.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import brabetro.androidmusic.leisurestream.R;
import brabetro.androidmusic.leisurestream.database.local.DBHelper;
import brabetro.androidmusic.leisurestream.database.local.bean.Folder;
import brabetro.androidmusic.leisurestream.module.MusicBean;
import brabetro.androidmusic.leisurestream.player.YTService;

import java.util.ArrayList;
import java.util.List;

/**
 * A song's "more" options: play now, delete from the folder it is shown in (only with showDelete),
 * and add to the favorites or a user folder.
 */
public class BottomPlayMoreDialog extends DialogFragment {
    private static final String ARG_MUSIC = "music";
    private static final String ARG_SHOW_DELETE = "show_delete";
    private static final String ARG_FOLDER = "folder";

    LinearLayout mLlPlayNow;
    LinearLayout mLlDelete;
    LinearLayout mLlAddPlaylist;
    Unbinder unbinder;
    MusicBean mMusicBean;
    Folder mFolder;

    /**
     * The parent fragment hears of a delete through this.
     */
    public interface Listener {
        void onDeleteSuccess();
    }

    /**
     * The values go into arguments rather than fields so they survive recreation. folder may be
     * null when showDelete is false, because only the delete action reads it.
     */
    public static BottomPlayMoreDialog newInstance(MusicBean bean, boolean showDelete, Folder folder) {
        BottomPlayMoreDialog dialog = new BottomPlayMoreDialog();
        Bundle args = new Bundle();
        args.putParcelable(ARG_MUSIC, bean);
        args.putBoolean(ARG_SHOW_DELETE, showDelete);
        args.putParcelable(ARG_FOLDER, folder);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here; a recreated dialog reads them again from the restored arguments.
        mMusicBean = getArguments().getParcelable(ARG_MUSIC);
        mFolder = getArguments().getParcelable(ARG_FOLDER);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bottom_play_more, container, false);
        unbinder = ButterKnife.bind(this, view);
        mLlDelete.setVisibility(getArguments().getBoolean(ARG_SHOW_DELETE) ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView, because the view is gone while the
        // fragment object may live on.
        unbinder.unbind();
    }

    void onMLlPlayNowClicked() {
        YTService.start(getActivity(), mMusicBean);
        dismiss();
    }

    void onMLlDeleteClicked() {
        DBHelper.deleteVideo(mFolder, mMusicBean);
        // Only a parent fragment that implements Listener is told. When the sheet is shown from an
        // activity, the delete still happens but no list is refreshed.
        if (getParentFragment() instanceof Listener) {
            ((Listener) getParentFragment()).onDeleteSuccess();
        }
        dismiss();
    }

    void onMLlAddPlaylistClicked() {
        // Favorites always comes first and is created if missing. Saved playlists and artists are
        // left out, because only folder_type FOLDER_TYPE_USER passes the check.
        final List<Folder> folders = new ArrayList<>();
        folders.add(DBHelper.getFavoriteFolder());
        for (Folder folder : DBHelper.getFoldersToManage()) {
            if ("FOLDER_TYPE_USER".equals(folder.getFolder_type())) folders.add(folder);
        }
        String[] names = new String[folders.size()];
        for (int i = 0; i < names.length; i++) names[i] = folders.get(i).getFolder_name();
        // The chosen index maps straight back into folders, since names is filled in the same
        // order.
        final MusicBean bean = mMusicBean;
        // The picker is built on the activity rather than on this fragment, so dismissing the
        // sheet below does not take the picker with it.
        new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.add_to_playlist)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DBHelper.addVideoToFolder(folders.get(which), bean);
                    }
                }).show();
        dismiss();
    }
}

/*
 * Lists the songs of one folder passed in through the arguments Bundle and plays them through
 * QueueLab and YTService. newInstance stores the list and folder, onCreate reads them back, and
 * onCreateView binds the views and builds the adapter. Tapping a row's more button opens
 * BottomPlayMoreDialog as a child and records that row's index, which onDeleteSuccess later uses
 * to drop the row.
 */
package brabetro.androidmusic.leisurestream.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import brabetro.androidmusic.leisurestream.R;
import brabetro.androidmusic.leisurestream.adapter.FolderListAdapter;
import brabetro.androidmusic.leisurestream.adapter.IVideoItemListener;
import brabetro.androidmusic.leisurestream.database.local.DBHelper;
import brabetro.androidmusic.leisurestream.database.local.bean.Folder;
import brabetro.androidmusic.leisurestream.dialog.BottomPlayMoreDialog;
import brabetro.androidmusic.leisurestream.module.MusicBean;
import brabetro.androidmusic.leisurestream.player.QueueLab;
import brabetro.androidmusic.leisurestream.player.YTService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows the songs of one Folder. It receives delete results from the BottomPlayMoreDialog it opens
 * as a child.
 */
public class FolderListFragment extends Fragment implements BottomPlayMoreDialog.Listener {

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;

    Unbinder unbinder;

    List<MusicBean> mDataList;

    Folder mFolder;

    FolderListAdapter mFolderListAdapter;

    public static FolderListFragment newInstance(ArrayList<MusicBean> list, Folder folder) {

        FolderListFragment fragment = new FolderListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_LIST, list);
        args.putParcelable(ARG_FOLDER, folder);
        fragment.setArguments(args);
        return fragment;
    }

    private static final String ARG_LIST = "param1";
    private static final String ARG_FOLDER = "param2";

    public FolderListFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // These keys match the ones newInstance writes; with no arguments both fields stay
            // null and initRecyclerView builds nothing.
            mDataList = getArguments().getParcelableArrayList(ARG_LIST);
            mFolder = getArguments().getParcelable(ARG_FOLDER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_folder_list, container, false);
        unbinder = ButterKnife.bind(this,view);

        initRecyclerView();
        return view;
    }

    /**
     * Index in mDataList of the song whose more menu was opened last; onDeleteSuccess removes this
     * position, so it must be set before the dialog reports a delete.
     */
    int mDeletePosition;

    public void initRecyclerView(){
        // An empty or missing list leaves mFolderListAdapter null, which is why onDeleteSuccess
        // and cleanAllItem check it before use.
        if(mDataList == null || mDataList.size() == 0) return;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvContent.setLayoutManager(linearLayoutManager);
        mFolderListAdapter = new FolderListAdapter(getContext(),mDataList,mRvContent,new IVideoItemListener() {
            @Override
            public void onItemClick(MusicBean bean) {
                // The whole folder goes into the queue with the tapped song as the starting item,
                // so playback can continue through the rest of the folder.
                QueueLab.getQueueLab().addMusicListToQueue(mDataList,bean);
                YTService.start(getActivity(), bean);
            }

            @Override
            public void onMoreItemClick(MusicBean bean) {
                BottomPlayMoreDialog dialog = BottomPlayMoreDialog.newInstance(bean,true,mFolder);
                dialog.show(getChildFragmentManager(),"dialog");
                // indexOf returns the first element equal to bean, so when a song appears twice
                // the first matching row is the one recorded.
                mDeletePosition = mDataList.indexOf(bean);
            }
        });
        mRvContent.setAdapter(mFolderListAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDeleteSuccess() {
        if(mFolderListAdapter != null){
            mDataList.remove(mDeletePosition);
            mFolderListAdapter.removeItem(mDeletePosition);
        }
    }

    public void playAllMusicOrder(){
        if(mDataList == null || mDataList.size() == 0) return;
        QueueLab.getQueueLab().clearQueues();
        // The full range, for example 0 to 3 for three songs, gives a view over all of mDataList;
        // its first element is both the queue's starting item and the song handed to the service.
        List<MusicBean> subList = mDataList.subList(0, mDataList.size());
        QueueLab.getQueueLab().addMusicListToQueue(subList,subList.get(0));
        YTService.start(getActivity(),subList.get(0));
    }

    public void cleanAllItem(){
        // The folder's rows are deleted from the database first, then the adapter is emptied if
        // one was built.
        DBHelper.deleteAllVideo(mFolder);
        if(mFolderListAdapter != null) mFolderListAdapter.removeAllItem();
    }

    public void playAllMusicShuffle(){
        if(mDataList == null || mDataList.size() == 0) return;
        QueueLab.getQueueLab().clearQueues();
        List<MusicBean> subList = mDataList.subList(0, mDataList.size());
        // subList returns a view, so shuffling it also reorders mDataList; with songs A, B, C the
        // result might be C, A, B, and playback then starts at C.
        Collections.shuffle(subList);

        QueueLab.getQueueLab().addMusicListToQueue(subList,subList.get(0));
        YTService.start(getActivity(), subList.get(0));
    }

}

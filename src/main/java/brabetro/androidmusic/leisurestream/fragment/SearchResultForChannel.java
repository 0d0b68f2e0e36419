/*
 * Loads a list of songs from Firestore and shows them with FolderListAdapter. The two arguments
 * name a document and a subcollection under one fixed root collection: channel_video with a
 * channel or artist id, or playlist_video with a playlist id. When the query succeeds, the
 * documents are mapped to MusicBean and a new adapter is set. Tapping a row queues the whole list
 * and starts playback, and the more button opens BottomPlayMoreDialog without a delete option.
 */
package brabetro.androidmusic.leisurestream.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import brabetro.androidmusic.leisurestream.R;
import brabetro.androidmusic.leisurestream.adapter.FolderListAdapter;
import brabetro.androidmusic.leisurestream.adapter.IVideoItemListener;
import brabetro.androidmusic.leisurestream.dialog.BottomPlayMoreDialog;
import brabetro.androidmusic.leisurestream.module.MusicBean;
import brabetro.androidmusic.leisurestream.player.QueueLab;
import brabetro.androidmusic.leisurestream.player.YTService;

import java.util.ArrayList;
import java.util.List;

/**
 * The songs of a channel or an artist (channel_video/id) or of a playlist (playlist_video/id) from
 * Firestore; a tap plays, "more" offers play now and add to a folder.
 */
public class SearchResultForChannel extends Fragment {
    private static final String ARG_COLLECTION = "collection";
    private static final String ARG_ID = "id";
    RecyclerView mRvContent;
    List<MusicBean> mDataList = new ArrayList<>();

    /**
     * The one-argument form covers the channel case.
     */
    public static SearchResultForChannel newInstance(String channelId) {
        return newInstance("channel_video", channelId);
    }

    /**
     * The values go into arguments so they survive recreation, and loadData reads them each time
     * the view is built.
     */
    public static SearchResultForChannel newInstance(String collection, String id) {
        SearchResultForChannel fragment = new SearchResultForChannel();
        Bundle args = new Bundle();
        args.putString(ARG_COLLECTION, collection);
        args.putString(ARG_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_folder_list, container, false);
        mRvContent = view.findViewById(R.id.rv_content);
        mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // Runs on every view creation, so returning from the back stack fetches the list again.
        loadData();
        return view;
    }

    private void loadData() {
        FirebaseFirestore.getInstance().collection("music_db_201905")
                .document(getArguments().getString(ARG_COLLECTION))
                .collection(getArguments().getString(ARG_ID))
                .get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        // The callback can arrive after the fragment has left its activity, when
                        // getContext would be null, so such results are dropped.
                        if (!isAdded()) return;
                        // Clearing first keeps a repeated load from doubling the list.
                        mDataList.clear();
                        for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots.getDocuments()) {
                            // toObject fills MusicBean's properties by matching the document's
                            // field names.
                            mDataList.add(documentSnapshot.toObject(MusicBean.class));
                        }
                        // The adapter copies mDataList, so rows already shown stay fixed even if a
                        // later load clears mDataList.
                        mRvContent.setAdapter(new FolderListAdapter(getContext(), mDataList, mRvContent, new IVideoItemListener() {
                            @Override
                            public void onItemClick(MusicBean bean) {
                                // The queue receives the full list together with the tapped song
                                // before the service starts.
                                QueueLab.getQueueLab().addMusicListToQueue(mDataList, bean);
                                YTService.start(getActivity(), bean);
                            }

                            @Override
                            public void onMoreItemClick(MusicBean bean) {
                                // false hides the delete row, and null stands for no folder, since
                                // these songs are not stored locally.
                                BottomPlayMoreDialog.newInstance(bean, false, null).show(getChildFragmentManager(), "dialog");
                            }
                        }));
                    }
                });
    }
}

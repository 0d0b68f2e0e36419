/*
 * Shows a grid of playlists read from Firestore, either genres or per-country top lists depending
 * on the "type_name" extra. onCreate sets the title and opens Firebase Storage. loadData queries
 * up to 100 playlist documents ordered by title into mPlaylistBeanList, then initRecyclerView
 * picks a layout and adapter. On an empty result or a failure, handleError swaps the spinner for
 * an error panel whose retry button calls loadData again. type_name steers the query, the column
 * count, the item layout and how titles are shown, so these branches must stay in step. Tapping an
 * item opens TopListActivity for that playlist and may show an interstitial.
 */
package brabetro.androidmusic.leisurestream.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import brabetro.androidmusic.leisurestream.R;
import brabetro.androidmusic.leisurestream.admediation.AdmobInterstitialSingleton;
import brabetro.androidmusic.leisurestream.module.PlaylistBean;
import brabetro.androidmusic.leisurestream.mopub.AdUtil;
import brabetro.androidmusic.leisurestream.util.CountryUtil;
import brabetro.androidmusic.leisurestream.util.ImageUtil;
import brabetro.androidmusic.leisurestream.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GenresAllActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.network_error)
    ImageView mNetworkError;
    @BindView(R.id.error_text)
    TextView mTextError;
    @BindView(R.id.btn_retry)
    Button mBtnRetry;
    @BindView(R.id.network_error_ll)
    LinearLayout mNetworkErrorLl;
    private FirebaseStorage storage;
    private StorageReference storageRef;
    /**
     * Filled by loadData's success callback and read by the adapter by position. The adapter is
     * created only after the list is filled.
     */
    private List<PlaylistBean> mPlaylistBeanList = new ArrayList<>();
    /**
     * The code branches on "Genres" and "Top World". The same string is checked in the query, the
     * layout manager, the item layout and the title code.
     */
    String type_name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genres_all);
        ButterKnife.bind(this);
        type_name = getIntent().getStringExtra("type_name");
        // Any type_name other than "Genres" keeps the "Top Charts" title, including "Top World".
        String title = "Top Charts";
        if (type_name.equals("Genres")) {
            title = "Genres";
        }
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolBar.setNavigationIcon(R.drawable.ic_back);
        getSupportActionBar().setTitle(title);
        storage = FirebaseStorage.getInstance();
        // The root reference the item holders use to build image paths for plain file names.
        storageRef = storage.getReference();
        loadData();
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

    private void loadData() {
        FirebaseFirestore mDB = FirebaseFirestore.getInstance();
        CollectionReference mCollectionReference = null;
        if (type_name.equals("Genres")) {
            mCollectionReference = mDB.collection("music_db_201905").document("genres").collection("playlist_list");
        } else if (type_name.equals("Top World")) {
            mCollectionReference = mDB.collection("music_db_201905").document("country_topvideo").collection("playlist_list");
        }

        // Firestore caps the result at 100 documents and sorts them ascending by the title field,
        // so the list shows in that order.
        mCollectionReference.limit(100).orderBy("title").get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                // An empty collection is shown the same way as a failed request.
                if (queryDocumentSnapshots.getDocuments().size() == 0) {
                    handleError();
                } else {
                    for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots.getDocuments()) {
                        // Each document is mapped onto a PlaylistBean by field name.
                        PlaylistBean mPlaylistBean = documentSnapshot.toObject(PlaylistBean.class);
                        mPlaylistBeanList.add(mPlaylistBean);
                    }
                    mProgressBar.setVisibility(View.GONE);
                    // The adapter is set up only after the whole list is in place, so the first
                    // layout already sees every item.
                    initRecyclerView();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                handleError();
            }
        });
    }

    /**
     * Chooses the layout from type_name: 3 columns for Genres, 2 for Top World, and a vertical
     * list otherwise. GridLayoutManager extends LinearLayoutManager, so one variable can hold all
     * three.
     */
    private void initRecyclerView() {

        LinearLayoutManager linearLayoutManager;

        if (type_name.equals("Genres")) {
            linearLayoutManager = new GridLayoutManager(this, 3);
            // The column count passed to the decoration must match the grid's span count, here 3.
            mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, getResources().
                    getDimensionPixelOffset(R.dimen.dp_5), true));
        } else if (type_name.equals("Top World")) {
            linearLayoutManager = new GridLayoutManager(this, 2);
            mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, getResources().
                    getDimensionPixelOffset(R.dimen.dp_5), true));
        } else {
            linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        }

        GenresItemAdapter mGenresItemAdapter = new GenresItemAdapter();
        mRecyclerView.setAdapter(mGenresItemAdapter);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    private void handleError() {
        mProgressBar.setVisibility(View.GONE);
        mNetworkErrorLl.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the spinner, hides the error panel, then repeats the query.
     */
    @OnClick(R.id.btn_retry)
    public void onViewClicked() {
        mProgressBar.setVisibility(View.VISIBLE);
        mNetworkErrorLl.setVisibility(View.GONE);
        loadData();
    }

    private class GenresItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View v;
            // Picks the item layout with the same type_name branches as initRecyclerView.
            if (type_name.equals("Genres")) {
                v = LayoutInflater.from(GenresAllActivity.this).inflate(R.layout.item_genres_thumb, viewGroup, false);
            } else if (type_name.equals("Top World")) {
                v = LayoutInflater.from(GenresAllActivity.this).inflate(R.layout.item_playlist_top_all, viewGroup, false);

            } else {
                v = LayoutInflater.from(GenresAllActivity.this).inflate(R.layout.item_playlist_album, viewGroup, false);
            }
            return new GenresItemHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            // Every holder created above is a GenresItemHolder, so this instanceof check always
            // passes.
            if (viewHolder instanceof GenresItemHolder) {
                PlaylistBean mPlaylistBean = mPlaylistBeanList.get(i);
                ((GenresItemHolder) viewHolder).bindData(mPlaylistBean);
            }
        }

        @Override
        public int getItemCount() {
            return mPlaylistBeanList.size();
        }

        private class GenresItemHolder extends RecyclerView.ViewHolder {
            View root;
            ImageView cover;
            TextView type_iv;
            /**
             * Set in bindData and read by the click listener. After recycling, a tap therefore
             * opens whichever playlist the holder currently shows.
             */
            PlaylistBean mPlaylistBean;

            public GenresItemHolder(View itemView) {
                super(itemView);
                root = itemView.findViewById(R.id.container);
                cover = itemView.findViewById(R.id.cover);
                type_iv = itemView.findViewById(R.id.type_iv);
                // The listener is attached once per holder, not once per bind; it reads
                // mPlaylistBean at click time.
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TopListActivity.actionStart(GenresAllActivity.this, mPlaylistBean);
                        // The playlist screen starts first. When AdUtil.getRandomBoolean(50)
                        // returns true, the shared interstitial is also asked to show.
                        if (AdUtil.getRandomBoolean(50)) {
                            AdmobInterstitialSingleton.getInstance(GenresAllActivity.this).showInterstitial();
                        }
                    }
                });
            }

            public void bindData(PlaylistBean playlistBean) {
                mPlaylistBean = playlistBean;
                String fileName = playlistBean.getThumbnail();
                // Thumbnails containing "http" load straight from that URL. A plain name goes
                // through Storage instead; for example, "rock.png" becomes the path
                // music/utunes_image/rock.webp.
                if (fileName.contains("http")) {
                    ImageUtil.loadImage(getApplicationContext(), fileName, cover);
                } else {
                    // Plain file names point to webp images in Firebase Storage
                    String imageName = fileName.replace(".png", ".webp");
                    StorageReference imgStorage = storageRef.child("music/utunes_image/" + imageName);
                    ImageUtil.loadImage(getApplicationContext(), imgStorage, cover);
                }

                String playlistTitle = playlistBean.getTitle();
                // Top World titles are country codes turned into names through CountryUtil. When
                // no name comes back, the raw title stays, and an unmatched "GLOBAL" is shown as
                // "Global".
                if (type_name.equals("Top World")) {
                    playlistTitle = CountryUtil.getCountryNameByCode(playlistTitle);
                    if (TextUtils.isEmpty(playlistTitle)) {
                        playlistTitle = playlistBean.getTitle();
                    }
                    if (playlistTitle.equals("GLOBAL")) {
                        playlistTitle = "Global";
                    }
                }

                type_iv.setText(playlistTitle);
            }
        }
    }
}

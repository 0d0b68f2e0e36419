/*
 * Adapts a list of MusicBean songs to a RecyclerView. Row taps and more-button taps go to an
 * IVideoItemListener along with the song bound to that row. The list is copied on construction, so
 * removeItem and removeAllItem change only the adapter's copy and leave the caller's list
 * untouched.
 */
package brabetro.androidmusic.leisurestream.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import brabetro.androidmusic.leisurestream.R;
import brabetro.androidmusic.leisurestream.module.MusicBean;
import brabetro.androidmusic.leisurestream.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A row per song: thumbnail, title and a "more" button. It keeps its own copy of the list.
 */
public class FolderListAdapter extends RecyclerView.Adapter<FolderListAdapter.SongHolder> {
    private final Context mContext;
    private final List<MusicBean> mList;
    private final IVideoItemListener mListener;

    public FolderListAdapter(Context context, List<MusicBean> list, RecyclerView recyclerView, IVideoItemListener listener) {
        mContext = context;
        // Because of this copy, later changes to the caller's list, such as a reload that clears
        // and refills it, do not reach rows already shown.
        mList = new ArrayList<>(list);
        mListener = listener;
    }

    @NonNull
    @Override
    public SongHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SongHolder(LayoutInflater.from(mContext).inflate(R.layout.item_playlist_album, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SongHolder holder, int position) {
        final MusicBean bean = mList.get(position);
        holder.mTitle.setText(bean.getTitle());
        ImageUtil.loadImage(mContext, bean.getThumbnail(), holder.mCover);
        // Both listeners are rebound on every bind because a recycled holder may last have shown
        // another song.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(bean);
            }
        });
        holder.mMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onMoreItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * position must lie in 0..size-1, or List.remove throws. notifyItemRemoved lets the view
     * animate just that row away and shift the rows below it; for example, removing 1 of 3 moves
     * the old row 2 to position 1.
     */
    public void removeItem(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Clearing everything leaves no single range to report, so the whole data set is marked
     * changed.
     */
    public void removeAllItem() {
        mList.clear();
        notifyDataSetChanged();
    }

    static class SongHolder extends RecyclerView.ViewHolder {
        ImageView mCover;
        TextView mTitle;
        View mMore;

        SongHolder(View itemView) {
            super(itemView);
            mCover = itemView.findViewById(R.id.cover);
            mTitle = itemView.findViewById(R.id.type_iv);
            mMore = itemView.findViewById(R.id.more);
        }
    }
}

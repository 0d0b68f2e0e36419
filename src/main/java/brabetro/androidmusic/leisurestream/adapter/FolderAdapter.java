/*
 * Adapts a list of Folder rows to a RecyclerView, one row per folder showing its name. A row tap
 * is reported to the IFolderListener with that row's Folder. It reuses the song row layout and
 * hides that layout's more button.
 */
package brabetro.androidmusic.leisurestream.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import brabetro.androidmusic.leisurestream.R;
import brabetro.androidmusic.leisurestream.database.local.bean.Folder;

import java.util.List;

/**
 * A row per folder, showing its name.
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderHolder> {
    private final Context mContext;
    private final List<Folder> mFolderList;
    private final IFolderListener mListener;

    public interface IFolderListener {
        void onFolderItemClick(Folder folder);
    }

    public FolderAdapter(Context context, List<Folder> folderList, RecyclerView recyclerView, IFolderListener listener) {
        mContext = context;
        // The list is kept by reference, so a caller that changes it must notify this adapter
        // itself.
        mFolderList = folderList;
        mListener = listener;
    }

    @NonNull
    @Override
    public FolderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FolderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_playlist_album, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FolderHolder holder, int position) {
        final Folder folder = mFolderList.get(position);
        holder.mName.setText(folder.getFolder_name());
        // Holders are recycled, so the listener is set on every bind to capture the folder now at
        // this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onFolderItemClick(folder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFolderList.size();
    }

    static class FolderHolder extends RecyclerView.ViewHolder {
        TextView mName;

        FolderHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.type_iv);
            // The shared layout carries a more button used for songs, and folder rows have no such
            // menu, so the button is hidden once per holder.
            itemView.findViewById(R.id.more).setVisibility(View.GONE);
        }
    }
}

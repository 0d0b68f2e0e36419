package brabetro.androidmusic.leisurestream.adapter;

import brabetro.androidmusic.leisurestream.module.MusicBean;

/**
 * A tap on a song row, or on its "more" button.
 */
public interface IVideoItemListener {
    void onItemClick(MusicBean bean);

    void onMoreItemClick(MusicBean bean);
}

package brabetro.androidmusic.leisurestream.player;

import brabetro.androidmusic.leisurestream.module.MusicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The play queue and its current song.
 */
public class QueueLab {
    private static final QueueLab sQueueLab = new QueueLab();
    private final List<MusicBean> mQueue = new ArrayList<>();
    private int mCurrent = -1;

    public static QueueLab getQueueLab() {
        return sQueueLab;
    }

    /**
     * Appends the list and makes start, one of its songs, the current song.
     */
    public synchronized void addMusicListToQueue(List<MusicBean> list, MusicBean start) {
        int offset = mQueue.size();
        mQueue.addAll(list);
        mCurrent = offset + Math.max(0, list.indexOf(start));
    }

    public synchronized void clearQueues() {
        mQueue.clear();
        mCurrent = -1;
    }

    public synchronized MusicBean getCurrentMusic() {
        return mCurrent < 0 ? null : mQueue.get(mCurrent);
    }

    /**
     * Makes the song current: kept where it already is current, else its last place in the queue,
     * else it is appended.
     */
    public synchronized void setCurrentMusic(MusicBean bean) {
        MusicBean current = getCurrentMusic();
        if (current != null && current.getId().equals(bean.getId())) return;
        for (mCurrent = mQueue.size() - 1; mCurrent >= 0; mCurrent--) {
            if (mQueue.get(mCurrent).getId().equals(bean.getId())) return;
        }
        mQueue.add(bean);
        mCurrent = mQueue.size() - 1;
    }

    /**
     * Moves on to the next song and returns it, or null after the last one.
     */
    public synchronized MusicBean next() {
        if (mCurrent + 1 >= mQueue.size()) return null;
        return mQueue.get(++mCurrent);
    }
}

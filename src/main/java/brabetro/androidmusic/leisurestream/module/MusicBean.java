/*
 * Carries a song's id, title and thumbnail. It is built empty, filled through setters and passed
 * between components as a Parcelable. YTService receives it as its "music" Intent extra, and
 * QueueLab tells songs apart by getId.
 */
package brabetro.androidmusic.leisurestream.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A song: its YouTube video id, title and thumbnail address.
 */
public class MusicBean implements Parcelable {
    private String id;
    private String title;
    private String thumbnail;

    public MusicBean() {
    }

    /**
     * Reads the three strings in the order writeToParcel writes them, so the two methods must
     * change together.
     */
    protected MusicBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        thumbnail = in.readString();
    }

    public static final Creator<MusicBean> CREATOR = new Creator<MusicBean>() {
        @Override
        public MusicBean createFromParcel(Parcel in) {
            return new MusicBean(in);
        }

        @Override
        public MusicBean[] newArray(int size) {
            return new MusicBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(thumbnail);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    /**
     * QueueLab matches songs by calling equals on this id, so a song handed to the queue needs a
     * non-null id.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}

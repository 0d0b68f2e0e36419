/*
 * Holds a playlist's id, title and thumbnail and passes them between Android components as a
 * Parcelable. There are no setters, so only the Parcel constructor fills the fields; an object
 * made with the no-argument constructor returns null from every getter.
 */
package brabetro.androidmusic.leisurestream.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A playlist: its id, title and thumbnail (an address or a Storage file name).
 */
public class PlaylistBean implements Parcelable {
    private String id;
    private String title;
    private String thumbnail;

    public PlaylistBean() {
    }

    /**
     * Reads id, title and thumbnail in the same order writeToParcel writes them; if the orders
     * differ, the fields are silently swapped.
     */
    protected PlaylistBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        thumbnail = in.readString();
    }

    public static final Creator<PlaylistBean> CREATOR = new Creator<PlaylistBean>() {
        @Override
        public PlaylistBean createFromParcel(Parcel in) {
            return new PlaylistBean(in);
        }

        @Override
        public PlaylistBean[] newArray(int size) {
            return new PlaylistBean[size];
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

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}

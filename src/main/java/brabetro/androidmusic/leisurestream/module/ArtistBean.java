/*
 * Carries an artist's id, title and thumbnail strings. They are filled in through the no-argument
 * constructor and the setters, and sent between Android components as a Parcelable that writes and
 * reads the three strings in one fixed order.
 */
package brabetro.androidmusic.leisurestream.module;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An artist: its channel id, name and thumbnail.
 */
public class ArtistBean implements Parcelable {
    private String id;
    private String title;
    private String thumbnail;

    public ArtistBean() {
    }

    /**
     * Reads id, title and thumbnail in the order writeToParcel writes them, so a new field must be
     * added at the same place in both methods.
     */
    protected ArtistBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        thumbnail = in.readString();
    }

    /**
     * Android uses this to rebuild ArtistBean objects and arrays from a Parcel.
     */
    public static final Creator<ArtistBean> CREATOR = new Creator<ArtistBean>() {
        @Override
        public ArtistBean createFromParcel(Parcel in) {
            return new ArtistBean(in);
        }

        @Override
        public ArtistBean[] newArray(int size) {
            return new ArtistBean[size];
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

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}

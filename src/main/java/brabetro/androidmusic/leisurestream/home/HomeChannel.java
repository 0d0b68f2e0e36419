/*
 * Holds a channel's id and title and carries them between Android components as a Parcelable, for
 * instance in Intent extras; the Parcel constructor reads the two strings back in the same order
 * that writeToParcel writes them.
 */
package brabetro.androidmusic.leisurestream.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A YouTube channel: its id and its title.
 */
public class HomeChannel implements Parcelable {
    private String channelId;
    private String channelTitle;

    public HomeChannel(String channelId, String channelTitle) {
        this.channelId = channelId;
        this.channelTitle = channelTitle;
    }

    /**
     * Reads channelId and then channelTitle, matching the order of writeToParcel; if the two
     * orders differ, the values come back swapped.
     */
    protected HomeChannel(Parcel in) {
        channelId = in.readString();
        channelTitle = in.readString();
    }

    public static final Creator<HomeChannel> CREATOR = new Creator<HomeChannel>() {
        @Override
        public HomeChannel createFromParcel(Parcel in) {
            return new HomeChannel(in);
        }

        @Override
        public HomeChannel[] newArray(int size) {
            return new HomeChannel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelId);
        dest.writeString(channelTitle);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelTitle() {
        return channelTitle;
    }
}

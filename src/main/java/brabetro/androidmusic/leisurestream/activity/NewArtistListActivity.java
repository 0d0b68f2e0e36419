package brabetro.androidmusic.leisurestream.activity;

import android.content.Context;

import brabetro.androidmusic.leisurestream.home.HomeChannel;
import brabetro.androidmusic.leisurestream.module.ArtistBean;

/**
 * An artist's songs: an artist's id is a channel id, so this is the channel screen under the
 * artist's name.
 */
public class NewArtistListActivity extends ChannelActivity {

    public static void actionStart(ArtistBean artistBean, Context context) {
        actionStart(context, NewArtistListActivity.class, new HomeChannel(artistBean.getId(), artistBean.getTitle()));
    }
}

package brabetro.androidmusic.leisurestream.player;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import brabetro.androidmusic.leisurestream.database.local.DBHelper;
import brabetro.androidmusic.leisurestream.module.MusicBean;

import org.json.JSONObject;

/**
 * Plays songs with the YouTube IFrame player in a WebView of its own. Each song played becomes the
 * queue's current song and enters History; when it ends the page calls onVideoEnded and the
 * queue's next song plays, and after the last one the service stops.
 */
public class YTService extends Service {
    private static final String EXTRA_MUSIC = "music";
    WebView mWebView;

    public static void start(Context context, MusicBean bean) {
        Intent intent = new Intent(context, YTService.class);
        intent.putExtra(EXTRA_MUSIC, bean);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        mWebView.addJavascriptInterface(this, "YTService");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MusicBean bean = intent == null ? null : intent.<MusicBean>getParcelableExtra(EXTRA_MUSIC);
        if (bean != null) {
            QueueLab.getQueueLab().setCurrentMusic(bean);
            play(bean);
        }
        return START_NOT_STICKY;
    }

    private void play(MusicBean bean) {
        DBHelper.addVideoToFolder(DBHelper.getHistoryFolder(), bean);
        String page = "<html><body style=\"margin:0\"><div id=\"player\"></div>"
                + "<script src=\"https://www.youtube.com/iframe_api\"></script><script>"
                + "function onYouTubeIframeAPIReady(){new YT.Player('player',{width:'100%',height:'100%',"
                + "videoId:" + JSONObject.quote(bean.getId()) + ",playerVars:{autoplay:1,playsinline:1},"
                + "events:{onStateChange:function(e){if(e.data==YT.PlayerState.ENDED)YTService.onVideoEnded();}}});}"
                + "</script></body></html>";
        mWebView.loadDataWithBaseURL("https://www.youtube.com", page, "text/html", "utf-8", null);
    }

    /**
     * Called by the page, on a background thread, when the song has ended.
     */
    @JavascriptInterface
    public void onVideoEnded() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                MusicBean next = QueueLab.getQueueLab().next();
                if (next == null) {
                    stopSelf();
                } else {
                    play(next);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

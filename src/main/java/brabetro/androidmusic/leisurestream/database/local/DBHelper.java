/*
 * Keeps the local song library in SQLite through one lazily created helper, with a folder table
 * and a video table whose folder_id holds a folder row id. Every public method goes through db(),
 * which opens the writable database on demand; both tables are created on first open. History and
 * favorites are looked up by folder_type and created the first time they are asked for, and
 * getFoldersToManage returns the other folders. Songs within a folder are listed newest row first,
 * and adding a song again replaces its old row.
 */
package brabetro.androidmusic.leisurestream.database.local;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import brabetro.androidmusic.leisurestream.app.AppContext;
import brabetro.androidmusic.leisurestream.database.local.bean.Folder;
import brabetro.androidmusic.leisurestream.module.MusicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The local library: the folder table and the video table (a song in a folder). History and the
 * favorites folder are created on first use; every other folder is the user's to manage.
 */
public class DBHelper extends SQLiteOpenHelper {
    /**
     * These folder_type markers set the two built-in folders apart from the folders the user
     * manages.
     */
    private static final String TYPE_HISTORY = "FOLDER_TYPE_HISTORY";
    private static final String TYPE_FAVORITE = "FOLDER_TYPE_FAVORITE";
    private static DBHelper sInstance;
    private final Context mContext;

    private DBHelper(Context context) {
        super(context, "music.db", null, 1);
        mContext = context;
    }

    /**
     * The helper is rebuilt, closing the old one first, when the context it was made with is no
     * longer the current application context. The method is synchronized so two threads cannot
     * both build a helper.
     */
    private static synchronized SQLiteDatabase db() {
        if (sInstance == null || sInstance.mContext != AppContext.getAppContext()) {
            if (sInstance != null) sInstance.close();
            sInstance = new DBHelper(AppContext.getAppContext());
        }
        return sInstance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when music.db does not exist yet; the schema version is 1.
        db.execSQL("CREATE TABLE folder (id INTEGER PRIMARY KEY AUTOINCREMENT, folder_name TEXT, folder_type TEXT,"
                + " db_type TEXT, unique_id TEXT, thumbnail TEXT, create_time TEXT, update_time TEXT)");
        db.execSQL("CREATE TABLE video (id INTEGER PRIMARY KEY AUTOINCREMENT, folder_id INTEGER, video_id TEXT,"
                + " title TEXT, thumbnail TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * NOT IN also drops rows whose folder_type is NULL, because SQL treats that comparison as
     * unknown. Rows come back in insertion order by id.
     */
    public static List<Folder> getFoldersToManage() {
        List<Folder> folders = new ArrayList<>();
        Cursor cursor = db().query("folder", null, "folder_type NOT IN (?, ?)",
                new String[]{TYPE_HISTORY, TYPE_FAVORITE}, null, null, "id");
        while (cursor.moveToNext()) folders.add(toFolder(cursor));
        cursor.close();
        return folders;
    }

    public static Folder getHistoryFolder() {
        return getOrCreateFolder("History", TYPE_HISTORY);
    }

    public static Folder getFavoriteFolder() {
        return getOrCreateFolder("Favorite", TYPE_FAVORITE);
    }

    /**
     * Synchronized so two callers cannot both find no row and then each insert a History folder.
     * If several rows match, the lowest id wins. A new folder stores the current millisecond time
     * as text for both create and update time. It gets its id from createUserFolder, so the
     * returned folder is ready for song queries.
     */
    private static synchronized Folder getOrCreateFolder(String name, String type) {
        Cursor cursor = db().query("folder", null, "folder_type = ?", new String[]{type}, null, null, "id");
        Folder folder = cursor.moveToFirst() ? toFolder(cursor) : null;
        cursor.close();
        if (folder == null) {
            folder = new Folder();
            folder.setFolder_name(name);
            folder.setFolder_type(type);
            folder.setCreate_time("" + System.currentTimeMillis());
            folder.setUpdate_time(folder.getCreate_time());
            createUserFolder(folder);
        }
        return folder;
    }

    private static Folder toFolder(Cursor cursor) {
        Folder folder = new Folder();
        folder.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
        folder.setFolder_name(cursor.getString(cursor.getColumnIndexOrThrow("folder_name")));
        folder.setFolder_type(cursor.getString(cursor.getColumnIndexOrThrow("folder_type")));
        folder.setDb_type(cursor.getString(cursor.getColumnIndexOrThrow("db_type")));
        folder.setUnique_id(cursor.getString(cursor.getColumnIndexOrThrow("unique_id")));
        folder.setThumbnail(cursor.getString(cursor.getColumnIndexOrThrow("thumbnail")));
        folder.setCreate_time(cursor.getString(cursor.getColumnIndexOrThrow("create_time")));
        folder.setUpdate_time(cursor.getString(cursor.getColumnIndexOrThrow("update_time")));
        return folder;
    }

    /**
     * Saves the folder and gives it its new id.
     */
    public static void createUserFolder(Folder folder) {
        ContentValues values = new ContentValues();
        values.put("folder_name", folder.getFolder_name());
        values.put("folder_type", folder.getFolder_type());
        values.put("db_type", folder.getDb_type());
        values.put("unique_id", folder.getUnique_id());
        values.put("thumbnail", folder.getThumbnail());
        values.put("create_time", folder.getCreate_time());
        values.put("update_time", folder.getUpdate_time());
        // SQLiteDatabase.insert returns -1 when the insert fails, so the folder then carries -1
        // and later queries by that id find nothing.
        folder.setId(db().insert("folder", null, values));
    }

    /**
     * The folder's songs, the last added first.
     */
    public static List<MusicBean> getVideoByFolder(Folder folder) {
        List<MusicBean> list = new ArrayList<>();
        // The folder id is bound as a string; for example, folder 4 becomes "4". Ordering by id
        // DESC puts the most recently inserted row first.
        Cursor cursor = db().query("video", new String[]{"video_id", "title", "thumbnail"}, "folder_id = ?",
                new String[]{"" + folder.getId()}, null, null, "id DESC");
        while (cursor.moveToNext()) {
            MusicBean bean = new MusicBean();
            bean.setId(cursor.getString(0));
            bean.setTitle(cursor.getString(1));
            bean.setThumbnail(cursor.getString(2));
            list.add(bean);
        }
        cursor.close();
        return list;
    }

    /**
     * A song stands once in a folder: adding it again moves it to the top.
     */
    public static void addVideoToFolder(Folder folder, MusicBean bean) {
        // Deleting first means a re-added song gets a fresh, higher autoincrement id. For example,
        // a song stored as row 3 and added again becomes, say, row 9, and is listed first.
        deleteVideo(folder, bean);
        ContentValues values = new ContentValues();
        values.put("folder_id", folder.getId());
        values.put("video_id", bean.getId());
        values.put("title", bean.getTitle());
        values.put("thumbnail", bean.getThumbnail());
        db().insert("video", null, values);
    }

    public static void deleteVideo(Folder folder, MusicBean bean) {
        db().delete("video", "folder_id = ? AND video_id = ?", new String[]{"" + folder.getId(), bean.getId()});
    }

    public static void deleteAllVideo(Folder folder) {
        db().delete("video", "folder_id = ?", new String[]{"" + folder.getId()});
    }

    /**
     * The video table declares no link to folder, so the songs are removed explicitly before the
     * folder row.
     */
    public static void deleteFolder(Folder folder) {
        deleteAllVideo(folder);
        db().delete("folder", "id = ?", new String[]{"" + folder.getId()});
    }
}

package dialogs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.util.ArrayList;

import models.AiKit;

/**
 * Favourite tools, stored as JSON under their id in a SQLite table. Callers make a new instance
 * for each use and never close it, so each method closes the database it opened.
 */
public final class ToolStorage extends SQLiteOpenHelper {
    private static final String TABLE = "favorites";

    public ToolStorage(Context context) {
        super(context, "favorites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is the primary key, so a tool is stored at most once.
        db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY, json TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Adds the tool, or removes it when its id is stored already. */
    public void save(String id, String json) {
        // Closed when the block ends, since callers never close this helper.
        try (SQLiteDatabase db = getWritableDatabase()) {
            // The delete result doubles as the existence check: 0 rows removed means the tool was
            // absent, so it is added.
            if (db.delete(TABLE, "id = ?", new String[]{id}) == 0) {
                ContentValues values = new ContentValues();
                values.put("id", id);
                values.put("json", json);
                db.insert(TABLE, null, values);
            }
        }
    }

    public boolean isFavorite(String id) {
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor cursor = db.query(TABLE, new String[]{"id"}, "id = ?", new String[]{id}, null, null, null)) {
            // True when a row matched; at most one can.
            return cursor.moveToFirst();
        }
    }

    /** Every stored tool, oldest first. */
    public ArrayList<AiKit> getAll() {
        ArrayList<AiKit> tools = new ArrayList<>();
        Gson gson = new Gson();
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor cursor = db.query(TABLE, new String[]{"json"}, null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                tools.add(gson.fromJson(cursor.getString(0), AiKit.class));
            }
        }
        return tools;
    }
}

// Stand-in for net.zetetic:android-database-sqlcipher (net.sqlcipher.database.SQLiteDatabase):
// a plain framework SQLite database with the members the app calls. Without a cipher, an ATTACH
// with a KEY attaches the file plainly and sqlcipher_export copies every table into it.
package net.sqlcipher.database;

import android.content.Context;
import android.database.Cursor;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SQLiteDatabase implements Closeable {
    public static final int OPEN_READWRITE = android.database.sqlite.SQLiteDatabase.OPEN_READWRITE;

    private static final Pattern ATTACH_KEY = Pattern.compile("(?is)\\s*(ATTACH DATABASE .+ AS \\w+)\\s+KEY\\s+'.*'\\s*;?\\s*");
    private static final Pattern EXPORT = Pattern.compile("(?is)\\s*SELECT sqlcipher_export\\('(\\w+)'\\)\\s*;?\\s*");

    private final android.database.sqlite.SQLiteDatabase db;

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Empty here, whereas SQLCipher's loadLibs loads its native libraries before any database is
     * opened.
     */
    public static void loadLibs(Context context) {
    }

    /**
     * Ignores the password and factory, so the file opens unencrypted, whereas SQLCipher uses the
     * password as the database key.
     */
    public static SQLiteDatabase openDatabase(String path, String password, Object factory, int flags) {
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, null, flags));
    }

    public void rawExecSQL(String sql) {
        Matcher attach = ATTACH_KEY.matcher(sql);
        Matcher export = EXPORT.matcher(sql);
        if (attach.matches()) {
            db.execSQL(attach.group(1));
        } else if (export.matches()) {
            exportTo(export.group(1));
        } else {
            db.execSQL(sql);
        }
    }

    private void exportTo(String schema) {
        List<String[]> tables = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT name, sql FROM main.sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'", null)) {
            while (c.moveToNext()) {
                tables.add(new String[]{c.getString(0), c.getString(1)});
            }
        }
        for (String[] table : tables) {
            String create = table[1].replaceFirst("(?i)CREATE TABLE\\s+(IF NOT EXISTS\\s+)?", "CREATE TABLE IF NOT EXISTS " + schema + ".");
            db.execSQL(create);
            db.execSQL("INSERT INTO " + schema + ".`" + table[0] + "` SELECT * FROM main.`" + table[0] + "`");
        }
    }

    public int getVersion() {
        return db.getVersion();
    }

    public void setVersion(int version) {
        db.setVersion(version);
    }

    @Override
    public void close() {
        db.close();
    }
}

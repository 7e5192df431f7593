/*
 * Serves the dictionary data from a prebuilt SQLite file shipped in the assets, shared as one
 * helper through getInstance. Construction sets the static DB_PATH, then openDataBase runs
 * createDataBase, which copies the asset into the databases folder only when no file is there yet,
 * and opens that file read-write into the database field. Read queries (word lists, prefix search,
 * favourites, history, random picks) run on that field. Every write (favourite flags, inserts,
 * clearing history) takes the helper's own writable connection and closes it afterwards. Rows
 * become Bean objects, and history meanings are Base64-encoded on insert and decoded on read.
 */
package com.QualaZo.DicionariodePortugues.ClassNadapter;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class DictionaryDBOpenHelper extends SQLiteOpenHelper {

    public static String DB_PATH;
    public static String DB_NAME_path="adsgoogleadmob";// asset file name

    private static final int DATABASE_VERSION = 231;
    public static final String DICTIONARY_TABLE = "tblDictionary";
    public static final String ID_FIELD = "id";
    public static final String WORD_FIELD = "word";
    public static final String MEANING_FIELD = "meaning";
    public static final String FAV_WORD_FIELD = "is_favourite";
    public static final String USER_FIELD = "user_created";
    public static final String DB_NAME = "adsgoogleadmob";

    private static DictionaryDBOpenHelper helperInstance;
        /**
         * Read-write connection opened once by openDataBase and used by every read query in this
         * class; getDb returns it.
         */
        private SQLiteDatabase database;
        private Context context;
    SQLiteDatabase db;

        public SQLiteDatabase getDb() {
            return database;
        }

    /**
     * The file check, the possible asset copy and the open all run synchronously inside this
     * constructor, on the caller's thread.
     */
    public DictionaryDBOpenHelper(Context context) {
        super(context, DB_NAME, null, DATABASE_VERSION);
         this.context = context;
        // DB_PATH is static and rewritten by every construction. It is the folder that
        // checkDataBase looks in, and it ends with a separator because DB_NAME is appended to it
        // directly for both the copy target and the open path.
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + File.separator;

        openDataBase();
    }


    /**

     * Singleton method

     */

    public static DictionaryDBOpenHelper getInstance(Context context) {

        // No lock guards this check, and only the first call's context is kept; later calls return
        // the same instance whatever context they pass.
        if(helperInstance == null) {

            helperInstance = new DictionaryDBOpenHelper(context);

        }



        return helperInstance;

    }

// onCreate and onUpgrade are unused: the database is copied from the assets instead
    @Override
        public void onCreate(SQLiteDatabase db) {

        }



        @Override

        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }

// This method is a entry point for database code which will be executed during initialization.

    public void createDataBase() {

        // The file is copied only when it is absent, so an existing file, including one the app
        // has written favourites or history into, is kept across launches.
        boolean  dbExistent = checkDataBase();

        if(dbExistent) { // if db already exist
            Log.i(this.getClass().toString(), "Database already exists");

        } else {
        // Opening and closing through the helper creates the databases folder and an empty file
        // first, so the FileOutputStream in copyDataBase has a folder to write into.
        this.getReadableDatabase();

            close();

            try {
                copyDataBase();

            } catch (IOException e) {

                Log.e(this.getClass().toString(), "Copying error");

                // An Error rather than an exception is thrown, so callers catching only Exception
                // will not stop it.
                throw new Error("Error copying database!");

            }

        }
    }

// This method checks for existent of database at /data/data/package/databases/ path

    private boolean checkDataBase() {
        // Only existence is tested, through getDatabasePath, the file at DB_PATH. A file left by an
        // interrupted copy therefore counts as present and is never copied again.
        File dbFile = context.getDatabasePath(DB_NAME);
        return dbFile.exists();
    }


    /**
     * Tests whether SQLite can actually open DB_PATH + DB_NAME read-only, not just whether the
     * file exists; a connection that opens is closed straight away and true is returned.
     */
    private boolean checkDataBases() {



        SQLiteDatabase checkDb = null;

        try {

            String path = DB_PATH + DB_NAME;

            checkDb = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);

        } catch(SQLException e) {

            Log.e(this.getClass().toString(), "Error while checking db");

        }

        if(checkDb != null){

            checkDb.close();

        }

        return checkDb != null;

    }

// This method is for copy database from asset to our application databases directory

    private void copyDataBase() throws IOException {

        // The asset named by DB_NAME_path overwrites the empty file that getReadableDatabase
        // created at DB_PATH + DB_NAME.
        InputStream myInput = context.getAssets().open(DB_NAME_path);

        OutputStream myOutput = new FileOutputStream(DB_PATH + DB_NAME);

        byte[] buffer = new byte[1024];

        int length;

        // The copy runs in 1024-byte chunks; read returns -1 at end of stream, ending the loop,
        // and a shorter last chunk is handled by writing only length bytes.
        while ((length = myInput.read(buffer))>0) {

            myOutput.write(buffer, 0, length);

        }

        myOutput.close();

        myInput.close();

    }

// This method is for Open Database

    public SQLiteDatabase openDataBase() throws SQLException {

        String myPath = DB_PATH + DB_NAME;

        // Only the first call creates and opens the file; later calls return the cached
        // connection.
        if (database == null) {

            createDataBase();

            database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);

        }

        return database;

    }

// Method for closing Database

    @Override

    public synchronized void close() {

        // During createDataBase this field is still null, so only super.close runs there,
        // releasing the connection getReadableDatabase opened before the asset overwrites the
        // file.
        if(database != null) {

            database.close();

        }

        super.close();

    }


    public ArrayList<Bean> getAllwords() {
        ArrayList<Bean> list = new ArrayList<Bean>();
        Bean bean;
        // Each pass copies id, word, meaning and is_favourite from the current row into a new Bean
        // and then advances the cursor; search is not filled and favs is not defaulted here.
        Cursor cursor = database.rawQuery("select * from tblDictionary;",null);

        if (cursor!=null){
            if(cursor.getCount()>0){
                cursor.moveToFirst();
                for(int i=0;i<500;i++){
                    bean = new Bean();
                    bean.id = cursor.getInt(cursor.getColumnIndex(ID_FIELD));
                    bean.word = cursor.getString(cursor.getColumnIndex(WORD_FIELD));
                    bean.meaning = cursor.getString(cursor.getColumnIndex(MEANING_FIELD));
                    bean.favs = cursor.getString(cursor.getColumnIndex(FAV_WORD_FIELD));
                    list.add(bean);
                    cursor.moveToNext();
                }
            }
        }
        cursor.close();
        return list;
    }

    public ArrayList<Bean> getAllSearchData(String searchKeys) {
        // Prefix match on the search column, capped at 30 rows; for example "casa" is bound as
        // "casa%", matching "casa" and "casamento". The key is a bound parameter, so it is not
        // spliced into the SQL.
        Cursor cursor = database.rawQuery("SELECT * FROM tblDictionary WHERE search LIKE ? LIMIT 30", new String[]{searchKeys + "%"});
        ArrayList<Bean> searchlist = new ArrayList<>();
        // A zero-row result returns an empty list.
        if (cursor.getCount() != 0) {
            if(cursor.moveToFirst()) {
                do {
                    Bean searchBean = new Bean();
                    searchBean.id = cursor.getInt(cursor.getColumnIndex(ID_FIELD));
                    searchBean.word = cursor.getString(cursor.getColumnIndex(WORD_FIELD));
                    searchBean.search = cursor.getString(cursor.getColumnIndex("search"));
                    searchBean.favs = cursor.getString(cursor.getColumnIndex(FAV_WORD_FIELD));
                    if(searchBean.favs==null){
                        searchBean.favs = "0";
                    }
                    searchBean.meaning = cursor.getString(cursor.getColumnIndex(MEANING_FIELD));
                    searchlist.add(searchBean);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return searchlist;
    }
    public ArrayList<Bean> getAllFavouriteData() {
        ArrayList<Bean> list = new ArrayList<Bean>();
        Bean bean;
        // Only rows whose is_favourite equals 1 are returned, the value FavouriteWord writes; a
        // null flag is replaced by "0" in each Bean.
        Cursor cursor = database.rawQuery("select * from tblDictionary where is_favourite = 1;",null);

        if (cursor!=null){
            if(cursor.getCount()>0){
                cursor.moveToFirst();
                for(int i=0;i<cursor.getCount();i++){
                    bean = new Bean();
                    bean.id = cursor.getInt(cursor.getColumnIndex(ID_FIELD));
                    bean.word = cursor.getString(cursor.getColumnIndex(WORD_FIELD));
                    bean.search = cursor.getString(cursor.getColumnIndex("search"));
                    bean.favs = cursor.getString(cursor.getColumnIndex(FAV_WORD_FIELD));
                    if(bean.favs==null){
                        bean.favs = "0";
                    }
                    bean.meaning = cursor.getString(cursor.getColumnIndex(MEANING_FIELD));
                    list.add(bean);
                    cursor.moveToNext();
                }
            }
        }
        cursor.close();
        return list;
    }
    public void FavouriteWord(String wordId) {
        // wordId is concatenated into the SQL text as the id value.
        String query = "UPDATE "+DICTIONARY_TABLE+" SET "+FAV_WORD_FIELD+"='1' WHERE "+ID_FIELD+"="+wordId;
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(query);
        db.close();
    }
    public void UnFavouriteWord(String wordId) {
        String query = "UPDATE "+DICTIONARY_TABLE+" SET "+FAV_WORD_FIELD+"='0' WHERE "+ID_FIELD+"="+wordId;
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(query);
        db.close();
    }
    public List<Bean> UnFavouriteAllWords() {
        List<Bean> fav_data = new ArrayList<Bean>();
        // Clears the flag on every row; the returned list is always new and empty.
        String query = "UPDATE "+DICTIONARY_TABLE+" SET "+FAV_WORD_FIELD+"='0'";
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(query);
        db.close();
        return fav_data;
    }
    public Boolean InsertWord(String word, String search, String meaning, String favourite) {
        int total = 0;
        // The count is read through the field connection, while the insert goes through the
        // helper's writable connection, which is closed afterwards. For example, with 120 rows the
        // new word gets id 121. The method returns true whenever execSQL does not throw.
        Cursor cursor1 = database.rawQuery("select * from tblDictionary;",null);
        total = cursor1.getCount();
        cursor1.close();
        // new id is the current row count plus one
        String query = "INSERT INTO "+DICTIONARY_TABLE+"(id,word,search,meaning,is_favourite) values(?, ?, ?, ?, ?)";
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(query, new Object[]{String.valueOf(total+1), word, search, meaning, favourite});
        db.close();
        return true;
    }
    public void InsertHistoryWord(String word, String meaning, String favourite) {
        // meaning must not be null, since getBytes on null throws NullPointerException;
        // getAllHistoryData decodes these bytes as UTF-8.
        byte[] data = meaning.getBytes();
        // the meaning is stored Base64-encoded
        String encodedMeaning = Base64.encodeToString(data,Base64.DEFAULT);

        String query = "INSERT INTO tblHistory(word,meaning,is_favourite) values(?,?,?)";
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(query, new Object[]{word, encodedMeaning, favourite});
        db.close();
    }
    public ArrayList<Bean> getAllHistoryData() {
        ArrayList<Bean> searchlist = new ArrayList<>();
        Cursor cursor = database.rawQuery("select * from tblHistory;",null);
        if (cursor.getCount() != 0) {
            if(cursor.moveToFirst()) {
                do {
                    Bean searchBean = new Bean();
                    searchBean.id = cursor.getInt(cursor.getColumnIndex(ID_FIELD));
                    searchBean.word = cursor.getString(cursor.getColumnIndex(WORD_FIELD));
                    searchBean.meaning = cursor.getString(cursor.getColumnIndex(MEANING_FIELD));
                    searchBean.favs = cursor.getString(cursor.getColumnIndex(FAV_WORD_FIELD));
                    // History meanings are Base64 text, so the value is decoded back to the
                    // readable meaning before returning. If the charset conversion throws, the
                    // Base64 string is left in meaning.
                    byte[] data = Base64.decode(searchBean.meaning,Base64.DEFAULT);
                    try {
                        String text = new String(data,"UTF-8");
                        searchBean.meaning = text;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    searchlist.add(searchBean);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return searchlist;
    }
    /**
     * Removes every history row; the returned list is always new and empty.
     */
    public ArrayList<Bean> deleteHistoryData() {
        ArrayList<Bean> list = new ArrayList<Bean>();
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from tblHistory");
        db.close();
        return list;
    }
    public Bean WordOfTheDay() {
        // Picks one row at random; if the table is empty the returned Bean keeps its default
        // fields, and only word and meaning are ever set.
        Cursor cursor = database.rawQuery("SELECT * FROM tblDictionary ORDER BY RANDOM() LIMIT 1 ;",null);
        Bean bean = new Bean();
        if (cursor.getCount() != 0) {
            if(cursor.moveToFirst()) {
                do {
                    bean.word = cursor.getString(cursor.getColumnIndex(WORD_FIELD));
                    bean.meaning = cursor.getString(cursor.getColumnIndex(MEANING_FIELD));
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return bean;
    }
    public ArrayList<Bean> Quiz() {
        // Returns up to four distinct random rows, fewer only when the table holds fewer than
        // four; favs and search are left unset.
        Cursor cursor = database.rawQuery("SELECT * FROM tblDictionary ORDER BY RANDOM() LIMIT 4 ;",null);
        ArrayList<Bean> dayword = new ArrayList<>();
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    Bean day = new Bean();
                    day.id = cursor.getInt(cursor.getColumnIndex(ID_FIELD));
                    day.word = cursor.getString(cursor.getColumnIndex(WORD_FIELD));
                    day.meaning = cursor.getString(cursor.getColumnIndex(MEANING_FIELD));
                    dayword.add(day);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return dayword;
    }
}

/*
 * Persists puzzle progress in a local SQLite database with two tables: per-item input-box state
 * keyed by item number, and an open flag keyed by level number. Char arrays are stored as strings,
 * and boolean arrays are joined into semicolon-separated text, then split back when read. Bulk
 * insert and the reads run on the calling thread, and the reads return null for an empty table.
 * Updating one item and opening a level run as AsyncTask background work, so they return before
 * the row is written.
 */
package ru.galsatix.moviequotes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

class dbHelper extends SQLiteOpenHelper {

    /**
     * Used only by delete() to remove the database file by name.
     */
    private final Context context;

    public dbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    private static final String DATABASE_NAME = "MovieQuotesDB";
    private static final int DATABASE_VERSION = 1;

    // Таблица ITEMS_STATE
    private static final String TABLE_ITEMS_STATE = "Items_State";
    private static final String KEY_NUMBER = "number";
    private static final String KEY_KEYBOARD = "keyboard";
    private static final String KEY_KEYBOARD_VISIBILITY = "keyboard_visibility";
    private static final String KEY_INPUT_ANSWER = "input_answer";
    private static final String KEY_FIXED_CHARS = "fixed_chars";
    private static final String KEY_IS_COMPLETE = "is_complit";
    private static final String KEY_IS_HINT_USE = "is_hint_use";

    // таблица LEVELS_STATE
    private static final String TABLE_LEVELS_STATE = "Levels_State";
    private static final String KEY_IS_LEVEL_OPEN = "is_level_open";

    /**
     * Joins boolean arrays into one text column and splits them back, so both directions must use
     * this same value.
     */
    private static final String  SEPARATOR = ";";

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Reads use SELECT * and fetch columns by position 0 to 6, so this column order must match
        // the indices in getAllItemState.
        String CREATE_ITEMS_STATE_TABLE = "CREATE TABLE " + TABLE_ITEMS_STATE + "("
                + KEY_NUMBER + " INTEGER PRIMARY KEY" + ","
                + KEY_KEYBOARD + " TEXT" + ","
                + KEY_KEYBOARD_VISIBILITY + " TEXT" + ","
                + KEY_INPUT_ANSWER + " TEXT" + ","
                + KEY_FIXED_CHARS + " TEXT" + ","
                + KEY_IS_COMPLETE + " INTEGER" + ","
                + KEY_IS_HINT_USE + " INTEGER" + ")";
        db.execSQL(CREATE_ITEMS_STATE_TABLE);

        String CREATE_LEVELS_STATE_TABLE = "CREATE TABLE " + TABLE_LEVELS_STATE + "("
                + KEY_NUMBER + " INTEGER PRIMARY KEY" + ","
                + KEY_IS_LEVEL_OPEN + " INTEGER" + ")";
        db.execSQL(CREATE_LEVELS_STATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }


    // ---------ItemsState
    // Заполнение данных
    public void addLevelItemState(SparseArray<LevelsData.LevelItemState> itemState) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The helper shares one connection between threads. Each writer holds its own reference, so
        // its close releases only that one and readers keep an open connection.
        db.acquireReference();

        // One ContentValues object serves every row and is cleared at the top of each pass, so no
        // column value carries over from the previous key.
        ContentValues values = new ContentValues();
        int size = itemState.size();
        for (int i = 0; i < size; i++) {
            int key = itemState.keyAt(i);
            LevelsData.LevelItemState st = itemState.valueAt(i);
            values.clear();
            values.put(KEY_NUMBER, key);
            values.put(KEY_KEYBOARD, new String(st.inBoxState.keyboard));
            values.put(KEY_KEYBOARD_VISIBILITY, boolArrToStr(st.inBoxState.keyboardVisibility));
            values.put(KEY_INPUT_ANSWER, new String(st.inBoxState.inputAnswer));
            values.put(KEY_FIXED_CHARS, boolArrToStr(st.inBoxState.fixedChars));
            // SQLiteDatabase.insert reports a constraint error by returning -1 instead of
            // throwing, so an item number that already has a row keeps its old values and the loop
            // goes on.
            db.insert(TABLE_ITEMS_STATE, null, values);
        }

        // Освобождение своей ссылки на соединение с базой данных
        db.close();
    }

    /**
     * Expects at least one element, because the last one is appended after the loop without a
     * separator; for example, {true, false, true} gives "true;false;true".
     */
    private String boolArrToStr(boolean[] boolArr) {
        String str = "";
        for (int i = 0; i < boolArr.length - 1; i++) {
            str += boolArr[i] + SEPARATOR;
        }
        str += boolArr[boolArr.length - 1];
        return str;
    }


    public SparseArray<LevelsData.LevelItemState> getAllItemState() {
        String selectQuery = "SELECT  * FROM " + TABLE_ITEMS_STATE;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // Stays null when the table has no rows, so callers get null rather than an empty array.
        SparseArray<LevelsData.LevelItemState> wordList = null;
        if (cursor.moveToFirst()) {
            wordList = new SparseArray<>(cursor.getCount());
            do {
                LevelsData.LevelItemState state = new LevelsData.LevelItemState();
                state.inBoxState = new InputBox.InputBoxState();
                int number = cursor.getInt(0);
                state.inBoxState.keyboard = cursor.getString(1).toCharArray();
                // Reverses boolArrToStr: "true;false;true" splits into three parts, and
                // Boolean.parseBoolean turns each part back into a flag, so the array length
                // equals the number of stored flags.
                String[] boolStrArr = cursor.getString(2).split(SEPARATOR);
                state.inBoxState.keyboardVisibility = new boolean[boolStrArr.length];
                for (int i = 0; i < boolStrArr.length; i++) {
                    state.inBoxState.keyboardVisibility[i] = Boolean.parseBoolean(boolStrArr[i]);
                }
                state.inBoxState.inputAnswer = cursor.getString(3).toCharArray();
                boolStrArr = cursor.getString(4).split(SEPARATOR);
                state.inBoxState.fixedChars = new boolean[boolStrArr.length];
                for (int i = 0; i < boolStrArr.length; i++) {
                    state.inBoxState.fixedChars[i] = Boolean.parseBoolean(boolStrArr[i]);
                }

                // The flags are stored as 1 or 0, so any positive value reads as true.
                state.isComplit = cursor.getInt(5) > 0;
                state.isHintUse = cursor.getInt(6) > 0;

                wordList.append(number, state);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return wordList;
    }

    // Обновление состояния элемента уровня
    public void updateLevelItemState(LevelsData.LevelItemState ItemState, int number) {
        // Each call starts a new task, and the caller's state object is read later on the
        // background thread when the row is built.
        new UpdateLevelItemStateTask(ItemState, number).execute();
    }

    /**
     * Holds the state and item number as final fields so the background step writes exactly the
     * values given when the task was made.
     */
    class UpdateLevelItemStateTask extends AsyncTask<Void, Void, Void> {
        final LevelsData.LevelItemState itemState;
        final int number;

        UpdateLevelItemStateTask(LevelsData.LevelItemState itemState, int number) {
            this.itemState = itemState;
            this.number = number;
        }

        protected Void doInBackground(Void... n) {
            SQLiteDatabase db = dbHelper.this.getWritableDatabase();
            db.acquireReference();
            ContentValues values = new ContentValues();
            values.clear();
            // The row is matched by number in the WHERE clause, so putting the same number here
            // leaves the key unchanged.
            values.put(KEY_NUMBER, number);
            values.put(KEY_KEYBOARD, new String(itemState.inBoxState.keyboard));
            values.put(KEY_KEYBOARD_VISIBILITY, boolArrToStr(itemState.inBoxState.keyboardVisibility));
            values.put(KEY_INPUT_ANSWER, new String(itemState.inBoxState.inputAnswer));
            values.put(KEY_FIXED_CHARS, boolArrToStr(itemState.inBoxState.fixedChars));
            values.put(KEY_IS_COMPLETE, (itemState.isComplit) ? 1 : 0);
            values.put(KEY_IS_HINT_USE, (itemState.isHintUse) ? 1 : 0);

            // Only changes an existing row; if no row has this number, zero rows are affected and
            // nothing is inserted.
            db.update(TABLE_ITEMS_STATE, values, KEY_NUMBER + "=?", new String[]{String.valueOf(number)});
            db.close();
            return null;
        }
    }

    // ---------LevelsState
    public SparseBooleanArray getLevelsState() {
        String selectQuery = "SELECT  * FROM " + TABLE_LEVELS_STATE;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // Null for an empty table, as in getAllItemState.
        SparseBooleanArray wordList = null;
        if (cursor.moveToFirst()) {
            wordList = new SparseBooleanArray(cursor.getCount());
            do {
                int number = cursor.getInt(0);
                // Open is stored as 1, so any positive value counts as an open level.
                Boolean isOpen = cursor.getInt(1) > 0;
                wordList.append(number, isOpen);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return wordList;
    }

    public void openLevel(int levelNum) {
        // The level number is passed as the task argument and read as level[0] on the background
        // thread.
        new OpenLevelTask().execute(levelNum);
    }

    private class OpenLevelTask extends AsyncTask<Integer, Void, Void> {
        protected Void doInBackground(Integer... level) {
            SQLiteDatabase db = dbHelper.this.getWritableDatabase();
            db.acquireReference();

            ContentValues values = new ContentValues();
            values.clear();
            values.put(KEY_NUMBER, level[0]);
            values.put(KEY_IS_LEVEL_OPEN, 1);
            // If the level already has a row, insert returns -1 and the existing row stays as it
            // is.
            db.insert(TABLE_LEVELS_STATE, null, values);

            db.close();
            return null;
        }
    }

    public void delete() {
        // Closes the helper's connection first, and then removes the database file by its name.
        close();
        context.deleteDatabase(DATABASE_NAME);
    }

}

/*
 * Holds the game's quotes, answers, per-item progress and level unlock flags, loading strings from
 * resource arrays and saved state through dbHelper. Items sit in flat arrays indexed level * 24 +
 * item, so every per-level call maps through getIndex. getLevelItem creates item state lazily and
 * save writes it back. complete marks an item done, unlocks the next level once eight of its items
 * are done, and asks the registered level-list and level adapters to refresh. reset wipes the
 * database and memory and reloads.
 */
package ru.galsatix.moviequotes;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.widget.BaseAdapter;

import ru.galsatix.moviequotes.InputBox.InputBoxState;

public class LevelsData {

    public static final int _itemInLevel = 24;
    public static final int _minToUnclock = 8;
    private final Context context;
    private final dbHelper dbhelper;

    private final boolean[] _isOpen;
    private final LevelItemState[] levelItemsState;
    private final String[] quotes;
    private final String[] answers;
    private final int _count;
    private final int _countLevels;

    LevelsData(Context context) {
        this.context = context;
        dbhelper = new dbHelper(context);
        Resources res = context.getResources();

        TypedArray ans =res.obtainTypedArray(R.array.answers);

        _count = ans.length();
        // Integer division means answers beyond a whole multiple of 24 belong to no level; for
        // example, 100 answers give 4 levels.
        _countLevels = _count / _itemInLevel;

        answers = new String[_count];
        for(int i = 0; i < answers.length; i++)
        {
            answers[i] = ans.getString(i);
        }

        ans.recycle();

        TypedArray quo = res.obtainTypedArray(R.array.quotes);
        quotes = new String[quo.length()];
        for(int i = 0; i < quotes.length; i++)
            this.quotes[i] = quo.getString(i);
        quo.recycle();

        levelItemsState = new LevelItemState[_count];
        _isOpen = new boolean[_count];

        // The arrays must be filled before loadData, which copies answers into the loaded states.
        loadData();
    }

    private void loadData ( ) {
        SparseArray<LevelItemState> s = dbhelper.getAllItemState();
        if (s != null) {
            int size = s.size();
            for (int i = 0; i < size; i ++ ) {
                int key = s.keyAt(i);
                if (key < _count) {
                    levelItemsState[key] = s.valueAt(i);
                    // Stored states get their answer characters from the resources, not the
                    // database. Keys at or past _count are skipped.
                    levelItemsState[key].inBoxState.answer = answers[key].toCharArray();
                }
            }
        }

        SparseBooleanArray open = dbhelper.getLevelsState();
        // With no stored flags at all, level 0 is opened and persisted so there is a playable
        // level.
        if (open == null) {
            _isOpen[0] = true;
            dbhelper.openLevel(0);
        } else {
            int size = open.size();
            for (int i =0; i < size; i ++) {
                int key = open.keyAt(i);
                if (key < _count) {
                    _isOpen[key] = open.valueAt(i);
                }
            }
        }
    }

    public void reset () {
        dbhelper.delete();

        for (int i = 0; i < levelItemsState.length; i++) {
            levelItemsState[i] = null;
            _isOpen[i] = false;
        }
        // Level 0 is reopened before reloading so the first level stays reachable after the wipe.
        _isOpen[0] = true;
        loadData();

        if (listLevelsAdapter != null)
            listLevelsAdapter.notifyDataSetChanged();

        if (mLevelAdapter != null)
            mLevelAdapter.notifyDataSetChanged();
    }

    public int getLevelsCount () {
        return _countLevels;
    }

    public boolean isOpen(int number) {
        // Out-of-range numbers, such as the level after the last, count as closed.
        return number < _count ? _isOpen[number] : false;
    }

    public int getComplitCount(int levelNum) {
        int num = levelNum * _itemInLevel;
        int rez = 0;
        // Scans the level's 24 slots; slots with no state yet count as not complete.
        for (int i = num; i < num + _itemInLevel; i++)
            if (levelItemsState[i] != null && levelItemsState[i].isComplit)
                rez++;
        return rez;
    }

    public int getTotalComplitCount() {
        int rez = 0;
        for(int l = 0; l < _countLevels; l++)
            rez += getComplitCount(l);
        return rez;
    }

    public boolean isComplit(int levelNum, int itemNum) {
        int index = getIndex(levelNum, itemNum);
        return levelItemsState[index] == null ? false : levelItemsState[index].isComplit;
    }

    public void complete (int levelNum, int itemNum) {
        // Assumes the item's state already exists, as it does after getLevelItem. This only
        // changes memory; save is what persists the flag.
        levelItemsState[getIndex(levelNum, itemNum)].isComplit = true;

        // The unlock fires when the count reaches 8 and the next level is still closed, so it
        // happens once.
        if (getComplitCount(levelNum) >= _minToUnclock && !isOpen(levelNum + 1)) {
            open(levelNum + 1);
        }

        if (listLevelsAdapter != null)
            listLevelsAdapter.notifyDataSetChanged();

        if (mLevelAdapter != null)
            mLevelAdapter.notifyDataSetChanged();
    }

    private void sendGaComplete(int level, int item) {
        context.getString(R.string.complete);
        getAnswer(level, item);
        String quote = getQuote(level, item);
        quote.substring(0, Math.min(quote.length(), 50));
        getUsedHintsCount(level, item);
    }

    private int getIndex(int levelNum, int itemNum){
        // Level 2, item 5 maps to 2 * 24 + 5 = 53; no bounds check is done.
        return levelNum * _itemInLevel + itemNum;
    }

    private int getUsedHintsCount(int levelNum, int itemNum) {
        InputBoxState state = getLevelItem(levelNum, itemNum);
        int count = 0;
        // Each true entry in fixedChars is one position revealed by a hint.
        for (boolean v: state.fixedChars)
            if (v)
                count++;
        return count;
    }

    private void open (int levelNumber) {
        // Updates both memory and the database so the unlock survives a restart.
        _isOpen[levelNumber] = true;

        dbhelper.openLevel(levelNumber);
    }

    public InputBoxState getLevelItem(int levelNum, int itemNum) {
        int index = getIndex(levelNum, itemNum);
        // First access builds a state from the answer and inserts it into the database as a
        // one-entry SparseArray.
        if (levelItemsState[index] == null) {
            levelItemsState[index] = new LevelItemState();
            levelItemsState[index].inBoxState = new InputBoxState(getAnswer(levelNum, itemNum));
            SparseArray<LevelItemState>  li = new SparseArray<>(1);
            li.append(index, levelItemsState[index]);
            dbhelper.addLevelItemState(li);
        }
        return levelItemsState[index].inBoxState;
    }

    public String getQuote(int levelNum, int itemNum) {
        return quotes[getIndex(levelNum, itemNum)];
    }

    private String getAnswer(int levelNum, int itemNum) {
        return answers[getIndex(levelNum, itemNum)];
    }

    public void save(int levelNum, int itemNum) {
        int index = getIndex(levelNum, itemNum);
        // Writes the in-memory state over its database row; the slot must already have been
        // created.
        dbhelper.updateLevelItemState(levelItemsState[index], index);
    }

    /**
     * Only one adapter of each kind is kept, and the setters overwrite the previous one.
     */
    private BaseAdapter listLevelsAdapter = null;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mLevelAdapter;

    public void setListLevelsAdapter(BaseAdapter adapter) {
        listLevelsAdapter = adapter;
    }

    public void setLevelAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        mLevelAdapter = adapter;
    }

    /**
     * Creates fresh states from the answers for any empty slot in the level's 24-slot range and
     * hands them to dbHelper.
     */
    private void createLevel(int number ) {
        SparseArray<LevelItemState> items = new SparseArray<>(_itemInLevel);
        for (int i = number * _itemInLevel; i < (number + 1) * _itemInLevel; i++ ) {
            if (levelItemsState[i] == null) {
                levelItemsState[i] = new LevelItemState();
                levelItemsState[i].inBoxState = new InputBoxState(answers[i]);
                items.append(i, levelItemsState[i]);
            }
            dbhelper.addLevelItemState(items);
        }
    }

    /**
     * Per-item progress: the input box contents plus the completion and hint flags.
     */
    public static class LevelItemState {
        public InputBoxState inBoxState;
        public boolean isComplit;
        public boolean isHintUse;
    }
}

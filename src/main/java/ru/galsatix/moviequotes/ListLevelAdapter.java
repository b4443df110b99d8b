/*
 * Adapts LevelsData to a list with one row per level. Closed levels get a locked layout; open ones
 * get a layout whose text and progress bar show completed items out of 24. Every row shows its
 * level number as position + 1 through a format string resource. The constructor registers the
 * adapter with LevelsData so completions and resets refresh the list.
 */
package ru.galsatix.moviequotes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

class ListLevelAdapter extends BaseAdapter {

    private final Context context;
    private final LevelsData levelsData;

    public ListLevelAdapter(Context context) {
        this.context = context;
        levelsData = ((MovieQuotesApp) context.getApplicationContext()).getLavelsData();
        levelsData.setListLevelsAdapter(this);
    }

    @Override
    public int getCount() {
        // The row count is the number of whole levels, not the number of items.
        return levelsData.getLevelsCount();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;

        // The row position doubles as the level index.
        if (!levelsData.isOpen(position)) {
            v = LayoutInflater.from(context).inflate(R.layout.view_list_levels_item_closed, parent, false);
        } else {
            v = LayoutInflater.from(context).inflate(R.layout.view_list_levels_item, parent, false);

            ((TextView)v.findViewById(R.id.textComplit)).setText(String.valueOf(levelsData.getComplitCount(position)) + "/" + String.valueOf(LevelsData._itemInLevel));
            ((ProgressBar)v.findViewById(R.id.progressBarComplete)).setMax(LevelsData._itemInLevel);
            ((ProgressBar)v.findViewById(R.id.progressBarComplete)).setProgress(levelsData.getComplitCount(position));
        }

        ((TextView)v.findViewById(R.id.textLevelNum)).setText(context.getString(R.string.level, position + 1));

        return v;
    }

    private static class ViewHolder {
        public ProgressBar progressBar;
        public TextView textComplit;
        public TextView textLevelNum;
    }
}

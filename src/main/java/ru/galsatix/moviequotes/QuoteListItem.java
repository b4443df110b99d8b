/*
 * Row view for one quote that adds a custom drawable state, state_quote_complete, so selectors in
 * its background can style finished quotes. setComplete stores the flag and refreshes the drawable
 * state only when the flag changes. onCreateDrawableState then reserves one extra slot to merge
 * the state in. Only the context-only constructor inflates the row layout.
 */
package ru.galsatix.moviequotes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

public class QuoteListItem extends RelativeLayout {

    private static final int[] STATE_COMPLETE = { R.attr.state_quote_complete };
    private boolean mIsComplete = false;

    public QuoteListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public QuoteListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuoteListItem(Context context) {
        super(context);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.view_level_item, this);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        final int[] drawableState;
        if (mIsComplete) {
            // The extra slot holds the merged complete state.
            drawableState = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(drawableState, STATE_COMPLETE);
        } else {
            drawableState = super.onCreateDrawableState(extraSpace);
        }
        return drawableState;
    }

    public void setComplete(boolean isComplete) {
        if (mIsComplete != isComplete) {
            mIsComplete = isComplete;
            refreshDrawableState();
        }
    }
}

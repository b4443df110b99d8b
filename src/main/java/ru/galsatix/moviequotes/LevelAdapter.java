/*
 * Feeds a RecyclerView with one level's quotes and mixes in ad slots whose adapter positions are
 * kept in mAdList. Quote rows read their text and completion from the shared LevelsData. Each
 * turns its adapter position into a quote index by subtracting the ads placed before it. Ad rows
 * look up the ad view stored for that exact position and move it into their container. insertAd
 * appends ads at increasing positions, and a tap on a quote row reports the quote index last bound
 * to it through OnClickListener.
 */
package ru.galsatix.moviequotes;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;
import java.util.List;

class LevelAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final LevelsData levelsData;
    private final int levelNumber;
    private final OnClickListener mListener;
    private final int QUOTE_VIEW_TYPE = 0;
    private final int AD_VIEW_TYPE = 1;
    /**
     * Ad views paired with the adapter position each one occupies. insertAd only appends at a
     * position after the previous entry, so the list stays in ascending position order.
     */
    private final List<AdAndPosition> mAdList = new ArrayList<>();

    public LevelAdapter(Context context, int levelNumber, OnClickListener listener)
    {
        this.context = context;
        levelsData = ((MovieQuotesApp) context.getApplicationContext()).getLavelsData();
        // Registering here lets LevelsData call notifyDataSetChanged on this adapter after
        // complete or reset. A later LevelAdapter replaces this one.
        levelsData.setLevelAdapter(this);
        this.levelNumber = levelNumber;
        mListener = listener;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder;
        switch (viewType) {
            case AD_VIEW_TYPE: {
                View nativeExpressLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_express_ad_container, parent, false);
                holder = new NativeExpressAdViewHolder(nativeExpressLayoutView);
                break;
            }
            default: {
                final QuoteListItem v = new QuoteListItem(context);
                final QuoteViewHolder vh = new QuoteViewHolder(v);
                holder = vh;
                // The listener reads vh.number at click time rather than capturing it now, so a
                // recycled row reports the quote it currently shows.
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onItemClick(vh.number);
                    }
                });
                break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (holder.getItemViewType()) {
            case AD_VIEW_TYPE: {
                NativeExpressAdViewHolder nativeExpressHolder = (NativeExpressAdViewHolder) holder;
                NativeExpressAdView adView = null;
                for (AdAndPosition ap: mAdList ) {
                    if (ap.position == position) {
                        adView = ap.adView;
                        break;
                    }
                }
                // With no ad recorded for this position, the container is left as it was.
                if (adView == null)
                    return;
                ViewGroup adCardView = (ViewGroup) nativeExpressHolder.itemView;
                if (adCardView.getChildCount() > 0) {
                    adCardView.removeAllViews();
                }
                // Android refuses to add a view that already has a parent, so the ad is first
                // detached from whichever container held it before.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                adCardView.addView(adView);
                break;
            }
            default: {
                // Skip ad slots placed before this position to get the quote index
                int pos = position;
                // For example, with ads at 5 and 14, position 16 gives quote index 14.
                for (AdAndPosition ap: mAdList )
                    if (ap.position < position)
                        pos--;
                QuoteViewHolder quoteHolder = (QuoteViewHolder) holder;
                quoteHolder.text.setText(levelsData.getQuote(levelNumber, pos));
                boolean complete = levelsData.isComplit(levelNumber, pos);
                ((QuoteListItem) holder.itemView).setComplete(complete);
                quoteHolder.check.setVisibility(complete ? View.VISIBLE : View.GONE);
                quoteHolder.number = pos;
                break;
            }
        }
    }

    /**
     * A linear scan: an exact match with a stored ad position marks an ad row, and anything else
     * is a quote.
     */
    @Override public int getItemViewType(int position) {
        for (AdAndPosition ap: mAdList )
            if (position == ap.position )
                return AD_VIEW_TYPE;

        return QUOTE_VIEW_TYPE;
    }

    @Override public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // The quote count per level is fixed, so the total grows by one for each inserted ad.
        return LevelsData._itemInLevel + mAdList.size();
    }

    // Keeps at least 9 positions between ads; returns whether another ad still fits.
    public boolean insertAd(NativeExpressAdView adView, int lastVisible) {
        // The default slot is right after the last visible row. If that is closer than 9 to the
        // previous ad, it is pushed to exactly previous + 9, and an ad that would land past the
        // end is refused without being stored.
        int p = lastVisible + 1;
        if (mAdList.size() > 0) {
            AdAndPosition prevAd = mAdList.get(mAdList.size() - 1);
            if ( p < prevAd.position + 9 ) {
                p = prevAd.position + 9;
                if ( p > getItemCount() )
                    return false;
            }
        }

        // getItemCount already includes this ad when the result is computed. For example, with one
        // earlier ad at 10 (count 25) and lastVisible 12, p becomes 19, the count becomes 26, and
        // 28 <= 26 returns false.
        mAdList.add(new AdAndPosition(adView, p));
        notifyItemInserted(p);
        return p + 9 <= getItemCount();
    }

    public class NativeExpressAdViewHolder extends RecyclerView.ViewHolder {

        NativeExpressAdViewHolder(View view) {
            super(view);
        }
    }

    public static class QuoteViewHolder extends RecyclerView.ViewHolder {

        public final TextView text;
        public final ImageView check;
        /**
         * Quote index within the level, written in onBindViewHolder and reported on click.
         */
        public int number;

        public QuoteViewHolder(QuoteListItem v) {
            super(v);
            text = (TextView) v.findViewById(R.id.textQuotesOnLivelItem);
            check = (ImageView) v.findViewById(R.id.imageCheck);
        }
    }

    interface OnClickListener {
        void onItemClick(int number);
    }

    /**
     * Pairs an ad view with its fixed adapter position.
     */
    class AdAndPosition{
        final NativeExpressAdView adView;
        final int position;

        AdAndPosition(NativeExpressAdView adView, int position) {
            this.adView = adView;
            this.position = position;
        }
    }
}

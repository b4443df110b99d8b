/*
 * Custom header view that inflates its layout into itself, with a back button, a hint button, a
 * centre title and a coin count. The backButton and hint_button XML attributes decide which
 * buttons show; the hint button and the centre text are never visible together. Back finishes the
 * host context as an Activity, and hint casts the host to IHintCallBack, so a host without that
 * interface throws ClassCastException on click. The coin count comes from the app's shared
 * CoinHolder, read once at construction and again on every draw.
 */
package ru.galsatix.moviequotes;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TopBar extends RelativeLayout {

    public interface IHintCallBack {
        void onHintButtonClick();
    }

    private final TextView centerText;
    private final TextView coinsCount;
    private CoinHolder coinHolder;

    public TopBar( Context context, AttributeSet attrs)  {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_top_bar, this, true);

        centerText = (TextView) findViewById(R.id.centerText);

        coinsCount = (TextView)findViewById(R.id.textViewCoinsCount);
        ImageButton backButton = (ImageButton)findViewById(R.id.backButton);
        ImageButton hintButton = (ImageButton) findViewById(R.id.hint_button);

        // Both attributes default to false, so a bare TopBar shows neither button and shows the
        // centre text.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,R.styleable.TopBar, 0, 0);
        try {
            boolean b = a.getBoolean(R.styleable.TopBar_backButton, false);
            backButton.setVisibility(b ? VISIBLE : GONE);
            b = a.getBoolean(R.styleable.TopBar_hint_button, false);
            hintButton.setVisibility(b ? VISIBLE : GONE);
            centerText.setVisibility(b ? GONE : VISIBLE);
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            a.recycle();
        }

        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)getContext()).finish();
            }
        });

        hintButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((IHintCallBack)getContext()).onHintButtonClick();
            }
        });

        MovieQuotesApp app = (MovieQuotesApp) context.getApplicationContext();
        coinHolder = app.getCoinHolder();
        // The bar registers itself with the shared CoinHolder before it shows the current count.
        coinHolder.SetDependentView(this);
        coinsCount.setText(String.valueOf(coinHolder.GetCount()));
    }

    public void setCenterText(CharSequence text)
    {
        centerText.setText(text);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Reading the count on each draw means any redraw of the bar shows the holder's latest
        // value without a separate setter.
        coinsCount.setText(String.valueOf(coinHolder.GetCount()));
        super.dispatchDraw(canvas);
    }
}

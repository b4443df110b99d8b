/*
 * Stand-in for the ad SDK's NativeExpressAdView, which no registry here serves. It loads no ad:
 * it only shows a plain placeholder card where an ad would stand.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeExpressAdView extends FrameLayout {

    public NativeExpressAdView(Context context) {
        super(context);
        TextView placeholder = new TextView(context);
        placeholder.setText("Реклама");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.DKGRAY);
        placeholder.setBackgroundColor(Color.LTGRAY);
        int height = (int) (80 * getResources().getDisplayMetrics().density);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }
}

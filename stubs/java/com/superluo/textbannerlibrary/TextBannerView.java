// Stand-in for the TextBannerView library: a flipper of one-line texts that reports taps.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * No in or out animation is set, so items switch without the library's sliding effect.
 */
public class TextBannerView extends ViewFlipper {

    private ITextBannerItemClickListener listener;

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void setDatas(List<String> datas) {
        removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            String text = datas.get(i);
            int position = i;
            TextView item = new TextView(getContext());
            item.setText(text);
            item.setSingleLine();
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(text, position);
                }
            });
            addView(item, -1, -1);
        }
    }

    public void setItemOnClickListener(ITextBannerItemClickListener listener) {
        this.listener = listener;
    }

    public void startViewAnimator() {
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    public void stopViewAnimator() {
        stopFlipping();
    }
}

// Stand-in for com.warkiz.widget.IndicatorSeekBar (IndicatorSeekBar library, not served by a
// registry here): a plain SeekBar with float max/progress that reports to seekbar.SeekListener.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import seekbar.SeekListener;

public class IndicatorSeekBar extends SeekBar {

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Max and progress are rounded to whole numbers here, so setProgress(2.5f) sets 3, while the
     * library keeps float values.
     */
    public void setMax(float max) {
        setMax(Math.round(max));
    }

    public void setProgress(float progress) {
        setProgress(Math.round(progress));
    }

    public void setOnSeekChangeListener(final SeekListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    listener.onSeeking();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onSeekStarted();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onSeekStopped(IndicatorSeekBar.this);
            }
        });
    }
}

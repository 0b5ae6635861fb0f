// Stand-in for TickSeekBar's listener (com.github.warkiz:TickSeekBar, not served by Maven Central).
package com.warkiz.tickseekbar;

public interface OnSeekChangeListener {

    /** Every progress change, by the user or by setProgress. */
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(TickSeekBar seekBar);

    void onStopTrackingTouch(TickSeekBar seekBar);
}

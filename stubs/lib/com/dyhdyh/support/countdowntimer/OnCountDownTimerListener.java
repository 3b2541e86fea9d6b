// Stand-in for dyhdyh's OnCountDownTimerListener: ticks with the time left, then a finish call.
package com.dyhdyh.support.countdowntimer;

public interface OnCountDownTimerListener {
    void onTick(long millisUntilFinished);

    void onFinish();
}

/*
 * Countdown for a mock test. Every tick writes the remaining time as hours, minutes and seconds to
 * the activity's time label and stores it in remainingMillis; when time runs out it submits the
 * answers.
 */
package app.listeners;

import android.os.CountDownTimer;

import com.talsalin.beentrance.MockTestActivity;

import java.util.concurrent.TimeUnit;

public class MockTestCountDownTimer extends CountDownTimer {

    public final MockTestActivity activity;

    public MockTestCountDownTimer(MockTestActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.submitAnswers();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Minutes and seconds subtract the whole larger units already counted. Example: 3,725,000
        // ms gives 1 hour, 62 − 60 = 2 minutes and 3725 − 3720 = 5 seconds, shown as 01:02:05.
        String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
        activity.timeText.setText(hms);
        // remainingMillis is refreshed only on ticks, so between ticks it can trail the true
        // remainder by up to one interval.
        activity.remainingMillis = millisUntilFinished;
    }
}

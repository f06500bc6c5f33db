package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.talsalin.beentrance.QuizActivity;
import com.talsalin.beentrance.QuizSettingsActivity;

public final class QuizSettingsRedirectListener implements DialogInterface.OnClickListener
{
    public final QuizActivity activity;

    public QuizSettingsRedirectListener(QuizActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i)
    {
        // quizExited is set before finishing so the activity can tell this exit apart from
        // others.
        dialog.cancel();
        activity.quizExited = true;
        activity.startActivity(new Intent(activity, QuizSettingsActivity.class));
        activity.finish();
    }
}

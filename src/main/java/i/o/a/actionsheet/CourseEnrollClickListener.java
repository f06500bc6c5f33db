/*
 * Click listener on the enroll sheet that closes the sheet and then opens SubscriptionActivity
 * from the hosting notes screen. The intent carries notes=true, and the result returns to that
 * activity under request code 1032.
 */
package i.o.a.actionsheet;

import android.content.Intent;
import android.view.View;

import com.talsalin.beentrance.ActionSheet.CourseEnrollActionSheetFragment;
import com.talsalin.beentrance.Notes.NotesActivityDetail;
import com.talsalin.beentrance.SubscriptionActivity;

public final class CourseEnrollClickListener implements View.OnClickListener {
    public final CourseEnrollActionSheetFragment fragment;

    public CourseEnrollClickListener(CourseEnrollActionSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.dismiss();
        // The fragment's listener must be a NotesActivityDetail; any other type throws
        // ClassCastException here.
        NotesActivityDetail activity = (NotesActivityDetail) this.fragment.listener;
        Intent intent = new Intent(activity, SubscriptionActivity.class);
        intent.putExtra("notes", true);
        activity.startActivityForResult(intent, 1032);
    }
}

/*
 * Leaves a mock test from its result dialog. It clears both answer maps, calls
 * clearCountDownMillis and clearSetOption on the activity, stores the countDownMillisMap and
 * setOptionMap as JSON strings in shared preferences, then finishes the activity.
 */
package app.dialogs;

import android.content.SharedPreferences;
import android.view.View;

import com.talsalin.beentrance.Dialog.MockTestResultDialog;
import com.talsalin.beentrance.MockTestActivity;

import java.util.HashMap;

public final class MockTestSaveListener implements View.OnClickListener {
    public final MockTestResultDialog dialog;

    public MockTestSaveListener(MockTestResultDialog mockTestResultDialog) {
        this.dialog = mockTestResultDialog;
    }

    @Override
    public final void onClick(View view) {
        MockTestResultDialog mockTestResultDialog = this.dialog;
        MockTestActivity mockTestActivity = (MockTestActivity) mockTestResultDialog.listener;
        mockTestActivity.selectedAnswers = new HashMap<>();
        mockTestActivity.answerKeyMap = new HashMap<>();
        mockTestActivity.clearCountDownMillis();
        mockTestActivity.clearSetOption();
        String millisJson = mockTestActivity.gson.toJson(mockTestActivity.countDownMillisMap);
        String optionJson = mockTestActivity.gson.toJson(mockTestActivity.setOptionMap);
        SharedPreferences.Editor edit = mockTestActivity.prefs.edit();
        edit.putString("countDownMillisMap", millisJson);
        edit.putString("setOption", optionJson);
        // commit writes synchronously, so both keys are stored before finish runs.
        edit.commit();
        mockTestActivity.finish();
    }
}

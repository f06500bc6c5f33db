/*
 * Shows the option sheet for a mock test question, and clicks on its solution row go to a
 * MockTestSolutionClickListener. That handler receives the fragment, so it can read question and
 * listener, which the caller sets before showing the sheet.
 */
package com.talsalin.beentrance.ActionSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.beentrance.Model.MockTestQuestionData;
import com.talsalin.beentrance.R;

import app.callbacks.ViewListener;

import i.o.a.actionsheet.MockTestSolutionClickListener;

public class MockTestOptionsActionSheetFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    /**
     * Not read in this class; the click handler reaches it through the fragment.
     */
    public MockTestQuestionData question;
    public ViewListener listener;

    @BindView(R.id.solutionView) public LinearLayout solutionView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.mock_test_option, container, false);
        ButterKnife.bind(this, v);

        // Attached only after ButterKnife.bind has filled in solutionView.
        solutionView.setOnClickListener(new MockTestSolutionClickListener(this));

        return v;
    }

}

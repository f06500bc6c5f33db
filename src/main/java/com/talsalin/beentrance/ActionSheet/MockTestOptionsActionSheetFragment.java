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

import app.main.core.callbacks.MockTestOptionListener;

import i.o.a.actionsheet.MockTestSolutionClickListener;

/**
 * Options sheet for a mock test question. Its only action is the solution row. The question and
 * listener fields are read by the click handler.
 */
public class MockTestOptionsActionSheetFragment extends i.m.a.d.g.c {

    public MockTestQuestionData question;
    public MockTestOptionListener listener;

    @BindView(R.id.solutionView) public LinearLayout solutionView;

    @Override
    public void g0(Bundle bundle) {
        super.g0(bundle);
    }

    @Override
    public View h0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.mock_test_option, container, false);
        ButterKnife.bind(this, v);

        // The row is bound before its listener is attached here.
        solutionView.setOnClickListener(new MockTestSolutionClickListener(this));

        return v;
    }

}

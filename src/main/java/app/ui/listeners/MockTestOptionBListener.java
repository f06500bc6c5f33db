/*
 * Makes option B of a mock test question act as one choice among four radio buttons and records
 * the answer. When B becomes checked, B is checked, A, C and D are unchecked, and the second
 * option is passed to the adapter's recordAnswer with choice number 2.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.talsalin.beentrance.Adapter.MockTestQuestionRecyclerAdapter;
import com.talsalin.beentrance.Model.MockTestOptionData;
import com.talsalin.beentrance.Model.MockTestQuestionData;

import java.util.List;

public final class MockTestOptionBListener implements CompoundButton.OnCheckedChangeListener {

	public final MockTestQuestionRecyclerAdapter.MockTestQuestionRecyclerViewHolder holder;
	public final List options;
	public final MockTestQuestionData question;


	public MockTestOptionBListener(MockTestQuestionRecyclerAdapter.MockTestQuestionRecyclerViewHolder holder, List options, MockTestQuestionData question) {
		this.holder = holder;
		this.options = options;
		this.question = question;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
		MockTestQuestionRecyclerAdapter.MockTestQuestionRecyclerViewHolder tempHolder = holder;
		List tempOptions = options;
		MockTestQuestionData tempQuestion = question;
		// Only a check acts; when another option's listener unchecks B, this call returns without
		// recording anything.
		if (checked) {
			tempHolder.optionARadio.setChecked(false);
			tempHolder.optionBRadio.setChecked(true);
			tempHolder.optionCRadio.setChecked(false);
			tempHolder.optionDRadio.setChecked(false);
			// The options list needs at least two elements; index 1 pairs with choice number 2.
			MockTestQuestionRecyclerAdapter.recordAnswer(tempHolder.adapter, (MockTestOptionData) tempOptions
					.get(1), tempQuestion, 2);
		}
	}
}

/*
 * Makes option A of a mock test question act as one choice among four radio buttons and records
 * the answer. When A becomes checked, A is checked, B to D are unchecked, and the first option is
 * passed to the adapter's recordAnswer with choice number 1.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.talsalin.beentrance.Adapter.MockTestQuestionRecyclerAdapter;
import com.talsalin.beentrance.Model.MockTestOptionData;
import com.talsalin.beentrance.Model.MockTestQuestionData;

import java.util.List;

public final class MockTestOptionAListener implements CompoundButton.OnCheckedChangeListener {

	public final MockTestQuestionRecyclerAdapter.MockTestQuestionRecyclerViewHolder holder;
	public final List options;
	public final MockTestQuestionData question;


	public MockTestOptionAListener(MockTestQuestionRecyclerAdapter.MockTestQuestionRecyclerViewHolder holder, List options, MockTestQuestionData question) {
		this.holder = holder;
		this.options = options;
		this.question = question;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
		MockTestQuestionRecyclerAdapter.MockTestQuestionRecyclerViewHolder tempHolder = holder;
		List tempOptions = options;
		MockTestQuestionData tempQuestion = question;
		// Only a check acts; when another option's listener unchecks A, this call returns without
		// recording anything.
		if (checked) {
			tempHolder.optionARadio.setChecked(true);
			tempHolder.optionBRadio.setChecked(false);
			tempHolder.optionCRadio.setChecked(false);
			tempHolder.optionDRadio.setChecked(false);
			// The options list needs at least one element; index 0 pairs with choice number 1.
			MockTestQuestionRecyclerAdapter.recordAnswer(tempHolder.adapter, (MockTestOptionData) tempOptions
					.get(0), tempQuestion, 1);
		}
	}
}

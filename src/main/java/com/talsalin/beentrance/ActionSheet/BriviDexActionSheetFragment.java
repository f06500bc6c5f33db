/*
 * Shows a list of BriviDexData packages and a terms link in a bottom sheet. The caller sets
 * packages, context and listener before the view is created. onCreateView then hands all three to
 * BriviDexPkgRecyclerAdapter in one step, and the terms view forwards its clicks to a
 * BriviDexTermsClickListener that holds this fragment.
 */
package com.talsalin.beentrance.ActionSheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.beentrance.Adapter.BriviDexPkgRecyclerAdapter;
import com.talsalin.beentrance.Model.BriviDexData;
import com.talsalin.beentrance.R;

import app.callbacks.TermsListener;

import i.o.a.actionsheet.BriviDexTermsClickListener;

import java.util.List;

public class BriviDexActionSheetFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    @BindView(R.id.termsOfPayment)
    public TextView termsOfPayment;

    @BindView(R.id.briviDexPackageRecyclerView)
    public RecyclerView briviDexPackageRecyclerView;

    /**
     * Passed straight to the adapter, so package rows call it rather than this fragment.
     */
    public TermsListener listener;

    /**
     * Read once when the adapter is built, so assigning it after onCreateView does not change the
     * shown list.
     */
    public List<BriviDexData> packages;
    /**
     * Used for both the layout manager and the adapter in place of getContext(), so it must be set
     * before the sheet is shown.
     */
    public Context context;
    public BriviDexPkgRecyclerAdapter adapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.brividex_action_sheet, container, false);
        ButterKnife.bind(this, v);
        briviDexPackageRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Fixed size tells the list that adapter changes do not change its own dimensions, so it
        // can skip re-measuring.
        briviDexPackageRecyclerView.setHasFixedSize(true);
        // Keeps up to 20 off-screen rows bound before they go back to the shared view pool.
        briviDexPackageRecyclerView.setItemViewCacheSize(20);
        briviDexPackageRecyclerView.setDrawingCacheEnabled(true);
        briviDexPackageRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        adapter = new BriviDexPkgRecyclerAdapter(context, packages, listener);
        briviDexPackageRecyclerView.setAdapter(adapter);
        // The click handler receives the whole fragment, so it can reach listener and context.
        termsOfPayment.setOnClickListener(new BriviDexTermsClickListener(this));
        return v;
    }


}

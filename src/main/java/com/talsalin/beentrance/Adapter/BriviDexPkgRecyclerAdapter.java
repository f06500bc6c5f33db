/*
 * Shows a fixed list of BriviDex packages. onCreateViewHolder inflates brividex_package_item, the
 * holder's constructor fills its view fields through ButterKnife, and onBindViewHolder writes each
 * package's name, period and price and puts a click listener on the row. A click goes from
 * PackageClickListener through the holder's adapter reference to TermsListener.onPackageSelected.
 * The list is only read here, so the item count is always its current size.
 */
package com.talsalin.beentrance.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsalin.beentrance.Model.BriviDexData;
import com.talsalin.beentrance.R;

import app.callbacks.TermsListener;

import java.util.List;

/**
 * Rows of the BriviDex package sheet. A tap on a row hands the package to the listener (the
 * subscription screen), which starts its payment.
 */
public class BriviDexPkgRecyclerAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Read by position in onBindViewHolder and never changed here; whoever owns the list must
     * notify the adapter after changing it.
     */
    public final List<BriviDexData> packages;
    /**
     * Gets the tapped package through PackageClickListener; it is reached from the static listener
     * class by way of holder.adapter.
     */
    public final TermsListener listener;

    public class BriviDexPkgViewHolder extends RecyclerView.ViewHolder {
        /**
         * Reference to the enclosing adapter, so the static PackageClickListener can get to the
         * listener through a holder alone.
         */
        public final BriviDexPkgRecyclerAdapter adapter = BriviDexPkgRecyclerAdapter.this;

        @BindView(R.id.packageItemLayout)
        public LinearLayout packageItemLayout;
        @BindView(R.id.packageName)
        public TextView packageName;
        @BindView(R.id.packagePeriod)
        public TextView packagePeriod;
        @BindView(R.id.packagePrice)
        public TextView packagePrice;

        public BriviDexPkgViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class; binding fails if the
            // row layout lacks any of the four ids.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Passes the tapped package to the adapter's listener.
     */
    public static final class PackageClickListener implements View.OnClickListener {
        public final BriviDexPkgViewHolder holder;
        public final BriviDexData data;

        public PackageClickListener(BriviDexPkgViewHolder holder, BriviDexData data) {
            this.holder = holder;
            this.data = data;
        }

        @Override
        public final void onClick(View view) {
            // Calls the listener with the package captured at bind time, not with the row's
            // current position.
            holder.adapter.listener.onPackageSelected(data);
        }
    }

    public BriviDexPkgRecyclerAdapter(Context context, List<BriviDexData> packages, TermsListener listener) {
        this.context = context;
        this.packages = packages;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params are built.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.brividex_package_item, parent, false);
        return new BriviDexPkgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates BriviDexPkgViewHolder.
        final BriviDexPkgViewHolder viewHolder = (BriviDexPkgViewHolder) holder;
        final BriviDexData data = packages.get(position);
        viewHolder.packageName.setText(data.getPackageName());
        viewHolder.packagePeriod.setText(data.getTimePeriod());
        // The price is shown after a fixed "Rs. " prefix, so a price of 499 reads "Rs. 499".
        viewHolder.packagePrice.setText("Rs. " + data.getPrice());
        // A new listener on every bind captures this row's package, so a recycled holder never
        // reports the package it showed before.
        viewHolder.packageItemLayout.setOnClickListener(new PackageClickListener(viewHolder, data));
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }
}

package com.dalbenor.newemsecpay;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A plan row (ReportAdapter2 view type 1, layout row_plan); its button picks the plan. */
public final class SharedResultItem extends RecyclerView.ViewHolder {
    public final TextView rs, desc, validity;
    /** The text handed back as the picked plan: the price view ("₹199"). */
    public final TextView resultText;
    public final View button;

    public SharedResultItem(View itemView) {
        super(itemView);
        rs = itemView.findViewById(R.id.rp_rs);
        desc = itemView.findViewById(R.id.rp_desc);
        validity = itemView.findViewById(R.id.rp_validity);
        resultText = rs;
        button = itemView.findViewById(R.id.rp_button);
    }
}

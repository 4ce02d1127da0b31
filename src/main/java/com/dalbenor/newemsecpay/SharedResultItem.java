package com.dalbenor.newemsecpay;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A plan row (ReportAdapter2 view type 1); its button picks the plan. */
public final class SharedResultItem extends RecyclerView.ViewHolder {
    /** resultText (the price view) is handed back as the picked plan. */
    public final TextView rs, desc, validity, resultText;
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

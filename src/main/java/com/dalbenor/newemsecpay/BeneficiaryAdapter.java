/*
 * Lists money-transfer beneficiaries: each row shows the name, plus one line built from the
 * account number, bank name and IFSC. The list starts empty and is filled from outside; a tap
 * hands this adapter and the row's position to ActionClickListener2.
 */
package com.dalbenor.newemsecpay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The money-transfer beneficiary picker; a tap transfers (ActionClickListener2 action 10). */
public final class BeneficiaryAdapter extends RecyclerView.Adapter<BeneficiaryAdapter.Row> {
    /**
     * Read on every bind, so changes to this list show only after a notify call on the adapter.
     */
    public final List<InstantPayBeneficiaryReportItem> beneficiaries = new ArrayList<>();
    public final MoneyTransferActivity activity;

    public BeneficiaryAdapter(MoneyTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_beneficiary, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        InstantPayBeneficiaryReportItem item = beneficiaries.get(position);
        row.name.setText(item.getName());
        // The account line comes from the mt_beneficiary_account format string, which takes the
        // account number, bank name and IFSC in that order.
        row.account.setText(activity.getString(R.string.mt_beneficiary_account, item.getAccountNumber(), item.getBankName(), item.getIFSC()));
        // The position is fixed at bind time; a fresh listener on each bind keeps recycled rows
        // correct.
        row.itemView.setOnClickListener(new ActionClickListener2(this, 10, position));
    }

    @Override
    public int getItemCount() {
        return beneficiaries.size();
    }

    static final class Row extends RecyclerView.ViewHolder {
        final TextView name, account;

        Row(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.ben_name);
            account = itemView.findViewById(R.id.ben_account);
        }
    }
}

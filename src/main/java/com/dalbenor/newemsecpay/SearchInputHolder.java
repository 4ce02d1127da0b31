/*
 * Row of an account search list that shows each item as text; clicking it runs action 2 of
 * ActionClickListener2 with this holder.
 */
package com.dalbenor.newemsecpay;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** An account of the broadband account search; a click puts it into the account field. */
public final class SearchInputHolder extends RecyclerView.ViewHolder implements ReportRow {
    public final TextView valueText;

    SearchInputHolder(ReportAdapter adapter, ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.bill_account_row, parent, false));
        valueText = itemView.findViewById(R.id.bill_account_value);
        // Set once per holder rather than per bind, passing the holder itself rather than a fixed
        // position.
        itemView.setOnClickListener(new ActionClickListener2(adapter, 2, this));
    }

    @Override
    public void bind(Object item, int position) {
        valueText.setText(String.valueOf(item));
    }
}

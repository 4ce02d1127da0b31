package com.dalbenor.newemsecpay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** One account of the broadband account search; a click puts it into the account field. */
public final class SearchInputHolder extends RecyclerView.ViewHolder implements ReportRow {
    public final TextView valueText;

    public SearchInputHolder(View itemView) {
        super(itemView);
        valueText = itemView.findViewById(R.id.bill_account_value);
    }

    public static SearchInputHolder create(ReportAdapter adapter, ViewGroup parent) {
        SearchInputHolder holder = new SearchInputHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bill_account_row, parent, false));
        holder.itemView.setOnClickListener(new ActionClickListener2(adapter, 2, holder));
        return holder;
    }

    @Override
    public void bind(Object item, int position) {
        valueText.setText(String.valueOf(item));
    }
}

package com.dalbenor.newemsecpay;

import android.view.ViewGroup;
import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The list adapter of the report, picker and search screens. items are the rows shown: those of
 * the screen's own list (which the screen fills and then announces with notifyDataSetChanged)
 * that match the search text.
 */
public final class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int ACCOUNT_SEARCH = 0;
    public static final int RECHARGE_REPORT = 1;
    public static final int PAYMENT_REPORT = 2;
    public static final int PAYMENT_REQUEST_REPORT = 3;
    public static final int SALES_ORDER_REPORT = 4;
    public static final int TRANSACTION_REPORT = 5;
    public static final int USER_LIST = 6;
    public static final int TO_USER_LIST = 7;
    public static final int COMPLAINT_REPORT = 8;
    public static final int DAY_REPORT = 9;
    public static final int NOTIFICATION_REPORT = 10;

    public final Object activity;
    public final List items = new ArrayList();
    public final int viewType;
    private final List source;
    private String query = "";

    public ReportAdapter(Object activity, List source, int viewType) {
        this.activity = activity;
        this.source = source;
        this.viewType = viewType;
        items.addAll(source);
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refilter();
            }
        });
    }

    private void refilter() {
        items.clear();
        Gson gson = new Gson();
        for (Object item : source) {
            if (query.isEmpty() || gson.toJson(item).toLowerCase(Locale.ROOT).contains(query)) {
                items.add(item);
            }
        }
    }

    /** Keeps the rows whose data contains the text, whatever its case. */
    public final Filter getSearchFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                FilterResults results = new FilterResults();
                results.values = text == null ? "" : text.toString().trim().toLowerCase(Locale.ROOT);
                return results;
            }

            @Override
            protected void publishResults(CharSequence text, FilterResults results) {
                query = (String) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (viewType) {
            case ACCOUNT_SEARCH:
                return SearchInputHolder.create(this, parent);
            case RECHARGE_REPORT:
                return RechargeReportViewHolder.create(this, parent);
            case PAYMENT_REPORT:
                return PaymentReportViewHolder.create(this, parent);
            case PAYMENT_REQUEST_REPORT:
                return PaymentRequestStatusItem.create(this, parent);
            case SALES_ORDER_REPORT:
                return SalesOrderReportViewHolder.create(this, parent);
            case TRANSACTION_REPORT:
                return TransactionReportViewHolder.create(this, parent);
            case USER_LIST:
                return UserSelectItem.create(this, parent);
            case TO_USER_LIST:
                return UserSearchItem.create(this, parent);
            case COMPLAINT_REPORT:
                return ComplaintReportViewHolder.create(this, parent);
            case DAY_REPORT:
                return DayReportViewHolder.create(this, parent);
            default:
                return NotificationViewHolder.create(this, parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ReportRow) holder).bind(items.get(position), position);
    }
}

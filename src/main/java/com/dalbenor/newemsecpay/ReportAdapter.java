/*
 * Backs the search, report and picker lists: it keeps a source list, shows the subset whose values
 * contain a lower-cased query, and builds one kind of row holder chosen at construction. Searching
 * runs through getSearchFilter, whose result stores the query and calls notifyDataSetChanged; the
 * registered observer then rebuilds items from source. Callers that change the source list must
 * also call notifyDataSetChanged for the shown items to follow.
 */
package com.dalbenor.newemsecpay;

import android.view.ViewGroup;
import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The list adapter of the report, picker and search screens: items are the source rows matching the search. */
public final class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types are chosen once per adapter by the viewType argument, not per row; each picks the
     * holder class built in onCreateViewHolder.
     */
    public static final int ACCOUNT_SEARCH = 0, RECHARGE_REPORT = 1, PAYMENT_REPORT = 2, PAYMENT_REQUEST_REPORT = 3, SALES_ORDER_REPORT = 4,
            TRANSACTION_REPORT = 5, USER_LIST = 6, TO_USER_LIST = 7, COMPLAINT_REPORT = 8, DAY_REPORT = 9, NOTIFICATION_REPORT = 10;

    public final Object activity;
    /**
     * Rows currently shown, starting as a copy of source and rebuilt by refilter; positions given
     * to holders index this list.
     */
    public final List items = new ArrayList();
    public final int viewType;
    /**
     * Held by reference, so the caller's later edits become visible at the next refilter.
     */
    private final List source;
    private String query = "";

    public ReportAdapter(Object activity, List source, int viewType) {
        this.activity = activity;
        this.source = source;
        this.viewType = viewType;
        items.addAll(source);
        // Any notifyDataSetChanged, from a search or from the caller after reloading source,
        // reaches this observer and re-applies the current query.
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
            // An empty query keeps every row; otherwise the row is turned into a Gson tree so all
            // its serialized values can be searched.
            if (query.isEmpty() || holdsQuery(gson.toJsonTree(item))) {
                items.add(item);
            }
        }
    }

    /** True when one of the row's text or number values holds the query (field names and flags aside). */
    private boolean holdsQuery(JsonElement value) {
        if (value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : value.getAsJsonObject().entrySet()) {
                if (holdsQuery(field.getValue())) {
                    return true;
                }
            }
            return false;
        }
        // Numbers match by their text, so query "10" finds an amount of 100; booleans, nulls and
        // arrays never match.
        return value.isJsonPrimitive() && !value.getAsJsonPrimitive().isBoolean()
                && value.getAsString().toLowerCase(Locale.ROOT).contains(query);
    }

    public final Filter getSearchFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                FilterResults results = new FilterResults();
                // Whitespace is trimmed and the text lower-cased with the ROOT locale to match
                // holdsQuery's comparison; null text becomes the empty query that shows every row.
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
        // Switches on the adapter's own viewType, not the type argument, so every row of one
        // adapter gets the same holder; the default covers NOTIFICATION_REPORT and any unlisted
        // value.
        switch (viewType) {
            case ACCOUNT_SEARCH:
                return new SearchInputHolder(this, parent);
            case RECHARGE_REPORT:
                return new RechargeReportViewHolder(this, parent);
            case PAYMENT_REPORT:
                return new PaymentReportViewHolder(this, parent);
            case PAYMENT_REQUEST_REPORT:
                return new PaymentRequestStatusItem(this, parent);
            case SALES_ORDER_REPORT:
                return new SalesOrderReportViewHolder(this, parent);
            case TRANSACTION_REPORT:
                return TransactionReportViewHolder.create(this, parent);
            case USER_LIST:
                return new UserSelectItem(this, parent, 22);
            case TO_USER_LIST:
                return new UserSearchItem(this, parent);
            case COMPLAINT_REPORT:
                return ComplaintReportViewHolder.create(this, parent);
            case DAY_REPORT:
                return DayReportViewHolder.create(this, parent);
            default:
                return new NotificationViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ReportRow) holder).bind(items.get(position), position);
    }
}

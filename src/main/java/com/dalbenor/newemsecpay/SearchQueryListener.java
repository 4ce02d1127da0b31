/*
 * Connects a SearchView to the list on one report or user-list screen. Each change in the query
 * text goes to the search filter of the adapter that kind selects, and submitting only removes
 * focus from the field. Both handlers return false, which leaves SearchView's default behaviour in
 * place after the listener runs.
 */
package com.dalbenor.newemsecpay;

import androidx.appcompat.app.AppCompatActivity;

import android.widget.SearchView;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {

    /**
     * In case order, 0 means CompliantReportActivity through 8 for TransactionReportActivity; 9
     * and any other value mean UserListActivity.
     */
    public final int kind;
    /**
     * Read and cast only in onQueryTextChange, so a host of the wrong class fails on the first
     * keystroke, not at setup.
     */
    public final AppCompatActivity host;
    /**
     * Read only by onQueryTextSubmit.
     */
    public final SearchView searchView;

    /**
     * newText is the whole current query, not the change, so clearing the field passes an empty
     * string to the filter.
     */
    @Override
    public final boolean onQueryTextChange(String newText) {
        int kind = this.kind;
        AppCompatActivity host = this.host;
        switch (kind) {
            case 0: {
                ((CompliantReportActivity) host).adapter.getSearchFilter().filter(newText);
                return false;
            }
            case 1: {
                ((DayReportActivity) host).adapter.getSearchFilter().filter(newText);
                return false;
            }
            case 2: {
                ((NotificationReportActivity) host).adapter.getSearchFilter().filter(newText);
                return false;
            }
            case 3: {
                ((PaymentReportActivity) host).adapter.getSearchFilter().filter(newText);
                return false;
            }
            case 4: {
                ((PaymentRequestReportActivity) host).adapter.getSearchFilter().filter(newText);
                return false;
            }
            // RechargeReportActivity keeps its adapter in reportAdapter rather than adapter.
            case 5: {
                ((RechargeReportActivity) host).reportAdapter.getSearchFilter().filter(newText);
                return false;
            }
            case 6: {
                ((SalesOrderReportActivity) host).adapter.getSearchFilter().filter(newText);
                return false;
            }
            case 7: {
                ((ToUserListActivity) host).adapter.getSearchFilter().filter(newText);
                return false;
            }
            case 8: {
                ((TransactionReportActivity) host).adapter.getSearchFilter().filter(newText);
                return false;
            }
            // Covers 9 and every value above 8 or below 0.
            default: {
                ((UserListActivity) host).adapter.getSearchFilter().filter(newText);
                return false;
            }
        }
    }

    /**
     * Filtering has already happened on each change, so submit does nothing but drop focus;
     * returning false still lets SearchView run its own submit handling.
     */
    @Override
    public final boolean onQueryTextSubmit(String query) {
        int kind = this.kind;
        SearchView searchView = this.searchView;
        switch (kind) {
            case 0: {
                searchView.clearFocus();
                return false;
            }
            case 1: {
                searchView.clearFocus();
                return false;
            }
            case 2: {
                searchView.clearFocus();
                return false;
            }
            case 3: {
                searchView.clearFocus();
                return false;
            }
            case 4: {
                searchView.clearFocus();
                return false;
            }
            case 5: {
                searchView.clearFocus();
                return false;
            }
            case 6: {
                searchView.clearFocus();
                return false;
            }
            case 7: {
                searchView.clearFocus();
                return false;
            }
            case 8: {
                searchView.clearFocus();
                return false;
            }
            default: {
                searchView.clearFocus();
                return false;
            }
        }
    }

    public SearchQueryListener(AppCompatActivity host, SearchView searchView, int kind) {
        this.kind = kind;
        this.host = host;
        this.searchView = searchView;
    }
}

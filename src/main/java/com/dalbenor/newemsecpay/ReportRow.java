package com.dalbenor.newemsecpay;

/** A row holder of ReportAdapter: shows one item of the list. */
public interface ReportRow {
    void bind(Object item, int position);
}

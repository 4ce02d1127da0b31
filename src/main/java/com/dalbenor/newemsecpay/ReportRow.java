package com.dalbenor.newemsecpay;

/** A ReportAdapter row holder. */
public interface ReportRow {
    void bind(Object item, int position);
}

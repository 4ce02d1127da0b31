/*
 * Report row for one sales order: picks card colours from the delivery status and fills the card
 * body with order, delivery, product, price, customer and remark lines.
 */
package com.dalbenor.newemsecpay;

import android.view.ViewGroup;

/** A sales-order report row in its status colours; share as text is action 19. */
public final class SalesOrderReportViewHolder extends ReportCardHolder {
    SalesOrderReportViewHolder(ReportAdapter adapter, ViewGroup parent) {
        super(adapter, parent);
    }

    @Override
    public void bind(Object item, int position) {
        SalesOrderReportItem o = (SalesOrderReportItem) item;
        // The adapter's activity must be a SalesOrderReportActivity, which supplies the status
        // colours.
        SalesOrderReportActivity a = (SalesOrderReportActivity) adapter.activity;
        // Status must be present; upper-casing lets "Delivered" match DELIVERED, while the card
        // shows the original text.
        String status = o.getStatus().toUpperCase();
        String[] colours = status.equals("DELIVERED") ? new String[]{a.deliveredColor, a.deliveredTextColor}
                : status.equals("CANCELLED") ? new String[]{a.cancelledColor, a.cancelledTextColor}
                : status.equals("SHIPPED") ? new String[]{a.shippedColor, a.shippedTextColor}
                : new String[]{a.otherStatusColor, a.otherStatusTextColor};
        // The price line joins the three server strings as sent, e.g. 50, 2 and 100 give "50 × 2 =
        // 100".
        show(o.getProductName(), colours, o.getStatus(), "Ordered: " + o.getODate() + " " + o.getOTime(),
                "Delivery: " + o.getDDate() + " " + o.getDTime(), "Category: " + o.getProductCategory(),
                o.getAmount() + " × " + o.getQty() + " = " + o.getTotalAmount(), o.getCustomerName() + " " + o.getMobileNumber(),
                o.getAddress() + " " + o.getPinCode(), "Remarks: " + o.getRemarks());
        // A new listener per bind carries the current position, so a recycled holder shares the
        // right order.
        shareButton.setOnClickListener(new ActionClickListener2(adapter, 19, position));
    }
}

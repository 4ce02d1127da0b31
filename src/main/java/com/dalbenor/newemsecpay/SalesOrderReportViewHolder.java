package com.dalbenor.newemsecpay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of the sales-order report: the order in its status colours and the share button, which
 * sends the order as text (ActionClickListener2 action 19 with the row's position).
 */
public final class SalesOrderReportViewHolder extends RecyclerView.ViewHolder implements ReportRow {
    public final ReportAdapter adapter;
    public final View row;
    public final TextView productText, statusText, dateText, deliveryText, categoryText, amountText, customerText,
            addressText, remarksText;
    public final View shareButton;

    public SalesOrderReportViewHolder(ReportAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        row = view.findViewById(R.id.sor_row);
        productText = view.findViewById(R.id.sor_id);
        statusText = view.findViewById(R.id.sor_status);
        dateText = view.findViewById(R.id.sor_date);
        deliveryText = view.findViewById(R.id.sor_delivery);
        categoryText = view.findViewById(R.id.sor_product);
        amountText = view.findViewById(R.id.sor_amount);
        customerText = view.findViewById(R.id.sor_customer);
        addressText = view.findViewById(R.id.sor_address);
        remarksText = view.findViewById(R.id.sor_remarks);
        shareButton = view.findViewById(R.id.sor_share);
    }

    public static SalesOrderReportViewHolder create(ReportAdapter adapter, ViewGroup parent) {
        return new SalesOrderReportViewHolder(adapter,
                LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sales_order_report, parent, false));
    }

    @Override
    public void bind(Object item, int position) {
        SalesOrderReportItem order = (SalesOrderReportItem) item;
        SalesOrderReportActivity activity = (SalesOrderReportActivity) adapter.activity;
        productText.setText(order.getProductName());
        ReportColours.paint(ReportColours.order(activity, order.getStatus()), row, statusText, " " + order.getStatus() + " ");
        dateText.setText("Ordered: " + order.getODate() + " " + order.getOTime());
        deliveryText.setText("Delivery: " + order.getDDate() + " " + order.getDTime());
        categoryText.setText("Category: " + order.getProductCategory());
        amountText.setText(order.getAmount() + " × " + order.getQty() + " = " + order.getTotalAmount());
        customerText.setText(order.getCustomerName() + " " + order.getMobileNumber());
        addressText.setText(order.getAddress() + " " + order.getPinCode());
        remarksText.setText("Remarks: " + order.getRemarks());
        shareButton.setOnClickListener(new ActionClickListener2(adapter, 19, position));
    }
}

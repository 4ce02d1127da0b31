/*
 * Caches the views of one sales-order card so binding code can set them without repeated lookups;
 * it only finds views and sets no text, colours or listeners.
 */
package com.dalbenor.newemsecpay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/** A sales-order row of ReportAdapter2 (view type 12). */
public final class SalesOrderViewHolder extends RecyclerView.ViewHolder {
    /**
     * One TextView per order field; each is null if the row layout lacks its id, so itemView must
     * come from a layout with all of them.
     */
    public final TextView orderDate, orderTime, deliveryDate, deliveryTime, userId, productCategory, productName,
            amount, qty, totalAmount, mobileNumber, customerName, address, pinCode, statusView, remarksView;
    public final MaterialCardView card;
    /**
     * productImage shows the product; imageView is the share view found by so_share.
     */
    public final ImageView productImage, imageView;

    /**
     * Expects itemView already inflated; this constructor inflates nothing and only looks views up
     * inside it.
     */
    public SalesOrderViewHolder(ReportAdapter2 adapter, View itemView) {
        super(itemView);
        orderDate = itemView.findViewById(R.id.so_order_date);
        orderTime = itemView.findViewById(R.id.so_order_time);
        deliveryDate = itemView.findViewById(R.id.so_delivery_date);
        deliveryTime = itemView.findViewById(R.id.so_delivery_time);
        userId = itemView.findViewById(R.id.so_user_id);
        productCategory = itemView.findViewById(R.id.so_product_category);
        productName = itemView.findViewById(R.id.so_product_name);
        amount = itemView.findViewById(R.id.so_amount);
        qty = itemView.findViewById(R.id.so_qty);
        totalAmount = itemView.findViewById(R.id.so_total_amount);
        mobileNumber = itemView.findViewById(R.id.so_mobile_number);
        customerName = itemView.findViewById(R.id.so_customer_name);
        address = itemView.findViewById(R.id.so_address);
        pinCode = itemView.findViewById(R.id.so_pin_code);
        statusView = itemView.findViewById(R.id.so_status);
        remarksView = itemView.findViewById(R.id.so_remarks);
        card = itemView.findViewById(R.id.so_card);
        productImage = itemView.findViewById(R.id.so_product_image);
        imageView = itemView.findViewById(R.id.so_share);
    }
}

/*
 * Keeps the eight TextViews of a customer-info row, so the adapter can fill a row without
 * searching the layout again. Each view is looked up by id once in the constructor. If the
 * inflated layout lacks one of those ids, that field is null.
 */
package com.dalbenor.newemsecpay;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The customer-info row (ReportAdapter2 view type 0). */
public final class CustomerInfoViewHolder extends RecyclerView.ViewHolder {
    public final TextView operatorName, mobileNumber, customerName, balance, status, rechargeDate, monthlyRecharge, planName;

    public CustomerInfoViewHolder(View itemView) {
        super(itemView);
        operatorName = itemView.findViewById(R.id.ci_operator_name);
        mobileNumber = itemView.findViewById(R.id.ci_mobile_number);
        customerName = itemView.findViewById(R.id.ci_customer_name);
        balance = itemView.findViewById(R.id.ci_balance);
        status = itemView.findViewById(R.id.ci_status);
        rechargeDate = itemView.findViewById(R.id.ci_recharge_date);
        monthlyRecharge = itemView.findViewById(R.id.ci_monthly_recharge);
        planName = itemView.findViewById(R.id.ci_plan_name);
    }
}

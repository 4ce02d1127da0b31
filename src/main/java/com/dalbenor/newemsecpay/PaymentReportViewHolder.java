package com.dalbenor.newemsecpay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of the payment report: the payment in its credit or debit colours, its wallet badge,
 * RECEIVED / NOT RECEIVED, and the share button (ActionClickListener2 action 13).
 */
public final class PaymentReportViewHolder extends RecyclerView.ViewHolder implements ReportRow {
    public final ReportAdapter adapter;
    /** The receipt card that share turns into an image. */
    public final View detailLayout;
    public final View row;
    public final TextView idText, typeText, dateText, usersText, detailsText, receivedText, amountText, chargesText,
            totalText, reasonText, remarksText, walletText;
    public final View shareButton;

    public PaymentReportViewHolder(ReportAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        row = view.findViewById(R.id.pmr_row);
        detailLayout = view.findViewById(R.id.pmr_card);
        idText = view.findViewById(R.id.pmr_id);
        typeText = view.findViewById(R.id.pmr_status);
        dateText = view.findViewById(R.id.pmr_date);
        usersText = view.findViewById(R.id.pmr_users);
        detailsText = view.findViewById(R.id.pmr_details);
        receivedText = view.findViewById(R.id.pmr_received);
        amountText = view.findViewById(R.id.pmr_amount);
        chargesText = view.findViewById(R.id.pmr_charges);
        totalText = view.findViewById(R.id.pmr_total);
        reasonText = view.findViewById(R.id.pmr_reason);
        remarksText = view.findViewById(R.id.pmr_remarks);
        walletText = view.findViewById(R.id.pmr_wallet);
        shareButton = view.findViewById(R.id.pmr_share);
    }

    public static PaymentReportViewHolder create(ReportAdapter adapter, ViewGroup parent) {
        return new PaymentReportViewHolder(adapter,
                LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_report, parent, false));
    }

    @Override
    public void bind(Object item, int position) {
        PaymentReportItem payment = (PaymentReportItem) item;
        PaymentReportActivity activity = (PaymentReportActivity) adapter.activity;
        idText.setText("ID: " + payment.getID());
        // Only CREDIT (any case) takes the credit colours; every other type is shown as a debit.
        String[] colours = payment.getPaymentType().equalsIgnoreCase("CREDIT")
                ? new String[]{activity.creditColor, activity.creditTextColor}
                : new String[]{activity.debitColor, activity.debitTextColor};
        ReportColours.paint(colours, row, typeText, " " + payment.getPaymentType() + " ");
        dateText.setText(payment.getPDate() + " " + payment.getPTime());
        usersText.setText(payment.getFUserID() + " → " + payment.getTUserID());
        detailsText.setText(payment.getTransactionDetails());
        receivedText.setText(payment.isStatus() ? "RECEIVED" : "NOT RECEIVED");
        amountText.setText("Amount: " + payment.getAmount());
        chargesText.setText("DP: " + payment.getDP() + "  DA: " + payment.getDA());
        totalText.setText("Total: " + payment.getTotalAmount());
        reasonText.setText("Reason: " + payment.getReason());
        remarksText.setText("Remarks: " + payment.getRemarks());
        if (payment.isDMR()) {
            ReportColours.paint(new String[]{activity.dmrBadgeColor, activity.dmrBadgeTextColor}, null, walletText, " DMR ");
        } else {
            ReportColours.paint(new String[]{activity.mainBadgeColor, activity.mainBadgeTextColor}, null, walletText, " MAIN ");
        }
        shareButton.setOnClickListener(new ActionClickListener2(adapter, 13, this));
    }
}

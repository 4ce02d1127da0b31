package com.dalbenor.newemsecpay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of the recharge report: the recharge in its status colours, its wallet badge, and the
 * complaint and share (ActionClickListener2 action 17) buttons.
 */
public final class RechargeReportViewHolder extends RecyclerView.ViewHolder implements ReportRow {
    public final ReportAdapter adapter;
    /** The receipt card that share turns into an image. */
    public final View detailLayout;
    public final View row;
    public final TextView idText, statusText, dateText, mobileText, operatorText, amountText, balanceText,
            referenceText, walletText;
    public final View complaintButton, shareButton;

    public RechargeReportViewHolder(ReportAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        row = view.findViewById(R.id.rr_row);
        detailLayout = view.findViewById(R.id.rr_card);
        idText = view.findViewById(R.id.rr_id);
        statusText = view.findViewById(R.id.rr_status);
        dateText = view.findViewById(R.id.rr_date);
        mobileText = view.findViewById(R.id.rr_mobile);
        operatorText = view.findViewById(R.id.rr_operator);
        amountText = view.findViewById(R.id.rr_amount);
        balanceText = view.findViewById(R.id.rr_balance);
        referenceText = view.findViewById(R.id.rr_reference);
        walletText = view.findViewById(R.id.rr_wallet);
        complaintButton = view.findViewById(R.id.rr_complaint);
        shareButton = view.findViewById(R.id.rr_share);
    }

    public static RechargeReportViewHolder create(ReportAdapter adapter, ViewGroup parent) {
        return new RechargeReportViewHolder(adapter,
                LayoutInflater.from(parent.getContext()).inflate(R.layout.row_recharge_report, parent, false));
    }

    @Override
    public void bind(Object item, int position) {
        RechargeReportItem recharge = (RechargeReportItem) item;
        RechargeReportActivity activity = (RechargeReportActivity) adapter.activity;
        idText.setText("ID: " + recharge.getID());
        ReportColours.paint(ReportColours.status(activity, recharge.getStatus()), row, statusText, " " + recharge.getStatus() + " ");
        dateText.setText(recharge.getSDate() + " " + recharge.getSTime() + " / " + recharge.getRTime());
        mobileText.setText("Number: " + recharge.getMobileNumber());
        operatorText.setText("Operator: " + recharge.getOperatorName());
        amountText.setText("Amount: " + recharge.getAmount());
        balanceText.setText("Balance: " + recharge.getUserBalance());
        referenceText.setText("Operator Ref: " + recharge.getOperatorTransactionID());
        if (recharge.isDMR()) {
            ReportColours.paint(new String[]{activity.dmrBadgeColor, activity.dmrBadgeTextColor}, null, walletText, " DMR ");
        } else {
            ReportColours.paint(new String[]{activity.mainBadgeColor, activity.mainBadgeTextColor}, null, walletText, " MAIN ");
        }
        complaintButton.setOnClickListener(v -> activity.showComplaintDialog(recharge));
        shareButton.setOnClickListener(new ActionClickListener2(adapter, 17, this));
    }
}

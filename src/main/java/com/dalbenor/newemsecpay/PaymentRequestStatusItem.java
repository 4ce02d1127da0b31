package com.dalbenor.newemsecpay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of the payment-request report (a holder, despite its name): the request in its status
 * colours, its wallet badge, and the share button (ActionClickListener2 action 15).
 */
public final class PaymentRequestStatusItem extends RecyclerView.ViewHolder implements ReportRow {
    public final ReportAdapter adapter;
    /** The receipt card that share turns into an image. */
    public final View detailLayout;
    public final View row;
    public final TextView idText, statusText, dateText, usersText, amountText, modeText, banksText, referenceText,
            remarksText, walletText;
    public final View shareButton;

    public PaymentRequestStatusItem(ReportAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        row = view.findViewById(R.id.prr_row);
        detailLayout = view.findViewById(R.id.prr_card);
        idText = view.findViewById(R.id.prr_id);
        statusText = view.findViewById(R.id.prr_status);
        dateText = view.findViewById(R.id.prr_date);
        usersText = view.findViewById(R.id.prr_users);
        amountText = view.findViewById(R.id.prr_amount);
        modeText = view.findViewById(R.id.prr_mode);
        banksText = view.findViewById(R.id.prr_banks);
        referenceText = view.findViewById(R.id.prr_reference);
        remarksText = view.findViewById(R.id.prr_remarks);
        walletText = view.findViewById(R.id.prr_wallet);
        shareButton = view.findViewById(R.id.prr_share);
    }

    public static PaymentRequestStatusItem create(ReportAdapter adapter, ViewGroup parent) {
        return new PaymentRequestStatusItem(adapter,
                LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_request_report, parent, false));
    }

    @Override
    public void bind(Object item, int position) {
        PaymentRequestReportItem request = (PaymentRequestReportItem) item;
        PaymentRequestReportActivity activity = (PaymentRequestReportActivity) adapter.activity;
        idText.setText("ID: " + request.getID());
        ReportColours.paint(ReportColours.status(activity, request.getStatus()), row, statusText, " " + request.getStatus() + " ");
        dateText.setText(request.getPDate() + " " + request.getPTime());
        usersText.setText(request.getFUserID() + " → " + request.getTUserID());
        amountText.setText("Amount: " + request.getAmount());
        modeText.setText("Mode: " + request.getModesOfPayment());
        banksText.setText("Banks: " + request.getFBankDetails() + " → " + request.getTBankDetails());
        referenceText.setText("Reference: " + request.getReferenceNumber());
        remarksText.setText("Remarks: " + request.getRemarks());
        if (request.isDMR()) {
            ReportColours.paint(new String[]{activity.dmrBadgeColor, activity.dmrBadgeTextColor}, null, walletText, " DMR ");
        } else {
            ReportColours.paint(new String[]{activity.normalBadgeColor, activity.normalBadgeTextColor}, null, walletText, " NORMAL ");
        }
        shareButton.setOnClickListener(new ActionClickListener2(adapter, 15, this));
    }
}

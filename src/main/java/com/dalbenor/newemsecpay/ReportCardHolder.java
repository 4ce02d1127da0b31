package com.dalbenor.newemsecpay;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What the recharge, payment, payment-request and sales-order report rows share: a card with a
 * title, a status label that also colours the row, the record's lines, a wallet badge and the
 * share (and, for recharges, complaint) button. Colours are chosen as ReportAdapter2 chooses them.
 */
public abstract class ReportCardHolder extends RecyclerView.ViewHolder implements ReportRow {
    public final ReportAdapter adapter;
    /** The receipt card that share turns into an image. */
    public final View detailLayout;
    public final View row, complaintButton, shareButton;
    public final TextView titleText, statusText, bodyText, badgeText;

    ReportCardHolder(ReportAdapter adapter, ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_report_card, parent, false));
        this.adapter = adapter;
        row = itemView.findViewById(R.id.card_row);
        detailLayout = itemView.findViewById(R.id.card_detail);
        titleText = itemView.findViewById(R.id.card_title);
        statusText = itemView.findViewById(R.id.card_status);
        bodyText = itemView.findViewById(R.id.card_body);
        badgeText = itemView.findViewById(R.id.card_badge);
        complaintButton = itemView.findViewById(R.id.card_complaint);
        shareButton = itemView.findViewById(R.id.card_share);
    }

    /** Shows title, the status in colours {background, text} (the row takes the background) and the lines. */
    final void show(String title, String[] colours, String status, String... lines) {
        titleText.setText(title);
        row.setBackgroundColor(Color.parseColor(colours[0]));
        statusText.setBackgroundColor(Color.parseColor(colours[0]));
        A1.a_2.v(colours[1], statusText, " " + status + " ");
        bodyText.setText(String.join("\n", lines));
    }

    /** The wallet badge: text in textColour on background. */
    final void badge(String background, String textColour, String text) {
        badgeText.setVisibility(View.VISIBLE);
        badgeText.setBackgroundColor(Color.parseColor(background));
        A1.a_2.v(textColour, badgeText, text);
    }

    /** SUCCESS, FAILURE, SUSPENSE and REFUND (any case) have their own colours; anything else the other-status ones. */
    static String[] statusColours(BaseActivity a, String status) {
        switch (status.toUpperCase()) {
            case "SUCCESS":
                return new String[]{a.successColor, a.successTextColor};
            case "FAILURE":
                return new String[]{a.failureColor, a.failureTextColor};
            case "SUSPENSE":
                return new String[]{a.suspenseColor, a.suspenseTextColor};
            case "REFUND":
                return new String[]{a.refundColor, a.refundTextColor};
            default:
                return new String[]{a.otherStatusColor, a.otherStatusTextColor};
        }
    }
}

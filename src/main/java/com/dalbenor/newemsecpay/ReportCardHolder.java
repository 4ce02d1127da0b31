/*
 * Base row for card-style reports: it inflates the shared card layout once per holder and gives
 * subclasses helpers to fill title, status, body lines and the wallet badge. Subclasses implement
 * bind and call show with a colour pair, which statusColours can supply by mapping a status word
 * to background and text colours held on the BaseActivity.
 */
package com.dalbenor.newemsecpay;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ui.TextStyler;

/** A report card row: title, status (also the row colour), lines, wallet badge, share and complaint. */
public abstract class ReportCardHolder extends RecyclerView.ViewHolder implements ReportRow {
    public final ReportAdapter adapter;
    public final View detailLayout, row, complaintButton, shareButton;
    public final TextView titleText, statusText, bodyText, badgeText;

    ReportCardHolder(ReportAdapter adapter, ViewGroup parent) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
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

    /** colours: {background, text} of the status; the row takes the background. */
    final void show(String title, String[] colours, String status, String... lines) {
        titleText.setText(title);
        // Color.parseColor throws IllegalArgumentException on a malformed colour string, so the
        // activity's colour fields must be valid hex such as #RRGGBB.
        row.setBackgroundColor(Color.parseColor(colours[0]));
        statusText.setBackgroundColor(Color.parseColor(colours[0]));
        TextStyler.setColoredText(colours[1], statusText, " " + status + " ");
        // Each line becomes one body line; with no lines the body is empty.
        bodyText.setText(String.join("\n", lines));
    }

    /** The wallet badge: DMR, else NORMAL or MAIN. */
    final void wallet(BaseActivity a, boolean dmr, boolean normal) {
        badgeText.setVisibility(View.VISIBLE);
        // Colour, text colour and label all use the same test, so the three agree for any one row.
        badgeText.setBackgroundColor(Color.parseColor(dmr ? a.dmrBadgeColor : normal ? a.normalBadgeColor : a.mainBadgeColor));
        TextStyler.setColoredText(dmr ? a.dmrBadgeTextColor : normal ? a.normalBadgeTextColor : a.mainBadgeTextColor, badgeText, dmr ? " DMR " : normal ? " NORMAL " : " MAIN ");
    }

    static String[] statusColours(BaseActivity a, String status) {
        // Matching ignores case, so "success" and "Success" share the SUCCESS colours; status must
        // be non-null, and any unknown word falls back to the other-status pair.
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

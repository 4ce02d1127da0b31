package com.dalbenor.newemsecpay;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/**
 * The colours of the report rows of ReportAdapter, chosen as ReportAdapter2 chooses them: a
 * {background, text} pair from the screen's colour fields.
 */
final class ReportColours {
    private ReportColours() {
    }

    /** SUCCESS, FAILURE, SUSPENSE and REFUND (any case) have their own colours; anything else the other-status ones. */
    static String[] status(BaseActivity a, String status) {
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

    /** DELIVERED, CANCELLED and SHIPPED (any case) have their own colours; anything else the other-status ones. */
    static String[] order(BaseActivity a, String status) {
        switch (status.toUpperCase()) {
            case "DELIVERED":
                return new String[]{a.deliveredColor, a.deliveredTextColor};
            case "CANCELLED":
                return new String[]{a.cancelledColor, a.cancelledTextColor};
            case "SHIPPED":
                return new String[]{a.shippedColor, a.shippedTextColor};
            default:
                return new String[]{a.otherStatusColor, a.otherStatusTextColor};
        }
    }

    /** Paints row (may be null) and label with the pair's background, and writes text on label in its text colour. */
    static void paint(String[] colours, View row, TextView label, String text) {
        if (row != null) {
            row.setBackgroundColor(Color.parseColor(colours[0]));
        }
        label.setBackgroundColor(Color.parseColor(colours[0]));
        A1.a_2.v(colours[1], label, text);
    }
}

/*
 * Builds and fills one row of the transaction report list. The constructor finds the row's views
 * and hands nine label views and eleven value views to the TransactionReportActivity's textStyler,
 * along with the activity's label or value font, colour and size. bind then writes one
 * TransactionReportItem into the value views and colours the type view for credit or debit. Every
 * step reads the adapter's activity and casts it to TransactionReportActivity, so the holder only
 * works with adapters owned by that screen.
 */
package com.dalbenor.newemsecpay;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ui.TextStyler;
import util.ViewUtils;

/**
 * As a ReportRow, its bind can be called through that interface with any item and position.
 */
public final class TransactionReportViewHolder extends RecyclerView.ViewHolder implements ReportRow {
    /**
     * Value views filled by bind; only these are kept as fields, while the label views are styled
     * once and then dropped.
     */
    public final TextView txnIdText;
    public final TextView txnDateText;
    public final TextView txnTypeText;
    public final TextView txnStatusText;
    public final TextView txnRemarkText;
    public final TextView txnAmountText;
    public final TextView txnFeeText;
    public final TextView txnBalanceText;
    public final TextView txnModeText;
    public final TextView txnNoteText;
    public final TextView txnTimeText;

    public TransactionReportViewHolder(ReportAdapter reportAdapter, View view) {
        // super(view) must run first; it stores the row view as itemView for RecyclerView.
        super(view);
        // The two layouts are located through ViewUtils.findChildView, each call given a
        // background from the activity, a layout, the row view and a resource id; the second
        // result is then passed in for the first label.
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(2131231508);
        RelativeLayout relativeLayout2 = (RelativeLayout) ViewUtils.findChildView(((TransactionReportActivity) reportAdapter.activity).outerBackground, relativeLayout, view, 2131231506);
        TransactionReportActivity transactionReportActivity = (TransactionReportActivity) reportAdapter.activity;
        // Each label is looked up and passed to textStyler.x with an empty string and the
        // activity's label font, colour and size; bind never writes to these views afterwards.
        TextView label1 = (TextView) ViewUtils.findChildView(transactionReportActivity.innerBackground, relativeLayout2, view, 2131232272);
        transactionReportActivity.textStyler.x(label1, "", transactionReportActivity.labelFont, transactionReportActivity.labelTextColor, transactionReportActivity.labelTextSize);
        TextView label2 = view.findViewById(2131232266);
        TransactionReportActivity transactionReportActivity2 = (TransactionReportActivity) reportAdapter.activity;
        transactionReportActivity2.textStyler.x(label2, "", transactionReportActivity2.labelFont, transactionReportActivity2.labelTextColor, transactionReportActivity2.labelTextSize);
        TextView label3 = view.findViewById(2131232284);
        TransactionReportActivity transactionReportActivity3 = (TransactionReportActivity) reportAdapter.activity;
        transactionReportActivity3.textStyler.x(label3, "", transactionReportActivity3.labelFont, transactionReportActivity3.labelTextColor, transactionReportActivity3.labelTextSize);
        TextView label4 = view.findViewById(2131232280);
        TransactionReportActivity transactionReportActivity4 = (TransactionReportActivity) reportAdapter.activity;
        transactionReportActivity4.textStyler.x(label4, "", transactionReportActivity4.labelFont, transactionReportActivity4.labelTextColor, transactionReportActivity4.labelTextSize);
        TextView label5 = view.findViewById(2131232276);
        TransactionReportActivity transactionReportActivity5 = (TransactionReportActivity) reportAdapter.activity;
        transactionReportActivity5.textStyler.x(label5, "", transactionReportActivity5.labelFont, transactionReportActivity5.labelTextColor, transactionReportActivity5.labelTextSize);
        TextView label6 = view.findViewById(2131232274);
        TransactionReportActivity transactionReportActivity6 = (TransactionReportActivity) reportAdapter.activity;
        transactionReportActivity6.textStyler.x(label6, "", transactionReportActivity6.labelFont, transactionReportActivity6.labelTextColor, transactionReportActivity6.labelTextSize);
        TextView label7 = view.findViewById(2131232270);
        TransactionReportActivity transactionReportActivity7 = (TransactionReportActivity) reportAdapter.activity;
        transactionReportActivity7.textStyler.x(label7, "", transactionReportActivity7.labelFont, transactionReportActivity7.labelTextColor, transactionReportActivity7.labelTextSize);
        TextView label8 = view.findViewById(2131232268);
        TransactionReportActivity transactionReportActivity8 = (TransactionReportActivity) reportAdapter.activity;
        transactionReportActivity8.textStyler.x(label8, "", transactionReportActivity8.labelFont, transactionReportActivity8.labelTextColor, transactionReportActivity8.labelTextSize);
        TextView label9 = view.findViewById(2131232282);
        TransactionReportActivity transactionReportActivity9 = (TransactionReportActivity) reportAdapter.activity;
        transactionReportActivity9.textStyler.x(label9, "", transactionReportActivity9.labelFont, transactionReportActivity9.labelTextColor, transactionReportActivity9.labelTextSize);
        // From here each value view gets the same call with the value font, colour and size
        // instead, before bind sets its text.
        this.txnIdText = view.findViewById(2131232279);
        TransactionReportActivity transactionReportActivity12 = (TransactionReportActivity) reportAdapter.activity;
        transactionReportActivity12.textStyler.x(this.txnIdText, "", transactionReportActivity12.valueFont, transactionReportActivity12.valueTextColor, transactionReportActivity12.valueTextSize);
        this.txnDateText = view.findViewById(2131232278);
        TransactionReportActivity transactionReportActivity13 = (TransactionReportActivity) reportAdapter.activity;
        transactionReportActivity13.textStyler.x(this.txnDateText, "", transactionReportActivity13.valueFont, transactionReportActivity13.valueTextColor, transactionReportActivity13.valueTextSize);
        this.txnTypeText = view.findViewById(2131232273);
        TransactionReportActivity transactionReportActivity14 = (TransactionReportActivity) reportAdapter.activity;
        transactionReportActivity14.textStyler.x(this.txnTypeText, "", transactionReportActivity14.valueFont, transactionReportActivity14.valueTextColor, transactionReportActivity14.valueTextSize);
        this.txnStatusText = view.findViewById(2131232267);
        TransactionReportActivity transactionReportActivity15 = (TransactionReportActivity) reportAdapter.activity;
        transactionReportActivity15.textStyler.x(this.txnStatusText, "", transactionReportActivity15.valueFont, transactionReportActivity15.valueTextColor, transactionReportActivity15.valueTextSize);
        this.txnRemarkText = view.findViewById(2131232285);
        TransactionReportActivity transactionReportActivity16 = (TransactionReportActivity) reportAdapter.activity;
        transactionReportActivity16.textStyler.x(this.txnRemarkText, "", transactionReportActivity16.valueFont, transactionReportActivity16.valueTextColor, transactionReportActivity16.valueTextSize);
        this.txnAmountText = view.findViewById(2131232281);
        TransactionReportActivity transactionReportActivity17 = (TransactionReportActivity) reportAdapter.activity;
        transactionReportActivity17.textStyler.x(this.txnAmountText, "", transactionReportActivity17.valueFont, transactionReportActivity17.valueTextColor, transactionReportActivity17.valueTextSize);
        this.txnFeeText = view.findViewById(2131232277);
        TransactionReportActivity transactionReportActivity18 = (TransactionReportActivity) reportAdapter.activity;
        transactionReportActivity18.textStyler.x(this.txnFeeText, "", transactionReportActivity18.valueFont, transactionReportActivity18.valueTextColor, transactionReportActivity18.valueTextSize);
        this.txnBalanceText = view.findViewById(2131232275);
        TransactionReportActivity transactionReportActivity19 = (TransactionReportActivity) reportAdapter.activity;
        transactionReportActivity19.textStyler.x(this.txnBalanceText, "", transactionReportActivity19.valueFont, transactionReportActivity19.valueTextColor, transactionReportActivity19.valueTextSize);
        this.txnModeText = view.findViewById(2131232271);
        TransactionReportActivity transactionReportActivity20 = (TransactionReportActivity) reportAdapter.activity;
        transactionReportActivity20.textStyler.x(this.txnModeText, "", transactionReportActivity20.valueFont, transactionReportActivity20.valueTextColor, transactionReportActivity20.valueTextSize);
        this.txnNoteText = view.findViewById(2131232269);
        TransactionReportActivity transactionReportActivity21 = (TransactionReportActivity) reportAdapter.activity;
        transactionReportActivity21.textStyler.x(this.txnNoteText, "", transactionReportActivity21.valueFont, transactionReportActivity21.valueTextColor, transactionReportActivity21.valueTextSize);
        this.txnTimeText = view.findViewById(2131232283);
        TransactionReportActivity transactionReportActivity22 = (TransactionReportActivity) reportAdapter.activity;
        transactionReportActivity22.textStyler.x(this.txnTimeText, "", transactionReportActivity22.valueFont, transactionReportActivity22.valueTextColor, transactionReportActivity22.valueTextSize);
        // The adapter field is final and assigned last, so this is its only assignment, and bind
        // relies on it.
        this.adapter = reportAdapter;
    }

    /** The adapter whose activity (a TransactionReportActivity) gives the row its colours. */
    public final ReportAdapter adapter;

    /**
     * Inflates row_transaction_report with attachToRoot false, since RecyclerView attaches rows
     * itself; the parent is still passed so the row's layout parameters are built for it.
     */
    public static TransactionReportViewHolder create(ReportAdapter adapter, ViewGroup parent) {
        return new TransactionReportViewHolder(adapter, LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_transaction_report, parent, false));
    }

    /** Shows one TransactionReportItem; its type takes the credit or debit colours. */
    @Override
    public void bind(Object item, int position) {
        // The item must be a TransactionReportItem or the cast throws ClassCastException.
        TransactionReportItem transaction = (TransactionReportItem) item;
        // Colour settings are read from the activity on every bind, so changes to them show on
        // rows bound afterwards.
        TransactionReportActivity activity = (TransactionReportActivity) adapter.activity;
        // String.valueOf turns whatever getID returns into text for setText; for example 42
        // becomes "42".
        txnIdText.setText(String.valueOf(transaction.getID()));
        txnDateText.setText(transaction.getTDate());
        txnTimeText.setText(transaction.getTTime());
        // Only a type equal to CREDIT ignoring case, such as credit or Credit, counts as credit;
        // DEBIT or any other word takes the debit colours, and a null type throws here.
        boolean credit = transaction.getType().equalsIgnoreCase("CREDIT");
        // Color.parseColor needs a colour string such as #RRGGBB and throws
        // IllegalArgumentException for anything it cannot read.
        txnTypeText.setBackgroundColor(Color.parseColor(credit ? activity.creditColor : activity.debitColor));
        // The type is padded with one space on each side, so CREDIT is shown as " CREDIT " inside
        // its coloured background.
        TextStyler.setColoredText(credit ? activity.creditTextColor : activity.debitTextColor, txnTypeText, " " + transaction.getType() + " ");
        txnStatusText.setText(transaction.getStatus());
        txnAmountText.setText(transaction.getAmount());
        // Field and getter names differ: the fee view shows getCharge, the mode view getService
        // and the note view getReference.
        txnFeeText.setText(transaction.getCharge());
        txnBalanceText.setText(transaction.getBalance());
        txnModeText.setText(transaction.getService());
        txnRemarkText.setText(transaction.getRemarks());
        txnNoteText.setText(transaction.getReference());
    }
}

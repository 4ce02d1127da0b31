/*
 * Looks up every view of a recharge row once, in the constructor, and keeps each in a final public
 * field. Binders and click listeners then read these fields directly instead of searching the view
 * tree on every bind. An id missing from the inflated layout leaves its field null here and only
 * fails when that field is used.
 */
package com.dalbenor.newemsecpay;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/** The views of a recharge row (row_recharge) under the names ReportAdapter2 and ActionClickListener2 read. */
public abstract class RechargeRowHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout row, detailLayout;
    public final ImageView logoImage;
    /**
     * Some names differ from their ids. dateView and timeView hold the send date and time,
     * receiveTimeView the response time, txnIdView the operator transaction ID, and dmrView the
     * rc_badge view.
     */
    public final TextView idView, posView, dateView, timeView, receiveTimeView, mobileView, txnIdView, statusView, amountView, balanceView, dmrView, operatorView;
    /**
     * The three buttons carry generic names; the code that binds each row decides what each one
     * shows and does.
     */
    public final MaterialButton firstButton, secondButton, thirdButton;

    protected RechargeRowHolder(View itemView) {
        super(itemView);
        row = itemView.findViewById(R.id.rc_row);
        detailLayout = itemView.findViewById(R.id.rc_card);
        logoImage = itemView.findViewById(R.id.rc_logo);
        idView = itemView.findViewById(R.id.rc_id);
        posView = itemView.findViewById(R.id.rc_pos);
        dateView = itemView.findViewById(R.id.rc_send_date);
        timeView = itemView.findViewById(R.id.rc_send_time);
        receiveTimeView = itemView.findViewById(R.id.rc_response_time);
        mobileView = itemView.findViewById(R.id.rc_mobile);
        txnIdView = itemView.findViewById(R.id.rc_operator_txn_id);
        statusView = itemView.findViewById(R.id.rc_status);
        amountView = itemView.findViewById(R.id.rc_amount);
        balanceView = itemView.findViewById(R.id.rc_balance);
        dmrView = itemView.findViewById(R.id.rc_badge);
        operatorView = itemView.findViewById(R.id.rc_operator);
        firstButton = itemView.findViewById(R.id.rc_button1);
        secondButton = itemView.findViewById(R.id.rc_button2);
        thirdButton = itemView.findViewById(R.id.rc_button3);
    }
}

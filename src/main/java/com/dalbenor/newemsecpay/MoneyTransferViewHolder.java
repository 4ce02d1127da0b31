package com.dalbenor.newemsecpay;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import util.ViewUtils;

/**
 * Item holder for a money transfer row; label views get the label style and
 * the kept value views get the value style.
 */
public final class MoneyTransferViewHolder extends RecyclerView.ViewHolder {

    public final RelativeLayout row;
    public final RelativeLayout rowLayout;
    public final ImageView logoImage;

    /**
     * Each of these twelve value views gets the activity's value font, colour and size below.
     */
    public final TextView dateView, idView, posView, timeView, receiveTimeView, dmrView, mobileView, txnIdView, statusView, amountView, balanceView, operatorView;
    public final MaterialButton firstButton,secondButton,thirdButton;
    /**
     * The adapter's activity must be a MoneyTransferActivity or the cast throws. All fonts,
     * colours, sizes and backgrounds here come from that activity.
     */
    public MoneyTransferViewHolder(ReportAdapter2 adapter, View itemView) {
        super(itemView);
        // This layout starts the chain below, so it must be found before those calls.
        row = (RelativeLayout) itemView.findViewById(2131231492);
        MoneyTransferActivity activity = (MoneyTransferActivity) adapter.activity;
        // These four calls chain, each result being passed into the next, so their order must stay
        // as written. Only the third takes the secondary background.
        RelativeLayout layout = (RelativeLayout) ViewUtils.findChildView(activity.primaryBackground, row, itemView, 2131231491);
        rowLayout = (RelativeLayout) ViewUtils.findChildView(activity.primaryBackground, layout, itemView, 2131231489);
        RelativeLayout innerLayout = (RelativeLayout) ViewUtils.findChildView(activity.secondaryBackground, rowLayout, itemView, 2131231490);
        logoImage = (ImageView) ViewUtils.findChildView(activity.primaryBackground, innerLayout, itemView, 2131231079);
        // Label views are only styled, not kept
        TextView label = (TextView) itemView.findViewById(2131232201);
        // Seven labels reuse one local variable. A new label needs only another lookup and
        // label-style call here.
        activity.uiHelper.x(label, "", activity.labelFont, activity.labelColor, activity.labelSize);
        label = (TextView) itemView.findViewById(2131232199);
        activity.uiHelper.x(label, "", activity.labelFont, activity.labelColor, activity.labelSize);
        label = (TextView) itemView.findViewById(2131232204);
        activity.uiHelper.x(label, "", activity.labelFont, activity.labelColor, activity.labelSize);
        label = (TextView) itemView.findViewById(2131232212);
        activity.uiHelper.x(label, "", activity.labelFont, activity.labelColor, activity.labelSize);
        label = (TextView) itemView.findViewById(2131232210);
        activity.uiHelper.x(label, "", activity.labelFont, activity.labelColor, activity.labelSize);
        label = (TextView) itemView.findViewById(2131232197);
        activity.uiHelper.x(label, "", activity.labelFont, activity.labelColor, activity.labelSize);
        label = (TextView) itemView.findViewById(2131232214);
        activity.uiHelper.x(label, "", activity.labelFont, activity.labelColor, activity.labelSize);
        dateView = (TextView) itemView.findViewById(2131232202);
        idView = (TextView) itemView.findViewById(2131232208);
        activity.uiHelper.x(idView, "", activity.valueFont, activity.valueColor, activity.valueSize);
        posView = (TextView) itemView.findViewById(2131232206);
        activity.uiHelper.x(posView, "", activity.valueFont, activity.valueColor, activity.valueSize);
        // Every kept value view gets exactly one value-style call, and dateView's comes
        // after posView's. When moving or adding a view, check that none is left without one.
        activity.uiHelper.x(dateView, "", activity.valueFont, activity.valueColor, activity.valueSize);
        timeView = (TextView) itemView.findViewById(2131232209);
        activity.uiHelper.x(timeView, "", activity.valueFont, activity.valueColor, activity.valueSize);
        receiveTimeView = (TextView) itemView.findViewById(2131232207);
        activity.uiHelper.x(receiveTimeView, "", activity.valueFont, activity.valueColor, activity.valueSize);
        dmrView = (TextView) itemView.findViewById(2131232200);
        activity.uiHelper.x(dmrView, "", activity.valueFont, activity.valueColor, activity.valueSize);
        mobileView = (TextView) itemView.findViewById(2131232205);
        activity.uiHelper.x(mobileView, "", activity.valueFont, activity.valueColor, activity.valueSize);
        txnIdView = (TextView) itemView.findViewById(2131232213);
        activity.uiHelper.x(txnIdView, "", activity.valueFont, activity.valueColor, activity.valueSize);
        statusView = (TextView) itemView.findViewById(2131232211);
        activity.uiHelper.x(statusView, "", activity.valueFont, activity.valueColor, activity.valueSize);
        amountView = (TextView) itemView.findViewById(2131232198);
        activity.uiHelper.x(amountView, "", activity.valueFont, activity.valueColor, activity.valueSize);
        balanceView = (TextView) itemView.findViewById(2131232215);
        activity.uiHelper.x(balanceView, "", activity.valueFont, activity.valueColor, activity.valueSize);
        operatorView = (TextView) itemView.findViewById(2131232203);
        activity.uiHelper.x(operatorView, "", activity.valueFont, activity.valueColor, activity.valueSize);
        // The three buttons are only looked up; this holder gives them no font, colour or
        // background.
        firstButton = (MaterialButton) itemView.findViewById(2131231227);
        secondButton = (MaterialButton) itemView.findViewById(2131231228);
        thirdButton = (MaterialButton) itemView.findViewById(2131231229);
     }
}

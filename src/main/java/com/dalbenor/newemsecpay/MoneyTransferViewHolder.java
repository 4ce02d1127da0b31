/*
 * Builds the views of one money transfer row when the holder is created. It walks a chain of
 * nested layouts with ViewUtils.findChildView, passing the activity's primary or secondary
 * background at each step. It then passes seven label views and twelve value views to
 * activity.uiHelper.x with the label or value font, colour and size. The value views and three
 * buttons are kept in fields so the adapter can fill them later. The adapter's activity must be a
 * MoneyTransferActivity.
 */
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

    /**
     * The outermost layout is found directly on itemView, and the card and icon are reached
     * through it.
     */
    public final RelativeLayout PlanPackagesItemsLayout;
    public final RelativeLayout cardview_Txn;
    public final ImageView iconView;

    /**
     * Each of these twelve views is passed to uiHelper.x with the value font, colour and size in
     * the constructor.
     */
    public final TextView transactionIdText, dateText, amountText, statusText, beneficiaryNameText, accountNumberText, ifscText, bankNameText, chargeText, senderMobileText, referenceText, remarksText;
    /**
     * The buttons are only looked up here; no style or listener is given to them in this class.
     */
    public final MaterialButton btn1,btn2,btn3;
    public MoneyTransferViewHolder(ReportAdapter2 adapter, View itemView) {
        super(itemView);
        PlanPackagesItemsLayout = (RelativeLayout) itemView.findViewById(2131231492);
        // A ClassCastException is thrown if this holder is built for an adapter whose activity is
        // of another type.
        MoneyTransferActivity activity = (MoneyTransferActivity) adapter.activity;
        // Each findChildView call is given the layout returned by the call before it, so these
        // lookups must stay in this order.
        RelativeLayout layout = (RelativeLayout) ViewUtils.findChildView(activity.primaryBackground, PlanPackagesItemsLayout, itemView, 2131231491);
        cardview_Txn = (RelativeLayout) ViewUtils.findChildView(activity.primaryBackground, layout, itemView, 2131231489);
        // Only this inner layout is given the secondary background; the other steps of the chain
        // use the primary one.
        RelativeLayout innerLayout = (RelativeLayout) ViewUtils.findChildView(activity.secondaryBackground, cardview_Txn, itemView, 2131231490);
        iconView = (ImageView) ViewUtils.findChildView(activity.primaryBackground, innerLayout, itemView, 2131231079);
        // Label views are only styled, not kept
        TextView label = (TextView) itemView.findViewById(2131232201);
        // Every label call passes an empty string together with the label font, colour and size.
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
        // The transaction id view is looked up here but passed to uiHelper.x only after the date
        // and amount views.
        transactionIdText = (TextView) itemView.findViewById(2131232202);
        dateText = (TextView) itemView.findViewById(2131232208);
        activity.uiHelper.x(dateText, "", activity.valueFont, activity.valueColor, activity.valueSize);
        amountText = (TextView) itemView.findViewById(2131232206);
        activity.uiHelper.x(amountText, "", activity.valueFont, activity.valueColor, activity.valueSize);
        activity.uiHelper.x(transactionIdText, "", activity.valueFont, activity.valueColor, activity.valueSize);
        statusText = (TextView) itemView.findViewById(2131232209);
        activity.uiHelper.x(statusText, "", activity.valueFont, activity.valueColor, activity.valueSize);
        beneficiaryNameText = (TextView) itemView.findViewById(2131232207);
        activity.uiHelper.x(beneficiaryNameText, "", activity.valueFont, activity.valueColor, activity.valueSize);
        accountNumberText = (TextView) itemView.findViewById(2131232200);
        activity.uiHelper.x(accountNumberText, "", activity.valueFont, activity.valueColor, activity.valueSize);
        ifscText = (TextView) itemView.findViewById(2131232205);
        activity.uiHelper.x(ifscText, "", activity.valueFont, activity.valueColor, activity.valueSize);
        bankNameText = (TextView) itemView.findViewById(2131232213);
        activity.uiHelper.x(bankNameText, "", activity.valueFont, activity.valueColor, activity.valueSize);
        chargeText = (TextView) itemView.findViewById(2131232211);
        activity.uiHelper.x(chargeText, "", activity.valueFont, activity.valueColor, activity.valueSize);
        senderMobileText = (TextView) itemView.findViewById(2131232198);
        activity.uiHelper.x(senderMobileText, "", activity.valueFont, activity.valueColor, activity.valueSize);
        referenceText = (TextView) itemView.findViewById(2131232215);
        activity.uiHelper.x(referenceText, "", activity.valueFont, activity.valueColor, activity.valueSize);
        remarksText = (TextView) itemView.findViewById(2131232203);
        activity.uiHelper.x(remarksText, "", activity.valueFont, activity.valueColor, activity.valueSize);
        // The three buttons are found by consecutive numbers and are not passed to uiHelper.x.
        btn1 = (MaterialButton) itemView.findViewById(2131231227);
        btn2 = (MaterialButton) itemView.findViewById(2131231228);
        btn3 = (MaterialButton) itemView.findViewById(2131231229);
     }
}

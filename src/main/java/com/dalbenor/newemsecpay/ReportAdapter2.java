/*
 * Binds report rows for many app screens into a RecyclerView, with one adapter whose mode is fixed
 * at construction by viewType. getItemCount, onCreateViewHolder and onBindViewHolder each switch
 * on that same mode, so one adapter instance produces one holder class and one layout, and each
 * bind branch casts the holder back to the class its create branch built. Row data comes from
 * items, which every mode except 0 treats as a List of report objects; mode 0 treats it as a
 * single CustomerInfoReportItem. Colours are public string fields on the owning activity, which
 * each mode casts to one specific activity class. Buttons get listener objects that receive this
 * adapter plus a code and either the holder or the row position.
 */
package com.dalbenor.newemsecpay;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ui.TextStyler;

import java.util.List;

/**
 * Typed to the base RecyclerView.ViewHolder because onCreateViewHolder returns a different holder
 * class per mode. Every bind path casts the holder back, so a holder built in one mode must never
 * reach another mode's bind code; the final viewType field keeps that pairing fixed for the
 * adapter's lifetime.
 */
public final class ReportAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Mode selector read by all three adapter callbacks. 0 is customer info, 1 is plans, 2 and 10
     * are payment requests, and 3, 4, 6, 7, 8 and 11 are RechargeReportItem rows. 5 and 9 are
     * PaymentReportItem rows, 12 is sales orders, and any other value is user settings. Because it
     * is final, switching a screen to another mode needs a new adapter.
     */
    public final int viewType;

    /**
     * Each mode casts this to one activity class: AddBalanceRequestActivity for mode 2,
     * BroadbandRechargeActivity for 3, DTHRechargeActivity for 4, and so on. Passing an activity
     * of the wrong class for the chosen mode throws ClassCastException on the first bind.
     */
    public final Object activity; // Stores activity, can be cast as needed
    /**
     * Used to inflate most layouts and as the Glide request context. Modes 2, 5, 9 and 10 inflate
     * from the parent view's context instead, and the default mode hands Glide the context field
     * of UserSettingsActivity.
     */
    public final Context context;
    /**
     * Kept exactly as passed, so getItemCount and the bind code read whatever the caller's list
     * holds at that moment. In mode 0 this is one CustomerInfoReportItem rather than a List.
     */
    public final Object items;
    /**
     * Starts at 0 with the AppCompatActivity constructor and at -1 with the Object constructor. It
     * is public and not final, so other code can change it.
     */
    public int state;

    /**
     * The first activity is stored for colour, resource and listener use; the second becomes the
     * context for inflation and Glide, and both may be the same instance. flag becomes viewType.
     * The List parameter suits every mode except 0, whose bind casts items to
     * CustomerInfoReportItem.
     */
    public ReportAdapter2(AppCompatActivity activity, AppCompatActivity activityContext, List itemList, int flag) {
        super();
        this.viewType = flag;
        this.activity = activity;
        this.state = 0;
        context = activityContext;
        items = itemList;
    }

    /**
     * Looser form for callers whose items is not a List, such as mode 0's single
     * CustomerInfoReportItem, or whose activity is not an AppCompatActivity. Apart from state
     * starting at -1, it fills the same fields the same way.
     */
    public ReportAdapter2(Object activityObject, Context activityContext, Object itemListObject, int flag) {
        super();
        this.viewType = flag;
        this.activity = activityObject;
        this.state = -1;
        context = activityContext;
        items = itemListObject;
    }

    /**
     * Fills a mode 2 row from the PaymentRequestReportItem at position, with colours and badge
     * strings from AddBalanceRequestActivity. It calls items.get(position) again for each field
     * instead of keeping the element, so every field reflects what the list holds at that index
     * during this call. Example: position 4 with status "suspense" shows "POS: 5", the suspense
     * colours and the label " suspense ".
     */
    private void bindPaymentRequest(RecyclerView.ViewHolder baseViewHolder,int position) {

        BalanceRequestViewHolder holder = (BalanceRequestViewHolder) baseViewHolder;
        // Boxed copy given to CheckOrderStatusClickListener, so a click refers to the row index as
        // it was when this holder was last bound.
        Integer boxedPosition = position;
        // One-based number for the POS label: position 0 shows "POS: 1", position 9 shows "POS:
        // 10".
        Integer displayPosition = position+1;
        // The ID is appended to "ID: " by string concatenation, so whatever getID returns is
        // printed as text.
        holder.textField1.setText("ID: "+((PaymentRequestReportItem) ((List) ((Object) items)).get(position)).getID());
        holder.textField2.setText("POS: "+displayPosition);
        // Date and time are joined with a single space into one label. Recharge rows instead
        // spread their date and times over separate labels.
        String dateTime = ((PaymentRequestReportItem) ((List) ((Object) items)).get(position)).getPDate() + " "+ ((PaymentRequestReportItem) ((List) ((Object) items)).get(position)).getPTime();
        holder.textField3.setText(dateTime);
        // From-user and to-user ids go into textField5 and textField6. textField4 is left for the
        // DMR or NORMAL badge set further down.
        String fromUserId = ((PaymentRequestReportItem) ((List) ((Object) items)).get(position)).getFUserID();
        holder.textField5.setText(fromUserId);
        String toUserId = ((PaymentRequestReportItem) ((List) ((Object) items)).get(position)).getTUserID();
        holder.textField6.setText(toUserId);
        // Uppercased only for matching, so "Success", "success" and "SUCCESS" all take the success
        // branch. A null status throws NullPointerException here, before any colour is applied.
        String status = ((PaymentRequestReportItem) ((List) ((Object) items)).get(position)).getStatus().toUpperCase();
        // Hidden on every bind before the status branches run, because a recycled holder may still
        // show the button from an earlier row. Only the fallback branch can make it visible again.
        holder.submitButton.setVisibility(View.GONE);
        // Each known status sets the label's text colour, the label's background and
        // firstRowLayout's background from a pair of colour strings on the activity.
        // Color.parseColor throws IllegalArgumentException if any of those strings is not a colour
        // it accepts.
        if (status.equals("SUCCESS")) {
            holder.textField12.setTextColor(Color.parseColor(((AddBalanceRequestActivity) activity).successTextColor));
            holder.textField12.setBackgroundColor(Color.parseColor(((AddBalanceRequestActivity) activity).successColor));
            holder.firstRowLayout.setBackgroundColor(Color.parseColor(((AddBalanceRequestActivity) activity).successColor));
        } else if (status.equals("FAILURE")) {
            holder.textField12.setTextColor(Color.parseColor(((AddBalanceRequestActivity) activity).failureTextColor));
            holder.textField12.setBackgroundColor(Color.parseColor(((AddBalanceRequestActivity) activity).failureColor));
            holder.firstRowLayout.setBackgroundColor(Color.parseColor(((AddBalanceRequestActivity) activity).failureColor));
        } else if (status.equals("SUSPENSE")) {
            holder.textField12.setTextColor(Color.parseColor(((AddBalanceRequestActivity) activity).suspenseTextColor));
            holder.textField12.setBackgroundColor(Color.parseColor(((AddBalanceRequestActivity) activity).suspenseColor));
            holder.firstRowLayout.setBackgroundColor(Color.parseColor(((AddBalanceRequestActivity) activity).suspenseColor));
        } else if (status.equals("REFUND")) {
            holder.textField12.setTextColor(Color.parseColor(((AddBalanceRequestActivity) activity).refundTextColor));
            holder.textField12.setBackgroundColor(Color.parseColor(((AddBalanceRequestActivity) activity).refundColor));
            holder.firstRowLayout.setBackgroundColor(Color.parseColor(((AddBalanceRequestActivity) activity).refundColor));
        } else {
            // The submit button is shown only for a fallback-status request whose mode of payment
            // is "PGUPI" in any letter case. Example: status "PENDING" with mode "pgupi" shows it;
            // status "SUCCESS" with mode "PGUPI" leaves it hidden because the first branch was
            // taken. A null mode of payment would throw here.
            if (((PaymentRequestReportItem) ((List) ((Object) items)).get(position)).getModesOfPayment().toUpperCase().equals("PGUPI")) {
                holder.submitButton.setVisibility(View.VISIBLE);
            }
            holder.textField12.setTextColor(Color.parseColor(((AddBalanceRequestActivity) activity).otherStatusTextColor));
            holder.textField12.setBackgroundColor(Color.parseColor(((AddBalanceRequestActivity) activity).otherStatusColor));
            holder.firstRowLayout.setBackgroundColor(Color.parseColor(((AddBalanceRequestActivity) activity).otherStatusColor));
        }
        // Shows the status in its original case, padded with one space on each side; "Success"
        // appears as " Success " while the colour choice above used the uppercased copy.
        holder.textField12.setText(" "+((PaymentRequestReportItem) ((List) ((Object) items)).get(position)).getStatus()+" ");
        // DMR rows get the DMR badge colour and label. All other rows get the normal badge colour
        // and " NORMAL ", where the other modes write " MAIN ". Both branches set the background
        // and the text on every bind, so a recycled badge never keeps the other kind's look.
        if (((PaymentRequestReportItem) ((List) ((Object) items)).get(position)).isDMR()) {
            // The background is parsed here, but the badge text colour string is passed unparsed
            // to TextStyler.setColoredText together with the label text.
            holder.textField4.setBackgroundColor(Color.parseColor(((AddBalanceRequestActivity) activity).dmrBadgeColor));
            TextStyler.setColoredText(((AddBalanceRequestActivity) activity).dmrBadgeTextColor, holder.textField4, " DMR ");
        } else {
            holder.textField4.setBackgroundColor(Color.parseColor(((AddBalanceRequestActivity) activity).normalBadgeColor));
            TextStyler.setColoredText(((AddBalanceRequestActivity) activity).normalBadgeTextColor, holder.textField4, " NORMAL ");
        }
        // String.valueOf turns each value into label text whatever its type. The from-bank details
        // go into textField8, the amount into textField7 and the to-bank details into textField9,
        // in that order.
        String fromBankDetails = String.valueOf(((PaymentRequestReportItem) ((List) ((Object) items)).get(position)).getFBankDetails());
        holder.textField8.setText(fromBankDetails);
        String amount = String.valueOf(((PaymentRequestReportItem) ((List) ((Object) items)).get(position)).getAmount());
        holder.textField7.setText(amount);
        String toBankDetails = String.valueOf(((PaymentRequestReportItem) ((List) ((Object) items)).get(position)).getTBankDetails());
        holder.textField9.setText(toBankDetails);
        // Mode of payment is shown as returned; the uppercased comparison above did not change the
        // stored value.
        String modesOfPayment = ((PaymentRequestReportItem) ((List) ((Object) items)).get(position)).getModesOfPayment();
        holder.textField10.setText(modesOfPayment);
        String referenceNumber = ((PaymentRequestReportItem) ((List) ((Object) items)).get(position)).getReferenceNumber();
        holder.textField11.setText(referenceNumber);
        String remarks = ((PaymentRequestReportItem) ((List) ((Object) items)).get(position)).getRemarks();
        holder.textField13.setText(remarks);
        // The cancel button's listener gets code 1 and the holder, and the submit button's gets
        // code 2 and the position. Both are created on every bind and replace whatever listener a
        // recycled holder carried.
        holder.cancelButton.setOnClickListener(new ActionClickListener2(this, 1, holder));
        holder.submitButton.setOnClickListener(new CheckOrderStatusClickListener(this, 2, boxedPosition));
    }

    /**
     * Fills a mode 3 row from a RechargeReportItem, with colours from BroadbandRechargeActivity.
     * Modes 4, 6, 7, 8 and 11 repeat these steps against their own holder and activity classes, so
     * a change to what a recharge row shows has to be made in each of them.
     */
    private void bindRechargeReport(RecyclerView.ViewHolder baseViewHolder, int i) {
        BroadbandRechargeViewHolder viewHolder = (BroadbandRechargeViewHolder) baseViewHolder;
        Integer boxedPosition = i;
        Integer displayPosition = i + 1;
        // As in every list mode, the row shows the item's ID and a one-based POS rather than the
        // raw index.
        viewHolder.labelOne.setText("ID: " + ((RechargeReportItem) ((List) this.items).get(i)).getID());
        viewHolder.labelTwo.setText("POS: " + displayPosition);
        // Send date, send time and the RTime value go into three separate labels: labelThree,
        // labelFour and labelFive.
        viewHolder.labelThree.setText(((RechargeReportItem) ((List) this.items).get(i)).getSDate());
        viewHolder.labelFour.setText(((RechargeReportItem) ((List) this.items).get(i)).getSTime());
        viewHolder.labelFive.setText(((RechargeReportItem) ((List) this.items).get(i)).getRTime());
        // labelSeven gets the mobile number and labelEight the operator transaction id.
        viewHolder.labelSeven.setText(((RechargeReportItem) ((List) this.items).get(i)).getMobileNumber());
        viewHolder.labelEight.setText(((RechargeReportItem) ((List) this.items).get(i)).getOperatorTransactionID());
        // Same case-insensitive status match as the payment request row. headerRow takes the same
        // background as the status label, so the row header carries the status colour.
        String status = ((RechargeReportItem) ((List) this.items).get(i)).getStatus().toUpperCase();
        if (status.equals("SUCCESS")) {
            viewHolder.labelNine.setTextColor(Color.parseColor(((BroadbandRechargeActivity) this.activity).successTextColor));
            viewHolder.labelNine.setBackgroundColor(Color.parseColor(((BroadbandRechargeActivity) this.activity).successColor));
            viewHolder.headerRow.setBackgroundColor(Color.parseColor(((BroadbandRechargeActivity) this.activity).successColor));
        } else if (status.equals("FAILURE")) {
            viewHolder.labelNine.setTextColor(Color.parseColor(((BroadbandRechargeActivity) this.activity).failureTextColor));
            viewHolder.labelNine.setBackgroundColor(Color.parseColor(((BroadbandRechargeActivity) this.activity).failureColor));
            viewHolder.headerRow.setBackgroundColor(Color.parseColor(((BroadbandRechargeActivity) this.activity).failureColor));
        } else if (status.equals("SUSPENSE")) {
            viewHolder.labelNine.setTextColor(Color.parseColor(((BroadbandRechargeActivity) this.activity).suspenseTextColor));
            viewHolder.labelNine.setBackgroundColor(Color.parseColor(((BroadbandRechargeActivity) this.activity).suspenseColor));
            viewHolder.headerRow.setBackgroundColor(Color.parseColor(((BroadbandRechargeActivity) this.activity).suspenseColor));
        } else if (status.equals("REFUND")) {
            viewHolder.labelNine.setTextColor(Color.parseColor(((BroadbandRechargeActivity) this.activity).refundTextColor));
            viewHolder.labelNine.setBackgroundColor(Color.parseColor(((BroadbandRechargeActivity) this.activity).refundColor));
            viewHolder.headerRow.setBackgroundColor(Color.parseColor(((BroadbandRechargeActivity) this.activity).refundColor));
        } else {
            viewHolder.labelNine.setTextColor(Color.parseColor(((BroadbandRechargeActivity) this.activity).otherStatusTextColor));
            viewHolder.labelNine.setBackgroundColor(Color.parseColor(((BroadbandRechargeActivity) this.activity).otherStatusColor));
            viewHolder.headerRow.setBackgroundColor(Color.parseColor(((BroadbandRechargeActivity) this.activity).otherStatusColor));
        }
        // The padded original-case status goes into labelNine after its colours are set.
        viewHolder.labelNine.setText(" " + ((RechargeReportItem) ((List) this.items).get(i)).getStatus() + " ");
        // Amount and user balance are turned into text with String.valueOf, into labelTen and
        // labelEleven.
        viewHolder.labelTen.setText(String.valueOf(((RechargeReportItem) ((List) this.items).get(i)).getAmount()));
        viewHolder.labelEleven.setText(String.valueOf(((RechargeReportItem) ((List) this.items).get(i)).getUserBalance()));
        if (((RechargeReportItem) ((List) this.items).get(i)).isDMR()) {
            viewHolder.labelSix.setBackgroundColor(Color.parseColor(((BroadbandRechargeActivity) this.activity).dmrBadgeColor));
            TextStyler.setColoredText(((BroadbandRechargeActivity) this.activity).dmrBadgeTextColor, viewHolder.labelSix, " DMR ");
        } else {
            // Non-DMR recharge rows are labelled " MAIN " with the main badge colours. labelSix
            // holds the badge.
            viewHolder.labelSix.setBackgroundColor(Color.parseColor(((BroadbandRechargeActivity) this.activity).mainBadgeColor));
            TextStyler.setColoredText(((BroadbandRechargeActivity) this.activity).mainBadgeTextColor, viewHolder.labelSix, " MAIN ");
        }
        // Only an operator name equal to "MONEYTRANSFER", compared case-sensitively unlike the
        // status, takes the bank logo path.
        if (String.valueOf(((RechargeReportItem) ((List) this.items).get(i)).getOperatorName()).equals("MONEYTRANSFER")) {
            // The logo URL is the string fetched through the activity's resources by that id, then
            // "Content/banklogos/", then field3, then ".png". Example: field3 "ABC" gives the
            // prefix followed by "Content/banklogos/ABC.png". Glide loads it asynchronously into
            // logoImage, and field3 and field1 form the operator label, e.g. "ABC - 12345".
            Glide.with(this.context).load(((BroadbandRechargeActivity) this.activity).getResources().getString(2131820605) + "Content/banklogos/" + ((RechargeReportItem) ((List) this.items).get(i)).getField3() + ".png").into(viewHolder.logoImage);
            viewHolder.labelTwelve.setText(((RechargeReportItem) ((List) this.items).get(i)).getField3() + " - " + ((RechargeReportItem) ((List) this.items).get(i)).getField1());
        } else {
            // Cleared explicitly because a recycled holder may still show a bank label from an
            // earlier money-transfer row. The image comes from the operator's own image URL
            // instead.
            viewHolder.labelTwelve.setText("");
            Glide.with(this.context).load(((RechargeReportItem) ((List) this.items).get(i)).getOperatorImageURL()).into(viewHolder.logoImage);
        }
        // The first and second buttons share one listener class and the row position and are told
        // apart by the last argument, 0 or 1. The third button gets code 3 and the holder. The
        // other recharge modes follow the same pattern with their own PositionClickListener
        // classes.
        viewHolder.firstButton.setOnClickListener(new PositionClickListener(this, boxedPosition, 0));
        viewHolder.thirdButton.setOnClickListener(new ActionClickListener2(this, 3, viewHolder));
        viewHolder.secondButton.setOnClickListener(new PositionClickListener(this, boxedPosition, 1));
    }

    /**
     * DTH counterpart of bindRechargeReport: same fields in the same order, but the holder is a
     * DthRechargeItem, colours come from DTHRechargeActivity, the position buttons use
     * PositionClickListener2 and the third button gets code 4.
     */
    private void bindDthReport(RecyclerView.ViewHolder baseViewHolder, int i) {
        // Throws ClassCastException unless this holder came from onCreateViewHolder's mode 4
        // branch, which is the only branch that builds DthRechargeItem.
        DthRechargeItem dthRechargeItem = (DthRechargeItem) baseViewHolder;
        Integer boxedPosition = i;
        Integer displayPosition = i + 1;
        dthRechargeItem.idView.setText("ID: " + ((RechargeReportItem) ((List) this.items).get(i)).getID());
        dthRechargeItem.posView.setText("POS: " + displayPosition);
        dthRechargeItem.dateView.setText(((RechargeReportItem) ((List) this.items).get(i)).getSDate());
        dthRechargeItem.timeView.setText(((RechargeReportItem) ((List) this.items).get(i)).getSTime());
        dthRechargeItem.receiveTimeView.setText(((RechargeReportItem) ((List) this.items).get(i)).getRTime());
        dthRechargeItem.mobileView.setText(((RechargeReportItem) ((List) this.items).get(i)).getMobileNumber());
        dthRechargeItem.txnIdView.setText(((RechargeReportItem) ((List) this.items).get(i)).getOperatorTransactionID());
        // A null status throws here. Matching is case-insensitive, and row takes the same
        // background as statusView.
        String status = ((RechargeReportItem) ((List) this.items).get(i)).getStatus().toUpperCase();
        if (status.equals("SUCCESS")) {
            dthRechargeItem.statusView.setTextColor(Color.parseColor(((DTHRechargeActivity) this.activity).successTextColor));
            dthRechargeItem.statusView.setBackgroundColor(Color.parseColor(((DTHRechargeActivity) this.activity).successColor));
            dthRechargeItem.row.setBackgroundColor(Color.parseColor(((DTHRechargeActivity) this.activity).successColor));
        } else if (status.equals("FAILURE")) {
            dthRechargeItem.statusView.setTextColor(Color.parseColor(((DTHRechargeActivity) this.activity).failureTextColor));
            dthRechargeItem.statusView.setBackgroundColor(Color.parseColor(((DTHRechargeActivity) this.activity).failureColor));
            dthRechargeItem.row.setBackgroundColor(Color.parseColor(((DTHRechargeActivity) this.activity).failureColor));
        } else if (status.equals("SUSPENSE")) {
            dthRechargeItem.statusView.setTextColor(Color.parseColor(((DTHRechargeActivity) this.activity).suspenseTextColor));
            dthRechargeItem.statusView.setBackgroundColor(Color.parseColor(((DTHRechargeActivity) this.activity).suspenseColor));
            dthRechargeItem.row.setBackgroundColor(Color.parseColor(((DTHRechargeActivity) this.activity).suspenseColor));
        } else if (status.equals("REFUND")) {
            dthRechargeItem.statusView.setTextColor(Color.parseColor(((DTHRechargeActivity) this.activity).refundTextColor));
            dthRechargeItem.statusView.setBackgroundColor(Color.parseColor(((DTHRechargeActivity) this.activity).refundColor));
            dthRechargeItem.row.setBackgroundColor(Color.parseColor(((DTHRechargeActivity) this.activity).refundColor));
        } else {
            dthRechargeItem.statusView.setTextColor(Color.parseColor(((DTHRechargeActivity) this.activity).otherStatusTextColor));
            dthRechargeItem.statusView.setBackgroundColor(Color.parseColor(((DTHRechargeActivity) this.activity).otherStatusColor));
            dthRechargeItem.row.setBackgroundColor(Color.parseColor(((DTHRechargeActivity) this.activity).otherStatusColor));
        }
        dthRechargeItem.statusView.setText(" " + ((RechargeReportItem) ((List) this.items).get(i)).getStatus() + " ");
        dthRechargeItem.amountView.setText(String.valueOf(((RechargeReportItem) ((List) this.items).get(i)).getAmount()));
        dthRechargeItem.balanceView.setText(String.valueOf(((RechargeReportItem) ((List) this.items).get(i)).getUserBalance()));
        // dmrView holds the DMR or MAIN badge. Both branches set colour and text so a recycled
        // view is always overwritten.
        if (((RechargeReportItem) ((List) this.items).get(i)).isDMR()) {
            dthRechargeItem.dmrView.setBackgroundColor(Color.parseColor(((DTHRechargeActivity) this.activity).dmrBadgeColor));
            TextStyler.setColoredText(((DTHRechargeActivity) this.activity).dmrBadgeTextColor, dthRechargeItem.dmrView, " DMR ");
        } else {
            dthRechargeItem.dmrView.setBackgroundColor(Color.parseColor(((DTHRechargeActivity) this.activity).mainBadgeColor));
            TextStyler.setColoredText(((DTHRechargeActivity) this.activity).mainBadgeTextColor, dthRechargeItem.dmrView, " MAIN ");
        }
        if (String.valueOf(((RechargeReportItem) ((List) this.items).get(i)).getOperatorName()).equals("MONEYTRANSFER")) {
            // Same bank logo rule as mode 3, resolving the URL prefix through
            // DTHRechargeActivity's resources. operatorView gets "field3 - field1".
            Glide.with(this.context).load(((DTHRechargeActivity) this.activity).getResources().getString(2131820605) + "Content/banklogos/" + ((RechargeReportItem) ((List) this.items).get(i)).getField3() + ".png").into(dthRechargeItem.logoImage);
            dthRechargeItem.operatorView.setText(((RechargeReportItem) ((List) this.items).get(i)).getField3() + " - " + ((RechargeReportItem) ((List) this.items).get(i)).getField1());
        } else {
            dthRechargeItem.operatorView.setText("");
            // For any other operator, operatorView is emptied first and the operator image URL
            // goes to Glide.
            Glide.with(this.context).load(((RechargeReportItem) ((List) this.items).get(i)).getOperatorImageURL()).into(dthRechargeItem.logoImage);
        }
        // Flags 0 and 1 distinguish the two position buttons; thirdButton passes the holder with
        // code 4.
        dthRechargeItem.firstButton.setOnClickListener(new PositionClickListener2(this,boxedPosition,0));
        dthRechargeItem.thirdButton.setOnClickListener(new ActionClickListener2(this,4, dthRechargeItem));
        dthRechargeItem.secondButton.setOnClickListener(new PositionClickListener2(this,boxedPosition,1));
    }

    /**
     * Electricity counterpart, reached from viewType 6 with the ElectricityRechargeItem built by
     * the mode 6 branch of onCreateViewHolder. Colours come from ElectricityRechargeActivity, the
     * position buttons use PositionClickListener3, and the third button gets code 7.
     */
    private void bindElectricityReport(RecyclerView.ViewHolder baseViewHolder, int i) {
        ElectricityRechargeItem electricityRechargeItem = (ElectricityRechargeItem) baseViewHolder;
        Integer boxedPosition = i;
        Integer displayPosition = i + 1;
        electricityRechargeItem.idView.setText("ID: " + ((RechargeReportItem) ((List) this.items).get(i)).getID());
        electricityRechargeItem.posView.setText("POS: " + displayPosition);
        electricityRechargeItem.dateView.setText(((RechargeReportItem) ((List) this.items).get(i)).getSDate());
        electricityRechargeItem.timeView.setText(((RechargeReportItem) ((List) this.items).get(i)).getSTime());
        electricityRechargeItem.receiveTimeView.setText(((RechargeReportItem) ((List) this.items).get(i)).getRTime());
        electricityRechargeItem.mobileView.setText(((RechargeReportItem) ((List) this.items).get(i)).getMobileNumber());
        electricityRechargeItem.txnIdView.setText(((RechargeReportItem) ((List) this.items).get(i)).getOperatorTransactionID());
        // Same five-way status split as the other recharge rows; the colour strings are read from
        // ElectricityRechargeActivity.
        String status = ((RechargeReportItem) ((List) this.items).get(i)).getStatus().toUpperCase();
        if (status.equals("SUCCESS")) {
            electricityRechargeItem.statusView.setTextColor(Color.parseColor(((ElectricityRechargeActivity) this.activity).successTextColor));
            electricityRechargeItem.statusView.setBackgroundColor(Color.parseColor(((ElectricityRechargeActivity) this.activity).successColor));
            electricityRechargeItem.row.setBackgroundColor(Color.parseColor(((ElectricityRechargeActivity) this.activity).successColor));
        } else if (status.equals("FAILURE")) {
            electricityRechargeItem.statusView.setTextColor(Color.parseColor(((ElectricityRechargeActivity) this.activity).failureTextColor));
            electricityRechargeItem.statusView.setBackgroundColor(Color.parseColor(((ElectricityRechargeActivity) this.activity).failureColor));
            electricityRechargeItem.row.setBackgroundColor(Color.parseColor(((ElectricityRechargeActivity) this.activity).failureColor));
        } else if (status.equals("SUSPENSE")) {
            electricityRechargeItem.statusView.setTextColor(Color.parseColor(((ElectricityRechargeActivity) this.activity).suspenseTextColor));
            electricityRechargeItem.statusView.setBackgroundColor(Color.parseColor(((ElectricityRechargeActivity) this.activity).suspenseColor));
            electricityRechargeItem.row.setBackgroundColor(Color.parseColor(((ElectricityRechargeActivity) this.activity).suspenseColor));
        } else if (status.equals("REFUND")) {
            electricityRechargeItem.statusView.setTextColor(Color.parseColor(((ElectricityRechargeActivity) this.activity).refundTextColor));
            electricityRechargeItem.statusView.setBackgroundColor(Color.parseColor(((ElectricityRechargeActivity) this.activity).refundColor));
            electricityRechargeItem.row.setBackgroundColor(Color.parseColor(((ElectricityRechargeActivity) this.activity).refundColor));
        } else {
            electricityRechargeItem.statusView.setTextColor(Color.parseColor(((ElectricityRechargeActivity) this.activity).otherStatusTextColor));
            electricityRechargeItem.statusView.setBackgroundColor(Color.parseColor(((ElectricityRechargeActivity) this.activity).otherStatusColor));
            electricityRechargeItem.row.setBackgroundColor(Color.parseColor(((ElectricityRechargeActivity) this.activity).otherStatusColor));
        }
        electricityRechargeItem.statusView.setText(" " + ((RechargeReportItem) ((List) this.items).get(i)).getStatus() + " ");
        electricityRechargeItem.amountView.setText(String.valueOf(((RechargeReportItem) ((List) this.items).get(i)).getAmount()));
        electricityRechargeItem.balanceView.setText(String.valueOf(((RechargeReportItem) ((List) this.items).get(i)).getUserBalance()));
        // Badge colours and labels for DMR and MAIN come from the same activity.
        if (((RechargeReportItem) ((List) this.items).get(i)).isDMR()) {
            electricityRechargeItem.dmrView.setBackgroundColor(Color.parseColor(((ElectricityRechargeActivity) this.activity).dmrBadgeColor));
            TextStyler.setColoredText(((ElectricityRechargeActivity) this.activity).dmrBadgeTextColor, electricityRechargeItem.dmrView, " DMR ");
        } else {
            electricityRechargeItem.dmrView.setBackgroundColor(Color.parseColor(((ElectricityRechargeActivity) this.activity).mainBadgeColor));
            TextStyler.setColoredText(((ElectricityRechargeActivity) this.activity).mainBadgeTextColor, electricityRechargeItem.dmrView, " MAIN ");
        }
        if (String.valueOf(((RechargeReportItem) ((List) this.items).get(i)).getOperatorName()).equals("MONEYTRANSFER")) {
            // The logo prefix is fetched through ElectricityRechargeActivity's resources with the
            // same id the other recharge rows use.
            Glide.with(this.context).load(((ElectricityRechargeActivity) this.activity).getResources().getString(2131820605) + "Content/banklogos/" + ((RechargeReportItem) ((List) this.items).get(i)).getField3() + ".png").into(electricityRechargeItem.logoImage);
            electricityRechargeItem.operatorView.setText(((RechargeReportItem) ((List) this.items).get(i)).getField3() + " - " + ((RechargeReportItem) ((List) this.items).get(i)).getField1());
        } else {
            electricityRechargeItem.operatorView.setText("");
            Glide.with(this.context).load(((RechargeReportItem) ((List) this.items).get(i)).getOperatorImageURL()).into(electricityRechargeItem.logoImage);
        }
        // PositionClickListener3 gets this adapter, the boxed position and the 0 or 1 flag.
        electricityRechargeItem.firstButton.setOnClickListener(new PositionClickListener3(this,boxedPosition,0));
        electricityRechargeItem.thirdButton.setOnClickListener(new ActionClickListener2(this,7, electricityRechargeItem));
        electricityRechargeItem.secondButton.setOnClickListener(new PositionClickListener3(this,boxedPosition,1));
    }

    /**
     * Mode 0 has exactly one row, so there is no position. items itself is cast to
     * CustomerInfoReportItem and every label reads straight from it. An adapter built with a List
     * and viewType 0 throws ClassCastException here.
     */
    private void bindCustomerInfo(RecyclerView.ViewHolder baseViewHolder) {
        CustomerInfoViewHolder holder = (CustomerInfoViewHolder) baseViewHolder;
        // Operator, mobile number, customer name, balance, status and recharge date are shown as
        // the getters return them.
        holder.operatorName.setText(((CustomerInfoReportItem)this.items).getOperatorName());
        holder.mobileNumber.setText(((CustomerInfoReportItem)this.items).getMobileNumber());
        holder.customerName.setText(((CustomerInfoReportItem)this.items).getCustomerName());
        holder.balance.setText(((CustomerInfoReportItem)this.items).getBalance());
        holder.status.setText(((CustomerInfoReportItem)this.items).getStatus());
        holder.rechargeDate.setText(((CustomerInfoReportItem)this.items).getRechargeDate());
        // Only the monthly recharge carries the rupee sign: a value of 299 shows "₹299".
        holder.monthlyRecharge.setText("₹" +((CustomerInfoReportItem)this.items).getMonthlyRecharge());
        // The plan name is the last field filled; this mode sets no colours and no listeners.
        holder.planName.setText(((CustomerInfoReportItem)this.items).getPlanName());
    }

    /**
     * Fills a mode 1 row from the PlanReportItem at position: price, description and validity. The
     * button listener gets code 20 and the holder. No activity cast is made, so this mode works
     * with whatever object was stored as activity.
     */
    private void bindPlan(RecyclerView.ViewHolder viewHolder, int i) {
        SharedResultItem sharedResultItem = (SharedResultItem) viewHolder;
        // The price is prefixed with a rupee sign: getRs() of 199 shows "₹199".
        sharedResultItem.rs.setText("₹" + ((PlanReportItem) ((List) this.items).get(i)).getRs());
        sharedResultItem.desc.setText(((PlanReportItem) ((List) this.items).get(i)).getDesc());
        sharedResultItem.validity.setText(((PlanReportItem) ((List) this.items).get(i)).getValidity());
        sharedResultItem.button.setOnClickListener(new ActionClickListener2(this,20, sharedResultItem));
    }

    /**
     * Mode 0 reports exactly one row for its single item. Every other mode, unknown values
     * included, reports the list size, so an empty list shows no rows and triggers no bind calls.
     * A null items throws NullPointerException in every mode except 0.
     */
    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                return 1;
            case 1:
                // Mode 1 reaches the same List.size() through a cast via Object.
                return ((List) ((Object) items)).size();
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                // Modes 2 to 12 and the default all count list elements the same way.
                return ((List<?>) items).size();

            default:
                return ((List<?>) items).size();
        }
    }

    /**
     * Picks the holder class and layout from viewType alone; the type argument RecyclerView passes
     * in is not read, so every row of one adapter gets the same layout. Views are inflated with
     * attachToRoot false because RecyclerView attaches them itself.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int type) {
        switch (viewType) {
            case 0:
                // Some layout resource ids are shared across modes: 2 and 10 use one, 5 and 9
                // another, and 3, 4, 6, 7, 8 and 11 all inflate the same layout under different
                // holder classes.
                View customerInfoView = LayoutInflater.from(context).inflate(2131427433, recyclerView, false);
                // Modes 0 and 1 build their holders from the view alone; from mode 2 on, and in
                // the default branch, the holder also receives this adapter.
                return new CustomerInfoViewHolder(customerInfoView);
            case 1:
                View planView = LayoutInflater.from(context).inflate(2131427504, recyclerView, false);
                return new SharedResultItem(planView);
            case 2:
                // Modes 2, 5, 9 and 10 inflate from the parent RecyclerView's context rather than
                // the stored one.
                return new BalanceRequestViewHolder(this, LayoutInflater.from(recyclerView.getContext()).inflate(2131427503, recyclerView, false));
            case 3:
                View rechargeView = LayoutInflater.from(this.context).inflate(2131427507, recyclerView, false);
                return new BroadbandRechargeViewHolder(this, rechargeView);
            case 4:
                View dthRechargeView = LayoutInflater.from(this.context).inflate(2131427507, recyclerView, false);
                return new DthRechargeItem(this, dthRechargeView);
            case 5:
                View emsPaymentView = LayoutInflater.from(recyclerView.getContext()).inflate(2131427502, recyclerView, false);
                return new EmsPaymentItem(this, emsPaymentView);
            case 6:
                View electricityRechargeView = LayoutInflater.from(this.context).inflate(2131427507, recyclerView, false);
                // ElectricityRechargeItem is built for viewType 6, which is the type that
                // onBindViewHolder's mode 6 branch casts to.
                return new ElectricityRechargeItem(this, electricityRechargeView);
            case 7:
                View mobileRechargeView = LayoutInflater.from(this.context).inflate(2131427507, recyclerView, false);
                // MobileRechargeItem is built for viewType 7 and cast back by the mode 7 branch of
                // onBindViewHolder.
                return new MobileRechargeItem(this, mobileRechargeView);
            case 8:
                View moneyTransferView = LayoutInflater.from(this.context).inflate(2131427507, recyclerView, false);
                return new MoneyTransferViewHolder(this, moneyTransferView);
            case 9:
                View paymentView = LayoutInflater.from(recyclerView.getContext()).inflate(2131427502, recyclerView, false);
                return new PaymentItem(this, paymentView);
            case 10:
                View paymentRequestView = LayoutInflater.from(recyclerView.getContext()).inflate(2131427503, recyclerView, false);
                return new PaymentRequestViewHolder(this, paymentRequestView);
            case 11:
                View postpaidRechargeView = LayoutInflater.from(this.context).inflate(2131427507, recyclerView, false);
                return new PostpaidRechargeViewHolder(this, postpaidRechargeView);
            case 12:
                // Sales orders use their own layout id, distinct from every other mode.
                View salesOrderView = LayoutInflater.from(this.context).inflate(2131427511, recyclerView, false);
                return new SalesOrderViewHolder(this, salesOrderView);

            default:
                // Any viewType outside 0 to 12 falls through to the user settings layout, matching
                // the default branch of onBindViewHolder.
                View itemView2 = LayoutInflater.from(this.context).inflate(2131427520, recyclerView, false);
                return new UserSettingsViewHolder(this, itemView2);
        }

    }

    /**
     * Dispatches on the same viewType as onCreateViewHolder, so the cast in each branch matches
     * the holder that mode created. Modes 0 to 4 and 6 delegate to the private bind methods; modes
     * 5 and 7 to 12 and the default bind inline. Every branch returns right after binding, so none
     * falls into the next case.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder,  int i) {
        // Boxed copies of the index. position is unboxed back to int wherever it is passed to
        // List.get or to a bind method, and displayPosition is the one-based POS value.
        Integer position = i;
        Integer displayPosition = i + 1;
        // Local copy of the field, read by modes 5, 9, 10, 12 and the default. Modes 7, 8 and 11
        // read this.items instead, which is the same reference.
        final Object items = this.items;
        switch (this.viewType) {
            case 0:
                this.bindCustomerInfo(viewHolder);
                return;
            case 1:
                this.bindPlan(viewHolder, position);
                return;
            case 2:
                this.bindPaymentRequest(viewHolder, position);
                return;
            case 3:
                this.bindRechargeReport(viewHolder, position);
                return;
            case 4:
                this.bindDthReport(viewHolder, position);
                return;
            case 5:
                // Payment report row from a PaymentReportItem, coloured through EMSPayActivity.
                // Case 9 repeats these steps with PaymentItem and PaymentActivity, differing only
                // in those types and in the listener code: 6 here, 12 there.
                EmsPaymentItem emsPaymentItem = (EmsPaymentItem) viewHolder;
                emsPaymentItem.idView.setText("ID: " + ((PaymentReportItem) ((List) items).get(position)).getID());
                emsPaymentItem.posView.setText("POS: " + displayPosition);
                // Date and time are joined with one space, as in payment request rows.
                emsPaymentItem.dateTimeView.setText(((PaymentReportItem) ((List) items).get(position)).getPDate() + " " + ((PaymentReportItem) ((List) items).get(position)).getPTime());
                emsPaymentItem.fromUserView.setText(((PaymentReportItem) ((List) items).get(position)).getFUserID());
                emsPaymentItem.toUserView.setText(((PaymentReportItem) ((List) items).get(position)).getTUserID());
                // Transaction details are shown as returned, between the user ids and the type
                // label.
                emsPaymentItem.detailsView.setText(((PaymentReportItem) ((List) items).get(position)).getTransactionDetails());
                // There are only two outcomes. "CREDIT" in any case gets the credit colours;
                // anything else, including empty or unrecognised text, gets the debit colours. A
                // null payment type throws here.
                String emsPaymentType = ((PaymentReportItem) ((List) items).get(position)).getPaymentType().toUpperCase();
                if (emsPaymentType.equals("CREDIT")) {
                    emsPaymentItem.typeView.setTextColor(Color.parseColor(((EMSPayActivity) activity).creditTextColor));
                    emsPaymentItem.typeView.setBackgroundColor(Color.parseColor(((EMSPayActivity) activity).creditColor));
                    emsPaymentItem.row.setBackgroundColor(Color.parseColor(((EMSPayActivity) activity).creditColor));
                } else {
                    emsPaymentItem.typeView.setTextColor(Color.parseColor(((EMSPayActivity) activity).debitTextColor));
                    emsPaymentItem.typeView.setBackgroundColor(Color.parseColor(((EMSPayActivity) activity).debitColor));
                    emsPaymentItem.row.setBackgroundColor(Color.parseColor(((EMSPayActivity) activity).debitColor));
                }
                // The DMR test decides the badge the same way as in the recharge rows, with " MAIN
                // " for non-DMR items.
                if (((PaymentReportItem) ((List) items).get(position)).isDMR()) {
                    emsPaymentItem.dmrView.setBackgroundColor(Color.parseColor(((EMSPayActivity) activity).dmrBadgeColor));
                    TextStyler.setColoredText(((EMSPayActivity) activity).dmrBadgeTextColor, emsPaymentItem.dmrView, " DMR ");
                } else {
                    emsPaymentItem.dmrView.setBackgroundColor(Color.parseColor(((EMSPayActivity) activity).mainBadgeColor));
                    TextStyler.setColoredText(((EMSPayActivity) activity).mainBadgeTextColor, emsPaymentItem.dmrView, " MAIN ");
                }
                // The received label depends on isStatus, not on the payment type: true gives
                // "RECEIVED", false gives "NOT RECEIVED".
                if (((PaymentReportItem) ((List) items).get(position)).isStatus()) {
                    emsPaymentItem.receivedView.setText("RECEIVED");
                } else {
                    emsPaymentItem.receivedView.setText("NOT RECEIVED");
                }
                // The type label shows the payment type in its original case; it is set after the
                // colour branch, which only used the uppercased copy.
                emsPaymentItem.typeView.setText(((PaymentReportItem) ((List) items).get(position)).getPaymentType());
                emsPaymentItem.amountView.setText(String.valueOf(((PaymentReportItem) ((List) items).get(position)).getAmount()));
                // DP, DA and total are each taken from their own getter. The total label shows
                // getTotalAmount, not a sum of the values beside it.
                emsPaymentItem.dpView.setText(String.valueOf(((PaymentReportItem) ((List) items).get(position)).getDP()));
                emsPaymentItem.daView.setText(String.valueOf(((PaymentReportItem) ((List) items).get(position)).getDA()));
                emsPaymentItem.totalView.setText(String.valueOf(((PaymentReportItem) ((List) items).get(position)).getTotalAmount()));
                emsPaymentItem.reasonView.setText(((PaymentReportItem) ((List) items).get(position)).getReason());
                emsPaymentItem.remarksView.setText(((PaymentReportItem) ((List) items).get(position)).getRemarks());
                // Code 6 with the holder; the listener is rebuilt on every bind.
                emsPaymentItem.button.setOnClickListener(new ActionClickListener2(this, 6, emsPaymentItem));
                return;
            case 6:
                this.bindElectricityReport(viewHolder, position);
                return;
            case 7:
                // Mobile recharge rows: the same steps as bindRechargeReport, written inline, with
                // MobileRechargeActivity colours, PositionClickListener4 for the position buttons
                // and code 9 for the third button.
                MobileRechargeItem mobileRechargeItem = (MobileRechargeItem) viewHolder;
                // rechargePosition goes to the two position listeners; rechargeDisplayPosition is
                // position plus one for the POS label.
                Integer rechargePosition = position;
                Integer rechargeDisplayPosition = position + 1;
                mobileRechargeItem.idView.setText("ID: " + ((RechargeReportItem) ((List) this.items).get(position)).getID());
                mobileRechargeItem.posView.setText("POS: " + rechargeDisplayPosition);
                mobileRechargeItem.dateView.setText(((RechargeReportItem) ((List) this.items).get(position)).getSDate());
                mobileRechargeItem.timeView.setText(((RechargeReportItem) ((List) this.items).get(position)).getSTime());
                mobileRechargeItem.receiveTimeView.setText(((RechargeReportItem) ((List) this.items).get(position)).getRTime());
                mobileRechargeItem.mobileView.setText(((RechargeReportItem) ((List) this.items).get(position)).getMobileNumber());
                mobileRechargeItem.txnIdView.setText(((RechargeReportItem) ((List) this.items).get(position)).getOperatorTransactionID());
                // Case-insensitive match; statusView takes the label colours and row takes the
                // matching background.
                String rechargeStatus = ((RechargeReportItem) ((List) this.items).get(position)).getStatus().toUpperCase();
                if (rechargeStatus.equals("SUCCESS")) {
                    mobileRechargeItem.statusView.setTextColor(Color.parseColor(((MobileRechargeActivity) this.activity).successTextColor));
                    mobileRechargeItem.statusView.setBackgroundColor(Color.parseColor(((MobileRechargeActivity) this.activity).successColor));
                    mobileRechargeItem.row.setBackgroundColor(Color.parseColor(((MobileRechargeActivity) this.activity).successColor));
                } else if (rechargeStatus.equals("FAILURE")) {
                    mobileRechargeItem.statusView.setTextColor(Color.parseColor(((MobileRechargeActivity) this.activity).failureTextColor));
                    mobileRechargeItem.statusView.setBackgroundColor(Color.parseColor(((MobileRechargeActivity) this.activity).failureColor));
                    mobileRechargeItem.row.setBackgroundColor(Color.parseColor(((MobileRechargeActivity) this.activity).failureColor));
                } else if (rechargeStatus.equals("SUSPENSE")) {
                    mobileRechargeItem.statusView.setTextColor(Color.parseColor(((MobileRechargeActivity) this.activity).suspenseTextColor));
                    mobileRechargeItem.statusView.setBackgroundColor(Color.parseColor(((MobileRechargeActivity) this.activity).suspenseColor));
                    mobileRechargeItem.row.setBackgroundColor(Color.parseColor(((MobileRechargeActivity) this.activity).suspenseColor));
                } else if (rechargeStatus.equals("REFUND")) {
                    mobileRechargeItem.statusView.setTextColor(Color.parseColor(((MobileRechargeActivity) this.activity).refundTextColor));
                    mobileRechargeItem.statusView.setBackgroundColor(Color.parseColor(((MobileRechargeActivity) this.activity).refundColor));
                    mobileRechargeItem.row.setBackgroundColor(Color.parseColor(((MobileRechargeActivity) this.activity).refundColor));
                } else {
                    mobileRechargeItem.statusView.setTextColor(Color.parseColor(((MobileRechargeActivity) this.activity).otherStatusTextColor));
                    mobileRechargeItem.statusView.setBackgroundColor(Color.parseColor(((MobileRechargeActivity) this.activity).otherStatusColor));
                    mobileRechargeItem.row.setBackgroundColor(Color.parseColor(((MobileRechargeActivity) this.activity).otherStatusColor));
                }
                mobileRechargeItem.statusView.setText(" " + ((RechargeReportItem) ((List) this.items).get(position)).getStatus() + " ");
                mobileRechargeItem.amountView.setText(String.valueOf(((RechargeReportItem) ((List) this.items).get(position)).getAmount()));
                mobileRechargeItem.balanceView.setText(String.valueOf(((RechargeReportItem) ((List) this.items).get(position)).getUserBalance()));
                // dmrView is overwritten on every bind with either the DMR or the MAIN look.
                if (((RechargeReportItem) ((List) this.items).get(position)).isDMR()) {
                    mobileRechargeItem.dmrView.setBackgroundColor(Color.parseColor(((MobileRechargeActivity) this.activity).dmrBadgeColor));
                    TextStyler.setColoredText(((MobileRechargeActivity) this.activity).dmrBadgeTextColor, mobileRechargeItem.dmrView, " DMR ");
                } else {
                    mobileRechargeItem.dmrView.setBackgroundColor(Color.parseColor(((MobileRechargeActivity) this.activity).mainBadgeColor));
                    TextStyler.setColoredText(((MobileRechargeActivity) this.activity).mainBadgeTextColor, mobileRechargeItem.dmrView, " MAIN ");
                }
                // Same MONEYTRANSFER rule and logo URL construction as the other recharge rows,
                // read through MobileRechargeActivity's resources.
                if (String.valueOf(((RechargeReportItem) ((List) this.items).get(position)).getOperatorName()).equals("MONEYTRANSFER")) {
                    Glide.with(this.context).load(((MobileRechargeActivity) this.activity).getResources().getString(2131820605) + "Content/banklogos/" + ((RechargeReportItem) ((List) this.items).get(position)).getField3() + ".png").into(mobileRechargeItem.logoImage);
                    mobileRechargeItem.operatorView.setText(((RechargeReportItem) ((List) this.items).get(position)).getField3() + " - " + ((RechargeReportItem) ((List) this.items).get(position)).getField1());
                } else {
                    mobileRechargeItem.operatorView.setText("");
                    Glide.with(this.context).load(((RechargeReportItem) ((List) this.items).get(position)).getOperatorImageURL()).into(mobileRechargeItem.logoImage);
                }
                // Flags 0 and 1 tell the first and second buttons apart; both carry the same
                // position.
                mobileRechargeItem.firstButton.setOnClickListener(new PositionClickListener4(this,rechargePosition,0));
                mobileRechargeItem.thirdButton.setOnClickListener(new ActionClickListener2(this,9, mobileRechargeItem));
                mobileRechargeItem.secondButton.setOnClickListener(new PositionClickListener4(this,rechargePosition,1));
                return;
            case 8:
                // Money transfer rows bind the same RechargeReportItem fields as the other
                // recharge modes, but by slot rather than by field name. dateText gets the ID
                // label, amountText the POS label, statusText the send time, beneficiaryNameText
                // the RTime value, ifscText the mobile number and bankNameText the operator
                // transaction id.
                MoneyTransferViewHolder moneyTransferViewHolder = (MoneyTransferViewHolder) viewHolder;
                Integer transferPosition = position;
                Integer transferDisplayPosition = position + 1;
                moneyTransferViewHolder.dateText.setText("ID: " + ((RechargeReportItem) ((List) this.items).get(position)).getID());
                moneyTransferViewHolder.amountText.setText("POS: " + transferDisplayPosition);
                // Unlike the other recharge rows, this slot shows the send date followed by " ID:"
                // and the ID, so an item with ID 42 shows its send date then " ID:42".
                moneyTransferViewHolder.transactionIdText.setText(((RechargeReportItem) ((List) this.items).get(position)).getSDate() + " ID:" + ((RechargeReportItem) ((List) this.items).get(position)).getID());
                moneyTransferViewHolder.statusText.setText(((RechargeReportItem) ((List) this.items).get(position)).getSTime());
                moneyTransferViewHolder.beneficiaryNameText.setText(((RechargeReportItem) ((List) this.items).get(position)).getRTime());
                moneyTransferViewHolder.ifscText.setText(((RechargeReportItem) ((List) this.items).get(position)).getMobileNumber());
                moneyTransferViewHolder.bankNameText.setText(((RechargeReportItem) ((List) this.items).get(position)).getOperatorTransactionID());
                // A null status throws on toUpperCase; otherwise the match ignores case.
                String transferStatus = ((RechargeReportItem) ((List) this.items).get(position)).getStatus().toUpperCase();
                // chargeText holds the status label, and PlanPackagesItemsLayout takes the row
                // colour, both from MoneyTransferActivity's strings.
                if (transferStatus.equals("SUCCESS")) {
                    moneyTransferViewHolder.chargeText.setTextColor(Color.parseColor(((MoneyTransferActivity) this.activity).successTextColor));
                    moneyTransferViewHolder.chargeText.setBackgroundColor(Color.parseColor(((MoneyTransferActivity) this.activity).successColor));
                    moneyTransferViewHolder.PlanPackagesItemsLayout.setBackgroundColor(Color.parseColor(((MoneyTransferActivity) this.activity).successColor));
                } else if (transferStatus.equals("FAILURE")) {
                    moneyTransferViewHolder.chargeText.setTextColor(Color.parseColor(((MoneyTransferActivity) this.activity).failureTextColor));
                    moneyTransferViewHolder.chargeText.setBackgroundColor(Color.parseColor(((MoneyTransferActivity) this.activity).failureColor));
                    moneyTransferViewHolder.PlanPackagesItemsLayout.setBackgroundColor(Color.parseColor(((MoneyTransferActivity) this.activity).failureColor));
                } else if (transferStatus.equals("SUSPENSE")) {
                    moneyTransferViewHolder.chargeText.setTextColor(Color.parseColor(((MoneyTransferActivity) this.activity).suspenseTextColor));
                    moneyTransferViewHolder.chargeText.setBackgroundColor(Color.parseColor(((MoneyTransferActivity) this.activity).suspenseColor));
                    moneyTransferViewHolder.PlanPackagesItemsLayout.setBackgroundColor(Color.parseColor(((MoneyTransferActivity) this.activity).suspenseColor));
                } else if (transferStatus.equals("REFUND")) {
                    moneyTransferViewHolder.chargeText.setTextColor(Color.parseColor(((MoneyTransferActivity) this.activity).refundTextColor));
                    moneyTransferViewHolder.chargeText.setBackgroundColor(Color.parseColor(((MoneyTransferActivity) this.activity).refundColor));
                    moneyTransferViewHolder.PlanPackagesItemsLayout.setBackgroundColor(Color.parseColor(((MoneyTransferActivity) this.activity).refundColor));
                } else {
                    moneyTransferViewHolder.chargeText.setTextColor(Color.parseColor(((MoneyTransferActivity) this.activity).otherStatusTextColor));
                    moneyTransferViewHolder.chargeText.setBackgroundColor(Color.parseColor(((MoneyTransferActivity) this.activity).otherStatusColor));
                    moneyTransferViewHolder.PlanPackagesItemsLayout.setBackgroundColor(Color.parseColor(((MoneyTransferActivity) this.activity).otherStatusColor));
                }
                moneyTransferViewHolder.chargeText.setText(" " + ((RechargeReportItem) ((List) this.items).get(position)).getStatus() + " ");
                // senderMobileText shows the amount and referenceText the user balance.
                // accountNumberText below carries the DMR or MAIN badge.
                moneyTransferViewHolder.senderMobileText.setText(String.valueOf(((RechargeReportItem) ((List) this.items).get(position)).getAmount()));
                moneyTransferViewHolder.referenceText.setText(String.valueOf(((RechargeReportItem) ((List) this.items).get(position)).getUserBalance()));
                if (((RechargeReportItem) ((List) this.items).get(position)).isDMR()) {
                    moneyTransferViewHolder.accountNumberText.setBackgroundColor(Color.parseColor(((MoneyTransferActivity) this.activity).dmrBadgeColor));
                    TextStyler.setColoredText(((MoneyTransferActivity) this.activity).dmrBadgeTextColor, moneyTransferViewHolder.accountNumberText, " DMR ");
                } else {
                    moneyTransferViewHolder.accountNumberText.setBackgroundColor(Color.parseColor(((MoneyTransferActivity) this.activity).mainBadgeColor));
                    TextStyler.setColoredText(((MoneyTransferActivity) this.activity).mainBadgeTextColor, moneyTransferViewHolder.accountNumberText, " MAIN ");
                }
                // remarksText receives the "field3 - field1" bank label or is cleared, and
                // iconView takes the logo.
                if (String.valueOf(((RechargeReportItem) ((List) this.items).get(position)).getOperatorName()).equals("MONEYTRANSFER")) {
                    Glide.with(this.context).load(((MoneyTransferActivity) this.activity).getResources().getString(2131820605) + "Content/banklogos/" + ((RechargeReportItem) ((List) this.items).get(position)).getField3() + ".png").into(moneyTransferViewHolder.iconView);
                    moneyTransferViewHolder.remarksText.setText(((RechargeReportItem) ((List) this.items).get(position)).getField3() + " - " + ((RechargeReportItem) ((List) this.items).get(position)).getField1());
                } else {
                    moneyTransferViewHolder.remarksText.setText("");
                    Glide.with(this.context).load(((RechargeReportItem) ((List) this.items).get(position)).getOperatorImageURL()).into(moneyTransferViewHolder.iconView);
                }
                // btn1 and btn2 share PositionClickListener5 with flags 0 and 1; btn3 gets code 11
                // and the holder.
                moneyTransferViewHolder.btn1.setOnClickListener(new PositionClickListener5(this,transferPosition,0));
                moneyTransferViewHolder.btn3.setOnClickListener(new ActionClickListener2(this,11, moneyTransferViewHolder));
                moneyTransferViewHolder.btn2.setOnClickListener(new PositionClickListener5(this,transferPosition,1));
                return;
            case 9:
                // Same binding as mode 5, but the holder is a PaymentItem and every colour string
                // comes from PaymentActivity.
                PaymentItem paymentItem = (PaymentItem) viewHolder;
                paymentItem.idView.setText("ID: " + ((PaymentReportItem) ((List) items).get(position)).getID());
                paymentItem.posView.setText("POS: " + displayPosition);
                paymentItem.dateTimeView.setText(((PaymentReportItem) ((List) items).get(position)).getPDate() + " " + ((PaymentReportItem) ((List) items).get(position)).getPTime());
                paymentItem.fromUserView.setText(((PaymentReportItem) ((List) items).get(position)).getFUserID());
                paymentItem.toUserView.setText(((PaymentReportItem) ((List) items).get(position)).getTUserID());
                paymentItem.detailsView.setText(((PaymentReportItem) ((List) items).get(position)).getTransactionDetails());
                // CREDIT in any case selects the credit colours; every other value selects debit.
                String paymentType = ((PaymentReportItem) ((List) items).get(position)).getPaymentType().toUpperCase();
                if (paymentType.equals("CREDIT")) {
                    paymentItem.typeView.setTextColor(Color.parseColor(((PaymentActivity) activity).creditTextColor));
                    paymentItem.typeView.setBackgroundColor(Color.parseColor(((PaymentActivity) activity).creditColor));
                    paymentItem.row.setBackgroundColor(Color.parseColor(((PaymentActivity) activity).creditColor));
                } else {
                    paymentItem.typeView.setTextColor(Color.parseColor(((PaymentActivity) activity).debitTextColor));
                    paymentItem.typeView.setBackgroundColor(Color.parseColor(((PaymentActivity) activity).debitColor));
                    paymentItem.row.setBackgroundColor(Color.parseColor(((PaymentActivity) activity).debitColor));
                }
                if (((PaymentReportItem) ((List) items).get(position)).isDMR()) {
                    paymentItem.dmrView.setBackgroundColor(Color.parseColor(((PaymentActivity) activity).dmrBadgeColor));
                    TextStyler.setColoredText(((PaymentActivity) activity).dmrBadgeTextColor, paymentItem.dmrView, " DMR ");
                } else {
                    paymentItem.dmrView.setBackgroundColor(Color.parseColor(((PaymentActivity) activity).mainBadgeColor));
                    TextStyler.setColoredText(((PaymentActivity) activity).mainBadgeTextColor, paymentItem.dmrView, " MAIN ");
                }
                if (((PaymentReportItem) ((List) items).get(position)).isStatus()) {
                    paymentItem.receivedView.setText("RECEIVED");
                } else {
                    paymentItem.receivedView.setText("NOT RECEIVED");
                }
                paymentItem.typeView.setText(((PaymentReportItem) ((List) items).get(position)).getPaymentType());
                paymentItem.amountView.setText(String.valueOf(((PaymentReportItem) ((List) items).get(position)).getAmount()));
                paymentItem.dpView.setText(String.valueOf(((PaymentReportItem) ((List) items).get(position)).getDP()));
                paymentItem.daView.setText(String.valueOf(((PaymentReportItem) ((List) items).get(position)).getDA()));
                paymentItem.totalView.setText(String.valueOf(((PaymentReportItem) ((List) items).get(position)).getTotalAmount()));
                paymentItem.reasonView.setText(((PaymentReportItem) ((List) items).get(position)).getReason());
                paymentItem.remarksView.setText(((PaymentReportItem) ((List) items).get(position)).getRemarks());
                // Code 12 with the holder, where mode 5 uses code 6.
                paymentItem.button.setOnClickListener(new ActionClickListener2(this, 12, paymentItem));
                return;
            case 10:
                // Second payment request variant, coloured through PaymentRequestActivity. Unlike
                // mode 2, its non-DMR badge reads " MAIN " with the main colours, and firstButton
                // gets a ReloadRequestsClickListener built with 3 and this adapter rather than a
                // position.
                PaymentRequestViewHolder paymentRequestViewHolder = (PaymentRequestViewHolder) viewHolder;
                Integer requestDisplayPosition = position + 1;
                // The fields land in the same numbered slots as mode 2: labelOne for the ID,
                // labelTwo for POS, labelThree for date and time, labelFive and labelSix for the
                // user ids.
                paymentRequestViewHolder.labelOne.setText("ID: " + ((PaymentRequestReportItem) ((List) items).get(position)).getID());
                paymentRequestViewHolder.labelTwo.setText("POS: " + requestDisplayPosition);
                paymentRequestViewHolder.labelThree.setText(((PaymentRequestReportItem) ((List) items).get(position)).getPDate() + " " + ((PaymentRequestReportItem) ((List) items).get(position)).getPTime());
                paymentRequestViewHolder.labelFive.setText(((PaymentRequestReportItem) ((List) items).get(position)).getFUserID());
                paymentRequestViewHolder.labelSix.setText(((PaymentRequestReportItem) ((List) items).get(position)).getTUserID());
                String requestStatus = ((PaymentRequestReportItem) ((List) items).get(position)).getStatus().toUpperCase();
                // Set to GONE at the start of every bind, before the status colours are applied,
                // so a recycled holder does not carry over an earlier visibility.
                paymentRequestViewHolder.firstButton.setVisibility(View.GONE);
                // Five-way status split; headerRow takes the status background alongside
                // labelTwelve.
                if (requestStatus.equals("SUCCESS")) {
                    paymentRequestViewHolder.labelTwelve.setTextColor(Color.parseColor(((PaymentRequestActivity) activity).successTextColor));
                    paymentRequestViewHolder.labelTwelve.setBackgroundColor(Color.parseColor(((PaymentRequestActivity) activity).successColor));
                    paymentRequestViewHolder.headerRow.setBackgroundColor(Color.parseColor(((PaymentRequestActivity) activity).successColor));
                } else if (requestStatus.equals("FAILURE")) {
                    paymentRequestViewHolder.labelTwelve.setTextColor(Color.parseColor(((PaymentRequestActivity) activity).failureTextColor));
                    paymentRequestViewHolder.labelTwelve.setBackgroundColor(Color.parseColor(((PaymentRequestActivity) activity).failureColor));
                    paymentRequestViewHolder.headerRow.setBackgroundColor(Color.parseColor(((PaymentRequestActivity) activity).failureColor));
                } else if (requestStatus.equals("SUSPENSE")) {
                    paymentRequestViewHolder.labelTwelve.setTextColor(Color.parseColor(((PaymentRequestActivity) activity).suspenseTextColor));
                    paymentRequestViewHolder.labelTwelve.setBackgroundColor(Color.parseColor(((PaymentRequestActivity) activity).suspenseColor));
                    paymentRequestViewHolder.headerRow.setBackgroundColor(Color.parseColor(((PaymentRequestActivity) activity).suspenseColor));
                } else if (requestStatus.equals("REFUND")) {
                    paymentRequestViewHolder.labelTwelve.setTextColor(Color.parseColor(((PaymentRequestActivity) activity).refundTextColor));
                    paymentRequestViewHolder.labelTwelve.setBackgroundColor(Color.parseColor(((PaymentRequestActivity) activity).refundColor));
                    paymentRequestViewHolder.headerRow.setBackgroundColor(Color.parseColor(((PaymentRequestActivity) activity).refundColor));
                } else {
                    paymentRequestViewHolder.labelTwelve.setTextColor(Color.parseColor(((PaymentRequestActivity) activity).otherStatusTextColor));
                    paymentRequestViewHolder.labelTwelve.setBackgroundColor(Color.parseColor(((PaymentRequestActivity) activity).otherStatusColor));
                    paymentRequestViewHolder.headerRow.setBackgroundColor(Color.parseColor(((PaymentRequestActivity) activity).otherStatusColor));
                }
                // labelTwelve shows the original-case status with a space on each side.
                paymentRequestViewHolder.labelTwelve.setText(" " + ((PaymentRequestReportItem) ((List) items).get(position)).getStatus() + " ");
                if (((PaymentRequestReportItem) ((List) items).get(position)).isDMR()) {
                    paymentRequestViewHolder.labelFour.setBackgroundColor(Color.parseColor(((PaymentRequestActivity) activity).dmrBadgeColor));
                    TextStyler.setColoredText(((PaymentRequestActivity) activity).dmrBadgeTextColor, paymentRequestViewHolder.labelFour, " DMR ");
                } else {
                    paymentRequestViewHolder.labelFour.setBackgroundColor(Color.parseColor(((PaymentRequestActivity) activity).mainBadgeColor));
                    TextStyler.setColoredText(((PaymentRequestActivity) activity).mainBadgeTextColor, paymentRequestViewHolder.labelFour, " MAIN ");
                }
                // labelEight takes the from-bank details, labelSeven the amount and labelNine the
                // to-bank details, the same slots as mode 2.
                paymentRequestViewHolder.labelEight.setText(String.valueOf(((PaymentRequestReportItem) ((List) items).get(position)).getFBankDetails()));
                paymentRequestViewHolder.labelSeven.setText(String.valueOf(((PaymentRequestReportItem) ((List) items).get(position)).getAmount()));
                paymentRequestViewHolder.labelNine.setText(String.valueOf(((PaymentRequestReportItem) ((List) items).get(position)).getTBankDetails()));
                paymentRequestViewHolder.labelTen.setText(((PaymentRequestReportItem) ((List) items).get(position)).getModesOfPayment());
                paymentRequestViewHolder.labelEleven.setText(((PaymentRequestReportItem) ((List) items).get(position)).getReferenceNumber());
                paymentRequestViewHolder.labelThirteen.setText(((PaymentRequestReportItem) ((List) items).get(position)).getRemarks());
                // secondButton gets code 14 and the holder.
                paymentRequestViewHolder.secondButton.setOnClickListener(new ActionClickListener2(this, 14, paymentRequestViewHolder));
                paymentRequestViewHolder.firstButton.setOnClickListener(new ReloadRequestsClickListener(3, this));
                return;
            case 11:
                // Postpaid rows follow the recharge pattern again, with PostpaidRechargeActivity
                // colours, code 16 and PositionClickListener6. The holder's fields are used by
                // their own names: hello8 gets the ID label, hello9 the POS label, hello10 to
                // hello12 the date and times, and amountText the mobile number.
                PostpaidRechargeViewHolder postpaidRechargeViewHolder = (PostpaidRechargeViewHolder) viewHolder;
                Integer postpaidPosition = position;
                Integer postpaidDisplayPosition = position + 1;
                postpaidRechargeViewHolder.hello8.setText("ID: " + ((RechargeReportItem) ((List) this.items).get(position)).getID());
                postpaidRechargeViewHolder.hello9.setText("POS: " + postpaidDisplayPosition);
                postpaidRechargeViewHolder.hello10.setText(((RechargeReportItem) ((List) this.items).get(position)).getSDate());
                postpaidRechargeViewHolder.hello11.setText(((RechargeReportItem) ((List) this.items).get(position)).getSTime());
                postpaidRechargeViewHolder.hello12.setText(((RechargeReportItem) ((List) this.items).get(position)).getRTime());
                postpaidRechargeViewHolder.amountText.setText(((RechargeReportItem) ((List) this.items).get(position)).getMobileNumber());
                postpaidRechargeViewHolder.hello13.setText(((RechargeReportItem) ((List) this.items).get(position)).getOperatorTransactionID());
                // hello14 is the status label and updateId4 takes the matching row colour.
                String postpaidStatus = ((RechargeReportItem) ((List) this.items).get(position)).getStatus().toUpperCase();
                if (postpaidStatus.equals("SUCCESS")) {
                    postpaidRechargeViewHolder.hello14.setTextColor(Color.parseColor(((PostpaidRechargeActivity) this.activity).successTextColor));
                    postpaidRechargeViewHolder.hello14.setBackgroundColor(Color.parseColor(((PostpaidRechargeActivity) this.activity).successColor));
                    postpaidRechargeViewHolder.updateId4.setBackgroundColor(Color.parseColor(((PostpaidRechargeActivity) this.activity).successColor));
                } else if (postpaidStatus.equals("FAILURE")) {
                    postpaidRechargeViewHolder.hello14.setTextColor(Color.parseColor(((PostpaidRechargeActivity) this.activity).failureTextColor));
                    postpaidRechargeViewHolder.hello14.setBackgroundColor(Color.parseColor(((PostpaidRechargeActivity) this.activity).failureColor));
                    postpaidRechargeViewHolder.updateId4.setBackgroundColor(Color.parseColor(((PostpaidRechargeActivity) this.activity).failureColor));
                } else if (postpaidStatus.equals("SUSPENSE")) {
                    postpaidRechargeViewHolder.hello14.setTextColor(Color.parseColor(((PostpaidRechargeActivity) this.activity).suspenseTextColor));
                    postpaidRechargeViewHolder.hello14.setBackgroundColor(Color.parseColor(((PostpaidRechargeActivity) this.activity).suspenseColor));
                    postpaidRechargeViewHolder.updateId4.setBackgroundColor(Color.parseColor(((PostpaidRechargeActivity) this.activity).suspenseColor));
                } else if (postpaidStatus.equals("REFUND")) {
                    postpaidRechargeViewHolder.hello14.setTextColor(Color.parseColor(((PostpaidRechargeActivity) this.activity).refundTextColor));
                    postpaidRechargeViewHolder.hello14.setBackgroundColor(Color.parseColor(((PostpaidRechargeActivity) this.activity).refundColor));
                    postpaidRechargeViewHolder.updateId4.setBackgroundColor(Color.parseColor(((PostpaidRechargeActivity) this.activity).refundColor));
                } else {
                    postpaidRechargeViewHolder.hello14.setTextColor(Color.parseColor(((PostpaidRechargeActivity) this.activity).otherStatusTextColor));
                    postpaidRechargeViewHolder.hello14.setBackgroundColor(Color.parseColor(((PostpaidRechargeActivity) this.activity).otherStatusColor));
                    postpaidRechargeViewHolder.updateId4.setBackgroundColor(Color.parseColor(((PostpaidRechargeActivity) this.activity).otherStatusColor));
                }
                postpaidRechargeViewHolder.hello14.setText(" " + ((RechargeReportItem) ((List) this.items).get(position)).getStatus() + " ");
                postpaidRechargeViewHolder.hello15.setText(String.valueOf(((RechargeReportItem) ((List) this.items).get(position)).getAmount()));
                // hello15 shows the amount, hello3 the user balance, and businesssymbol carries
                // the DMR or MAIN badge.
                postpaidRechargeViewHolder.hello3.setText(String.valueOf(((RechargeReportItem) ((List) this.items).get(position)).getUserBalance()));
                if (((RechargeReportItem) ((List) this.items).get(position)).isDMR()) {
                    postpaidRechargeViewHolder.businesssymbol.setBackgroundColor(Color.parseColor(((PostpaidRechargeActivity) this.activity).dmrBadgeColor));
                    TextStyler.setColoredText(((PostpaidRechargeActivity) this.activity).dmrBadgeTextColor, postpaidRechargeViewHolder.businesssymbol, " DMR ");
                } else {
                    postpaidRechargeViewHolder.businesssymbol.setBackgroundColor(Color.parseColor(((PostpaidRechargeActivity) this.activity).mainBadgeColor));
                    TextStyler.setColoredText(((PostpaidRechargeActivity) this.activity).mainBadgeTextColor, postpaidRechargeViewHolder.businesssymbol, " MAIN ");
                }
                // Bank logo and "field3 - field1" label for MONEYTRANSFER, otherwise an empty
                // hello16 and the operator image, both loaded into imageView.
                if (String.valueOf(((RechargeReportItem) ((List) this.items).get(position)).getOperatorName()).equals("MONEYTRANSFER")) {
                    Glide.with(this.context).load(((PostpaidRechargeActivity) this.activity).getResources().getString(2131820605) + "Content/banklogos/" + ((RechargeReportItem) ((List) this.items).get(position)).getField3() + ".png").into(postpaidRechargeViewHolder.imageView);
                    postpaidRechargeViewHolder.hello16.setText(((RechargeReportItem) ((List) this.items).get(position)).getField3() + " - " + ((RechargeReportItem) ((List) this.items).get(position)).getField1());
                } else {
                    postpaidRechargeViewHolder.hello16.setText("");
                    Glide.with(this.context).load(((RechargeReportItem) ((List) this.items).get(position)).getOperatorImageURL()).into(postpaidRechargeViewHolder.imageView);
                }
                // updateId3 gets code 16 and the holder; updateId1 and updateId2 get the position
                // with flags 0 and 1.
                postpaidRechargeViewHolder.updateId3.setOnClickListener(new ActionClickListener2(this, 16, postpaidRechargeViewHolder));
                postpaidRechargeViewHolder.updateId1.setOnClickListener(new PositionClickListener6(this,postpaidPosition,0));
                postpaidRechargeViewHolder.updateId2.setOnClickListener(new PositionClickListener6(this,postpaidPosition,1));
                return;
            case 12:
                // Sales order rows read each SalesOrderReportItem through a generic List cast
                // instead of a per-element cast. They show order and delivery dates and times,
                // buyer details, product, amounts and remarks.
                final SalesOrderViewHolder salesOrderViewHolder = (SalesOrderViewHolder) viewHolder;
                final Integer orderPosition = position;
                salesOrderViewHolder.orderDate.setText(((List<SalesOrderReportItem>) items).get(position).getODate());
                salesOrderViewHolder.orderTime.setText(((List<SalesOrderReportItem>) items).get(position).getOTime());
                salesOrderViewHolder.deliveryDate.setText(((List<SalesOrderReportItem>) items).get(position).getDDate());
                salesOrderViewHolder.deliveryTime.setText(((List<SalesOrderReportItem>) items).get(position).getDTime());
                salesOrderViewHolder.userId.setText(((List<SalesOrderReportItem>) items).get(position).getUserID());
                salesOrderViewHolder.productCategory.setText(((List<SalesOrderReportItem>) items).get(position).getProductCategory());
                salesOrderViewHolder.productName.setText(((List<SalesOrderReportItem>) items).get(position).getProductName());
                // Amount, quantity and total are each shown from their own getter. With amount 50
                // and quantity 3, the total label shows whatever getTotalAmount returns, not a
                // product computed here.
                salesOrderViewHolder.amount.setText(String.valueOf(((List<SalesOrderReportItem>) items).get(position).getAmount()));
                salesOrderViewHolder.qty.setText(String.valueOf(((List<SalesOrderReportItem>) items).get(position).getQty()));
                salesOrderViewHolder.totalAmount.setText(String.valueOf(((List<SalesOrderReportItem>) items).get(position).getTotalAmount()));
                salesOrderViewHolder.mobileNumber.setText(((List<SalesOrderReportItem>) items).get(position).getMobileNumber());
                salesOrderViewHolder.customerName.setText(((List<SalesOrderReportItem>) items).get(position).getCustomerName());
                salesOrderViewHolder.address.setText(((List<SalesOrderReportItem>) items).get(position).getAddress());
                salesOrderViewHolder.pinCode.setText(((List<SalesOrderReportItem>) items).get(position).getPinCode());
                // Order statuses use their own set: DELIVERED, CANCELLED and SHIPPED in any case,
                // with everything else taking the other-status colours. The card stroke, rather
                // than a row background, carries the colour.
                final String orderStatus = ((List<SalesOrderReportItem>) items).get(position).getStatus().toUpperCase();
                if (orderStatus.equals("DELIVERED")) {
                    salesOrderViewHolder.statusView.setTextColor(Color.parseColor(((SalesOrderActivity) activity).deliveredTextColor));
                    salesOrderViewHolder.statusView.setBackgroundColor(Color.parseColor(((SalesOrderActivity) activity).deliveredColor));
                    salesOrderViewHolder.card.setStrokeColor(Color.parseColor(((SalesOrderActivity) activity).deliveredColor));
                } else if (orderStatus.equals("CANCELLED")) {
                    salesOrderViewHolder.statusView.setTextColor(Color.parseColor(((SalesOrderActivity) activity).cancelledTextColor));
                    salesOrderViewHolder.statusView.setBackgroundColor(Color.parseColor(((SalesOrderActivity) activity).cancelledColor));
                    salesOrderViewHolder.card.setStrokeColor(Color.parseColor(((SalesOrderActivity) activity).cancelledColor));
                } else if (orderStatus.equals("SHIPPED")) {
                    salesOrderViewHolder.statusView.setTextColor(Color.parseColor(((SalesOrderActivity) activity).shippedTextColor));
                    salesOrderViewHolder.statusView.setBackgroundColor(Color.parseColor(((SalesOrderActivity) activity).shippedColor));
                    salesOrderViewHolder.card.setStrokeColor(Color.parseColor(((SalesOrderActivity) activity).shippedColor));
                } else {
                    salesOrderViewHolder.statusView.setTextColor(Color.parseColor(((SalesOrderActivity) activity).otherStatusTextColor));
                    salesOrderViewHolder.statusView.setBackgroundColor(Color.parseColor(((SalesOrderActivity) activity).otherStatusColor));
                    salesOrderViewHolder.card.setStrokeColor(Color.parseColor(((SalesOrderActivity) activity).otherStatusColor));
                }
                // The status text keeps its original case, padded with a space on each side.
                salesOrderViewHolder.statusView.setText(" " + ((List<SalesOrderReportItem>) items).get(position).getStatus() + " ");
                salesOrderViewHolder.remarksView.setText(((List<SalesOrderReportItem>) items).get(position).getRemarks());
                // Two images load per row: the product picture from the item's URL, and the
                // activity's actionImage into imageView, which is also the click target.
                Glide.with(this.context).load(((List<SalesOrderReportItem>) items).get(position).getProductImageURL()).into(salesOrderViewHolder.productImage);
                Glide.with(this.context).load(((SalesOrderActivity) this.activity).actionImage).into(salesOrderViewHolder.imageView);
                // This listener gets code 18 and the position rather than the holder.
                salesOrderViewHolder.imageView.setOnClickListener(new ActionClickListener2(this,18,orderPosition));
                return;
            default:
                // User setting rows for any viewType outside 0 to 12. The activity is cast to
                // UserSettingsActivity only to take its context for Glide.
                UserSettingsViewHolder userSettingsViewHolder = (UserSettingsViewHolder) viewHolder;
                userSettingsViewHolder.titleText1.setText(((UserSettingItem) ((List) items).get(position)).getOperatorName());
                // Daily limit and discount go through String.valueOf; operator name and discount
                // type are set directly.
                userSettingsViewHolder.subtitleText1.setText(String.valueOf(((UserSettingItem) ((List) items).get(position)).getDailyLimit()));
                userSettingsViewHolder.detailText1.setText(((UserSettingItem) ((List) items).get(position)).getDiscountType());
                userSettingsViewHolder.footerText1.setText(String.valueOf(((UserSettingItem) ((List) items).get(position)).getDiscount()));
                Glide.with(((UserSettingsActivity) activity).context).load(((UserSettingItem) ((List) items).get(position)).getOperatorImageURL()).into(userSettingsViewHolder.leftIcon);
                // isRecharge picks the tick drawable when true and the cross when false. It is set
                // on every bind, so a recycled row never keeps the previous item's icon.
                userSettingsViewHolder.rightIcon.setImageResource(((UserSettingItem) ((List) items).get(position)).isRecharge() ? R.drawable.greentick : R.drawable.greycross);
                return;
        }
    }
}

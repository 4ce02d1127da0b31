/*
 * Looks up the views of one balance-request row when the holder is built, and passes each TextView
 * to activity.A.x with an empty string. Two argument sets are used. The eleven views held only as
 * locals get R, x0 and y0, while the thirteen kept as textField fields get S, z0 and A0. The
 * activity is reached through the parent adapter, so that adapter must belong to an
 * AddBalanceRequestActivity. Binding row data into the stored fields and wiring the buttons happen
 * outside this class.
 */
package com.dalbenor.newemsecpay;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import util.ViewUtils;

public final class BalanceRequestViewHolder extends RecyclerView.ViewHolder {

    /**
     * secondRowLayout is the only row layout kept. The row layouts found after the first one feed
     * the findChildView chain, so each depends on the one before it.
     */
    public final RelativeLayout firstRowLayout, secondRowLayout;
    public final TextView textField1,textField2,textField3,textField4,textField5,textField6,textField7,textField8,textField9,textField10,textField11,textField12,textField13;
    public final MaterialButton submitButton,cancelButton;

    public BalanceRequestViewHolder(ReportAdapter2 parentAdapter,View itemView)
    {
        super(itemView);
        // Throws ClassCastException if the adapter's activity is any other type, before any view
        // is looked up.
        AddBalanceRequestActivity activity = (AddBalanceRequestActivity) parentAdapter.activity;
        firstRowLayout = (RelativeLayout) itemView.findViewById(R.id.firstRowLayout);
        // Each row layout is found through ViewUtils.findChildView, which takes the layout found just before
        // it. Keep this chain in order: moving a lookup changes the argument it receives.
        RelativeLayout rowLayout = (RelativeLayout) ViewUtils.findChildView(activity.h0,firstRowLayout, itemView, 2131231473);
        secondRowLayout = (RelativeLayout) ViewUtils.findChildView(activity.h0,rowLayout, itemView,R.id.secondRowLayout);
        // Unlike the neighbouring lookups, this one passes activity.g0 rather than activity.h0.
        RelativeLayout thirdRowLayout = (RelativeLayout) ViewUtils.findChildView(activity.g0,secondRowLayout, itemView, R.id.thirdRowLayout);

        // PayModeText is the only TextView found through the layout chain. Every later view comes
        // straight from itemView.findViewById.
        TextView textView = (TextView) ViewUtils.findChildView(activity.h0,thirdRowLayout, itemView, R.id.PayModeText);
        // The eleven views from here through textView10 all receive the R, x0, y0 argument set and
        // are not stored after the constructor returns.
        activity.A.x(textView, "", activity.R,activity.x0,activity.y0);
        TextView textView1 = (TextView) itemView.findViewById(R.id.Commission);
        activity.A.x(textView1, "", activity.R,activity.x0,activity.y0);
        TextView textView2 = (TextView) itemView.findViewById(R.id.UTRNo);
        activity.A.x(textView2, "", activity.R,activity.x0,activity.y0);
        TextView textView3 = (TextView) itemView.findViewById(R.id.Time);
        activity.A.x(textView3, "", activity.R,activity.x0,activity.y0);
        TextView textView4 = (TextView) itemView.findViewById(R.id.TransID);
        activity.A.x(textView4, "", activity.R,activity.x0,activity.y0);
        TextView textView5 = (TextView) itemView.findViewById(R.id.DateBankRemark);
        activity.A.x(textView5, "", activity.R,activity.x0,activity.y0);
        TextView textView6 = (TextView) itemView.findViewById(R.id.AccountNo);
        activity.A.x(textView6, "", activity.R,activity.x0,activity.y0);
        TextView textView7 = (TextView) itemView.findViewById(R.id.OpBal);
        activity.A.x(textView7, "", activity.R,activity.x0,activity.y0);
        TextView textView8 = (TextView) itemView.findViewById(R.id.ClBal);
        activity.A.x(textView8, "", activity.R,activity.x0,activity.y0);
        TextView textView9 = (TextView) itemView.findViewById(R.id.Status);
        activity.A.x(textView9, "", activity.R,activity.x0,activity.y0);
        TextView textView10 = (TextView) itemView.findViewById(R.id.Name);
        activity.A.x(textView10, "", activity.R,activity.x0,activity.y0);
        // The thirteen textField views all receive the S, z0, A0 set and are kept as public
        // fields, so code outside the constructor can still reach them.
        textField1 = (TextView) itemView.findViewById(R.id.PayMode);
        activity.A.x(textField1, "", activity.S,activity.z0,activity.A0);
        textField2 = (TextView) itemView.findViewById(R.id.RequestAmount);
        activity.A.x(textField2, "", activity.S,activity.z0,activity.A0);
        textField3 = (TextView) itemView.findViewById(R.id.PaidAmount);
        activity.A.x(textField3, "", activity.S,activity.z0,activity.A0);
        textField4 = (TextView) itemView.findViewById(R.id.Bank);
        activity.A.x(textField4, "", activity.S,activity.z0,activity.A0);
        textField5 = (TextView) itemView.findViewById(R.id.Remark);
        activity.A.x(textField5, "", activity.S,activity.z0,activity.A0);
        textField6 = (TextView) itemView.findViewById(R.id.APIOutletId);
        activity.A.x(textField6, "", activity.S,activity.z0,activity.A0);
        textField7 = (TextView) itemView.findViewById(R.id.AgentTxnId);
        activity.A.x(textField7, "", activity.S,activity.z0,activity.A0);
        textField8 = (TextView) itemView.findViewById(R.id.Ip);
        activity.A.x(textField8, "", activity.S,activity.z0,activity.A0);
        textField9 = (TextView) itemView.findViewById(R.id.LatLong);
        activity.A.x(textField9, "", activity.S,activity.z0,activity.A0);
        textField10 = (TextView) itemView.findViewById(R.id.EntryDate);
        activity.A.x(textField10, "", activity.S,activity.z0,activity.A0);
        textField11 = (TextView) itemView.findViewById(R.id.Date);
        activity.A.x(textField11, "", activity.S,activity.z0,activity.A0);
        textField12 = (TextView) itemView.findViewById(R.id.ApprovedBy);
        activity.A.x(textField12, "", activity.S,activity.z0,activity.A0);
        textField13 = (TextView) itemView.findViewById(R.id.Device);
        activity.A.x(textField13, "", activity.S,activity.z0,activity.A0);

        // The buttons are only looked up here. No listener or styling is applied to them in this
        // constructor.
        submitButton = itemView.findViewById(R.id.submit);
        cancelButton = itemView.findViewById(R.id.cancel);
    }
}

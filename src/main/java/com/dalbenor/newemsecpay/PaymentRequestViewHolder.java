package com.dalbenor.newemsecpay;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ui.TextStyler;
import util.ViewUtils;

/**
 * Holds one payment-request row: eleven styled captions, thirteen value labels and two buttons.
 */
public final class PaymentRequestViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout firstRowLayout;
    public final RelativeLayout detailRow;
    public final TextView textField1;
    public final TextView textField2;
    public final TextView textField3;
    public final TextView textField4;
    public final TextView textField5;
    public final TextView textField6;
    public final TextView textField7;
    public final TextView textField8;
    public final TextView textField9;
    public final TextView textField10;
    public final TextView textField11;
    public final TextView textField12;
    public final TextView textField13;
    public final MaterialButton submitButton;
    public final MaterialButton cancelButton;

    /**
     * The adapter's activity must be a PaymentRequestActivity; any other type fails the cast here.
     */
    public PaymentRequestViewHolder(ReportAdapter2 reportAdapter2, View view) {
        super(view);
        // Only the header row comes from plain findViewById; the next rows go through
        // ViewUtils.findChildView.
        this.firstRowLayout = (RelativeLayout) view.findViewById(2131231474);
        // Each lookup takes the view found just before it, so these steps must keep their order.
        RelativeLayout headerInner = (RelativeLayout) ViewUtils.findChildView(((PaymentRequestActivity) reportAdapter2.activity).rootView, this.firstRowLayout, view, 2131231473);
        PaymentRequestActivity activity = (PaymentRequestActivity) reportAdapter2.activity;
        this.detailRow = (RelativeLayout) ViewUtils.findChildView(activity.rootView, headerInner, view, 2131231471);
        // Unlike the lookups around it, this one passes parentView rather than rootView.
        RelativeLayout detailInner = (RelativeLayout) ViewUtils.findChildView(activity.parentView, this.detailRow, view, 2131231472);
        // Caption views share the primary text style
        TextView titleOne = (TextView) ViewUtils.findChildView(activity.rootView, detailInner, view, 2131232166);
        // applyStyle is static, so getClass() is what makes a null styler fail here rather than
        // pass unnoticed.
        activity.styler.getClass();
        TextStyler.applyStyle(titleOne, "", activity.primaryText, activity.primaryColor, activity.primaryStyle);
        // Captions stay local because they are styled once here and never touched after
        // construction.
        TextView titleTwo = (TextView) view.findViewById(2131232164);
        activity.styler.getClass();
        TextStyler.applyStyle(titleTwo, "", activity.primaryText, activity.primaryColor, activity.primaryStyle);
        TextView titleThree = (TextView) view.findViewById(2131232170);
        activity.styler.getClass();
        TextStyler.applyStyle(titleThree, "", activity.primaryText, activity.primaryColor, activity.primaryStyle);
        TextView titleFour = (TextView) view.findViewById(2131232184);
        activity.styler.getClass();
        TextStyler.applyStyle(titleFour, "", activity.primaryText, activity.primaryColor, activity.primaryStyle);
        TextView titleFive = (TextView) view.findViewById(2131232162);
        activity.styler.getClass();
        TextStyler.applyStyle(titleFive, "", activity.primaryText, activity.primaryColor, activity.primaryStyle);
        TextView titleSix = (TextView) view.findViewById(2131232168);
        activity.styler.getClass();
        TextStyler.applyStyle(titleSix, "", activity.primaryText, activity.primaryColor, activity.primaryStyle);
        TextView titleSeven = (TextView) view.findViewById(2131232182);
        activity.styler.getClass();
        TextStyler.applyStyle(titleSeven, "", activity.primaryText, activity.primaryColor, activity.primaryStyle);
        TextView titleEight = (TextView) view.findViewById(2131232172);
        activity.styler.getClass();
        TextStyler.applyStyle(titleEight, "", activity.primaryText, activity.primaryColor, activity.primaryStyle);
        TextView titleNine = (TextView) view.findViewById(2131232176);
        activity.styler.getClass();
        TextStyler.applyStyle(titleNine, "", activity.primaryText, activity.primaryColor, activity.primaryStyle);
        TextView titleTen = (TextView) view.findViewById(2131232180);
        activity.styler.getClass();
        TextStyler.applyStyle(titleTen, "", activity.primaryText, activity.primaryColor, activity.primaryStyle);
        TextView titleEleven = (TextView) view.findViewById(2131232178);
        activity.styler.getClass();
        TextStyler.applyStyle(titleEleven, "", activity.primaryText, activity.primaryColor, activity.primaryStyle);
        // Value views share the secondary text style
        this.textField1 = (TextView) view.findViewById(2131232175);
        // Value labels are kept as public fields, unlike the captions, so they can be used after
        // construction.
        activity.styler.getClass();
        TextStyler.applyStyle(this.textField1, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        this.textField2 = (TextView) view.findViewById(2131232174);
        activity.styler.getClass();
        TextStyler.applyStyle(this.textField2, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        this.textField3 = (TextView) view.findViewById(2131232167);
        activity.styler.getClass();
        TextStyler.applyStyle(this.textField3, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        this.textField4 = (TextView) view.findViewById(2131232165);
        activity.styler.getClass();
        TextStyler.applyStyle(this.textField4, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        this.textField5 = (TextView) view.findViewById(2131232171);
        activity.styler.getClass();
        TextStyler.applyStyle(this.textField5, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        this.textField6 = (TextView) view.findViewById(2131232185);
        activity.styler.getClass();
        TextStyler.applyStyle(this.textField6, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        this.textField7 = (TextView) view.findViewById(2131232163);
        activity.styler.getClass();
        TextStyler.applyStyle(this.textField7, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        this.textField8 = (TextView) view.findViewById(2131232169);
        activity.styler.getClass();
        TextStyler.applyStyle(this.textField8, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        this.textField9 = (TextView) view.findViewById(2131232183);
        activity.styler.getClass();
        TextStyler.applyStyle(this.textField9, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        this.textField10 = (TextView) view.findViewById(2131232173);
        activity.styler.getClass();
        TextStyler.applyStyle(this.textField10, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        this.textField11 = (TextView) view.findViewById(2131232177);
        activity.styler.getClass();
        TextStyler.applyStyle(this.textField11, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        this.textField12 = (TextView) view.findViewById(2131232181);
        activity.styler.getClass();
        TextStyler.applyStyle(this.textField12, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        this.textField13 = (TextView) view.findViewById(2131232179);
        activity.styler.getClass();
        TextStyler.applyStyle(this.textField13, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        // Both buttons are only looked up; no text style is applied to them.
        this.submitButton = (MaterialButton) view.findViewById(2131231218);
        this.cancelButton = (MaterialButton) view.findViewById(2131231217);
    }
}

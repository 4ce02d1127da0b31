/*
 * Holds the views of one payment request list row for the adapter to bind. The constructor follows
 * a chain of nested layouts through ViewUtils.findChildView, each step taking the layout found
 * before it, and the first caption is found from the last layout in that chain. It then styles
 * eleven caption views with the activity's primary text settings and thirteen value views with its
 * secondary settings. Only the two outer layouts, the thirteen value views and the two buttons are
 * kept. The captions and inner layouts are local and cannot be reached after construction.
 */
package com.dalbenor.newemsecpay;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ui.TextStyler;
import util.ViewUtils;

public final class PaymentRequestViewHolder extends RecyclerView.ViewHolder {
    /**
     * Outermost layout of the row and the first link of the lookup chain. Together with detailRow,
     * it is the only layout kept in a field.
     */
    public final RelativeLayout headerRow;
    public final RelativeLayout detailRow;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    public final TextView labelSeven;
    public final TextView labelEight;
    public final TextView labelNine;
    public final TextView labelTen;
    public final TextView labelEleven;
    public final TextView labelTwelve;
    public final TextView labelThirteen;
    /**
     * Both buttons are stored without styling, and this class attaches no click handling to them.
     */
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;

    /**
     * The adapter's activity must be a PaymentRequestActivity, because it is cast to one, and any
     * other type throws ClassCastException while the row is created. Its rootView, parentView,
     * styler and text settings are read here, and styler must be non-null, so they need to be
     * ready before the list creates rows.
     */
    public PaymentRequestViewHolder(ReportAdapter2 reportAdapter2, View view) {
        super(view);
        this.headerRow = (RelativeLayout) view.findViewById(2131231474);
        // headerInner is found from headerRow and serves only as the starting point for the next
        // lookup.
        RelativeLayout headerInner = (RelativeLayout) ViewUtils.findChildView(((PaymentRequestActivity) reportAdapter2.activity).rootView, this.headerRow, view, 2131231473);
        PaymentRequestActivity activity = (PaymentRequestActivity) reportAdapter2.activity;
        // Each lookup here needs the result of the one before it, so these lines cannot be
        // reordered.
        this.detailRow = (RelativeLayout) ViewUtils.findChildView(activity.rootView, headerInner, view, 2131231471);
        // This step passes activity.parentView, where the other chain steps pass rootView.
        RelativeLayout detailInner = (RelativeLayout) ViewUtils.findChildView(activity.parentView, this.detailRow, view, 2131231472);
        // Caption views share the primary text style
        TextView titleOne = (TextView) ViewUtils.findChildView(activity.rootView, detailInner, view, 2131232166);
        // The discarded getClass() call makes a null styler fail with NullPointerException before
        // applyStyle runs, and every style call below is preceded by the same check.
        activity.styler.getClass();
        TextStyler.applyStyle(titleOne, "", activity.primaryText, activity.primaryColor, activity.primaryStyle);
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
        this.labelOne = (TextView) view.findViewById(2131232175);
        activity.styler.getClass();
        TextStyler.applyStyle(this.labelOne, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        this.labelTwo = (TextView) view.findViewById(2131232174);
        activity.styler.getClass();
        TextStyler.applyStyle(this.labelTwo, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        this.labelThree = (TextView) view.findViewById(2131232167);
        activity.styler.getClass();
        TextStyler.applyStyle(this.labelThree, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        this.labelFour = (TextView) view.findViewById(2131232165);
        activity.styler.getClass();
        TextStyler.applyStyle(this.labelFour, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        this.labelFive = (TextView) view.findViewById(2131232171);
        activity.styler.getClass();
        TextStyler.applyStyle(this.labelFive, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        this.labelSix = (TextView) view.findViewById(2131232185);
        activity.styler.getClass();
        TextStyler.applyStyle(this.labelSix, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        this.labelSeven = (TextView) view.findViewById(2131232163);
        activity.styler.getClass();
        TextStyler.applyStyle(this.labelSeven, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        this.labelEight = (TextView) view.findViewById(2131232169);
        activity.styler.getClass();
        TextStyler.applyStyle(this.labelEight, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        this.labelNine = (TextView) view.findViewById(2131232183);
        activity.styler.getClass();
        TextStyler.applyStyle(this.labelNine, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        this.labelTen = (TextView) view.findViewById(2131232173);
        activity.styler.getClass();
        TextStyler.applyStyle(this.labelTen, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        this.labelEleven = (TextView) view.findViewById(2131232177);
        activity.styler.getClass();
        TextStyler.applyStyle(this.labelEleven, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        this.labelTwelve = (TextView) view.findViewById(2131232181);
        activity.styler.getClass();
        TextStyler.applyStyle(this.labelTwelve, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        this.labelThirteen = (TextView) view.findViewById(2131232179);
        activity.styler.getClass();
        TextStyler.applyStyle(this.labelThirteen, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        // findViewById returns null when the row layout has no view with the given id, which would
        // leave that button field null.
        this.firstButton = (MaterialButton) view.findViewById(2131231218);
        this.secondButton = (MaterialButton) view.findViewById(2131231217);
    }
}

/*
 * Holds the views of one broadband recharge list row so the adapter can bind data without looking
 * them up again. The constructor walks a chain of nested layouts, each found through
 * ViewUtils.findChildView from the layout found before it. It then styles seven caption views with
 * the activity's primary text settings and twelve value views with its secondary settings. Only
 * the two outer layouts, the logo, the value views and the three buttons are kept in fields. The
 * captions and inner layouts are local, so they are styled once here and cannot be reached through
 * this holder afterwards.
 */
package com.dalbenor.newemsecpay;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ui.TextStyler;
import util.ViewUtils;

public final class BroadbandRechargeViewHolder extends RecyclerView.ViewHolder {
    /**
     * Outermost layout of the row and the first link of the lookup chain that ends at logoImage.
     */
    public final RelativeLayout headerRow;
    public final RelativeLayout detailRow;
    public final ImageView logoImage;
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
    /**
     * The three buttons are stored without any styling or click handling in this class.
     */
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;

    /**
     * reportAdapter2.activity must be a BroadbandRechargeActivity, because it is cast to one, and
     * any other type throws ClassCastException while the row is created. The activity's rootView,
     * parentView, styler and text settings are all read here, and styler must be non-null, so they
     * have to be ready before the list creates rows.
     */
    public BroadbandRechargeViewHolder(ReportAdapter2 reportAdapter2, View view) {
        super(view);
        this.headerRow = (RelativeLayout) view.findViewById(2131231492);
        // headerInner is found from headerRow, serves only as the starting point for the next
        // lookup, and is not kept.
        RelativeLayout headerInner = (RelativeLayout) ViewUtils.findChildView(((BroadbandRechargeActivity) reportAdapter2.activity).rootView, this.headerRow, view, 2131231491);
        BroadbandRechargeActivity activity = (BroadbandRechargeActivity) reportAdapter2.activity;
        // detailRow is looked up from headerInner, so this step depends on the two before it and
        // cannot move ahead of them.
        this.detailRow = (RelativeLayout) ViewUtils.findChildView(activity.rootView, headerInner, view, 2131231489);
        // This step passes activity.parentView, where the other chain steps pass rootView.
        RelativeLayout detailInner = (RelativeLayout) ViewUtils.findChildView(activity.parentView, this.detailRow, view, 2131231490);
        // The logo is found from detailInner, the last link of the chain.
        this.logoImage = (ImageView) ViewUtils.findChildView(activity.rootView, detailInner, view, 2131231079);
        // Caption views share the primary text style
        TextView titleOne = (TextView) view.findViewById(2131232201);
        // The result of getClass() is discarded. The call only makes a null styler fail with
        // NullPointerException before the static applyStyle runs, and every style call below is
        // preceded by the same check.
        activity.styler.getClass();
        TextStyler.applyStyle(titleOne, "", activity.primaryText, activity.primaryColor, activity.primaryStyle);
        TextView titleTwo = (TextView) view.findViewById(2131232199);
        activity.styler.getClass();
        TextStyler.applyStyle(titleTwo, "", activity.primaryText, activity.primaryColor, activity.primaryStyle);
        TextView titleThree = (TextView) view.findViewById(2131232204);
        activity.styler.getClass();
        TextStyler.applyStyle(titleThree, "", activity.primaryText, activity.primaryColor, activity.primaryStyle);
        TextView titleFour = (TextView) view.findViewById(2131232212);
        activity.styler.getClass();
        TextStyler.applyStyle(titleFour, "", activity.primaryText, activity.primaryColor, activity.primaryStyle);
        TextView titleFive = (TextView) view.findViewById(2131232210);
        activity.styler.getClass();
        TextStyler.applyStyle(titleFive, "", activity.primaryText, activity.primaryColor, activity.primaryStyle);
        TextView titleSix = (TextView) view.findViewById(2131232197);
        activity.styler.getClass();
        TextStyler.applyStyle(titleSix, "", activity.primaryText, activity.primaryColor, activity.primaryStyle);
        TextView titleSeven = (TextView) view.findViewById(2131232214);
        activity.styler.getClass();
        TextStyler.applyStyle(titleSeven, "", activity.primaryText, activity.primaryColor, activity.primaryStyle);
        // Value views share the secondary text style
        this.labelOne = (TextView) view.findViewById(2131232208);
        activity.styler.getClass();
        TextStyler.applyStyle(this.labelOne, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        this.labelTwo = (TextView) view.findViewById(2131232206);
        activity.styler.getClass();
        TextStyler.applyStyle(this.labelTwo, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        this.labelThree = (TextView) view.findViewById(2131232202);
        activity.styler.getClass();
        TextStyler.applyStyle(this.labelThree, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        this.labelFour = (TextView) view.findViewById(2131232209);
        activity.styler.getClass();
        TextStyler.applyStyle(this.labelFour, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        this.labelFive = (TextView) view.findViewById(2131232207);
        activity.styler.getClass();
        TextStyler.applyStyle(this.labelFive, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        this.labelSix = (TextView) view.findViewById(2131232200);
        activity.styler.getClass();
        TextStyler.applyStyle(this.labelSix, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        this.labelSeven = (TextView) view.findViewById(2131232205);
        activity.styler.getClass();
        TextStyler.applyStyle(this.labelSeven, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        this.labelEight = (TextView) view.findViewById(2131232213);
        activity.styler.getClass();
        TextStyler.applyStyle(this.labelEight, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        this.labelNine = (TextView) view.findViewById(2131232211);
        activity.styler.getClass();
        TextStyler.applyStyle(this.labelNine, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        this.labelTen = (TextView) view.findViewById(2131232198);
        activity.styler.getClass();
        TextStyler.applyStyle(this.labelTen, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        this.labelEleven = (TextView) view.findViewById(2131232215);
        activity.styler.getClass();
        TextStyler.applyStyle(this.labelEleven, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        this.labelTwelve = (TextView) view.findViewById(2131232203);
        activity.styler.getClass();
        TextStyler.applyStyle(this.labelTwelve, "", activity.secondaryText, activity.secondaryColor, activity.secondaryStyle);
        // findViewById returns null when the row layout has no view with the given id, which would
        // leave that button field null.
        this.firstButton = (MaterialButton) view.findViewById(2131231227);
        this.secondButton = (MaterialButton) view.findViewById(2131231228);
        this.thirdButton = (MaterialButton) view.findViewById(2131231229);
    }
}

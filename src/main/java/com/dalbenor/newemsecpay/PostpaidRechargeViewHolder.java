package com.dalbenor.newemsecpay;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ui.TextStyler;
import util.ViewUtils;

/**
 * Holds the views of one ReportAdapter2 row. Every view is looked up and styled once here, so
 * binding code only has to set text.
 */
public final class PostpaidRechargeViewHolder extends RecyclerView.ViewHolder {
   public final TextView amountText7;
   public final TextView amountText6;
   public final TextView amountText3;
   public final TextView amountText4;
   public final TextView amountText5;
   public final TextView amountText8;
   public final TextView amountText9;
   public final TextView amountText10;
   public final TextView amountText12;
   public final TextView amountText11;
   public final TextView amountText1;
   public final TextView amountText2;
   public final ImageView logoImage;
   public final RelativeLayout innerLayout;
   public final MaterialButton actionButton1;
   public final MaterialButton actionButton2;
   public final MaterialButton actionButton3;
   public final RelativeLayout outerLayout;

   /**
    * The adapter's activity must be a PostpaidRechargeActivity, or the casts below throw
    * ClassCastException.
    */
   public PostpaidRechargeViewHolder(ReportAdapter2 adapter, View view) {
      super(view);
      RelativeLayout rootLayout = (RelativeLayout)view.findViewById(2131231492);
      this.outerLayout = rootLayout;
      // Each findChildView call starts from the layout found in the step before, so these lookups must
      // stay in this order. Only the third level uses innerLayoutStyle; the others use
      // layoutStyle.
      RelativeLayout relativeLayout1 = (RelativeLayout)ViewUtils.findChildView(((PostpaidRechargeActivity)adapter.activity).layoutStyle, rootLayout, view, 2131231491);
      PostpaidRechargeActivity postpaidRechargeActivity = (PostpaidRechargeActivity)adapter.activity;
      this.innerLayout = (RelativeLayout)ViewUtils.findChildView(postpaidRechargeActivity.layoutStyle, relativeLayout1, view, 2131231489);
      RelativeLayout relativeLayout = (RelativeLayout)ViewUtils.findChildView(postpaidRechargeActivity.innerLayoutStyle, this.innerLayout, view, 2131231490);
      this.logoImage = (ImageView)ViewUtils.findChildView(postpaidRechargeActivity.layoutStyle, relativeLayout, view, 2131231079);

      // label texts
      TextView textViewHello1 = view.findViewById(2131232201);
      // Label views are styled but kept in locals only, so nothing outside this constructor can
      // change them later.
      TextStyler.applyStyle(textViewHello1, "", postpaidRechargeActivity.labelTextColor, postpaidRechargeActivity.labelTextSize, postpaidRechargeActivity.labelTextStyle);
      TextView textViewHello2 = view.findViewById(2131232199);
      TextStyler.applyStyle(textViewHello2, "", postpaidRechargeActivity.labelTextColor, postpaidRechargeActivity.labelTextSize, postpaidRechargeActivity.labelTextStyle);
      TextView textViewHello3 = view.findViewById(2131232204);
      TextStyler.applyStyle(textViewHello3, "", postpaidRechargeActivity.labelTextColor, postpaidRechargeActivity.labelTextSize, postpaidRechargeActivity.labelTextStyle);
      TextView textViewHello4 = view.findViewById(2131232212);
      TextStyler.applyStyle(textViewHello4, "", postpaidRechargeActivity.labelTextColor, postpaidRechargeActivity.labelTextSize, postpaidRechargeActivity.labelTextStyle);
      TextView textViewHello5 = view.findViewById(2131232210);
      TextStyler.applyStyle(textViewHello5, "", postpaidRechargeActivity.labelTextColor, postpaidRechargeActivity.labelTextSize, postpaidRechargeActivity.labelTextStyle);
      TextView textViewHello6 = view.findViewById(2131232197);
      TextStyler.applyStyle(textViewHello6, "", postpaidRechargeActivity.labelTextColor, postpaidRechargeActivity.labelTextSize, postpaidRechargeActivity.labelTextStyle);
      TextView textViewHello7 = view.findViewById(2131232214);
      TextStyler.applyStyle(textViewHello7, "", postpaidRechargeActivity.labelTextColor, postpaidRechargeActivity.labelTextSize, postpaidRechargeActivity.labelTextStyle);

      // value texts
      TextView textViewHello8 = view.findViewById(2131232208);
      // Each field is bound to the view found just above it, and the field numbers don't follow
      // the lookup order. For example, amountText4 holds textViewHello123, and amountText11 holds the
      // next-to-last value view. Go by these assignments, not by the names.
      this.amountText1 = textViewHello8;
      TextStyler.applyStyle(textViewHello8, "", postpaidRechargeActivity.valueTextColor, postpaidRechargeActivity.valueTextSize, postpaidRechargeActivity.valueTextStyle);
      TextView textViewHello9 = view.findViewById(2131232206);
      this.amountText2 = textViewHello9;
      TextStyler.applyStyle(textViewHello9, "", postpaidRechargeActivity.valueTextColor, postpaidRechargeActivity.valueTextSize, postpaidRechargeActivity.valueTextStyle);
      TextView textViewHello10 = view.findViewById(2131232202);
      this.amountText3 = textViewHello10;
      TextStyler.applyStyle(textViewHello10, "", postpaidRechargeActivity.valueTextColor, postpaidRechargeActivity.valueTextSize, postpaidRechargeActivity.valueTextStyle);
      TextView textViewHello123 = view.findViewById(2131232209);
      this.amountText4 = textViewHello123;
      TextStyler.applyStyle(textViewHello123, "", postpaidRechargeActivity.valueTextColor, postpaidRechargeActivity.valueTextSize, postpaidRechargeActivity.valueTextStyle);
      
      TextView textViewHello1234 = view.findViewById(2131232207);
      this.amountText5 = textViewHello1234;
      TextStyler.applyStyle(textViewHello1234, "", postpaidRechargeActivity.valueTextColor, postpaidRechargeActivity.valueTextSize, postpaidRechargeActivity.valueTextStyle);
      
      TextView amountText6 = view.findViewById(2131232200);
      this.amountText6 = amountText6;
      TextStyler.applyStyle(amountText6, "", postpaidRechargeActivity.valueTextColor, postpaidRechargeActivity.valueTextSize, postpaidRechargeActivity.valueTextStyle);
      
      TextView hello1122 = view.findViewById(2131232205);
      this.amountText7 = hello1122;
      TextStyler.applyStyle(hello1122, "", postpaidRechargeActivity.valueTextColor, postpaidRechargeActivity.valueTextSize, postpaidRechargeActivity.valueTextStyle);
      
      TextView hello123 = view.findViewById(2131232213);
      this.amountText8 = hello123;
      TextStyler.applyStyle(hello123, "", postpaidRechargeActivity.valueTextColor, postpaidRechargeActivity.valueTextSize, postpaidRechargeActivity.valueTextStyle);
      
      TextView amountText4 = view.findViewById(2131232211);
      this.amountText9 = amountText4;
      TextStyler.applyStyle(amountText4, "", postpaidRechargeActivity.valueTextColor, postpaidRechargeActivity.valueTextSize, postpaidRechargeActivity.valueTextStyle);
      
      TextView hello111 = view.findViewById(2131232198);
      this.amountText10 = hello111;
      TextStyler.applyStyle(hello111, "", postpaidRechargeActivity.valueTextColor, postpaidRechargeActivity.valueTextSize, postpaidRechargeActivity.valueTextStyle);
      
      TextView hello22 = view.findViewById(2131232215);
      this.amountText11 = hello22;
      TextStyler.applyStyle(hello22, "", postpaidRechargeActivity.valueTextColor, postpaidRechargeActivity.valueTextSize, postpaidRechargeActivity.valueTextStyle);
      
      TextView amountText9 = view.findViewById(2131232203);
      this.amountText12 = amountText9;
      TextStyler.applyStyle(amountText9, "", postpaidRechargeActivity.valueTextColor, postpaidRechargeActivity.valueTextSize, postpaidRechargeActivity.valueTextStyle);

      // The buttons get no text styling. A missing id yields null, which passes the cast and only
      // fails when the button is used.
      this.actionButton1 = (MaterialButton)view.findViewById(2131231227);
      this.actionButton2 = (MaterialButton)view.findViewById(2131231228);
      this.actionButton3 = (MaterialButton)view.findViewById(2131231229);
   }
}

/*
 * Holds the views of one ReportAdapter2 list row. It looks them all up once in the constructor and
 * styles them from fields on the adapter's activity, which must be a PostpaidRechargeActivity or
 * the casts fail. Nested layouts are found through ViewUtils.findChildView using the activity's
 * layout styles. Seven label TextViews are styled but not kept. Twelve value TextViews, three
 * buttons, the image and two layouts are kept in public fields.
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

public final class PostpaidRechargeViewHolder extends RecyclerView.ViewHolder {
   /**
    * Field numbers do not follow layout order: hello11 is the fourth value view styled, and hello3
    * the eleventh. Match fields to views by the ids given in the constructor, not by their names.
    */
   public final TextView amountText;
   public final TextView businesssymbol;
   public final TextView hello10;
   public final TextView hello11;
   public final TextView hello12;
   public final TextView hello13;
   public final TextView hello14;
   public final TextView hello15;
   public final TextView hello16;
   public final TextView hello3;
   public final TextView hello8;
   public final TextView hello9;
   public final ImageView imageView;
   public final RelativeLayout relativeLayout2;
   /**
    * The three buttons get no styling and no listeners in this class.
    */
   public final MaterialButton updateId1;
   public final MaterialButton updateId2;
   public final MaterialButton updateId3;
   /**
    * Despite sharing a naming pattern with the buttons, this holds the row's root RelativeLayout,
    * where the nested lookups begin.
    */
   public final RelativeLayout updateId4;

   /**
    * The adapter is used only to reach its activity for style values; the holder does not keep it.
    */
   public PostpaidRechargeViewHolder(ReportAdapter2 adapter, View view) {
      super(view);
      // The root is found with a plain findViewById; only the nested layouts below go through
      // findChildView.
      RelativeLayout rootLayout = (RelativeLayout)view.findViewById(2131231492);
      this.updateId4 = rootLayout;
      // Each findChildView call starts from the layout found in the step before, so these lookups must
      // stay in this order. Only the third level uses innerLayoutStyle; the others use
      // layoutStyle.
      RelativeLayout relativeLayout1 = (RelativeLayout)ViewUtils.findChildView(((PostpaidRechargeActivity)adapter.activity).layoutStyle, rootLayout, view, 2131231491);
      PostpaidRechargeActivity postpaidRechargeActivity = (PostpaidRechargeActivity)adapter.activity;
      this.relativeLayout2 = (RelativeLayout)ViewUtils.findChildView(postpaidRechargeActivity.layoutStyle, relativeLayout1, view, 2131231489);
      // This third-level layout stays a local; only the image view found inside it is stored.
      RelativeLayout relativeLayout = (RelativeLayout)ViewUtils.findChildView(postpaidRechargeActivity.innerLayoutStyle, this.relativeLayout2, view, 2131231490);
      this.imageView = (ImageView)ViewUtils.findChildView(postpaidRechargeActivity.layoutStyle, relativeLayout, view, 2131231079);

      // label texts
      TextView textViewHello1 = view.findViewById(2131232201);
      // Label views get the activity's label color, size and style and are not stored, so nothing
      // outside the constructor can reach them through this holder. Each applyStyle call gets an
      // empty string as its text argument.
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
      this.hello8 = textViewHello8;
      // Each value view is assigned to its field first and then styled, so the field holds the
      // styled view. All of them share the activity's value color, size and style, which differ
      // from the label settings above.
      TextStyler.applyStyle(textViewHello8, "", postpaidRechargeActivity.valueTextColor, postpaidRechargeActivity.valueTextSize, postpaidRechargeActivity.valueTextStyle);
      TextView textViewHello9 = view.findViewById(2131232206);
      this.hello9 = textViewHello9;
      TextStyler.applyStyle(textViewHello9, "", postpaidRechargeActivity.valueTextColor, postpaidRechargeActivity.valueTextSize, postpaidRechargeActivity.valueTextStyle);
      TextView textViewHello10 = view.findViewById(2131232202);
      this.hello10 = textViewHello10;
      TextStyler.applyStyle(textViewHello10, "", postpaidRechargeActivity.valueTextColor, postpaidRechargeActivity.valueTextSize, postpaidRechargeActivity.valueTextStyle);
      TextView textViewHello123 = view.findViewById(2131232209);
      this.hello11 = textViewHello123;
      TextStyler.applyStyle(textViewHello123, "", postpaidRechargeActivity.valueTextColor, postpaidRechargeActivity.valueTextSize, postpaidRechargeActivity.valueTextStyle);
      
      TextView textViewHello1234 = view.findViewById(2131232207);
      this.hello12 = textViewHello1234;
      TextStyler.applyStyle(textViewHello1234, "", postpaidRechargeActivity.valueTextColor, postpaidRechargeActivity.valueTextSize, postpaidRechargeActivity.valueTextStyle);
      
      // businesssymbol and amountText break the helloN naming but are styled as value views like
      // the rest.
      TextView businesssymbol = view.findViewById(2131232200);
      this.businesssymbol = businesssymbol;
      TextStyler.applyStyle(businesssymbol, "", postpaidRechargeActivity.valueTextColor, postpaidRechargeActivity.valueTextSize, postpaidRechargeActivity.valueTextStyle);
      
      TextView hello1122 = view.findViewById(2131232205);
      this.amountText = hello1122;
      TextStyler.applyStyle(hello1122, "", postpaidRechargeActivity.valueTextColor, postpaidRechargeActivity.valueTextSize, postpaidRechargeActivity.valueTextStyle);
      
      TextView hello123 = view.findViewById(2131232213);
      this.hello13 = hello123;
      TextStyler.applyStyle(hello123, "", postpaidRechargeActivity.valueTextColor, postpaidRechargeActivity.valueTextSize, postpaidRechargeActivity.valueTextStyle);
      
      TextView hello11 = view.findViewById(2131232211);
      this.hello14 = hello11;
      TextStyler.applyStyle(hello11, "", postpaidRechargeActivity.valueTextColor, postpaidRechargeActivity.valueTextSize, postpaidRechargeActivity.valueTextStyle);
      
      TextView hello111 = view.findViewById(2131232198);
      this.hello15 = hello111;
      TextStyler.applyStyle(hello111, "", postpaidRechargeActivity.valueTextColor, postpaidRechargeActivity.valueTextSize, postpaidRechargeActivity.valueTextStyle);
      
      TextView hello22 = view.findViewById(2131232215);
      this.hello3 = hello22;
      TextStyler.applyStyle(hello22, "", postpaidRechargeActivity.valueTextColor, postpaidRechargeActivity.valueTextSize, postpaidRechargeActivity.valueTextStyle);
      
      TextView hello14 = view.findViewById(2131232203);
      this.hello16 = hello14;
      TextStyler.applyStyle(hello14, "", postpaidRechargeActivity.valueTextColor, postpaidRechargeActivity.valueTextSize, postpaidRechargeActivity.valueTextStyle);

      // The buttons are cast to MaterialButton, so these ids must belong to MaterialButton views
      // in the row layout or a ClassCastException follows.
      this.updateId1 = (MaterialButton)view.findViewById(2131231227);
      this.updateId2 = (MaterialButton)view.findViewById(2131231228);
      this.updateId3 = (MaterialButton)view.findViewById(2131231229);
   }
}

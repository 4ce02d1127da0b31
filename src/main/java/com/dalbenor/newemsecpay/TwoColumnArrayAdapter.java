/*
 * Shows label and value pairs. Each row inflates a fixed layout with two TextViews, fills the
 * first from labels and the second from values at the same position, and styles each with its own
 * color, size and style via TextStyler. getView and getDropDownView both go through createView, so
 * both kinds of row look the same.
 */
package com.dalbenor.newemsecpay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import ui.TextStyler;

public final class TwoColumnArrayAdapter extends ArrayAdapter {
   public final int labelTextSize;
   public final String labelTextColor;
   public final ArrayList values;
   public final int labelTextStyle;
   public final String valueTextColor;
   public final int valueTextSize;
   public final int valueTextStyle;
   public final LayoutInflater inflater;
   /**
    * The empty starting list is always replaced in the constructor. labels is also the list handed
    * to ArrayAdapter, so the row count follows its size.
    */
   public ArrayList labels = new ArrayList();

   public TwoColumnArrayAdapter(Context context, ArrayList labels, ArrayList values, String labelTextColor, int labelTextSize, int labelTextStyle, String valueTextColor, int valueTextSize, int valueTextStyle) {
      super(context, 2131427438, labels);
      this.labels = labels;
      this.values = values;
      this.labelTextColor = labelTextColor;
      this.labelTextSize = labelTextSize;
      this.labelTextStyle = labelTextStyle;
      this.valueTextColor = valueTextColor;
      this.valueTextSize = valueTextSize;
      this.valueTextStyle = valueTextStyle;
      this.inflater = LayoutInflater.from(context);
   }

   public final View createView(int position, ViewGroup parent) {
      // A new view is inflated for every row; convertView is never reused.
      View view = this.inflater.inflate(2131427438, parent, false);
      TextView textView = view.findViewById(2131231839);
      textView.setText((CharSequence)this.labels.get(position));
      String labelTextColor = this.labelTextColor;
      int labelTextSize = this.labelTextSize;
      int labelTextStyle = this.labelTextStyle;
      TextStyler.applyStyle(textView, "", labelTextColor, labelTextSize, labelTextStyle);
      textView = view.findViewById(2131231840);
      // values must have at least as many entries as labels. A shorter list throws
      // IndexOutOfBoundsException here, and entries that are not CharSequence throw
      // ClassCastException.
      textView.setText((CharSequence)this.values.get(position));
      TextStyler.applyStyle(textView, "", this.valueTextColor, this.valueTextSize, this.valueTextStyle);
      return view;
   }

   @Override
   public final View getDropDownView(int position, View convertView, ViewGroup parent) {
      return this.createView(position, parent);
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      return this.createView(position, parent);
   }
}

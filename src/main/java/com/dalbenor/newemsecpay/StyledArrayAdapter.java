/*
 * Builds each row of a list or spinner by inflating a fixed layout, putting the item at that
 * position into its TextView, and applying one text color, size and style to it. getView and
 * getDropDownView both go through createView, so the closed and dropdown rows look the same.
 */
package com.dalbenor.newemsecpay;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class StyledArrayAdapter extends ArrayAdapter {
   public final String textColor;
   public final ArrayList items;
   public final int textSize;
   public final int textStyle;
   public final LayoutInflater inflater;

   public StyledArrayAdapter(Context context, int resource, ArrayList items, String textColor, int textSize, int textStyle) {
      super(context, resource, items);
      this.items = items;
      this.textColor = textColor;
      this.textSize = textSize;
      this.textStyle = textStyle;
      this.inflater = LayoutInflater.from(context);
   }

   /**
    * convertView is ignored and a fresh view is inflated on every call, so no reused view can
    * carry another row's text or style.
    */
   public final View createView(int position, ViewGroup parent) {
      View view = this.inflater.inflate(2131427432, parent, false);
      TextView textView = view.findViewById(2131231330);
      // items must hold CharSequence values; any other type throws ClassCastException here.
      textView.setText((CharSequence)this.items.get(position));
      String textColor = this.textColor;
      int textSize = this.textSize;
      int textStyle = this.textStyle;
      try {
         // Color.parseColor runs first, so a color it rejects also skips the size and style calls
         // that follow.
         textView.setTextColor(Color.parseColor(textColor));
         textView.setTextSize((float)textSize);
         textView.setTypeface(textView.getTypeface(), textStyle);
      } catch (Exception e) {
         // an invalid color keeps the default look
      }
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

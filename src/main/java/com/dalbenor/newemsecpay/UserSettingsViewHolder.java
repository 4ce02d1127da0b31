/*
 * Holds the views of one list row so that later code reaches them without further lookups. The
 * constructor finds two image views and eight text views. It passes each text view to C0.g_2.x
 * with an empty string and font, color and size fields read from the adapter's activity. The first
 * four text views get the header values and no reference to them is kept. The last four get the
 * value values and are stored in fields. The adapter's activity is cast to UserSettingsActivity
 * for every text view, so this holder works only with a ReportAdapter2 whose activity is a
 * UserSettingsActivity.
 */
package com.dalbenor.newemsecpay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

//CLASS TO STORE THE VIEWS OF XML LAYOUT (ONE AT A TIME) SO THAT WHEN IT COMES IN AND OUT OF SCREEN,THE APP DOESN'T HAVE TO SCAN THE ENTIRE LAYOUT AGAIN IN SEARCH OF THEM.
    public final class UserSettingsViewHolder extends RecyclerView.ViewHolder {
    /**
     * The two icons are looked up and stored but not styled here.
     */
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    /**
     * The four stored text views are the value-styled ones, listed in the order they are looked
     * up.
     */
    public final TextView titleText1;
    public final TextView subtitleText1;
    public final TextView detailText1;
    public final TextView footerText1;

    /**
     * Lookups and styling run once per holder, in the constructor. The existing header comment
     * relies on this to avoid scanning the layout again.
     */
    public UserSettingsViewHolder(ReportAdapter2 reportAdapter2, View view) {
        super(view);
        this.leftIcon = (ImageView) view.findViewById(2131231089);
        this.rightIcon = (ImageView) view.findViewById(2131231090);
        // The first of four header-styled views, which use headerFont, headerColor and headerSize.
        // They are styled here and then dropped.
        TextView appCompatTextView = (TextView) view.findViewById(2131232310);
        // If the adapter's activity is not a UserSettingsActivity, this first cast throws and the
        // constructor fails before any text field is set.
        UserSettingsActivity userSettingsActivity = (UserSettingsActivity) reportAdapter2.activity;
        C0.g_2.x(appCompatTextView, "", userSettingsActivity.headerFont, userSettingsActivity.headerColor, userSettingsActivity.headerSize);
        TextView appCompatTextView2 = (TextView) view.findViewById(2131232304);
        UserSettingsActivity userSettingsActivity2 = (UserSettingsActivity) reportAdapter2.activity;
        C0.g_2.x(appCompatTextView2, "", userSettingsActivity2.headerFont, userSettingsActivity2.headerColor, userSettingsActivity2.headerSize);
        TextView appCompatTextView3 = (TextView) view.findViewById(2131232307);
        UserSettingsActivity userSettingsActivity3 = (UserSettingsActivity) reportAdapter2.activity;
        C0.g_2.x(appCompatTextView3, "", userSettingsActivity3.headerFont, userSettingsActivity3.headerColor, userSettingsActivity3.headerSize);
        TextView appCompatTextView4 = (TextView) view.findViewById(2131232306);
        UserSettingsActivity userSettingsActivity4 = (UserSettingsActivity) reportAdapter2.activity;
        C0.g_2.x(appCompatTextView4, "", userSettingsActivity4.headerFont, userSettingsActivity4.headerColor, userSettingsActivity4.headerSize);
        // From here the valueFont, valueColor and valueSize fields are used. Each view is stored
        // in its field only after it has been styled.
        TextView appCompatTextView5 = (TextView) view.findViewById(2131232311);
        UserSettingsActivity userSettingsActivity5 = (UserSettingsActivity) reportAdapter2.activity;
        C0.g_2.x(appCompatTextView5, "", userSettingsActivity5.valueFont, userSettingsActivity5.valueColor, userSettingsActivity5.valueSize);
        this.titleText1 = appCompatTextView5;
        TextView appCompatTextView6 = (TextView) view.findViewById(2131232305);
        UserSettingsActivity userSettingsActivity6 = (UserSettingsActivity) reportAdapter2.activity;
        C0.g_2.x(appCompatTextView6, "", userSettingsActivity6.valueFont, userSettingsActivity6.valueColor, userSettingsActivity6.valueSize);
        this.subtitleText1 = appCompatTextView6;
        TextView appCompatTextView7 = (TextView) view.findViewById(2131232308);
        UserSettingsActivity userSettingsActivity7 = (UserSettingsActivity) reportAdapter2.activity;
        C0.g_2.x(appCompatTextView7, "", userSettingsActivity7.valueFont, userSettingsActivity7.valueColor, userSettingsActivity7.valueSize);
        this.detailText1 = appCompatTextView7;
        TextView appCompatTextView8 = (TextView) view.findViewById(2131232309);
        UserSettingsActivity userSettingsActivity8 = (UserSettingsActivity) reportAdapter2.activity;
        C0.g_2.x(appCompatTextView8, "", userSettingsActivity8.valueFont, userSettingsActivity8.valueColor, userSettingsActivity8.valueSize);
        this.footerText1 = appCompatTextView8;
        MaterialCardView card = (MaterialCardView) view.findViewById(2131230909);
    }
}

/*
 * Handles the buttons of the TransactionReportActivity filter dialog. Type 0 resets paging and the
 * transaction list, copies five inputs into the filter fields, calls applyFilters with the stored
 * credentials, device id and user id, and then dismisses. Any other type clears the five filters
 * and inputs and dismisses without calling applyFilters.
 */
package com.dalbenor.newemsecpay;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

public final class TransactionReportClickListener implements View.OnClickListener {
   public final int type;
   public final TransactionReportActivity activity;
   public final AlertDialog dialog;

   public TransactionReportClickListener(TransactionReportActivity activity, AlertDialog dialog, int type) {
      this.type = type;
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      Dialog dialog = this.dialog;
      TransactionReportActivity activity = this.activity;
      switch(type) {
      case 0:
         // apply the filter inputs and reload the report
         try {
            // Paging state and the list are reset before applyFilters runs, so the reload starts
            // with an empty list and an empty pageKey.
            activity.isLastPage = false;
            activity.pageKey = "";
            activity.transactionList.clear();
            activity.adapter.notifyDataSetChanged();
            activity.filter1 = activity.input1.getText().toString();
            activity.filter2 = activity.input2.getText().toString();
            activity.filter3 = activity.input3.getText().toString();
            activity.filter4 = activity.input4.getText().toString();
            activity.filter5 = activity.input5.getText().toString();
            activity.applyFilters(activity.userName, activity.password, activity.deviceId, activity.filter1, activity.filter2, activity.filter3, activity.filter4, activity.filter5, activity.userId);
            // The dialog closes only after applyFilters returns. An exception leaves it open and
            // shows a long toast instead.
            dialog.dismiss();
         } catch (Exception e) {
            // String.valueOf yields the text "null" for an exception that has no message.
            String message = String.valueOf(e.getMessage());
            Toast.makeText(activity.context, message, 1).show();
         }
         return;
      case 1:
         // Every non-zero type clears the filters and inputs but leaves the transaction list and
         // pageKey as they are.
         activity.isLastPage = false;
         activity.filter1 = "";
         activity.filter2 = "";
         activity.filter3 = "";
         activity.filter4 = "";
         activity.filter5 = "";
         activity.input1.setText("");
         activity.input2.setText("");
         activity.input3.setText("");
         activity.input4.setText("");
         activity.input5.setText("");
         dialog.dismiss();
         break;
      default:
         activity.isLastPage = false;
         activity.filter1 = "";
         activity.filter2 = "";
         activity.filter3 = "";
         activity.filter4 = "";
         activity.filter5 = "";
         activity.input1.setText("");
         activity.input2.setText("");
         activity.input3.setText("");
         activity.input4.setText("");
         activity.input5.setText("");
         dialog.dismiss();
      }

   }
}

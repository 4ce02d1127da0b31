/*
 * Handles the buttons of the CompliantReportActivity filter dialog. Type 0 resets the report's
 * list state, copies the three inputs into the activity's filter fields and calls applyFilters
 * with the stored credentials, device id and kind. Any other type clears the filters and inputs
 * without calling applyFilters.
 */
package com.dalbenor.newemsecpay;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

public final class CompliantReportDialogListener implements View.OnClickListener {
   public final int type;
   public final CompliantReportActivity activity;
   public final AlertDialog dialog;

   public CompliantReportDialogListener(CompliantReportActivity activity, AlertDialog dialog, int type) {
      this.type = type;
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      Dialog dialog = this.dialog;
      CompliantReportActivity activity = this.activity;
      switch(type) {
      case 0:
         // apply the filter inputs and reload the report
         try {
            // The flag, lastRecordId and the selected items are reset and the adapter is told
            // before applyFilters runs, so the new query starts from an empty list.
            activity.filterApplied = false;
            activity.lastRecordId = "";
            activity.selectedItems.clear();
            activity.adapter.notifyDataSetChanged();
            activity.filter1 = activity.input1.getText().toString();
            activity.filter2 = activity.input2.getText().toString();
            activity.filter3 = activity.input3.getText().toString();
            activity.applyFilters(activity.userName, activity.password, activity.deviceId, activity.filter1, activity.filter2, activity.filter3, activity.kind);
            dialog.dismiss();
         } catch (Exception e) {
            // If applying fails, the dialog stays open and a long toast (duration 1) shows the
            // message; String.valueOf turns a null message into the text "null".
            String message = String.valueOf(e.getMessage());
            Toast.makeText(activity.context, message, 1).show();
            return;
         }
         break;
      case 1:
         // Type 1 and the default branch are identical.
         activity.filterApplied = false;
         activity.filter1 = "";
         activity.filter2 = "";
         activity.filter3 = "";
         activity.input1.setText("");
         activity.input2.setText("");
         activity.input3.setText("");
         dialog.dismiss();
         return;
      default:
         activity.filterApplied = false;
         activity.filter1 = "";
         activity.filter2 = "";
         activity.filter3 = "";
         activity.input1.setText("");
         activity.input2.setText("");
         activity.input3.setText("");
         dialog.dismiss();
      }

   }
}

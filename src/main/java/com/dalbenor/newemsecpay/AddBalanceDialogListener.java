/*
 * Click handler for buttons on an AddBalanceRequestActivity dialog, chosen by the type given at
 * construction: type 0 clears the amount form and closes the dialog, and any other type cancels
 * the activity's pending request, then closes it.
 */
package com.dalbenor.newemsecpay;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

public final class AddBalanceDialogListener implements View.OnClickListener {
   public final int type;
   public final AddBalanceRequestActivity activity;
   public final AlertDialog dialog;

   public AddBalanceDialogListener(AddBalanceRequestActivity activity, AlertDialog dialog, int type) {
      this.type = type;
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      Dialog dialog = this.dialog;
      AddBalanceRequestActivity activity = this.activity;
      if (type != 0) {
         activity.pendingRequest.cancel();
         dialog.dismiss();
      } else {
         activity.amountInput.setText("");
         activity.defaultCheckBox.setChecked(true);
         activity.resetFields();
         // Clearing the error last removes any validation message left on the amount field along
         // with its text.
         activity.amountInput.setError((CharSequence)null);
         dialog.dismiss();
      }
   }
}

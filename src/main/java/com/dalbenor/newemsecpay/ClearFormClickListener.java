/*
 * Handles a click on a dialog button. It optionally resets the form held by the target activity,
 * then dismisses the dialog. The int given at construction picks one of twelve numbered branches
 * (0–11) or the default. Each branch casts the stored AppCompatActivity to one specific activity
 * class, so the number and the activity must agree or the cast throws on click. A reset runs only
 * when clearFields is false and, depending on the form, empties text inputs, input errors, bill
 * display views and the stored bill strings and flags. Branch 10 never resets; it closes its
 * activity instead.
 */
package com.dalbenor.newemsecpay;

import androidx.appcompat.app.AppCompatActivity;

import android.app.AlertDialog;
import android.view.View;

public final class ClearFormClickListener implements View.OnClickListener {
    /**
     * Picks the switch branch. Values 0 to 11 each map to one activity class, and any other value,
     * negative ones included, falls through to the sales-order default.
     */
    public final int formType;
    /**
     * Kept as the base type and cast only inside onClick. A wrong pairing therefore fails when the
     * button is pressed, not when the listener is built.
     */
    public final AppCompatActivity target;
    /**
     * The sense is inverted: false means reset the form, and true means only dismiss the dialog.
     */
    public final boolean clearFields;
    /**
     * Each branch dismisses this once its cast succeeds, so it must not be null.
     */
    public final AlertDialog dialog;

    // CONSTRUCTOR WITH PARAMETERS
    // PARAM1: ACTIVITY OBJECT
    // PARAM2: WHEN FALSE, THE INPUT FIELDS ARE CLEARED
    // PARAM3: DIALOG TO CLOSE
    // PARAM4: WHICH FORM THE ACTIVITY HOLDS
    public ClearFormClickListener(AppCompatActivity activity, boolean b, AlertDialog dialog,int num) {
        // The arguments are stored as given. Nothing checks that num matches the class of the
        // activity passed in.
        this.formType=num;
        this.target=activity;
        this.clearFields=b;
        this.dialog=dialog;
    }

    /**
     * Only the stored fields are used; the clicked view v is never read.
     */
    @Override
    public final void onClick(View v) {
        // Example: with (dthActivity, false, dlg, 2), branch 2 empties the two required inputs and
        // the optional input, clears the two errors and dismisses dlg. With true in place of
        // false, it only dismisses dlg.
        switch (this.formType){

            // Form 0 is AddUserActivity, with three required inputs and one optional input. Only
            // the required ones get errors, so only they are cleared of them.
            case 0:
                AddUserActivity addUserActivity = (AddUserActivity) target;

                //REFRESH ALL INPUT FIELDS
                if (!this.clearFields) {

                    //CLEAR ALL INPUT FIELDS
                    addUserActivity.requiredInput1.setText("");
                    addUserActivity.requiredInput2.setText("");
                    addUserActivity.requiredInput3.setText("");
                    addUserActivity.optionalInput.setText("");

                    //CLEAR ERROR FROM INPUT FIELDS
                    addUserActivity.requiredInput1.setError(null);
                    addUserActivity.requiredInput2.setError(null);
                    addUserActivity.requiredInput3.setError(null);
                }
        // The dismiss call is outside the if, so with clearFields true the dialog still closes and
        // the form is left as it was.
        this.dialog.dismiss();
                break;
            // Form 1 is BroadbandRechargeActivity and has the largest reset. It covers five
            // required inputs and one optional input, the fetched bill display, eight stored bill
            // values and nine flags.
            case 1:
                BroadbandRechargeActivity broadbandRechargeActivity = (BroadbandRechargeActivity) target;

                //REFRESH ALL INPUT FIELDS
                if (!this.clearFields) {

                    //CLEAR ALL INPUT FIELDS
                    broadbandRechargeActivity.optionalInput.setText("");
                    broadbandRechargeActivity.requiredInput1.setText("");
                    broadbandRechargeActivity.requiredInput2.setText("");
                    broadbandRechargeActivity.requiredInput3.setText("");
                    broadbandRechargeActivity.requiredInput4.setText("");
                    broadbandRechargeActivity.requiredInput5.setText("");

                    //CLEAR ERROR FROM INPUT FIELDS
                    broadbandRechargeActivity.requiredInput1.setError(null);
                    broadbandRechargeActivity.requiredInput2.setError(null);
                    broadbandRechargeActivity.requiredInput3.setError(null);
                    broadbandRechargeActivity.requiredInput4.setError(null);
                    broadbandRechargeActivity.requiredInput5.setError(null);

                    //CLEAR BILL DETAILS SECTION
                    broadbandRechargeActivity.billDetailsText.setText("");
                    // GONE takes the emptied bill area out of the layout, rather than leaving a
                    // blank box that still uses space.
                    broadbandRechargeActivity.billDetailsText.setVisibility(View.GONE);
                    broadbandRechargeActivity.billDetailsText.setBackground(null);

                    //CLEAR STORED BILL VALUES
                    broadbandRechargeActivity.billDetail1 = "";
                    // The values are reset to empty strings, not null, so a later read gets ""
                    // after a reset.
                    broadbandRechargeActivity.billDetail2 = "";
                    broadbandRechargeActivity.billDetail3 = "";
                    broadbandRechargeActivity.billDetail4 = "";
                    broadbandRechargeActivity.billDetail5 = "";
                    broadbandRechargeActivity.billDetail7 = "";
                    broadbandRechargeActivity.billDetail6 = "";
                    broadbandRechargeActivity.billDetail8 = "";

                    //SET THE BOOLEAN VARIABLES TO FALSE SINCE THEY ARE RESET
                    broadbandRechargeActivity.billFlag1 = false;
                    // This form has nine flags against eight stored values, and the reset sets
                    // every one of the nine to false.
                    broadbandRechargeActivity.billFlag2 = false;
                    broadbandRechargeActivity.billFlag3 = false;
                    broadbandRechargeActivity.billFlag4 = false;
                    broadbandRechargeActivity.billFlag5 = false;
                    broadbandRechargeActivity.billFlag6 = false;
                    broadbandRechargeActivity.billFlag7 = false;
                    broadbandRechargeActivity.billFlag8 = false;
                    broadbandRechargeActivity.billFlag9 = false;


                }
        this.dialog.dismiss();
                break;

            // Form 2 is DTHRechargeActivity, with two required inputs and one optional input. It
            // holds no bill state.
            case 2:
                DTHRechargeActivity dthRechargeActivity = (DTHRechargeActivity) target;

                //REFRESH ALL INPUT FIELDS
                if (!this.clearFields) {

                    //CLEAR ALL INPUT FIELDS
                    dthRechargeActivity.requiredInput1.setText("");
                    dthRechargeActivity.requiredInput2.setText("");
                    dthRechargeActivity.optionalInput.setText("");

                    //CLEAR ERROR FROM INPUT FIELDS
                    dthRechargeActivity.requiredInput1.setError(null);
                    dthRechargeActivity.requiredInput2.setError(null);
                }

                this.dialog.dismiss();
                break;

            // Form 3 is EMSPayActivity, which has only two optional inputs. Since neither carries
            // an error, there are no setError calls here.
            case 3:
                EMSPayActivity emsPayActivity = (EMSPayActivity) target;
                //REFRESH ALL INPUT FIELDS
                if (!this.clearFields) {

                    //CLEAR ALL INPUT FIELDS
                    emsPayActivity.optionalInput1.setText("");
                    emsPayActivity.optionalInput2.setText("");
                }
                this.dialog.dismiss();
                break;
            // Form 4 is ElectricityRechargeActivity. It resets four required and two optional
            // inputs, two bill text areas, eight stored bill values and billFlag1 to billFlag7.
            case 4:
                ElectricityRechargeActivity electricityRechargeActivity = (ElectricityRechargeActivity) target;

                //REFRESH ALL INPUT FIELDS
                if (!this.clearFields) {

                    //CLEAR ALL INPUT FIELDS
                    electricityRechargeActivity.optionalInput1.setText("");
                    electricityRechargeActivity.optionalInput2.setText("");
                    electricityRechargeActivity.requiredInput1.setText("");
                    electricityRechargeActivity.requiredInput3.setText("");
                    electricityRechargeActivity.requiredInput2.setText("");
                    electricityRechargeActivity.requiredInput4.setText("");

                    //CLEAR ERROR FROM INPUT FIELDS
                    electricityRechargeActivity.requiredInput2.setError(null);
                    electricityRechargeActivity.requiredInput3.setError(null);
                    electricityRechargeActivity.requiredInput1.setError(null);
                    electricityRechargeActivity.requiredInput4.setError(null);

                    //CLEAR BILL DETAILS SECTION
                    electricityRechargeActivity.billDetailsText1.setText("");
                    // Both bill areas lose their text and background but keep their current
                    // visibility, unlike forms 1 and 9, which also set theirs to GONE.
                    electricityRechargeActivity.billDetailsText1.setBackground(null);
                    electricityRechargeActivity.billDetailsText2.setText("");
                    electricityRechargeActivity.billDetailsText2.setBackground(null);

                    //CLEAR STORED BILL VALUES
                    electricityRechargeActivity.billDetail1 = "";
                    electricityRechargeActivity.billDetail2 = "";
                    electricityRechargeActivity.billDetail3 = "";
                    electricityRechargeActivity.billDetail4 = "";
                    electricityRechargeActivity.billDetail5 = "";
                    electricityRechargeActivity.billDetail7 = "";
                    electricityRechargeActivity.billDetail6 = "";
                    electricityRechargeActivity.billDetail8 = "";

                    //SET THE BOOLEAN VARIABLES TO FALSE SINCE THEY ARE RESET
                    electricityRechargeActivity.billFlag1 = false;
                    electricityRechargeActivity.billFlag2 = false;
                    electricityRechargeActivity.billFlag3 = false;
                    electricityRechargeActivity.billFlag4 = false;
                    electricityRechargeActivity.billFlag5 = false;
                    electricityRechargeActivity.billFlag6 = false;
                    electricityRechargeActivity.billFlag7 = false;

                }
                this.dialog.dismiss();
                break;

            // Form 5 is MobileRechargeActivity. Beyond two required and two optional inputs, it
            // checks defaultOptionButton again, so the option the user last picked does not carry
            // over.
            case 5:
                MobileRechargeActivity mobileRechargeActivity = (MobileRechargeActivity) target;
                //REFRESH ALL INPUT FIELDS
                if (!this.clearFields) {

                    //CLEAR ALL INPUT FIELDS
                    mobileRechargeActivity.requiredInput1.setText("");
                    mobileRechargeActivity.requiredInput2.setText("");
                    mobileRechargeActivity.optionalInput1.setText("");
                    mobileRechargeActivity.optionalInput2.setText("");

                    //SELECT THE DEFAULT OPTION
                    mobileRechargeActivity.defaultOptionButton.setChecked(true);

                    //CLEAR ERROR FROM INPUT FIELDS
                    mobileRechargeActivity.requiredInput1.setError(null);
                    mobileRechargeActivity.requiredInput2.setError(null);
                }
                this.dialog.dismiss();
                break;
            // Form 6 is MoneyTransferActivity. It passes the whole reset to the activity's own
            // resetForm(true), so what gets cleared is decided by that method rather than here.
            case 6:
                MoneyTransferActivity moneyTransferActivity = (MoneyTransferActivity) target;
                //REFRESH ALL INPUT FIELDS
                if (!this.clearFields) {
                    moneyTransferActivity.resetForm(true);
                }
                this.dialog.dismiss();
                break;
            // Form 7 is PaymentActivity. It empties two optional inputs, unchecks optionCheckBox
            // and blanks seven detail text views. None of these carry errors.
            case 7:
                PaymentActivity paymentActivity = (PaymentActivity) target;

                if (!this.clearFields) {
                    //CLEAR ALL INPUT FIELDS
                    paymentActivity.optionalInput1.setText("");
                    paymentActivity.optionalInput2.setText("");

                    paymentActivity.optionCheckBox.setChecked(false);

                    paymentActivity.detailText2.setText("");
                    paymentActivity.detailText3.setText("");
                    paymentActivity.detailText4.setText("");
                    paymentActivity.detailText5.setText("");
                    paymentActivity.detailText6.setText("");
                    paymentActivity.detailText7.setText("");
                    paymentActivity.detailText1.setText("");
                }

                this.dialog.dismiss();
                break;

            // Form 8 is PaymentRequestActivity, with three optional and three required inputs.
            // Only the required three have errors cleared.
            case 8:
                PaymentRequestActivity paymentRequestActivity = (PaymentRequestActivity) target;
                //REFRESH ALL INPUT FIELDS
                if (!this.clearFields) {

                    //CLEAR ALL INPUT FIELDS
                    paymentRequestActivity.optionalInput1.setText("");
                    paymentRequestActivity.optionalInput2.setText("");
                    paymentRequestActivity.optionalInput3.setText("");

                    paymentRequestActivity.requiredInput1.setText("");
                    paymentRequestActivity.requiredInput2.setText("");
                    paymentRequestActivity.requiredInput3.setText("");

                    //CLEAR ERROR FROM INPUT FIELDS
                    paymentRequestActivity.requiredInput1.setError(null);
                    paymentRequestActivity.requiredInput2.setError(null);
                    paymentRequestActivity.requiredInput3.setError(null);
                }
                this.dialog.dismiss();
                break;
            // Form 9 is PostpaidRechargeActivity. It resets four required inputs and one optional
            // input, a bill area that is emptied, stripped of its background and hidden, eight
            // stored bill values and billFlag1 to billFlag7.
            case 9:
                PostpaidRechargeActivity postpaidRechargeActivity = (PostpaidRechargeActivity) target;
                //REFRESH ALL INPUT FIELDS
                if (!this.clearFields) {

                    //CLEAR ALL INPUT FIELDS
                    postpaidRechargeActivity.optionalInput.setText("");
                    postpaidRechargeActivity.requiredInput1.setText("");
                    postpaidRechargeActivity.requiredInput3.setText("");
                    postpaidRechargeActivity.requiredInput2.setText("");
                    postpaidRechargeActivity.requiredInput4.setText("");

                    //CLEAR ERROR FROM INPUT FIELDS
                    postpaidRechargeActivity.requiredInput2.setError(null);
                    postpaidRechargeActivity.requiredInput3.setError(null);
                    postpaidRechargeActivity.requiredInput1.setError(null);
                    postpaidRechargeActivity.requiredInput4.setError(null);

                    //CLEAR BILL DETAILS SECTION
                    postpaidRechargeActivity.billDetailsText.setText("");
                    postpaidRechargeActivity.billDetailsText.setBackground(null);
                    postpaidRechargeActivity.billDetailsText.setVisibility(View.GONE);

                    //CLEAR STORED BILL VALUES
                    postpaidRechargeActivity.billDetail1 = "";
                    postpaidRechargeActivity.billDetail2 = "";
                    postpaidRechargeActivity.billDetail3 = "";
                    postpaidRechargeActivity.billDetail4 = "";
                    postpaidRechargeActivity.billDetail5 = "";
                    postpaidRechargeActivity.billDetail7 = "";
                    postpaidRechargeActivity.billDetail6 = "";
                    postpaidRechargeActivity.billDetail8 = "";

                    //SET THE BOOLEAN VARIABLES TO FALSE SINCE THEY ARE RESET
                    postpaidRechargeActivity.billFlag1 = false;
                    postpaidRechargeActivity.billFlag2 = false;
                    postpaidRechargeActivity.billFlag3 = false;
                    postpaidRechargeActivity.billFlag4 = false;
                    postpaidRechargeActivity.billFlag5 = false;
                    postpaidRechargeActivity.billFlag6 = false;
                    postpaidRechargeActivity.billFlag7 = false;


                }
                this.dialog.dismiss();
                break;

            // Form 10 is ProfileActivity, and clearFields is not read here. The button always
            // closes the dialog and then the activity.
            case 10:
                ProfileActivity profileActivity = (ProfileActivity) target;

                // The dialog is dismissed before finish(), so it is not still showing on an
                // activity that is closing.
                this.dialog.dismiss();
                profileActivity.finish();
                break;
            // Form 11 is RegisterActivity, with five required inputs and one optional input.
            // Errors are cleared on all five required ones.
            case 11:
                RegisterActivity registerActivity = (RegisterActivity) target;

                //REFRESH ALL INPUT FIELDS
                if (!this.clearFields) {

                    //CLEAR ALL INPUT FIELDS
                    registerActivity.requiredInput1.setText("");
                    registerActivity.requiredInput2.setText("");
                    registerActivity.requiredInput3.setText("");
                    registerActivity.requiredInput4.setText("");
                    registerActivity.requiredInput5.setText("");
                    registerActivity.optionalInput.setText("");

                    //CLEAR ERROR FROM INPUT FIELDS
                    registerActivity.requiredInput1.setError(null);
                    registerActivity.requiredInput2.setError(null);
                    registerActivity.requiredInput3.setError(null);
                    registerActivity.requiredInput4.setError(null);
                    registerActivity.requiredInput5.setError(null);
                }
                this.dialog.dismiss();
                break;


            //SALES ORDER
            default:
                // Any formType outside 0 to 11 lands here and is cast to SalesOrderActivity. A
                // stray number paired with another activity therefore throws ClassCastException
                // when clicked.
                SalesOrderActivity salesOrderActivity = (SalesOrderActivity) target;

                //REFRESH ALL INPUT FIELDS
                if (!this.clearFields) {

                    //CLEAR ALL INPUT FIELDS
                    salesOrderActivity.optionalInput1.setText("");
                    // The sales order form has two optional and seven required inputs. The seven
                    // required ones are also cleared of errors below.
                    salesOrderActivity.optionalInput2.setText("");
                    salesOrderActivity.requiredInput1.setText("");
                    salesOrderActivity.requiredInput2.setText("");
                    salesOrderActivity.requiredInput3.setText("");
                    salesOrderActivity.requiredInput4.setText("");
                    salesOrderActivity.requiredInput5.setText("");
                    salesOrderActivity.requiredInput6.setText("");
                    salesOrderActivity.requiredInput7.setText("");

                    //CLEAR ERROR FROM INPUT FIELDS
                    salesOrderActivity.requiredInput1.setError(null);
                    salesOrderActivity.requiredInput2.setError(null);
                    salesOrderActivity.requiredInput3.setError(null);
                    salesOrderActivity.requiredInput4.setError(null);
                    salesOrderActivity.requiredInput5.setError(null);
                    salesOrderActivity.requiredInput6.setError(null);
                    salesOrderActivity.requiredInput7.setError(null);

                }
                this.dialog.dismiss();
                break;
        }

    }
}

/*
 * Handles clicks for many screens through one listener. The constructor stores an action number, a
 * target and a payload, and onClick switches on the action, casts target and payload to the types
 * that branch expects, then calls into the target or into its adapter's activity. Most branches
 * hand a row layout to a share method on the activity behind a report adapter. Others fill an
 * input from a search result, open a menu screen, check a PIN before logging in, submit a transfer
 * to a chosen beneficiary, share a sales order as text or return a chosen value to the calling
 * screen. Action and object types must match, or the casts throw ClassCastException.
 */
package com.dalbenor.newemsecpay;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * Instances hold only final fields, so a listener's action, target and payload are fixed once it
 * is built.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 21 pick a named case, and any other value, negative ones
     * included, falls to the default user-list branch.
     */
    public final int action;
    /**
     * Object the branch acts on, most often a ReportAdapter or ReportAdapter2 whose activity field
     * is cast to a screen type; for actions 0 and 8 it is the activity itself, for 5 an
     * ActivityNavigator and for 10 a BeneficiaryAdapter.
     */
    public final Object target;
    /**
     * Per-action data: a view holder or item whose layout or text is used, a list position as
     * Integer for actions 5, 10, 18 and 19, or for action 8 a String passed on to login.
     */
    public final Object payload;

    /**
     * Argument order is target, action, payload, while the fields are assigned action first;
     * nothing is checked here, so a mismatched pair only fails later inside onClick.
     */
    public ActionClickListener2(Object target, int action, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Each branch returns straight away, so exactly one action runs per click; the clicked view is
     * not read, so everything comes from the three fields.
     */
    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object payload = this.payload;
        Object target = this.target;
        switch (action) {
            case 0:
                AddBalanceRequestActivity addBalanceRequestActivity = (AddBalanceRequestActivity) target;
                RelativeLayout relativeLayout = (RelativeLayout) payload;
                int i = AddBalanceRequestActivity.requestCode;
                addBalanceRequestActivity.storeQRCodeImage(relativeLayout);
                return;
            // This and the other share branches (3, 4, 6, 7, 9 and 11 to 17) follow one pattern:
            // the adapter's activity is cast to the screen that owns the list and given one layout
            // from the payload row, so the adapter must belong to that exact activity type.
            case 1:
                ReportAdapter2 reportAdapter2 = (ReportAdapter2) target;
                BalanceRequestViewHolder balanceRequestViewHolder = (BalanceRequestViewHolder) payload;
                ((AddBalanceRequestActivity) reportAdapter2.activity).sharePaymentRequestDetail(balanceRequestViewHolder.secondRowLayout);
                return;
            // Picking a search result copies its text into the account field, makes the field
            // focusable again, in touch mode too, moves focus there and closes the search dialog.
            case 2:
                ReportAdapter reportAdapter = (ReportAdapter) target;
                SearchInputHolder searchInputHolder = (SearchInputHolder) payload;
                BroadbandRechargeActivity broadbandRechargeActivity = (BroadbandRechargeActivity) reportAdapter.activity;
                broadbandRechargeActivity.accountInput.setText(searchInputHolder.valueText.getText().toString());
                broadbandRechargeActivity.accountInput.setFocusable(true);
                broadbandRechargeActivity.accountInput.setFocusableInTouchMode(true);
                broadbandRechargeActivity.accountInput.requestFocus();
                broadbandRechargeActivity.searchDialog.dismiss();
                return;
            case 3:
                ReportAdapter2 reportAdapter22 = (ReportAdapter2) target;
                BroadbandRechargeViewHolder broadbandRechargeViewHolder = (BroadbandRechargeViewHolder) payload;
                ((BroadbandRechargeActivity) reportAdapter22.activity).shareRechargeDetail(broadbandRechargeViewHolder.detailRow);
                return;
            case 4:
                ReportAdapter2 reportAdapter23 = (ReportAdapter2) target;
                DthRechargeItem dthRechargeItem = (DthRechargeItem) payload;
                ((DTHRechargeActivity) reportAdapter23.activity).shareRechargeDetail(dthRechargeItem.detailLayout);
                return;
            case 5:
                ActivityNavigator activityNavigator = (ActivityNavigator) target;
                Integer num = (Integer) payload;
                List<MenuItem3> list = activityNavigator.items;
                boolean isExit;
                try {
                    // The payload Integer is the item's position; a null position or one outside
                    // the list throws here and the click is dropped with nothing opened.
                    isExit = list.get(num).activityName.equals("Exit");
                } catch (Exception e) {
                    return;
                }
                // The item named Exit finishes the current screen, starts MainActivity and moves
                // the whole task to the background; context must be an Activity for these casts to
                // work.
                if (isExit) {
                    try {
                        ((Activity) activityNavigator.context).finish();
                        activityNavigator.context.startActivity(new Intent(activityNavigator.context, MainActivity.class));
                        ((Activity) activityNavigator.context).moveTaskToBack(true);
                        return;
                    } catch (Exception e2) {
                        return;
                    }
                }
                try {
                    // The class name is the host's package name plus the item's activity name. For
                    // example, com.dalbenor.newemsecpay plus Report gives com.dalbenor.newemsecpay.Report,
                    // so activity names must be simple class names in that package. The item title
                    // travels as the title extra.
                    Intent intent = new Intent(activityNavigator.context, Class.forName(activityNavigator.hostActivity.context.getPackageName() + "." + list.get(num.intValue()).activityName.toString()));
                    intent.putExtra("title", list.get(num.intValue()).title);
                    activityNavigator.context.startActivity(intent);
                    return;
                } catch (Exception e3) {
                    // Any failure to load or start the named class, such as a name with no
                    // matching class, falls back to OtherActivity; if that also fails the click
                    // does nothing.
                    try {
                        activityNavigator.context.startActivity(new Intent(activityNavigator.context, OtherActivity.class));
                        return;
                    } catch (Exception e4) {
                        return;
                    }
                }
            case 6:
                ReportAdapter2 reportAdapter24 = (ReportAdapter2) target;
                EmsPaymentItem emsPaymentItem = (EmsPaymentItem) payload;
                ((EMSPayActivity) reportAdapter24.activity).sharePaymentDetail(emsPaymentItem.detailLayout);
                return;
            case 7:
                ReportAdapter2 reportAdapter25 = (ReportAdapter2) target;
                ElectricityRechargeItem electricityRechargeItem = (ElectricityRechargeItem) payload;
                ((ElectricityRechargeActivity) reportAdapter25.activity).shareRechargeDetail(electricityRechargeItem.detailLayout);
                return;
            case 8:
                MainActivity mainActivity = (MainActivity) target;
                String str = (String) payload;
                MainActivity mainActivity2 = mainActivity.context;
                try {
                    // The typed PIN needs at least 4 characters; for example 123 gets an error on
                    // the field before the stored login is even read.
                    if (mainActivity.pinInput.getText().length() < 4) {
                        mainActivity.pinInput.setError("Invalid Pin");
                        return;
                    }
                    // Stored user name, password and PIN come from loginDb; if loading or any
                    // later step throws, the user is sent to LoginActivity instead.
                    LoginCredentials credentials = mainActivity.loginDb.loadItem();
                    String str2 = credentials.userName;
                    String str3 = credentials.password;
                    String str4 = credentials.pin;
                    // An exact string match with the stored PIN logs in with the stored user name
                    // and password, the payload string and the activity's loginMode; a mismatch
                    // only shows a short toast.
                    if (mainActivity.pinInput.getText().toString().equals(str4)) {
                        mainActivity.login(str2, str3, str, mainActivity.loginMode);
                        return;
                    } else {
                        Toast.makeText(mainActivity2, "Invalid Pin", 0).show();
                        return;
                    }
                } catch (Exception e5) {
                    mainActivity.startActivity(new Intent(mainActivity2, LoginActivity.class));
                    return;
                }
            case 9:
                ReportAdapter2 reportAdapter26 = (ReportAdapter2) target;
                MobileRechargeItem mobileRechargeItem = (MobileRechargeItem) payload;
                ((MobileRechargeActivity) reportAdapter26.activity).shareRechargeDetail(mobileRechargeItem.detailLayout);
                return;
            case 10:
                BeneficiaryAdapter beneficiaryAdapter = (BeneficiaryAdapter) target;
                Integer num2 = (Integer) payload;
                // The beneficiary at the clicked position supplies the id stored on the activity,
                // and the transfer is then submitted with the activity's saved mobile number,
                // amount, mode and account, the position itself and two empty strings.
                String id = ((InstantPayBeneficiaryReportItem) beneficiaryAdapter.beneficiaries.get(num2)).getId();
                MoneyTransferActivity moneyTransferActivity = beneficiaryAdapter.activity;
                moneyTransferActivity.beneficiaryId = id;
                moneyTransferActivity.submitTransfer(moneyTransferActivity.mobileNumber, moneyTransferActivity.amount, moneyTransferActivity.transferMode, num2, moneyTransferActivity.accountNumber, moneyTransferActivity.beneficiaryId, "", "", MoneyTransferActivity.serviceType);
                // The dialog is closed only after submitTransfer returns, so an exception there
                // leaves it open.
                moneyTransferActivity.beneficiaryDialog.dismiss();
                return;
            case 11:
                ReportAdapter2 reportAdapter27 = (ReportAdapter2) target;
                MoneyTransferViewHolder moneyTransferViewHolder = (MoneyTransferViewHolder) payload;
                ((MoneyTransferActivity) reportAdapter27.activity).shareRechargeDetail(moneyTransferViewHolder.cardview_Txn);
                return;
            case 12:
                ReportAdapter2 reportAdapter28 = (ReportAdapter2) target;
                PaymentItem paymentItem = (PaymentItem) payload;
                ((PaymentActivity) reportAdapter28.activity).sharePaymentDetail(paymentItem.detailLayout);
                return;
            case 13:
                ReportAdapter reportAdapter3 = (ReportAdapter) target;
                PaymentReportViewHolder paymentReportItem = (PaymentReportViewHolder) payload;
                ((PaymentReportActivity) reportAdapter3.activity).sharePaymentDetail(paymentReportItem.detailLayout);
                return;
            case 14:
                ReportAdapter2 reportAdapter29 = (ReportAdapter2) target;
                PaymentRequestViewHolder paymentRequestViewHolder = (PaymentRequestViewHolder) payload;
                ((PaymentRequestActivity) reportAdapter29.activity).sharePaymentRequestDetail(paymentRequestViewHolder.detailRow);
                return;
            case 15:
                ReportAdapter reportAdapter4 = (ReportAdapter) target;
                PaymentRequestStatusItem paymentRequestStatusItem = (PaymentRequestStatusItem) payload;
                ((PaymentRequestReportActivity) reportAdapter4.activity).sharePaymentRequestDetail(paymentRequestStatusItem.detailLayout);
                return;
            case 16:
                ReportAdapter2 reportAdapter210 = (ReportAdapter2) target;
                PostpaidRechargeViewHolder postpaidRechargeViewHolder = (PostpaidRechargeViewHolder) payload;
                ((PostpaidRechargeActivity) reportAdapter210.activity).shareRechargeDetail(postpaidRechargeViewHolder.relativeLayout2);
                return;
            case 17:
                ReportAdapter reportAdapter5 = (ReportAdapter) target;
                RechargeReportViewHolder rechargeReportItem = (RechargeReportViewHolder) payload;
                ((RechargeReportActivity) reportAdapter5.activity).shareRechargeDetail(rechargeReportItem.detailLayout);
                return;
            case 18:
                ReportAdapter2 reportAdapter211 = (ReportAdapter2) target;
                // Shares one sales order as plain text built from thirteen labelled fields, each
                // written as label, newline, value, newline; dates join two values with a space,
                // so values A and B give "Order Date:\nA B\n".
                Integer num3 = (Integer) payload;
                List<SalesOrderReportItem> itemList = (List) reportAdapter211.items;
                String str5 = "Order Date:\n" + itemList.get(num3).getODate() + " " + itemList.get(num3).getOTime() + "\n";
                String str6 = "Delivery Date:\n" + itemList.get(num3).getDDate() + " " + itemList.get(num3).getDTime() + "\n";
                String str7 = "Product Name:\n" + itemList.get(num3).getProductName() + "\n";
                String str8 = "Category:\n" + itemList.get(num3).getProductCategory() + "\n";
                String str9 = "Amount:\n" + itemList.get(num3).getAmount() + "\n";
                String str10 = "Qty:\n" + itemList.get(num3).getQty() + "\n";
                String str11 = "Total Amount:\n" + itemList.get(num3).getTotalAmount() + "\n";
                String str12 = "Mobile No.:\n" + itemList.get(num3).getMobileNumber() + "\n";
                String str13 = "Customer Name:\n" + itemList.get(num3).getCustomerName() + "\n";
                String str14 = "Address:\n" + itemList.get(num3).getAddress() + "\n";
                String str15 = "PinCode:\n" + itemList.get(num3).getPinCode() + "\n";
                String str16 = "Status:\n" + itemList.get(num3).getStatus() + "\n";
                String str17 = "Remarks:\n" + itemList.get(num3).getRemarks() + "\n";
                // ACTION_SEND with text/plain and a chooser titled Share To lets the user pick any
                // app that accepts text; the activity's context field starts the chooser.
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("text/plain");
                intent2.putExtra("android.intent.extra.SUBJECT", "Sales Order Details");
                intent2.putExtra("android.intent.extra.TEXT", str5 + str6 + str7 + str8 + str9 + str10 + str11 + str12 + str13 + str14 + str15 + str16 + str17);
                ((SalesOrderActivity) reportAdapter211.activity).context.startActivity(Intent.createChooser(intent2, "Share To"));
                return;
            case 19:
                ReportAdapter reportAdapter6 = (ReportAdapter) target;
                // Same text and share flow as action 18, but the list comes from a ReportAdapter
                // and the chooser is started from SalesOrderReportActivity's context.
                Integer num4 = (Integer) payload;
                List<SalesOrderReportItem> itemList2 = reportAdapter6.items;
                String str18 = "Order Date:\n" + itemList2.get(num4).getODate() + " " + itemList2.get(num4).getOTime() + "\n";
                String str19 = "Delivery Date:\n" + itemList2.get(num4).getDDate() + " " + itemList2.get(num4).getDTime() + "\n";
                String str20 = "Product Name:\n" + itemList2.get(num4).getProductName() + "\n";
                String str21 = "Category:\n" + itemList2.get(num4).getProductCategory() + "\n";
                String str22 = "Amount:\n" + itemList2.get(num4).getAmount() + "\n";
                String str23 = "Qty:\n" + itemList2.get(num4).getQty() + "\n";
                String str24 = "Total Amount:\n" + itemList2.get(num4).getTotalAmount() + "\n";
                String str25 = "Mobile No.:\n" + itemList2.get(num4).getMobileNumber() + "\n";
                String str26 = "Customer Name:\n" + itemList2.get(num4).getCustomerName() + "\n";
                String str27 = "Address:\n" + itemList2.get(num4).getAddress() + "\n";
                String str28 = "PinCode:\n" + itemList2.get(num4).getPinCode() + "\n";
                String str29 = "Status:\n" + itemList2.get(num4).getStatus() + "\n";
                String str30 = "Remarks:\n" + itemList2.get(num4).getRemarks() + "\n";
                Intent intent3 = new Intent("android.intent.action.SEND");
                intent3.setType("text/plain");
                intent3.putExtra("android.intent.extra.SUBJECT", "Sales Order Details");
                intent3.putExtra("android.intent.extra.TEXT", str18 + str19 + str20 + str21 + str22 + str23 + str24 + str25 + str26 + str27 + str28 + str29 + str30);
                ((SalesOrderReportActivity) reportAdapter6.activity).context.startActivity(Intent.createChooser(intent3, "Share To"));
                return;
            case 20:
                ReportAdapter2 reportAdapter212 = (ReportAdapter2) target;
                SharedResultItem sharedResultItem = (SharedResultItem) payload;
                // The adapter's activity field holds a ResultActivity used as a Fragment; the
                // row's text goes back as the result extra with RESULT_OK, which is -1.
                Intent intent4 = new Intent();
                intent4.putExtra("result", sharedResultItem.resultText.getText().toString());
                // the result goes to the activity hosting the fragment
                Fragment resultFragment = (ResultActivity) reportAdapter212.activity;
                // getActivity is called twice and needs the fragment still attached both times,
                // since it returns null otherwise and setResult or finish would throw.
                FragmentActivity host = resultFragment.getActivity();
                host.setResult(-1, intent4);
                FragmentActivity host2 = resultFragment.getActivity();
                host2.finish();
                return;
            // Actions 21 and default both return the chosen user's text as the result extra with
            // RESULT_OK and finish, to ToUserListActivity and UserListActivity respectively.
            case 21:
                ReportAdapter reportAdapter7 = (ReportAdapter) target;
                UserSearchItem userSearchItem = (UserSearchItem) payload;
                Intent intent5 = new Intent();
                intent5.putExtra("result", userSearchItem.userText.getText().toString());
                ((ToUserListActivity) reportAdapter7.activity).setResult(-1, intent5);
                ((ToUserListActivity) reportAdapter7.activity).finish();
                return;
            // Every action not matched above lands here, so a wrong action number with other types
            // ends in a ClassCastException on these casts.
            default:
                ReportAdapter reportAdapter8 = (ReportAdapter) target;
                UserSelectItem userSelectItem = (UserSelectItem) payload;
                Intent intent6 = new Intent();
                intent6.putExtra("result", userSelectItem.userText.getText().toString());
                ((UserListActivity) reportAdapter8.activity).setResult(-1, intent6);
                ((UserListActivity) reportAdapter8.activity).finish();
                return;
        }
    }
}

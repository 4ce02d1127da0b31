package com.dalbenor.newemsecpay;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * One row of the payment ledger as the server sends it (Gson names = JSON keys): the history rows
 * of EMS pay and payment (ReportAdapter2 view types 5 and 9) and of the payment report.
 */
public final class PaymentReportItem {
    private String ID;
    private String PDate;
    private String PTime;
    private String FUserID;
    private String TUserID;
    private String TransactionDetails;
    private String PaymentType;
    private boolean DMR;
    private boolean Status;
    private String Amount;
    private String DP;
    private String DA;
    private String TotalAmount;
    private String Reason;
    private String Remarks;

    public String getID() {
        return ID;
    }

    public String getPDate() {
        return PDate;
    }

    public String getPTime() {
        return PTime;
    }

    public String getFUserID() {
        return FUserID;
    }

    public String getTUserID() {
        return TUserID;
    }

    public String getTransactionDetails() {
        return TransactionDetails;
    }

    /** CREDIT or DEBIT. */
    public String getPaymentType() {
        return PaymentType;
    }

    public boolean isDMR() {
        return DMR;
    }

    /** Whether the payee has received the payment. */
    public boolean isStatus() {
        return Status;
    }

    public String getAmount() {
        return Amount;
    }

    public String getDP() {
        return DP;
    }

    public String getDA() {
        return DA;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public String getReason() {
        return Reason;
    }

    public String getRemarks() {
        return Remarks;
    }

    /** The rows of a reply's JSON array of payments. */
    public static List<PaymentReportItem> listOf(String jsonArray) {
        return new Gson().fromJson(jsonArray, TypeToken.getParameterized(List.class, PaymentReportItem.class).getType());
    }
}

/*
 * Maps one payment from the server's JSON: Gson fills the private fields by reflection, the
 * getters only read them, and listOf parses a whole array.
 */
package com.dalbenor.newemsecpay;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** A payment (PaymentList, Gson): history rows of EMS pay and payment, and the payment report. */
public final class PaymentReportItem {
    /**
     * Field names must match the JSON keys exactly, capitals included, such as PDate; a renamed
     * field stays null after parsing.
     */
    private String ID, PDate, PTime, FUserID, TUserID, TransactionDetails, PaymentType, Amount, DP, DA, TotalAmount, Reason, Remarks;
    /**
     * Keys missing from the JSON leave these false.
     */
    private boolean DMR, Status;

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

    public String getPaymentType() {
        return PaymentType;
    }

    public boolean isDMR() {
        return DMR;
    }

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

    /**
     * Takes the text of a JSON array, where "[]" gives an empty list, and builds the List element
     * type at run time for Gson.
     */
    public static List<PaymentReportItem> listOf(String jsonArray) {
        return new Gson().fromJson(jsonArray, TypeToken.getParameterized(List.class, PaymentReportItem.class).getType());
    }
}

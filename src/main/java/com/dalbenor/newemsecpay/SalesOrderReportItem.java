/*
 * Plain holder that Gson fills from each SalesOrderList entry; the sales-order rows read it back
 * through the getters.
 */
package com.dalbenor.newemsecpay;

/** A sales order (SalesOrderList, Gson). */
public class SalesOrderReportItem {
    /**
     * Gson matches these names to the JSON keys exactly, case included, so renaming a field stops
     * it being filled; every value is a String, amounts and quantity too, and a key missing from
     * the reply leaves its field null.
     */
    private String ID, UserID, ODate, OTime, DDate, DTime, ProductCategory, ProductName, Amount, Qty, TotalAmount,
            MobileNumber, CustomerName, Address, PinCode, Status, Remarks, ProductImageURL;

    public String getID() {
        return ID;
    }

    public String getUserID() {
        return UserID;
    }

    public String getODate() {
        return ODate;
    }

    public String getOTime() {
        return OTime;
    }

    public String getDDate() {
        return DDate;
    }

    public String getDTime() {
        return DTime;
    }

    public String getProductCategory() {
        return ProductCategory;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getAmount() {
        return Amount;
    }

    public String getQty() {
        return Qty;
    }

    /**
     * Taken as sent by the server, not computed from Amount and Qty.
     */
    public String getTotalAmount() {
        return TotalAmount;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getAddress() {
        return Address;
    }

    public String getPinCode() {
        return PinCode;
    }

    public String getStatus() {
        return Status;
    }

    public String getRemarks() {
        return Remarks;
    }

    public String getProductImageURL() {
        return ProductImageURL;
    }
}

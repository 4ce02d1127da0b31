/*
 * One operator setting for the user, as Gson fills it from the UserSettingsList reply by matching
 * field names to keys; the getters only read. DailyLimit and Discount stay text, so no number
 * parsing happens here. IsRecharge is false when the key is absent.
 */
package com.dalbenor.newemsecpay;

/** An operator's setting for the user (UserSettingsList, Gson). */
public final class UserSettingItem {
    private String OperatorName, OperatorImageURL, DailyLimit, DiscountType, Discount;
    private boolean IsRecharge;

    public String getOperatorName() {
        return OperatorName;
    }

    public String getOperatorImageURL() {
        return OperatorImageURL;
    }

    public String getDailyLimit() {
        return DailyLimit;
    }

    public String getDiscountType() {
        return DiscountType;
    }

    public String getDiscount() {
        return Discount;
    }

    public boolean isRecharge() {
        return IsRecharge;
    }
}

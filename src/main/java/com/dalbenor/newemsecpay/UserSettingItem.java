package com.dalbenor.newemsecpay;

/**
 * One operator's setting for the logged-in user, as the server's UserSettingsList gives it (Gson):
 * its daily limit, discount type and discount, and whether the user may recharge it.
 */
public final class UserSettingItem {
    public String OperatorName;
    public String OperatorImageURL;
    public String DailyLimit;
    public String DiscountType;
    public String Discount;
    public boolean IsRecharge;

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

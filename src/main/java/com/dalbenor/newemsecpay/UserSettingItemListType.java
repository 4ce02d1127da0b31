package com.dalbenor.newemsecpay;

import java.util.List;
import K2.TypeToken;

/**
 * This is a subclass so that List<UserSettingItem> stays readable at runtime despite erasure.
 */
class UserSettingItemListType extends TypeToken<List<UserSettingItem>> {
    public UserSettingItemListType() {}
}

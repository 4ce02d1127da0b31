/*
 * Captures List<UserSettingItem> so Gson can read the element type at runtime.
 */
package com.dalbenor.newemsecpay;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class UserSettingItemListType extends TypeToken<List<UserSettingItem>> {
    public UserSettingItemListType() {}
}

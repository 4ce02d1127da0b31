package com.dalbenor.newemsecpay;

import android.view.ViewGroup;

/** A row of the to-user list; tapping it returns the user's number (ActionClickListener2 action 21). */
public final class UserSearchItem extends UserSelectItem {
    UserSearchItem(ReportAdapter adapter, ViewGroup parent) {
        super(adapter, parent, 21);
    }

    public static UserSearchItem create(ReportAdapter adapter, ViewGroup parent) {
        return new UserSearchItem(adapter, parent);
    }
}

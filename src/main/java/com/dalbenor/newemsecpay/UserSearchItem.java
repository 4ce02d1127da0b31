package com.dalbenor.newemsecpay;

import android.view.ViewGroup;

/** A to-user list row; a tap returns the user's number (ActionClickListener2 action 21). */
public final class UserSearchItem extends UserSelectItem {
    UserSearchItem(ReportAdapter adapter, ViewGroup parent) {
        super(adapter, parent, 21);
    }
}

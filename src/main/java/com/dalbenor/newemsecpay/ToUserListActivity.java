package com.dalbenor.newemsecpay;

/**
 * Picks a user the caller may send to (server: api/ToUserList), searchable; the tapped user's
 * mobile number goes back to the caller as extra "result" with RESULT_OK.
 */
public class ToUserListActivity extends UserListActivity {
    public ToUserListActivity() {
        super(ReportAdapter.TO_USER_LIST, "api/ToUserList", 7);
    }
}

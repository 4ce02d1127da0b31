package com.dalbenor.newemsecpay;

/** Picks a user to send to (api/ToUserList); the number goes back as extra "result". */
public class ToUserListActivity extends UserListActivity {
}

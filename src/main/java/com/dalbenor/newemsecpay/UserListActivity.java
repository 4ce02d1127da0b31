package com.dalbenor.newemsecpay;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import util.ViewUtils;

/** Picks one of the user's users (api/UserList); the number goes back as extra "result". */
public class UserListActivity extends BaseActivity {
    public ReportAdapter adapter;
    public final List users = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_list);
        loadSession();
        boolean to = this instanceof ToUserListActivity;
        progressBar = findViewById(R.id.ul_progress);
        adapter = new ReportAdapter(this, users, to ? ReportAdapter.TO_USER_LIST : ReportAdapter.USER_LIST);
        // not paged; SearchQueryListener kind 7 is the to-user list, any kind above 8 the user list
        reportList(adapter, R.id.ul_list, R.id.ul_search, () -> { }, to ? 7 : 9);
        setLoading(true);
        ListReplyCallback callback = new ListReplyCallback(this, "UserList", new TypeToken<List<UserListItem>>() { }.getType(), rows -> {
            users.addAll(rows);
            adapter.notifyDataSetChanged();
        });
        send(new FormPostRequest(url(to ? "api/ToUserList" : "api/UserList"), ViewUtils.session(this), callback, callback));
    }
}

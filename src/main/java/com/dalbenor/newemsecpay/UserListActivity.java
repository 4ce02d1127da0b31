package com.dalbenor.newemsecpay;

import android.os.Bundle;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one of the users the caller added (server: api/UserList), searchable; the tapped user's
 * mobile number goes back to the caller as extra "result" with RESULT_OK.
 */
public class UserListActivity extends BaseActivity {
    public ReportAdapter adapter;
    public final List users = new ArrayList();
    /** The list's ReportAdapter row type, its endpoint and its SearchQueryListener kind. */
    final int rowType;
    final String endpoint;
    final int searchKind;

    public UserListActivity() {
        // any search kind outside 0..8 is the user list's
        this(ReportAdapter.USER_LIST, "api/UserList", 9);
    }

    UserListActivity(int rowType, String endpoint, int searchKind) {
        this.rowType = rowType;
        this.endpoint = endpoint;
        this.searchKind = searchKind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_list);
        loadSession();
        progressBar = findViewById(R.id.ul_progress);
        adapter = new ReportAdapter(this, users, rowType);
        RecyclerView list = findViewById(R.id.ul_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        SearchView search = findViewById(R.id.ul_search);
        search.setOnQueryTextListener(new SearchQueryListener(this, search, searchKind));
        setLoading(true);
        ListReplyCallback callback = new ListReplyCallback(this, "UserList",
                new TypeToken<List<UserListItem>>() { }.getType(), this::showUsers);
        send(new SessionRequest(url(endpoint), callback, credentials.userName, credentials.password, androidId));
    }

    void showUsers(List rows) {
        users.addAll(rows);
        adapter.notifyDataSetChanged();
    }
}

/*
 * Lists the user's settings per operator. onCreate loads the stored login, binds a ReportAdapter2
 * over settings, shows loading and posts the login to api/UserSettings. The ListReplyCallback gets
 * the key UserSettingsList and the UserSettingItem list type. It adds the rows it receives to
 * settings and refreshes the adapter.
 */
package com.dalbenor.newemsecpay;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import util.ViewUtils;

/** The user's settings per operator (api/UserSettings). */
public class UserSettingsActivity extends BaseActivity {
    public Context context;
    // caption and value styles: colour, size (sp), typeface style
    public String headerFont = "#616161", valueFont = "#212121";
    public int headerColor = 12, headerSize = Typeface.NORMAL, valueColor = 15, valueSize = Typeface.BOLD;
    public final List settings = new ArrayList();
    public ReportAdapter2 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_settings);
        context = this;
        loadSession();
        progressBar = findViewById(R.id.ust_progress);
        // ReportAdapter2 shows user-setting rows for any view type above 12
        adapter = new ReportAdapter2(this, this, settings, 13);
        bindList(findViewById(R.id.ust_list), adapter);
        // Loading shows before the post, so the progress bar covers the wait for the reply.
        setLoading(true);
        ListReplyCallback callback = new ListReplyCallback(this, "UserSettingsList", new UserSettingItemListType().getType(), rows -> {
            // Rows are appended, not replaced; the list is filled once per onCreate.
            settings.addAll(rows);
            adapter.notifyDataSetChanged();
        });
        send(new FormPostRequest(url("api/UserSettings"), ViewUtils.session(this), callback, callback));
    }
}

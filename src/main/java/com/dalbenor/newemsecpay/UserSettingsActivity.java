package com.dalbenor.newemsecpay;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's settings per operator (server: api/UserSettings): daily limit, discount type and
 * discount, with a green tick where the user may recharge that operator and a grey cross where not.
 */
public class UserSettingsActivity extends BaseActivity {
    /** ReportAdapter2 shows user-setting rows for any view type outside 0..12. */
    static final int SETTING_ROWS = 13;
    public Context context;
    /** Caption and value styles: text colour, size (sp), typeface style. */
    public String headerFont = "#616161";
    public int headerColor = 12, headerSize = Typeface.NORMAL;
    public String valueFont = "#212121";
    public int valueColor = 15, valueSize = Typeface.BOLD;
    public final List settings = new ArrayList();
    public ReportAdapter2 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_settings);
        context = this;
        loadSession();
        progressBar = findViewById(R.id.ust_progress);
        adapter = new ReportAdapter2(this, this, settings, SETTING_ROWS);
        RecyclerView list = findViewById(R.id.ust_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        setLoading(true);
        ListReplyCallback callback = new ListReplyCallback(this, "UserSettingsList",
                new UserSettingItemListType().getType(), this::showSettings);
        send(new SessionRequest(url("api/UserSettings"), callback, credentials.userName, credentials.password, androidId));
    }

    void showSettings(List rows) {
        settings.addAll(rows);
        adapter.notifyDataSetChanged();
    }
}

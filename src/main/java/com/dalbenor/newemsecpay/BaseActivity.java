/*
 * Base screen that holds the row and badge colour pairs, the stored login and device id, and one
 * progress bar. It also builds server URLs, sends Volley requests and shows the status dialog.
 * Subclasses call loadSession before they read credentials or androidId. request, ex004,
 * statusReply, statusError and toastError give ready-made reply and error handlers. The handlers
 * that setLoading(true) starts with also hide the progress bar again. statusFormType decides what
 * the status dialog's OK button does.
 */
package com.dalbenor.newemsecpay;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

/** What every screen shares: row colours, stored login, progress bar, status dialog. */
public class BaseActivity extends AppCompatActivity {
    /**
     * Hex colour pairs, background then text, for status, badge, credit, debit and order-state
     * labels; failureColor and successColor also colour the status dialog title.
     */
    public String successColor = "#2E7D32", successTextColor = "#FFFFFF";
    public String failureColor = "#C62828", failureTextColor = "#FFFFFF";
    public String suspenseColor = "#F9A825", suspenseTextColor = "#000000";
    public String refundColor = "#6A1B9A", refundTextColor = "#FFFFFF";
    public String otherStatusColor = "#CFD8DC", otherStatusTextColor = "#000000";
    public String dmrBadgeColor = "#0D47A1", dmrBadgeTextColor = "#FFFFFF";
    public String mainBadgeColor = "#FF6F00", mainBadgeTextColor = "#FFFFFF";
    public String normalBadgeColor = "#455A64", normalBadgeTextColor = "#FFFFFF";
    public String creditColor = "#2E7D32", creditTextColor = "#FFFFFF";
    public String debitColor = "#C62828", debitTextColor = "#FFFFFF";
    public String deliveredColor = "#2E7D32", deliveredTextColor = "#FFFFFF";
    public String cancelledColor = "#C62828", cancelledTextColor = "#FFFFFF";
    public String shippedColor = "#1565C0", shippedTextColor = "#FFFFFF";

    public LoginCredentials credentials;
    public String androidId;
    public ProgressBar progressBar;
    /** The ClearFormClickListener form of the status dialog; -1: it only closes. */
    public int statusFormType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A "title" extra in the launching Intent replaces the screen title; without it the title
        // is left unchanged.
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
    }

    public final void loadSession() {
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            // Any exception while loading leaves credentials null, so code that reads credentials
            // after a failed load gets null.
            credentials = new EntityViewModel(getApplication()).loadItem();
        } catch (Exception e) {
            credentials = null;
        }
    }

    public final String url(String endpoint) {
        // The endpoint is added straight after the resource string with no separator, so endpoints
        // are passed without a leading slash, for example "api/AddUser".
        return getResources().getString(2131820605) + endpoint;
    }

    public final void send(Request<?> request) {
        // Each call creates a new Volley request queue and adds the request to it.
        Volley.newRequestQueue(this).add(request);
    }

    public static HashMap<String, String> put(HashMap<String, String> params, String... pairs) {
        // Arguments are read two at a time, key then value. put(m, "a", "1", "b", "2") adds a=1
        // and b=2. A repeated key keeps the later value, and an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < pairs.length; i += 2) {
            params.put(pairs[i], pairs[i + 1]);
        }
        return params;
    }

    public final RecyclerView bindList(View view, RecyclerView.Adapter<?> adapter) {
        // The view must be a RecyclerView, or the cast throws ClassCastException.
        RecyclerView list = (RecyclerView) view;
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        return list;
    }

    /** A report list with paging at its end, searched by SearchQueryListener searchKind. */
    final void reportList(RecyclerView.Adapter<?> adapter, int listId, int searchId, Runnable nextPage, int searchKind) {
        bindList(findViewById(listId), adapter).addOnScrollListener(new PageEndListener(nextPage));
        SearchView search = findViewById(searchId);
        search.setOnQueryTextListener(new SearchQueryListener(this, search, searchKind));
    }

    /** Adds a report page to rows; false when it is empty (no further page). */
    final boolean addPage(List rows, List page, TextView message, RecyclerView.Adapter<?> adapter) {
        rows.addAll(page);
        // The no-records text is shown only when rows is empty overall, so an empty later page
        // keeps the rows already listed.
        message.setText(rows.isEmpty() ? getString(R.string.h7b_no_records) : "");
        adapter.notifyDataSetChanged();
        return !page.isEmpty();
    }

    public static String date(int year, int month, int day) {
        // month + 1 turns a zero-based month into 1 to 12; day and month are padded to two digits
        // and the year to four, with the day first.
        return String.format(Locale.US, "%02d/%02d/%04d", day, month + 1, year);
    }

    public void setLoading(boolean loading) {
        // Screens without a progress bar leave it null, and this then does nothing.
        if (progressBar != null) {
            progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    public void showStatusDialog(String title, String message, boolean isError) {
        // With a form type of 0 or more, OK gets a ClearFormClickListener with the error flag;
        // otherwise OK only closes the dialog.
        statusDialog(title, message, isError, dialog -> statusFormType >= 0
                ? new ClearFormClickListener(this, isError, dialog, statusFormType) : v -> dialog.dismiss());
    }

    /** The status dialog layout; ok gives its OK button's listener. */
    final void statusDialog(String title, String message, boolean isError, Function<AlertDialog, View.OnClickListener> ok) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_status, null);
        TextView titleView = view.findViewById(R.id.status_title);
        titleView.setText(title);
        // Only the title is coloured, red-toned for errors and green-toned otherwise, from
        // failureColor and successColor.
        titleView.setTextColor(Color.parseColor(isError ? failureColor : successColor));
        ((TextView) view.findViewById(R.id.status_message)).setText(message);
        // The dialog can't be cancelled, and it is created before ok is applied so that the
        // listener can refer to it.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();
        view.findViewById(R.id.status_ok).setOnClickListener(ok.apply(dialog));
        dialog.show();
    }

    public interface Reply {
        void read(JSONObject reply) throws Exception;
    }

    /** Posts params to endpoint; reply reads the answer ("Error Occurred EX003" when it can't). */
    public final void request(String endpoint, HashMap<String, String> params, Reply reply, Response.ErrorListener error) {
        // The reply path hides the progress bar; the caller's error listener must hide it on
        // failure.
        setLoading(true);
        send(new FormPostRequest(url(endpoint), params, body -> {
            setLoading(false);
            try {
                // Any exception, whether from parsing the body or thrown by reply.read, ends in
                // the EX003 dialog.
                reply.read(new JSONObject(body));
            } catch (Exception e) {
                showStatusDialog("ERROR", "Error Occurred EX003", true);
            }
        }, error));
    }

    /** A request error in the status dialog ("Error Occurred EX004"). */
    public final Response.ErrorListener ex004() {
        return error -> {
            setLoading(false);
            showStatusDialog("ERROR", "Error Occurred EX004", true);
        };
    }

    /** A form reply: its Status and StatusDescription in the status dialog. */
    public final Response.Listener<String> statusReply() {
        return response -> {
            setLoading(false);
            try {
                JSONObject json = new JSONObject(response);
                String status = json.getString("Status");
                // A status other than exactly SUCCESS is shown as an error.
                showStatusDialog(status, json.getString("StatusDescription"), !status.equals("SUCCESS"));
            } catch (Exception e) {
                // The exception's own message follows "Error Occurred" and may be "null".
                showStatusDialog("ERROR", "Error Occurred " + e.getMessage(), true);
            }
        };
    }

    public final Response.ErrorListener statusError() {
        return error -> {
            setLoading(false);
            showStatusDialog("ERROR", "Error Occurred " + error.getMessage(), true);
        };
    }

    /** A request error as a long toast of its message. */
    public final Response.ErrorListener toastError() {
        return error -> {
            setLoading(false);
            // String.valueOf turns a null message into the text "null", so makeText never receives
            // null.
            Toast.makeText(this, String.valueOf(error.getMessage()), Toast.LENGTH_LONG).show();
        };
    }
}

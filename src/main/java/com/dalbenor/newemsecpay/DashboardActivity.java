/*
 * Shows the home screen from stored data first, then refreshes the balances. onCreate fills in the
 * name and the balances kept on the MyCloudValues application object and loads the first gallery
 * image into the header. It also builds a three-column menu grid from the local menu table and
 * posts the session to api/Balance. onBalanceReply writes the new balances back to the application
 * object and shows them. The options menu repeats the grid entries and sends a choice through the
 * same ActionClickListener2 path.
 */
package com.dalbenor.newemsecpay;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.json.JSONObject;

import java.util.List;

import app.callback.ResponseHandler;
import util.ViewUtils;

/** The home screen: wallet balances, gallery banner and menu. */
public class DashboardActivity extends BaseActivity {
    public Context context;
    public ActivityNavigator navigator;
    public TextView balanceText;
    public TextView dmrBalanceText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        context = this;
        loadSession();
        progressBar = findViewById(R.id.dash_progress);
        balanceText = findViewById(R.id.dash_balance);
        dmrBalanceText = findViewById(R.id.dash_dmr_balance);
        ((TextView) findViewById(R.id.dash_name)).setText(credentials.name);
        MyCloudValues app = (MyCloudValues) getApplication();
        // Shows the last known balances at once, before the network reply arrives.
        showBalances(app.balance, app.dmrBalance);

        List<ApiRequest> gallery = new DataViewModel(getApplication()).all();
        // Only the first gallery entry is used; an empty gallery leaves the header as laid out.
        if (!gallery.isEmpty()) {
            RelativeLayout header = findViewById(R.id.dash_header);
            Glide.with(this).load(gallery.get(0).imageUrl).into(new DrawableSinkTarget(this, 6, header));
        }

        navigator = new ActivityNavigator(this, LocalTable.menu(this).all());
        RecyclerView menu = findViewById(R.id.dash_menu);
        menu.setLayoutManager(new GridLayoutManager(this, 3));
        menu.setAdapter(navigator);

        setLoading(true);
        // Errors go to ResponseHandler kind 5 with the progress bar; successful replies go to
        // onBalanceReply.
        send(new FormPostRequest(url("api/Balance"), ViewUtils.session(this), this::onBalanceReply, new ResponseHandler(this, 5, progressBar)));
    }

    private void onBalanceReply(String response) {
        // Loading is cleared first, so the success, failure and exception paths all hide the
        // progress bar.
        setLoading(false);
        try {
            JSONObject json = new JSONObject(response);
            // The match is exact and case-sensitive; any other status shows the server's
            // StatusDescription instead.
            if (json.getString("Status").equals("SUCCESS")) {
                MyCloudValues app = (MyCloudValues) getApplication();
                app.balance = json.getString("Balance");
                app.dmrBalance = json.getString("DMRBalance");
                showBalances(app.balance, app.dmrBalance);
            } else {
                Toast.makeText(context, json.getString("StatusDescription"), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(context, "Error " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private void showBalances(String balance, String dmrBalance) {
        balanceText.setText(getString(R.string.dash_balance, balance));
        dmrBalanceText.setText(getString(R.string.dash_dmr_balance, dmrBalance));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int i = 0; i < navigator.items.size(); i++) {
            MenuItem3 entry = navigator.items.get(i);
            // Each item's id and order are its index in navigator.items, so the selected id maps
            // back to the same entry.
            MenuItem item = menu.add(Menu.NONE, i, i, entry.title);
            Glide.with(this).load(entry.imageUrl).into(new MenuIconTarget(item, 0));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reuses the grid's click handler with kind 5 and a null view, passing the item id as the
        // entry index.
        new ActionClickListener2(navigator, 5, item.getItemId()).onClick(null);
        return true;
    }
}

/*
 * Checks the dashboard reached by a PIN login: menu entries open screens by their Name and pass
 * their Title, balances come from the StubServer, and ImageURL values are loaded into the menu
 * icon and the header. Server tables are edited before login, or before a second DashboardActivity
 * is built, because the screen reads them when it starts. Profile submission is also covered,
 * where e-mail validation happens locally before any server update.
 */
package com.dalbenor.newemsecpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends TestSupport {

    @Test
    public void entryOpensItsScreenWithTitleUnknownNameOpensOtherAndExitLeaves() throws Exception {
        // A menu row whose Name matches no screen is added before login so that the dashboard
        // lists it; opening it falls back to OtherActivity.
        server.state.table("MenuList").add(new JSONObject().put("ID", 24).put("Name", "WalletActivity").put("Title", "Wallet").put("ImageURL", ""));
        DashboardActivity dashboard = login(server, USER);
        ProfileActivity profile = open(dashboard, "ProfileActivity");
        assertEquals("Profile", profile.getIntent().getStringExtra("title"));
        assertTrue(open(dashboard, "WalletActivity") instanceof OtherActivity);
        // The Exit entry returns to MainActivity and finishes the dashboard.
        assertTrue(open(dashboard, "Exit") instanceof MainActivity);
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void showsServerBalancesAndLoadsMenuIconAndHeaderImage() throws Exception {
        // An android.resource URI points both ImageURL fields at a drawable inside the app, so
        // loading can succeed locally.
        String image = "android.resource://com.dalbenor.newemsecpay/" + R.drawable.dash_tile_placeholder;
        server.state.table("MenuList").get(0).put("ImageURL", image);
        server.state.table("ImageGalleryList").get(0).put("ImageURL", image);
        login(server, USER);
        // The balance changes after login, so only a freshly built DashboardActivity that asks the
        // server again can show 4500.00.
        user(USER).put("Balance", "4500.00");
        DashboardActivity again = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        TextView balance = again.findViewById(R.id.dash_balance);
        waitFor(() -> balance.getText().toString().contains("4500.00"));
        assertEquals(View.GONE, again.progressBar.getVisibility());
        // The header starts with dash_header_bg; a different ConstantState shows that the gallery
        // image has replaced it.
        Drawable.ConstantState plainHeader = again.getDrawable(R.drawable.dash_header_bg).getConstantState();
        View header = again.findViewById(R.id.dash_header);
        waitFor(() -> header.getBackground().getConstantState() != plainHeader);
        // onCreateOptionsMenu is called by hand on a MenuBuilder so the items can be read; the
        // icon arrives later, once its image has loaded.
        MenuBuilder menu = new MenuBuilder(again);
        again.onCreateOptionsMenu(menu);
        assertEquals("Mobile Recharge", menu.getItem(0).getTitle().toString());
        waitFor(() -> menu.getItem(0).getIcon() != null);
    }

    @Test
    public void balanceRequestErrorToastsAndHidesProgress() {
        login(server, USER);
        server.stop();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The stopped server makes the balance request fail with a ConnectException whose text
        // reaches the toast, and the progress bar must still end hidden.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("ConnectException"));
        assertEquals(View.GONE, dashboard.progressBar.getVisibility());
    }

    @Test
    public void profileSubmitSavesAndItsDialogClosesProfile() throws Exception {
        ProfileActivity profile = open("ProfileActivity");
        profile.nameInput.setText("Asha General Stores");
        profile.findViewById(R.id.profile_submit).performClick();
        assertEquals("EMailID Required", profile.emailInput.getError().toString());
        profile.emailInput.setText("asha@");
        profile.findViewById(R.id.profile_submit).performClick();
        assertEquals("EMailID Not Valid", profile.emailInput.getError().toString());
        assertEquals(View.GONE, profile.progressBar.getVisibility());
        assertEquals("asha@example.com", user(USER).getString("Email"));
        profile.emailInput.setText("new@example.com");
        profile.findViewById(R.id.profile_submit).performClick();
        waitFor(() -> latest() != null);
        ok();
        assertTrue(profile.isFinishing());
        assertEquals("new@example.com", user(USER).getString("Email"));
    }
}

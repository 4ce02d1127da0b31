/*
 * Routes callbacks from Volley requests and background tasks to screens, caches and event stores,
 * using the final field kind to choose a branch and casting target and payload to the types that
 * branch expects. onResponse parses a login reply, rebuilds local tables from it and opens the
 * next screen. onErrorResponse resets loading state on recharge, dashboard and transfer screens.
 * onResult launches an Intent, release drops a cache entry, and flushEvents deletes or records
 * events. The three fields are set once and never change, so one instance serves one callback
 * role, and a mismatch between kind and the object types shows up as a ClassCastException only
 * when the callback runs.
 */
package app.callback;

import service.ActivityLauncher;
import service.ResultCache;

import storage.EventDao;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import sync.Callback;

import com.bumptech.glide.Glide;
import com.dalbenor.newemsecpay.ApiRequest;
import com.dalbenor.newemsecpay.CircleItem;
import com.dalbenor.newemsecpay.DTHRechargeActivity;
import com.dalbenor.newemsecpay.DashboardActivity;
import com.dalbenor.newemsecpay.LoginActivity;
import com.dalbenor.newemsecpay.LoginCredentials;
import com.dalbenor.newemsecpay.MainActivity;
import com.dalbenor.newemsecpay.MenuItem2;
import com.dalbenor.newemsecpay.MenuItem3;
import com.dalbenor.newemsecpay.MobileRechargeActivity;
import com.dalbenor.newemsecpay.MoneyTransferActivity;
import com.dalbenor.newemsecpay.MyCloudValues;
import com.dalbenor.newemsecpay.PaymentActivity;
import com.dalbenor.newemsecpay.PaymentRequestUser;
import com.dalbenor.newemsecpay.PaymentUserList;
import com.dalbenor.newemsecpay.Product;
import com.dalbenor.newemsecpay.RegionItem;
import com.dalbenor.newemsecpay.UpdateClickListener;

import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.VolleyError;

import events.ErrorCode;

import tasks.Response;

public final class ResponseHandler implements Callback, tasks.ResponseListener, tasks.ErrorListener, com.android.volley.Response.Listener<String>, com.android.volley.Response.ErrorListener {
    // Selects which of the callbacks below this instance serves.
    public final int kind;
    /**
     * Callback-specific data (a password, Intent, cache token, dialog, progress bar, id list or
     * count map), cast by each handler to the type its branch expects.
     */
    public final Object payload;
    /**
     * Object the callback acts on, such as an activity, launcher, cache or repository; each branch
     * casts it, so its runtime type must match the kind chosen.
     */
    public final Object target;

    /**
     * Stores the three values as given; nothing is checked here, so a wrong pairing of kind with
     * target and payload types fails later at the cast inside the callback.
     */
    public ResponseHandler(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Ignores kind and the response: the target must be an ActivityLauncher and the payload an
     * Intent, which is handed to launch.
     */
    @Override
    public final void onResult(Response response) {
        ActivityLauncher launcher = (ActivityLauncher) this.target;
        Intent intent = (Intent) this.payload;

        int mode = ActivityLauncher.mode;
        launcher.launch(intent);
    }

    /**
     * Ignores kind; payload is the cache key to remove and the response is returned unchanged so
     * the caller can pass it on.
     */
    @Override
    public final Object release(Response response) {
        ResultCache cache = (ResultCache) this.target;
        String token = (String) this.payload;

        // Holds the cache's monitor during removal, so it is serialized with any other code that
        // locks the same cache instance.
        synchronized (cache) {
            cache.entries.remove(token);
        }
        return response;
    }

    /**
     * Volley success path: kind 6 treats the string as a login reply for MainActivity with the
     * password as payload, and every other kind defers to PaymentActivity.handleResponse with the
     * payload as a string.
     */
    @Override
    public final void onResponse(String response) {
        int kind = this.kind;
        Object target = this.target;
        Object payload = this.payload;
        switch (kind) {
            case 6:
                MainActivity mainActivity = (MainActivity) target;
                String password = (String) payload;
                MainActivity context = mainActivity.context;
                try {
                    // Any JSON parse error or missing top-level key, including StatusType, which
                    // is read but not used, jumps to the outer catch and shows "Login Error".
                    JSONObject json = new JSONObject(response);
                    String status = json.getString("Status");
                    String statusDesc = json.getString("StatusDescription");
                    json.getString("StatusType");
                    // Both Status and StatusDescription must be "SUCCESS" to proceed; a SUCCESS
                    // status with any other description shows nothing and only reaches the loading
                    // reset below.
                    if (status.equals("SUCCESS")) {
                        if (statusDesc.equals("SUCCESS")) {
                            String name = json.getString("Name");
                            String userId = json.getString("UserID");
                            String userName = json.getString("UserName");
                            String mPin = json.getString("MPin");
                            String userType = json.getString("UserType");
                            String balance = json.getString("Balance");
                            String dmrBalance = json.getString("DMRBalance");
                            // The balances are copied onto the application object so other screens
                            // can read them without querying the database.
                            MyCloudValues app = (MyCloudValues) mainActivity.getApplication();
                            app.balance = balance;
                            app.dmrBalance = dmrBalance;
                            String notification = json.getString("Notification");
                            // The password comes from the payload, not the reply, so the stored
                            // credentials hold what the user typed.
                            LoginCredentials loginCredentials = new LoginCredentials(userId, userName, password, mPin, name, userType, balance, dmrBalance, notification);
                            // Old credentials are cleared before saving, and a failure to delete
                            // is ignored so that the save below is still attempted.
                            try {
                                mainActivity.loginDb.deleteAll();
                            } catch (Exception e) {
                            }
                            try {
                                mainActivity.loginDb.saveItem(loginCredentials);
                                JSONArray operatorsArray = json.getJSONArray("OperatorsList");
                                // Each list replaces its table only when the server sends at least
                                // one row. For example, an empty OperatorsList keeps the operators
                                // already stored, while a list of three clears the table and
                                // writes three rows.
                                if (operatorsArray.length() > 0) {
                                    mainActivity.operatorDb.deleteAll();
                                }
                                for (int i = 0; i < operatorsArray.length(); i++) {
                                    JSONObject operatorsObj = operatorsArray.getJSONObject(i);
                                    int opId = operatorsObj.getInt("ID");
                                    String opName = operatorsObj.getString("Name");
                                    String opOperatorType = operatorsObj.getString("OperatorType");
                                    String opRechargeType = operatorsObj.getString("RechargeType");
                                    boolean opRCType = operatorsObj.getBoolean("RCType");
                                    String opImageURL = operatorsObj.getString("ImageURL");
                                    String opInputSetup = operatorsObj.getString("InputSetup");
                                    MenuItem2 menuItem2 = new MenuItem2(opId, opName, opOperatorType, opRechargeType, opRCType, opImageURL, opInputSetup);
                                    // Operators go through updateItem, while the other lists go
                                    // through insert, after their tables have been cleared.
                                    mainActivity.operatorDb.updateItem(menuItem2);
                                    // Warms Glide's cache for each operator image so the icons can
                                    // appear without a network fetch when the next screen draws
                                    // them.
                                    Glide.with(context).load(opImageURL).preload();
                                }
                                JSONArray circlesArray = json.getJSONArray("CirclesList");
                                if (circlesArray.length() > 0) {
                                    mainActivity.circleDb.clear();
                                }
                                for (int i = 0; i < circlesArray.length(); i++) {
                                    JSONObject circlesObj = circlesArray.getJSONObject(i);
                                    int circleId = circlesObj.getInt("ID");
                                    String circleName = circlesObj.getString("Name");
                                    CircleItem circleItem = new CircleItem(circleName, circleId);
                                    mainActivity.circleDb.insert(circleItem);
                                }
                                JSONArray paymentUserArray = json.getJSONArray("PaymentUserList");
                                if (paymentUserArray.length() > 0) {
                                    mainActivity.paymentUserDb.clear();
                                }
                                for (int i = 0; i < paymentUserArray.length(); i++) {
                                    JSONObject paymentUserObj = paymentUserArray.getJSONObject(i);
                                    int pUserId = paymentUserObj.getInt("ID");
                                    String pUserName = paymentUserObj.getString("Name");
                                    String pUserUserId = paymentUserObj.getString("UserID");
                                    String pUserUserName = paymentUserObj.getString("UserName");
                                    String pUserUserType = paymentUserObj.getString("UserType");
                                    PaymentUserList paymentUserList = new PaymentUserList(pUserId, pUserName, pUserUserId, pUserUserName, pUserUserType);
                                    mainActivity.paymentUserDb.insert(paymentUserList);
                                }
                                JSONArray paymentRequestUserArray = json.getJSONArray("PaymentRequestUserList");
                                if (paymentRequestUserArray.length() > 0) {
                                    mainActivity.paymentRequestUserDb.clear();
                                }
                                for (int i = 0; i < paymentRequestUserArray.length(); i++) {
                                    JSONObject paymentRequestUserObj = paymentRequestUserArray.getJSONObject(i);
                                    int prUserId = paymentRequestUserObj.getInt("ID");
                                    String prUserName = paymentRequestUserObj.getString("Name");
                                    String prUserUserId = paymentRequestUserObj.getString("UserID");
                                    String prUserUserName = paymentRequestUserObj.getString("UserName");
                                    String prUserUserType = paymentRequestUserObj.getString("UserType");
                                    PaymentRequestUser paymentRequestUser = new PaymentRequestUser(prUserId, prUserName, prUserUserId, prUserUserName, prUserUserType);
                                    mainActivity.paymentRequestUserDb.insert(paymentRequestUser);
                                }
                                JSONArray imagesGalleryArray = json.getJSONArray("ImageGalleryList");
                                if (imagesGalleryArray.length() > 0) {
                                    // The gallery table is reset with refresh rather than clear
                                    // before the new items are added.
                                    mainActivity.galleryDb.refresh();
                                }
                                for (int i = 0; i < imagesGalleryArray.length(); i++) {
                                    JSONObject imagesGalleryObj = imagesGalleryArray.getJSONObject(i);
                                    int ggID = imagesGalleryObj.getInt("ID");
                                    String ggName = imagesGalleryObj.getString("Name");
                                    String ggDescription = imagesGalleryObj.getString("Description");
                                    String ggImageURL = imagesGalleryObj.getString("ImageURL");
                                    String ggAction = imagesGalleryObj.getString("Action");
                                    String ggTarget = imagesGalleryObj.getString("Target");
                                    ApiRequest gGallery = new ApiRequest(ggID, ggName, ggDescription, ggImageURL, ggAction, ggTarget);
                                    mainActivity.galleryDb.addItem(gGallery);
                                    Glide.with(context).load(ggImageURL).preload();
                                }
                                JSONArray menuArray = json.getJSONArray("MenuList");
                                if (menuArray.length() > 0) {
                                    mainActivity.menuDb.clear();
                                }
                                for (int i = 0; i < menuArray.length(); i++) {
                                    JSONObject menuObj = menuArray.getJSONObject(i);
                                    int menuID = menuObj.getInt("ID");
                                    String menuName = menuObj.getString("Name");
                                    String menuTitle = menuObj.getString("Title");
                                    String menuImageURL = menuObj.getString("ImageURL");
                                    MenuItem3 menu = new MenuItem3(menuID, menuName, menuTitle, menuImageURL);
                                    mainActivity.menuDb.insert(menu);
                                    Glide.with(context).load(menuImageURL).preload();
                                }
                                JSONArray regionsArray = json.getJSONArray("RegionsList");
                                if (regionsArray.length() > 0) {
                                    mainActivity.regionDb.clear();
                                }
                                for (int i = 0; i < regionsArray.length(); i++) {
                                    JSONObject regionsObj = regionsArray.getJSONObject(i);
                                    int rID = regionsObj.getInt("ID");
                                    String rName = regionsObj.getString("Name");
                                    String rCode = regionsObj.getString("Code");
                                    String rZones = regionsObj.getString("Zones");
                                    RegionItem regionItem = new RegionItem(rID, rName, rCode, rZones);
                                    mainActivity.regionDb.insert(regionItem);
                                }
                                JSONArray productsArray = json.getJSONArray("ProductsList");
                                if (productsArray.length() > 0) {
                                    mainActivity.productDb.clear();
                                }
                                for (int i = 0; i < productsArray.length(); i++) {
                                    JSONObject productsObj = productsArray.getJSONObject(i);
                                    int pID = productsObj.getInt("ID");
                                    String pName = productsObj.getString("Name");
                                    String pCategory = productsObj.getString("Category");
                                    String pPrice = productsObj.getString("Price");
                                    String pImageURL = productsObj.getString("ImageURL");
                                    Product product = new Product(pID, pName, pCategory, pPrice, pImageURL);
                                    mainActivity.productDb.insert(product);
                                }
                                // Runs only after every list is stored. Clearing the input,
                                // setting loggedIn and starting DashboardActivity are the success
                                // signals; an exception anywhere above skips them and shows "Login
                                // Error".
                                mainActivity.inputField.setText("");
                                mainActivity.loggedIn = true;
                                mainActivity.startActivity(new Intent(context, DashboardActivity.class));
                            } catch (Exception e) {
                                Toast.makeText(context, "Login Error", Toast.LENGTH_LONG).show();
                            }
                        }
                    } else if (status.equals("VERSIONUPDATE")) {
                        // The dialog cannot be dismissed by back or an outside tap, so the user
                        // must press OK, which is handled by UpdateClickListener with the activity
                        // and the value 1.
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("New Update");
                        builder.setMessage(statusDesc);
                        builder.setCancelable(false);
                        builder.setPositiveButton("OK", new UpdateClickListener(mainActivity, 1));
                        builder.create().show();
                    } else if (status.equals("LOGINOTP")) {
                        // A login OTP status wipes the saved credentials, ignoring failures, and
                        // then opens LoginActivity, so the stored session is not reused.
                        try {
                            mainActivity.loginDb.deleteAll();
                        } catch (Exception e) {
                        }
                        mainActivity.startActivity(new Intent(context, LoginActivity.class));
                    } else {
                        Toast.makeText(context, statusDesc, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(context, "Login Error", Toast.LENGTH_LONG).show();
                }
                // The loading indicator is turned off on every path that leaves loggedIn false,
                // including error toasts and the update dialog. After a successful login it is
                // left as is while the dashboard starts.
                if (!mainActivity.loggedIn) {
                    mainActivity.setLoading(false);
                    return;
                }
                return;
            default:
                PaymentActivity.handleResponse((PaymentActivity) target, (String) payload, response);
                return;
        }
    }

    /**
     * Kind 0 deletes stored events by id. Every other kind records per-key drop counts. Both
     * return null.
     */
    @Override
    public final Object flushEvents() {
        Object payload = this.payload;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // The target must be a Repository whose eventStore is an EventDao; the payload is
                // an iterable of event ids.
                EventDao eventDao = (EventDao) ((Repository) target).eventStore;
                Iterable iterable = (Iterable) payload;
                // Throws NullPointerException here if the store is null, before any SQL is built.
                eventDao.getClass();
                // The DELETE is built and run only for a non-empty id list, because an empty IN
                // list would make the SQL invalid. For ids 3 and 7 the clause is built from both
                // by EventDao.toInClause.
                if (iterable.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + EventDao.toInClause(iterable);
                    eventDao.getDatabase().compileStatement(sql).execute();
                }
                return null;
            default:
                // The payload maps a string key to an Integer count. Any other value type fails at
                // the cast inside the loop.
                Repository repository = (Repository) target;
                Map map = (Map) payload;
                repository.getClass();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // Each count is widened from int to long for the record. For example, an entry
                    // mapped to 5 becomes one record with count 5L.
                    long intValue = ((Integer) entry.getValue()).intValue();
                    // Every entry is recorded with the same reason, ErrorCode.INVALID_PAYLOD,
                    // whatever the key.
                    ErrorCode reason = ErrorCode.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    EventDao droppedEventDao = (EventDao) repository.droppedEventStore;
                    droppedEventDao.getClass();
                    // Writes one dropped-event record per map entry through droppedEventStore, so
                    // an empty map writes nothing.
                    droppedEventDao.recordDropped(new EventRecord(key, reason, intValue));
                }
                return null;
        }
    }

    /**
     * Volley failure path. Kinds 4 and 7 show "Error Occurred EX004" on the recharge screen, kind
     * 5 shows the error message on the dashboard, and other kinds only stop loading on the money
     * transfer screen.
     */
    @Override
    public final void onErrorResponse(VolleyError requestError) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 4:
                DTHRechargeActivity dthRechargeActivity = (DTHRechargeActivity) target;
                Dialog progressDialog = (AlertDialog) payload;
                int dthState = DTHRechargeActivity.state;
                // The message is shown before loading is turned off and before the progress dialog
                // is dismissed.
                dthRechargeActivity.showMessage("ERROR", "Error Occurred EX004", true);
                dthRechargeActivity.setLoading(false);
                // A null dialog is allowed and simply skips the dismiss step.
                if (progressDialog == null) {
                    return;
                } else {
                    try {
                        // An exception from dismiss, for example when the dialog's window is
                        // already gone, is swallowed so the error path always ends quietly.
                        progressDialog.dismiss();
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
            case 5:
                DashboardActivity dashboardActivity = (DashboardActivity) target;
                // Here the payload is a ProgressBar rather than a dialog, and it is hidden once
                // the toast is queued.
                View progressBar = (ProgressBar) payload;
                // The toast text is the error's own message, so its wording depends entirely on
                // what Volley reports.
                Toast.makeText(dashboardActivity.context, requestError.getMessage(), Toast.LENGTH_LONG).show();
                // 8 is View.GONE, which hides the bar and also frees the space it took in the
                // layout.
                progressBar.setVisibility(8);
                return;
            case 7:
                MobileRechargeActivity mobileRechargeActivity = (MobileRechargeActivity) target;
                Dialog progressDialog2 = (AlertDialog) payload;
                int mobileState = MobileRechargeActivity.state;
                // Same steps as kind 4, but for the mobile recharge screen: error message, loading
                // off, then an optional dialog dismiss.
                mobileRechargeActivity.showMessage("ERROR", "Error Occurred EX004", true);
                mobileRechargeActivity.setLoading(false);
                if (progressDialog2 == null) {
                    return;
                } else {
                    try {
                        progressDialog2.dismiss();
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
            default:
                // The money transfer branch shows no message; it only turns loading off and then
                // dismisses the payload dialog if one was given.
                MoneyTransferActivity moneyTransferActivity = (MoneyTransferActivity) target;
                Dialog progressDialog3 = (AlertDialog) payload;
                String tag = MoneyTransferActivity.TAG;
                moneyTransferActivity.setLoading(false);
                if (progressDialog3 == null) {
                    return;
                } else {
                    try {
                        // As in the other branches, failures while dismissing are caught and
                        // ignored so the callback returns normally.
                        progressDialog3.dismiss();
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
        }
    }
}

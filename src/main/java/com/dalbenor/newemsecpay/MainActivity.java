/*
 * The launcher: logs in with the stored PIN. onCreate opens the login row, the operator, gallery
 * and product view models and five local tables. The login button is ActionClickListener2 kind 8
 * with this device's id. login posts to api/Login, and ResponseHandler kind 6 receives the reply,
 * fills the tables and clears the PIN field.
 */
package com.dalbenor.newemsecpay;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import app.callback.ResponseHandler;

/** The launcher: log in with the stored PIN; the reply (ResponseHandler kind 6) fills the local tables. */
public class MainActivity extends BaseActivity {
    public MainActivity context;
    public EditText pinInput;
    /** The PIN field again: the login reply clears it. */
    public EditText inputField;
    /** The request type of the main login (requesttype). */
    public String loginMode = "MPIN";
    public String fcmToken = "";
    public boolean loggedIn;

    public EntityViewModel loginDb;
    public MenuListViewModel operatorDb;
    public DataViewModel galleryDb;
    public ProductViewModel productDb;
    public LocalTable<CircleItem> circleDb;
    public LocalTable<PaymentUserList> paymentUserDb;
    public LocalTable<PaymentRequestUser> paymentRequestUserDb;
    public LocalTable<MenuItem3> menuDb;
    public LocalTable<RegionItem> regionDb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        loadSession();
        progressBar = findViewById(R.id.main_progress);
        pinInput = findViewById(R.id.main_pin);
        // The same EditText as pinInput, not a second field.
        inputField = pinInput;
        loginDb = new EntityViewModel(getApplication());
        operatorDb = new MenuListViewModel(getApplication());
        galleryDb = new DataViewModel(getApplication());
        productDb = new ProductViewModel(getApplication());
        // The application context keeps the tables from holding this activity.
        circleDb = LocalTable.circles(getApplication());
        paymentUserDb = LocalTable.paymentUsers(getApplication());
        paymentRequestUserDb = LocalTable.paymentRequestUsers(getApplication());
        menuDb = LocalTable.menu(getApplication());
        regionDb = LocalTable.regions(getApplication());
        findViewById(R.id.main_login).setOnClickListener(new ActionClickListener2(this, 8, androidId));
        MyCloudValues.pushToken(this).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // Updated only on success; otherwise fcmToken stays empty.
                fcmToken = task.getResult();
            }
        });
    }

    public void login(String userName, String password, String androidId, String requestType) {
        setLoading(true);
        // The password goes to ResponseHandler with the request. On a network error the error
        // message is toasted and loading cleared.
        send(new FormRequest(this, url("api/Login"), new ResponseHandler(this, 6, password), error -> {
            Toast.makeText(context, error.getMessage(), Toast.LENGTH_LONG).show();
            setLoading(false);
        }, userName, password, androidId, requestType, 3));
    }
}

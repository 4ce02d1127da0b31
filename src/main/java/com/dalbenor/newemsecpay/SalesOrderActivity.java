/*
 * Screen for placing a sales order and seeing recent orders. Categories come from the local
 * product database; picking one reloads the product spinner and the products list whose indexes
 * match it. placeOrder validates the form, posts it to api/SalesOrder and, on a successful reply,
 * refreshes the order list from api/SalesOrderReport into the list the ReportAdapter2 holds.
 */
package com.dalbenor.newemsecpay;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util.ViewUtils;

/** Places a sales order (a product picked by category) and lists recent orders (ReportAdapter2 view type 12); form 12. */
public class SalesOrderActivity extends BaseActivity {
    public Context context;
    /** The share image of every order row. */
    public Object actionImage;
    /** Quantity, customer mobile, customer name, address, pin code, delivery date, delivery time; landmark, remarks. */
    public EditText requiredInput1, requiredInput2, requiredInput3, requiredInput4, requiredInput5, requiredInput6,
            requiredInput7, optionalInput1, optionalInput2;
    public Spinner categorySpinner, productSpinner;
    public ProductViewModel productDb;
    public ArrayList<String> categories = new ArrayList<>();
    /**
     * Must stay the list the product spinner was built from, since placeOrder maps the spinner
     * position straight into it; only showProducts changes both together.
     */
    public List<Product> products = new ArrayList<>();
    /**
     * Final because the adapter keeps this reference; replies refill it in place.
     */
    public final List<SalesOrderReportItem> orders = new ArrayList<>();
    public ReportAdapter2 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_order);
        loadSession();
        context = this;
        statusFormType = 12;
        // Stores a drawable resource id, boxed into the Object field.
        actionImage = R.drawable.so_share_icon;
        categorySpinner = findViewById(R.id.so_category_spinner);
        productSpinner = findViewById(R.id.so_product_spinner);
        requiredInput1 = findViewById(R.id.so_qty_input);
        requiredInput2 = findViewById(R.id.so_mobile_input);
        requiredInput3 = findViewById(R.id.so_customer_input);
        requiredInput4 = findViewById(R.id.so_address_input);
        requiredInput5 = findViewById(R.id.so_pincode_input);
        requiredInput6 = findViewById(R.id.so_ddate_input);
        requiredInput7 = findViewById(R.id.so_dtime_input);
        optionalInput1 = findViewById(R.id.so_landmark_input);
        optionalInput2 = findViewById(R.id.so_remarks_input);
        progressBar = findViewById(R.id.so_progress);

        productDb = new ProductViewModel(getApplication());
        // Read once here; categories added to the database later do not appear until the screen is
        // created again.
        categories.addAll(productDb.categories());
        categorySpinner.setAdapter(new StyledArrayAdapter(this, R.layout.spinner_row, categories, "#1565C0", 16, Typeface.BOLD));
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showProducts(categories.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Fills products for the first category straight away, so the product spinner is not empty
        // before any selection callback; with no categories the product spinner gets no adapter
        // and placeOrder reports that no product is selected.
        if (!categories.isEmpty()) {
            showProducts(categories.get(0));
        }
        findViewById(R.id.so_submit).setOnClickListener(v -> placeOrder());

        adapter = new ReportAdapter2(this, this, orders, 12);
        bindList(findViewById(R.id.so_orders), adapter);
        // The order list loads without the progress bar, since loadOrders never calls setLoading.
        loadOrders();
    }

    public void showProducts(String category) {
        // Each category change replaces products and the spinner adapter together, keeping
        // position i of the spinner on products.get(i).
        products = productDb.findByCategory(category);
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> prices = new ArrayList<>();
        for (Product product : products) {
            names.add(product.name);
            // Prices are shown with a rupee sign, e.g. a price of 250 becomes ₹250.
            prices.add("₹" + product.price);
        }
        productSpinner.setAdapter(new TwoColumnArrayAdapter(this, names, prices, "#212121", 16, Typeface.NORMAL, "#2E7D32", 16, Typeface.BOLD));
    }

    public void placeOrder() {
        EditText[] required = {requiredInput1, requiredInput2, requiredInput3, requiredInput4, requiredInput5,
                requiredInput6, requiredInput7};
        // Stops at the first empty required field, so only that one is marked, in the order
        // quantity, mobile, name, address, pin code, date, time.
        for (EditText input : required) {
            if (ViewUtils.textOf(input).isEmpty()) {
                input.setError("Required");
                return;
            }
        }
        // Only the length is tested here: ten characters pass, while 98765 has five and is
        // refused.
        if (ViewUtils.textOf(requiredInput2).length() != 10) {
            requiredInput2.setError("Invalid Mobile Number");
            return;
        }
        int selected = productSpinner.getSelectedItemPosition();
        // getSelectedItemPosition gives -1 when the spinner has nothing selected or no adapter,
        // which this range check turns into a dialog.
        if (selected < 0 || selected >= products.size()) {
            showStatusDialog("Failed", "Select a product", true);
            return;
        }
        HashMap<String, String> params = put(ViewUtils.session(this), "productid", String.valueOf(products.get(selected).id),
                "qty", ViewUtils.textOf(requiredInput1), "mobilenumber", ViewUtils.textOf(requiredInput2), "customername", ViewUtils.textOf(requiredInput3),
                "address", ViewUtils.textOf(requiredInput4), "landmark", ViewUtils.textOf(optionalInput1), "pincode", ViewUtils.textOf(requiredInput5),
                "ddate", ViewUtils.textOf(requiredInput6), "dtime", ViewUtils.textOf(requiredInput7), "remarks", ViewUtils.textOf(optionalInput2));
        // Loading starts only after every check passes.
        setLoading(true);
        send(new FormPostRequest(url("api/SalesOrder"), params, this::onOrderReply, this::onRequestError));
    }

    public void onOrderReply(String response) {
        setLoading(false);
        try {
            JSONObject json = new JSONObject(response);
            boolean success = json.getString("Status").equals("SUCCESS");
            showStatusDialog(success ? "Success" : "Failed", json.getString("StatusDescription"), !success);
            if (success) {
                // Only a successful order reloads the list, so the new order appears.
                loadOrders();
            }
        } catch (Exception e) {
            showStatusDialog("Failed", "Error Occurred EX003", true);
        }
    }

    public void loadOrders() {
        // Sends blank dates, user and last record id with report type SHORT, and shows no progress
        // bar.
        HashMap<String, String> params = put(ViewUtils.session(this), "fromdate", "", "todate", "", "userid", "", "reporttype", "SHORT", "lastrecordid", "");
        send(new FormPostRequest(url("api/SalesOrderReport"), params, this::onOrdersReply, this::onRequestError));
    }

    public void onOrdersReply(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getString("Status").equals("SUCCESS")) {
                List<SalesOrderReportItem> page = new Gson().fromJson(json.getJSONArray("SalesOrderList").toString(), new SalesOrderReportTypeToken().getType());
                // A non-SUCCESS status also leaves the shown orders untouched.
                orders.clear();
                orders.addAll(page);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // an unreadable list leaves the shown orders
        }
    }

    /**
     * Shared by the order post and the order-list load, so a failed list load also stops loading
     * and shows the EX004 dialog.
     */
    public void onRequestError(VolleyError error) {
        setLoading(false);
        showStatusDialog("Failed", "Error Occurred EX004", true);
    }
}

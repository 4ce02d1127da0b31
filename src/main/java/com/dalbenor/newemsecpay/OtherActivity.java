package com.dalbenor.newemsecpay;

import android.os.Bundle;

/** A menu entry's screen that this app does not have. */
public class OtherActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other);
    }
}

package f;

import android.view.View;

import com.dalbenor.newemsecpay.PaymentRequestActivity;
import com.dalbenor.newemsecpay.ReportAdapter2;

/** A payment-request row's (hidden) submit button: reloads the requests. */
public final class b_2 implements View.OnClickListener {
    public final ReportAdapter2 adapter;

    public b_2(int kind, ReportAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ((PaymentRequestActivity) adapter.activity).loadRequests();
    }
}

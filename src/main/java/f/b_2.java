package f;

import android.view.View;

import com.dalbenor.newemsecpay.PaymentRequestActivity;
import com.dalbenor.newemsecpay.ReportAdapter2;

/**
 * The submit button of a payment-request row (ReportAdapter2 view type 10, always hidden): reads
 * the requests' statuses again from the server.
 */
public final class b_2 implements View.OnClickListener {
    public final int kind;
    public final ReportAdapter2 adapter;

    public b_2(int kind, ReportAdapter2 adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ((PaymentRequestActivity) adapter.activity).loadRequests();
    }
}

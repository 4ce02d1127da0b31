package l;

import android.view.View;

import com.dalbenor.newemsecpay.AddBalanceRequestActivity;
import com.dalbenor.newemsecpay.PaymentRequestReportItem;
import com.dalbenor.newemsecpay.ReportAdapter2;

import java.util.List;

/** A pending UPI balance-request row's submit button: checks its order again. */
public final class c_2 implements View.OnClickListener {
    public final ReportAdapter2 adapter;
    public final Integer position;

    public c_2(ReportAdapter2 adapter, int kind, Integer position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AddBalanceRequestActivity activity = (AddBalanceRequestActivity) adapter.activity;
        PaymentRequestReportItem item = (PaymentRequestReportItem) ((List) adapter.items).get(position);
        activity.checkStatus(activity.username, activity.password, activity.androidId, activity.userId,
                item.getReferenceNumber(), null);
    }
}

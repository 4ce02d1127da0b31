package l;

import android.view.View;

import com.dalbenor.newemsecpay.AddBalanceRequestActivity;
import com.dalbenor.newemsecpay.PaymentRequestReportItem;
import com.dalbenor.newemsecpay.ReportAdapter2;

import java.util.List;

/**
 * The submit button of a pending UPI balance-request row (ReportAdapter2 view type 2): checks that
 * request's order again through its AddBalanceRequestActivity.
 */
public final class c_2 implements View.OnClickListener {
    public final int kind;
    public final ReportAdapter2 adapter;
    public final Integer position;

    public c_2(ReportAdapter2 adapter, int kind, Integer position) {
        this.kind = kind;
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

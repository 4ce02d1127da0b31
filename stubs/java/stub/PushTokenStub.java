package stub;

import com.dalbenor.newemsecpay.PushTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for the push service (Firebase Messaging): one registration token per app install. */
public final class PushTokenStub implements PushTokenSource {
    private static final AtomicInteger COUNTER = new AtomicInteger();
    private final String token = "push-token-" + COUNTER.incrementAndGet();

    @Override
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}

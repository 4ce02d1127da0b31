package stub;

import com.dalbenor.newemsecpay.PushTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the push service (Firebase Messaging), which can't be had here: hands out a new
 * registration token per app install through a play-services-tasks Task, the way getToken() does.
 */
public final class PushTokenStub implements PushTokenSource {
    private static final AtomicInteger COUNTER = new AtomicInteger();
    private final String token = "push-token-" + COUNTER.incrementAndGet();

    @Override
    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        source.setResult(token);
        return source.getTask();
    }
}

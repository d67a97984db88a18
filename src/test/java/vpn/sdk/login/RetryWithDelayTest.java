/*
 * Feeds a source that fails on every subscription through RetryWithDelay with a limit of 3 and a 1
 * ms delay. It then counts how often the source ran and checks which error ended the stream.
 */
package vpn.sdk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.settings.factory.ApiErrorException;
import com.cyvano.vpn.http.api.model.auth.ResponseError;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rx.Observable;

/** The login retry policy: a failed attempt is retried after a delay up to the limit, an API error never. */
@RunWith(RobolectricTestRunner.class)
public class RetryWithDelayTest {

    private static Throwable run(Throwable error, AtomicInteger attempts) {
        Throwable[] seen = new Throwable[1];
        // defer runs the lambda again on each resubscription, so `attempts` counts every try, the
        // first one included.
        Observable.defer(() -> {
            attempts.incrementAndGet();
            return Observable.error(error);
        }).retryWhen(new RetryWithDelay(3, 1, TimeUnit.MILLISECONDS))
                .toBlocking().subscribe(value -> { }, e -> seen[0] = e);
        return seen[0];
    }

    @Test
    public void retriesUpToItsLimitThenFails() {
        AtomicInteger attempts = new AtomicInteger();
        IOException error = new IOException("down");
        assertSame(error, run(error, attempts));
        // With a limit of 3, an IOException gives three tries in all, and the same exception
        // instance, not a wrapper, reaches the subscriber.
        assertEquals(3, attempts.get());
    }

    @Test
    public void neverRetriesAnApiError() {
        AtomicInteger attempts = new AtomicInteger();
        ApiErrorException error = new ApiErrorException(new ResponseError(1, "Invalid credentials"));
        assertSame(error, run(error, attempts));
        // An ApiErrorException ends the stream after the single first try.
        assertEquals(1, attempts.get());
    }
}

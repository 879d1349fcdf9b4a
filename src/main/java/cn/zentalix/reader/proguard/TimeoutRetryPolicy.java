/*
 * A Volley retry policy with a backoff multiplier of 1.0, so the timeout does not grow between
 * retries.
 */
package cn.zentalix.reader.proguard;

import com.android.volley.DefaultRetryPolicy;

public class TimeoutRetryPolicy extends DefaultRetryPolicy {
    public TimeoutRetryPolicy() {
        // Default: 10000 ms timeout and no retries, so a request is attempted once.
        super(10000, 0, 1.0F);
    }

    public TimeoutRetryPolicy(int timeout, int maxNumRetries) {
        super(timeout, maxNumRetries, 1.0F);
    }
}

/*
 * Reports how many seconds the connection monitor has been in its connected state, using fields
 * kept between collect calls. The first collect that sees the connected state stamps the start
 * time and returns 0. Later connected calls return elapsed whole seconds, and any other state
 * resets the start.
 */
package app.device;

import core.DataKey;

import java.util.concurrent.TimeUnit;

public class RdpConnectionDurationInfo extends AbstractSignal<Integer> {

    private final ConnectionMonitor connectionMonitor;
    private long connectedSince;
    private boolean connected;


    RdpConnectionDurationInfo(final ConnectionMonitor connectionMonitor) {
        super(DataKey.RdpConnectionDuration);
        this.connectionMonitor = connectionMonitor;
    }

    @SuppressWarnings("boxing")
    private Long elapsedSeconds(long started) {
        long elapsed = System.currentTimeMillis() - started;
        return TimeUnit.MILLISECONDS.toSeconds(elapsed);
    }

    @Override @SuppressWarnings("boxing")
    protected Integer collect() {
        // Example: connected at the first call returns 0; a call 90.7 s later returns 90, as
        // toSeconds truncates.
        if (connectionMonitor.getState().equals(ConnectionMonitor.connectedState())) {
            if (connected) {
                return elapsedSeconds(connectedSince).intValue();
            }
            connected = true;
            connectedSince = System.currentTimeMillis();
        }
        else {
            connected = false;
            connectedSince = 0;
        }
        return 0;
    }
}

/*
 * Reports its states to the listener on the main thread after fixed delays and passes no traffic;
 * both byte counters always return 0.
 */
package app.openconnect;

import android.os.Handler;
import android.os.Looper;

// Stands in for the OpenConnect VPN engine and its server, which can't run here: no network
// traffic; it only reports its states on the main thread after a short delay.
public class VpnTunnel {
    public enum State { CONNECTING, CONNECTED, DISCONNECTED, ERROR }

    public interface Listener { void onStateChanged(State state, String error); }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Listener listener;

    public void connect(String host, String username, String password, Listener listener) {
        this.listener = listener;
        handler.removeCallbacksAndMessages(null);
        if (isEmpty(host) || isEmpty(username) || isEmpty(password)) {
            report(State.ERROR, "Missing server address or credentials", 500);
            return;
        }
        report(State.CONNECTING, null, 100);
        report(State.CONNECTED, null, 1500);
    }

    public void disconnect() {
        handler.removeCallbacksAndMessages(null);
        if (listener != null) report(State.DISCONNECTED, null, 100);
    }

    public long getReceivedBytes() { return 0; }

    public long getSentBytes() { return 0; }

    private void report(State state, String error, long delayMs) {
        Listener l = listener;
        handler.postDelayed(() -> l.onStateChanged(state, error), delayMs);
    }

    private static boolean isEmpty(String s) { return s == null || s.trim().isEmpty(); }
}

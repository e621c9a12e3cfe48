package app.device;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Watches for a remote-desktop session: an established TCP connection on a local port that
 * remote-desktop servers listen on (RDP 3389, VNC 5900-5902), read from the kernel's tables.
 */
public class ConnectionMonitor {
    public enum State { CONNECTED, DISCONNECTED }

    private static final String[] TABLES = {"/proc/net/tcp", "/proc/net/tcp6"};
    private static final int[] PORTS = {3389, 5900, 5901, 5902};
    private static final String ESTABLISHED = "01";

    public static State connectedState() {
        return State.CONNECTED;
    }

    public State getState() {
        for (String table : TABLES) {
            try (BufferedReader reader = new BufferedReader(new FileReader(table))) {
                String line = reader.readLine(); // header
                while ((line = reader.readLine()) != null) {
                    final String[] fields = line.trim().split("\\s+");
                    if (fields.length > 3 && ESTABLISHED.equals(fields[3])
                        && isRemoteDesktopPort(fields[1])) {
                        return State.CONNECTED;
                    }
                }
            } catch (IOException | RuntimeException e) {
                // table not readable: nothing seen there
            }
        }
        return State.DISCONNECTED;
    }

    private static boolean isRemoteDesktopPort(String localAddress) {
        final int port = Integer.parseInt(localAddress.substring(localAddress.indexOf(':') + 1), 16);
        for (int p : PORTS) {
            if (p == port) {
                return true;
            }
        }
        return false;
    }
}

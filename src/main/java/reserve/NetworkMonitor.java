package reserve;

/** Holds the reserved-app provider that the host app sets (none by default). */
public class NetworkMonitor {
    public static volatile ReservedAppProvider reservedAppProvider;

    public static ReservedAppProvider getReservedAppProvider() {
        return reservedAppProvider;
    }
}

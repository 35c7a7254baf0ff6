package reserve;

import org.json.JSONArray;

/** Gives the apps that the host has reserved for promotion; the ad request sends them as "reserved_app". */
public interface ReservedAppProvider {
    JSONArray values();
}

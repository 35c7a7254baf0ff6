package san.domain;

/** Where a portal ad record came from: its package, portal, click url and extra JSON (AdRecordStore.getErrorMessage). */
public class PortalDomain {
    public String name;
    public String portal;
    public String url;
    public String extra;
}

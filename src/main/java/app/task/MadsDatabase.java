package app.task;

/** A portal's ad config for {@link PortalAdTask}: the record it updates or creates and the values it writes. */
public class MadsDatabase {
    public String recordKey;
    public String adId;
    public String paramV;
    public String paramZ;
    public String extraA;
    public String extraB;
    public boolean azEnabled;
    public int actionType;
    public String portalKey;
    public String extraJson;
}

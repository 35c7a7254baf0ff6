package data.ad;

/**
 * The ads database (tables ad_table and ad_show_table) as DbTask uses it: the dao through which an ad
 * unit's last show time is stamped.
 */
public class MadsDatabase {
    public final AdDao adDao;

    public MadsDatabase(AdDao adDao) {
        this.adDao = adDao;
    }
}

package ad.stats;

/** The Mads stats sink: MadsStats keeps a default one, and a listener one that the host app may set. */
public class MadsDatabase {
}

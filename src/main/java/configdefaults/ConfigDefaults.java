package configdefaults;

/** The defaults of the cloud config kept beside its cache (CacheLoadTask sets them up; the readers pass their own defaults). */
public class ConfigDefaults {
}

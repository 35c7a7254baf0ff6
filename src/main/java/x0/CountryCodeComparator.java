package x0;

import com.tallefen.country.CountryCodeItem;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders country codes by their display name in the current locale.
 */
public final class CountryCodeComparator implements Comparator<CountryCodeItem> {
    public static final CountryCodeComparator INSTANCE = new CountryCodeComparator();

    private final Collator collator = Collator.getInstance();

    @Override
    public int compare(CountryCodeItem a, CountryCodeItem b) {
        return collator.compare(a.mDisplayCountry, b.mDisplayCountry);
    }
}

package com.tallefen.country;

import java.io.Serializable;

/**
 * One row of the country-code picker: region, its display name and dialing code; mViewType 1 is the
 * search row and 2 the current-location header.
 */
public class CountryCodeItem implements Serializable {
    public int id;
    public String mCode;
    public String mCountry;
    public String mDisplayCountry;
    public int mViewType;
}

/*
 * A Serializable class with no fields, so an instance carries no data.
 */
package com.tallefen.net;

import java.io.Serializable;

public class EmptyData implements Serializable {
}

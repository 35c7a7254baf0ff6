package y8;

import java.io.Serializable;

/**
 * Base of the server data models (banner items).
 */
public class BaseModel implements Serializable {
}

package task;

import java.io.Serializable;

/**
 * Base of the reward task models (the continuous sign-in day task).
 */
public class BaseTask implements Serializable {
}

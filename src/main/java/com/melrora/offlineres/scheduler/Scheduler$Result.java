/*
 * Outcome of a scheduling request: success, an existing task, or bad parameters.
 */
package com.melrora.offlineres.scheduler;

public enum Scheduler$Result {
    TASK_ALREADY_EXIST, PARAMS_ERROR, SUCCESS
}

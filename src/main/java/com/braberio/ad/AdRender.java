/*
 * Placeholder class with no members.
 */
package com.braberio.ad;

public class AdRender {
}

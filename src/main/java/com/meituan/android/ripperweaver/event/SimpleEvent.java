/*
 * Declares a concrete Event subclass that adds nothing, so it can be instantiated directly.
 */
package com.meituan.android.ripperweaver.event;

public class SimpleEvent extends Event {
}

/*
 * Holds two untyped values that cannot be reassigned. TagList uses it to pair an Integer tag with
 * a ByteHolder entry.
 */
package com.fm.openinstall.tlv;

public final class Pair {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}

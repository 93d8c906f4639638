package com.fm.openinstall.tlv;

/**
 * Untyped pair. TagList stores an Integer tag as first and a ByteHolder as second.
 */
public final class Pair2 {
    public final Object first;
    public final Object second;

    public Pair2(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }
}

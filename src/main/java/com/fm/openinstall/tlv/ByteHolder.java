/*
 * Wraps a byte array by reference so it can sit as the second value of a Pair.
 */
package com.fm.openinstall.tlv;

final class ByteHolder {
    byte[] data;

    public ByteHolder(byte[] data) {
        this.data = data;
    }
}

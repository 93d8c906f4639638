package com.fm.openinstall.tlv;

/**
 * A block of bytes read from the APK; Packet falls back to it when there is no signing block.
 */
public class RawData implements Cloneable {
    public byte[] bytes;

    public RawData() {
    }

    public RawData(byte[] bytes) {
        this.bytes = bytes;
    }

    public RawData copy() {
        // Clones the array so the copy shares no bytes; null stays null.
        return new RawData(bytes == null ? null : bytes.clone());
    }
}

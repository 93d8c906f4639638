/*
 * Holds a message either as a tag list or as raw fallback bytes. toBytes returns the tag list's
 * payload entry whenever a tag list is set, which is null if that entry is absent. Otherwise it
 * returns the fallback's bytes. clone copies both parts through their copy methods.
 */
package com.fm.openinstall.tlv;

public final class Packet implements Cloneable {
    private RawData fallback;
    private long sequence;
    private TagList tags;

    public Packet() {
    }

    public Packet(RawData fallback) {
        this.fallback = fallback;
    }

    public Packet(long sequence, TagList tags, RawData fallback) {
        this(fallback);
        this.tags = tags;
        this.sequence = sequence;
    }

    public final byte[] toBytes() {
        boolean isTLV;
        if (tags != null) {
            isTLV = true;
        } else {
            isTLV = false;
        }
        if (isTLV) {
            return tags.getPayload();
        }
        return fallback.bytes;
    }

    @Override
    public final Object clone() {
        return new Packet(this.sequence, this.tags.copy(), this.fallback.copy());
    }
}

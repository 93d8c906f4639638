/*
 * Keeps an ordered list of tagged entries. Each entry is a little-endian header of an eight-byte
 * length and a four-byte tag, followed by the data. put replaces an entry with the same tag in
 * place or appends a new one, so each tag appears at most once. getPayload strips the header from
 * one particular entry.
 */
package com.fm.openinstall.tlv;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class TagList implements Cloneable {
    private List entries = new ArrayList();

    public TagList() {
    }

    public final void put(int tag, byte[] data) {
        // Entry size is the data length plus the 12-byte header, e.g. 20 data bytes give 32. The
        // length field stores that size plus four, here 36.
        byte[] entry = new byte[(data.length + 8 + 4)];
        ByteBuffer buffer = ByteBuffer.wrap(entry).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putLong((long) (entry.length + 4)).putInt(tag);
        buffer.put(data);
        Pair pair = new Pair(Integer.valueOf(tag), new ByteHolder(entry));
        ListIterator listIterator = this.entries.listIterator();
        while (listIterator.hasNext()) {
            if (((Integer) ((Pair) listIterator.next()).first).intValue() == tag) {
                listIterator.set(pair);
                return;
            }
        }
        this.entries.add(pair);
    }

    public final byte[] getPayload() {
        for (Pair pair : (List<Pair>) this.entries) {
            if (((Integer) pair.first).intValue() == 987894612) {
                ByteHolder byteHolder = (ByteHolder) pair.second;
                // Skipping the 12-byte header returns exactly the data given to put. Null means no
                // entry has the matched tag.
                byte[] payload = new byte[(byteHolder.data.length - 12)];
                System.arraycopy(byteHolder.data, 12, payload, 0, payload.length);
                return payload;
            }
        }
        return null;
    }

    /**
     * super.clone copies fields shallowly, so the copy and this object share one entries list.
     */
    public final TagList copy() {
        try {
            return (TagList) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }

    @Override
    public final Object clone() {
        return copy();
    }
}

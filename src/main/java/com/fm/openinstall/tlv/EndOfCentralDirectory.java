package com.fm.openinstall.tlv;

/**
 * The ZIP end-of-central-directory record: where it sits, where the central directory starts, and
 * its comment (the v1 channel fallback, also kept in bytes).
 */
public final class EndOfCentralDirectory extends RawData {
    public long offset;
    public long centralDirectoryOffset;
    public byte[] comment;

    public EndOfCentralDirectory() {
    }

    @Override
    public EndOfCentralDirectory copy() {
        // Deep copy: comment and bytes are cloned, so changing the copy's arrays leaves this
        // record unchanged.
        EndOfCentralDirectory copy = new EndOfCentralDirectory();
        copy.offset = offset;
        copy.centralDirectoryOffset = centralDirectoryOffset;
        copy.comment = comment == null ? null : comment.clone();
        copy.bytes = bytes == null ? null : bytes.clone();
        return copy;
    }
}

package com.fenronia.csjt.im.domain;

/**
 * A friend invitation this user received, and what became of it.
 */
public class InviteMessage {

    /**
     * A received invitation starts as BEINVITEED and becomes AGREED or REFUSED once answered.
     */
    public enum InviteMessageStatus {
        /** Received, not yet answered. */
        BEINVITEED,
        /** This user accepted it. */
        AGREED,
        /** This user refused it. */
        REFUSED
    }

    /**
     * 0 until set.
     */
    private int id;
    private String from;
    private String reason;
    private long time;
    /**
     * Null until set; the getter may return null.
     */
    private InviteMessageStatus status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public InviteMessageStatus getStatus() {
        return status;
    }

    public void setStatus(InviteMessageStatus status) {
        this.status = status;
    }
}

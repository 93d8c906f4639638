package com.fm.openinstall.callback;

final class SingletonHolder {

    static final Singleton instance;

    static {
        instance = new Singleton((byte) 0);
    }
}

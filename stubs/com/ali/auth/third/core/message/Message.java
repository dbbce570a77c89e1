// Stand-in for the Alibaba auth SDK's Message, written from the vendored files that use it.
package com.ali.auth.third.core.message;

import java.util.Arrays;

/**
 * A numbered message with its arguments.
 */
public class Message {

    private final int mCode;
    private final Object[] mArgs;

    private Message(int code, Object[] args) {
        mCode = code;
        mArgs = args;
    }

    public static Message create(int code, Object... args) {
        return new Message(code, args);
    }

    @Override
    public String toString() {
        return "message " + mCode + ": " + Arrays.toString(mArgs);
    }
}

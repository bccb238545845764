package app.pushapi;

import r7.c_2;

/** Answers one host API call. */
public final class ResultCallback {
    public final c_2 reply;

    public ResultCallback(c_2 reply) {
        this.reply = reply;
    }
}

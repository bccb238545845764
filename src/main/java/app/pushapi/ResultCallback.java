package app.pushapi;

import io.flutter.plugin.common.BinaryMessenger.BinaryReply;

/** Answers one host API call. */
public final class ResultCallback {
    public final BinaryReply reply;

    public ResultCallback(BinaryReply reply) {
        this.reply = reply;
    }
}

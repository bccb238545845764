package app.plugins.host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import methodchannel.MethodCall;
import methodchannel.MethodResult;
import plugin.MainThreadResult;

/** Records the answer a method call gets on the main thread. */
class Answers implements MethodResult {
    Object value;
    String error;
    boolean notImplemented;

    static Answers call(PluginHandler handler, String method, Object arguments) {
        Answers answers = new Answers();
        handler.onMethodCall(new MethodCall(method, arguments), new MainThreadResult(answers));
        shadowOf(Looper.getMainLooper()).idle();
        return answers;
    }

    @Override
    public void success(Object result) {
        value = result;
    }

    @Override
    public void error(String code, String message, Object details) {
        error = code;
    }

    @Override
    public void notImplemented() {
        notImplemented = true;
    }
}

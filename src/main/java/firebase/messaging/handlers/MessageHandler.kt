/*
 * Acts as a reply handler, a topic request dispatcher and a failing value provider, with
 * handlerType choosing the variant in each role. handle turns a reply message into a success or an
 * error and passes the outcome, wrapped by J7.e, to owner, which it casts to a one-argument
 * function. Instances built by the two-argument constructor have a null owner, so they can serve
 * only dispatch and fail. dispatch schedules a TopicRequest on the given TopicSubscriber, starts
 * sync and returns the scheduled task, while fail never returns normally.
 */
package firebase.messaging.handlers

import P4.G0_2
import bridge.BridgeError
import errorsupport.BridgeErrors
import exceptions.ProviderException
import platform.PlatformError
import replies.MessageReply
import suppliers.ValueProvider
import support.ChannelErrors
import tasks.PendingTask
import tasks.TaskContinuation

class MessageHandler(
    private val owner: Any?,
    val methodName: String,
    val handlerType: Int,
) : TaskContinuation, ValueProvider, MessageReply {
    /**
     * Leaves owner null, which dispatch and fail allow because neither of them reads owner.
     */
    constructor(methodName: String, handlerType: Int) : this(null, methodName, handlerType)

    /**
     * Whichever branch runs, owner is invoked once with J7.e of either the error mapped by G0_2::a
     * or Unit when there is no error.
     */
    override fun handle(message: Any?) {
        when (handlerType) {
            4 -> {
                // A list reply with more than one element is read as code, message and details, a
                // shorter one is a success. A reply that is not a list maps to a connection error
                // for methodName. The outcome goes to owner, the callback.
                val result = if (message is List<*>) {
                    if (message.size > 1)
                        Result.failure<Unit>(
                            PlatformError(
                                message[0] as String,
                                message[1] as String,
                                message[2] as String?,
                            ),
                        )
                    else Result.success(Unit)
                } else
                    Result.failure<Unit>(ChannelErrors.connectionError(methodName))

                (owner as Function1<Any?, Any?>).invoke(J7.e(result.exceptionOrNull()?.let(G0_2::a) ?: Unit))
            }
            // Type 5 behaves exactly like type 4.
            5 -> {
                val result = if (message is List<*>) {
                    if (message.size > 1)
                        Result.failure<Unit>(
                            PlatformError(
                                message[0] as String,
                                message[1] as String,
                                message[2] as String?,
                            ),
                        )
                    else Result.success(Unit)
                } else
                    Result.failure<Unit>(ChannelErrors.connectionError(methodName))

                (owner as Function1<Any?, Any?>).invoke(J7.e(result.exceptionOrNull()?.let(G0_2::a) ?: Unit))
            }
            // For example, ["code", "text", details] gives BridgeError("code", "text", details),
            // while a one-element or empty list gives null, so owner receives J7.e(Unit).
            16 -> {
                val error = if (message is List<*>) {
                    if (message.size > 1)
                        // Types 16 to 19 and all other types build a BridgeError, whereas types 4
                        // and 5 build a PlatformError wrapped in Result.failure. Each hands its
                        // outcome to owner, the callback.
                        BridgeError(
                            message[0] as String?,
                            message[1] as String?,
                            message[2],
                        )
                    else null
                }
                else
                    BridgeErrors.connectionError(methodName)
                (owner as Function1<Any?, Any?>).invoke(J7.e(error?.let(G0_2::a) ?: Unit))
            }
            // Types 17, 18 and 19 repeat type 16 without change.
            17 -> {
                val error = if (message is List<*>) {
                    if (message.size > 1)
                        BridgeError(
                            message[0] as String?,
                            message[1] as String?,
                            message[2],
                        )
                    else null
                }
                else
                    BridgeErrors.connectionError(methodName)
                (owner as Function1<Any?, Any?>).invoke(J7.e(error?.let(G0_2::a) ?: Unit))
            }
            18 -> {
                val error = if (message is List<*>) {
                    if (message.size > 1)
                        BridgeError(
                            message[0] as String?,
                            message[1] as String?,
                            message[2],
                        )
                    else null
                }
                else
                    BridgeErrors.connectionError(methodName)
                (owner as Function1<Any?, Any?>).invoke(J7.e(error?.let(G0_2::a) ?: Unit))
            }
            19 -> {
                val error = if (message is List<*>) {
                    if (message.size > 1)
                        BridgeError(
                            message[0] as String?,
                            message[1] as String?,
                            message[2],
                        )
                    else null
                }
                else
                    BridgeErrors.connectionError(methodName)
                (owner as Function1<Any?, Any?>).invoke(J7.e(error?.let(G0_2::a) ?: Unit))
            }
            else -> {
                // Any handlerType not matched above, such as 0 to 3 or 6 to 15, takes the same
                // BridgeError path as type 16.
                val error = if (message is List<*>) {
                    if (message.size > 1)
                        BridgeError(
                            message[0] as String?,
                            message[1] as String?,
                            message[2],
                        )
                    else null
                }
                else
                    BridgeErrors.connectionError(methodName)
                (owner as Function1<Any?, Any?>).invoke(J7.e(error?.let(G0_2::a) ?: Unit))
            }
        }
    }

    /**
     * message must be a TopicSubscriber, or the cast throws before anything is scheduled.
     */
    override fun dispatch(message: Any?): PendingTask {
        val subscriber = message as TopicSubscriber

        return when (handlerType) {
            // handlerType 0 sends a request tagged "S" for methodName, and every other type sends
            // "U".
            0 -> {
                val task =
                    subscriber.schedule(
                        TopicRequest(
                            "S",
                            methodName,
                        ),
                    )

                // In both branches sync starts after schedule has run, and dispatch returns the
                // task that schedule produced.
                subscriber.startSyncIfNeeded()
                task
            }
            else -> {
                val task =
                    subscriber.schedule(
                        TopicRequest(
                            "U",
                            methodName,
                        ),
                    )

                subscriber.startSyncIfNeeded()
                task
            }
        }
    }

    /**
     * Both branches throw ProviderException carrying methodName, so no Any? value is ever
     * returned, whatever handlerType is.
     */
    override fun fail(): Any? = when (handlerType) {
        2 -> {
            throw ProviderException(methodName)
        }
        else -> {
            throw ProviderException(methodName)
        }
    }
}

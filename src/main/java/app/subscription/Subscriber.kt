package app.subscription

/**
 * Subscriber: wraps a stream of events. Handlers are set with onNext/onError and
 * attached to the stream by subscribe() or reset().
 */
interface Subscriber<T> {
    /**
     * onNext: sets the handler called for each received item.
     */
    fun onNext(handler: (data: T) -> Unit): Subscriber<T>

    /**
     * onError: sets the handler called on error.
     */
    fun onError(handler: (error: Throwable) -> Unit): Subscriber<T>

    /**
     * share: later subscribe() calls attach to the observable's toBlocking() stream instead of
     * observing on the scheduler; that subscription is not kept.
     */
    fun share(): Subscriber<T>

    /**
     * reset: subscribes again with the current handlers, the same as subscribe(null, null).
     */
    fun reset(): Subscriber<T>

    /**
     * subscribe: sets the given handlers (null keeps the current one) and subscribes with them.
     *
     * @see reset()
     */
    fun subscribe(
        onNext: ((data: T) -> Unit)?,
        onError: ((error: Throwable) -> Unit)?
    ): Subscriber<T>

    /**
     * unsubscribe: ends the kept subscription, if there is one.
     */
    fun unsubscribe()
}

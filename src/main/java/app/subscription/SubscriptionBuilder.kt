/*
 * Keeps a pair of next and error handlers for one Observable and attaches them on demand. The
 * handler setters only store functions; subscribe() or reset() wraps the current pair in
 * FunctionConsumer and subscribes, so a changed handler takes effect only on the next subscribe.
 * Unshared subscriptions observe on the Android main thread and are stored for unsubscribe();
 * after share(), subscriptions go through toBlocking() and are not stored.
 */
package app.subscription

import rx.Observable
import rx.Scheduler
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

open class SubscriptionBuilder<T> internal constructor(private val observable: Observable<T>) :
    Subscriber<T> {
    /**
     * Set by share() and never cleared, so every later subscribe() uses toBlocking().
     */
    private var once: Boolean

    /**
     * Both handlers start as no-ops, so subscribing before setting them drops items and errors
     * silently.
     */
    private var onNext: (data: T) -> Unit
    private var onError: (error: Throwable) -> Unit

    private var subscription: Subscription? = null

    private var scheduler: Scheduler = AndroidSchedulers.mainThread()

    init {
        once = false
        onNext = NoopConsumer
        onError = NoopErrorHandler
    }

    override fun onError(handler: (error: Throwable) -> Unit): Subscriber<T> {
        setErrorHandler(handler)
        return this
    }

    override fun onNext(handler: (data: T) -> Unit): Subscriber<T> {
        setNextHandler(handler)
        return this
    }

    override fun share(): Subscriber<T> {
        once = true
        return this
    }

    fun setErrorHandler(handler: (error: Throwable) -> Unit): SubscriptionBuilder<T> {
        this.onError = handler
        return this
    }

    fun setNextHandler(handler: (data: T) -> Unit): SubscriptionBuilder<T> {
        this.onNext = handler
        return this
    }

    override fun subscribe(onNext: ((T) -> Unit)?, onError: ((Throwable) -> Unit)?): Subscriber<T> {
        this.onNext = onNext ?: this.onNext
        this.onError = onError ?: this.onError

        // when shared, subscribe to the observable's toBlocking() stream instead of observing on the scheduler
        if (once) {
            val connectable = observable.toBlocking()
            // BlockingObservable runs the handlers on the calling thread, and nothing is stored in
            // subscription, so unsubscribe() cannot end this one.
            connectable.subscribe(FunctionConsumer(this.onNext), FunctionConsumer(this.onError))
        } else {
            // Each call replaces the stored subscription, so unsubscribe() reaches only the latest
            // one.
            subscription = observable.observeOn(scheduler).subscribe(FunctionConsumer(this.onNext), FunctionConsumer(this.onError))
        }
        return this
    }

    override fun reset(): Subscriber<T> {
        subscribe(null, null)
        return this
    }

    /**
     * unsubscribe: ends the kept subscription, if there is one.
     */
    override fun unsubscribe() {
        subscription?.unsubscribe()
    }
}

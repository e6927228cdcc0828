// Stand-in for greenrobot EventBus's @Subscribe: marks a method that receives posted events.
package org.greenrobot.eventbus

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Subscribe

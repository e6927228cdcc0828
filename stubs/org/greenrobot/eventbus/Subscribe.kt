// Stand-in for greenrobot EventBus's @Subscribe (org.greenrobot:eventbus, not served): marks a
// one-argument method that receives the posted events of its argument's type.
package org.greenrobot.eventbus

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Subscribe(val threadMode: ThreadMode = ThreadMode.POSTING)

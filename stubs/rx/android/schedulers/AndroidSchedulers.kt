// Stand-in for RxAndroid 1.x's AndroidSchedulers (io.reactivex:rxandroid 1.x), which no registry
// serves: mainThread() runs work on the main looper.
package rx.android.schedulers

import android.os.Handler
import android.os.Looper
import rx.Scheduler
import rx.schedulers.Schedulers

object AndroidSchedulers {
    private val main: Scheduler by lazy {
        val handler = Handler(Looper.getMainLooper())
        Schedulers.from { command -> handler.post(command) }
    }

    @JvmStatic
    fun mainThread(): Scheduler = main
}

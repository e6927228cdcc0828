// Stand-in for the Kotlin Android Extensions' synthetic view properties of layout activity_category
package kotlinx.android.synthetic.main.activity_category

import android.app.Activity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.github.mmin18.widget.RealtimeBlurView
import com.simmorsal.library.ConcealerNestedScrollView
import com.talravia.dalvivio.R

/**
 * Real synthetics cache views per activity and yield null for absent ones; here each access looks
 * up anew and throws when absent.
 */
val Activity.pageTitle: TextView get() = findViewById<TextView>(R.id.pageTitle)!!

val Activity.loading: ContentLoadingProgressBar get() = findViewById<ContentLoadingProgressBar>(R.id.loading)!!

val Activity.moreLayout: LinearLayout get() = findViewById<LinearLayout>(R.id.moreLayout)!!

val Activity.collapsing_toolbar: FrameLayout get() = findViewById<FrameLayout>(R.id.collapsing_toolbar)!!

val Activity.scrollView: ConcealerNestedScrollView get() = findViewById<ConcealerNestedScrollView>(R.id.scrollView)!!

val Activity.toolbarBlurView: RealtimeBlurView get() = findViewById<RealtimeBlurView>(R.id.toolbarBlurView)!!

val Activity.categoriesRv: RecyclerView get() = findViewById<RecyclerView>(R.id.categoriesRv)!!

val Activity.viewPager: ViewPager get() = findViewById<ViewPager>(R.id.viewPager)!!

val Activity.contentRv: RecyclerView get() = findViewById<RecyclerView>(R.id.contentRv)!!

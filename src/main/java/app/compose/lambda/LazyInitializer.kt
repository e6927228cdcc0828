/*
 * A zero-argument function class whose invoke body is chosen by id, with target as the one
 * captured object that each body casts to its own type. The bodies range from layout bookkeeping
 * on layout nodes and coordinators, to loading stored preferences from JSON, to creating input
 * connections and toggling player or boolean state. Case 10 builds a case 11 instance to supply
 * its failure message, so those two cases work together.
 */
package app.compose.lambda

import A0.d_2
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.text.selection.SelectionRegistrar
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.node.BackwardsCompatNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LayoutNodeLayoutDelegate
import com.talravia.dalvivio.utils.extensions.ExoPlayerExtensionsKt
import com.google.android.exoplayer2.ExoPlayer
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.json.JSONException

// Several lambda bodies in one class, picked by id.
class LazyInitializer(@JvmField val id: Int, @JvmField val target: Any?) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * For ids whose body casts target, a target of the wrong type throws ClassCastException. Ids
     * with no branch of their own, below 0 or above 28, fall to the last branch. Several bodies
     * return l8.r_2.a, some return true, and others return the object they build.
     */
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                val manager = target as d_2
                manager.f = false
                // Walks two pairs of parallel vectors, d with e and b with c, pairing index i of
                // one with index i of the other. Indexes of the second vector are read up to the
                // first vector's size, so it needs an entry for each of them. Each entry whose
                // checked node has l set goes through d_2.b with its holder and this shared set.
                val hashSet = HashSet<BackwardsCompatNode>()
                val mutableVector = manager.d
                val mutableVector2 = manager.e

                val size = mutableVector.c
                // The size check lets an empty vector skip the do-while, which would otherwise
                // read index 0.
                if (size > 0) {
                    val mutableVector3 = mutableVector.a
                    var i = 0
                    do {
                        val layoutNode = mutableVector3[i] as LayoutNode
                        val holder = mutableVector2.a[i] as LambdaHolder
                        // For layout nodes, the l flag is read from t.e rather than from the
                        // layout node itself.
                        val node2 = layoutNode.t.e
                        if (node2.l) {
                            d_2.b(node2, holder, hashSet)
                        }
                        i++
                    } while (i < size)
                }
                // j() runs on all four vectors before any z1 call below. Because the set holds
                // each node once, a node reached from both walks gets z1 only once.
                mutableVector.j()
                mutableVector2.j()

                val mutableVector4 = manager.b
                val mutableVector5 = manager.c

                val size2 = mutableVector4.c
                if (size2 > 0) {
                    val mutableVector6 = mutableVector4.a
                    var i2 = 0
                    do {
                        val node = mutableVector6[i2] as BackwardsCompatNode
                        val holder = mutableVector5.a[i2] as LambdaHolder
                        if (node.l) {
                            d_2.b(node, holder, hashSet)
                        }
                        i2++
                    } while (i2 < size2)
                }
                mutableVector4.j()
                mutableVector5.j()

                hashSet.forEach { node ->
                    node.z1()
                }
                return l8.r_2.a
            }
            1 -> {
                return (target as A2.j).k()
            }
            2 -> {
                (target as BackwardsCompatNode).z1()
                return l8.r_2.a
            }
            3 -> {
                val layoutNode = target as LayoutNode
                val layoutDelegate = layoutNode.u
                // r.u is always set, but s is set only when a lookahead delegate exists; a null
                // lookahead is skipped.
                layoutDelegate.r.u = true
                val lookahead = layoutDelegate.s
                if (lookahead != null) {
                    lookahead.s = true
                }
                return l8.r_2.a
            }
            4 -> {
                // Makes four passes over the same children around placeChildren. First, each
                // child's h_3 is saved into g_2 and h_3 is reset to Int.MAX_VALUE. Then lines.d is
                // cleared, the children are placed, positions are compared, and finally lines.d is
                // copied into lines.e.
                val measurePassDelegate = target as LayoutNodeLayoutDelegate.MeasurePassDelegate
                val layoutNodeLayoutDelegate = measurePassDelegate.E
                layoutNodeLayoutDelegate.k = 0
                val children = layoutNodeLayoutDelegate.a.B()
                val size = children.c
                if (size > 0) {
                    val content = children.a
                    var i3 = 0
                    do {
                        val delegate = (content[i3] as LayoutNode).`getMeasurePassDelegate$ui_release`()
                        delegate.g_2 = delegate.h_3
                        delegate.h_3 = Int.MAX_VALUE
                        delegate.r = false
                        // Only a k of 2 changes, to 3; any other value stays as it is.
                        if (delegate.k == 2) {
                            delegate.k = 3
                        }
                        i3++
                    } while (i3 < size)
                }
                val layoutNodeLayoutDelegate2 = measurePassDelegate.E
                val children2 = layoutNodeLayoutDelegate2.a.B()
                val size2 = children2.c
                if (size2 > 0) {
                    val content2 = children2.a
                    var i4 = 0
                    do {
                        val lines = (content2[i4] as LayoutNode).u.r.s
                        lines.d = false
                        i4++
                    } while (i4 < size2)
                }
                measurePassDelegate.r().r0().placeChildren()
                val parent = layoutNodeLayoutDelegate2.a
                val children3 = parent.B()
                val size3 = children3.c
                if (size3 > 0) {
                    val content3 = children3.a
                    var i5 = 0
                    do {
                        val layoutNode = content3[i5] as LayoutNode
                        // Example: a child whose h_3 was 4 now has g_2 = 4. If placeChildren sets
                        // h_3 to 4 again, nothing happens. If it sets 1, the parent's R and E run.
                        // If h_3 stays Int.MAX_VALUE, i0 also runs on that child.
                        if (layoutNode.`getMeasurePassDelegate$ui_release`().g_2 != layoutNode.`getMeasurePassDelegate$ui_release`().h_3) {
                            parent.R()
                            parent.E()
                            if (layoutNode.`getMeasurePassDelegate$ui_release`().h_3 == Int.MAX_VALUE) {
                                layoutNode.`getMeasurePassDelegate$ui_release`().i0()
                            }
                        }
                        i5++
                    } while (i5 < size3)
                }
                val children4 = parent.B()
                val size4 = children4.c
                if (size4 > 0) {
                    val content4 = children4.a
                    var i6 = 0
                    do {
                        val lines: B0.z_2 = (content4[i6] as LayoutNode).u.r.s
                        lines.e = lines.d
                        i6++
                    } while (i6 < size4)
                }
                return l8.r_2.a
            }
            5 -> {
                val layoutDelegate = target as B0.F_2
                layoutDelegate.a().E(layoutDelegate.t)
                return l8.r_2.a
            }
            6 -> {
                val coordinator = target as B0.X_2
                val wrapped = coordinator.o
                // A null o is skipped, and the body still returns l8.r_2.a.
                if (wrapped != null) {
                    wrapped.p1()
                }
                return l8.r_2.a
            }
            7 -> {
                val emptyMap = kotlin.collections.v_2.a
                return C.Q_2(target as SaveableStateRegistry, emptyMap)
            }
            8 -> {
                return target
            }
            9 -> {
                val value = (target as D3.d_2).a
                return D3.h_2(value)
            }
            10 -> {
                val store = (target as D4.b_2).a
                // Null bytes and an empty string both skip parsing, but c.G() still runs on every
                // path.
                val byteArray = store.f(store.c)
                val string = byteArray?.let {
                    String(it, kotlin.text.a_2.a)
                }
                if (string != null && string.length != 0) {
                    val preferences = target as D4.b_2
                    // Parsing into b happens under a lock on b itself. On JSONException, c() runs
                    // and the failure is logged with a case 11 instance, holding the exception, as
                    // the message source.
                    synchronized(preferences.b) {
                        try {
                            w6.b_2.f(string, preferences.b)
                        } catch (e: JSONException) {
                            preferences.c()
                            val loggers = x4.c_2.a
                            x4.c_2.g(
                                8L,
                                "Preferences",
                                LazyInitializer(11, e)
                            )
                        }
                    }
                    val loaded = target as D4.b_2
                    loaded.c.G()
                    return l8.r_2.a
                } else {
                    val empty = target as D4.b_2
                    empty.c.G()
                    return l8.r_2.a
                }
            }
            11 -> {
                // A null exception message shows up as the text null inside the result.
                return "deserializeAndFillMap(): Failed to deserialize a String due to " + (target as JSONException).message + "!"
            }
            12 -> {
                return E4.C_2(target as E4.c_2)
            }
            // Listed out of numeric order, which has no effect because each id matches only its
            // own branch.
            28 -> {
                val systemService = ((target as com.android.billingclient.api.u_2).b as View).context.getSystemService("input_method")
                return systemService as InputMethodManager
            }
            13 -> {
                return (target as SelectionRegistrar).b()
            }
            14 -> {
                (target as x.m_2).a.value = x.j.a
                return l8.r_2.a
            }
            15 -> {
                return (target as H.c0_2).d()
            }
            16 -> {
                return H.D0_2(target as y.U_2, 0.0f)
            }
            17 -> {
                return H3.h_2((target as H3.e_2).a)
            }
            18 -> {
                val systemService = ((target as J.u_2).c as View).context.getSystemService("input_method")
                return systemService as InputMethodManager
            }
            19 -> {
                return BaseInputConnection((target as J.A_2).a, false)
            }
            20 -> {
                return (target as K.g).d.a
            }
            21 -> {
                val node = target as K.m_2
                node.C = null
                // The field is cleared before v1 runs, so v1 sees it as null; case 22 uses the
                // same order.
                K.m_2.v1(node)
                return true
            }
            22 -> {
                val node = target as K.p
                node.x = null
                K.p.v1(node)
                return true
            }
            23 -> {
                ExoPlayerExtensionsKt.togglePlayingState(target as ExoPlayer)
                return l8.r_2.a
            }
            24 -> {
                (target as H.E_2).invoke()
                return true
            }
            25 -> {
                return L.A0_2.a(target as L.A0_2).z0(L.z0_2.c)
            }
            26 -> {
                val holder = target as N.a_2
                // The cast fails if j holds anything but a Boolean; otherwise the value flips, so
                // true becomes false.
                val toggled = !(holder.j.value as Boolean)
                holder.j.value = toggled
                return l8.r_2.a
            }
            27 -> {
                B0.e_2.n(target as N.b_2)
                return l8.r_2.a
            }
            else -> {
                return BaseInputConnection((target as N0.D_2).a, false)
            }
        }
    }
}

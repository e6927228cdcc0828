/*
 * Layout node that, while a transition runs, measures its child, animates the reported size and
 * two offsets through optional transition specs, and places the child with an alignment chosen
 * from the enter or exit parameters. One measure branch records the child's measured size in
 * lookaheadSize. The animating branch uses that recorded size as its target when one is set, and
 * reset clears it. The alignment is cached during a transition and dropped once the current state
 * equals the target. The two EnterExitMeasure objects, built with 0 and 1, serve as spec sources
 * for the size and slide animations.
 */
package app.animation;

import androidx.compose.animation.GraphicsLayerBlockForEnterExit;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.node.LayoutModifierNode;

import app.compose.PlaceableLambda;

import graphics.LayerBlock;

import kotlin.jvm.functions.Function0;

import layout.MeasuredItem;

import modifier.BaseNode;

import motion.AnimatedValue;
import motion.TransitionSpec;
import motion.TransitionState;

import nodes.IntrinsicScope;

import packing.SizePacking;

import units.Direction;
import units.PixelOffset;
import units.PixelSize;

public final class EnterExitSizeNode extends BaseNode implements LayoutModifierNode {
    public final EnterExitMeasure onEnterMeasure;
    public final EnterExitMeasure onExitMeasure;
    /**
     * Cached for the length of a transition so the choice stays fixed between passes; null when
     * current and target states match.
     */
    public Alignment alignment;
    public GraphicsLayerBlockForEnterExit graphicsBlock;
    /**
     * Packed size from the recording branch. SizeDefaults.UNSPECIFIED means nothing is recorded
     * yet, and the animating branch then falls back to the size it just measured.
     */
    public long lookaheadSize;
    public Function0 shouldAnimate;
    public TransitionSpec enterTransition;
    public TransitionSpec exitTransition;
    public TransitionSpec slideTransition;
    public EnterData enterData;
    public ExitData exitData;
    public TransitionState transitionState;

    public EnterExitSizeNode(TransitionState transitionState, TransitionSpec enterTransition, TransitionSpec exitTransition, TransitionSpec slideTransition, EnterData enterData, ExitData exitData, Function0 shouldAnimate, GraphicsLayerBlockForEnterExit graphicsBlock) {
        this.transitionState = transitionState;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.slideTransition = slideTransition;
        this.enterData = enterData;
        this.exitData = exitData;
        this.shouldAnimate = shouldAnimate;
        this.graphicsBlock = graphicsBlock;
        this.lookaheadSize = SizeDefaults.UNSPECIFIED;
        com.google.common.util.concurrent.b_2.d(0, 0, 15);
        this.onEnterMeasure = new EnterExitMeasure(this, 0);
        this.onExitMeasure = new EnterExitMeasure(this, 1);
    }

    /**
     * Between PreEnter and Visible the enter alignment wins and the exit one is the fallback; in
     * any other segment the order is reversed. On the preferred side, a holder with a null
     * alignment counts as missing; null comes back when neither side gives one.
     */
    public final Alignment resolveAlignment() {
        Alignment alignment;
        if (this.transitionState.segment().isBetween(PasswordNavigationAction.PreEnter, PasswordNavigationAction.Visible)) {
            AlignmentHolder enterHolder = this.enterData.params.alignment;
            if (enterHolder != null && enterHolder.alignment != null) {
                alignment = enterHolder.alignment;
            } else {
                AlignmentHolder exitHolder = this.exitData.params.alignment;
                if (exitHolder != null) {
                    alignment = exitHolder.alignment;
                } else {
                    alignment = null;
                }
            }
            return alignment;
        }
        AlignmentHolder exitHolder = this.exitData.params.alignment;
        if (exitHolder != null && exitHolder.alignment != null) {
            alignment = exitHolder.alignment;
        } else {
            AlignmentHolder enterHolder = this.enterData.params.alignment;
            if (enterHolder != null) {
                alignment = enterHolder.alignment;
            } else {
                alignment = null;
            }
        }
        return alignment;
    }

    @Override
    public final int x(IntrinsicScope scope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return intrinsicMeasurable.n(i);
    }

    @Override
    public final void reset() {
        // Forgets the recorded size, so the next animating pass targets the freshly measured size
        // until the recording branch runs again.
        this.lookaheadSize = SizeDefaults.UNSPECIFIED;
    }

    @Override
    public final int n(IntrinsicScope scope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return intrinsicMeasurable.Y(i);
    }

    @Override
    public final MeasureResult w(MeasureScope measureScope, Measurable measurable, long constraints) {
        // Once the transition has settled, the cached alignment is dropped so the next transition
        // resolves it anew.
        if (this.transitionState.currentState() == this.transitionState.targetState.getValue()) {
            this.alignment = null;
        } else if (this.alignment == null) {
            Alignment resolvedAlignment = resolveAlignment();
            if (resolvedAlignment == null) {
                // With no alignment from either side, androidx.compose.ui.b_2.a is used instead.
                resolvedAlignment = androidx.compose.ui.b_2.a;
            }
            this.alignment = resolvedAlignment;
        }
        if (measureScope.x0()) {
            // In this branch the child is placed at its own size, and that size is recorded for
            // the animating branch to use as its target.
            MeasuredItem item = measurable.E(constraints);
            long measuredSize = SizePacking.pack(item.width, item.height);
            this.lookaheadSize = measuredSize;
            // packed size: width in the high 32 bits, height in the low 32 bits
            return measureScope.P0((int) (measuredSize >> 32), (int) (measuredSize & 4294967295L), kotlin.collections.v_2.a, new PlaceableLambda(14, item));
        }
        // shouldAnimate is read on every measure pass. When it returns false, the child is
        // measured and placed at its own size with no animation.
        if ((Boolean) this.shouldAnimate.invoke()) {
            LayerBlock layerBlock = this.graphicsBlock.a();
            MeasuredItem item = measurable.E(constraints);
            long measuredSize = SizePacking.pack(item.width, item.height);
            // The recorded size is preferred as the target. Example: a recorded 200x100 with the
            // child measuring 120x60 makes 200x100 the target.
            long targetSize = !PixelSize.isSame(this.lookaheadSize, SizeDefaults.UNSPECIFIED) ? this.lookaheadSize : measuredSize;
            TransitionSpec enterTransition = this.enterTransition;
            AnimatedValue animatedSize = enterTransition != null ? enterTransition.animate(this.onEnterMeasure, new LookaheadSize(this, targetSize, 0)) : null;
            // With no enter transition, the measured size stands in for the animated one.
            long size = com.google.common.util.concurrent.b_2.o(constraints, animatedSize != null ? ((PixelSize) animatedSize.getValue()).packed : measuredSize);
            TransitionSpec exitTransition = this.exitTransition;
            // The exit transition's offset is passed to the placement block separately from the
            // placement offset; without that transition it is 0.
            long offset = exitTransition != null ? ((PixelOffset) exitTransition.animate(AnimationLambdas.offsetSpec, new LookaheadSize(this, targetSize, 1)).getValue()).packed : 0L;
            TransitionSpec slideTransition = this.slideTransition;
            long slideOffset = 0L;
            if (slideTransition != null) {
                slideOffset = ((PixelOffset) slideTransition.animate(this.onExitMeasure, new LookaheadSize(this, targetSize, 2)).getValue()).packed;
            }
            Alignment alignment = this.alignment;
            // The placement offset is the alignment of targetSize inside the animated size,
            // computed left-to-right, plus the slide offset. A null alignment contributes 0.
            long placement = PixelOffset.plus(alignment != null ? alignment.a(targetSize, size, Direction.Ltr) : 0L, slideOffset);
            return measureScope.P0((int) (size >> 32), (int) (size & 4294967295L), kotlin.collections.v_2.a, new PlacementBlock(item, placement, offset, layerBlock, 0));
        }
        MeasuredItem item = measurable.E(constraints);
        return measureScope.P0(item.width, item.height, kotlin.collections.v_2.a, new PlaceableLambda(15, item));
    }

    @Override
    public final int t(IntrinsicScope scope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return intrinsicMeasurable.B(i);
    }

    @Override
    public final int q(IntrinsicScope scope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return intrinsicMeasurable.A(i);
    }
}

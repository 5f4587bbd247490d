/*
 * Simulates a damped spring: a value pulled toward restPosition by a force of tension times
 * displacement minus damping times velocity. advance takes elapsed frame time in milliseconds,
 * integrates it in 1 ms steps, blends the leftover part of a step, settles the spring once it is
 * within the rest thresholds, and notifies every registered SpringListener. setEndValue,
 * setVelocity and snapToCurrent change the state between frames, and the first two restart the
 * looper created for this spring in the constructor. Each SpringMotion method first asks
 * PatchProxy whether a replacement is registered and, if so, dispatches to it instead of running
 * its own body.
 */
package com.meituan.android.travel.widgets.bouncy.spring;

import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public class SpringMotion {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When true, advance also settles the spring as soon as isOvershooting reports that the
     * position has crossed restPosition.
     */
    private boolean overshootClamping;
    /**
     * Read only by isOvershooting, to tell which side of restPosition the motion started from;
     * advance resets it to restPosition when the spring settles.
     */
    private double endValue;
    /**
     * Target the integration pulls toward; the displacement used by the rest test is measured from
     * here.
     */
    private double restPosition;
    private int tension;
    private int damping;
    /**
     * Position and velocity that listeners see after each advance, already blended by interpolate.
     */
    public MotionState currentState;
    /**
     * State before the last whole 1 ms step of a frame, kept only as the other end of
     * interpolate's blend.
     */
    private MotionState previousState;
    /**
     * Carries the end probe position and velocity of the last integration step into the next call
     * to advance, where the first acceleration sample reads its position.
     */
    private MotionState initialState;
    /**
     * True once advance has found and reported a settled state; together with isAtRest it lets
     * advance skip frames while the spring stays settled.
     */
    private boolean wasAtRest;
    private double restVelocityThreshold;
    private double restDisplacementThreshold;
    /**
     * Iteration walks a snapshot, so a listener may add or remove listeners while being notified;
     * a listener added twice is kept once.
     */
    private CopyOnWriteArraySet<SpringListener> listeners;
    /**
     * Seconds of frame time not yet used by 1 ms steps; after the stepping loop in advance it is
     * always below 0.001.
     */
    private double timeAccumulator;
    private SpringLoopers.SpringLooper looper;

    public SpringMotion(int tension, int damping, SpringListener listener) {
        if (PatchProxy.isSupport(new Object[]{new Integer(tension), new Integer(damping), listener}, this, changeQuickRedirect, false, "37d1edae3a24fdf5bd85bc6f0bb647cc", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE, SpringListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(tension), new Integer(damping), listener}, this, changeQuickRedirect, false, "37d1edae3a24fdf5bd85bc6f0bb647cc", new Class[]{Integer.TYPE, Integer.TYPE, SpringListener.class}, Void.TYPE);
            return;
        }
        this.tension = 1000;
        this.damping = 200;
        this.currentState = new MotionState();
        this.previousState = new MotionState();
        this.initialState = new MotionState();
        this.wasAtRest = true;
        this.restVelocityThreshold = 0.005D;
        this.restDisplacementThreshold = 0.005D;
        this.listeners = new CopyOnWriteArraySet();
        this.timeAccumulator = 0.0D;
        // The 1000 and 200 defaults set above are replaced here by the arguments.
        this.tension = tension;
        this.damping = damping;
        // A null listener is skipped, so the spring can start with no listeners.
        if (listener != null) {
            this.listeners.add(listener);
        }

        // Choreographer-driven looper from API 16 on, a legacy looper below
        this.looper = PatchProxy.isSupport(new Object[]{this}, (Object) null, SpringLoopers.changeQuickRedirect, true, "793bfe2ad350b7a5e430512c88f39657", 4611686018427387904L, new Class[]{SpringMotion.class}, SpringLoopers.SpringLooper.class) ? (SpringLoopers.SpringLooper) PatchProxy.accessDispatch(new Object[]{this}, (Object) null, SpringLoopers.changeQuickRedirect, true, "793bfe2ad350b7a5e430512c88f39657", new Class[]{SpringMotion.class}, SpringLoopers.SpringLooper.class) : Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? SpringLoopers.ChoreographerLooper.create(this) : SpringLoopers.LegacyLooper.create(this);
    }

    /**
     * Stops the motion where it is: the current position becomes the rest target, so displacement
     * drops to zero, and velocity is cleared, so isAtRest then holds. initialState is moved too,
     * so the next step's first sample does not pull from a stale point. Nothing changes if the
     * spring is already at rest.
     */
    public final void snapToCurrent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "edc2aa3299545ad696123bc0e33c052b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "edc2aa3299545ad696123bc0e33c052b", new Class[0], Void.TYPE);
        } else {
            if (!this.isAtRest()) {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1fe8da8b69ab5433f68921a2154f1d1c", 4611686018427387904L, new Class[0], SpringMotion.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1fe8da8b69ab5433f68921a2154f1d1c", new Class[0], SpringMotion.class);
                } else {
                    this.restPosition = this.currentState.position;
                    this.initialState.position = this.currentState.position;
                    this.currentState.velocity = 0.0D;
                }
            }

        }
    }


    /**
     * Jumps the position to value and records it as endValue without moving restPosition, so later
     * frames pull it from value back toward restPosition. Example: with restPosition 0,
     * setEndValue(1.0, false) puts the position at 1 and following frames move it toward 0.
     * Restarts the looper and sends every listener one onSpringUpdate at once.
     */
    public final SpringMotion setEndValue(double value, boolean flag) {
        if (PatchProxy.isSupport(new Object[]{new Double(value), new Byte((byte) 0)}, this, changeQuickRedirect, false, "6a25f915c34651612a08dc32e634b31a", 4611686018427387904L, new Class[]{Double.TYPE, Boolean.TYPE}, SpringMotion.class)) {
            return (SpringMotion) PatchProxy.accessDispatch(new Object[]{new Double(value), new Byte((byte) 0)}, this, changeQuickRedirect, false, "6a25f915c34651612a08dc32e634b31a", new Class[]{Double.TYPE, Boolean.TYPE}, SpringMotion.class);
        }
        this.endValue = value;
        this.currentState.position = value;
        this.looper.start();
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            SpringListener listener = (SpringListener) iterator.next();
            listener.onSpringUpdate(this);
        }

        return this;
    }

    /**
     * Makes the current position the new endValue, resets restPosition to 0 and restarts the
     * looper. Skipped when restPosition is already 0 and the spring is at rest.
     */
    public final SpringMotion setVelocity(double velocity) {
        if (PatchProxy.isSupport(new Object[]{new Double(0.0D)}, this, changeQuickRedirect, false, "87ee43722ac637eec98846d3395075a7", 4611686018427387904L, new Class[]{Double.TYPE}, SpringMotion.class)) {
            return (SpringMotion) PatchProxy.accessDispatch(new Object[]{new Double(0.0D)}, this, changeQuickRedirect, false, "87ee43722ac637eec98846d3395075a7", new Class[]{Double.TYPE}, SpringMotion.class);
        } else {
            if (this.restPosition != 0.0D || !this.isAtRest()) {
                this.endValue = this.currentState.position;
                this.restPosition = 0.0D;
                this.looper.start();
                for (SpringListener listener : this.listeners) {
                }
            }

            return this;
        }
    }

    public final void advance(long elapsedMillis) {
        if (PatchProxy.isSupport(new Object[]{new Long(elapsedMillis)}, this, changeQuickRedirect, false, "308b0a376eef66c05922ebb2f98de425", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(elapsedMillis)}, this, changeQuickRedirect, false, "308b0a376eef66c05922ebb2f98de425", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // Nothing below runs when the spring is at rest and advance has already reported that,
        // since both isAtRest and wasAtRest are then true.
        double elapsedSeconds = (double) elapsedMillis / 1000.0D;
        boolean atRest = this.isAtRest();
        if (!atRest || !this.wasAtRest) {
            // A long frame is capped at 64 ms, so one call runs about 64 steps at most; a 200 ms
            // stall advances the spring by only 0.064 s.
            if (elapsedSeconds > 0.064D) {
                elapsedSeconds = 0.064D;
            }

            this.timeAccumulator += elapsedSeconds;
            double tensionValue = (double) this.tension;
            double dampingValue = (double) this.damping;
            double position = this.currentState.position;
            double velocity = this.currentState.velocity;
            double tempPosition = this.initialState.position;
            double tempVelocity = this.initialState.velocity;

            // Runge-Kutta integration in fixed steps of 1 ms
            while (this.timeAccumulator >= 0.001D) {
                this.timeAccumulator -= 0.001D;
                // Less than one step remains, so this is the frame's last step, and the state
                // before it is saved for interpolate.
                if (this.timeAccumulator < 0.001D) {
                    this.previousState.position = position;
                    this.previousState.velocity = velocity;
                }

                // k1, k3, k5x and k6 are accelerations, tension times distance from restPosition
                // minus damping times velocity; k1 reads tempPosition, the previous step's end
                // probe. k2, k4 and tempVelocity are the matching velocity samples. Position then
                // advances by the velocities weighted 1, 2, 2, 1 over 6, and velocity by the
                // accelerations with the same weights.
                double k1 = (this.restPosition - tempPosition) * tensionValue - dampingValue * velocity;
                double k2 = velocity + 0.001D * k1 * 0.5D;
                double k3 = (this.restPosition - (position + 0.001D * velocity * 0.5D)) * tensionValue - dampingValue * k2;
                double k4 = velocity + 0.001D * k3 * 0.5D;
                double k5x = (this.restPosition - (position + 0.001D * k2 * 0.5D)) * tensionValue - dampingValue * k4;
                tempPosition = position + 0.001D * k4;
                tempVelocity = velocity + 0.001D * k5x;
                double k6 = (this.restPosition - tempPosition) * tensionValue - dampingValue * tempVelocity;
                position += ((k2 + k4) * 2.0D + velocity + tempVelocity) * 0.16666666666666666D * 0.001D;
                velocity += (k1 + (k3 + k5x) * 2.0D + k6) * 0.16666666666666666D * 0.001D;
            }

            // The end probe is stored so that the first sample of the next call continues from it.
            this.initialState.position = tempPosition;
            this.initialState.velocity = tempVelocity;
            this.currentState.position = position;
            this.currentState.velocity = velocity;
            // Leftover time under one step is shown by blending: 0.0004 s left gives alpha 0.4,
            // that is 40% of the state after the last step and 60% of the state before it.
            if (this.timeAccumulator > 0.0D) {
                double alpha = this.timeAccumulator / 0.001D;
                this.interpolate(alpha);
            }

            if (this.isAtRest() || this.overshootClamping && this.isOvershooting()) {
                // With positive tension the value is snapped exactly onto restPosition; otherwise
                // there is no pull back, so wherever the spring stopped becomes the new
                // restPosition.
                if (tensionValue > 0.0D) {
                    this.endValue = this.restPosition;
                    this.currentState.position = this.restPosition;
                } else {
                    this.restPosition = this.currentState.position;
                    this.endValue = this.restPosition;
                }

                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "00467cef5c12a97fd1c2e2d982dc0884", 4611686018427387904L, new Class[0], SpringMotion.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "00467cef5c12a97fd1c2e2d982dc0884", new Class[0], SpringMotion.class);
                } else if (0.0D != this.currentState.velocity) {
                    this.currentState.velocity = 0.0D;
                    this.looper.start();
                }
                atRest = true;
            }

            if (this.wasAtRest) {
                this.wasAtRest = false;
            }

            // wasAtRest ends true only when this frame settled, and only then do listeners also
            // get onSpringAtRest; a frame that began at rest without having been reported counts
            // as settled.
            boolean notifyAtRest = false;
            if (atRest) {
                this.wasAtRest = true;
                notifyAtRest = true;
            }

            Iterator iterator = this.listeners.iterator();

            while (true) {
                while (iterator.hasNext()) {
                    // Every listener gets onSpringUpdate, followed by onSpringAtRest on a settling
                    // frame.
                    SpringListener listener = (SpringListener) iterator.next();
                    listener.onSpringUpdate(this);
                    if (notifyAtRest) {
                        listener.onSpringAtRest(this);
                    }
                }

                return;
            }
        }
    }

    /**
     * alpha is the fraction of a step left over, between 0 and 1; the blend weights the state
     * after the last step by alpha and the state before it by 1 - alpha.
     */
    private void interpolate(double alpha) {
        if (PatchProxy.isSupport(new Object[]{new Double(alpha)}, this, changeQuickRedirect, false, "a59aa7eefdfc8ff18f08694ba628e2db", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Double(alpha)}, this, changeQuickRedirect, false, "a59aa7eefdfc8ff18f08694ba628e2db", new Class[]{Double.TYPE}, Void.TYPE);
        } else {
            this.currentState.position = this.currentState.position * alpha + this.previousState.position * (1.0D - alpha);
            this.currentState.velocity = this.currentState.velocity * alpha + this.previousState.velocity * (1.0D - alpha);
        }
    }

    /**
     * True while the spring moves, and also after it comes to rest until advance has reported that
     * rest.
     */
    public final boolean isActive() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de68c12b5f79c4bf9fb08ac5330bcc6a", 4611686018427387904L, new Class[0], Boolean.TYPE) ? (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de68c12b5f79c4bf9fb08ac5330bcc6a", new Class[0], Boolean.TYPE) : !this.isAtRest() || !this.wasAtRest;
    }

    /**
     * Both velocity and displacement must be within 0.005, and zero tension waives the
     * displacement test; e.g. velocity 0.003 at position 0.998 with restPosition 1 gives
     * displacement 0.002, so it is at rest.
     */
    public final boolean isAtRest() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "65c69af36f5373192345eaf546df825c", 4611686018427387904L, new Class[0], Boolean.TYPE) ? (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "65c69af36f5373192345eaf546df825c", new Class[0], Boolean.TYPE) : Math.abs(this.currentState.velocity) <= this.restVelocityThreshold && (this.getDisplacementDistanceForState(this.currentState) <= this.restDisplacementThreshold || 0 == this.tension);
    }

    private double getDisplacementDistanceForState(MotionState state) {
        return PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "d0d406a7c31f1d3c28eaf29ad8700ff5", 4611686018427387904L, new Class[]{MotionState.class}, Double.TYPE) ? (Double) PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "d0d406a7c31f1d3c28eaf29ad8700ff5", new Class[]{MotionState.class}, Double.TYPE) : Math.abs(this.restPosition - state.position);
    }

    /**
     * True with positive tension once the position is past restPosition on the side away from
     * endValue; e.g. endValue 0, restPosition 1 and position 1.2 is overshooting.
     */
    private boolean isOvershooting() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "388bf213f5082f18408c6f10b941f892", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "388bf213f5082f18408c6f10b941f892", new Class[0], Boolean.TYPE);
        } else {
            return this.tension > 0 && (this.endValue < this.restPosition && this.currentState.position > this.restPosition || this.endValue > this.restPosition && this.currentState.position < this.restPosition);
        }
    }

    /**
     * Mutable position and velocity pair; its private constructor means only SpringMotion code
     * creates instances.
     */
    public static class MotionState {
        public double position;
        public double velocity;

        private MotionState() {
        }
    }
}

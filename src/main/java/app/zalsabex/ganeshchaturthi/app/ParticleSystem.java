/*
 * The constructor fixes the image, the cap on live particles and the lifetime in milliseconds, and
 * the setters fill ranges and forces. emit then runs a Handler loop every 33 ms, and each frame
 * creates particles up to the rate, moves the live ones and drops expired ones. Ranges are read
 * only when a particle is made, so they must be set before emit, while acceleration and fade are
 * read every frame. Speeds are in pixels per millisecond, angles in degrees and rotation in
 * degrees per second.
 */
package app.zalsabex.ganeshchaturthi.app;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Emits image particles from the centre of a view over the activity's content: each flies off with a
 * random scale, speed, angle and rotation speed, is pulled by the acceleration, fades out at the end of
 * its time to live and is then removed.
 */
public class ParticleSystem {

    private static final long FRAME_TIME = 33;

    private final Activity mActivity;
    private final int mMaxParticles;
    private final int mDrawableResId;
    private final long mTimeToLive;
    private final Random mRandom = new Random();
    private final Handler mHandler = new Handler();
    private final List<Particle> mActiveParticles = new ArrayList<Particle>();

    private float mMinScale = 1, mMaxScale = 1;
    private float mSpeedMin, mSpeedMax;
    private int mMinAngle, mMaxAngle;
    private float mMinRotationSpeed, mMaxRotationSpeed;
    private float mAccelerationX, mAccelerationY;
    private long mFadeOutTime;
    private Interpolator mFadeOutInterpolator;

    private ViewGroup mParentView;
    private float mEmitterX, mEmitterY;
    private int mParticlesPerSecond, mEmittingTime, mActivatedParticles;
    private long mStartTime;

    public ParticleSystem(Activity a, int maxParticles, int drawableResId, long timeToLive) {
        mActivity = a;
        mMaxParticles = maxParticles;
        mDrawableResId = drawableResId;
        mTimeToLive = timeToLive;
    }

    public void setScaleRange(float minScale, float maxScale) {
        mMinScale = minScale;
        mMaxScale = maxScale;
    }

    public void setSpeedModuleAndAngleRange(float speedMin, float speedMax, int minAngle, int maxAngle) {
        mSpeedMin = speedMin;
        mSpeedMax = speedMax;
        mMinAngle = minAngle;
        mMaxAngle = maxAngle;
    }

    public void setRotationSpeedRange(float minRotationSpeed, float maxRotationSpeed) {
        mMinRotationSpeed = minRotationSpeed;
        mMaxRotationSpeed = maxRotationSpeed;
    }

    /**
     * Splits the pull into x and y parts. Screen y grows downward, so 0.0001 at angle 90 gives x
     * near 0 and y 0.0001, a pull straight down.
     */
    public void setAcceleration(float acceleration, int angle) {
        mAccelerationX = (float) (acceleration * Math.cos(Math.toRadians(angle)));
        mAccelerationY = (float) (acceleration * Math.sin(Math.toRadians(angle)));
    }

    /**
     * Fading starts millisecondsBeforeEnd before the lifetime ends; with no interpolator, which is
     * the default, particles keep full alpha until they are removed.
     */
    public void setFadeOut(long millisecondsBeforeEnd, Interpolator interpolator) {
        mFadeOutTime = millisecondsBeforeEnd;
        mFadeOutInterpolator = interpolator;
    }

    /**
     * Finds the emitter's centre in the content view's coordinates. An emitter at window position
     * (200, 500), 100 by 60, under a content view at (0, 80) gives (250, 450). Before layout the
     * emitter's size is 0, which would put the centre at its top-left corner.
     */
    public void emit(View emitter, int particlesPerSecond, int emittingTime) {
        mParentView = mActivity.findViewById(android.R.id.content);
        int[] emitterLocation = new int[2];
        int[] parentLocation = new int[2];
        emitter.getLocationInWindow(emitterLocation);
        mParentView.getLocationInWindow(parentLocation);
        mEmitterX = emitterLocation[0] - parentLocation[0] + emitter.getWidth() / 2f;
        mEmitterY = emitterLocation[1] - parentLocation[1] + emitter.getHeight() / 2f;
        mParticlesPerSecond = particlesPerSecond;
        mEmittingTime = emittingTime;
        mActivatedParticles = 0;
        mStartTime = SystemClock.uptimeMillis();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                long time = SystemClock.uptimeMillis() - mStartTime;
                onUpdate(time);
                // Keeps scheduling frames while emission lasts or any particle is alive; once
                // neither holds, the loop ends by not reposting.
                if (time < mEmittingTime || !mActiveParticles.isEmpty()) {
                    mHandler.postDelayed(this, FRAME_TIME);
                }
            }
        });
    }

    private void onUpdate(long time) {
        // Catches up to the allowed total in one frame. At 50 per second and 330 ms, 50 * 330 /
        // 1000 = 16. While mMaxParticles are alive new ones wait, and the shortfall is made up as
        // older ones die, but only before mEmittingTime.
        while (time < mEmittingTime && mActiveParticles.size() < mMaxParticles
                && mActivatedParticles < mParticlesPerSecond * time / 1000) {
            mActiveParticles.add(new Particle(time));
            mActivatedParticles++;
        }
        Iterator<Particle> iterator = mActiveParticles.iterator();
        // Removes through the iterator so the list can shrink inside the loop, and takes the view
        // out of the content view at the same step.
        while (iterator.hasNext()) {
            Particle particle = iterator.next();
            if (!particle.update(time)) {
                mParentView.removeView(particle.view);
                iterator.remove();
            }
        }
    }

    private float random(float min, float max) {
        return min + mRandom.nextFloat() * (max - min);
    }

    private class Particle {
        final ImageView view;
        final long startTime;
        final float speedX, speedY, rotationSpeed;

        /**
         * The view starts at the parent's origin, and update in the same onUpdate call positions
         * it before it is drawn.
         */
        Particle(long time) {
            startTime = time;
            view = new ImageView(mActivity);
            view.setImageResource(mDrawableResId);
            float scale = random(mMinScale, mMaxScale);
            view.setScaleX(scale);
            view.setScaleY(scale);
            double angle = Math.toRadians(random(mMinAngle, mMaxAngle));
            float speed = random(mSpeedMin, mSpeedMax);
            speedX = (float) (speed * Math.cos(angle));
            speedY = (float) (speed * Math.sin(angle));
            rotationSpeed = random(mMinRotationSpeed, mMaxRotationSpeed);
            mParentView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        /* Places the particle at its age; false once its time to live is over. */
        boolean update(long time) {
            long age = time - startTime;
            if (age > mTimeToLive) {
                return false;
            }
            // The position is the emitter centre, minus half the view size, plus v*t + a*t²/2 with
            // t in ms. For example, speedX 0.2 at age 500 moves the particle 100 px.
            view.setTranslationX(mEmitterX - view.getWidth() / 2f + speedX * age + mAccelerationX * age * age / 2);
            view.setTranslationY(mEmitterY - view.getHeight() / 2f + speedY * age + mAccelerationY * age * age / 2);
            view.setRotation(rotationSpeed * age / 1000);
            // With a lifetime of 4000 and a fade of 3000, fadeStart is 1000; at age 2500 the
            // fraction is 0.5, so a linear interpolator gives alpha 0.5. A fade of 0 never
            // divides, since expired ages returned above.
            long fadeStart = mTimeToLive - mFadeOutTime;
            if (mFadeOutInterpolator != null && age > fadeStart) {
                view.setAlpha(1 - mFadeOutInterpolator.getInterpolation((age - fadeStart) / (float) mFadeOutTime));
            }
            return true;
        }
    }
}

/*
 * Picks which of a set of CollisionSprite frames to show, one decision per getFrame call, driven
 * by playingState. play() moves to state 2, where each call adds to elapsed and maps elapsed /
 * frameDuration onto a frame index; states 0, 1 and 3 return the frame at frameIndex unchanged.
 * Ending a non-looping pass, reaching maxLoops or passing playLimit calls resetState, which zeroes
 * time and loop count and drops to state 1, holding the frame chosen on that call. applyFlips
 * separately pushes the flip flags onto the frames.
 */
package com.cymefen.app.scene;

import com.cymefen.app.collision.Rectangle;
import java.util.List;

public final class Animation {

	/*-----------------记录游戏中动画的实例---------------------*/

	private CollisionSprite[] frames = null;

	private String name = null;

	/**
	 * When positive, getFrame calls resetState once elapsed reaches this value; zero turns the
	 * check off.
	 */
	private float playLimit = 0F;

	private float elapsed = 0F;

	private float frameDuration = 0.03F;

	private boolean looping = true;

	/**
	 * Zero means no loop limit; a positive value ends playback once loopCount reaches it.
	 */
	private int maxLoops = 0;

	// 2 advances the frames, 4 yields no frame, any other state holds the current frame
	private byte playingState = 0;

	private byte pendingState = 0;
	private int loopCount = 0;

	private int frameIndex = 0;
	private Rectangle bounds = null;
	private BaseScene drawable = null;
	/**
	 * lastTick and interval throttle applyFlips to about one run per interval milliseconds; with
	 * interval 0 every call runs.
	 */
	private long lastTick = 0;
	private long interval = 0;
	private boolean enabled = false;
	private boolean flipX = false;
	private boolean flipY = false;
	public boolean debug = false;

	public Animation() {
		this.elapsed = 0F;
		this.frameDuration = 0.03F;
		this.maxLoops = 0;
		this.loopCount = 0;
		this.looping = true;
		this.playingState = 0;
	}

	public Animation(final String name, final Atlas atlas) {
		this(name, loadFrames(name, atlas));
	}

	public Animation(final String name, final CollisionSprite... frames) {
		this();
		this.frames = frames;
		this.name = name;
	}

	/**
	 * Returns null for a null or empty name, a null atlas or no matching regions, which leaves the
	 * animation without frames.
	 */
	private static CollisionSprite[] loadFrames(final String name, final Atlas atlas) {
		if (name == null || "".equals(name) || atlas == null) {
			return null;
		}
		final List<CollisionSprite> slist = atlas.findRegions(name);
		if (slist == null) {
			return null;
		}
		final CollisionSprite[] frames = new CollisionSprite[slist.size()];
		for (int i = 0, len = slist.size(); i < len; i++) {
			frames[i] = slist.get(i);
		}
		return frames;
	}

	/**
	 * State 1 makes later getFrame calls return frames[frameIndex] without advancing.
	 */
	private void resetState() {
		this.playingState = 1;
		this.elapsed = 0;
		this.loopCount = 0;
	}

	public final void setFrameDuration(final float frameDuration) {
		this.frameDuration = frameDuration;
	}

	public final void setBounds(final Rectangle bounds) {
		this.bounds = bounds;
	}

	public final void setName(final String name) {
		this.name = name;
	}

	public final CollisionSprite[] getFrames() {
		return this.frames;
	}

	public final void loop() {
		this.looping = true;
	}

	/**
	 * 设置翻转
	 */
	public final void applyFlips() {
		if (!enabled) {
			return;
		}
		if (System.currentTimeMillis() - lastTick < interval) {
			return;
		}
		lastTick = System.currentTimeMillis();
		final boolean flipX = this.flipX;
		final boolean flipY = this.flipY;
		if (this.frames != null) {
			for (int i = 0; i < this.frames.length; i++) {
				final CollisionSprite region = this.frames[i];
				if (region != null) {
					region.setFlip(flipX, flipY);
				}
			}
		}
	}

	public final CollisionSprite getFrame() {
		// with a single frame or no frame time there is nothing to compute
		if (this.frames != null && (this.frames.length == 1 || this.frameDuration == 0)) {
			this.frameIndex = 0;
			if (debug) {
				System.err.println("--------------getFrame frameTime=" + frameDuration + ", frames.length" + frames.length + "------------");
			}
			return this.frames[0];
		}

		if (this.playingState == 4) {
			return null;
		}

		if (this.frames == null || this.frames.length == 0) {
			return null;
		}

		if (this.playingState == 2) {
			// Only state 2 adds to elapsed; states 0, 1 and 3 return the held frame without
			// touching it.
			this.elapsed += com.badlogic.gdx.h.b.e();
		} else if (this.playingState == 1 || this.playingState == 0 || this.playingState == 3) {
			return this.frames[this.frameIndex];
		}

		// how many frames have we played so far??
		final int frameNumber = (int) (this.elapsed / this.frameDuration);
		// With 4 frames the thresholds are 3, then 7, then 11: loopCount rises when the last index
		// of a pass is reached, at most once per call.
		if (this.frames.length > 1 && frameNumber >= (this.loopCount + 1) * this.frames.length - 1) {
			this.loopCount ++;
		}
		int frameIndex;
		if (!this.looping && this.loopCount > 0) {
			// if we are no longer looping, see if we have processed at least
			// one loop and then set the index to the end frame.
			frameIndex = this.frames.length - 1;
			resetState();
		} else if (this.maxLoops > 0 && this.loopCount >= this.maxLoops) {
			// now see if we've looped through the maximum amounts of frames
			frameIndex = this.frames.length - 1;
			resetState();
		} else {
			// While looping, frame number 5 of 4 frames gives index 1.
			frameIndex = frameNumber % this.frames.length;
			if (debug && frameIndex == 0) {
				System.err.println("=================getFrame frameIndex=" + frameIndex + ", frames.length= " + frames.length + "------------");
			}

		}

		if (this.playLimit > 0F) {
			if (this.elapsed >= this.playLimit) {
				resetState();
			}
		}

		this.frameIndex = frameIndex;
		if (debug && this.frameIndex == 0) {
			System.err.println("--------------getFrame frameIndex=" + frameIndex + ", frames.length= " + frames.length + "------------");
		}

		return this.frames[frameIndex];
	}

	/**
	 * Restarts from the first pass: elapsed and loop count are zeroed before moving to state 2.
	 */
	final public void play() {
		this.playingState = 0;
		this.pendingState = 0;
		this.elapsed = 0;
		this.loopCount = 0;
		this.pendingState = 2;
		this.playingState = 2;
	}

}

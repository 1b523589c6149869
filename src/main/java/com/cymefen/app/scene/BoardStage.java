/*
 * Runs one round of the claw game: the arm (slider) and the piece move together under a drag while
 * four jaw actors open and close on per-level timings, and each update checks collisions and
 * positions to decide the outcome. reset(int) must run before updates do anything, since it
 * restores positions, attaches the actors, builds the jaw sequences and only then sets running.
 * Each update resolves copper against the piece and the slider against both back jaws, then either
 * pushes the piece clear of the closing jaws or calls advance(), which locks dragging, swaps in
 * the fist and moves the static phase on. The listener and actor classes share state with this
 * stage through the package-private fields pointer, dragging, resetting, slider, soundToggle and
 * fistRegion.
 */
package com.cymefen.app.scene;

import com.badlogic.gdx.d.a.a_2;
import com.badlogic.gdx.d.a.i;
import com.badlogic.gdx.d.a.a.b;
import com.badlogic.gdx.d.a.a.h;
import com.badlogic.gdx.d.a.a.j;
import com.badlogic.gdx.d.a.a.n;
import com.badlogic.gdx.d.a.a.p;
import com.badlogic.gdx.d.a.a.r;
import com.badlogic.gdx.utils.q;
import com.cymefen.app.collision.CollisionDetection;
import com.cymefen.app.collision.ShapeType;
import com.cymefen.app.core.GameResources;

/**
 * Stage for one round of the claw game. The static mode and phase keep their values across
 * reset and across new instances.
 */
public final class BoardStage extends i {
	/**
	 * Outcome of the round: advance sets it to 1 and the win path to 2; reset(int) leaves it
	 * unchanged.
	 */
	public static byte mode;
	/**
	 * Counts closings across rounds: -1 before the first advance, then 0, then 1, after which
	 * advance leaves it alone and plays no sound.
	 */
	public static byte phase;
	
	/**
	 * When the jaws close with the piece's x below this, the round advances; between this and
	 * targetX the piece is pushed out instead.
	 */
	private final float thresholdX;
	
	/**
	 * X the piece is pushed to when it sits between thresholdX and this while the jaws close.
	 */
	private final float targetX;
	
	/**
	 * The max pair and the min pair both differ by 242 (802 - 560 and 342 - 100), so clamping the
	 * slider and the piece together keeps their gap fixed.
	 */
	private final float sliderMaxX;
	
	private final float pieceMaxX;
	
	private final float sliderMinX;
	
	private final float pieceMinX;
	
	/**
	 * The x at which the last drag step was applied; each new step is measured from it.
	 */
	private float dragOffset;
	private Atlas atlas;
	private Atlas backAtlas;
	SpriteActor slider;
	private SpriteActor piece;
	private SpriteActor copper;
	private SpriteActor upBack;
	private SpriteActor downBack;
	private SpriteActor upFront;
	private SpriteActor downFront;
	private SpriteActor coin;
	SpriteActor soundToggle;
	CollisionSprite fistRegion;
	
	/**
	 * Id of the pointer that owns the current press, or -1 for none; DragPiece and SlidingPiece
	 * only start a drag for this id.
	 */
	int pointer;
	/**
	 * Set by DragPiece or SlidingPiece when pressed, cleared when the owning pointer is released.
	 */
	boolean dragging;
	
	/**
	 * Gates the checks in c(); true only from the end of reset until advance or a win clears it.
	 */
	private boolean running;
	
	/**
	 * Set by advance and by the win path; reset does not clear it, only setFinished(false) can.
	 */
	private boolean finished;
	
	/**
	 * While set, drag steps are computed but not applied, and dragOffset is not updated.
	 */
	private boolean locked;
	
	/**
	 * Lets advance run once per round, whether reached from c() or from CatchListener; reset
	 * clears it as its last step.
	 */
	boolean resetting;
	
	static {
		// A static initializer runs once per class load, so only the first round in the process
		// starts phase at -1.
		phase = -1;
	}
	
    /**
     * Builds every actor from GameResources.gameAtlas, backAtlas and mainMenuAtlas, so these must
     * be loaded first; the positions set here are the ones reset restores. Collider arguments are
     * x, y vertex pairs.
     */
    public BoardStage() {
        thresholdX = 384.0f;
        
        targetX = 465.0f;
        
        sliderMaxX = 802.0f;
        
        pieceMaxX = 560.0f;
        
        sliderMinX = 342.0f;
        
        pieceMinX = 100.0f;
        
        pointer = -1;
        
    	// repeat counts of the two closing phases, per level
    	stepCounts = new int[][] {
    		{ 1, 1 },
    		{ 2, 2 },
    		{ 3, 3 },
    		{ 4, 4 },
    		{ 5, 5 },
    		{ 1, 5 },
    		{ 2, 5 },
    		{ 8, 8 },
    		{ 4, 5 },
    		{ 5, 5 },
    		{ 4, 7 },
    		{ 3, 9 },
    		{ 3, 10 },
    		{ 7, 7 }
    	};
    	
    	// delays of the two closing phases, per level
    	stepDelays = new float[][] {
    		{ 0.9f, 1.0f },
    		{ 0.9f, 0.8f },
    		{ 0.8f, 0.7f },
    		{ 0.7f, 0.7f },
    		{ 0.6f, 0.5f },
    		{ 0.5f, 0.5f },
    		{ 0.5f, 0.4f },
    		{ 0.5f, 0.4f },
    		{ 0.4f, 0.4f },
    		{ 0.4f, 0.4f },
    		{ 0.4f, 0.3f },
    		{ 0.4f, 0.3f },
    		{ 0.3f, 0.3f },
    		{ 0.3f, 0.3f }
    	};
    	
    	atlas = GameResources.gameAtlas;
    	
    	backAtlas = GameResources.backAtlas;
    	
    	final CollisionSprite copperSprite = new CollisionSprite(atlas.findRegion("copper"));
    	copperSprite.setCollider(ShapeType.POLYGON, 49.0f, 104.0f,
    			                                    41.0f, 80.0f,
    			                                    36.0f, 61.0f,
    			                                    44.0f, 42.0f,
    			                                    63.0f, 32.0f,
    			                                    82.0f, 32.0f,
    			                                    90.0f, 46.0f,
    			                                    96.0f, 69.0f,
    			                                    92.0f, 94.0f,
    			                                    70.0f, 109.0f);
    	copper = new SpriteActor(copperSprite);
    	copper.positionX = 168.0f;
    	copper.positionY = 216.0f;
    	
    	copper.setListener(new FistListener(this));
    	
    	coin = new SpriteActor(backAtlas.findRegion("cion"));
    	coin.setPosition(0.0f, 480.0f);
    	
    	// findRegion returns the atlas's stored region, so the setCollider calls on arm, original,
    	// upback and downback change objects shared with any other caller of findRegion.
    	final CollisionSprite armSprite = atlas.findRegion("arm");
    	armSprite.setCollider(ShapeType.POLYGON, 33.0f, 101.0f,
    			                                 199.0f, 112.0f,
    			                                 329.0f, 113.0f,
    			                                 524.0f, 126.0f,
    			                                 548.0f, 124.0f,
    			                                 549.0f, 9.0f,
    			                                 388.0f, 2.0f,
    			                                 264.0f, 1.0f,
    			                                 143.0f, 4.0f,
    			                                 39.0f, 16.0f,
    			                                 7.0f, 39.0f,
    			                                 9.0f, 76.0f);
    	// The slider starts at sliderMaxX and the piece at pieceMaxX, 242 apart.
    	slider = new SlidingPiece(this, armSprite);
    	slider.positionX = 802.0f;
    	slider.positionY = 185.0f;
    	
    	slider.setListener(new ResetListener(this));
    	
    	final CollisionSprite originalSprite = atlas.findRegion("original");
    	originalSprite.setCollider(ShapeType.POLYGON, 135.0f, 189.0f,
    			                                      101.0f, 173.0f,
    			                                      100.0f, 139.0f,
    			                                      109.0f, 110.0f,
    			                                      120.0f, 97.0f,
    			                                      150.0f, 104.0f,
    			                                      176.0f, 119.0f,
    			                                      170.0f, 159.0f,
    			                                      150.0f, 183.0f);
    	piece = new DragPiece(this, originalSprite);
    	piece.positionX = 560.0f;
    	piece.positionY = 163.0f;
    	piece.scaling = q.none;
    	piece.setBoundsSize(302.0f, 278.0f);
    	piece.setCollisionEnabled(true);
    	piece.setDefaultRegion(originalSprite);
    	
    	piece.setListener(new HideListener(this));
    	
    	// Put on the piece by advance; the win check in c() compares the piece's region to this
    	// object.
    	fistRegion = atlas.findRegion("fist");
    	
    	final CollisionSprite upBackSprite = backAtlas.findRegion("upback");
    	upBackSprite.setCollider(ShapeType.POLYGON, 1.0f, 370.0f,
    			                                    0.0f, 77.0f,
    			                                    81.0f, 2.0f,
    			                                    102.0f, 2.0f,
    			                                    103.0f, 370.0f);
    	upBack = new SpriteActor(upBackSprite);
    	upBack.setPosition(411.0f, 390.0f);
    	upBack.setListener(new CatchListener(this));
    	
    	final CollisionSprite downBackSprite = backAtlas.findRegion("downback");
    	downBackSprite.setCollider(ShapeType.POLYGON, 2.0f, 368.0f,
    			                                      1.0f, 1.0f,
    			                                      103.0f, 2.0f,
    			                                      102.0f, 299.0f,
    			                                      33.0f, 362.0f,
    			                                      23.0f, 369.0f);
    	downBack = new SpriteActor(downBackSprite);
    	downBack.setPosition(411.0f, -279.0f);
    	downBack.setListener(new NoopListener(this));
    	
   		upFront = new SpriteActor(backAtlas.findRegion("upfront"));
   		upFront.setPosition(455.0f, 390.0f);
   		
   		downFront = new SpriteActor(backAtlas.findRegion("dowmfront"));
   		downFront.setPosition(455.0f, -279.0f);
   		
   		// The starting icon follows the current sound setting; SoundToggle swaps it on each press.
   		soundToggle = new SoundToggle(this, GameSettings.soundEnabled ? GameResources.mainMenuAtlas.findRegion("opensound")
   																	  : GameResources.mainMenuAtlas.findRegion("offsound"));
   		soundToggle.setPosition(700.0f, 400.0f);
    }
    
    /**
     * Only when both actors are visible and their colliders intersect does each get collide()
     * called with the other, the source first.
     */
    private static void resolveCollision(SpriteActor source, SpriteActor target) {
        if ((source.isVisible() && target.isVisible()) && // visibility
             CollisionDetection.getInstance().collide(source.getCollider(),
        		                                      source.getVertices(),
        		                                      target.getCollider(),
        		                                      target.getVertices())) { // hit-test
        	source.collide(target);
        	target.collide(source);
        }
    }
    
    // the claw has closed: lock dragging and swap in the fist
    final void advance() {
    	// Clearing running stops the checks in c(), so neither the push-out nor a second advance
    	// happens this round.
    	locked = true;
        running = false;
    	finished = true;
    	// Example: the first call moves phase from -1 to 0 and plays firstSound, the second from 0
    	// to 1 with secondSound; later calls match no case.
    	switch (phase) {
    		case -1:
    		    ++phase;
    			GameResources.playSound(GameResources.firstSound);
    			break;
    		
    		case 0:
    			++phase;
    			GameResources.playSound(GameResources.secondSound);
    			break;
    	}
        mode = 1;
        // 135 and 377 keep the 242 gap between the piece and the slider.
        piece.setSprite(fistRegion);
        piece.positionX = 135.0f;
        slider.positionX = 377.0f;
    }
    
    // stops the jaw animations and moves the jaws to their closed positions
    final void resetPieces() {
    	upBack.clearActions();
		upFront.clearActions();
		downBack.clearActions();
		downFront.clearActions();
		// The closed coordinates are 204 for the upper jaws and -93 for the lower, each 186 away
		// from the open 390 and -279 that reset sets.
		upBack.setPosition(411.0f, 204.0f);
   		upFront.setPosition(455.0f, 204.0f);
   		downBack.setPosition(411.0f, -93.0f);
   		downFront.setPosition(455.0f, -93.0f);
    }
    
    /**
     * Sets whether the round is over.
     *
     * @param finished Whether the round is over.
     */
    public final void setFinished(final Boolean finished) {
    	// Unboxing a null argument throws NullPointerException.
    	this.finished = finished;
    }
    
    /**
     * Only the pointer that owns the drag moves anything: the slider and the piece both shift by x
     * minus dragOffset and are clamped as a pair, and super.a is always called afterwards.
     */
    @Override
    public final boolean a(final int x, final int y, final int pointer) {
    	if (dragging && (pointer == this.pointer)) {
    		final float deltaX;
    		
    		deltaX = x - dragOffset;
    		
            float sliderX = slider.positionX + deltaX;
            
    		float pieceX = piece.positionX + deltaX;
            
            // keep the arm and the piece within their horizontal range
    		if ((sliderX <= sliderMaxX) &&
    		   (pieceX <= pieceMaxX)) {
    			// Example: slider 802 and piece 560 with a step of -500 give 302 and 60, both
    			// below their minimum, so they become 342 and 100.
    			if ((sliderX < sliderMinX) ||
    			    (pieceX < pieceMinX)) {
                    sliderX = sliderMinX;
                    pieceX = pieceMinX;
    			}
    		} else {
    			// Past either maximum, both snap to their maximum, so the pair never separates.
    			sliderX = sliderMaxX;
    			pieceX = pieceMaxX;
    		}
    		
    		// The clamped values are still computed when locked but thrown away, and dragOffset
    		// stays at the last applied x.
    		if (!locked) {
	            slider.positionX = sliderX;
	            piece.positionX = pieceX;
	            
	            dragOffset = x;
    		}
    	}
    	return super.a(x, y, pointer);
    }
    
    /**
     * A press is taken only while no drag is active. It records x and the pointer id before
     * calling super.a, so any handler reached during that call, such as DragPiece.touchDown,
     * compares against the new id. During a drag, other presses return false without reaching
     * super.
     */
    @Override
	public final boolean a(final int x, final int y, final int pointer, final int button) {
		if (!dragging) {
			dragOffset = x;
        	this.pointer = pointer;
        	return super.a(x, y, pointer, button);
    	} else {
    		return false;
    	}
	}
    
    /**
     * Releasing the owning pointer ends the drag and frees the id; other releases only pass
     * through to super.b.
     */
    @Override
    public final boolean b(final int x, final int y, final int pointer,
    		               final int button) {
    	if (pointer == this.pointer) {
    		dragging = false;
    		this.pointer = -1;
    	}
    	return super.b(x, y, pointer, button);
    }
    
    /**
     * super.c() runs first; the round checks then run only while running is set.
     */
    @Override
    public final void c() {
    	super.c();
    	if (running) {
    		
            if ((piece != null) && (copper != null)) {
            	resolveCollision(copper, piece);
            }
            
            if ((slider != null) && (upBack != null)) {
            	resolveCollision(slider, upBack);
            }
            
            if ((slider != null) && (downBack != null)) {
            	resolveCollision(slider, downBack);
            }
            
            // the jaws are closing
            if (upBack.positionY < 300.0f) {
            	// Example: a piece at 300 is below 384, so the jaws snap closed and advance runs;
            	// a piece at 400 lies in [384, 465) and is pushed right by 65.
            	if (piece.positionX < thresholdX) {
            		resetPieces();
            		// resetting stops advance from running a second time if CatchListener already
            		// triggered it.
            		if (!resetting) {
            			resetting = true;
            			advance();
            		}
            	} else if ((piece.positionX >= thresholdX) &&
            			   (piece.positionX < targetX)) {
            		final float deltaX;
            		
            		// push the arm and the piece out of the jaws
            		deltaX = targetX - piece.positionX;
            		
            		// The slider moves by the same delta, so the 242 gap is kept.
            		slider.positionX = deltaX + slider.positionX;
            		piece.positionX = targetX;
            	}
            }
            
            // the fist has been pulled out far enough
            if ((piece != null) &&
            	(piece.positionX >= 400.0f) &&
            	piece.getRegion().equals(fistRegion)) {
            	coin.a(j.a(0.0f, -480.0f, 2.0f));
            	GameResources.playSound(GameResources.grabSuccessSound);
            	resetPieces();
            	// Stops these checks and locks dragging so the win is handled once; mode 2
            	// marks the round as won.
            	running = false;
            	locked = true;
            	finished = true;
        		mode = 2;
            }
    	}
    }
    
    /**
     * Row i holds level i's values. Both tables have 14 rows, so reset accepts levels 0 to 13.
     */
    private int[][] stepCounts;
    
    private float[][] stepDelays;
    
    /**
     * Restores the constructor layout, picks the coin for the level, then builds and attaches the
     * jaw timings before setting running. levelNumber must be 0 to 13 because it indexes
     * stepCounts and stepDelays. Static mode and phase, and finished, keep their values.
     */
    public final void reset(final int levelNumber) {
    	copper.clearActions();

    	copper.m = 0.0f;
    	
    	b(coin);
    	b(copper);
    	b(downBack);
    	b(upBack);
    	b(slider);
    	b(piece);
    	b(downFront);
    	b(upFront);
    	
    	// These are the constructor's start positions, and the piece goes back to the original
    	// sprite in place of any fist.
    	slider.setPosition(802.0f, 185.0f);
    	piece.setPosition(560.0f, 163.0f);
    	piece.setSprite(atlas.findRegion("original"));
    	copper.setPosition(168.0f, 216.0f);
    	copper.i = 68.0f;
    	copper.j = 339.0f;
    	
    	// coin type depends on the level
    	if ((levelNumber >= 0) &&
    		(levelNumber < 5)) {
    		// Levels 0 to 4 get cion, 5 to 9 silver, and 10 and up gold; for example, level 7 gets
    		// silver.
    		coin.setSprite(backAtlas.findRegion("cion"));
    	} else if ((levelNumber >= 5) &&
    		(levelNumber < 10)) {
    		coin.setSprite(backAtlas.findRegion("silver"));
    	} else if (levelNumber >= 10) {
    		coin.setSprite(backAtlas.findRegion("gold"));
    	}
    	
    	copper.setPosition(168.0f, 216.0f);
    	coin.setPosition(0.0f, 480.0f);
    	
    	copper.active = true;
    	
    	// Drag steps apply again; resetting is cleared at the end.
    	locked = false;
    	
    	// The jaws go back to their open coordinates, 186 away from the closed ones that
    	// resetPieces sets.
    	upBack.setPosition(411.0f, 390.0f);
    	upFront.setPosition(455.0f, 390.0f);
    	downBack.setPosition(411.0f, -279.0f);
    	downFront.setPosition(455.0f, -279.0f);
    	
    	a(copper);
    	a(downBack);
    	a(upBack);
    	a(slider);
    	a(piece);
    	a(downFront);
    	a(upFront);
    	a(coin);
    	a(soundToggle);
    	
    	// create copper shake animation
        r shakeCopperAnimation = r.a(
                p.a(5.0f, 0.5f),
                p.a(-5.0f, 0.5f),
                p.a(-5.0f, 0.5f),
                p.a(5.0f, 0.5f));

        // animation vector
        a_2[] steps = new a_2[4];
        
        // Example: level 5 reads counts {1, 5} and delays {0.5, 0.5}. Each jaw's value below has
        // two blocks, the first using index 0 and the second index 1, and each block alternates
        // that jaw's closed and open coordinates.
        final float[] stepDelay = stepDelays[levelNumber];
        final int[] stepCount = stepCounts[levelNumber];
        
        h upBackAnimation = h.a(
            r.a(
        	b.a(n.a(r.a(j.a(411.0f, 204.0f, 0.1f), j.a(411.0f, 390.0f, 0.1f)), stepCount[0]), stepDelay[0]),
        	b.a(n.a(r.a(j.a(411.0f, 204.0f, 0.1f), j.a(411.0f, 390.0f, 0.1f)), stepCount[1]), stepDelay[1])));

        h upFrontAnimation = h.a(
            r.a(
        	b.a(n.a(r.a(j.a(455.0f, 204.0f, 0.1f), j.a(455.0f, 390.0f, 0.1f)), stepCount[0]), stepDelay[0]),
        	b.a(n.a(r.a(j.a(455.0f, 204.0f, 0.1f), j.a(455.0f, 390.0f, 0.1f)), stepCount[1]), stepDelay[1])));

        h downBackAnimation = h.a(
            r.a(
            b.a(n.a(r.a(j.a(411.0f, -93.0f, 0.1f), j.a(411.0f, -279.0f, 0.1f)), stepCount[0]), stepDelay[0]),
        	b.a(n.a(r.a(j.a(411.0f, -93.0f, 0.1f), j.a(411.0f, -279.0f, 0.1f)), stepCount[1]), stepDelay[1])));
        
        h downFrontAnimation = h.a(
            r.a(
        	b.a(n.a(r.a(j.a(455.0f, -93.0f, 0.1f), j.a(455.0f, -279.0f, 0.1f)), stepCount[0]), stepDelay[0]),
        	b.a(n.a(r.a(j.a(455.0f, -93.0f, 0.1f), j.a(455.0f, -279.0f, 0.1f)), stepCount[1]), stepDelay[1])));
        
        steps[0] = upBackAnimation;
        steps[1] = upFrontAnimation;
        steps[2] = downBackAnimation;
        steps[3] = downFrontAnimation;
        
        // Each jaw also gets one closed-then-open pair with a fixed 0.3 before its per-level value
        // is added.
        upBack.a(b.a(r.a(j.a(411.0f, 204.0f, 0.1f), j.a(411.0f, 390.0f, 0.1f)), 0.3f));
    	upFront.a(b.a(r.a(j.a(455.0f, 204.0f, 0.1f), j.a(455.0f, 390.0f, 0.1f)), 0.3f));
    	downBack.a(b.a(r.a(j.a(411.0f, -93.0f, 0.1f), j.a(411.0f, -279.0f, 0.1f)), 0.3f));
    	downFront.a(b.a(r.a(j.a(455.0f, -93.0f, 0.1f), j.a(455.0f, -279.0f, 0.1f)), 0.3f));
    	
        // play shake animation
    	copper.a(h.a(shakeCopperAnimation));
        
        // play the step animations
        upBack.a(steps[0]);
        upFront.a(steps[1]);
        downBack.a(steps[2]);
        downFront.a(steps[3]);
    	
    	// Set last, so the checks in c() begin only once positions and jaw timings are in place.
    	running = true;
    	
    	// Lets advance fire once in the new round.
    	resetting = false;
    }
    
    /**
     * Tells whether the round is over.
     *
     * @return Whether the round is over.
     */
    public final Boolean isFinished() {
    	return finished;
    }
}

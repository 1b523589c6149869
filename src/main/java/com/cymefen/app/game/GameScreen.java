/*
 * Runs the game screen as two states over an 800 by 480 view. In state 0 it picks, once per entry,
 * which actors to pass to stage.a, using level and the static BoardStage.mode and
 * BoardStage.phase; this gives the start, continue, failure or final run screen. In state 1 it
 * loads and updates board for the current level. The button and action classes in this package
 * share its package-private fields: buttons set actionTriggered and actionReleased, their actions
 * set state to 1, and a finished board leads back to state 0 through ResetStateAfterWin or
 * ResetStateAfterLose. Touch input follows state.
 */
package com.cymefen.app.game;

import android.opengl.GLES10;
import android.opengl.GLES20;
import android.view.KeyEvent;

import com.cymefen.app.core.GameResources;
import com.cymefen.app.core.MessageFactory;
import com.cymefen.app.core.ScreenBase;
import com.cymefen.app.scene.AnimatedActor;
import com.cymefen.app.scene.Animation;
import com.cymefen.app.scene.Atlas;
import com.cymefen.app.scene.BoardStage;
import com.cymefen.app.scene.FontLabel;
import com.cymefen.app.scene.SpriteActor;

/**
 * 游戏屏幕，使用2D场景管理和动画。
 */
public final class GameScreen extends ScreenBase {
	private static final int SCREEN_WIDTH = 800;
	private static final int SCREEN_HEIGHT = 480;

	com.badlogic.gdx.g game = null;

	private BoardStage board = null;

	MessageFactory messenger = null;

	private com.badlogic.gdx.graphics.j camera = null;
	private com.badlogic.gdx.graphics.g2d.f batch = null;

	private Atlas backgroundAtlas = null;
	private com.badlogic.gdx.graphics.g2d.g background = null;

	private FontLabel priceLabel = null;
	private SpriteActor boxImage = null;
	private String priceText = "";

	/**
	 * State 0 shows a menu or result screen and state 1 runs the board; for any other value render
	 * draws only the background and touch input is dropped.
	 */
	int state = 0;
	int level = 0;
	/**
	 * Set after state 1 loads the board for level; the start, continue and replay actions clear
	 * it.
	 */
	Boolean levelLoaded = false;
	/**
	 * Set once the state-0 screen is built; ResetStateAfterWin, ResetStateAfterLose and
	 * ResetGameAction clear it to force a rebuild.
	 */
	Boolean transitioning = false;

	/**
	 * Press and release flags shared by all four buttons, so one press is handled at a time until
	 * the action queued on release clears both.
	 */
	Boolean actionTriggered = false;
	Boolean actionReleased = false;

	com.badlogic.gdx.d.a.i stage = null;

	Atlas uiAtlas = null;

	private SpriteActor bark = null;
	private SpriteActor levelLabel = null;
	private SpriteActor levelMarker = null;
	SpriteActor continueButton = null;
	SpriteActor menuButton = null;
	private AnimatedActor peopleAnimation = null;
	private AnimatedActor beatAnimation = null;
	private AnimatedActor failAnimation = null;
	private SpriteActor moneyImage = null;
	private SpriteActor downBackImage = null;
	private SpriteActor upBackImage = null;

	SpriteActor startButton = null;
	SpriteActor replayButton = null;
	private SpriteActor originalImage = null;
	private SpriteActor failureImage = null;
	private SpriteActor passImage = null;
	private AnimatedActor runAnimation = null;
	private Atlas mainAtlas = null;

	/**
	 * 构造游戏屏幕。
	 * @param game Game
	 */
	public GameScreen(final com.badlogic.gdx.g game) {
		this.game = game;
		com.badlogic.gdx.h.d.a(this);

		this.camera = new com.badlogic.gdx.graphics.j((byte) 0);
		// 400 and 240 are half of SCREEN_WIDTH and SCREEN_HEIGHT.
		this.camera.a.a(400F, 240F, 0F);

		this.batch = new com.badlogic.gdx.graphics.g2d.f();
		this.board = new BoardStage();

		this.backgroundAtlas = GameResources.backAtlas;
		this.background = backgroundAtlas.findRegion("back");

		// The box and price label are added to board, which render reaches only in state 1;
		// applyLevel changes both per level.
		boxImage = new SpriteActor(GameResources.boxAtlas.findRegion("box",0));
		boxImage.setPosition(615F, 5F);
		board.a(boxImage);

		priceLabel = new FontLabel();
		priceLabel.setTextX(660);
		priceLabel.setVisible(true);
		board.a(priceLabel);

		stage = new com.badlogic.gdx.d.a.i();

		uiAtlas = GameResources.levelAtlas;
		mainAtlas = GameResources.overAtlas;
		bark = new SpriteActor(uiAtlas.findRegion("bark"));
		bark.setPosition(16F, 10F);
		// Each animated actor starts on frame 0 of its region and has init() called when render
		// shows it.
		peopleAnimation = new AnimatedActor(mainAtlas,"people");
		peopleAnimation.setPosition(429F, 178F);
		peopleAnimation.getAnimation().setFrameDuration(0.3F);
		peopleAnimation.loop();
		peopleAnimation.setBoundsSize(302F, 278F);
		peopleAnimation.setCollisionEnabled(true);
		peopleAnimation.setSprite(mainAtlas.findRegion("people",0));
		
		beatAnimation = new AnimatedActor(mainAtlas,"beat");
		beatAnimation.setPosition(400F, 100F);
		beatAnimation.getAnimation().setFrameDuration(0.3F);
		beatAnimation.loop();
		beatAnimation.setBoundsSize(385F, 376F);
		beatAnimation.setCollisionEnabled(true);
		beatAnimation.setSprite(mainAtlas.findRegion("beat",0));
		
		failAnimation = new AnimatedActor(mainAtlas,"fail");
		failAnimation.setPosition(400F, 128F);
		failAnimation.getAnimation().setFrameDuration(0.3F);
		failAnimation.loop();
		failAnimation.setBoundsSize(303F, 305F);
		failAnimation.setCollisionEnabled(true);
		failAnimation.setSprite(mainAtlas.findRegion("fail",0));
		
		Animation runAnimate = new Animation("run",GameResources.runAtlas);
		runAnimate.setFrameDuration(0.08F);
		runAnimation = new AnimatedActor(runAnimate);
		runAnimation.setPosition(543F, 43F);
		runAnimation.getAnimation().setFrameDuration(0.1F);
		runAnimation.loop();
		runAnimation.setBoundsSize(241F, 257F);
		runAnimation.setCollisionEnabled(true);
		runAnimation.setSprite(GameResources.runAtlas.findRegion("run",0));
		
		moneyImage = new SpriteActor(mainAtlas.findRegion("money"));
		moneyImage.setPosition(388F, 130F);

		downBackImage = new SpriteActor(mainAtlas.findRegion("dowmback"));
		downBackImage.setPosition(411F, -189F);
		upBackImage = new SpriteActor(mainAtlas.findRegion("upback"));
		upBackImage.setPosition(411F, 300F);

		levelMarker = new SpriteActor(uiAtlas.findRegion("box"));
		// level is 0 here, so the marker starts at y 13; each level adds 32, so level 3 gives 109.
		levelMarker.setPosition(45F, (level * 32) + 13);

		levelLabel = new SpriteActor(uiAtlas.findRegion("level"));
		levelLabel.setPosition(72F, 23F);

		originalImage = new SpriteActor(GameResources.gameAtlas.findRegion("original"));
		originalImage.setPosition(560F, 163F);

		// Continue and replay share (374, 32), and start and menu share (583, 32); no render
		// branch adds both of a pair.
		continueButton = new ContinueButton(this, uiAtlas.findRegion("continue", 0));
        continueButton.setPosition(374F, 32F);
        
		startButton = new StartButton(this, uiAtlas.findRegion("start", 0));
		startButton.setPosition(583F, 32F);

		replayButton = new ReplayButton(this, uiAtlas.findRegion("replay", 0));
		replayButton.setPosition(374F, 32F);

		menuButton = new MenuButton(this, uiAtlas.findRegion("menu", 0));
		menuButton.setPosition(583F, 32F);
		
		failureImage = new SpriteActor(GameResources.mainMenuAtlas.findRegion("failture"),610,105);
		passImage = new SpriteActor(GameResources.mainMenuAtlas.findRegion("pass"),306,300);

	}

	/**
	 * 设置关卡。
	 * @param level 关卡
	 */
	private void applyLevel(int level){
		// Maps levels 0 to 14 to a price string and a box frame: frames 0, 1 and 2 for levels 0 to
		// 2, frame 3 for levels 3 to 8 and frame 4 for levels 9 to 14. The label x moves left as
		// the text widens: 695 for one digit, 690 for two, 685 for three, 675 for "1,688" and 660
		// for "166,688". Any other level leaves text, label and box as they were.
		switch (level) {
		case 0:
			priceText = "0";
			priceLabel.setText(priceText);
			priceLabel.setTextX(695);
			boxImage.setSprite(GameResources.boxAtlas.findRegion("box",0));
			break;
		case 1:
			priceText = "1";
			priceLabel.setText(priceText);
			priceLabel.setTextX(695);
			boxImage.setSprite(GameResources.boxAtlas.findRegion("box",1));
			break;
		case 2:
			priceText = "3";
			priceLabel.setText(priceText);
			priceLabel.setTextX(695);
			boxImage.setSprite(GameResources.boxAtlas.findRegion("box",2));
			break;
		case 3:
			priceText = "8";
			priceLabel.setText(priceText);
			priceLabel.setTextX(695);
			boxImage.setSprite(GameResources.boxAtlas.findRegion("box",3));
			break;
		case 4:
			priceText = "18";
			priceLabel.setText(priceText);
			priceLabel.setTextX(690);
			boxImage.setSprite(GameResources.boxAtlas.findRegion("box",3));
			break;			
		case 5:
			priceText = "38";
			priceLabel.setText(priceText);
			priceLabel.setTextX(690);
			boxImage.setSprite(GameResources.boxAtlas.findRegion("box",3));
			break;			
		case 6:
			priceText = "88";
			priceLabel.setText(priceText);
			priceLabel.setTextX(690);
			boxImage.setSprite(GameResources.boxAtlas.findRegion("box",3));
			break;			
		case 7:
			priceText = "188";
			priceLabel.setText(priceText);
			priceLabel.setTextX(685);
			boxImage.setSprite(GameResources.boxAtlas.findRegion("box",3));
			break;			
		case 8:
			priceText = "688";
			priceLabel.setText(priceText);
			priceLabel.setTextX(685);
			boxImage.setSprite(GameResources.boxAtlas.findRegion("box",3));
			break;			
		case 9:
			priceText = "1,688";
			priceLabel.setText(priceText);
			priceLabel.setTextX(675);
			boxImage.setSprite(GameResources.boxAtlas.findRegion("box",4));
			break;			
		case 10:
			priceText = "6,688";
			priceLabel.setText(priceText);
			priceLabel.setTextX(675);
			boxImage.setSprite(GameResources.boxAtlas.findRegion("box",4));
			break;			
		case 11:
			priceText = "16,688";
			priceLabel.setText(priceText);
			priceLabel.setTextX(670);
			boxImage.setSprite(GameResources.boxAtlas.findRegion("box",4));
			break;			
		case 12:
			priceText = "66,688";
			priceLabel.setText(priceText);
			priceLabel.setTextX(670);
			boxImage.setSprite(GameResources.boxAtlas.findRegion("box",4));
			break;			
		case 13:
			priceText = "166,688";
			priceLabel.setText(priceText);
			priceLabel.setTextX(660);
			boxImage.setSprite(GameResources.boxAtlas.findRegion("box",4));
			break;			
		case 14:
			priceText = "666,688";
			priceLabel.setText(priceText);
			priceLabel.setTextX(660);
			boxImage.setSprite(GameResources.boxAtlas.findRegion("box",4));
			break;			
		default:
			break;
		}
	}
	
	@Override
	public void a(final float delta) {
		// Every frame clears to opaque black and draws background over the full 800 by 480 before
		// the state's own work.
		com.badlogic.gdx.graphics.f gl = com.badlogic.gdx.h.f;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GLES10.GL_POINT_SMOOTH);
		camera.a();

		batch.a(camera.f);
		batch.a();
		batch.a(background, 0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
		batch.c();
		
		switch (state) {
		case 0:		//菜单显示状态

			// transitioning limits the setup below to one run per entry into state 0, while
			// stage.c and stage.a(delta) at the end run every frame.
			if (!transitioning) {
				transitioning = true;
				
				// All seventeen stage actors go through stage.b before the branches below pass a
				// subset to stage.a, chosen by level, mode and phase.
				stage.b(continueButton);
				stage.b(upBackImage);
				stage.b(downBackImage);
				stage.b(originalImage);
				stage.b(bark);
				stage.b(levelLabel);
				stage.b(startButton);
				stage.b(replayButton);
				stage.b(menuButton);
				stage.b(levelMarker);
				stage.b(failAnimation);
				stage.b(beatAnimation);
				stage.b(peopleAnimation);
				stage.b(moneyImage);
				stage.b(runAnimation);
				stage.b(failureImage);
				stage.b(passImage);
				
				// Levels 0 to 12 take this branch; levels 13 and above take the else, where a win
				// becomes the final run.
				if(level < 13){
					// Mode 0 gives the start screen, which is also where ResetGameAction leads by
					// setting mode 0 and level 0.
					if (BoardStage.mode == 0) {
						stage.a(upBackImage);
						stage.a(downBackImage);
						stage.a(originalImage);
						stage.a(bark);
						stage.a(levelMarker);
						stage.a(levelLabel);
						stage.a(startButton);
						levelMarker.positionY = (level * 32) + 13;
					} else if (BoardStage.mode == 1) {
						
						// Phase 0 shows the beat animation with continue and menu; phase 1 shows
						// the failure screen with replay and menu.
						switch(BoardStage.phase){
						case 0:
							stage.a(bark);
							stage.a(beatAnimation);
							stage.a(levelMarker);
							stage.a(levelLabel);
							stage.a(continueButton);
							stage.a(menuButton);
							beatAnimation.init();
							break;
						case 1:
							stage.a(bark);
							stage.a(failAnimation);
							stage.a(levelMarker);
							stage.a(levelLabel);
							stage.a(replayButton);
							stage.a(menuButton);
							stage.a(failureImage);
							failAnimation.init();
							level = 0;
							// The phase is cleared after a failure, so a later re-entry
							// does not show the failure screen again. Level restarts at 0.
							BoardStage.phase = -1;
							levelMarker.positionY = (level * 32) + 13;
							break;
						default:
							break;
						}
						// This plays for every phase value in mode 1, including ones the
						// switch ignores.
						GameResources.playSound(GameResources.failSound);
					} else {
						// Any mode other than 0 or 1 counts as a win: level rises by one and the
						// marker follows, so 12 becomes 13 at y 429 and the next entry takes the
						// else branch.
						stage.a(bark);
						stage.a(peopleAnimation);
						stage.a(moneyImage);
						stage.a(levelMarker);
						stage.a(levelLabel);
						stage.a(continueButton);
						stage.a(menuButton);
						beatAnimation.init();
						level++;
						levelMarker.positionY = (level * 32) + 13;
						peopleAnimation.init();
						GameResources.playSound(GameResources.successSound);
					}
				}else{
					// Mode 1 repeats the handling above; from level 13 on, modes other than 1 and
					// 2 add no actor.
					if (BoardStage.mode == 1) {
						
						switch(BoardStage.phase){
						case 0:
							stage.a(bark);
							stage.a(beatAnimation);
							stage.a(levelMarker);
							stage.a(levelLabel);
							stage.a(continueButton);
							stage.a(menuButton);
							beatAnimation.init();
							break;
						case 1:
							stage.a(bark);
							stage.a(failAnimation);
							stage.a(levelMarker);
							stage.a(levelLabel);
							stage.a(replayButton);
							stage.a(menuButton);
							stage.a(failureImage);
							failAnimation.init();
							level = 0;
							BoardStage.phase = -1;
							levelMarker.positionY = (level * 32) + 13;
							break;
						default:
							break;
						}
						GameResources.playSound(GameResources.failSound);
					} else if (BoardStage.mode == 2) {
						GameResources.playSound(GameResources.passSound);
						// The run starts at the right screen edge (x 800) and moves to (-241, 112),
						// past the left edge, over 4 s before ResetGameAction returns to level
						// 0.
						runAnimation.setPosition(800F, 43F);
						// ResetGameAction keeps state at 0 and clears transitioning, so the next
						// rebuild takes the mode 0 start screen branch.
						runAnimation.a(com.badlogic.gdx.d.a.a.j.a(-241F, 112F, 4F).a(
								new ResetGameAction(this)));
						stage.a(bark);
						stage.a(runAnimation);
						stage.a(passImage);
						runAnimation.init();
					}
				}
				
				// Message 3 goes out on each rebuild of state 0; the button actions send 2.
				if (handler != null) {
					messenger = MessageFactory.getInstance(handler);
					handler.sendMessage(messenger.obtainMessage(3));
				} 
				stage.d().a(com.badlogic.gdx.d.a.a.d.c(0.5F));
			}

			stage.c();
			stage.a(delta);			
			
			break;
		
		case 1:		//正常玩法
			
			// levelLoaded limits board.reset and applyLevel to the first frame after entering
			// state 1.
			if(!levelLoaded){
				levelLoaded = true;
				board.reset(level);
				applyLevel(level);
			}
			
			// Clearing the flag first keeps one finish from queuing more than one reset action.
			if(board.isFinished()){
				board.setFinished(false);
				if(BoardStage.mode == 2){
					// A win shows the next level's price before state 0 raises level, so finishing
					// level 3 shows 18.
					applyLevel(level + 1);
					board.d().a(
							com.badlogic.gdx.d.a.a.b.a(com.badlogic.gdx.d.a.a.l.f(), 2.5F).a(
									new ResetStateAfterWin(this)));
				}else{
					// Every mode other than 2 takes this path; the failure screens are chosen
					// later, when state 0 rebuilds.
					board.d().a(
							com.badlogic.gdx.d.a.a.b.a(com.badlogic.gdx.d.a.a.l.f(), 1F).a(
									new ResetStateAfterLose(this)));
				}
			}
			
			board.c();
			board.a(delta);
			
			break;
		}
	}

	@Override
	public boolean a(int keycode) {
		// In state 0, the back key is handled here and returns false. In other states it falls
		// through to the base class.
		if (keycode == KeyEvent.KEYCODE_BACK) {
			// Back leaves for the menu only in state 0, through ShowMenuAction and message 2.
			if (state == 0) {
				stage.d().a(com.badlogic.gdx.d.a.a.f.c(1F).a(new ShowMenuAction(this)));
				if (handler != null) {
					messenger = MessageFactory.getInstance(handler);
					handler.sendMessage(messenger.obtainMessage(2));
				}
				return false;
			}
		}
		return super.a(keycode);
	}

	@Override
	public boolean a(final int x, final int y, final int pointer) {
		// Touch input goes to stage in state 0 and to board in state 1, and is dropped otherwise;
		// the result is always false whatever the target reports. The two handlers below route the
		// same way.
		switch (state) {
		case 0:
			stage.a(x, y, pointer);
			break;
		case 1:
			board.a(x, y, pointer);
			break;
		}
		return false;
	}

	@Override
	public boolean a(final int x, final int y, final int pointer, final int button) {
		switch (state) {
		case 0:
			stage.a(x, y, pointer, button);			
			break;
		case 1:
			board.a(x, y, pointer, button);
			break;
		}
		return false;
	}

	@Override
	public boolean b(final int x, final int y, final int pointer, final int button) {
		switch (state) {
		case 0:
			stage.b(x, y, pointer, button);
			break;
		case 1:
			board.b(x, y, pointer, button);
			break;
		}
		return false;
	}
}
